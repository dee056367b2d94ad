/*
 * Field whose value is one of a fixed list of options, each bound to a checkbox in the order the
 * boxes are added.
 */
package fme;

import java.util.ArrayList;
import java.util.Arrays;

import javax.swing.JCheckBox;

//-----------------------------------------------------------------------------------------------------------
//	CHCampo_Opt
//-----------------------------------------------------------------------------------------------------------
class CHCampo_Opt extends CHCampo {
	String[] opt;
	ArrayList<JCheckBox> boxes=new ArrayList<JCheckBox>();
	JCheckBox dummy;

	CHCampo_Opt(String tag, String[] opt, CBRegisto reg){
		super(tag,reg);
		this.opt=opt;
	}

	void addComponent(JCheckBox b){
		// Each box takes the option at its position, so boxes must be added in opt order and no
		// more than opt.length of them.
		String o=opt[boxes.size()];
		boxes.add(b);
		// Only selecting a box sets the value; deselecting leaves v alone.
		b.addActionListener(e -> { if(b.isSelected() && !o.equals(v)) setStringValue(o); });
	}

	void mostra(){
		// A value not in opt, such as "", selects dummy instead of an option box.
		int i=Arrays.asList(opt).indexOf(v);
		(i<0 ? dummy : boxes.get(i)).setSelected(true);
	}
} // CHCampo_Opt
