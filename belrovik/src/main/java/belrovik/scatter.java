/*
 * Draws a point plot with axes on a canvas and keeps a fitted line with its slope, intercept and r
 * taken from reg1. setData finds or accepts a data range, picks rounded axis bounds, tick counts
 * and label decimals through graphUtilities.intlabels, and passes them to initialize. initialize
 * sets the window, builds reg1, fills the integer arrays X and Y through Lx and Ly, and stores the
 * plot-area corners and line ends that paint later draws from. The fitted line and per-point error
 * lines are drawn only when doreg or drawError is set, and update paints into an off-screen image
 * before showing it.
 */
package belrovik;

import RVLS.LT;
import RVLS.graphUtilities;
import RVLS.reg;

import java.awt.Canvas;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Point;
import java.beans.Beans;

public class scatter extends Canvas
{   
  public static final int RECT = 0; 
  public static final int CIRCLE = 1; 

  public int N;
  public int shape;
  /**
   * Decimal places for axis labels, chosen in setData from the tick step.
   */
  public int ndecx;
  public int ndecy;
  /**
   * Pixel corners of the plot area set in initialize; py0 is the top and pyf the bottom.
   */
  public int px0,py0,pxf,pyf;
  public int X[];
  public int Y[];
  public boolean filled;
  public LT Lx,Ly;
  /**
   * These hold the caller's arrays themselves, not copies, so setX and setY write into them.
   */
  public double XX[],YY[];
  public double minX,maxX,minY,maxY;
  /**
   * Window bounds and tick steps; after initialize, y0 holds the larger y bound.
   */
  double x0,xf,y0,yf,xinc,yinc,b,A,r;
  Graphics g;
  Color c=Color.blue;
  Color regColor=Color.black;
  boolean doreg;
  boolean drawError=false;
  Point reg0,regf;
  Font font;
  reg reg1;
      
  public scatter()
  {
    System.out.println("shape="+shape+", filled="+filled);
  } 

  public void setData(double[] X,double[] Y)
    {
    // N becomes the full length of X, so Y must be at least as long.
    setData(X,Y,X.length);
    }

  public void setData(double[] X, double[] Y,int N)
    {
      // Seeding with the first element and scanning the rest gives the data range, which needs N
      // of at least 1.
      minX=X[0];
      maxX=X[0];
      minY=Y[0];
      maxY=Y[0];
      for(int i=1;i<N;i++)
	{
	  minX=Math.min(minX,X[i]);
	  minY=Math.min(minY,Y[i]);
	  maxX=Math.max(maxX,X[i]);
	  maxY=Math.max(maxY,Y[i]);
	}
     setData(X,Y,minX,maxX,minY,maxY,N);
    }

  public void setData(double[]X,double[]Y,double minX,double maxX,double minY, double maxY) 
    {
    setData(X,Y,minX,maxX,minY,maxY,X.length);
    }

  public void setData(double[] X,double[] Y,double _minX,
		      double _maxX,double _minY, double _maxY,int _N) 
    {
      // Pixel margins: 50 on the left for labels, 20 on the right, 10 on top and 25 at the bottom;
      // a 200x160 canvas gives x 50..180 and y 10..135.
      int location[] = new int[4]; 
      Dimension d=getSize();
      location[0]=50;
      location[1]=d.width-20;
      location[2]=10;
      location[3]=d.height-25;
      minX=_minX;
      maxX=_maxX;
      minY=_minY;
      maxY=_maxY;
      double XL[] = new double[3];
      int numLabs=10;
      // Canvases under 150 pixels wide get 5 labels instead of 10; the height check below does the
      // same for y.
      if( d.width<150) numLabs=5; 
      XL=graphUtilities.intlabels(minX,maxX,numLabs);
      // Element 0 of the intlabels result is used as the step and elements 1 and 2 as the bounds;
      // e.g. 0 to 25000 in steps of 5000 gives 5 steps.
      int stepsX=(int)Math.rint( (XL[2]-XL[1])/XL[0]);
      double YL[] = new double[3];
      numLabs=10;
      if( d.height<150) numLabs=5; 
      YL=graphUtilities.intlabels(minY,maxY,numLabs);
      int stepsY=(int)Math.rint( (YL[2]-YL[1])/YL[0]);
      int decX;
      // A step of 1 or more gives 0 decimals, 0.1 up to 1 gives 1, above 0.01 gives 2, and
      // anything else 3, so a step of exactly 0.01 gets 3.
      if(XL[0]>=1) decX=0;
      else if(XL[0]>=.1) decX=1;
      else if(XL[0]>.01) decX=2;
      else
	{
	  decX=3;
	}
      int decY;
      if(YL[0]>=1) decY=0;
      else if(YL[0]>=.1) decY=1;
      else if(YL[0]>.01) decY=2;
      else
	{
	  decY=3;
	}
      // The window becomes the rounded label bounds, not the raw min and max, and filled circles
      // in colour c override any earlier setShape or setFilled.
      initialize(X,Y,XL[1],XL[2],YL[1],YL[2],
		 stepsX,stepsY,
		 location,true,CIRCLE,c,decX,decY,_N);
      repaint();
    }

    public int getN()
      {
	return N;
      }
    
    public double getSdx()
      {
	if(reg1!=null) 
	  return reg1.getSdx();
	else return 0;
      }


    public double getSdy()
      {
	if(reg1!=null) 
	  return reg1.getSdy();
	else return 0;
      }

    public double getSeEst()
      {
	if(N>2) 
	  return reg1.getSeEst();
	else return 0;
      }

    public double getSampleSeEst()
      {
	if(N>2) 
	  return reg1.getSampleSeEst();
	else return 0;
      }

    public void setColor(Color _c)
      {
      c=_c;
      }
    
    public void setShape(int _shape)
    {	
      shape=_shape;
    }

    public void setFilled(boolean _filled)
    {	
      filled=_filled;
    }

    public void setRegLine(boolean _doreg)
    {
      doreg=_doreg;
      repaint();
    }

    public void setRegLine(boolean _doreg, Color regColor)
    {
      doreg=_doreg;
      this.regColor=regColor;
      repaint();
    }

    public void setRegLineColor(Color regColor)
    {
      this.regColor=regColor;
    }

    public boolean getRegLine()
    {
      return doreg;
    }

    public double getr()
      {
	return r;
      }

    public double getSlope()
      {
	return b;
      }
    
    public double getIntercept()
      {
	return A;
      }

    public double getSSE()
      {
	if(N>1) return computeSSE(b, A);
	else return 0.0;
      }

    //this method allows you to draw the error of each point to the regression
    public void setDrawError(boolean sde)
      {
	drawError=sde;
      }

    public boolean getDrawError()
      {
	return drawError;
      }

    /**
     * Sums the squared vertical distances from each point to y=b*x+A; e.g. points (0,1) and (1,4)
     * with b=2 and A=1 give 0+1=1.
     */
    double computeSSE(double b,double A)
      {
	double yp,sse=0;
	for(int i=0;i<N;i++)
	  {
	    yp=b*XX[i]+A;
	    sse+=Math.pow(YY[i]-yp,2);
	  }
	return sse;
      }

    public double getXmean()
      {
	if(reg1!=null) 
	  return reg1.getXmean();
	else return 0;
      }

    public double getYmean()
      {
	if(reg1!=null) 
	  return reg1.getYmean();
	else return 0;
      }

    void initialize(double _X[],double _Y[],double _x0,double _xf,
		    double _y0,double _yf,
		    int xticks, int yticks, int location[],
		    boolean _filled,int _shape,Color _c,
		    int _ndecx,int _ndecy,int _N)
    {
      N=_N;
      XX=new double[N];
      XX=_X;
      YY=new double[N];
      YY=_Y;
      // With one point the line is flat at its y, and the window is one unit either side truncated
      // to whole numbers; e.g. (2.5,7.2) gives x 1..3 and y 6..8 with 5 ticks.
      if(N==1)
	{
	  // fake regression stuff, but get the proper scale
	  reg1=null;
	  b=0;
	  A=YY[0];
	  r=0;
	  _x0=(int)(XX[0]-1);

	  _xf=(int)(XX[0]+1);
	  _y0=(int)(YY[0]-1);
	  _yf=(int)(YY[0]+1);
	  xticks = 5;
	  yticks = 5;
	}
      else
	{
	  reg1=new reg(XX,YY,N);
	  b=reg1.getSlope();
	  A=reg1.getIntercept();
	  r=reg1.getr();
	}
      filled=_filled;
      x0=_x0;
      y0=_y0;
      xf=_xf;
      yf=_yf;
      ndecx=_ndecx;
      ndecy=_ndecy;
      /* 
	 Since the y axis is zero on the top (pixels), we actually want lower values to have
	 larger physical values (pixel), so we need to reflect the y window locations.
	 */
      if(y0<yf) // if bottom > top
	{
	  // swap values 
	  double temp=y0; y0=yf; yf=temp; 
	}
	      
      // e.g. x 0..25000 with 5 ticks gives xinc 5000; yinc is positive because y0 is now the
      // larger bound.
      xinc=(xf-x0)/xticks;
      yinc=(y0-yf)/yticks;
      shape=_shape;

      X=new int[N];
      Y=new int[N];
	  
      // set up transforms for points and axes -- transforms depend on the 
      // physical size of the application as set when it is instantiated.
      // transform to pixels
      Lx=new LT(x0,xf,location[0],location[1]);
      // Ly pairs y0, the larger bound, with the top margin and yf with the bottom margin.
      Ly=new LT(y0,yf,location[2],location[3]);
      Y=Ly.ItransformArray(_Y);
      // transform to pixels
      X=Lx.ItransformArray(_X);
	  
      c=_c;
      // create a font object
      font=new Font("TimesRoman",Font.PLAIN,10);
	  
      // start by computing the 'plot area'
      double xOrigin=_x0-xinc/4;
      // The plot area reaches a quarter step past each x bound and an eighth step past each y
      // bound; with xinc 5000 the left edge is at -1250.
      px0=(int)Math.rint(Lx.transform(xOrigin));
      double xEnd=_xf+xinc/4;
      pxf=(int)Math.rint(Lx.transform(xEnd));
      py0=(int)Math.rint(Ly.transform(y0+yinc/8)); // top
      pyf=(int)Math.rint(Ly.transform(yf-yinc/8)); // bottom
      // construct a line 
      double yv1=b*xOrigin+A;
      // The line's ends lie at the padded x ends, and paint clips them to the plot area.
      double yv2=b*xEnd+A;
      int x1=(int)Math.rint(Lx.transform(xOrigin));
      int x2=(int)Math.rint(Lx.transform(xEnd));
      int y1=(int)Math.rint(Ly.transform(yv1));
      int y2=(int)Math.rint(Ly.transform(yv2));
      reg0=new Point(x1,y1);
      regf=new Point(x2,y2);
    }

    public void drawPoints(Graphics g)
	{
	  g.setColor(c);
	  // Each point is a 1-pixel mark; a shape other than RECT or CIRCLE draws nothing.
	  for(int i=0;i<N;i++)
	    switch(shape)
	      {
	      case RECT:
		if(filled) g.fillRect(X[i],Y[i],1,1);
		else g.drawRect(X[i],Y[i],1,1);
		break;
	      case CIRCLE:
		if(filled) g.drawOval(X[i],Y[i],1,1);
		else g.drawOval(X[i],Y[i],1,1);
		break;
	      }
	}
    
    public void paint(Graphics g)
      {
	// With no data, or at design time, only the outline and the plot frame are drawn.
	if(N==0||Beans.isDesignTime()) 
	  {
	    Dimension d=getSize(); //Recompute the size for each repaint
	    g.drawRect(50,10,d.width-51,d.height-11);
	    g.drawRect(0,0,d.width-1,d.height-1);	
	    return; // note this special case does not update the graph
	  }
	drawPoints(g);
	if(drawError)
	  {
	    double yp;
	    int ypi;
	   g.setColor(Color.red);
	    // Each error line runs vertically from a point to the line's value at the same x.
	    for(int i=0;i<N;i++)
	      {
		yp=b*XX[i]+A;
		ypi=(int)Ly.transform(yp);
		g.drawLine(X[i],Y[i],X[i],ypi);
	      }
	  }
	g.setColor(Color.black);
	graphUtilities.plotAxes( g,px0, pxf, py0, pyf, 
				 x0, xf, y0, yf,font,
				 Lx, Ly,
				 xinc,yinc,
				 ndecx, ndecy, false ); 
	// plot the regression line
	if(doreg)
	  {
	    g.setColor(regColor);
	    // The clip limits the rest of this paint call to the plot frame, trimming the padded line
	    // ends.
	    g.clipRect(px0,py0,pxf-px0,pyf-py0);
	    g.drawLine(reg0.x,reg0.y,
		       regf.x,regf.y);
	  }
	
      }

    public void upDateStats()
      {
	// recompute the regression if XX and/or YY has changed
	reg1=new reg(XX,YY);
	b=reg1.getSlope();
	A=reg1.getIntercept();
	r=reg1.getr();
      }

    public void setY(double[] _YY)
      {
	// XX is the array passed to setData, so this also changes the caller's data.
	for(int i=0;i<Y.length;i++)  YY[i]=_YY[i];
	Y=Ly.ItransformArray(YY);	
      }

    public void setX(double[] _XX)
      {
	for(int i=0;i<X.length;i++)  XX[i]=_XX[i];
	X=Lx.ItransformArray(XX);	
      }

    /**
     * The parameter shadows the field, so the b field and getSlope keep the fitted value; only the
     * drawn line moves, across x0..xf with the current intercept A, and no repaint is requested.
     */
    public void setSlope(double b)
      {
	// put a line across the whole plot area
	double yv1=b*x0+A;
	double yv2=b*xf+A;
	int x1=(int)Math.rint(Lx.transform(x0));
	int x2=(int)Math.rint(Lx.transform(xf));
	int y1=(int)Math.rint(Ly.transform(yv1));
	int y2=(int)Math.rint(Ly.transform(yv2));
	reg0=new Point(x1,y1);
	regf=new Point(x2,y2);
      }

    public void update(Graphics g)
      { 
	/* paint into an off-screen image first to avoid flicker */
	Dimension dim = getSize();
	// A new off-screen image is filled with the background, painted, then copied in one step, so
	// the canvas is never shown half-drawn.
	Image osi = createImage(dim.width, dim.height);
	Graphics osg=osi.getGraphics();
	osg.setColor(getBackground());
	osg.fillRect(0, 0, dim.width, dim.height);
	osg.setColor(g.getColor());
	paint(osg);
	osg.dispose();
	g.drawImage(osi,0,0,this);
      }
    
    public Point getUpperLeft()
      {
	return new Point(px0,py0); 
      }

    public Point getLowerRight()
      {
	return new Point(pxf,pyf); 
      }
    
}
