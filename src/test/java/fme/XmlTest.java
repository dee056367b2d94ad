/*
 * Round-trips a filled form through gravar and abrir, checking the XML text and escaping, and that
 * a second save matches the first exactly. Also checks how the export flag affects loading, and
 * that a broken file reports an error and resets reading_xml.
 */
package fme;

import static fme.Utilizador.*;
import static org.junit.Assert.*;

import java.io.File;
import java.nio.file.Files;
import java.time.LocalDate;

import org.junit.Test;

public class XmlTest {
	String hoje=""+LocalDate.now();

	/**
	 * Reads the whole file as UTF-8, as gravar writes it.
	 */
	static String le(File f) throws Exception { return new String(Files.readAllBytes(f.toPath()),"UTF-8"); }

	@Test public void gravarAbrir() throws Exception {
		fmeFrame f=new fmeFrame();
		Frame_LocInv p=(Frame_LocInv)fmeFrame.Paginas.getPage("LocInv");
		p.jComboBox_locarea.setSelectedIndex(2);
		p.jComboBox_initComp.setSelectedIndex(1);
		p.jComboBox_endComp.setSelectedIndex(2);
		p.jCheckBox_Comp_Sim.doClick();
		clica(fmeFrame.Paginas,"Acrescentar linha");
		// Markup characters test that esc escapes them.
		CBData.preds.m.setValueAt("Prédio <1> & Cª",0,0);
		CBData.qinv.m.setValueAt("12.5",0,1);
		escreve(p.jTextField_initInv,hoje);
		CBData.mob.m.setValueAt("3",1,1);
		File a=File.createTempFile("fme",".xml"), b=File.createTempFile("fme",".xml");
		f.gravar(a);
		String xml=le(a);
		// Each combo code is followed by its _d description element.
		assertTrue(xml.contains("<locarea>02</locarea><locarea_d>Peneda-Gerês</locarea_d><data_i>05</data_i><data_i_d>2007-10-01</data_i_d>"));
		assertTrue(xml.contains("<declara>1</declara>"));
		assertTrue(xml.contains("Prédio &lt;1&gt; &amp; Cª"));
		// A new window rebuilds CBData, so abrir loads into empty records.
		fmeFrame g=new fmeFrame();
		edt(() -> g.abrir(a));
		assertEquals("",lidos());
		assertEquals(hoje,((Frame_LocInv)fmeFrame.Paginas.getPage("LocInv")).jTextField_initInv.getText());
		g.gravar(b);
		// Equal output means nothing was lost or reordered on the way through.
		assertEquals(xml,le(b));
	}

	@Test public void exportado() throws Exception {
		String ontem=""+LocalDate.now().minusDays(1);
		File a=File.createTempFile("fme",".xml");
		fmeFrame f=new fmeFrame();
		lidos();
		// With exportado="1" a past start date loads without a message.
		Files.write(a.toPath(),("<fme exportado=\"1\"><Operacao><initInv>"+ontem+"</initInv></Operacao></fme>").getBytes());
		edt(() -> f.abrir(a));
		assertEquals(ontem,CBData.Operacao.getByName("initInv").v);
		assertEquals("",lidos());
		// Without the attribute the same date is refused and left empty.
		Files.write(a.toPath(),("<fme><Operacao><initInv>"+ontem+"</initInv></Operacao></fme>").getBytes());
		edt(() -> f.abrir(a));
		assertEquals("",CBData.Operacao.getByName("initInv").v);
		assertEquals("A Data inserida não pode ser anterior a "+hoje,lidos());
		// An unclosed root makes the parser fail.
		Files.write(a.toPath(),"<fme>".getBytes());
		edt(() -> f.abrir(a));
		assertTrue(lidos().startsWith("Erro ao abrir"));
		assertFalse(CBData.reading_xml);
	}
}
