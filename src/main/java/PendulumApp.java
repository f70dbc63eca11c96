/*
 * Hosts the pendulum panel in an applet, passing start and stop to it.
 */
import javax.swing.JApplet;

public class PendulumApp extends JApplet
{
	PendulumMain p;

	public void init() {
		p = new PendulumMain();
		this.getContentPane().add(p);
	}

	public void start() {
		p.start();
	}

	public void stop() {
		p.stop();
	}
}
