/*
 * Group of validation messages under one title, tied to the record whose page is selected when
 * this group holds the first errors.
 */
package fme;

import java.util.ArrayList;

//-----------------------------------------------------------------------------------------------------------
//	CHValid_Grp
//-----------------------------------------------------------------------------------------------------------
class CHValid_Grp {
	CBRegisto reg;
	String titulo;
	ArrayList<CHValid_Msg> msgs=new ArrayList<CHValid_Msg>();

	CHValid_Grp(CBRegisto reg, String titulo){
		this.reg=reg;
		this.titulo=titulo;
	}

	void add_msg(CHValid_Msg m){ msgs.add(m); }
} // CHValid_Grp
