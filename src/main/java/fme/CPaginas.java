/*
 * Tab container that can find a page by its component name.
 */
package fme;

import java.awt.Component;

import javax.swing.JTabbedPane;

//-----------------------------------------------------------------------------------------------------------
//	CPaginas
//-----------------------------------------------------------------------------------------------------------
class CPaginas extends JTabbedPane {
	Component getPage(String name){
		// Returns the first direct child with that name, or null; unnamed pages never match.
		for(Component c:getComponents()) if(name.equals(c.getName())) return c;
		return null;
	}
} // CPaginas
