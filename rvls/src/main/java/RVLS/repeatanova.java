/*
 * setData fills every public field in one call from the trial, subject and grand means, and a
 * later call replaces them all; results are read straight from the fields. Example
 * x={{1,2,3},{3,5,4}}: trial means 2 and 4, grand 3, sstrial 6; subject means 2, 3.5, 3.5,
 * sssubject 3; sstotal 10, so sserror 1, dferror 2, mse 0.5 and Ftrial 12.
 */
package RVLS;

/**
 * Repeated-measures analysis of variance of x[trial][subject]: trials, subjects and their
 * interaction as the error term.
 */
public class repeatanova {
	public int dfsubject, dftrial, dferror, dftotal;
	public double sssubject, sstrial, sserror, sstotal;
	public double mssubject, mstrial, mse;
	public double Fsubject, Ftrial, psubject, ptrial;

	public repeatanova() {
	}

	public void setData(double[][] x) {
		// Every x[t] is taken to hold as many subjects as x[0].
		int k = x.length, n = x[0].length;
		double[] trialMean = new double[k];
		double[] subjectMean = new double[n];
		double grand = 0;
		for (int t = 0; t < k; t++)
			for (int s = 0; s < n; s++) {
				trialMean[t] += x[t][s] / n;
				subjectMean[s] += x[t][s] / k;
				grand += x[t][s] / (k * n);
			}
		sstrial = 0;
		sssubject = 0;
		sstotal = 0;
		for (int t = 0; t < k; t++)
			sstrial += n * (trialMean[t] - grand) * (trialMean[t] - grand);
		for (int s = 0; s < n; s++)
			sssubject += k * (subjectMean[s] - grand) * (subjectMean[s] - grand);
		for (int t = 0; t < k; t++)
			for (int s = 0; s < n; s++)
				sstotal += (x[t][s] - grand) * (x[t][s] - grand);
		// The error sum of squares is what the trial and subject effects leave unexplained.
		sserror = sstotal - sstrial - sssubject;
		dftrial = k - 1;
		dfsubject = n - 1;
		dftotal = k * n - 1;
		dferror = dftrial * dfsubject;
		mstrial = sstrial / dftrial;
		mssubject = sssubject / dfsubject;
		mse = sserror / dferror;
		Ftrial = mstrial / mse;
		Fsubject = mssubject / mse;
		ptrial = probFandT.probF(Ftrial, dftrial, dferror);
		psubject = probFandT.probF(Fsubject, dfsubject, dferror);
	}
}
