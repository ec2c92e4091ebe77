/*
 * Holds one hull cross-section as (y,z) points at position x. getArea rotates the points about a
 * centre and keeps that rotated copy. It also caches the angle, the lowest z (capped at the
 * centre's height) and the area below the centre.
 */
package geometry;

import java.util.Vector;

import math.Integration;
import math.Rotate2D;

public class Section extends Vector<JPoint> {
	private double x, tcrit, angle=Double.NaN, area=Double.NaN;
	private Vector<JPoint> current;
	
	public void setX(double x){
		this.x = x;
	}
	public double getX(){
		return x;
	}
	public double getMaxDraft(){
		return tcrit;
	}
	public JPoint getCurrent(int i){
		// Before any getArea call, the unrotated points are returned.
		if(current==null){
			current = this;
		}
		return current.get(i);
	}
	public double getAngle(){
		return angle;
	}
	public double getArea(){
		return area;
	}
	public double getArea(JPoint center, double phi){
		angle = phi;
		current = new Vector<JPoint>();
		tcrit = center.getZ();
		for(int i=0;i<this.size();i++){
			current.add(Rotate2D.rotate(this.get(i),  center, phi));
			tcrit = Math.min(tcrit,current.get(i).getZ());
		}
		area = Integration.integrate(center.getZ(), current);
		return area;
	}
}
