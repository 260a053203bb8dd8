package RVLS;

import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;

public class graphUtilities {
// formats value with the given number of decimal places
public static String format( double value, int  decimalPoints)
{
    String sign;
    String label;
    long l;

    // Sign is kept apart; the magnitude is scaled to a long, then the point inserted.
    if (value < 0) {
      sign = "-";
      value = -value;
    } else {
      sign = "";
    }
    if (decimalPoints == 0) {
  	l = (long)Math.rint(value);
        label = String.valueOf(l);
    } else {
    // Example format(-3.14159,2): 314 becomes "3.14", then "-3.14"; rint rounds halves to even.
    double ans=value*Math.pow(10,decimalPoints);
  	l = (long)Math.rint(ans);
        if (l == 0) {
            label = "0.";
            for(int i = 0; i < decimalPoints; i++) {
              label = label + "0";
            }
        } else {
            String s = String.valueOf(l);
            int len = s.length();
            // Too few digits get leading zeros, e.g. format(0.05,3) gives ".050", then "0.050".
            if (len < decimalPoints) {
                label = ".";
                for(int i = 0; i < decimalPoints-len; i++){
                  label = label + "0";
                }
                label = label + s;
            } else {
                String s1 = s.substring(0, len-decimalPoints);
                String s2 = s.substring(len-decimalPoints);
                label = s1 + "." + s2;
            }
        }
    }
    if (label.indexOf(".") == 0) {
        label = "0" + label;
    }
    // Only a bare "0" stays unsigned, so -0.3 at 0 decimals prints "0".
    if (!label.equals("0")) {
        label = sign + label;
    }
    return label;
}

/**
 * Same step choice as Yaxis.intervals.
 */
public static synchronized double intervals(double d, int ticks) {

			  
    double num[] = new double[4];
    int total,n[] = new int[4];
    double x = d,xLog= Math.log(x)*0.4342945; //log(x)/log(10)
    int k;      //k is the exponent of the largest power of 10 not above x
    k = (int)Math.floor(xLog);
    double large = Math.pow(10,(k)) ;
    num[3]=large;num[2]=large/2;num[1]=large/5;num[0]=large/10;
    for(int i=0;i<4;i++)n[i]=(int)(Math.floor(x/num[i])+1);
    // choose an interval closest to ticks which is the most possible interval
    // the possible interval is an integer between 3 and 25 inclusive   	
    	
    int ind=0,temp=Math.abs(ticks-n[0]);
    for(int i=1;i<4;i++)
		if (n[i]<=25 & n[i]>2){
			total=Math.abs(ticks-n[i]);
		    if(total<temp){ ind=i;temp=total;}
            }            
		return 	num[ind];

}

public static synchronized double[] intlabels( double min, double max, int ticks) {
	 double d[]=new double[3];
	 double imin = 0, imax = 0;
     d[0]=intervals(max-min, ticks);
     d[1]=Math.floor((min-imin)/d[0])*d[0];//or some interval smaller than the minimum ticks
     d[2]=Math.ceil((max+imax)/d[0])*d[0]; //or some interval larger than the maximum ticks
	 return d;
}
public static void plotAxes(Graphics g,
				 int plotX1, int plotX2, int plotY1, int plotY2,
				 double xAxis1, double xAxis2,
				 double yAxis1, double yAxis2,Font font,
				 LT Lx, LT Ly, double increment_X, double increment_Y,
				 int decimalPoints_x,int decimalPoints_y,boolean boxed) {

	// Values and pixel ends are swapped together so each pair stays matched.
	if (yAxis1 >= yAxis2) { // make sure that yax1 is the lower value
	    double t = yAxis1;
	    yAxis1 = yAxis2;
	    yAxis2 = t;
	    int itmp = plotY1;
	    plotY1 = plotY2;
	    plotY2 = itmp;
	}
	FontMetrics fontMetrics;  
	g.setFont(font);
    fontMetrics = g.getFontMetrics(font);
    int height = fontMetrics.getAscent();
    // plot xaxis 
    int hgt;
    g.drawLine(plotX1, plotY1, plotX2, plotY1);
    // plot y axis
    if(!boxed) g.drawLine(plotX1, plotY2, plotX1, plotY1);
    int lmin=plotY1+3,lmax=plotX1-3;
    String newLabel;
    int tail,head=0;
	/* Plot X ticks */
    for(double x=xAxis1;x<=xAxis2;x+=(increment_X)){
			int ix = (int)Math.rint(Lx.transform(x));
		    g.drawLine(ix, plotY1,ix, lmin);
		    newLabel=graphUtilities.format(x,decimalPoints_x);
		    hgt = fontMetrics.stringWidth(newLabel)/2;
		    tail=ix-hgt-2;
		    // A label is skipped if it would overlap the last one drawn; head is that label's
		    // right edge.
		    if(tail>head){
                g.drawString(newLabel, ix-hgt,lmin+height+2);
		        head=ix+hgt;
		       }
			}
    if(!boxed){
  		 /* Plot Y ticks */
        for(double y=yAxis1;y<=yAxis2;y+=increment_Y){
			int iy = (int)Math.rint(Ly.transform(y));
		    g.drawLine(plotX1, iy,lmax, iy);
		    String s=graphUtilities.format(y,decimalPoints_y);
		    hgt = height/2;
		    g.drawString(s, lmax-fontMetrics.stringWidth(s)-2, iy+hgt);

			}
		    // Top and right lines close the plot into a box.
		    g.drawLine(plotX1, plotY2, plotX2, plotY2); // crossbar
		    g.drawLine(plotX2, plotY2, plotX2, plotY1); // crossbar2   	
    }

    }
}
