package fme;

import java.awt.BorderLayout;
import java.util.Collections;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

//-----------------------------------------------------------------------------------------------------------
//	CBTabela - registo de linhas numa página própria
//-----------------------------------------------------------------------------------------------------------
class CBTabela extends CBRegisto {
	DefaultTableModel m;

	// linhas: o utilizador acrescenta e remove linhas
	CBTabela(String tag, String titulo, boolean linhas, String... colunas){
		this.tag=tag;
		started=true;
		m=new DefaultTableModel(colunas,0);
		JTable t=new JTable(m);
		JPanel p=new JPanel(new BorderLayout());
		p.setName(tag);
		p.add(new JScrollPane(t));
		if(linhas){
			JButton a=new JButton("Acrescentar linha"), r=new JButton("Remover linha");
			a.addActionListener(e -> m.addRow(Collections.nCopies(colunas.length,"").toArray()));
			r.addActionListener(e -> { if(t.getSelectedRow()>=0) m.removeRow(t.getSelectedRow()); });
			JPanel b=new JPanel();
			b.add(a);
			b.add(r);
			p.add(b,BorderLayout.SOUTH);
		}
		fmeFrame.Paginas.addTab(titulo,p);
	}

	public String getPagina(){ return tag; }
} // CBTabela
