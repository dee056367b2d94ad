/*
 * Text field checked on Enter or focus loss. A trimmed value that is empty or fits the field's
 * format is stored; otherwise the old text returns and an error dialog shows.
 */
package fme;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

import javax.swing.JOptionPane;
import javax.swing.JTextField;

//-----------------------------------------------------------------------------------------------------------
//	CHCampo_Text
//-----------------------------------------------------------------------------------------------------------
class CHCampo_Text extends CHCampo {
	JTextField tf;
	int vld;

	/**
	 * Field with no record, so changes notify nothing.
	 */
	CHCampo_Text(String tag, JTextField tf, int vld){ this(tag,tf,vld,null); }

	CHCampo_Text(String tag, JTextField tf, int vld, CBRegisto reg){
		super(tag,reg);
		this.tf=tf;
		this.vld=vld;
		tf.addActionListener(e -> altera());
		tf.addFocusListener(new FocusAdapter(){
			public void focusLost(FocusEvent e){ altera(); }
		});
	}

	void altera(){
		String s=tf.getText().trim();
		// Unchanged text does nothing, so Enter followed by focus loss raises no second dialog.
		if(s.equals(v)) return;
		// VLD_DATA needs a strict yyyy-MM-dd date; other codes need digits with an optional dot
		// and decimals: "12." and "12.5" pass, "-1" and ".5" fail.
		if(s.length()==0 || (vld==CFLib.VLD_DATA ? CFType_Data.parse_date(s)!=null : s.matches("\\d+(\\.\\d*)?")))
			setStringValue(s);
		else {
			// The last valid value is restored before the modal dialog opens.
			tf.setText(v);
			JOptionPane.showMessageDialog(null, "O valor inserido não é válido: "+s, "Erro",JOptionPane.ERROR_MESSAGE);
		}
	}

	void mostra(){ tf.setText(v); }
} // CHCampo_Text
