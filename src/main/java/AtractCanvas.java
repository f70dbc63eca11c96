/*
 * Draws dots onto an offscreen image that is kept between repaints, so every dot plotted earlier
 * stays visible as new ones arrive. The image is created on the first paint, and drawAtractor
 * needs it to exist before it is called.
 */
import java.awt.Canvas;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Image;

public class AtractCanvas extends Canvas{
	int mywidth,myheight;
	Image offimage;
	Graphics offg;
    public boolean isFirst = true;
	Color bgColor;
	int dotsize;
	
	public AtractCanvas(int mywidth,int myheight,
						int bakColor,int dotsize){
		this.mywidth = mywidth;
		this.myheight = myheight;
		this.bgColor = new Color(bakColor);
		this.dotsize = dotsize;
	}

    public void paint(Graphics g){
        if(isFirst){
            offimage = createImage(mywidth,myheight);
            offg = offimage.getGraphics();
	    offg.setColor(bgColor);
	    offg.fillRect(0,0,mywidth,myheight);
            isFirst = false;
        }
        g.drawImage(offimage,0,0,this);
    }
	public void update(Graphics g){
		paint(g);
	}
	public void drawAtractor(int x, int y, Color c){
		offg.setColor(c);
		// x and y are the dot's top-left corner, not its centre.
		offg.fillRect(x,y,dotsize,dotsize);
		repaint();
	}
}
