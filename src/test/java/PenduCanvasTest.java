/*
 * Tests how PenduCanvas.nextTime advances its two Rk4pendu pendulums. Each step wraps every angle
 * into (-pi, pi) and sends a phase point to the AtractCanvas only when the step lands within half
 * a step of a period start. The anonymous AtractCanvas records those plots instead of drawing
 * them.
 */
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class PenduCanvasTest {
	List<int[]> plots = new ArrayList<>();
	/**
	 * The override stores x, y and the colour without alpha, so tests can compare plots with
	 * 0xRRGGBB constants.
	 */
	AtractCanvas atcanv = new AtractCanvas(350, 350, 0x777777, 1) {
		public void drawAtractor(int x, int y, Color c) {
			plots.add(new int[] {x, y, c.getRGB() & 0xFFFFFF});
		}
	};
	PenduCanvas canv = new PenduCanvas(350, 350, atcanv, 0x777777, 0x000000, 0xFF0000, 0xFFFF00, 20);
	Rk4pendu p = canv.penduclass, q = canv.penduclass2;

	@Test
	public void anglesAreWrappedIntoMinusPiToPi() {
		// Just below pi with positive velocity, p must cross pi and wrap negative; q mirrors it
		// across -pi.
		p.y[0] = Math.PI - 0.001;
		p.y[1] = 1.0;
		q.y[0] = -Math.PI + 0.001;
		q.y[1] = -1.0;
		canv.nextTime();
		assertTrue(p.y[0] > -Math.PI && p.y[0] < 0.0);
		assertTrue(q.y[0] > 0.0 && q.y[0] < Math.PI);
	}

	@Test
	public void phasePointIsPlottedOnlyWithinHalfAStepOfAPeriodStart() {
		p.x = q.x = 1.0;
		canv.nextTime();
		// One step of h from here gives period + 0.7h, which wraps to 0.7h, more than half a step
		// past the start, so nothing is plotted.
		p.x = q.x = canv.period - 0.3 * p.h;
		canv.nextTime();
		assertEquals(0, plots.size());
		// Here the step gives period + 0.3h, wrapping to 0.3h, within half a step, so both
		// pendulums are plotted, p first.
		p.x = q.x = canv.period - 0.7 * p.h;
		canv.nextTime();
		assertEquals(0.3 * p.h, p.x, 1e-9);
		assertEquals(2, plots.size());
		assertArrayEquals(point(p, 0xFF0000), plots.get(0));
		assertArrayEquals(point(q, 0xFFFF00), plots.get(1));
	}

	/* angle -pi..pi across the width, velocity 3.5..-1 down the height */
	static int[] point(Rk4pendu r, int color) {
		// For example, angle 0 gives x = 175 and velocity 0 gives y = (int) 272.2 = 272.
		return new int[] {(int) (350 * (r.y[0] + Math.PI) / (2 * Math.PI)), (int) (350 * (3.5 - r.y[1]) / 4.5), color};
	}
}
