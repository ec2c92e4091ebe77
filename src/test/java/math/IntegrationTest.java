package math;

import static org.junit.Assert.assertEquals;

import geometry.JPoint;

import java.util.Vector;

import org.junit.Test;

public class IntegrationTest {
	private static Vector<JPoint> points(double... yz){
		Vector<JPoint> points = new Vector<JPoint>();
		for(int i=0; i<yz.length; i+=2)
			points.add(new JPoint(yz[i], yz[i+1]));
		return points;
	}

	@Test
	public void crossingSegmentIsClippedAtTheAxis(){
		// both cross z=0 at y=1, leaving a triangle of 0.5 below
		assertEquals(0.5, Integration.integrate(0, points(0, -1, 2, 1)), 1e-9);
		assertEquals(0.5, Integration.integrate(0, points(0, 1, 2, -1)), 1e-9);
		assertEquals(0, Integration.integrate(0, points(0, 1, 2, 1)), 0);
	}

	@Test
	public void contourTurningBackIsTakenOff(){
		// 2 wide and 1 deep, then back by 1 along the bottom
		assertEquals(1, Integration.integrate(0, points(0, 0, 0, -1, 2, -1, 1, -1)), 1e-9);
	}
}
