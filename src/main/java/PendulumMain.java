/*
 * Builds the application: two 350-pixel canvases side by side, pendulum on the left and attractor
 * on the right, runnable as a standalone window or inside an applet.
 */
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.GridLayout;
import java.awt.Panel;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JFrame;

public class PendulumMain extends Panel
{
	PenduCanvas pcanv;
	AtractCanvas atcanv;

	public static void main(String[] args) {
		Component panel;
		panel = new PendulumMain();
		// Twice the canvas width, so both canvases fit in one row.
		int w=700,h=350;
		panel.setPreferredSize(new Dimension(w,h));
		JFrame frame = new JFrame("Forced Pendulum");
		frame.getContentPane().add(panel);
		frame.addWindowListener(new WindowAdapter() {
				public void windowClosing(WindowEvent e) {System.exit(0);}
		});
		frame.pack();
		frame.setVisible(true);
	}

	public PendulumMain()
	{
		int w=350,h=350;
		int peBg=0x00777777, atBg=0x00777777;
		int stringColor=0x000000, pointColor0=0x00FF0000, pointColor1=0x00FFFF00;
		int pointsize=20;
		atcanv = new AtractCanvas(w,h,atBg,1);
		pcanv = new PenduCanvas(w,h,atcanv,peBg,stringColor,pointColor0,pointColor1,pointsize);
		// Zero columns lets the single row add one column per canvas.
		setLayout(new GridLayout(1,0));
		add(pcanv);
		add(atcanv);
	}

	public void start(){
	}

	public void paint(Graphics g){
	}
	public void update(Graphics g){
		paint(g);
	}
	public void stop(){
		pcanv.stopCalc();
		// Resetting isFirst makes the next paint create fresh images, which clears the plot and
		// restarts the worker thread.
		pcanv.isFirst=true;
		atcanv.isFirst=true;
	}
}
