/*
 * Rotates a point about a centre in the y-z plane by going through polar form. getPolarCoordinates
 * returns the radius in y and the angle in z.
 */
package math;

import geometry.JPoint;

public class Rotate2D {
	public static JPoint rotate(JPoint p, JPoint center, double angle){
		JPoint polar = getPolarCoordinates(p, center);
		double r=polar.getY();
		double phi=polar.getZ();
		double y= center.getY()+r*Math.cos(phi+angle);
		double z= center.getZ()+r*Math.sin(phi+angle);
		return new JPoint(y,z);
	}
	public static JPoint getPolarCoordinates(JPoint p, JPoint center){
		double dy=p.getY()-center.getY();
		double dz=p.getZ()-center.getZ();
		double r = Math.sqrt(dy*dy+dz*dz);
		double phi=Math.atan2(dz, dy);
		return new JPoint(r,phi);	
	}
}
