/*
 * Fixed code tables for the intervention area and the commitment start and end dates, each row
 * pairing a code with the text shown.
 */
package fme;

//-----------------------------------------------------------------------------------------------------------
//	CTabelas - tabelas de códigos
//-----------------------------------------------------------------------------------------------------------
class CTabelas {
	/**
	 * CHCampo_Combo matches this name against its tabela argument.
	 */
	static CTabela locarea=new CTabela("_itiF1", new String[][]{
		{"01","Douro Vinhateiro"},{"02","Peneda-Gerês"},{"03","Serra da Estrela"},{"04","Castro Verde"}});
	static CTabela datai=new CTabela("datai", new String[][]{
		{"05","2007-10-01"},{"06","2008-10-01"},{"07","2009-10-01"},{"08","2010-10-01"},{"09","2011-10-01"},{"10","2012-10-01"}});
	/**
	 * Codes are shared with datai: "05" gives 2013-09-30 here and 2007-10-01 there.
	 */
	static CTabela dataf=new CTabela("dataf", new String[][]{
		{"05","2013-09-30"},{"06","2014-09-30"},{"07","2015-09-30"},{"08","2016-09-30"},{"10","2017-09-30"}});
} // CTabelas
