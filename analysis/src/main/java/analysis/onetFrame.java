/*
 * Computes a t confidence interval on one sample's mean and a two-tailed t test against a null
 * value, writing the results into labels inherited from confFrame.
 */
package analysis;

import RVLS.desc;
import RVLS.graphUtilities;
import RVLS.message;

import VisualNumerics.math.Statistics;

public  class onetFrame extends confFrame {

    desc d;
    int N;
    int df;
    public onetFrame(double[] X, String dv) {
       d = new desc(X);
       N = d.n;
       compute();
       labelDesc.setText("Confidence Interval on the Mean for "+dv);
       }
       
    public void compute() {
       try {
         // If the text is not a number, an alert is shown and nh keeps its previous value, which
         // starts at 0.
         nh = Double.valueOf(textFieldNh.getText().trim()).doubleValue();
         } catch (NumberFormatException e) {
      	         message alert1 = new message("Null hypothesis is not a valid number.");
                  alert1.show();
                  }
      labelEST.setText(graphUtilities.format(d.mean,4));
      // At alpha/2, inverseTCdf returns the negative lower-tail value, so adding it gives the
      // lower limit.
      double cvSe = d.sem*Statistics.inverseTCdf(.5*sigLevel,N-1);
      double LL = d.mean + cvSe;
      double UL = d.mean - cvSe;
      double t = (d.mean-nh)/d.sem;
      double p = Statistics.tCdf(t,N-1);
      // Doubles the smaller tail: a cdf of 0.98 gives p = 0.04.
      if (p > 0.5) p = 2*(1-p); else p = 2*p;
      labelLL.setText(graphUtilities.format(LL,4));
      labelUL.setText(graphUtilities.format(UL,4));
      labelT.setText(graphUtilities.format(t,4));
      labelP.setText(graphUtilities.format(p,4));
    }
    double nh = 0.0;
}
