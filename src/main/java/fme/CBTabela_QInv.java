/*
 * Investment table with expense and value columns; any change to the model recomputes the total
 * and passes it to the operation record.
 */
package fme;

//-----------------------------------------------------------------------------------------------------------
//	CBTabela_QInv - Quadro de Investimento
//-----------------------------------------------------------------------------------------------------------
class CBTabela_QInv extends CBTabela {
	CBTabela_QInv(){
		super("qinv","Quadro de Investimento",true,"Despesa","Valor");
		m.addTableModelListener(e -> calcTotalInv());
	}

	void calcTotalInv(){
		double t=0;
		// Cells that don't parse, empty ones included, count as 0; e.g. 100 and 50.5 sum to 150.5.
		for(int i=0;i<m.getRowCount();i++) t+=_lib.to_double(""+m.getValueAt(i,1));
		CBData.Operacao.setInv(t);
	}

	void clearDesp(){ m.setRowCount(0); }
} // CBTabela_QInv
