/*
 * With no arguments, opens an 800 by 600 window centred on the screen that holds a MainPanel. A
 * first argument of -c starts the console dialogue instead, and other arguments do nothing.
 */
package start;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Toolkit;

import javax.swing.JFrame;

import ui.Console;
import ui.MainPanel;

public class Start{
	public static void main(String args[]){
		if(args.length != 0){
			if(args[0].equalsIgnoreCase("-c")){
				new Console();
			}
		}else{
			new Start();
		}
	}
	public Start(){
		Dimension d = Toolkit.getDefaultToolkit().getScreenSize();
		int width = 800;
		int height = 600;

		JFrame f = new JFrame();
		f.setTitle("HeelMe (v0809)");
		f.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		f.setBounds((int)((d.getWidth()-width)/2), (int)((d.getHeight()-height)/2), width, height);
		f.setLayout(new BorderLayout());
		MainPanel ui = new MainPanel();
		f.add("Center", ui);
		f.setVisible(true);
	}
}
