/*
 * Holds the form's shared state as static fields: the export flag, the operation record and the
 * three tables. start() replaces them all, so each new form begins empty.
 */
package fme;

//-----------------------------------------------------------------------------------------------------------
//	CBData
//-----------------------------------------------------------------------------------------------------------
class CBData {
	/**
	 * Set by fmeFrame.abrir while a file loads and reset in its finally block.
	 */
	static boolean reading_xml=false;
	static String exportado;
	static CBRegisto_Operacao Operacao;
	static CBTabela_Predios preds;
	static CBTabela_QInv qinv;
	static CBTabela_Mob mob;

	// novo formulário
	static void start(){
		exportado="0";
		Operacao=new CBRegisto_Operacao();
		preds=new CBTabela_Predios();
		qinv=new CBTabela_QInv();
		mob=new CBTabela_Mob();
	}
} // CBData
