/*
 * Checks the validation report: the text an empty form produces and the page it selects, and which
 * operation rules fire for given codes and dates.
 */
package fme;

import static fme.Utilizador.*;
import static org.junit.Assert.*;

import org.junit.Test;

public class ValidarTest {
	CBRegisto_Operacao o;

	String msgs(CHValid_Grp g){
		String s="";
		// Keeps the first 12 characters of each message, enough to tell them apart.
		for(CHValid_Msg m:g.msgs) s+=m.msg.substring(0,12)+"|";
		return s;
	}

	void poe(String... tv){
		// Writes v directly, skipping setStringValue, so no display, update or dialog runs.
		for(int i=0;i<tv.length;i+=2) o.getByName(tv[i]).v=tv[i+1];
	}

	@Test public void formularioVazio(){
		fmeFrame f=new fmeFrame();
		// With another tab selected first, the last assertion shows validar moved the selection.
		fmeFrame.Paginas.setSelectedIndex(2);
		lidos();
		// Runs on the event thread so Utilizador captures and closes the report dialog.
		edt(f.getJMenuBar().getMenu(0).getItem(2)::doClick);
		assertEquals("Localização da Área de Intervenção\n  - ITI - preenchimento obrigatório\n"
			+"Datas de compromisso das medidas agro ou silvoambientais da ITI\n  - Data de Início de Compromisso - preenchimento obrigatório\n"
			+"  - Data de Fim de Compromisso - preenchimento obrigatório\n"
			+"Investimento e Calendarização\n  - Data de início - preenchimento obrigatório\n  - Data de conclusão - preenchimento obrigatório\n",lidos());
		assertEquals("LocInv",fmeFrame.Paginas.getSelectedComponent().getName());
	}

	@Test public void regras(){
		new fmeFrame();
		o=CBData.Operacao;
		poe("data_i","05","declara","1","data_f","07");
		assertEquals("Ao declarar |",msgs(o.validar3(null)));
		poe("data_f","06");
		assertEquals("",msgs(o.validar3(null)));
		poe("data_i","07","data_f","08");
		assertEquals("No âmbito da|",msgs(o.validar3(null)));
		poe("data_f","06","initInv","2010-01-01","endInv","2012-01-02");
		assertEquals("",msgs(o.validar3(null)));
		assertEquals("A Data inser|",msgs(o.validar(null)));
		poe("initInv","2009-09-30","endInv","2014-10-01");
		assertEquals("A Data inser|Atenção, ape|Atenção, a e|",msgs(o.validar(null)));
	}
}
