/*
 * Estimates by bootstrap how often a one-way ANOVA F test rejects when the null hypothesis holds.
 * It centres the stored groups, resamples each within itself many times, and counts F values at or
 * above the critical value for sigLevel.
 */
package analysis;

import RVLS.anova;

import VisualNumerics.math.Statistics;

public class anovaAv extends oneSampleAv {
  double[][] xx;
  String dv;

  /**
   * Keeps the caller's array without copying it, and simulate centres that same array in place.
   */
  public void setData(double[][] xx, String dv) {
      this.xx = xx;
      this.dv = dv;
  }

  public double simulate(int iter) {
    int k = xx.length;
    int TN = 0;
    double[] means = new double[k];
    // center each group on its own mean so the null hypothesis holds
    for (int i=0; i<k; i++) {
      means[i] = 0.0;
      for (int j=0; j<xx[i].length; j++) {
        means[i] += xx[i][j];
        TN ++;
      }
      means[i] /= xx[i].length;
      for (int j=0; j<xx[i].length; j++) {
        xx[i][j] -= means[i];
      }
    }
    // Critical F at 1 − sigLevel with k − 1 and TN − k degrees of freedom.
    double fcrit = Statistics.inverseFCdf(1.0-this.sigLevel, k-1, TN-k);
    double[][] X = new double[k][];
    for (int i = 0; i<k; i++) {
      X[i] = new double[xx[i].length];
    }
    int nsig = 0;
    anova an = new anova();
    for (int i=0; i<iter; i++) {
      // bootstrap resample within each group
      for (int j=0; j< k; j++) {
        int N = X[j].length;
        for (int jj=0; jj<N; jj++) {
          X[j][jj] = xx[j][(int)Math.floor(Math.random()*N)];
        }
      }
      an.setData(X);
      if (an.getF()>=fcrit) nsig ++;
      // Every 100 iterations the progress bar gets the percent done, for example i = 500 of 1000
      // gives 50. Errors from the bar are ignored.
      if (i%100 ==0) {
        double pr = (double)i/iter;
        int pr0 = (int)Math.rint(100*pr);
        try {
           progressBar1.setValue(pr0);
        }
        catch (Exception e) {
        }
      }
    }
    // For example, 62 significant results out of 1000 iterations returns 0.062; an iter of 0 gives
    // NaN.
    return (double)nsig/iter;
  }
}
