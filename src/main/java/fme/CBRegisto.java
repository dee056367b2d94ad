/*
 * Base record: a named list of fields, written to XML as one element per field and refilled from
 * an XML element. Subclasses hook in through on_update, on_xml, validar and getPagina, whose
 * defaults do nothing, return empty or return the list unchanged.
 */
package fme;

import java.util.ArrayList;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

//-----------------------------------------------------------------------------------------------------------
//	CBRegisto
//-----------------------------------------------------------------------------------------------------------
class CBRegisto {
	String tag;
	boolean started=false;
	ArrayList<CHCampo> Campos=new ArrayList<CHCampo>();
	CFLib _lib=new CFLib();

	public String getPagina() { return "";}

	/**
	 * Linear search by tag; returns the first match, or null when none matches.
	 */
	CHCampo getByName(String tag){
		for(CHCampo c:Campos) if(c.tag.equals(tag)) return c;
		return null;
	}

	void on_update(String tag){}

	String on_xml(String tag){ return ""; }

	CHValid_Grp validar(CHValid_Grp err_list){ return err_list; }

	String on_xml_d(String tag, CTabela t){
		// Adds a <tag_d> element with the description t holds for the field's code; an unknown
		// code gives an empty element.
		return "<"+tag+"_d>"+esc(t.lookup(0,getByName(tag).v,1))+"</"+tag+"_d>";
	}

	/**
	 * & is replaced first so the entities added after it are not escaped twice.
	 */
	static String esc(String s){
		return s.replace("&","&amp;").replace("<","&lt;").replace(">","&gt;");
	}

	String xml(){
		String s="<"+tag+">";
		for(CHCampo c:Campos) s+="<"+c.tag+">"+esc(c.v)+"</"+c.tag+">"+on_xml(c.tag);
		return s+"</"+tag+">\n";
	}

	void read_xml(Element e){
		for(CHCampo c:Campos){
			NodeList l=e.getElementsByTagName(c.tag);
			// Only the first matching element is used; a field absent from the XML keeps its
			// value.
			if(l.getLength()>0) c.setStringValue(l.item(0).getTextContent());
		}
	}
} // CBRegisto
