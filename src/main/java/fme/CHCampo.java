/*
 * Base form field: its value is a string in v, tied to a record. Setting the value first redraws
 * the component and then notifies the record with the field's tag.
 */
package fme;

//-----------------------------------------------------------------------------------------------------------
//	CHCampo
//-----------------------------------------------------------------------------------------------------------
abstract class CHCampo {
	String tag;
	/**
	 * Starts empty, so a new field reports isEmpty().
	 */
	String v="";
	CBRegisto reg;

	CHCampo(String tag, CBRegisto reg){
		this.tag=tag;
		this.reg=reg;
	}

	// mostra v no componente
	abstract void mostra();

	boolean isEmpty(){ return v.length()==0; }

	String getStringValue(){ return v; }

	void setStringValue(String s){
		v=s;
		mostra();
		// Fields made without a record skip the notification.
		if(reg!=null) reg.on_update(tag);
	}

	void clear(){ setStringValue(""); }
} // CHCampo
