package analysis;

import RVLS.message;

/** Class to facilitate repeated measure data for betweensubjects and mixed designs
* 
*/		
public class anovaResult {
	/** the ANOVA summary of Sqs */
	double[] ssq;
	/** the normalized contrast matrix, accessed as [contrast number][cell] */
	double[][] dia;
	/** degrees of freedom for each entry in ssq */
	int[] df;
	/** the number of columns in the mean matrix */
	int nc;
	/** Constructor which combines the means of the repeated measures, scaled by the square root of their number. */
	public anovaResult(double[][] means, int[] nl, int[] size) {
		// Sums each cell over the repeated measures and divides by the square root of their
		// number; for 4 measures, a cell with values 1,2,3,4 becomes 10/2 = 5.
		int rep = means.length;
		double[] mean = new double[means[0].length];
		for (int i=0;i<means.length;i++) {
			if (means[i].length!=mean.length) {
				message m = new message("Your mean matrix of repeat measurements has missing data.");
				m.show();
				return;
			}
		}
		for (int j=0;j<mean.length;j++)
			for (int i=0;i<rep;i++) 
				mean[j]+=means[i][j];
		double repadj= Math.sqrt(rep);
		for (int j=0;j<mean.length;j++) {
			mean[j] /= repadj;
		}	
		setData(mean,nl,size);
	  }

	/** Constructor which takes the cell means and the cell sample sizes. */
	public anovaResult(double[] mean, int[] nl, int[] size) {
		setData(mean, nl, size);
	}

	/** Constructor which could not calculate harmonic mean value
	@param n contains the harmonic sample size for cells;  
	*/
	public anovaResult(double[] mean, int[] nl, double n) {
		setData(mean, nl, n);
	}

	/** computes the sums of squares using the given harmonic sample size */
	public void setData(double[] mean, int[] nl, double nh) {
		nc=1;
		for (int i=0;i<nl.length;i++)
			nc*=nl[i];
		// On a mismatch, the fields keep their earlier values, or null on first use.
		if (nc!=mean.length) {
		  message m = new message("Your factorial levels in mean matrix does not the levels "+
		  "in nl matrix. Or your sample size matrix is empty.");
		  m.show();
		  return;
		}	
		anovaIA a = new anovaIA(nl.length,nl);
		int[][] ia = a.getIA();
		double[] stand = new double[nc];
		for (int i=0;i<ia.length;i++) {
			for (int j=0;j<ia[i].length;j++)
				stand[i]+=(ia[i][j]*ia[i][j]);
		}
		// Each contrast row is scaled to unit length, so the sums of squares come out on the scale
		// of the cell means.
		dia = new double[nc-1][nc];
		for (int i=0;i<ia.length;i++) {
			for (int j=0;j<ia[i].length;j++)
				dia[i][j]=ia[i][j]/Math.sqrt(stand[i]);
		}
		// l[i] is the normalized contrast i applied to the cell means.
		double[] l = new double[nc-1];
		for (int i=0;i<ia.length;i++) {
			for (int j=0;j<ia[i].length;j++)
				l[i]+=dia[i][j]*mean[j];
		}
		df = a.getNF();
		int ssnum=0;
		for (int i=0;(i<df.length)&&(df[i]>0);i++)
			ssnum++;
		ssq = new double[ssnum];
		int k=0;
		for (int i=0;i<ssnum;i++) {
		 for (int j=0;j<df[i];j++){
			// For two cells with means 3 and 5 and nh 10, l is -1.414, so the sum of squares is 2
			// x 10 = 20.
			ssq[i]+=l[k]*l[k]*nh;
			k++;
		 }
		}		   
	}

	/** computes the sums of squares using the harmonic mean of the cell sample sizes */
	public void setData(double[] mean, int[] nl, int[] size) {
		nc=1;
		for (int i=0;i<nl.length;i++)
			nc*=nl[i];
		if ((nc!=mean.length)||(size==null)) {
		  message m = new message("Your factorial levels in mean matrix does not the levels "+
		  "in nl matrix. Or your sample size matrix is empty.");
		  m.show();
		  return;
		}	
		anovaIA a = new anovaIA(nl.length,nl);
		int[][] ia = a.getIA();
		double[] stand = new double[nc];
		for (int i=0;i<ia.length;i++) {
			for (int j=0;j<ia[i].length;j++)
				stand[i]+=(ia[i][j]*ia[i][j]);
		}
		dia = new double[nc-1][nc];
		for (int i=0;i<ia.length;i++) {
			for (int j=0;j<ia[i].length;j++)
				dia[i][j]=ia[i][j]/Math.sqrt(stand[i]);
		}
		double[] l = new double[nc-1];
		for (int i=0;i<ia.length;i++) {
			for (int j=0;j<ia[i].length;j++)
				l[i]+=dia[i][j]*mean[j];
		}
		//find the dfs
		df = a.getNF();
		int ssnum=0;
		for (int i=0;(i<df.length)&&(df[i]>0);i++)
			ssnum++;
		//find the harmonic sample size mean
		double nh=0;
		for (int i=0;i<size.length;i++)
			nh+=(1./size[i]);
		// A cell size of 0 makes the sum infinite, so nh becomes 0.
		nh = size.length/nh;
		ssq = new double[ssnum];
		int k=0;
		for (int i=0;i<ssnum;i++) {
		 for (int j=0;j<df[i];j++){
			ssq[i]+=nh*l[k]*l[k];
			k++;
		 }
		}		   
	}
	
	/** returns the ANOVA summary of Sqs */
	public double[] getSSq() {
		return ssq;
	}
	/** returns the interaction matrix */
	public double[][] getNIA() {
		return dia;
	}
	
	/** returns the number of comparisons for each interaction*/
	public int[] getDf() {
		return df;
	}
	
	/** returns the total number of cells */
	public int getNC() {
		return nc;
	}
	
}
