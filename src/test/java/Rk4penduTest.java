/*
 * Tests Rk4pendu's derivative at one point, a small unforced swing that returns after one period,
 * and energy kept over a large unforced swing.
 */
import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class Rk4penduTest {

	static Rk4pendu unforced(double theta, double h) {
		// The pendulum starts at rest at theta, and amp and gam are zeroed below.
		Rk4pendu p = new Rk4pendu(2, new double[] {theta, 0.0}, 0.0, h);
		p.amp = 0.0;
		p.gam = 0.0;
		return p;
	}

	@Test
	public void equationHasDampingGravityAndForcing() {
		Rk4pendu p = new Rk4pendu(2, new double[] {0.0, 0.0}, 0.0, 0.01);
		double[] d = new double[2];
		p.derivs(Math.PI, new double[] {Math.PI / 2, 1.0}, d);
		assertEquals(1.0, d[0], 1e-12);
		// -3.92 is damping -0.22 at velocity 1, plus gravity -sin(pi/2) = -1, plus forcing -2.7 at
		// t = pi.
		assertEquals(-0.22 - 1.0 - 2.7, d[1], 1e-12);
	}

	@Test
	public void smallSwingComesBackAfterOnePeriod() {
		// The step is 2pi/1000, so 1000 steps cover exactly the small-angle period 2pi.
		Rk4pendu p = unforced(0.01, 2.0 * Math.PI / 1000);
		for (int i = 0; i < 1000; i++)
			p.nextStep();
		assertEquals(2.0 * Math.PI, p.x, 1e-9);
		assertEquals(0.01, p.y[0], 1e-6);
		assertEquals(0.0, p.y[1], 1e-6);
	}

	@Test
	public void largeSwingKeepsItsEnergy() {
		Rk4pendu p = unforced(2.5, 0.01);
		for (int i = 0; i < 10000; i++)
			p.nextStep();
		// Energy is velocity squared over 2 minus cos(angle), and it starts at -cos(2.5) with zero
		// velocity.
		assertEquals(-Math.cos(2.5), p.y[1] * p.y[1] / 2 - Math.cos(p.y[0]), 1e-6);
	}
}
