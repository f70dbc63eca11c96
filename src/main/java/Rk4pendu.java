/**
 * Supplies the equations of a damped, periodically driven pendulum: y[0] is the angle and y[1] the
 * angular velocity.
 */
public class Rk4pendu extends Rk4 {
	public double gam = 0.22;
	public double amp = 2.7;
	public double omeg = 1.0;

	public Rk4pendu(int nval, double[] yval, double xval, double hval) {
		super(nval,yval,xval,hval);
	}
	public void derivs(double x, double[] y, double[] derivs) {
		derivs[0] = y[1];
		derivs[1] = -gam*y[1] - Math.sin(y[0]) + amp*Math.cos(omeg*x);
	}
}
