/*
 * Prédios table: a one-column list of descriptions the user can grow and shrink; clearDesc empties
 * every row.
 */
package fme;

//-----------------------------------------------------------------------------------------------------------
//	CBTabela_Predios
//-----------------------------------------------------------------------------------------------------------
class CBTabela_Predios extends CBTabela {
	CBTabela_Predios(){ super("preds","Prédios",true,"Descrição"); }

	void clearDesc(){ m.setRowCount(0); }
} // CBTabela_Predios
