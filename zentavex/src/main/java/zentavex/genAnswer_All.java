/*
 * Computes one numeric statistic from the columns of a `dataSet`, chosen by a stat name string,
 * and also formats numbers as text. `singleVariableStat` sends one column to `doOneVariable`.
 * `groupVariableStat` sends the values split by group to `doOnewayAnovaTest`. `multiVariableStat`
 * routes by how many columns it gets and by the stat prefix. `doTwoVariables` handles pair
 * statistics and passes any name it does not know to the one-way ANOVA. A stat name that no method
 * matches yields 0, so a misspelled name returns 0 with no error.
 */
package zentavex;

import RVLS.anova;
import RVLS.desc;
import RVLS.repeatanova;
import RVLS.reg;

import VisualNumerics.math.Statistics;


public class genAnswer_All {

    public static double singleVariableStat(dataSet ds,String variable,String stat)
    {
      double[] x=ds.getVar(variable);
      return doOneVariable(x,stat);
    }

    public static double groupVariableStat(dataSet ds,
      String group,String variable,String stat)
    {
      double[][] x=ds.getGroups(group,variable);
      return doOnewayAnovaTest(x,stat);
    }

    public static double  multiVariableStat(dataSet ds,String[] variables,
      String stat)
    {
      double [][] x=ds.getVars(variables);

      // The "repeatAnova" prefix is tested first, so two or more columns with that prefix always
      // go to repeated-measures ANOVA. Three columns with "F_test" become three groups of a
      // one-way ANOVA. Fewer than two columns, or an empty array, return 0.
      if (x.length>=2 && stat.startsWith("repeatAnova")) return doRepeatAnova(x,stat);
      else if (x.length==2) return doTwoVariables(x[0],x[1],stat);
      else if (x.length>2) return doOnewayAnovaTest(x,stat);

      else return 0;
    }

    /**
     * Each row of `x` is one group. "Sign_level" is the upper tail of the F distribution at F with
     * `dfn` and `dfd` degrees of freedom, and "Rsquare" is SSB over SST. An unmatched name leaves
     * `answer` at 0.
     */
    public static double doOnewayAnovaTest(double[][] x,String stat)
    {
        double answer=0;
        anova anovaModel=new anova();
        anovaModel.setData(x);
        if (stat.equals("F_test"))
          answer=anovaModel.getF();
        else if (stat.equals("Sign_level"))
          answer=1-Statistics.FCdf(anovaModel.getF(),
            anovaModel.getDfn(),anovaModel.getDfd());
        else if (stat.equals("omega"))
          answer=anovaModel.getOmegaSquared();
        else if (stat.equals("MSE"))
          answer=anovaModel.getMse();
        else if (stat.equals("MSGroup"))
          answer=anovaModel.getMsb();
        else if (stat.equals("dfGroup"))
          answer=anovaModel.getDfn();
        else if (stat.equals("dfError"))
          answer=anovaModel.getDfd();
        else if (stat.equals("Rsquare"))
          answer=anovaModel.getSsb()/anovaModel.getSst();
        return answer;
    }


    public static double doTwoVariables(double[] x1, double[] x2,String stat)
    {
      double answer=0;
      // The model pairs values only up to the shorter array, so extra values in the longer one are
      // not used here.
      reg regModel=new reg(x1,x2,Math.min(x1.length,x2.length));
      if (stat.equals("correlation"))
        answer=regModel.getr();
      else if (stat.equals("covariance"))
        answer=regModel.getSlope()*Math.pow(regModel.getSdx(),2);
      else if (stat.equals("slope"))
        answer=regModel.getSlope();
      else if (stat.equals("intercept"))
        answer=regModel.getIntercept();
      else if (stat.equals("SE1"))
        answer=regModel.getSdx();
      else if (stat.equals("SE2"))
        answer=regModel.getSdy();
      else if (stat.equals("SEestimate"))
        answer=regModel.getSeEst();
      else if (stat.equals("SEslope"))
        answer=regModel.getSeb();
      else if (stat.equals("SampleSeEst"))
        answer=regModel.getSampleSeEst();
      else if (stat.equals("F_reg")){
	// F for the regression is (n-2)·r²/(1-r²), with n taken from `x1`. For example, n=12 and r=0.5
	// give 10·0.25/0.75 ≈ 3.33.
	double r=regModel.getr();
        answer=(x1.length-2)*(r*r)/(1-r*r);
	}
      else if (stat.equals("Rsquare_reg")){
	double r=regModel.getr();
        answer= r*r;
	}
      else if (stat.equals("Sign_reg")){
	double r=regModel.getr();
	// When 1-r² is at or below 1e-7, F stays at the 9999999 sentinel so the upper-tail p comes out
	// near 0 instead of dividing by nearly zero.
	double F=9999999;
	if ((1-r*r)>0.0000001)
          F= (x1.length-2)*(r*r)/(1-r*r);
        answer=1-Statistics.FCdf(F,1,
	  x1.length-2);
	}
      else if (stat.equals("T_test") && x1.length==x2.length)
      {
	// Paired t: var(x-y)=sx²+sy²-2r·sx·sy, clamped at 0 against rounding, then divided by n and
	// square-rooted to give the standard error of the mean difference. For example, sx=sy=2, r=0.5
	// and n=4 give 4+4-4=4, 4/4=1, sqrt=1, so t equals the mean difference.
	double sdX=regModel.getSdx();
	double sdy=regModel.getSdy();
	double r=regModel.getr();
	double nominator=(regModel.getXmean()-regModel.getYmean());
	double denominator=sdX*sdX+sdy*sdy-2*r*sdX*sdy;
	denominator=Math.max(0,denominator);
	denominator=Math.sqrt(denominator/x1.length);
	if (denominator<=0.0000001)
	  answer=9999999;
	else
	  answer=nominator/denominator;

      }
      else if ((stat.equals("T_test") && x1.length!=x2.length)
          ||stat.equals("Ind_T_test"))
      {
  	// Building each `reg` from one array twice gives that sample's own mean and sd. Pooled
  	// variance example: n1=n2=5 with sds 2 and 4 gives (4·4+4·16)/8=10, and sqrt(10/5+10/5)=2, so
  	// a mean difference of 3 yields t=1.5.
  	reg g1=new reg(x1,x1), g2=new reg(x2,x2);
  	double nominator=(g1.getXmean()-g2.getXmean());
  	double n1=x1.length;
  	double n2=x2.length;
  	double sp2=((n1-1)*Math.pow(g1.getSdx(),2)+
    	           (n2-1)*Math.pow(g2.getSdx(),2))/(n1+n2-2);
  	answer=nominator/Math.sqrt(sp2/n1+sp2/n2);
      }
      else if (stat.equals("Sign_T_test") && x1.length==x2.length)
      {
	double sdX=regModel.getSdx();
	double sdy=regModel.getSdy();
	double r=regModel.getr();
	// Using the absolute difference makes t non-negative, so the two-tailed p is 2·(1-tCdf) with
	// n-1 df. A zero difference falls to the else branch, giving 2·tCdf(0)=1.
	double nominator=Math.abs(regModel.getXmean()-regModel.getYmean());
	double denominator=sdX*sdX+sdy*sdy-2*r*sdX*sdy;
	denominator=Math.max(0,denominator);
	denominator=Math.sqrt(denominator/x1.length);
	double t=9999999;
	if (denominator>0.0000001)t=nominator/denominator;
	if (t>0)
	  answer=2*(1- Statistics.tCdf(t,x1.length-1));
        else
	  answer=2*Statistics.tCdf(t,x1.length-1);
      }
      else if ((stat.equals("Sign_T_test") && x1.length!=x2.length)
          ||stat.equals("Sign_Ind_T_test"))
      {
  	reg g1=new reg(x1,x1), g2=new reg(x2,x2);
  	// Same pooled t as the independent branch, but taken as an absolute value, with a two-tailed p
  	// on n1+n2-2 degrees of freedom.
  	double nominator=Math.abs(g1.getXmean()-g2.getXmean());
  	double n1=x1.length;
  	double n2=x2.length;
  	double sp2=((n1-1)*Math.pow(g1.getSdx(),2)+
    	           (n2-1)*Math.pow(g2.getSdx(),2))/(n1+n2-2);
  	double t=nominator/Math.sqrt(sp2/n1+sp2/n2);
	if (t>0)
	  answer=2*(1- Statistics.tCdf(t, n1+n2-2));
        else
	  answer=2*Statistics.tCdf(t,n1+n2-2);

      }
      else
      {
        // Any other name treats the two arrays as two groups of a one-way ANOVA, for example
        // "F_test" or "MSE".
        double[][] x=new double[2][];
	x[0]=x1;
	x[1]=x2;
	answer=doOnewayAnovaTest(x,stat);
      }
      return answer;
    }

    public static double doOneVariable(double[] x,String stat){
      double answer=0;
      // Confidence limits are mean ± sd/√n times the t quantile with n-1 df. The 0.95, 0.975 and
      // 0.995 quantiles give the 90%, 95% and 99% two-sided bounds. For example, n=9 and sd=3 give
      // a standard error of 1, so the 95% bounds are mean ± t(0.975, 8).
      desc d=new desc(x);
      if (stat.equals("mean"))
         answer=d.mean;
      else if (stat.equals("sd"))
         answer=d.sd;
      else if (stat.equals("median"))
         answer=d.p50;
      else if (stat.equals("sem"))
         answer=d.sem;
      else if (stat.equals("min"))
         answer=d.min;
      else if (stat.equals("max"))
         answer=d.max;
      else if (stat.equals("p25"))
         answer=d.p25;
      else if (stat.equals("p75"))
         answer=d.p75;
      else if (stat.equals("skew"))
         answer=d.skew;
      else if (stat.equals("kurt"))
         answer=d.kurt;
      else if (stat.equals("CI90%Low"))
         answer=d.mean - d.sd/Math.sqrt(x.length)*Statistics.inverseTCdf(0.95,x.length-1);
      else if (stat.equals("CI95%Low"))
         answer=d.mean - d.sd/Math.sqrt(x.length)*Statistics.inverseTCdf(0.975,x.length-1);
      else if (stat.equals("CI99%Low"))
         answer=d.mean - d.sd/Math.sqrt(x.length)*Statistics.inverseTCdf(0.995,x.length-1);
      else if (stat.equals("CI90%Up"))
         answer=d.mean + d.sd/Math.sqrt(x.length)*Statistics.inverseTCdf(0.95,x.length-1);
      else if (stat.equals("CI95%Up"))
         answer=d.mean + d.sd/Math.sqrt(x.length)*Statistics.inverseTCdf(0.975,x.length-1);
      else if (stat.equals("CI99%Up"))
         answer=d.mean + d.sd/Math.sqrt(x.length)*Statistics.inverseTCdf(0.995,x.length-1);
      return answer;
    }

  /**
   * With 0 decimals the value is rounded by `rint`, which sends halves to the even integer.
   * Otherwise it is rounded to `decimals` places and padded with zeros. For example, 2.5 with 2
   * decimals becomes "2.5", where `n`=2, so one "0" is added to give "2.50".
   */
  public static String format(double d,int decimals)
  {
    String s=null;
    if (decimals==0)
      s=Integer.toString((int) Math.rint(d));
    else
    {
      int scale=(int) Math.pow(10,decimals);
      d=((double) Math.round(d*scale))/scale;
      s=Double.toString(d);
      int decloc=s.indexOf('.');
      int n=s.length()-decloc;
      for (scale=n;scale<decimals+1;scale++)
         s+="0";
    }
    return s;
  }

  /**
   * Always prefixes a sign: the magnitude is written first, then "-" or "+" is prepended. For
   * example, -1.234 with 2 decimals rounds to -1.23 and gives "-1.23", while 0.5 with 1 decimal
   * gives "+0.5".
   */
  public static String sformat(double d,int decimals)
  {
    String s=null;
    int n, scale;
    scale=(int) Math.pow(10,decimals);
    d=((double) Math.round(d*scale))/scale;
    if (d<-0.0000001)
       s=Double.toString(-d);
    else
       s=Double.toString(d);
    int decloc=s.indexOf('.');
    n=s.length()-decloc;
    for (scale=n;scale<decimals+1;scale++)
         s+="0";
    if (d<0)
      s="-"+s;
    else
      s="+"+s;
    return s;
  }

  /**
   * Matches on the suffix only, so a prefix such as "repeatAnova" is ignored. None of the suffixes
   * ends another one, so the order of the tests does not change the result. No match returns 0.
   */
  public static double doRepeatAnova(double[][] x,String stat){
    repeatanova rpa=new repeatanova();
    rpa.setData(x);
    if (stat.endsWith("mssubject")) return rpa.mssubject;
    if (stat.endsWith("mstrial")) return rpa.mstrial;
    if (stat.endsWith("mse")) return rpa.mse;
    if (stat.endsWith("Fsubject")) return rpa.Fsubject;
    if (stat.endsWith("Ftrial")) return rpa.Ftrial;
    if (stat.endsWith("ptrial")) return rpa.ptrial;
    if (stat.endsWith("psubject")) return rpa.psubject;
    return 0;
  }

  /**
   * Values come back indexed by the two grouping variables. The suffixes "1", "2" and "12" pick
   * the matching `ms`, `F` or `p` field. Suffixes like "F12" are not caught by "F1" or "F2"
   * because the match is on the string's end. No match returns 0.
   */
  public static double doTwowayAnovaTest(dataSet ds,String[] group,
    String variable,String stat){
      double[][][] X=ds.getDoubleGroups(group,variable);
      twoWayEquANOVA twoWayModel=new twoWayEquANOVA();
      twoWayModel.setData(X);

      if (stat.endsWith("ms1")) return twoWayModel.ms1;
      if (stat.endsWith("ms2")) return twoWayModel.ms2;
      if (stat.endsWith("ms12")) return twoWayModel.ms12;
      if (stat.endsWith("F1")) return twoWayModel.F1;
      if (stat.endsWith("F2")) return twoWayModel.F2;
      if (stat.endsWith("F12")) return twoWayModel.F12;
      if (stat.endsWith("p1")) return twoWayModel.p1;
      if (stat.endsWith("p2")) return twoWayModel.p2;
      if (stat.endsWith("p12")) return twoWayModel.p12;
      return 0;
  }
}
