/*
 * Draws six means as two lines, indices 0-2 and 3-5, across three column positions. setData stores
 * the means and their range and repaints. paint renders into a fresh offscreen image, where
 * drawAxis builds the tick values and the LT that turns means into the pixel rows in y, and
 * drawXaxis places the columns. Input whose length is not six shows a message instead.
 */
package RVLS;

import java.awt.Canvas;
import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Image;

public class MeanFig extends Canvas
{
	double mean[] = new double[6];
	double YL[];
	LT Ly;
	/**
	 * Pixel rows of the six means, recomputed from mean through Ly on every paint.
	 */
	int y[] = new int[6];
	boolean drawFig = false;
	boolean fade = false; //controling the graph display
	double dmax,dmin;
	/**
	 * ymin and xmin are fixed margins; setData sets ymax and xmax from the canvas size, e.g. a
	 * 426x266 canvas gives xmax 396 and ymax 251.
	 */
	int ymax, ymin = 15, xmax, xmin = 30, imax = 0, imin = 0, x0, x1, x2;
	FontMetrics fm;
	Image offscreenImg;
	Graphics offscreenG;
	int id;// to indentify this plot between other two plots
	Color colorA1 = Color.red;
	Color colorA2 = Color.green;
	String A = "A", B = "B";
	notified myNotify;

public MeanFig() 
{
   setSize(426,266);
}

public void clear()
{
	drawFig = false;
    repaint();
}

public void drawAxis()
{
    offscreenG.setFont(new Font("TimesRoman", Font.BOLD, 12));
    String title = "Figure of Means";
    offscreenG.drawString(title,
			  (xmax+xmin)/2 - fm.stringWidth(title)/2,ymin);
    if(fade)
    	offscreenG.setColor(Color.lightGray);
    //draw axis 
    offscreenG.drawLine(xmin,ymin,xmin,ymax);
	offscreenG.drawLine(xmin,ymax,xmax,ymax);
    //x label
    offscreenG.setFont(new Font("TimesRoman", Font.PLAIN, 12));
    drawXaxis();
	//y label
	YL = Yaxis.ticks(dmin-.1*(dmax - dmin), dmax+0.05*(dmax - dmin), ymin, ymax, offscreenG);
	int decimalPoints;
	if(YL[1]-YL[0] >= 1.0)
		decimalPoints = 0;
	else if(YL[1]-YL[0] >= 0.1)
		decimalPoints = 1;
	else if(YL[1]-YL[0] >= 0.01)
		decimalPoints = 2;
	else decimalPoints = 3;
	// Maps the top tick to ymin and the bottom tick to ymax, so larger means sit higher.
	Ly = new LT(YL[YL.length-1],YL[0],ymin,ymax);//y axis for a mean figure
	y = Ly.ItransformArray(mean);
	int yLabel[] = Ly.ItransformArray(YL);
	String label=""; //a label equal to the previous one is not drawn again
    offscreenG.setFont(new Font("TimesRoman", Font.PLAIN, 10));
	fm = offscreenG.getFontMetrics();
	int hgt = fm.getAscent()/2;
	for(int i = 0;i < yLabel.length;i++)
		{
		String newLabel=graphUtilities.format(YL[i]-1e-7,decimalPoints);
		offscreenG.drawLine(xmin,yLabel[i],xmin+3,yLabel[i]);
		if(!newLabel.equals(label)) //only if the label is new
		   offscreenG.drawString(label = newLabel,xmin-6-fm.stringWidth(label),yLabel[i]+hgt);
		}
	
}

public void drawXaxis()
{
    // Columns sit at one sixth, one half and five sixths of the axis width; with xmin 30 and xmax
    // 396 that is 91, 213 and 335.
    x0 = (int)Math.round((xmax-xmin)/6.0+xmin);
    offscreenG.drawLine(x0,ymax-3,x0,ymax);
    offscreenG.drawString(B+"1",x0-fm.stringWidth(B+"1")/2,ymax+ymin);
    x1 = (int)Math.round((xmax-xmin)/2.0+xmin);
    offscreenG.drawLine(x1,ymax-3,x1,ymax);
    offscreenG.drawString(B+"2",x1-fm.stringWidth(B+"2")/2,ymax+ymin);
    x2 = (int)Math.round((xmax-xmin)*5/6.0+xmin);
    offscreenG.drawLine(x2,ymax-3,x2,ymax);
    offscreenG.drawString(B+"3",x2-fm.stringWidth(B+"3")/2,ymax+ymin);
}

public String format( double value, int decN)
{
	// Rounds to decN places, then pads zeros after the point, e.g. 3.1 with decN 2 becomes "3.10".
	int factor = (int)Math.pow(10,decN);
    double val = (double) Math.round(value*factor)/factor;
	String valStr=Double.toString(val);
	int i=valStr.length()-valStr.indexOf('.');
	while(i<decN+1)
	{
		valStr=valStr+"0";
		i++;
	}
	return valStr;
}

public void paint( Graphics g )
{
	// The image is rebuilt on every paint, so it follows the current canvas size.
	offscreenImg=createImage(this.getSize().width,this.getSize().height);
    offscreenG=offscreenImg.getGraphics();
	fm=offscreenG.getFontMetrics();
	if(drawFig)
	{
	    drawAxis();
	    offscreenG.setColor(colorA1);
	    if(fade)
	    	offscreenG.setColor(new Color(255,128,128));
	    offscreenG.fillOval(x0-2,y[0]-2,5,5);
	    offscreenG.drawLine(x0,y[0],x1,y[1]);
	    offscreenG.fillOval(x1-2,y[1]-2,5,5);	    
	    offscreenG.drawLine(x1,y[1],x2,y[2]);
	    offscreenG.fillOval(x2-2,y[2]-2,5,5);
  		offscreenG.setColor(colorA2);
  		if(fade)
  			offscreenG.setColor(new Color(128,128,255));
	    offscreenG.fillOval(x0-2,y[3]-2,5,5);
	    offscreenG.drawLine(x0,y[3],x1,y[4]);
	    offscreenG.fillOval(x1-2,y[4]-2,5,5);	    
	    offscreenG.drawLine(x1,y[4],x2,y[5]);
	    offscreenG.fillOval(x2-2,y[5]-2,5,5);
   		if(fade)
   			offscreenG.setColor(Color.lightGray);
   		else offscreenG.setColor(Color.black);
	    offscreenG.drawString(A+"1",x2+11-fm.stringWidth(A+"1")/2,y[2]+5);
	    offscreenG.drawString(A+"2",x2+11-fm.stringWidth(A+"2")/2,y[5]+5);

		g.drawImage(offscreenImg,0,0,this);
		offscreenG.dispose();
	}
	else{
	    offscreenG.setColor(new Color(180,0,0));
		offscreenG.drawString("Sample size must >= 1 in",15,30);
		offscreenG.drawString("each group to do two-way",15,45);
		offscreenG.drawString("ANOVA analysis!",15,60);	
	    
		g.drawImage(offscreenImg,0,0,this);
		offscreenG.dispose();
	}
}

public void setClear()
{
	// Sets zero means with fade reset to false; setZero keeps the current fade.
	setData(new double[6]);
}

public void setColor( Color c1, Color c2)
{  colorA1 = c1;
   colorA2 = c2;
}

public void setData(double fig[])
{
	setData(fig, false);
}

public void setData(double m[],boolean fade)
{
	this.fade=fade;
	// m needs at least one element, since m[0] is read before the length check.
	dmax=dmin=m[0];
	int n = m.length;
	if(n==6){
	 drawFig = true;
	 for(int i=0;i<n;i++){
	    mean[i] = m[i];
        if(mean[i]>dmax){
	       dmax=mean[i];
		   imax = i;
		   }
        if(mean[i]<dmin){
	       dmin=mean[i];
		   imin = i;
		   }
    	}
    // Widens a near-flat range to 5 either side, so the axis keeps a usable span; all-zero input
    // gives -5 to 5.
    if(Math.abs(dmax-dmin)<0.005){
       dmax=dmax+5;
	   dmin=dmin-5;
	   }
    ymax = getSize().height-ymin;
    xmax = getSize().width-xmin;
    repaint();
    }else
      drawFig= false;
    
}

public void setId( int i)
{
	id=i;
}

public void setInform( notified not)
{
	myNotify = not;
}

public void setString( String a, String b)
{
	A=a;
	B=b;
}

public void setZero()
{
	setData(new double[6],fade);
}

/**
 * Calling paint directly skips AWT's default background clear; the offscreen image covers the
 * whole canvas anyway.
 */
public void update(Graphics g) {
     paint(g);
 }
}
