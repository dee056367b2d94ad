/*
 * Drives the Localização e Investimento page like a user, through Utilizador's helpers, and checks
 * the operation record, the tables and the dialog texts. Each test builds a fresh window,
 * rebuilding the static CBData, and discards dialog text left from setup.
 */
package fme;

import static fme.Utilizador.*;
import static org.junit.Assert.*;

import java.time.LocalDate;

import javax.swing.table.DefaultTableModel;

import org.junit.Before;
import org.junit.Test;

public class OperacaoTest {
	Frame_LocInv p;
	CBRegisto_Operacao op;
	/**
	 * Dates are relative to the run date, so expected bounds move with it.
	 */
	LocalDate hoje=LocalDate.now();

	@Before public void novo(){
		new fmeFrame();
		p=(Frame_LocInv)fmeFrame.Paginas.getPage("LocInv");
		op=CBData.Operacao;
		lidos();
	}

	@Test public void areaITI(){
		p.jComboBox_locarea.setSelectedIndex(1);
		// Clicks every matching button on all pages, so preds and qinv each gain a row.
		clica(fmeFrame.Paginas,"Acrescentar linha");
		assertEquals(1,CBData.preds.m.getRowCount());
		assertEquals(1,CBData.qinv.m.getRowCount());
		// Changing the area code empties both tables.
		p.jComboBox_locarea.setSelectedIndex(2);
		assertEquals("02",op.getByName("locarea").v);
		assertEquals(0,CBData.preds.m.getRowCount());
		assertEquals(0,CBData.qinv.m.getRowCount());
		op.clearITI();
		assertEquals("",op.getByName("locarea").v);
		assertEquals("",p.jComboBox_locarea.getSelectedItem());
	}

	@Test public void datasCompromisso(){
		// Choosing the description stores its code, "05" for 2007-10-01.
		p.jComboBox_initComp.setSelectedItem("2007-10-01");
		assertEquals("05",op.getByName("data_i").v);
		assertTrue(p.jCheckBox_Comp_Sim.isEnabled());
		// For this start date only the first yes/no pair is enabled.
		assertFalse(p.jCheckBox_Comp_Sim2.isEnabled());
		p.jCheckBox_Comp_Sim.doClick();
		assertEquals("1",op.getByName("declara").v);
		p.jCheckBox_Comp_Nao.doClick();
		assertEquals("0",op.getByName("declara").v);
		// A later start date disables the first pair and clears the stored answer.
		p.jComboBox_initComp.setSelectedItem("2009-10-01");
		assertFalse(p.jCheckBox_Comp_Nao.isEnabled());
		assertFalse(p.jCheckBox_Comp_Nao.isSelected());
		assertEquals("",op.getByName("declara").v);
	}

	@Test public void datasInvestimento(){
		// Yesterday is refused with a message and the field is emptied.
		escreve(p.jTextField_initInv,hoje.minusDays(1));
		assertEquals("A Data inserida não pode ser anterior a "+hoje,lidos());
		assertEquals("",p.jTextField_initInv.getText());
		// 2027-02-30 fails the strict date parse, so the generic invalid-value message shows and
		// nothing is stored.
		escreve(p.jTextField_initInv,"2027-02-30");
		assertEquals("O valor inserido não é válido: 2027-02-30",lidos());
		assertEquals("",op.getByName("initInv").v);
		escreve(p.jTextField_initInv,hoje);
		assertEquals("",lidos());
		assertEquals(""+hoje,op.getByName("initInv").v);
	}

	@Test public void regrasDatasInvestimento(){
		// Checks that the conclusion date may be at most 24 months after today.
		escreve(p.jTextField_endInv,hoje.plusMonths(24).plusDays(1));
		assertEquals("A Data inserida não pode ser posterior a "+hoje.plusMonths(24),lidos());
		escreve(p.jTextField_endInv,hoje.minusDays(1));
		assertEquals("A Data inserida não pode ser anterior a "+hoje,lidos());
		escreve(p.jTextField_initInv,LocalDate.of(hoje.getYear()+2,1,1));
		assertEquals("A Data inserida não pode ser posterior a "+(hoje.getYear()+2)+"-01-01",lidos());
		escreve(p.jTextField_initInv,hoje.plusDays(1));
		// With a start date set, the 24-month limit counts from the start instead of today.
		escreve(p.jTextField_endInv,hoje.plusDays(1).plusMonths(24).plusDays(1));
		assertEquals("A Data inserida não pode ser posterior a "+hoje.plusDays(1).plusMonths(24),lidos());
		// An end before the start gets its own message.
		escreve(p.jTextField_endInv,hoje);
		assertEquals("A Data de Fim de Investimento não pode ser anterior à Data de Início",lidos());
		escreve(p.jTextField_endInv,hoje.plusDays(5));
		// A start after the stored end is refused and left empty.
		escreve(p.jTextField_initInv,hoje.plusDays(6));
		assertEquals("A Data inserida não pode ser posterior a "+hoje.plusDays(5),lidos());
		assertEquals("",op.getByName("initInv").v);
	}

	@Test public void investimentoTotal(){
		clica(fmeFrame.Paginas.getPage("qinv"),"Acrescentar linha");
		clica(fmeFrame.Paginas.getPage("qinv"),"Acrescentar linha");
		// Editing cells fires the model listener; 100 + 50.5 shows as "150.50".
		CBData.qinv.m.setValueAt("100",0,1);
		CBData.qinv.m.setValueAt("50.5",1,1);
		assertEquals("150.50",p.jTextField_invTotal.getText());
	}

	@Test public void anosDespesasMoveis(){
		DefaultTableModel m=CBData.mob.m;
		escreve(p.jTextField_initInv,hoje.plusDays(2));
		// One row per year, with the asserted first and last years fixed in the test.
		assertEquals(4,m.getRowCount());
		assertEquals("2014",m.getValueAt(0,0));
		assertEquals("2017",m.getValueAt(3,0));
		m.setValueAt("7",1,1);
		escreve(p.jTextField_initInv,hoje.plusDays(1));
		// The value typed for the second year survives the rebuild.
		assertEquals("7",m.getValueAt(1,1));
		escreve(p.jTextField_endInv,hoje.plusDays(3));
		// This end date leaves the year table empty.
		assertEquals(0,m.getRowCount());
	}
}
