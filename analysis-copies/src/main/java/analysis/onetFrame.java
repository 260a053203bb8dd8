/*
 * Computes a confidence interval on one sample's mean and a two-tailed t test against the null
 * value typed in the inherited field, writing results to inherited labels; an unparsable null
 * value raises an alert and keeps the previous nh, 0 at first.
 */
package analysis;

import RVLS.desc;
import RVLS.graphUtilities;
import RVLS.message;

import VisualNumerics.math.Statistics;

public class onetFrame extends confFrame{
  desc d;
  int N,df;
  
  public onetFrame(double [] X,String dv) {
    d=new desc(X);
    N=d.n;
    compute();
    labelDesc.setText("Confidence Interval on the Mean for "+dv);
  }
  public void compute() {
    try{
      nh=Double.valueOf(textFieldNh.getText().trim()).doubleValue();
    }
    catch(NumberFormatException e){
       message alert1=new message("Null hypothesis is not a valid number.");
       alert1.show();
  	}  
    labelEST.setText(graphUtilities.format(d.mean,4));
    // For a mean of 5, a sem of 1, N = 10 and sigLevel .05, the limits come out at about 2.738 and
    // 7.262.
    double cvSe=d.sem * Statistics.inverseTCdf(.5*sigLevel,N-1);//standard error times the (negative) critical t value
    
    double LL=d.mean+cvSe;
    double UL=d.mean-cvSe;
    double t=(d.mean-nh)/d.sem;
    double p=Statistics.tCdf(t, N-1);
    if (p > 0.5) p = 2.0*(1 - p);
    else p = 2.0*p;
    
    labelLL.setText(graphUtilities.format(LL,4));
    labelUL.setText(graphUtilities.format(UL,4));
    labelT.setText(graphUtilities.format(t, 4));
    labelP.setText(graphUtilities.format(p,4));
  }
  
  double nh=0;

}
