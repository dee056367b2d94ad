/*
 * Builds the Localização e Investimento page as a stack of left-aligned rows: area, commitment
 * start and end combos, two yes/no questions, investment start and end dates, and a read-only
 * total. It holds only components, which the getters expose. Each yes/no pair shares a button
 * group with a third box that is not placed on the page, so selecting that box clears both visible
 * boxes. Both pairs start disabled.
 */
package fme;

import java.awt.FlowLayout;
import java.awt.GridLayout;

import javax.swing.ButtonGroup;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

//-----------------------------------------------------------------------------------------------------------
//	Frame_LocInv - página Localização e Investimento
//-----------------------------------------------------------------------------------------------------------
class Frame_LocInv extends JPanel {
	/**
	 * Same question text for both yes/no rows.
	 */
	static final String PERGUNTA="Declarou no PU2014 a intenção de prolongar o compromisso por mais um ano?";
	JComboBox<String> jComboBox_locarea=new JComboBox<String>();
	JComboBox<String> jComboBox_initComp=new JComboBox<String>();
	JComboBox<String> jComboBox_endComp=new JComboBox<String>();
	/**
	 * The Clear boxes are added to a button group but to no row.
	 */
	JCheckBox jCheckBox_Comp_Sim=new JCheckBox(), jCheckBox_Comp_Nao=new JCheckBox(), jCheckBox_Comp_Clear=new JCheckBox();
	JCheckBox jCheckBox_Comp_Sim2=new JCheckBox(), jCheckBox_Comp_Nao2=new JCheckBox(), jCheckBox_Comp_Clear2=new JCheckBox();
	ButtonGroup jButtonGroup_Comp=new ButtonGroup(), jButtonGroup_Comp2=new ButtonGroup();
	JLabel jLabel_Comp_SN=new JLabel(PERGUNTA), jLabel_Comp_Sim=new JLabel("Sim"), jLabel_Comp_Nao=new JLabel("Não");
	JLabel jLabel_Comp_SN2=new JLabel(PERGUNTA), jLabel_Comp_Sim2=new JLabel("Sim"), jLabel_Comp_Nao2=new JLabel("Não");
	JTextField jTextField_invTotal=new JTextField(12), jTextField_initInv=new JTextField(12), jTextField_endInv=new JTextField(12);

	Frame_LocInv(){
		// One column, one grid row per linha call.
		super(new GridLayout(0,1));
		// CPaginas.getPage("LocInv") finds the page by this name.
		setName("LocInv");
		linha(new JLabel("ITI"), jComboBox_locarea);
		linha(new JLabel("Data de Início de Compromisso"), jComboBox_initComp);
		linha(new JLabel("Data de Fim de Compromisso"), jComboBox_endComp);
		linha(jLabel_Comp_SN, jLabel_Comp_Sim, jCheckBox_Comp_Sim, jLabel_Comp_Nao, jCheckBox_Comp_Nao);
		linha(jLabel_Comp_SN2, jLabel_Comp_Sim2, jCheckBox_Comp_Sim2, jLabel_Comp_Nao2, jCheckBox_Comp_Nao2);
		linha(new JLabel("Data de início"), jTextField_initInv);
		linha(new JLabel("Data de conclusão"), jTextField_endInv);
		linha(new JLabel("Investimento total"), jTextField_invTotal);
		// The total is shown, not typed.
		jTextField_invTotal.setEditable(false);
		// Within a group a selected box can't be unselected by clicking it again, so the third box
		// gives a state with neither Sim nor Não.
		for(JCheckBox b:new JCheckBox[]{jCheckBox_Comp_Sim, jCheckBox_Comp_Nao, jCheckBox_Comp_Clear}) jButtonGroup_Comp.add(b);
		for(JCheckBox b:new JCheckBox[]{jCheckBox_Comp_Sim2, jCheckBox_Comp_Nao2, jCheckBox_Comp_Clear2}) jButtonGroup_Comp2.add(b);
		// como para data_i vazia: os dois pares desativados
		for(JComponent c:new JComponent[]{jLabel_Comp_SN, jLabel_Comp_Sim, jCheckBox_Comp_Sim, jLabel_Comp_Nao, jCheckBox_Comp_Nao,
				jLabel_Comp_SN2, jLabel_Comp_Sim2, jCheckBox_Comp_Sim2, jLabel_Comp_Nao2, jCheckBox_Comp_Nao2})
			c.setEnabled(false);
	}

	/**
	 * Each call adds one row panel holding the given components left to right, in argument order.
	 */
	void linha(JComponent... c){
		JPanel p=new JPanel(new FlowLayout(FlowLayout.LEFT));
		for(JComponent x:c) p.add(x);
		add(p);
	}

	/**
	 * Getters return the field instances themselves.
	 */
	JComboBox<String> getJComboBox_locarea(){ return jComboBox_locarea; }
	JComboBox<String> getJComboBox_initComp(){ return jComboBox_initComp; }
	JComboBox<String> getJComboBox_endComp(){ return jComboBox_endComp; }
	JCheckBox getJCheckBox_Comp_Sim(){ return jCheckBox_Comp_Sim; }
	JCheckBox getJCheckBox_Comp_Nao(){ return jCheckBox_Comp_Nao; }
	JCheckBox getJCheckBox_Comp_Sim2(){ return jCheckBox_Comp_Sim2; }
	JCheckBox getJCheckBox_Comp_Nao2(){ return jCheckBox_Comp_Nao2; }
	JTextField getJTextField_invTotal(){ return jTextField_invTotal; }
	JTextField getJTextField_initInv(){ return jTextField_initInv; }
	JTextField getJTextField_endInv(){ return jTextField_endInv; }
} // Frame_LocInv
