/*
 * Draws, on an AWT canvas, three curves of t-test power against sample size, one per significance
 * level in alphi, over whole-number sizes from lowLimit to upLimit. Setters store mean, sd, tail
 * and labels and ask for a repaint; update paints into an offscreen image, and paint works out the
 * pixel scales from the current size, draws axes, title and tick labels, then hands off to
 * drawDist. drawDist calls getPower for each size and level, and getPower passes the standardized
 * shift mean/(sd/sqrt(n)) and n-1 degrees of freedom to T.power. drawDist reads the scale fields
 * that paint sets, so it needs paint to run first.
 */
package talvebex;

import RVLS.graphUtilities;

import java.awt.Canvas;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Image;

import rvl.stat.dist.T;

public class powerplot extends Canvas
{
    public powerplot(){
	
	if (!setYmax) {
	    Ymax=getYmax();
	    repaint();
	}
    }
    public void setMean(double mean) {
	this.mean = mean;
	repaint();
    }  

    public void setSd(double sd)
    {
	// Non-positive values are dropped and the last sd is kept, so sd/sqrt(df) in getPower stays
	// positive.
	if (sd > 0) {
	    this.sd = sd;
	    repaint();
	}
    } 
    public void setLowDf(double lowLimit)
    { 
	this.lowLimit = lowLimit;
	// The first labeled x tick moves with the lower limit; paint shifts the ticks by the gap
	// between the two.
	firstTick = lowLimit;
	repaint();
    } 
    public void setTail(int tail)
    { 
	// talvebex passes 1 for its one-tailed box and 0 for two-tailed; the value goes straight to
	// T.power and also picks the y axis label.
	this.tail = tail;
	repaint();
    } 
    public void setHighDf(double lowLimit)
    { // not implemented
	upLimit = upLimit;
	repaint();
    } 
    
    /**
     set the labeling of the Y axis to on.

@param yaxis <code>boolean</code>
*/  

    public void setYaxis(boolean yaxis)
    {
	this.yaxis = yaxis;
	if (autoRepaint) repaint();
    } 

    public void setTitle(String title)
    {
	this.title = title;
	if (autoRepaint) repaint();
    } 
    /**
     * The colour setters do not repaint, so a new colour shows only at the next repaint.
     */
    public void setFillColor1(Color fillColor)
    {
	this.fillColor1 = fillColor;
    } 

    public void setFillColor2(Color fillColor)
    {
	this.fillColor2 = fillColor;
    } 
    public void setFillColor3(Color fillColor)
    {
	this.fillColor3 = fillColor;
    } 
    public void setTitleColor(Color fillColor)
    {
	this.titleColor = fillColor;
    }  
    public void paint(Graphics g) {
	     
	Dimension dim=getSize();	  
	g.setColor(getBackground());
	g.fillRect(0, 0, dim.width, dim.height);
	g.setColor(g.getColor());
	double c;
	int y=0, yt, fh;   
	double w1;

	// The plot keeps 70 pixels of width and BOTTOM pixels of height for labels. On a 360×250
	// canvas, w=290 and h=195, the x axis sits at hh=230, and a power of 1 plots at y=35.
	w=getSize().width-70;  
	h=getSize().height-BOTTOM;   // start drawing at top of window
	hh=h+35;  // baseline of the x axis
	// range comes from the default limits (98), so with w=290 one unit of sample size is about
	// 2.96 pixels.
	sp2x = range / w;		// pixels to values
	sx2p = 1 / sp2x;		// values to pixels
	sp2y = Ymax / h;
	sy2p = 1 / sp2y;

	g.setFont(font);  // main font
	g.setColor(Color.black);
 	g.drawLine(HADJ, hh, HADJ+w, hh);   // draws axis
 	FontMetrics met = g.getFontMetrics(font);
	fh=met.getAscent();	  
    
	// With the default limits, step is 98/8 = 12.25, so ticks fall at 2, 14.25, 26.5 and on up to
	// 100.
	if (autoSetLimits) {  step = (upLimit-lowLimit)/numTicks; }
	// c starts one step early because the loop adds step before it draws each label, so the first
	// label is firstTick.
	c=firstTick-step;  // c is the running counter
	int adj = (w-met.stringWidth(title))/2;
  	g.setColor(titleColor);	    
  	g.drawString(title,HADJ+adj,fh+5);   // draws title
 	g.setColor(Color.black);	    	
	if (yaxis) {
	    if (Math.abs(mean)<0.000001 || (mean<0 && tail==1)) /* type I error rate */
		g.drawString("Type I error rate",3,20);
	    else  /* power */
		g.drawString("Power",10,20);
	    double r[] = new double[3];
	    // The first element of intlabels's result is the spacing between y ticks, which run from 0
	    // up past Ymax.
	    r=graphUtilities.intlabels(0,Ymax,5);
	    for(double yy=0; yy<=Ymax+r[0]; yy+=r[0]){
		yt = (int)Math.round(hh-sy2p*yy);
		// A tick within 5 pixels of the top edge ends the loop, since later ticks sit higher
		// still. y keeps the highest tick drawn, so the y axis line stops there.
		if(yt<=5) break;
		y=yt;
		g.drawLine(HADJ-6,y,HADJ-3,y);   // draw tick
		String num=graphUtilities.format(yy,2);
		int x=HADJ - met.stringWidth(num) - 8;
		g.drawString(num, x, y+fh/2);  
	    }
	    g.drawLine(HADJ-2, y, HADJ-2, hh);   //y-axis
	}
	if (autoSetLimits) {
	    // Decimals in the x labels: 0 when step is at least 1, 1 below 1, and 2 below 0.05.
	    if (step>=1.0) ndx=0;     
	    if (step<1.0) ndx=1;
	    if (step<0.05) ndx=2;
	}
	double tickAdj = sx2p * (firstTick - lowLimit);	    
	String num=graphUtilities.format(upLimit,ndx);    
	float SL= met.stringWidth(num);   // max string length for upLimit 
	w1=step*sx2p;   
	// r is how many ticks one label needs, measured with the upLimit label, and only every r-th
	// tick is marked. For a label 15 pixels wide and ticks 36 pixels apart, r = ceil(15/34) = 1,
	// so every tick gets a label.
	int r=(int)Math.ceil(SL/(w1-2));
	for (int i=0; i<=numTicks; i++) {
	    c += step;           
	    if (i%r==0) {                 // labels this tick                 
		int x = (int)Math.rint(HADJ+sx2p*i*step+tickAdj);
		num=  graphUtilities.format(c,ndx);
		g.drawLine(x, hh, x, hh+4);
		SL = met.stringWidth(num);
		adj = (int)Math.rint(SL/2);
		g.drawString(num, x-adj, hh+fh+6);
	    }
	}
	drawDist(g);  
    }


  public void update(Graphics g)
  {
    Dimension dim = getSize();
    // Painting into an offscreen image and copying it in one draw skips the usual
    // clear-then-paint, so the curves do not flicker.
    Image osi = createImage(dim.width, dim.height);
    Graphics osg = osi.getGraphics();

    osg.setColor(getBackground());
    osg.fillRect(0, 0, dim.width, dim.height);
    osg.setColor(g.getColor());

    paint(osg);     
    osg.dispose();

    g.drawImage(osi, 0, 0, this);
  }

  public void drawDist(Graphics g)
  {
      int y,i,df;
      double power;
      // Draws one curve per entry of alphi, in order 0.1, 0.05, 0.01, matching the red, blue and
      // magenta legend in talvebex.
      g.setColor(fillColor1);
      lastX = 0;
      
      // plots with color 1
      power=getPower(lowLimit,0);
      String p=""+power;
      // A NaN power, found by its string form, is drawn at Ymax, the top of the scale.
      if(p.equals("NaN")) power=Ymax;
      lastY =(int)Math.round( hh-sy2p*power);

      for (df=(int)lowLimit+1; df<=(int)upLimit; df++) {
	  // The x pixel is the size's distance from lowLimit divided by sp2x.
	  i=(int)Math.rint( (df-lowLimit)/sp2x);  // x in pixels                    
	  power=getPower(df,0);
	  p=""+power;
	  if(p.equals("NaN")) power=Ymax;
	  y=(int)Math.round( hh-sy2p*power);
	  g.drawLine(HADJ+lastX, lastY, HADJ+i, y);
	  lastX=i;
	  lastY=y;	    	    
      }
      // plots with color 2
      g.setColor(fillColor2);
      lastX = 0;
      
      // plots with color 2
      power=getPower(lowLimit,1);
      p=""+power;
      if(p.equals("NaN")) power=Ymax;
      lastY =(int)Math.round( hh-sy2p*power);

      for (df=(int)lowLimit+1; df<=(int)upLimit; df++) {
	  i=(int)Math.rint( (df-lowLimit)/sp2x);  // x in pixels                    
	  power=getPower(df,1);
	  p=""+power;
	  if(p.equals("NaN")) power=Ymax;
	  y=(int)Math.round( hh-sy2p*power);
	  g.drawLine(HADJ+lastX, lastY, HADJ+i, y);
	  lastX=i;
	  lastY=y;	    	    
      }

      // plots with color 3
      g.setColor(fillColor3);
      lastX = 0;
      
      // plots with color 3
      power=getPower(lowLimit,2);
      p=""+power;
      if(p.equals("NaN")) power=Ymax;
      lastY =(int)Math.round( hh-sy2p*power);

      for (df=(int)lowLimit+1; df<=(int)upLimit; df++) {
	  i=(int)Math.rint( (df-lowLimit)/sp2x);  // x in pixels                    
	  power=getPower(df,2);
	  p=""+power;
	  if(p.equals("NaN")) power=Ymax;
	  y=(int)Math.round( hh-sy2p*power);
	  g.drawLine(HADJ+lastX, lastY, HADJ+i, y);
	  lastX=i;
	  lastY=y;	    	    
      }

  }

  /**
   * i indexes alphi. With mean 1.55, sd 3 and a size of 9, the shift is 1.55/(3/3) = 1.55 and
   * T.power gets 8 degrees of freedom. A shift under 0.00001 in size returns the alpha itself, so
   * all three curves become flat lines at 0.1, 0.05 and 0.01.
   */
  public double getPower(double df, int i) {
      double t=mean/(sd/Math.sqrt(df));
      if(Math.abs(mean)<0.00001) return alphi[i];
      return T.power(t, df-1, tail, alphi[i]);
  }

  public void setYmax(double ymax) { 
    this.Ymax=ymax; setYmax=true;
  }

  /**
   * Takes the largest power over all three levels and the sizes lowLimit to upLimit-1, for use as
   * the top of the y scale when Ymax is not fixed by setYmax.
   */
  public double getYmax() {   
      double ymax=0.0;
      for (int i=(int)lowLimit; i<(int)upLimit; i++)
	  for (int j=0; j<3; j++)
	      ymax=Math.max(ymax, getPower(i,j));

      return ymax;
  }  
  
protected double mean=0.1, sd=1.0;
protected double lowLimit=2, firstTick=2, upLimit=100; 
/**
 * Index 0, 1 and 2 pair with fillColor1, 2 and 3 in drawDist.
 */
protected double[] alphi={0.1,0.05,0.01};
protected boolean yaxis=true,
            autoRepaint=true;
public boolean autoSetLimits=true,
            setYmax=true;
protected Color fillColor1=Color.red, fillColor2=Color.blue, fillColor3=Color.magenta, titleColor=Color.black;
int tail=0;
/**
 * HADJ is the x pixel of the y axis. BOTTOM minus the 35-pixel top margin leaves 20 pixels under
 * the x axis for its labels.
 */
protected final int BOTTOM = 55, HADJ=35, XOFFSET=HADJ;

protected double Ymax=1.0;
protected double range = (upLimit-lowLimit);
protected int w,h,pinc;
protected int lastX, lastY;   
protected int numTicks = 8, ndec, hh,ndx;
protected Font font= new Font("TimesRoman", Font.PLAIN, 10);

protected  String title="Power vs. Sample Size in t Test";
protected double sx2p, sp2x;    // conversion between pixels and x values
protected double sp2y, sy2p;    // conversion between pixels and y values
 protected double step=1;
}
