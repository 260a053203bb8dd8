import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;

// Some static graphics utilities

public class graphUtilities{
	
	// format a double number X to nd decimal places
 public static String format(double X, int nd){
    String Rstr;
    int RR;

    String sign;
    if(X<0) sign = "-";
    else sign = "";

    // With nd 0 the value is only rounded, and no decimal point is added.
    if(nd == 0){
      RR = (int) Math.rint(Math.abs(X));
      Rstr = String.valueOf(RR);
    }
    
    else{
      double xx = Math.pow(10,nd);
      // The magnitude is scaled to an integer. Example: X=-3.14159 with nd=2 gives 314, then
      // "3.14", then "-3.14".
      RR = (int) Math.rint(xx*Math.abs(X)); 
      if(RR ==0){
        Rstr = "0.";
        for(int i=0; i<nd; i++) Rstr += "0";	
      }else{
        Rstr = String.valueOf(RR);
        int L = Rstr.length(); 
        // Example: 0.05 with nd=2 gives RR=5 and L=1, producing ".05", which becomes "0.05" below.
        if(L<nd){
          // pad with leading zeros after the point
          Rstr = ".";
          for(int i=0; i<nd-L; i++) Rstr += "0";
          Rstr += RR;
        }else{
          String sa = Rstr.substring(0,L-nd); 
          String sb = Rstr.substring(L-nd);
          Rstr = sa + "." + sb;
        }
      }
    }
    // This covers both the padded case and L equal to nd, where sa is empty.
    if(Rstr.indexOf(".")==0) Rstr = "0" + Rstr;

    Rstr = sign + Rstr;
    return Rstr;
  }

  // for determining intervals on an axes given a range
  public static synchronized double intervals(double diff, int NumCats){
  double[] T = new double[4];
  int[] A = new int[4];
  // 0.4342945 converts ln to log10, so t3 is the largest power of ten not above diff. Example:
  // diff 37 gives candidates 1, 2, 5 and 10, with 38, 19, 8 and 4 ticks.
  double t3 = Math.pow(10,Math.floor(Math.log(diff)*0.4342945));
  T[3] = t3;
  T[2] = t3/2.0;
  T[1] = t3/5.0;
  T[0] = t3/10.0;
  for(int i=0; i<4; i++){
    A[i] = (int) (Math.floor(diff/T[i]) + 1.0);
  }
  int D1 = Math.abs(NumCats - A[0]);
  int IN = 0;
  for(int i=1; i<4; i++){
    // T[0] is the default. The others count only with 3 to 25 ticks.
    if(A[i] > 25 ||A[i] <=2)continue;
    int X = Math.abs(NumCats-A[i]);
    if(X < D1){
      D1 = X;
      IN = i;
    }
  }
  return(T[IN]);

  }

  // for determining intervals and labels on an axes given a range
  public static synchronized double[] intlabels(double y1, double y2, int n){
  			double[] R = new double[3];
			double diff = y2-y1;
			double x = graphUtilities.intervals(diff,n);
			double adj=0;
			R[0] = x;
			// Widens the range to whole intervals. Example: 3..37 with n=5 gives interval 10,
			// range 0..40.
			R[1] = Math.floor((y1-adj)/x)*x;
			R[2] = Math.ceil((y2+adj)/x)*x;
	    return R;
  }
  
  // plot the axes for anim and scatterplot
	public static void	plotAxes(Graphics g, int px0, int pxf, int py0, int pyf, double x0, double xf, 
  										double y0,double yf,Font font,LT xt,LT yt,double tickStep,
  										double tickStepy, int _XaxisDec, int _YaxisDec, boolean xonly){  
  // if inverted (yf is bigger than y0) reverse
    if(yf > y0) {
    	// Value ends and pixel ends swap together so they stay paired. The swap is local to this
    	// call.
    	double temp = y0; y0 = yf; yf = temp;
    	int t2 = py0;
    	py0 = pyf;
    	pyf = t2;
    }
    int  XaxisDec=_XaxisDec,YaxisDec=_YaxisDec;
    g.setFont(font);
    FontMetrics met = g.getFontMetrics(font);
    int h = met.getAscent(); 
    // plot the horizontal axes and ticks
    g.drawLine(px0,pyf,pxf,pyf);
    // plot the vertical axes and ticks
    // see if we need labels on y too
    if(!xonly) g.drawLine(px0,py0,px0,pyf);
    int tickDest = pyf + 3;
    int tickDesty = px0-3;
    // to print the axes labels
    int xLabel = tickDest + h +2;
    String num;
    // tickStep must be positive or the loop never ends. The same holds for tickStepy below.
    for(double i=x0; i<=xf; i+=tickStep){
      int x = (int)Math.rint(xt.transform(i));
      g.drawLine(x, pyf, x, tickDest);
      num = graphUtilities.format(i,XaxisDec);
      int adj = met.stringWidth(num)/2;
      g.drawString(num,x-adj,xLabel);
    }
    if(!xonly){
    // draw the labels and do the Y axis
      String num2;
      for(double i=yf; i<=y0; i+=tickStepy){
        int y = (int)Math.rint(yt.transform(i));
        g.drawLine(px0,y,tickDesty,y);
        num2 = graphUtilities.format(i,YaxisDec);
        int adj = h/2;
        // Labels are right-aligned 2 pixels left of the tick and centred on it by half the ascent.
        g.drawString(num2,tickDesty-met.stringWidth(num2)-2,y+adj);
      }
      // plot top and side 
      g.drawLine(px0,py0,pxf,py0);
      g.drawLine(pxf,py0,pxf,pyf);	
	    }

	}
  
  
  
}
