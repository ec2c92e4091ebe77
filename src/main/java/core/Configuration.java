package core;

import geometry.JPoint;
import geometry.Section;

import java.util.Vector;

import math.Integration;

public class Configuration {
	private Vector<Section> hull;
	private Vector<Double> anglelist;
	private double disp, tcrit, percent=1;
	private JPoint crit;
	
	public Vector<Section> getHull(){
		return hull;
	}
	public JPoint getCriticalPoint(){
		return crit;
	}
	public double getAccuracy(){
		return percent;
	}
	public void setHull(Vector<Section> hull){
		this.hull = hull;
	}
	public void setAccuracy(double percent){
		this.percent = percent;
	}
	public void setCriticalPoint(JPoint crit){
		this.crit = crit;
	}
	/**
	 * Scans heel angles from 0.0 to 359.9 degrees in 0.1 degree steps (3600 steps). It
	 * keeps every angle whose displacement is within percent percent of disp. For example, disp
	 * 100 with percent 1 keeps angles giving 99 to 101.
	 */
	public void setDisplacement(double disp){
		anglelist = new Vector<Double>();
		for(int i=0; i<3600;i++){
			setAngle(0.1*i*Math.PI/180);	
			if(Math.abs((100-(getDisplacement()/disp) * 100)) <= percent)
				anglelist.add(0.1*i);
		}
		// With no matching angle, get(0) throws and is ignored, so the last scanned angle, 359.9
		// degrees, stays set.
		try{
			setAngle(anglelist.get(0)*Math.PI/180);	
		}catch(Exception err){
			//NOOP
		}
	}
	/**
	 * phi is in radians, and crit must be set first. Each section is rotated about crit, and tcrit
	 * ends as the lowest rotated point.
	 */
	public void setAngle(double phi){
		Vector<JPoint> areas=new Vector<JPoint>();
		tcrit=crit.getZ();
		Section current;
		for(int i=0; i<hull.size();i++){
			current = hull.get(i);
			areas.add(new JPoint(current.getX(), -current.getArea(crit, phi)));
			tcrit=Math.min(tcrit, current.getMaxDraft());
		}
		this.disp=Math.abs(Integration.integrate(0, areas));
	}
	public Vector<Double> getHeelAngle(){
		return anglelist;
	}
	public double getDisplacement(){
		return disp;
	}
	/**
	 * Distance from the critical point down to the lowest hull point at the current angle.
	 */
	public double getMaxDraft(){
		return crit.getZ()-tcrit;
	}
}
