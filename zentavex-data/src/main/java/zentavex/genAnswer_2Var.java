/*
 * Computes answer values for statistics questions from a data set. The three entry methods pull
 * one variable, one variable split by a grouping, or several named variables. They hand the arrays
 * to doOneVariable, doTwoVariables or doRepeatAnova, which choose the statistic by its name
 * string. Descriptive values come from a desc object, paired and regression values from a reg
 * object, and p-values from the Statistics distribution functions. Each dispatcher returns 0 for a
 * name or array count it does not handle, and format and sformat turn results into fixed-decimal
 * text.
 */
package zentavex;

import RVLS.desc;
import RVLS.repeatanova;
import RVLS.reg;

import VisualNumerics.math.Statistics;

 public class genAnswer_2Var {


    // given two variables and statistic, compute the statistic output

    public static double singleVariableStat(dataSet ds, String variable, String stat){

        // Looks the column up by name; the statistic is then computed on that whole column by
        // doOneVariable.
        double[] x=ds.getVar(variable);
        return doOneVariable(x, stat);
    }

    /**
     * Only a grouping with exactly two levels gives a value, level 1 as x1; otherwise 0.
     */
    public static double groupVariableStat(dataSet ds, String group, String variable, String stat){

        // Splits the measure by the grouping's levels, one array per level, so x.length is the
        // number of levels tested below.
        double[][] x=ds.getGroups(group, variable);
        if (x.length==2)
        return doTwoVariables(x[0], x[1], stat);
        else return 0;
    }

    /**
     * Names starting with "repeatAnova" go to the repeated-measures path; only two variables are
     * handled, any other count gives 0.
     */
    public static double multiVariableStat(dataSet ds, String[] variables, String stat){
        // x.length is the number of arrays returned for the names, and only a count of 2 reaches a
        // computation.
        double[][] x=ds.getVars(variables);
        if (x.length==2 && stat.startsWith("repeatAnova"))
          return doRepeatAnova(x, stat);
        else
            if (x.length==2)
              return doTwoVariables(x[0], x[1], stat);
            else return 0;
    }


    /**
     * An unrecognised stat name yields 0.
     */
    public static double doTwoVariables(double[] x1, double[] x2, String stat){

        // Stays 0 when no branch below matches the stat name.
        double answer=0;
        // One regression object of x1 on x2 serves every paired branch; its third argument is the
        // shorter of the two lengths, while the F and t branches use x1.length as n.
        reg reg1=new reg(x1,x2,Math.min(x1.length,x2.length));
        if (stat.equals("correlation"))
           answer=reg1.getr();
         else
           if (stat.equals("covariance"))
              answer = reg1.getSlope()  * Math.pow(reg1.getSdx(),2);
            else
             if (stat.equals("slope"))
               answer=reg1.getSlope();
              else
                if (stat.equals("intercept"))
                   answer=reg1.getIntercept();
                 else
                   if (stat.equals("SE1"))
                      answer=reg1.getSdx();
                   else
                     if (stat.equals("SE2"))
                        answer=reg1.getSdy();
                      else
                        if (stat.equals("SEestimate"))
                           answer=reg1.getSeEst();
                        else
                          if (stat.equals("SEslope"))
                            answer=reg1.getSeb();
                          else
                            if (stat.equals("SampleSeEst"))
                               answer=reg1.getSampleSeEst();
                            else
                               if (stat.equals("F_reg")) {
                                  double r=reg1.getr();
                                  // F = (n-2)r²/(1-r²): n=12, r=0.6 gives 10*0.36/0.64 = 5.625.
                                  answer=(x1.length - 2.0)* (r*r) /(1 - r*r);
                               }
                               else
                                 if (stat.equals("Rsquare_reg")){
                                    double r=reg1.getr();
                                         // r=0.6 gives 0.36.
                                         answer=r * r;
                                 }
                                 else
                                  if (stat.equals("Sign_reg")){
                                      double r=reg1.getr();
                                       // Start value kept only when r² is within 1e-7 of 1; with
                                       // r=0.6 and n=12 it is replaced by 5.625.
                                       double F=9999999;
                                       // Caps F when r² is near 1, which avoids dividing by zero;
                                       // the p-value is then near 0.
                                       if ((1-r*r)>0.0000001)
                                         F=(x1.length - 2.0)* (r*r) /(1 - r*r);
                                       // Upper tail of F with 1 and n-2 degrees of freedom.
                                       answer=1-Statistics.FCdf(F,1.0,x1.length - 2.0);
                                   }
                                   else
                                    if (stat.equals("T_test") && x1.length==x2.length){
                                       // Paired t: the mean difference over the standard error of
                                       // the differences, using var(x-y) = sx² + sy² - 2r·sx·sy.
                                       double sdX = reg1.getSdx();
                                       double sdy = reg1.getSdy();
                                       double r = reg1.getr();
                                       // The absolute difference makes this t never negative, so
                                       // it carries no direction.
                                       double nominator= Math.abs(reg1.getXmean() - reg1.getYmean());
                                       // Variance of the differences: sx=sy=2, r=0.5 gives 4+4-4 =
                                       // 4; with n=4, sqrt(4/4) = 1.
                                       double denominator= sdX*sdX + sdy*sdy -2*r*sdX*sdy;
                                       // Clamped because rounding can make the variance slightly
                                       // negative.
                                       denominator=Math.max(0, denominator);
                                       denominator=Math.sqrt(denominator / x1.length);
                                       // A zero spread returns a large sentinel instead of
                                       // dividing by zero.
                                       if (denominator<=0.0000001)
                                          answer=9999999;
                                       else
                                         answer=nominator/denominator;
                                    }
                                    else
                                    if ((stat.equals("T_test") && x1.length!=x2.length)
                                      || stat.equals("Ind_T_test")){
                                      // Each sample is paired with itself only to get its own mean
                                      // and sd; reg1 is not used for independent samples.
                                      reg g1=new reg(x1,x1), g2=new reg(x2,x2);
                                      double nominator= Math.abs(g1.getXmean() - g2.getXmean());
                                      double n1=x1.length;
                                      double n2=x2.length;
                                      // Pooled variance: n1=n2=5, s1=2, s2=4 gives (16+64)/8 = 10,
                                      // so the standard error is sqrt(2+2) = 2.
                                      double sp2= ((n1-1)*Math.pow(g1.getSdx(),2) +
                                           (n2 - 1)*Math.pow(g2.getSdx(),2))/(n1 + n2 - 2);
                                      // Continuing the pooled example, means 12 and 8 give t = 4/2
                                      // = 2.
                                      answer=nominator/Math.sqrt(sp2/n1 + sp2/n2);
                                     }
                                    else
                                      if (stat.equals("Sign_T_test") && x1.length==x2.length){
                                              double sdX = reg1.getSdx();
                                              double sdy = reg1.getSdy();
                                              double r = reg1.getr();
                                              // Signed here, unlike T_test, because the tail is
                                              // picked from the sign of t.
                                              double nominator= reg1.getXmean() - reg1.getYmean();
                                              double denominator= sdX*sdX + sdy*sdy -2*r*sdX*sdy;
                                              denominator=Math.max(0, denominator);
                                              denominator=Math.sqrt(denominator / x1.length);

                                           // t keeps this sentinel when the spread is near zero,
                                           // which gives a p-value near 0.
                                           double t=9999999;
                                           if (denominator>0.0000001)
                                             t=nominator/denominator;
                                              // Two-sided p-value with n-1 degrees of freedom.
                                              if (t>0) answer=2*(1 - Statistics.tCdf(t,x1.length-1));
                                              else
                                             answer=2*Statistics.tCdf(t,x1.length-1);
                                             }
                                      else
                                       if ((stat.equals("Sign_T_test") && x1.length!=x2.length)
                                          || stat.equals("Sign_Ind_T_test")){
                                          // Same pooled t as the Ind_T_test branch but signed, so
                                          // the tail follows the sign; t=0 gives 2*0.5 = 1.
                                          reg g1=new reg(x1,x1), g2=new reg(x2,x2);
                                          double nominator= g1.getXmean() - g2.getXmean();
                                          double n1=x1.length;
                                          double n2=x2.length;
                                          double sp2= ((n1-1)*Math.pow(g1.getSdx(),2) +
                                            (n2 - 1)*Math.pow(g2.getSdx(),2.0))/(n1 + n2 - 2);
                                          double t=nominator/Math.sqrt(sp2/n1 + sp2/n2);
                                          // Two-sided p-value with n1+n2-2 degrees of freedom.
                                          if (t>0) answer = 2 * (1 - Statistics.tCdf(t, n1 + n2 - 2));
                                          else
                                           answer = 2 * Statistics.tCdf(t, n1 + n2 - 2);
                                          }
         return answer;
    } // End of doTwoVariables

   /**
    * An unrecognised stat name yields 0.
    */
   public static double doOneVariable(double[] x, String stat){

     double answer=0;
     // Each branch below reads one field of this same desc object.
     desc d=new desc(x);
     // Names are matched exactly. The CI bounds are mean ± sd/√n times the t quantile with n-1
     // degrees of freedom: mean 10, sd 2, n=4 and the 0.975 quantile 3.182 give 95% bounds 6.818
     // and 13.182.
     if (stat.equals("mean"))
         answer=d.mean;
     else
         if (stat.equals("sd"))
           answer=d.sd;
         else
           if (stat.equals("median"))
             answer=d.p50;
           else
            if (stat.equals("sem"))
              answer=d.sem;
            else
               if (stat.equals("min"))
                 answer=d.min;
               else
                  if (stat.equals("max"))
                    answer = d.max;
               else
                   if (stat.equals("p25"))
                     answer = d.p25;
               else
               if (stat.equals("p75"))
                  answer = d.p75;
               else
               if (stat.equals("skew"))
                  answer = d.skew;
               else
               if (stat.equals("kurt"))
                  answer = d.kurt;
              else
                 if (stat.equals("CI90%Low"))
                  answer=d.mean - d.sd/Math.sqrt(x.length)*Statistics.inverseTCdf(0.95,x.length -1);
              else
                  if (stat.equals("CI95%Low"))
                  answer=d.mean - d.sd/Math.sqrt(x.length)*Statistics.inverseTCdf(0.975,x.length -1);
              else
                  if (stat.equals("CI99%Low"))
                  answer=d.mean - d.sd/Math.sqrt(x.length)*Statistics.inverseTCdf(0.995,x.length -1);
              else
                  if (stat.equals("CI90%Up"))
                  answer=d.mean + d.sd/Math.sqrt(x.length)*Statistics.inverseTCdf(0.95,x.length -1);
              else
                  if (stat.equals("CI95%Up"))
                  answer=d.mean + d.sd/Math.sqrt(x.length)*Statistics.inverseTCdf(0.975,x.length -1);
              else
                  if (stat.equals("CI99%Up"))
                  answer=d.mean + d.sd/Math.sqrt(x.length)*Statistics.inverseTCdf(0.995,x.length -1);

      return answer;

   }  // end of doOneVariable


   /**
    * Rounds to i decimals and pads with zeros; i=0 prints an integer. format(2.5,3) gives "2.500".
    */
   public static String format(double d, int i){
        String s=null;
        // Math.rint rounds halves to the even neighbour, so format(2.5,0) gives "2" and
        // format(3.5,0) gives "4".
        if (i==0) s=Integer.toString((int)Math.rint(d));
        else {
           // n is the scaling factor, 100 for i=2.
           int n=(int)Math.pow(10,i);
           // Rounds at i decimals: 1.2345 with i=2 becomes 123.45, rounds to 123, then 1.23.
           d=(double)Math.round(d*n)/n;
           s=Double.toString(d);
           n=s.length()-s.indexOf('.');
           // n counts the point plus digits after it, so padding stops at i digits.
           for (;n< i+1;n++) s+="0";
        }
        return s;
   }


   /**
    * Chooses the field by name suffix; an unmatched suffix gives 0.
    */
   public static double doRepeatAnova(double[][] x, String stat){
      // The mean squares, F ratios and p-values are read as fields, so setData must run before any
      // of them is returned.
      repeatanova rpa=new repeatanova();
      rpa.setData(x);
      // The end of the stat name picks the field, so "repeatAnovaFtrial" returns Ftrial; names
      // routed from multiVariableStat start with "repeatAnova".
      if (stat.endsWith("mssubject"))
        return rpa.mssubject;
      else
       if (stat.endsWith("mstrial"))
         return rpa.mstrial;
       else
         if (stat.endsWith("mse"))
            return rpa.mse;
         else
            if (stat.endsWith("Fsubject"))
            return rpa.Fsubject;
          else
            if (stat.endsWith("Ftrial"))
            return rpa.Ftrial;
         else
           if (stat.endsWith("ptrial"))
            return rpa.ptrial;
         else
           if (stat.endsWith("psubject"))
           return rpa.psubject;
      return 0;
   }


   /**
    * Like format with i decimals, but always prefixes a sign: sformat(-1.5,2) gives "-1.50",
    * sformat(0.25,1) gives "+0.3".
    */
   public static String sformat(double d, int i){
        String s=null;
        int n=(int)Math.pow(10,i);
        // Rounded as in format before the sign test, so a value that rounds to zero gets a plus
        // sign: sformat(-0.001,2) gives "+0.00".
        d=(double)Math.round(d*n)/n;
        // The magnitude is printed first so the sign can be added once below.
        if (d<-0.0000001) s=Double.toString(-d);
         else s=Double.toString(d);
        // As in format, n counts the point and its digits, padding 1.5 to "1.50" for i=2.
        n=s.length()-s.indexOf('.');
        for (;n< i+1;n++) s+="0";
         if (d<0)s="-"+s;
               else s="+"+s;
        return s;
   }

}
