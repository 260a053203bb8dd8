/*
 * Holds a scatter plot's data both as values (XX, YY) and as pixel positions (X, Y), with Lx and
 * Ly mapping the data range onto the pixel box given by location. A reg fit supplies the slope,
 * intercept and r that draw uses for the optional regression line and red residual lines, and that
 * computeSSE uses for the squared errors. After setX or setY change the data, upDateStats must run
 * to refit; setSlope only moves the drawn line's end points.
 */
package soldavex;

import RVLS.LT;
import RVLS.graphUtilities;
import RVLS.reg;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Point;

public class drawScatter{

//for drawing 
 static final int RECT = 0, CIRCLE=1;

// for drawing chart
 int[] X;
 int[] Y;
 double[] XX;
 double[] YY;
 int N, px0, py0, pxf, pyf,shape; 
 int ndecx, ndecy;
 double x0, xf, y0, yf,xinc,yinc,b,A,r;
 Color c;	// color of drawing
 boolean filled, doreg;
 boolean drawError=false;
 Point reg0, regf;
 Font font;
 LT Lx;
 LT Ly;	
 reg reg1;
  
  // constructor using all data points
  public drawScatter(double[] _X, double[] _Y, double _x0, double _xf, double _y0, double _yf, 
                      int xticks, int yticks,int[] location,boolean _filled,int _shape,
                       Color _c, int _ndecx, int _ndecy){
  	int N = _X.length;
    initialize(_X, _Y, _x0, _xf, _y0, _yf, xticks, yticks, location, _filled, _shape, _c, 
    							_ndecx, _ndecy, N);	
  }
  
  // constructor using the first N data points
  public drawScatter(double[] _X, double[] _Y, double _x0, double _xf, double _y0, double _yf, 
                      int xticks, int yticks,int[] location,boolean _filled,int _shape,
                       Color _c, int _ndecx, int _ndecy, int N){
      	initialize(_X, _Y, _x0, _xf, _y0, _yf, xticks, yticks, location, _filled, _shape,
      								_c, _ndecx, _ndecy, N);
  }
  	
  /**
   * Sums the squared vertical distances from the first N points to the line yp = b*x + A; the
   * parameters shadow the fitted fields.
   */
  public double computeSSE(double b, double A){
  	double sse=0, yp;
  	for(int i=0; i<N; i++){
  		yp = b*XX[i] + A;
  		sse += Math.pow(YY[i]-yp,2);
  	}
  	return sse;
  }
  
  // draw the points, with the regression line if doreg is true
   public void draw(Graphics g){
    g.setColor(c);
    for(int i=0; i<N; i++){
      switch(shape){
        case RECT: if(filled) g.fillRect(X[i]-2,Y[i]-2,4,4);
                   else	g.drawRect(X[i]-2,Y[i]-2,4,4);
                   break;
        case CIRCLE: if(filled) g.fillOval(X[i]-2,Y[i]-2,4,4);
                    else g.drawOval(X[i]-2,Y[i]-2,4,4);
      }
    }
    // Each residual line runs from the point straight up or down to the fitted line's pixel height
    // at the same x.
    if(drawError){
    	for(int i=0; i<N; i++){
    		g.setColor(Color.red);
    		double yp = b*XX[i] + A;
    		int ypi = (int) Ly.transform(yp);
    		g.drawLine(X[i],Y[i],X[i],ypi);
    	}
    }
    g.setColor(Color.black);
    graphUtilities.plotAxes(g, px0, pxf, py0, pyf, x0, xf, y0, yf,font,
                      	Lx, Ly, xinc, yinc, ndecx, ndecy, false);
    if(doreg){
      // The clip keeps the regression line inside the padded axis box, and it stays set on g after
      // draw returns.
      g.clipRect(px0, py0, pxf-px0, pyf-py0);
      g.drawLine(reg0.x,reg0.y,regf.x,regf.y);
    }
  }
  
  public boolean getDrawError(){
  	return drawError;
  }
  
  // get methods for various data
  public double getIntercept(){
  	return A;
  }
  
  public Point getLowerRight(){
  	return new Point(pxf,pyf);
  }
  
  public int getN(){
  	return N;
  }
  
  public boolean getRegLine(){
  	return doreg;
  }
	public double getSSE(){
		return computeSSE(b,A);
	}  
	
	public double getSdx(){
		return reg1.getSdx();
	}
	
	public double getSdy(){
		return reg1.getSdy();
	}
	public double getSlope(){
		return b;
	}
  public Point getUpperLeft(){
  	return new Point(px0,py0);
  }
  
  public double getr(){
  	return r;
  }
  
  // initialization used by all constructors
  public void initialize(double[] _X, double[] _Y, double _x0, double _xf, double _y0, double _yf, int xticks, int yticks,int[] _location,boolean _filled,int _shape, Color _c, int _ndecx, int _ndecy, int _N){
    N = _N;
    XX = new double[N];
    // The new array is replaced at once, so XX and YY refer to the caller's arrays, and setX and
    // setY later write into them.
    XX = _X;
    YY = new double[N];
    YY = _Y;
    reg1 = new reg(XX,YY);	
    b = reg1.getSlope();
    A = reg1.getIntercept();
    r = reg1.getr();
    filled = _filled; 
    x0=_x0; y0 = _y0; xf = _xf; yf = _yf; ndecx = _ndecx; ndecy = _ndecy;
    // to reverse reversed y axis
    if(y0<yf){
       double temp = y0; y0 = yf; yf = temp;
    }
    xinc = (_xf - _x0)/(double)xticks;
    yinc = (y0 - yf)/(double)yticks;
    shape = _shape;
    X = new int[N];
    Y = new int[N];
    // location holds the pixel positions for x0, xf, y0 and yf, in that order.
    Lx = new LT(x0,xf,_location[0],_location[1]);
    Ly = new LT(y0,yf,_location[2],_location[3]);
    Y = Ly.ItransformArray(_Y);
    X = Lx.ItransformArray(_X);
    c = _c;
    font = new Font("TimesRoman",Font.PLAIN,10);
    // set up information for drawing axes
    double xOrigin = _x0 - (xinc)/4;
    px0 = (int) Math.rint(Lx.transform(xOrigin));
    double xEnd = _xf  + (xinc)/4;
    pxf = (int) Math.rint(Lx.transform(xEnd));
    py0 = (int) Math.rint(Ly.transform(y0 + (yinc)/4));
    pyf = (int) Math.rint(Ly.transform(yf - (yinc)/4));
    // regression 
    doreg = false;
    // regression lines for xmin, xmax
    double yv1 = b*x0+A;
    double yv2 = b*xf+A;
    int x1 = (int)Math.rint(Lx.transform(x0));
    int x2 = (int)Math.rint(Lx.transform(xf));
    int y1 = (int)Math.rint(Ly.transform(yv1));
    int y2 = (int)Math.rint(Ly.transform(yv2));
    reg0 = new Point(x1,y1);
    regf = new Point(x2,y2);
  }
  
  
  // ***************************************************
	// set methods
  // ***************************************************
  
  public void setColor(Color _c){
  	c = _c;
  }
  
  public void setDrawError(boolean sde){
  	drawError = sde;
  }
  
  public void setFilled(boolean _filled){
    filled = _filled;
  }
  
  public void setRegLine(boolean _doreg){
    doreg = _doreg;
  }
  
  public void setShape(int _shape){
    shape = _shape;
  }
  
  // redraw reg line
  public void setSlope(double b){
  // regression lines for xmin, xmax
    double yv1 = b*x0+A;
    double yv2 = b*xf+A;
    // Only reg0 and regf change; the field b, getSlope, getSSE and the residual lines keep the
    // fitted slope, and A stays the fitted intercept.
    int x1 = (int)Math.rint(Lx.transform(x0));
    int x2 = (int)Math.rint(Lx.transform(xf));
    int y1 = (int)Math.rint(Ly.transform(yv1));
    int y2 = (int)Math.rint(Ly.transform(yv2));
    reg0 = new Point(x1,y1);
    regf = new Point(x2,y2);
  }
  
  // set X variable to new values
  public void setX(double[] _XX){
    // Copies as many values as X has entries, so _XX must be at least that long.
    for(int i=0; i<X.length; i++) XX[i] = _XX[i];
     X = Lx.ItransformArray(XX);   
   }
   
   // set Y variables to new values
   public void setY(double[] _YY){
     for(int i=0; i<Y.length; i++) YY[i] = _YY[i];
     Y = Ly.ItransformArray(YY);
   }

	// update the regression statistics
   public void upDateStats(){
   	// The field is refitted, so getSdx and getSdy follow the new values too.
   	reg1 = new reg(XX,YY);
    // Refitting also replaces reg1, so getSdx and getSdy follow the new data as well.
    b = reg1.getSlope();
    A = reg1.getIntercept();
    r = reg1.getr();
   }
    
}
