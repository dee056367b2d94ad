package fme;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.util.ArrayList;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

//-----------------------------------------------------------------------------------------------------------
//	Utilizador - o que os testes fazem como o utilizador: fecha os diálogos e guarda o seu texto
//-----------------------------------------------------------------------------------------------------------
class Utilizador {
	static ArrayList<String> textos=new ArrayList<String>();

	static {
		Thread t=new Thread(() -> {
			while(true){
				for(Window w:Window.getWindows())
					if(w instanceof JDialog && w.isShowing()){
						synchronized(textos){ textos.add(""+((JOptionPane)((JDialog)w).getContentPane().getComponent(0)).getMessage()); }
						edt(w::dispose);
					}
				try { Thread.sleep(20); } catch (InterruptedException e) {}
			}
		});
		t.setDaemon(true);
		t.start();
	}

	// os textos dos diálogos fechados desde a última chamada
	static String lidos(){
		synchronized(textos){
			String s=String.join("|",textos);
			textos.clear();
			return s;
		}
	}

	// o que abre um diálogo corre no EDT: o diálogo só se fecha depois de entrar no seu ciclo modal
	static void edt(Runnable r){
		try {
			SwingUtilities.invokeAndWait(r);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	static void escreve(JTextField tf, Object s){
		edt(() -> {
			tf.setText(""+s);
			tf.postActionEvent();
		});
	}

	static void clica(Component c, String texto){
		if(c instanceof JButton && ((JButton)c).getText().equals(texto)) ((JButton)c).doClick();
		else if(c instanceof Container) for(Component x:((Container)c).getComponents()) clica(x,texto);
	}
}
