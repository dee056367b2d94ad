/*
 * Code table whose rows are searched by column.
 */
package fme;

//-----------------------------------------------------------------------------------------------------------
//	CTabela - linhas {código, descrição}
//-----------------------------------------------------------------------------------------------------------
class CTabela {
	String nome;
	String[][] linhas;

	CTabela(String nome, String[][] linhas){
		this.nome=nome;
		this.linhas=linhas;
	}

	/**
	 * Returns column ret of the first row whose column col equals key, or "" if none does;
	 * lookup(0,"02",1) on locarea gives "Peneda-Gerês".
	 */
	String lookup(int col, String key, int ret){
		for(String[] l:linhas) if(l[col].equals(key)) return l[ret];
		return "";
	}
} // CTabela
