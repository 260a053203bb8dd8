package RVLS;

import java.awt.FontMetrics;
import java.awt.Graphics;

public class Yaxis {
public Yaxis() {
	super();
}

/**
 * After the swap topY is the larger pixel value; interval[0] maps to it, so the first value is at
 * the bottom.
 */
public static void drawYaxis(int topY, int bottomY, int axis,
					  double interval[], int decimalPoints,
					  Graphics g) 
{
  FontMetrics fm = g.getFontMetrics(g.getFont());
  if(topY<bottomY){
      int temp=topY;
      topY=bottomY;
      bottomY=temp;
      }
  int height = fm.getAscent();
  LT lt = new LT(interval[0],interval[interval.length-1],topY,bottomY);
  int list[] = lt.ItransformArray(interval);
  int hgt = height/2;
  g.drawLine(axis,list[0],axis,list[list.length-1]);
  String label="";
  for(int i=0;i<list.length;i++){
		// The label shifted down by 1e-7 before rounding.
		String newLabel=graphUtilities.format(interval[i]-1e-7,decimalPoints);
		g.drawLine(axis-5,list[i],axis,list[i]);
		if(!newLabel.equals(label)) 
		   g.drawString(newLabel,axis-7-fm.stringWidth(newLabel)-2,list[i]+hgt);
		   label=newLabel;
			} // end for i      


}

/**
 * Step is 10^k divided by 10, 5, 2 or 1, k = floor(log10 d); 0.4342945 is 1/ln 10.
 */
public static synchronized double intervals(double d, int ticks)
{			  
    double num[] = new double[4];
    int total,n[] = new int[4];
    double x = d,xLog= Math.log(x)*0.4342945; //log(x)/log(10)
    int k;      //k is the exponent of the largest power of 10 not above x
    k = (int)Math.floor(xLog);
    double large = Math.pow(10,(k)) ;
    num[3]=large;num[2]=large/2;num[1]=large/5;num[0]=large/10;
    for(int i=0;i<4;i++) n[i]=(int)(Math.floor(x/num[i])+1);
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

/**
 * Returns step, min rounded down and max rounded up to it, e.g. 2.3..9.3 gives 1, 2, 10.
 */
public static synchronized double[] intlabels(double min, double max, int ticks)
{	double d[]=new double[3];
	double imin = 0, imax = 0;
    d[0]=intervals(max-min, ticks);
    d[1]=Math.floor((min-imin)/d[0])*d[0];//or some interval smaller than the minimum ticks
    d[2]=Math.ceil((max+imax)/d[0])*d[0]; //or some interval larger than the maximum ticks
	return d;


}

public static double[] ticks(double d1min,double d1max, int top, int bottom,  Graphics g)
{
		double label[] = new double[3];
		FontMetrics fm = g.getFontMetrics(g.getFont());
		// Desired tick count allows one label per ascent plus 12 pixels, at most 10.
		int ticks=Math.min(10,(top-bottom)/(fm.getAscent()+12));
		label=intlabels(d1min,d1max,ticks);
		double min=label[1],max=label[2];
		// rint absorbs floating error, e.g. 2..10 step 1 gives 9 labels.
		int n=(int)Math.rint((label[2]-label[1])/label[0])+1;
        double list[]=new double[n];
        for(int i=0;i<n;i++)
            {list[i]=min; min+=label[0]; }
        return list;        
}
}
