/*
 * Launches the desktop main and checks on screen that the pendulum canvas shows both pendulum
 * colours. The attractor canvas must also show its grey background. shows is also used by
 * PendulumAppTest.
 */
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Frame;
import java.awt.Rectangle;
import java.awt.Robot;
import java.awt.image.BufferedImage;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import javax.swing.JFrame;

import org.junit.Test;

public class PendulumMainTest {

	/* polls the screen until the component shows every one of the colours */
	static boolean shows(Component c, int... colors) throws Exception {
		Robot robot = new Robot();
		// The component keeps drawing while this runs, so the screen is captured every 500 ms for
		// up to 60 s, not just once.
		for (long end = System.currentTimeMillis() + 60000; System.currentTimeMillis() < end; Thread.sleep(500)) {
			BufferedImage img = robot.createScreenCapture(new Rectangle(c.getLocationOnScreen(), c.getSize()));
			Set<Integer> seen = new HashSet<>();
			for (int x = 0; x < img.getWidth(); x++)
				for (int y = 0; y < img.getHeight(); y++)
					seen.add(img.getRGB(x, y) & 0xFFFFFF);
			if (Arrays.stream(colors).allMatch(seen::contains))
				return true;
		}
		return false;
	}

	@Test
	public void desktopWindowAnimatesBothPendulumsAndPlotsTheAttractor() throws Exception {
		PendulumMain.main(new String[0]);
		// The frame is found by its title, and get throws if no such frame is open.
		JFrame frame = (JFrame) Arrays.stream(Frame.getFrames())
				.filter(f -> "Forced Pendulum".equals(f.getTitle())).findFirst().get();
		try {
			// This assumes the PendulumMain panel is the content pane's first component.
			PendulumMain p = (PendulumMain) frame.getContentPane().getComponent(0);
			assertTrue(shows(p.pcanv, 0xFF0000, 0xFFFF00));
			assertTrue(shows(p.atcanv, 0x777777, 0xFF0000, 0xFFFF00));
		} finally {
			frame.dispose();
		}
	}
}
