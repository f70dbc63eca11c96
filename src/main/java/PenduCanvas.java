/*
 * Animates two pendulums that start 0.1 rad apart from a shared pivot. Once per driving period it
 * also sends each pendulum's angle and angular velocity to the attractor canvas as a dot. The
 * first paint builds the offscreen image and starts a worker thread. run steps both integrators
 * through nextTime, redraws the strings and bobs every COUNTMAX steps, and asks for a repaint.
 * stopCalc ends the thread and drops both integrators, and startCalc rebuilds them, so after a
 * stop the pendulums restart from their initial angles.
 */
import java.awt.Canvas;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Image;

public class PenduCanvas extends Canvas implements Runnable{
	Rk4pendu penduclass,penduclass2;
	Thread penduthread = null;
	int x0,y0,x1,y1,X1,Y1,x1bak,y1bak,X1bak,Y1bak;
	double period;
	int r;
	Image offscreen;
	Graphics g0;
	AtractCanvas myatcanv;
	int mywidth,myheight;
    public boolean isFirst = true;
	public volatile boolean shouldStop = false;
    int count;
    final static int COUNTMAX = 5;
	Color bgColor, stringColor, pointColor0, pointColor1;
	int pointsize;
	
	public PenduCanvas(int mywidth,int myheight,
					   AtractCanvas atcanv,int bakColor,
					   int stringColor, int pointColor0,
					   int pointColor1, int pointsize){
		this.mywidth = mywidth;
		this.myheight = myheight;
		// Rod length in pixels; for a height of 350 this is 1750/11 = 159 with integer division.
		this.r = 5*this.myheight/11;
		x0 = this.mywidth/2;
		y0 = this.myheight/2;
		this.bgColor = new Color(bakColor);
		this.stringColor = new Color(stringColor);
		this.pointColor0 = new Color(pointColor0);
		this.pointColor1 = new Color(pointColor1);
		this.pointsize = pointsize;
		double[] y = new double[2];
        y[0] = 0.0;y[1] = 0.0;
        penduclass = new Rk4pendu(2,y,0.0,0.01);
        y[0] = 0.1;y[1] = 0.0;
        penduclass2 = new Rk4pendu(2,y,0.0,0.01);
		// Angle 0 puts the bob straight below the pivot, since screen y grows downward.
		x1 = x0 + (int)(r*Math.sin(0.0));
		y1 = y0 + (int)(r*Math.cos(0.0));
		X1 = x0 + (int)(r*Math.sin(0.1));
		Y1 = y0 + (int)(r*Math.cos(0.1));
		x1bak = x1;y1bak = y1;
		X1bak = X1;Y1bak = Y1;
		// One driving cycle in time units, which is 2π while omeg is 1.
		period = 2.0*Math.PI/penduclass.omeg;
        count = COUNTMAX;
		myatcanv = atcanv;
		setBackground(bgColor);
	}
	public void startCalc(){

		// A second call while a thread is running does nothing.
		if(penduthread == null) {
			if(penduclass == null) {
				double[] y = {0.0, 0.0};
				penduclass = new Rk4pendu(2,y,0.0,0.01);
				y[0] = 0.1;
				penduclass2 = new Rk4pendu(2,y,0.0,0.01);
			}
			shouldStop = false;
			penduthread = new Thread(this);
			penduthread.start();
		}
	}
			
    public void paint(Graphics g){
        if(isFirst){
            offscreen = createImage(mywidth,myheight);
            g0 = offscreen.getGraphics();
            g0.setColor(bgColor);
            g0.fillRect(0,0,mywidth,myheight);
            // The thread is started only here, after g0 exists, because run draws into it.
            startCalc();
            isFirst = false;
        }
        g.drawImage(offscreen,0,0,this);
    }

	public void update(Graphics g){
		paint(g);
	}

	public void run(){
		while(!shouldStop){
			nextTime();
			// count starts at COUNTMAX, so the first step draws; after that a frame is drawn every
			// fifth step.
			if(count == COUNTMAX){
				g0.setColor(bgColor);
				// Erases the previous string and bob by filling the box from the pivot to the old
				// bob position, widened by pointsize on each side so the bob's circle is covered.
				g0.fillRect(Math.min(x0,x1bak)-pointsize,Math.min(y0,y1bak)-pointsize,
						Math.abs(x0-x1bak)+2*pointsize, Math.abs(y0-y1bak)+2*pointsize);
				g0.fillRect(Math.min(x0,X1bak)-pointsize,Math.min(y0,Y1bak)-pointsize,
						Math.abs(x0-X1bak)+2*pointsize, Math.abs(y0-Y1bak)+2*pointsize);
				g0.setColor(stringColor);
				g0.drawLine(x0,y0,x1,y1);
				g0.drawLine(x0,y0,X1,Y1);
				g0.setColor(pointColor0);
				g0.fillOval(x1-pointsize/2,y1-pointsize/2,pointsize,pointsize);
				g0.setColor(pointColor1);
				g0.fillOval(X1-pointsize/2,Y1-pointsize/2,pointsize,pointsize);
				x1bak = x1;y1bak = y1;
				X1bak = X1;Y1bak = Y1;
				count = 0;
				repaint();
				try {Thread.sleep(20);}
				catch (InterruptedException e) {}
			}
			count++;
		}
	}
	public void stopCalc(){
		// The flag is volatile so the worker sees it, and join waits for the current loop pass to
		// end before the integrators are cleared.
		shouldStop = true;
		try {if(penduthread != null) penduthread.join();}
		catch (InterruptedException e) {}
		penduthread = null;
		penduclass = null;
		penduclass2 = null;
	}
	

    public void nextTime(){
		penduclass.nextStep();
		// Keeps the angle within [-π, π], so the phase plot's horizontal mapping stays inside the
		// canvas.
		if(penduclass.y[0] > Math.PI)
			penduclass.y[0] -= 2.0*Math.PI;
		else if(penduclass.y[0] < -Math.PI)
			penduclass.y[0] += 2.0*Math.PI;
	
		penduclass2.nextStep();
		if(penduclass2.y[0] > Math.PI)
			penduclass2.y[0] -= 2.0*Math.PI;
		else if(penduclass2.y[0] < -Math.PI)
			penduclass2.y[0] += 2.0*Math.PI;
		
		x1 = x0 + (int)(r*Math.sin(penduclass.y[0]));
		y1 = y0 + (int)(r*Math.cos(penduclass.y[0]));
		X1 = x0 + (int)(r*Math.sin(penduclass2.y[0]));
		Y1 = y0 + (int)(r*Math.cos(penduclass2.y[0]));
		

		int mycount;
		// Reduces time modulo the period, keeping only the part within the current cycle.
		mycount = (int)(penduclass.x/period);
		penduclass.x -= mycount*period;
		mycount = (int)(penduclass2.x/period);
		penduclass2.x -= mycount*period;
		// After reduction, x is below h/2 only on the step that crosses a period boundary, which
		// gives one point per cycle.
		if(penduclass.x < penduclass.h/2.0){

			/* plot the phase-space point once per forcing period */
			int px,py;
			// Angle -π maps to 0 and π maps to mywidth; velocity 3.5 maps to the top and -1 to the
			// bottom, so with height 350, velocity 0 lands at 350*3.5/4.5 = 272.
			px = (int)(mywidth*(penduclass.y[0]+Math.PI)/(2.0*Math.PI));
			py = (int)(myheight*(3.5-penduclass.y[1])/4.5);
			myatcanv.drawAtractor(px,py,pointColor0);

			px = (int)(mywidth*(penduclass2.y[0]+Math.PI)/(2.0*Math.PI));
			py = (int)(myheight*(3.5-penduclass2.y[1])/4.5);
			myatcanv.drawAtractor(px,py,pointColor1);
		}

    }
}
