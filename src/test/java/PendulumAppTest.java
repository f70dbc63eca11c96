/*
 * Runs PendulumApp's init and start inside a JFrame, then checks that stop ends the calculation
 * thread and a second start brings the animation back with a live thread.
 */
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Dimension;

import javax.swing.JFrame;

import org.junit.Test;

public class PendulumAppTest {

	@Test
	public void appletComputesUntilTheHostStopsItAndResumesOnStart() throws Exception {
		PendulumApp app = new PendulumApp();
		app.init();
		app.start();
		JFrame host = new JFrame();
		app.setPreferredSize(new Dimension(700, 350));
		host.getContentPane().add(app);
		host.pack();
		host.setVisible(true);
		try {
			assertTrue(PendulumMainTest.shows(app.p.atcanv, 0xFF0000, 0xFFFF00));
			Thread calc = app.p.pcanv.penduthread;
			app.stop();
			// The timeout makes a thread that never ends fail the assertion instead of hanging the
			// test.
			calc.join(10000);
			assertFalse(calc.isAlive());
			host.setVisible(false);
			app.start();
			host.setVisible(true);
			assertTrue(PendulumMainTest.shows(app.p.atcanv, 0xFF0000, 0xFFFF00));
			// This reads the thread field again, because the thread read before stop is no longer
			// the one checked here.
			assertTrue(app.p.pcanv.penduthread.isAlive());
		} finally {
			host.dispose();
		}
	}
}
