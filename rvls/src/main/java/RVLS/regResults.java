/*
 * Holds regression output: sums of squares, r-squared, coefficients and degrees of freedom, or
 * only an error code.
 */
package RVLS;

public class regResults {

	public	double rsq = 0.0; 	// regression sum of squares
	public  double esq = 0.0;	//  SSE
	public	double sst = 0.0;	//  TSS
	public	double rsqr = 0.0;	//	r-squared, rsq/sst
	public	int dfr = 0, dfe = 0;
	public	double b[];
	public	int err = 0;
	
	public regResults()
	{
		super();
	}

	public regResults(double rsq, double sst, double b[], int dfr, int dfe)
	{
		super();
		this.rsq = rsq;
		this.sst = sst;
		// Derived from the arguments: rsq 30 and sst 40 give esq 10 and rsqr 0.75.
		esq = sst-rsq;
		rsqr = rsq/sst;
		this.b = b;
		this.dfr = dfr;
		this.dfe = dfe;
	}

	public regResults(int err)
	{
		super();
		this.err = err;
	}
}
