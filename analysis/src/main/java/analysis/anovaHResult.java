package analysis;

import RVLS.message;

import VisualNumerics.math.DoubleMatrix;

/** Class to facilitate repeated measure data for betweensubjects and mixed designs
*
*/		
public class anovaHResult {
	/** the ANOVA summary of Sum of Squared Deviations, one entry per source of variation */
	double[] ssq;
	/** the harmonic mean sample size */
	double nh;
	/** for each source of variation, the sum of the outer products of its contrasts applied to the means,
	accessed as [source][repeated measure][repeated measure] */
	double[][][] H;
	/** degrees of freedom for each entry in ssq */
	public int[] df;

	/** the number of columns in the mean matrix */
	int nc;
	
	/** Constructor which calculate harmonic mean value
	@param means a matrix of cell means, one row per repeated measure and one column per cell
	@param nl number of levels for each independent variable
	@param size array with sample sizes in each cell
	*/
	public anovaHResult (double[][] means, int[] nl, int[] size) {
		// Every repeated measure must have the same number of cells; otherwise the fields stay
		// null.
		for (int i=0;i<means.length;i++) {
			if (means[i].length!=means[0].length) {
				message m = new message("Your mean matrix of repeat measurements has missing data.");
				m.show();
				return;
			}
		}
		// nc is the product of the levels, so a 2 x 3 design has 6 cells.
		nc=1;
		for (int i=0;i<nl.length;i++)
			nc*=nl[i];
		if ((nc!=means[0].length)||(size==null)) {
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
		// Each contrast row is divided by its length, so its squared weights sum to 1; for example
		// (1,-1) becomes (0.707,-0.707).
		double[][] dia = new double[nc-1][nc];
		for (int i=0;i<ia.length;i++) {
			for (int j=0;j<ia[i].length;j++)
				dia[i][j]=ia[i][j]/Math.sqrt(stand[i]);
		}
		double[][][] l = new double[dia.length][][];
		for (int i=0;i<dia.length;i++) {
			double[] contrast = dia[i];
			//apply the contrast to the means of every repeated measure
			double[] lc = DoubleMatrix.multiply(means,contrast);
			l[i]=new double[lc.length][lc.length];
			for (int j=0;j<lc.length;j++) {
				for (int k=0;k<lc.length;k++) {
					l[i][j][k]=lc[j]*lc[k];
				}
			}
		}
		df = a.getNF();
		int ssnum=0;
		// NF has nc slots, and the unused ones stay 0, so the first 0 ends the list of sources.
		for (int i=0;(i<df.length)&&(df[i]>0);i++)
			ssnum++;
		nh=0;
		for (int i=0;i<size.length;i++)
			nh+=(1./size[i]);
		// Harmonic mean of the cell sizes; sizes 2 and 6 give 2/(0.5+0.1667) = 3.
		nh = size.length/nh;
		H = new double[ssnum][][];
		//sum the contrast products belonging to the same source
		int k=0;
		// Contrast rows are grouped by source, df[i] consecutive rows each, so k walks them in
		// that order.
		for (int i=0;i<ssnum;i++) {
		 for (int j=0;j<df[i];j++){
			if (j==0)
				H[i]=l[k];
		 	else
				H[i]=DoubleMatrix.add(H[i],l[k]);
			k++;
		 }
		}
		ssq = new double[ssnum];
		for (int i=0;i<ssnum;i++) {
			for (int j=0;j<means.length;j++)
				for (k=0;k<means.length;k++)
					ssq[i]+=H[i][j][k];		
		   // The sum of all entries of H is scaled by nh and divided by the number of repeated
		   // measures.
		   ssq[i]=ssq[i]*nh/means.length;
		}		   
	}
	
	/** returns the ANOVA summary of Sqs */
	public double[] getSSq() {
		return ssq;
	}
	
	/** returns the harmonic mean sample size */
	public double getnh() {
		return nh;
	}
	
	/** returns the H matrices associated with each ss in ssq */
	public double[][][] getHs() {
		return H;
	}
	
	/** returns the total number of cells */
	public int getNC() {
		return nc;
	}	
}
