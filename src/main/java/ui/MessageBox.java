/*
 * Shows text read-only in a scrolling area inside a 300 by 200 dialog centred on the screen. The
 * dialog becomes visible in the constructor and is disposed when closed.
 */
package ui;

import java.awt.Dimension;
import java.awt.Toolkit;

import javax.swing.JDialog;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

public class MessageBox extends JDialog {
	public MessageBox(String title, String text){
		int width = 300;
		int height = 200;

		Dimension d = Toolkit.getDefaultToolkit().getScreenSize();
		this.setBounds((int)((d.getWidth()-width)/2), (int)((d.getHeight()-height)/2), width, height);
		this.setTitle(title);
		this.setDefaultCloseOperation(DISPOSE_ON_CLOSE);
		JTextArea area = new JTextArea(text);
		area.setEditable(false);
		this.add(new JScrollPane(area));
		this.setVisible(true);
	}
}
