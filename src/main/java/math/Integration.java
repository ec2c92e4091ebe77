package math;

import geometry.JPoint;

import java.util.Vector;

public class Integration {

/**
 * Sums the area between the contour and the line z = xAxis, counting only parts at or below that
 * line. Segments crossing it are clipped at xAxis.
 */
public static double integrate(double xAxis, Vector<JPoint> data) 
{
	double result=0;
	
	
	for(int i=0;i<data.size()-1;i++){
		JPoint p0 = data.get(i);
		JPoint p1 = data.get(i+1);
		double x0 = p0.getZ();
		double x1 = p1.getZ(); 
		double y0 = p0.getY();
		double y1 = p1.getY();
		// projection on water plane if points on both side of water plane
		if(Math.signum(xAxis-x0)!= Math.signum(xAxis-x1)){
			if(x0 > xAxis){
				y0 = (xAxis-x0)*(y0-y1)/(x0-x1) + y0;
				x0 = xAxis;
			}
			if(x1 > xAxis){
				y1 = (xAxis-x0)*(y0-y1)/(x0-x1) + y0;
				x1 = xAxis;
			}
		}
		// integration
		if((x0 <= xAxis)&&(x1 <= xAxis)){
			double dy = y1-y0;
			double xMin=Math.min(x0, x1);
			double xMax=Math.max(x0,x1);
			// Trapezoid of width dy. For example, dy 2, z from 0 to 1, axis 3: 2*2 + 0.5*2*1 = 5.
			// T carries the sign of dy, so a strip running back towards smaller y is taken off.
			double T = dy*(xAxis-xMax) + 0.5 * dy * (xMax-xMin);
			result += T;
		}

	}	
	return result;
}
}
