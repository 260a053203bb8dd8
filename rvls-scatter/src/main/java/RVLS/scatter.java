package RVLS;

import java.awt.Canvas;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Point;
import java.beans.Beans;

/**
 * Canvas that plots points, with an optional regression line and optional red residual segments,
 * painted through an off-screen image.
 */
public class scatter extends Canvas{

   public static final int  RECT   = 0,
                            CIRCLE = 1;
   public int N, shape, ndecx, ndecy,
              px0, py0, pxf, pyf;
   public int[] X, Y;    // pixel values
   public boolean filled;
   public LT Lx, Ly;    // linear transforms
   public double[] XX, YY;           // if need to store data
   public double minX, maxX, minY, maxY;

   double x0, xf, y0, yf, xinc, yinc;
   double b, A, r;

   Graphics g;
   Color c = Color.blue,
         regColor = Color.black;
   boolean doreg, drawError = false;
   Point  reg0, regf;

   Font font;

   reg reg1;

   public void setData(double[] X, double[] Y){
     setData(X, Y, X.length);
   }

   /**
    * Reads X[0] and Y[0] before the loop, so n must be at least 1.
    */
   public void setData(double[] X, double[] Y, int n){
     minX = X[0];
     maxX = X[0];
     minY = Y[0];
     maxY = Y[0];

     for(int i = 1; i < n; i++){
       minX = Math.min(minX, X[i]);
       minY = Math.min(minY, Y[i]);
       maxX = Math.max(maxX, X[i]);
       maxY = Math.max(maxY, Y[i]);
     } 
     setData(X, Y, minX, maxX, minY, maxY, n);
   }


   public void setData(double[] X, double[] Y, double xL, double xH, double yL, double yH){
     setData(X, Y, xL, xH, yL, yH, X.length);
   }


    public void setData(double[] X, double[] Y, double xL, double xH, double yL, double yH, int n){

    double[] xlabels = new double[3],
             ylabels = new double[3];
    int nlabels, nxintervals, nyintervals,
        ndecx, ndecy;
    int[] bounds = new int[4];
    Dimension dm = this.getSize();

    // Pixel bounds in the order left, right, top, bottom; the 50 and 10 offsets match the
    // empty-plot frame drawn in paint.
    bounds[0] = 50;
    bounds[1] = dm.width - 20;
    bounds[2] = 10;
    bounds[3] = dm.height - 25;
    minX = xL;
    maxX = xH;
    minY = yL;
    maxY = yH;

    // get the x-axis intervals of the graph
    nlabels = 10;
    // Canvases narrower than 150 pixels get 5 labels instead of 10.
    if(dm.width < 150) nlabels = 5;
    xlabels = graphUtilities.intlabels( minX, maxX, nlabels);
    // Element 0 is used as the label step and elements 1 and 2 as the axis ends; ends 0 and 50
    // with step 10 give 5 intervals, with rint absorbing rounding error.
    nxintervals = (int) (Math.rint((xlabels[2] - xlabels[1])/xlabels[0]));


    // get the y-axis intervals of the graph
    nlabels = 10;
    if(dm.height < 150) nlabels = 5;
    ylabels = graphUtilities.intlabels( minY, maxY, nlabels);
    nyintervals = (int) (Math.rint((ylabels[2] - ylabels[1])/ylabels[0]));

    // A step of 0.5 gives 1 decimal and 0.05 gives 2; exactly 0.01 falls through to 3 because that
    // test is strict.
    if(xlabels[0] >= 1.0) 
      ndecx = 0;
    else
      if(xlabels[0] >= 0.10)
        ndecx = 1;
      else
        if(xlabels[0] > 0.01)
          ndecx = 2;
        else
          ndecx = 3;

    if(ylabels[0] >= 1.0) 
      ndecy = 0;
    else
      if(ylabels[0] >= 0.10)
        ndecy = 1;
      else
        if(ylabels[0] > 0.01)
          ndecy = 2;
        else
          ndecy = 3;

    // Initialize the plot with data set
    initialize(X, Y, xlabels[1], xlabels[2], ylabels[1], ylabels[2], 
      nxintervals,
      nyintervals, bounds, true, scatter.CIRCLE, this.c, ndecx, ndecy,
      n );

    this.repaint(); 
   
   }

 public int getN(){ return N; }

 public double getSdx(){ 
    if(reg1 != null)
           return reg1.getSdx();
    else      
           return 0.0;
 }

 public double getSdy(){ 
    if(reg1 != null)
            return reg1.getSdy();
    else      
            return 0.0;
 }

 public double getSeEst(){ 
   // Guarded on N rather than reg1, which relies on initialize having built reg1 whenever N is
   // above 1.
   if(N > 2)
    return reg1.getSeEst();
   else
    return 0.0;
 }

 public double getSampleSeEst(){ 
   if(N > 2)
    return reg1.getSampleSeEst(); 
   else
    return 0.0;
 }


 public void setColor(Color cc){
   c = cc;
 }

 public void setShape(int rc){
   shape = rc;
 }

 public void setFilled(boolean fillit){
   filled = fillit; 
 }

 public void setRegLine(boolean thelabel){
     doreg = thelabel;
     this.repaint();
  } 

 
 public void setRegLine(boolean thelabel, Color c){
     doreg = thelabel;
     regColor = c;
     this.repaint();
  } 


 public void setRegLineColor(Color c){
     regColor = c;
  } 

 public boolean getRegLine(){
     return doreg;
  } 
 public double getr(){
   return r;
 }
 public double getSlope(){
   return b;
 }
 public double getIntercept(){
   return A;
 }
 public double getSSE(){
   // Uses the fitted b and A; setSlope moves only the drawn line, so it does not change this
   // value.
   if(N > 1)
     return computeSSE(b,A);
   else
     return 0.0;
 }
 public void setDrawError(boolean drawit){
   drawError = drawit;
 }
 public boolean getDrawError(){
   return drawError;
 }
 double computeSSE(double slp, double intcpt){
    double fit, f = 0.0;
    for(int i = 0; i < N; i++){
        fit = slp*XX[i] + intcpt;
        f += Math.pow((YY[i] - fit), 2.0);
      }
    return f;
 }
 
 public double getXmean(){ 
    if(reg1 != null)
       return reg1.getXmean();
    else
       return 0.0;
 }

 public double getYmean(){ 
    if(reg1 != null)
        return reg1.getYmean();
    else
        return  0.0;
 }



 void initialize(double[] XX, double[] YY, double xL, double xH, double yL, 
                 double yH, int nxinc, int nyinc, int[] bounds, 
                 boolean fillpoint, int shape, Color c, 
                 int ndecx, int ndecy, int n){

   this.N = n;
   this.XX = new double[N];
   // The caller's arrays are kept, not copied, so setX and setY write through to them.
   this.XX = XX;
   this.YY = new double[N];
   this.YY = YY;

   // A single point gets a flat line through it and axes spanning one unit either side, cut to
   // whole numbers, overriding the passed ends; reg1 is dropped, so its getters give 0.
   if(N == 1){
     reg1 = null;
     this.b = 0;
     this.A = this.YY[0];
     this.r = 0;
     xL = (int) (this.XX[0] - 1.0);
     xH = (int) (this.XX[0] + 1.0);
     yL = (int) (this.YY[0] - 1.0);
     yH = (int) (this.YY[0] + 1.0);
     nxinc = 5;
     nyinc = 5;
   }
   else{
     // get the regression statistics
     // and slope for drawing regression line
     reg1 = new reg(XX, YY, N);
     this.b = reg1.getSlope();
     this.A = reg1.getIntercept();
     this.r = reg1.getr();
    }

   this.filled = fillpoint;

   x0 = xL;
   y0 = yL;
   xf = xH;
   yf = yH;

   this.ndecx = ndecx;
   this.ndecy = ndecy;


   // need to sort y so that the transform will
   // work correctly
    if(y0 < yf){
       double tmp = y0;
       y0 = yf;
       yf = tmp;
    }

   // yinc is positive because y0 is now the larger end.
   xinc = (xf - x0)/nxinc;
   yinc = (y0 - yf)/nyinc;

   this.shape = shape;

   X = new int[N];
   Y = new int[N];
   // get axis functions for each
   Lx  = new LT(x0, xf,  bounds[0], bounds[1]);
   Ly  = new LT(y0, yf,  bounds[2], bounds[3]);

   Y = Ly.ItransformArray(YY);
   X = Lx.ItransformArray(XX);

   this.c     = c;


   font = new Font("TimesRoman", Font.PLAIN, 10);

   //get the upper left and lower right corner
   // need to subtract 1/4 xinc from x0 and add 1/4 xinc
   // to xf in case fitted line extends beyond the
   // data points

   double xx0f = x0 - xinc/4.0;
   double xxff = xf + xinc/4.0;

   px0 = (int)Math.rint(Lx.transform(xx0f));
   pxf = (int)Math.rint(Lx.transform(xxff));

   // need to add 1/8th yinc to y0 and subtract 1/8th
   // from yf in case plot is tall and skinny

   py0 = (int)Math.rint(Ly.transform(y0 + yinc/8.0));
   pyf = (int)Math.rint(Ly.transform(yf - yinc/8.0));



   // x and y start and end values
   // of the regression line

	double yreg0 = b*xx0f + A,
               yregf = b*xxff + A;


   int regx0 = (int)Math.rint(Lx.transform(xx0f)),
       regxf = (int)Math.rint(Lx.transform(xxff)),
       regy0 = (int)Math.rint(Ly.transform(yreg0)),
       regyf = (int)Math.rint(Ly.transform(yregf));


   reg0 = new Point(regx0, regy0);
   regf = new Point(regxf, regyf);

 }

 
 public void drawPoints(Graphics g){
    g.setColor(c);
    for(int i = 0; i < N; i++){
     switch(shape){
        case RECT:
         if(filled)
            g.fillRect(X[i]-2, Y[i]-2, 4, 4);
         else
            g.drawRect(X[i]-2, Y[i]-2, 4, 4);
        break;

        case CIRCLE:
         if(filled)
           g.fillOval(X[i]-2, Y[i]-2, 4, 4);
         else
           g.drawOval(X[i]-2, Y[i]-2, 4, 4);
        break;
       }  // end of the switch
      }  // end of the for loop

 }
 
 
 
 public void paint(Graphics g){
  // intercept race conditions.  if n == 0 or
  // does not exist and draw a rectangle
  // to indicate the that there is no data.

  if(N == 0 || Beans.isDesignTime()){
    Dimension dm = this.getSize();
    g.drawRect(50, 10, dm.width - 51, dm.height - 11);
    g.drawRect(0, 0, dm.width - 1, dm.height - 1);
    return;
  }

  drawPoints(g);

  if(drawError)
    for(int i = 0; i < N; i++){
      double fit = b*XX[i] + A;
      int pixelY = (int) Ly.transform(fit);
      g.setColor(Color.red);
      g.drawLine(X[i], Y[i], X[i], pixelY); 
    }



  g.setColor(Color.black);

  // Draw the axes
            graphUtilities.plotAxes(g, px0, pxf, py0, pyf, x0, xf, 
            y0, yf, font, Lx, Ly, 
            xinc, yinc, ndecx, ndecy, false);
        
        if(doreg){
          g.setColor(regColor);
          // Clipping comes after the axes so their labels are not cut off; the clip lasts for the
          // rest of this paint.
          g.clipRect(px0, py0, pxf - px0, pyf - py0); 
          g.drawLine(reg0.x, reg0.y, regf.x, regf.y); 
        }

  }


 /**
  * Refits over the full array lengths; reg0 and regf keep their old pixels, so the drawn line does
  * not move.
  */
 public void upDateStats(){
    // update the regression stuff
    reg1 = new reg(XX, YY);
    b = reg1.getSlope();
    A = reg1.getIntercept();
    r = reg1.getr();
     
 }

 /**
  * Reuses the existing transform, so the axes do not rescale to the new values.
  */
 public void setY(double[] YData){
  for(int i = 0; i < Y.length; i++)
    this.YY[i] = YData[i];

  Y = Ly.ItransformArray(YY);
 }

 public void setX(double[] XData){
  for(int i = 0; i < X.length; i++)
    this.XX[i] = XData[i];

  X = Lx.ItransformArray(XX);
 }


 /**
  * Keeps the fitted intercept A and spans x0 to xf without the quarter-step padding used in
  * initialize.
  */
 public void setSlope(double m){
   // get the y values of the regression line
   // at the x min value and x max value
   double yreg0 = m*x0 + A,
          yregf = m*xf + A;

   int regx0 = (int)Math.rint(Lx.transform(x0)),
       regxf = (int)Math.rint(Lx.transform(xf)),
       regy0 = (int)Math.rint(Ly.transform(yreg0)),
       regyf = (int)Math.rint(Ly.transform(yregf));


   // create Point objects of the start and the
   // end of the regression line
   reg0 = new Point(regx0, regy0);
   regf = new Point(regxf, regyf);
}

 /**
  * Overridden so repaint does not clear the canvas first; the frame is built off-screen on the
  * background colour and copied in one step to avoid flicker.
  */
 public void update(Graphics g){
    Dimension dm = this.getSize();
    Image offScrImage = createImage(dm.width, dm.height);
    Graphics offScrgr = offScrImage.getGraphics();
    offScrgr.setColor(this.getBackground());
    offScrgr.fillRect(0,0,dm.width, dm.height);
    offScrgr.setColor(g.getColor());
    paint(offScrgr);
    offScrgr.dispose();
    g.drawImage(offScrImage, 0, 0, this);
 }

 public Point getUpperLeft(){
   return new Point(px0, py0); 
 }

 public Point getLowerRight(){
   return new Point(pxf, pyf); 
 }

}
