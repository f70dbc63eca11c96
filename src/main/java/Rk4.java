/**
 * Advances a system of n first-order equations by one fixed step h at a time, using the classical
 * fourth-order Runge-Kutta method. The derivatives come from derivs, which a subclass overrides.
 */
public class Rk4 {
	public double[] y,dydx;
	public int n;
	public double x,h;
	public double[] yout;

	public Rk4(int nval, double[] yval, double xval, double hval) {
		n = nval;
		y = new double[n];
		dydx = new double[n];
		yout = new double[n];
		for (int i=0; i<n; i++) {
			y[i] = yval[i];
		}
		x = xval;
		h = hval;
		dym = new double[n];
		dyt = new double[n];
		yt = new double[n];
		for (int i=0; i < n; i++) {
			dym[i]=0.0;
			dyt[i]=0.0;
			yt[i]=0.0;
		}
		// hh and h6 are computed once here and do not follow later changes to h.
		this.hh=0.5*h;
		h6 = h/6.0;
	}

	public double xh, hh, h6, dym[], dyt[], yt[];
	public void nextStep(){

        xh=x+hh;
        derivs(x,y,dydx);
        for (int i=0;i<n;i++)
            yt[i] = y[i]+hh*dydx[i];
        derivs(xh,yt,dyt);
        for (int i=0;i<n;i++)
            yt[i] = y[i]+hh*dyt[i];
        derivs(xh,yt,dym);
        for (int i=0;i<n;i++) {
            yt[i] = y[i]+h*dym[i];
            // dym now holds k2 plus k3, so the final sum weights the two middle slopes by 2.
            dym[i] += dyt[i];
        }
        derivs(x+h,yt,dyt);
        for (int i=0;i<n;i++)
            yout[i] = y[i] +
				h6*(dydx[i]+dyt[i]+2.0*dym[i]);
		x+=h;
        for (int i=0;i<n;i++)
            y[i] = yout[i];

    }
	
	public int i;
	public void derivs(double x, double[] y, double[] dydx){

    }
}
