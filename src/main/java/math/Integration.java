package math;

import geometry.JPoint;

import java.util.Vector;

public class Integration {

/**
 * Sums the area between the contour and the line z = zAxis, counting only parts at or below that
 * line. Segments crossing it are clipped at zAxis.
 */
public static double integrate(double zAxis, Vector<JPoint> data) 
{
	double result=0;
	
	
	for(int i=0;i<data.size()-1;i++){
		JPoint p0 = data.get(i);
		JPoint p1 = data.get(i+1);
		double z0 = p0.getZ();
		double z1 = p1.getZ(); 
		double y0 = p0.getY();
		double y1 = p1.getY();
		// projection on water plane if points on both side of water plane
		if(Math.signum(zAxis-z0)!= Math.signum(zAxis-z1)){
			if(z0 > zAxis){
				y0 = (zAxis-z0)*(y0-y1)/(z0-z1) + y0;
				z0 = zAxis;
			}
			if(z1 > zAxis){
				y1 = (zAxis-z0)*(y0-y1)/(z0-z1) + y0;
				z1 = zAxis;
			}
		}
		// integration
		if((z0 <= zAxis)&&(z1 <= zAxis)){
			double dy = y1-y0;
			double zMin=Math.min(z0, z1);
			double zMax=Math.max(z0,z1);
			// Trapezoid of width dy. For example, dy 2, z from 0 to 1, axis 3: 2*2 + 0.5*2*1 = 5.
			// T carries the sign of dy, so a strip running back towards smaller y is taken off.
			double T = dy*(zAxis-zMax) + 0.5 * dy * (zMax-zMin);
			result += T;
		}

	}	
	return result;
}
}
