/*
 * One validation message; the tag passed in is not kept.
 */
package fme;

//-----------------------------------------------------------------------------------------------------------
//	CHValid_Msg
//-----------------------------------------------------------------------------------------------------------
class CHValid_Msg {
	String msg;

	CHValid_Msg(String tag, String msg){
		// The %o marker expands to "preenchimento obrigatório".
		this.msg=msg.replace("%o","preenchimento obrigatório");
	}
} // CHValid_Msg
