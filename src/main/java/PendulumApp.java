import javax.swing.JApplet;

public class PendulumApp extends JApplet
{
	PendulumMain p;

	public void init() {
		p = new PendulumMain();
		this.getContentPane().add(p);
	}
}
