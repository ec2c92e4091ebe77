/*
 * Places a DisplayPanel in the centre and a SettingsPanel on the east side, linked through
 * setDisplay. Geometry text and applet mode are passed on to the settings panel.
 */
package ui;

import java.awt.BorderLayout;

import javax.swing.JPanel;

public class MainPanel extends JPanel {
	private SettingsPanel settings;
	public MainPanel(){
		this.setLayout(new BorderLayout());
		DisplayPanel display = new DisplayPanel();
		settings=new SettingsPanel();
		settings.setDisplay(display);
		this.add("Center", display);
		this.add("East", settings);
	}
	public void setGeometry(String s){
		settings.setGeometry(s);
	}
	public void setApplet(boolean b){
		settings.setApplet(b);
	}
}
