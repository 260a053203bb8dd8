/*
 * Computes the numeric answer to a statistics question from the variables of a dataSet, choosing
 * the statistic by a string key. The entry methods fetch one variable, two groups or several
 * variables and dispatch to doOneVariable, doTwoVariables or doRepeatAnova. Those read results
 * from the RVLS descriptive, regression and repeated-measures helpers. An unrecognised key or an
 * unsupported number of columns yields 0. format and sformat turn a value into fixed-decimal text.
 */
package fennolio;

import RVLS.desc;
import RVLS.repeatanova;
import RVLS.reg;

import VisualNumerics.math.Statistics;

/**
 * <P>generate answer and feedback of a question
 */

public class genAnswer_2Var {

	//one-predictor-one-criterion
	public static double singleVariableStat(dataSet ds, String variable, String stat){
       
      double[] x=ds.getVar(variable);
      return doOneVariable(x, stat );
   }
 //one-predictor-one-criterion (2-group t-test)
   public static double groupVariableStat(dataSet ds,  String group, String variable, String stat ){
       
      double[][] x=ds.getGroups(group, variable);
         // Only exactly two groups are handled; any other count returns 0.0.
         if (x.length==2)  return (doTwoVariables(x[0], x[1],  stat));
         else return 0.0;
   }

 //two-predictor (or multiple predictors)
   public static double multiVariableStat(dataSet ds, String[] variables, String stat ) {
       
      double[][] x=ds.getVars(variables);
         // Keys starting with repeatAnova take all the variables; every other key needs exactly
         // two.
         if (x.length>=2 && stat.startsWith("repeatAnova")) return (doRepeatAnova(x,stat));
         else if (x.length==2) return (doTwoVariables(x[0], x[1],  stat));
         else return 0.0;
    }
   
    public static double doTwoVariables(double []x1, double []x2, String stat ) {
       
         double answer=0;
         // The third argument is the shorter of the two lengths.
         reg reg1= new reg(x1,x2,Math.min(x1.length,x2.length));
         
         if (stat.equals("correlation")) answer=reg1.getr();
         else if (stat.equals("covariance")) answer=reg1.getSlope()*Math.pow(reg1.getSdx(),2);
         else if (stat.equals("slope")) answer=reg1.getSlope();
         else if (stat.equals("intercept")) answer=reg1.getIntercept();
         else if (stat.equals("SE1")) answer=reg1.getSdx();
         else if (stat.equals("SE2")) answer=reg1.getSdy();
         else if (stat.equals("SEestimate")) answer=reg1.getSeEst();
         else if (stat.equals("SEslope")) answer=reg1.getSeb();
         else if (stat.equals("SampleSeEst")) answer=reg1.getSampleSeEst();

         else if (stat.equals("F_reg")) {
            double r= reg1.getr(); 
            // F for one predictor from r: with n 12 and r 0.6 this is 10*0.36/0.64 = 5.625.
            answer=(x1.length-2.0)*(r*r)/(1-r*r);
         }
         else if (stat.equals("Rsquare_reg")) {
            double r= reg1.getr(); 
            answer=r*r;
         }
         
         else if (stat.equals("Sign_reg")) {
            double r= reg1.getr(); 
            double F=9999999;
            // When r^2 is within 1e-7 of 1 the division is skipped and F stays at the large
            // sentinel, so the p-value comes out near 0.
            if ((1-r*r) >0.0000001) F=(x1.length-2.0)*(r*r)/(1-r*r);
            answer=1-Statistics.FCdf(F,1,x1.length-2.0);
         }
         
         else if (stat.equals("T_test") && x1.length == x2.length) {
            double sdX=reg1.getSdx();
            double sdy=reg1.getSdy();
            double r=reg1.getr();
            double nominator=Math.abs(reg1.getXmean()-reg1.getYmean());
            // Variance of the differences from the two sds and r; the max with 0 removes a small
            // negative from rounding before the square root.
            double denominator=sdX*sdX + sdy*sdy - 2*r*sdX*sdy;
            denominator = Math.max( 0.0, denominator );
            denominator =Math.sqrt(denominator/x1.length);
            // A zero spread of differences gives the sentinel 9999999 instead of a division by
            // zero.
            if (denominator<=0.0000001) answer=9999999;
            else answer=nominator/denominator;
         }

         else if (stat.equals("T_test") && x1.length != x2.length ||
                    stat.equals("Ind_T_test") ) {
            reg g1=new reg(x1,x1), g2=new reg(x2,x2);
            double nominator=Math.abs(g1.getXmean()-g2.getXmean());
            double n1= x1.length;
            double n2= x2.length;
            // The pooled variance weights each sample variance by n-1, e.g. n1 5 and n2 7 give
            // weights 4 and 6 over 10.
            double sp2=((n1-1) * Math.pow(g1.getSdx(),2)+(n2-1)* Math.pow(g2.getSdx(),2))/(n1+n2-2);
            answer=nominator/Math.sqrt(sp2/n1+sp2/n2);
         }
         else if (stat.equals("Sign_T_test") && x1.length == x2.length) {
            double sdX=reg1.getSdx();
            double sdy=reg1.getSdy();
            double r=reg1.getr();
            double nominator=reg1.getXmean()-reg1.getYmean();
            double denominator=sdX*sdX + sdy*sdy - 2*r*sdX*sdy;
            denominator = Math.max( 0.0, denominator );
            denominator =Math.sqrt(denominator/x1.length);
            // t keeps its sign, and the two-tailed p doubles the tail beyond t, e.g. t 2.1 gives
            // 2*(1-tCdf(2.1, n-1)).
            double t=9999999;
            if (denominator>0.0000001) t=nominator/denominator;
            // two-tailed p-value
            if (t>0) answer=2*(1-Statistics.tCdf(t,x1.length-1));
            else answer=2*Statistics.tCdf(t,x1.length-1);
         }

         else if (stat.equals("Sign_T_test") && x1.length != x2.length ||
                    stat.equals("Sign_Ind_T_test") ) {
            reg g1=new reg(x1,x1), g2=new reg(x2,x2);
            double nominator=g1.getXmean()-g2.getXmean();
            double n1= x1.length; 
            double n2= x2.length; 
            double sp2=((n1-1) * Math.pow(g1.getSdx(),2)+(n2-1)* Math.pow(g2.getSdx(),2))/(n1+n2-2);
            // Same pooled t as above but signed, with n1+n2-2 degrees of freedom for the p-value.
            double t=nominator/Math.sqrt(sp2/n1+sp2/n2);
            
            // two-tailed p-value
            if (t>0) answer=2*(1-Statistics.tCdf(t,n1+n2-2));
            else answer=2*Statistics.tCdf(t,n1+n2-2);
         }         
         return answer;
     }
   
   public static double doOneVariable( double []x, String stat ) {
         double answer=0;
         // The confidence limits below are mean ± sd/sqrt(n) times the t quantile with n-1 df at
         // 0.95, 0.975 or 0.995, giving two-sided 90, 95 and 99% intervals.
         desc d=new desc(x);
         
         // Reads fields that desc has already computed; p50 serves as the median.
         if (stat.equals("mean")) answer=d.mean;
         else if (stat.equals("sd")) answer=d.sd;
         else if (stat.equals("median")) answer=d.p50;
         else if (stat.equals("sem")) answer=d.sem;
         else if (stat.equals("min")) answer=d.min;
         else if (stat.equals("max")) answer=d.max;
         else if (stat.equals("p25")) answer=d.p25;
         else if (stat.equals("p75")) answer=d.p75;
         else if (stat.equals("skew")) answer=d.skew;
         else if (stat.equals("kurt")) answer=d.kurt;
      
         else if (stat.equals("CI90%Low")) answer=d.mean - (d.sd/Math.sqrt(x.length))*Statistics.inverseTCdf( 0.95, x.length-1.0);
         else if (stat.equals("CI95%Low")) answer=d.mean - (d.sd/Math.sqrt(x.length))*Statistics.inverseTCdf( 0.975, x.length-1.0);
         else if (stat.equals("CI99%Low"))  answer=d.mean - (d.sd/Math.sqrt(x.length))*Statistics.inverseTCdf( 0.995, x.length-1.0);
         
         else if (stat.equals("CI90%Up")) answer=d.mean + (d.sd/Math.sqrt(x.length))*Statistics.inverseTCdf( 0.95, x.length-1.0);
         else if (stat.equals("CI95%Up")) answer=d.mean + (d.sd/Math.sqrt(x.length))*Statistics.inverseTCdf( 0.975,x.length-1.0);
         else if (stat.equals("CI99%Up"))  answer=d.mean + (d.sd/Math.sqrt(x.length))*Statistics.inverseTCdf( 0.995,x.length-1.0);
         
         
         return answer;
     }   
   
   public static String format(double d, int i){
      String s=null;
      // Zero decimals rounds to the nearest integer, with ties to even, and prints no point.
      if (i==0) {
         s = Integer.toString((int) Math.rint(d));
      } 
      else {
         int n=(int)Math.pow(10,i);
         d = (double)Math.round(d*n)/n;
         s=Double.toString(d);
         // Pads trailing zeros to i decimals: 2.5 with i 2 has 2 characters from the point on, so
         // one zero is added, giving 2.50.
         for (int t=(s.length()-s.indexOf('.'));t<i+1;t++) s = s.concat("0");
      }
      return s;
   }
   

	
	  public static double doRepeatAnova(double[][] x, String stat) {
	      
	       repeatanova rpa= new  repeatanova();  // repeated-measures ANOVA
	       rpa.setData(x);
	       
	       // Keys are matched by suffix, so the repeatAnova prefix does not interfere; an
	       // unmatched key gives 0.
	       if (stat.endsWith("mssubject")) return rpa.mssubject;
	       else if (stat.endsWith("mstrial")) return rpa.mstrial;
	       else if (stat.endsWith("mse")) return rpa.mse;
	       
	       else if (stat.endsWith("Fsubject")) return rpa.Fsubject;
	       else if (stat.endsWith("Ftrial")) return rpa.Ftrial;
	       
	       else if (stat.endsWith("ptrial")) return rpa.ptrial;
	       else if (stat.endsWith("psubject") ) return rpa.psubject;
	       else return 0;
	       
	    }
	  

	  /**
	   * Like format, but always adds a sign: -1.5 at 2 places becomes 1.50 and then -1.50, while
	   * zero and positive values get +.
	   */
	  public static String sformat(double d, int i){
	      
	      String s;
	      int n=(int)Math.pow(10,i);
	      d = (double)Math.round(d*n)/n;
	      // The magnitude is formatted, so the padding counts digits after the point without the
	      // minus sign.
	      if (d<-0.0000001) s=Double.toString(-d);
	      else s=Double.toString( d);

	         for (int t=(s.length()-s.indexOf('.'));t<i+1;t++) s = s.concat("0");

	      if (d<0) s = "-".concat(s);
	      else s = "+".concat(s);

	      return s;
	   }	
	
}
