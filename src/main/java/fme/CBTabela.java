/*
 * Record backed by a Swing table model. The constructor builds a page holding the table, plus
 * add/remove row buttons when asked, and adds it as a tab of the main window. Its XML holds one
 * <linha> per row with one child per column, named after the column, and read_xml rebuilds the
 * rows from that.
 */
package fme;

import java.awt.BorderLayout;
import java.util.Collections;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

//-----------------------------------------------------------------------------------------------------------
//	CBTabela - registo de linhas numa página própria
//-----------------------------------------------------------------------------------------------------------
class CBTabela extends CBRegisto {
	DefaultTableModel m;

	// linhas: o utilizador acrescenta e remove linhas
	CBTabela(String tag, String titulo, boolean linhas, String... colunas){
		this.tag=tag;
		// Started at once, so gravar and abrir always include table records.
		started=true;
		m=new DefaultTableModel(colunas,0);
		JTable t=new JTable(m);
		JPanel p=new JPanel(new BorderLayout());
		// The page carries the tag as its name, so getPage(tag) finds it.
		p.setName(tag);
		p.add(new JScrollPane(t));
		if(linhas){
			JButton a=new JButton("Acrescentar linha"), r=new JButton("Remover linha");
			// A new row has an empty string in every column.
			a.addActionListener(e -> m.addRow(Collections.nCopies(colunas.length,"").toArray()));
			// Does nothing when no row is selected.
			r.addActionListener(e -> { if(t.getSelectedRow()>=0) m.removeRow(t.getSelectedRow()); });
			JPanel b=new JPanel();
			b.add(a);
			b.add(r);
			p.add(b,BorderLayout.SOUTH);
		}
		// fmeFrame.Paginas must already exist when a table is built.
		fmeFrame.Paginas.addTab(titulo,p);
	}

	public String getPagina(){ return tag; }

	String xml(){
		String s="<"+tag+">";
		for(int i=0;i<m.getRowCount();i++){
			s+="<linha>";
			// Column names become element names.
			for(int j=0;j<m.getColumnCount();j++) s+="<"+m.getColumnName(j)+">"+esc(""+m.getValueAt(i,j))+"</"+m.getColumnName(j)+">";
			s+="</linha>";
		}
		return s+"</"+tag+">\n";
	}

	void read_xml(Element e){
		// Existing rows are dropped first, so loading replaces rather than appends.
		m.setRowCount(0);
		NodeList l=e.getElementsByTagName("linha");
		for(int i=0;i<l.getLength();i++){
			Object[] r=new Object[m.getColumnCount()];
			for(int j=0;j<r.length;j++) r[j]=((Element)l.item(i)).getElementsByTagName(m.getColumnName(j)).item(0).getTextContent();
			m.addRow(r);
		}
	}
} // CBTabela
