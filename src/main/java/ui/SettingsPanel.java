/*
 * Builds a fixed-layout Swing side panel whose fields feed a ship configuration calculation and
 * show its results. The constructor places widgets top-down with a running y offset, and addLabel
 * fills the text array in the order the TXT_* indices name. Any action toggles which fields are
 * editable, and the revalidate button also runs recalculate. recalculate loads a Configuration
 * from a file path or from the geometry window, then either finds heel angles for a displacement
 * or finds the displacement for a heel angle, and passes the result to the DisplayPanel.
 * setDisplay must be called before revalidate is pressed, since display is used without a null
 * check.
 */
package ui;

import core.Configuration;

import geometry.JPoint;

import io.GeometryIo;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Image;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.net.URL;
import java.text.DecimalFormat;
import java.util.Vector;

import javax.swing.ButtonGroup;
import javax.swing.DefaultListModel;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;

/**
 * Side panel with menu (settings) and image.
 */
@SuppressWarnings("serial")
public class SettingsPanel extends JPanel implements ActionListener, MouseListener {
	/**
	 * Indices into text that match the order of the addLabel calls in the constructor: file, y
	 * critical, z critical, displacement, accuracy, heel angle, max. draft.
	 */
	public static final int TXT_FILE	 = 0;
	public static final int TXT_YCRIT	 = 1;
	public static final int TXT_ZCRIT	 = 2;
	public static final int TXT_DISP	 = 3;
	public static final int TXT_ACCURATE = 4;
	public static final int TXT_HEEL	 = 5;
	public static final int TXT_DRAFT	 = 6;
	private JRadioButton[] radio;
	private JCheckBox file;
	private ButtonGroup bg;
	private JTextField[] text;
	private JList list;
	/**
	 * y is the layout cursor that addLabel and the constructor move down; cnt is the next free
	 * slot in text.
	 */
	private int y, cnt;
	private GeometryIo io = new GeometryIo();
	/**
	 * Replaced on every recalculate and read again by mouseReleased when a listed angle is
	 * clicked.
	 */
	private Configuration conf;
	private DecimalFormat df = new DecimalFormat("0.00");
	private DisplayPanel display;
	private Frame geomdial;
	private JTextArea geomtxt;
	private boolean applet;
	
	public SettingsPanel() {
		Font font = new Font("monospaced", Font.PLAIN, 12);
		geomdial = new Frame();
		geomtxt = new JTextArea();
		geomtxt.setFont(font);
		geomdial.add(new JScrollPane(geomtxt));
		geomdial.setBounds(0, 0, 400, 400);
		geomdial.setTitle("ship geometry");
		
		// menu generation --------------------------------
		setLayout(null);
		cnt = 0;
		y = 0;
		text = new JTextField[7]; // see TXT_*
		radio = new JRadioButton[2]; // displacement vol.=0 / heel angle=1
		
		addLabel("file");
		file = new JCheckBox();
		// Placed at the y of the row just added by addLabel, so the check box sits beside the file
		// field.
		file.setBounds(230, y, 20, 20);
		file.setSelected(true);
		file.addActionListener(this);
		add(file);
		
		addLabel("y critical");
		addLabel("z critical");
		addLabel("displacement vol.");
		
		radio[0] = new JRadioButton();
		// Sits on the displacement row; the radio on the heel angle row follows the same pattern.
		radio[0].setBounds(230, y, 20, 20);
		radio[0].addActionListener(this);
		add(radio[0]);
		
		addLabel("accuracy");
		addLabel("heel angle");
		
		radio[1] = new JRadioButton();
		radio[1].setBounds(230, y, 20, 20);
		radio[1].addActionListener(this);
		add(radio[1]);
		
		addLabel("max. draft");
		
		bg = new ButtonGroup();
		bg.add(radio[0]);
		bg.add(radio[1]);
		
		JButton but = new JButton("revalidate");
		// The extra 40 leaves a gap under the last field row.
		but.setBounds(50, y += 40, 160, 20);
		but.addActionListener(this);
		add(but);
		
		list = new JList();
		list.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		JScrollPane sp = new JScrollPane(list);
		sp.setBounds(10, y += 30, 240, 200);
		list.addMouseListener(this);
		add(sp);
		
		// image -------------------------------------
		ImageIcon im = createImageIcon("/Maritime-technology-ENG.gif");
		JLabel lb = new JLabel(im);
		// Adding 210 moves past the list's 200-pixel height plus a margin.
		lb.setBounds(30, y += 210, im.getIconWidth(), im.getIconHeight());
		add(lb);
		
		// set preferred dimension
		setPreferredSize(new Dimension(260, y += 10));
		
		// modify widgets
		text[TXT_HEEL].setEditable(false);
		// The start state matches the radio[0] branch of actionPerformed, with displacement typed
		// in and heel angle computed. The draft field is never made editable, so it only shows
		// output.
		radio[0].setSelected(true);
		text[TXT_DRAFT].setEditable(false);
	}

	/**
	 * Set geometry for dialog.
	 */
	public void setGeometry(String geom) {
		this.geomtxt.setText(geom);
	}
	

	/**
	 * Returns an ImageIcon scaled to a width of 200, or null if the path was invalid.
	 */
	protected ImageIcon createImageIcon(String path) {
		URL imgURL = getClass().getResource(path);
		if (imgURL != null) {
			ImageIcon im = new ImageIcon(imgURL);
			Image image = im.getImage();
			double dim_x = im.getIconWidth();
			double dim_y = im.getIconHeight();
			// Both sides are multiplied by 200 divided by the width, which keeps the aspect ratio;
			// for example, 400×100 becomes 200×50.
			dim_x *= 200 * Math.pow(im.getIconWidth(), -1);
			dim_y *= 200 * Math.pow(im.getIconWidth(), -1);
			Image scaledImage = image.getScaledInstance((int) dim_x, (int) dim_y, Image.SCALE_SMOOTH);
			return new ImageIcon(scaledImage);
		} else {
			System.err.println("Couldn't find file: " + path);
			return null;
		}
	}
	
	/**
	 * Setting the applet mode. Widget modification.
	 */
	public void setApplet(boolean a) {
		// Showing the geometry window and turning file mode off means recalculate takes its
		// geometry from the text area.
		this.applet = a;
		
		// set applet information
		geomdial.setVisible(true);
		text[TXT_FILE].setEditable(false);
		file.setSelected(false);
		file.setEnabled(false);
	}
	
	/**
	 * Set the displaypanel to send the configuration.
	 */
	public void setDisplay(DisplayPanel disp) {
		this.display = disp;
	}

	/**
	 * Each call moves the layout down 20 pixels. It puts the label at x=10 and a text field at
	 * x=120 on that row, then stores the field at the next text index.
	 */
	private void addLabel(String txt) {
		y += 20;
		JLabel lab = new JLabel(txt);
		lab.setBounds(10, y, 110, 20);
		add(lab);
		text[cnt] = new JTextField();
		text[cnt].setBounds(120, y, 100, 20);
		add(text[cnt]);
		cnt++;
	}
	
	/**
	 * Recalculation of the configuration from the widget values.
	 */
	private void recalculate() {
		// Cleared first, so a failed run never leaves the draft or the heel angles of an earlier
		// configuration.
		text[TXT_DRAFT].setText("");
		list.setModel(new DefaultListModel());
		
		// In file mode the first field holds a path; otherwise the geometry window text is parsed.
		if (file.isSelected()) {
			conf = io.getConfiguration(text[TXT_FILE].getText());
		} else {
			conf = io.getConfiguration(geomtxt.getText(), true);
		}
		
		if (conf == null) {
			// A leading "!" marks a field whose input could not be used; the same mark is used for
			// the other fields below.
			text[TXT_FILE].setText("!" + text[TXT_FILE].getText());
			return;
		}
		
		try {
			conf.setAccuracy(Double.valueOf(text[TXT_ACCURATE].getText()));
		} catch(Exception e) {
			// an empty or unreadable accuracy leaves the default of 1 percent
		}

		// NaN records an unparsed value. Both coordinates are needed before the critical point is
		// set and either solve runs.
		double sy = Double.NaN;
		try {
			sy = Double.valueOf(text[TXT_YCRIT].getText());
		} catch(Exception e) {
			text[TXT_YCRIT].setText("!" + text[TXT_YCRIT].getText());
		}
		
		double sz = Double.NaN;
		try {
			sz = Double.valueOf(text[TXT_ZCRIT].getText());
		} catch(Exception e) {
			text[TXT_ZCRIT].setText("!" + text[TXT_ZCRIT].getText());
		}
		
		if (!Double.isNaN(sy) && !Double.isNaN(sz)) {
			conf.setCriticalPoint(new JPoint(sy, sz));
			
			// Editability stands in for the selected radio button. actionPerformed makes the
			// displacement and heel fields exclusive, so only one of these two branches runs.
			if (text[TXT_DISP].isEditable()) {
				try {
					text[TXT_HEEL].setText("");
					conf.setDisplacement(Double.valueOf(text[TXT_DISP].getText()));
					Vector<Double> angles = conf.getHeelAngle();
					
					if (angles.size() == 0) {
						new MessageBox("error", "No fitting heel angle found.");
					} else {
						// Replacing the comma keeps the text readable by Double.valueOf when the
						// locale's DecimalFormat writes, for example, "12,35" instead of "12.35".
						text[TXT_HEEL].setText(df.format(angles.get(0)).replaceAll(",", "."));
						DefaultListModel model = new DefaultListModel();
						
						for (int c=0; c<angles.size(); c++) {
							// The list keeps the order of getHeelAngle, so a selected index maps
							// back to the same angle in mouseReleased.
							model.addElement(angles.get(c));
						}
						
						list.setModel(model);
					}

					text[TXT_DRAFT].setText(df.format(conf.getMaxDraft()).replaceAll(",", "."));
				} catch (Exception e) {
					e.printStackTrace();
					text[TXT_DISP].setText("!" + text[TXT_DISP].getText());
				}
			}
			
			if (text[TXT_HEEL].isEditable()) {
				try {
					text[TXT_DISP].setText("");
					// The field holds degrees and setAngle takes radians; for example, 30 becomes
					// about 0.5236.
					conf.setAngle(Double.valueOf(text[TXT_HEEL].getText()) * Math.PI / 180.0);
					text[TXT_DISP].setText(df.format(conf.getDisplacement()).replaceAll(",", "."));
					text[TXT_DRAFT].setText(df.format(conf.getMaxDraft()).replaceAll(",", "."));

				} catch (Exception e) {
					text[TXT_HEEL].setText("!" + text[TXT_HEEL].getText());
				}
			}
		}
		
		// The display gets the configuration even when the critical point could not be read.
		display.setConfiguration(conf);
	}

	@Override
	public void actionPerformed(ActionEvent ev) {
		// Check box, radio and button events all pass through here, but only the button's command
		// text matches "revalidate" and starts a recalculation.
		if(!file.isSelected()) {
			text[TXT_FILE].setEditable(false);
			geomdial.setVisible(true);
		} else {
			text[TXT_FILE].setEditable(true);
			geomdial.setVisible(false);
		}
		
		if (radio[0].isSelected()) {
			text[TXT_DISP].setEditable(true);
			text[TXT_ACCURATE].setEditable(true);
			text[TXT_HEEL].setEditable(false);
		}
		
		if (radio[1].isSelected()) {
			text[TXT_HEEL].setEditable(true);
			text[TXT_ACCURATE].setEditable(false);
			text[TXT_DISP].setEditable(false);
		}
		
		if (ev.getActionCommand().equalsIgnoreCase("revalidate")) {
			recalculate();
		}
	}

	@Override
	public void mousePressed(MouseEvent e) { }

	@Override
	public void mouseReleased(MouseEvent e) {
		// Only a left-button release applies the selected angle.
		if (e.getButton() == MouseEvent.BUTTON1) {
			int i = list.getSelectedIndex();
			if (i >= 0) {
				// The list index is used directly as an index into getHeelAngle. The stored angle
				// is in degrees, like the typed heel angle, so it is converted the same way.
				double angle = conf.getHeelAngle().get(i);
				conf.setAngle(angle * Math.PI / 180.0);
				text[TXT_HEEL].setText(df.format(angle).replaceAll(",", "."));
				text[TXT_DRAFT].setText(df.format(conf.getMaxDraft()).replaceAll(",", "."));
				display.setConfiguration(conf);
			}
		}
	}

	@Override
	public void mouseClicked(MouseEvent e) { }

	@Override
	public void mouseEntered(MouseEvent e) { }

	@Override
	public void mouseExited(MouseEvent e) { }
}
