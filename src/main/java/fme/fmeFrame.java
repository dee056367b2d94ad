/*
 * Main window: creates the tab set, then the form data, whose tables add their own tabs, and
 * offers open, save and validate from a menu. Saving writes each started record's XML inside an
 * fme root carrying the export flag. Opening parses the file and hands each record its element,
 * with reading_xml set throughout. Validation collects message groups into one dialog and jumps to
 * the page of the first group with messages.
 */
package fme;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;

import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

//-----------------------------------------------------------------------------------------------------------
//	fmeFrame - janela principal
//-----------------------------------------------------------------------------------------------------------
public class fmeFrame extends JFrame {
	static CPaginas Paginas;

	fmeFrame(){
		super("Formulário de Candidatura");
		// Paginas must exist before CBData.start, since table constructors add tabs to it.
		Paginas=new CPaginas();
		Paginas.addTab("Localização e Investimento",new Frame_LocInv());
		// Static state: each new window replaces Paginas and every CBData record.
		CBData.start();
		JMenu m=new JMenu("Ficheiro");
		m.add("Abrir…").addActionListener(e -> {
			JFileChooser fc=new JFileChooser();
			if(fc.showOpenDialog(this)==JFileChooser.APPROVE_OPTION) abrir(fc.getSelectedFile());
		});
		m.add("Gravar…").addActionListener(e -> {
			JFileChooser fc=new JFileChooser();
			if(fc.showSaveDialog(this)==JFileChooser.APPROVE_OPTION) gravar(fc.getSelectedFile());
		});
		m.add("Validar").addActionListener(e -> validar());
		JMenuBar b=new JMenuBar();
		b.add(m);
		setJMenuBar(b);
		add(Paginas);
		setDefaultCloseOperation(EXIT_ON_CLOSE);
		pack();
	}

	// Operacao primeiro: a mudança de locarea limpa preds e qinv
	static CBRegisto[] registos(){
		return new CBRegisto[]{CBData.Operacao,CBData.preds,CBData.qinv,CBData.mob};
	}

	void gravar(File f){
		String s="<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<fme exportado=\""+CBData.exportado+"\">\n";
		// Records not started are left out of the file.
		for(CBRegisto r:registos()) if(r.started) s+=r.xml();
		try {
			Files.write(f.toPath(),(s+"</fme>\n").getBytes(StandardCharsets.UTF_8));
		} catch (IOException e) {
			JOptionPane.showMessageDialog(this,"Erro ao gravar: "+e.getMessage(),"Erro",JOptionPane.ERROR_MESSAGE);
		}
	}

	void abrir(File f){
		CBData.reading_xml=true;
		try {
			Element e=DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(f).getDocumentElement();
			// A missing or empty attribute becomes "0".
			CBData.exportado=e.getAttribute("exportado").isEmpty() ? "0" : e.getAttribute("exportado");
			for(CBRegisto r:registos()){
				// The whole tree is searched, so the first element with that tag at any depth is
				// used.
				NodeList l=e.getElementsByTagName(r.tag);
				// Records without a matching element keep their current values.
				if(r.started && l.getLength()>0) r.read_xml((Element)l.item(0));
			}
		} catch (Exception x) {
			// Any failure, parse errors included, shows one dialog; records read before it keep
			// what they loaded.
			JOptionPane.showMessageDialog(this,"Erro ao abrir: "+x.getMessage(),"Erro",JOptionPane.ERROR_MESSAGE);
		} finally {
			// Reset in finally so a failed load doesn't leave the flag set.
			CBData.reading_xml=false;
		}
	}

	void validar(){
		CBRegisto_Operacao o=CBData.Operacao;
		// Operacao's three groups come first, in this order, so they head the report and decide
		// which page is selected.
		ArrayList<CHValid_Grp> g=new ArrayList<CHValid_Grp>(Arrays.asList(o.validar2(null),o.validar3(null),o.validar(null)));
		for(CBRegisto r:registos()) if(r!=o && r.started) g.add(r.validar(null));
		String s="";
		CHValid_Grp p=null;
		// Null groups and groups without messages are skipped.
		for(CHValid_Grp x:g) if(x!=null && x.msgs.size()>0){
			if(p==null) p=x;
			s+=x.titulo+"\n";
			for(CHValid_Msg m:x.msgs) s+="  - "+m.msg+"\n";
		}
		JOptionPane.showMessageDialog(this,p==null ? "Não foram encontrados erros." : s,"Validar",JOptionPane.INFORMATION_MESSAGE);
		// Selects the page named by the first failing group's record.
		if(p!=null) Paginas.setSelectedComponent(Paginas.getPage(p.reg.getPagina()));
	}

	public static void main(String[] args){
		SwingUtilities.invokeLater(() -> new fmeFrame().setVisible(true));
	}
} // fmeFrame
