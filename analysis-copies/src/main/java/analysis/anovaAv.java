package analysis;

import RVLS.anova;

import VisualNumerics.math.Statistics;

/** 
<p>Resamples the group-centered data to estimate how often the F-ratio reaches
the critical value for the chosen significance level.
*/
public class anovaAv extends oneSampleAv {
	double[][] xx;
	String dv;
	
	/**
	 * The arrays are kept by reference, and simulate centers them in place, so the caller's data
	 * is changed.
	 */
	public void setData(double[][] xx,String dv) {
		this.xx=xx;	
		this.dv=dv;
	}

	/** computes the statistic; each group is centered and resampled with replacement.
	 @param iter the number of iterations for the simulation.
	 @return the proportion of iterations with an F-ratio at or above the critical value.
	*/
	public double simulate (int iter) {
		int k = xx.length;
		int TN=0;
		double[] means = new double[k];
		// Centering gives every group a mean of zero, so the resamples come from groups with equal
		// means.
		for (int i=0;i<k;i++) {
			means[i]=0;
			for (int j=0;j<xx[i].length;j++) {
				means[i] += xx[i][j];
				TN++;
			}
			means[i] /= xx[i].length;
			//center data
			for (int j=0;j<xx[i].length;j++) 
				xx[i][j]-=means[i];
		}
		// Degrees of freedom are k-1 and N-k; for 3 groups of 10 these are 2 and 27.
		double fcrit = Statistics.inverseFCdf(1-sigLevel, k-1, TN-k);
		double[][] X = new double[k][];
		for (int i=0;i<k;i++) {
			X[i] = new double[xx[i].length];
		}
		int nsig=0;
		anova an = new anova();
		for (int i=0;i<iter;i++) {
			for (int j=0;j<k;j++) {
				int N = X[j].length;
				for (int jj=0;jj<N;jj++) {
				  // Resampling is with replacement and stays within each group, so group sizes
				  // never change.
				  X[j][jj]=xx[j][(int) Math.floor(Math.random()*N)];
			 	}
			}
			an.setData(X);
			if (an.getF()>=fcrit)
				nsig++;	
			// Progress updates only every 100 iterations, and any error from the bar is ignored.
			if (i%100==0) {
			double pr = ((double) i/iter);
			int pr0 = (int) Math.rint(100*pr);
			try {
				progressBar1.setValue(pr0);
				} catch (Exception e) {}
			}
		}
		// With iter equal to 0 this divides 0 by 0 and returns NaN.
		return (double) nsig/iter;
	}

}
