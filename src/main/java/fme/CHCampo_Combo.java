/*
 * Field shown as a combo box of one code table's descriptions, while v stores the matching code.
 */
package fme;

import javax.swing.JComboBox;

//-----------------------------------------------------------------------------------------------------------
//	CHCampo_Combo
//-----------------------------------------------------------------------------------------------------------
class CHCampo_Combo extends CHCampo {
	JComboBox<String> cb;
	CTabela t;

	CHCampo_Combo(String tag, String tabela, JComboBox<String> cb, CBRegisto reg){
		super(tag,reg);
		this.cb=cb;
		// Only these three tables are searched by name.
		for(CTabela x:new CTabela[]{CTabelas.locarea,CTabelas.datai,CTabelas.dataf})
			if(x.nome.equals(tabela)) t=x;
		// The empty first item maps to code "", which clears the value.
		cb.addItem("");
		for(String[] l:t.linhas) cb.addItem(l[1]);
		cb.addActionListener(e -> {
			String s=t.lookup(1,(String)cb.getSelectedItem(),0);
			// Skipping an unchanged code stops mostra's own selection from firing a second update.
			if(!s.equals(v)) setStringValue(s);
		});
	}

	/**
	 * An unknown code selects the empty item.
	 */
	void mostra(){ cb.setSelectedItem(t.lookup(0,v,1)); }
} // CHCampo_Combo
