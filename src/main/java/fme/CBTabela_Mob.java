package fme;

import java.util.HashMap;

//-----------------------------------------------------------------------------------------------------------
//	CBTabela_Mob - Despesas móveis por ano
//-----------------------------------------------------------------------------------------------------------
class CBTabela_Mob extends CBTabela {
	CBTabela_Mob(){ super("mob","Despesas móveis por ano",false,"Ano","Valor"); }

	// uma linha por ano, com o valor dos anos que ficam
	void updateUI(int ano_i, int ano_f){
		HashMap<Object,Object> val=new HashMap<Object,Object>();
		for(int i=0;i<m.getRowCount();i++) val.put(m.getValueAt(i,0),m.getValueAt(i,1));
		m.setRowCount(0);
		for(int a=ano_i;a<=ano_f;a++) m.addRow(new Object[]{""+a,val.getOrDefault(""+a,"")});
	}
} // CBTabela_Mob
