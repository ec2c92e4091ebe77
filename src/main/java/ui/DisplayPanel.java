/*
 * Draws one hull section as it was last rotated, with arrow buttons to step through sections and
 * labels for displacement and the section's cached area. The critical point is red, with a
 * horizontal line marking the level below which Section.getArea counts area. setConfiguration
 * repaints, and painting reads whatever state the last setAngle left.
 */
package ui;

import core.Configuration;

import geometry.JPoint;
import geometry.Section;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.DecimalFormat;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;

public class DisplayPanel extends JComponent implements ActionListener{
	private Configuration conf;
	private int sec;
	private JLabel sectionLabel, area, disp;
	private DecimalFormat df = new DecimalFormat("0.00");
	public DisplayPanel(){
		setLayout(null);
	
		JButton previous = new JButton("<");
		previous.setBounds(10, 10, 45, 20);
		previous.addActionListener(this);
		this.add(previous);
	
		JButton next = new JButton(">");
		next.setBounds(55, 10, 45, 20);
		next.addActionListener(this);
		this.add(next);
	
		sectionLabel = new JLabel("section: 0");
		sectionLabel.setBounds(110, 10, 200, 20);
		this.add(sectionLabel);
	
		disp = new JLabel("displacement volume: ");
		disp.setBounds(10, 30, 200, 20);
		this.add(disp);

		area = new JLabel("current section area: ");
		area.setBounds(10, 50, 200, 20);
		this.add(area);
		
		this.setBackground(Color.WHITE);
	}
	public void setConfiguration(Configuration conf){
		this.conf=conf;
		repaint();
	}
	@Override
	public void actionPerformed(ActionEvent e){
		String text = e.getActionCommand();
		if(text.equals("<"))
			sec--;
		if(text.equals(">"))
			sec++;
		// sec is clamped to the last section. Without a configuration, the lookup throws and sec
		// resets to 0.
		if(sec<0)
			sec=0;
		try{
			if(sec>=conf.getHull().size())
				sec=conf.getHull().size()-1;
		}catch(Exception err){
			sec = 0;
		}
		String areaText = "section: " + sec;
		try{
			// DecimalFormat uses the locale's decimal separator, so commas are turned into points.
			areaText += " (xpos = "+df.format(conf.getHull().get(sec).getX()).replaceAll(",",".")+")";
		}catch(Exception err){
			//NOOP;
		}
		sectionLabel.setText(areaText);
		repaint();
	}
	@Override
	public void paintComponent(Graphics g){
		super.paintComponent(g);
		g.setColor(this.getBackground());
		g.fillRect(0, 0, getWidth(), getHeight());
		// Any failure, such as having no configuration yet, stops the drawing silently.
		try{
			disp.setText("displacement volume: "+df.format(conf.getDisplacement()).replaceAll(",","."));
			Section section = conf.getHull().get(sec);

			area.setText("current section area: "+df.format(section.getArea()).replaceAll(",","."));
			
			// The bounding box starts from the critical point, so that point always lies inside
			// the drawing.
			JPoint cen = conf.getCriticalPoint();
			double ymin = cen.getY();
			double ymax = cen.getY();
			double zmin = cen.getZ();
			double zmax = cen.getZ();
			for(int i=0;i<section.size();i++){
				ymin = Math.min(ymin, section.getCurrent(i).getY());
				ymax = Math.max(ymax, section.getCurrent(i).getY());
				zmin = Math.min(zmin, section.getCurrent(i).getZ());
				zmax = Math.max(zmax, section.getCurrent(i).getZ());
			}
			// The scale keeps a 50 pixel margin on each side and fits the tighter axis. For
			// example, a 500 pixel width and 4 units of y give 100 pixels per unit.
			double scale =Math.min(
				(getWidth()-100)/(ymax-ymin),
				(getHeight()-100)/(zmax-zmin));
			g.setColor(Color.BLUE);
			int x=0;
			int y=0;
			for(int i=0; i< section.size();i++){
				int px=x;
				int py=y;
				x = (int)(50+scale*(section.getCurrent(i).getY()-ymin));
				// Screen y grows downward, so z is measured up from the bottom edge.
				y = getHeight()-(int)(50+scale*(section.getCurrent(i).getZ()-zmin));
				g.fillOval(x-2, y-2, 5, 5);
				if(i > 0)
					g.drawLine(px, py, x, y);
			}
			g.setColor(Color.RED);
			x=(int)(50+scale*(cen.getY()-ymin));
			y=getHeight()-(int)(50+scale*(cen.getZ()-zmin));
			g.fillOval(x-2, y-2, 5, 5);
			g.drawLine(0, y, getWidth(), y);

		}catch(Exception err){
			//NOOP
		}
	}
}
