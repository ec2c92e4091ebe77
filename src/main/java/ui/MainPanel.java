package ui;

import java.awt.BorderLayout;

import javax.swing.JPanel;

public class MainPanel extends JPanel {
	private SettingsPanel s;
	/**
	 * Display in the centre, settings on the east; the settings panel is handed the display.
	 */
	public MainPanel(){
		this.setLayout(new BorderLayout());
		DisplayPanel p = new DisplayPanel();
		s=new SettingsPanel();
		s.setDisplay(p);
		this.add("Center", p);
		this.add("East", s);
	}
	public void setGeometry(String s){
		this.s.setGeometry(s);
	}
	public void setApplet(boolean b){
		s.setApplet(b);
	}
}
