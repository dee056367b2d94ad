package fme;

import javax.swing.JFrame;
import javax.swing.SwingUtilities;

//-----------------------------------------------------------------------------------------------------------
//	fmeFrame - janela principal
//-----------------------------------------------------------------------------------------------------------
public class fmeFrame extends JFrame {
	static CPaginas Paginas;

	fmeFrame(){
		super("Formulário de Candidatura");
		Paginas=new CPaginas();
		Paginas.addTab("Localização e Investimento",new Frame_LocInv());
		CBData.start();
		add(Paginas);
		setDefaultCloseOperation(EXIT_ON_CLOSE);
		pack();
	}

	public static void main(String[] args){
		SwingUtilities.invokeLater(() -> new fmeFrame().setVisible(true));
	}
} // fmeFrame
