/*
 * Hosts a MainPanel in an applet, switched to applet mode. setGeometry passes text on to the
 * panel.
 */
package start;

import java.applet.Applet;
import java.awt.BorderLayout;

import ui.MainPanel;

public class StartApplet extends Applet {
	private MainPanel ui;
	public StartApplet(){
		this.setLayout(new BorderLayout());
		ui = new MainPanel();
		ui.setApplet(true);
		this.add("Center", ui);
	}
	
	public void setGeometry(String s){
		ui.setGeometry(s);
	}
	
	@Override
	public void init(){
		this.setVisible(true);		
	}
}
