package RVLS;

public class matrixUtil {

	public matrixUtil() {
		super();
	}
	
	/**
	 * Product of M (nrow by mid) and M2 (mid by ncol), giving nrow by ncol.
	 */
	public static double[][] MMult(double M[][], double M2[][], int nrow, int mid, int ncol)
	{
		double[][] result = new double[nrow][ncol];
		int i, j, k;
		for (i=0; i<nrow; i++)
			result[0] = new double[ncol];
		for (k=0; k<nrow; k++)
			for (j=0; j<ncol; j++)
			{
				result[k][j] = 0;
				for (i=0;i<mid;i++)
					result[k][j] = result[k][j] + M[k][i]*M2[i][j];
			}
		return result;
	}
	
	/**
	 * Computes M'v: M is nrow by ncol, v has nrow entries, the result ncol.
	 */
	public static double[] Mtv(double M[][], double v[], int nrow, int ncol)
		{
			int j, k;
			double[] x = new double[ncol];
			for (j=0; j<ncol; j++)
			{
				x[j] = 0;
				for (k=0;k<nrow;k++)
					x[j] = x[j] + M[k][j]*v[k];
			}
			return x;
		}
	
	public static double[] MvMult(double M[][], double v[], int nrow, int ncol)
	{
		double[] x = new double[nrow];
		int k, j;
		for (k=0; k<nrow; k++)
		{
			x[k] = 0;
			for (j=0;j<ncol;j++)
				x[k] = x[k] + M[k][j]*v[j];
		}
		return x;
	}
	
	/**
	 * Unpacks a lower triangle stored row by row from index 1 into a full symmetric matrix; for
	 * dim 2, oneD[1], [2], [3] hold (0,0), (1,0), (1,1).
	 */
	public static double[][] OneTwo(double oneD[], int dim)
	{
		double result[][] = new double[dim][];
		int row, col, k;
		for(k=0; k<dim; k++)
			result[k] = new double[dim];
		k=0;
		for (row=0; row<dim; row++)
			for (col=0; col<=row; col++)
			{
				k++;
				result[row][col] = oneD[k];
				result[col][row] = oneD[k];
			}
		return result;
	}
	
	
	public static double[][] Transpose(double M[][], int nrow, int ncol)
		{
			double[][] x = new double[ncol][nrow];
			int j, k;
			for (k=0; k<nrow; k++)
				for (j=0; j<ncol; j++)
					x[j][k] = M[k][j];
			return x;
		}
	
	/**
	 * Inverse of OneTwo; slot 0 stays zero, so dim 3 needs 7 slots and uses 6.
	 */
	public static double[] TwoOne(double M[][], int dim)
	{
		double[] result = new double[dim*(dim+1)/2+1];
		int row, col, i;
		i= 0;
		for (row=0; row<dim; row++)
			for (col=0; col<=row; col++)
			{
				i++;
				result[i] = M[row][col];
			}
		return result;
	}

	/**
	 * Computes M1'M2 for two matrices sharing nrow rows.
	 */
	public static double[][] XtY(double M1[][], double M2[][], int nrow, int ncol1, int ncol2)
	{
		int i, j, k;
		double[][] x = new double[ncol1][ncol2];
		for (k=0; k<ncol1; k++)
			x[0] = new double[ncol2];
		for (j=0; j<ncol1; j++)
			for (k=0; k<ncol2; k++)
			{
				x[j][k]=0;
				for (i=0;i<nrow;i++)
					x[j][k] = x[j][k]+M1[i][j]*M2[i][k];
			}
		return x;
	}

		
/*-----------------------------------------------------------------------------
//
//  FUNCTION NAME:  chol( A, U, p)
//
//	VALUES RETURNED: integer error code
//		0 - success, 1 - p <= 0, 2 - matrix not positive definite,
//		3 - A or U shorter than p*(p+1)/2+1
//
//  DESCRIPTION: Find the Cholesky decomposition of a square, symmetric,
//               positive definite matrix:
//
//		Consider a variance-covariance matrix V. By the Cholesky decomposition
//		there exists a square matrix U such that U'U = V.
//
//  INPUT:  A	-	Input matrix, packed triangle starting at index 1.	[ V, say.]
//		p 	- 	order of A, U
//
//	OUTPUT: U	-	packed factor; U[0] counts the zero pivots.
*/

  public static int chol(double A[], double U[], int p)
{
	double x = 0.0;
	double tol;
	int 	kcol,
			pivk,
			kcknt,
			jcol,
			jend,
			pivo=2,
			return_value = 0;
	int i,j,k,m;

	if (p<=0) 
		return_value = 1;
	else if ((A.length < p*(p+1)/2+1) | (U.length < p*(p+1)/2 + 1))
		return_value =3;
	else
	{
		// Packed index where row kcol starts: 1, 2, 4, 7 for rows 1 to 4.
		kcknt = 1;			//  one-based
		U[0] = 0.0f;
		i = 0;				// running index of the packed element

		for ( kcol = 1, pivk = 0 ; kcol <= p ; kcol++ )
		{
			// Diagonal indices run 1, 3, 6, 10, each step adding the row number.
			pivk += kcol;			// pivk is the diagonal element
			tol = 1.0e-18 * A[pivk];
			m = 0;
			jend = 0;

			for ( jcol = 1 ; jcol <= kcol; jcol++ )
			{
				jend += jcol;
				i++;	
				x = A[i];
				j = kcknt;

				// Leaves m on U[m], the diagonal of column jcol, after subtracting the products
				// with earlier columns.
				for ( k = 1; k <= jcol ; k++ )
				{
					m++;
					if ( k == jcol ) break;
					x -= U[m] * U[j];
					j++;
				}
				if ( jcol == kcol ) break;

				if ( U[m] != 0.0f )
				{
					U[i] = x / U[m];
				}
				else
				{
					/*	Test for possible negative definiteness.	*/
					if ( (x*x) > Math.abs( tol * A[jend] ) )
					{
					// Under a zero pivot a residual above tolerance means the matrix is not
					// positive semidefinite; U is left partly written.
					return_value = pivo;
					return return_value;
					}
					U[i] = 0.0f;
				}
			}
			// A diagonal residual below 1e-9 of the input diagonal counts as a zero pivot and is
			// tallied in U[0], so singular matrices still return 0.
			if ( Math.abs(x) > Math.abs( 1.0e-9 * A[i] ) )
			{
				if ( x < 0.0f )
				{
					return_value = pivo;
					return return_value;
				}
				U[i] =  Math.sqrt(x);
			} else {
				U[i] = 0.0f;
				U[0]++;
			}
			kcknt += kcol;
		}				// kcol	
	}				//	p > 0
	return return_value;
	
	}

/*	Factor U with chol into T, then invert the packed triangular factor in
 *	place, working back from the last pivot. A zero pivot stops the
 *	inversion and the entries reached from it are cleared.	*/
	public static int syminv(double U[], double T[], int p)
{
	// One-based scratch column, hence p+1 entries.
	double t[] = new double[p+1];
	double s;
	int i,
		j,
		ii,
		pivc,
		pivr,
		npiv,
		mpiv,
		mpindx,
		jend,
		return_value;

	pivc = p;
	npiv =  p*(p+1)/2;
	// Starts at the last diagonal; pivr then steps back by pivc, so p=3 visits 6, 3, 1.
	pivr = npiv;

	// Any nonzero code from chol is returned with T not inverted.
	return_value = chol(U,T,p);
	if (return_value == 0)
	{
			while ( true )
			{
				ii = pivr;				// pivr is diagonal entry
				if ( T[pivr] == 0.0f ) break;
				for ( i = pivc; i <= p; i++ )
				{
					t[i] = T[ii];
					ii += i;
				}
				i = p;
				jend = npiv;
				mpiv = npiv;
				while ( true )
				{
					mpindx = jend;
					s = 0.0f;
					if ( i == pivc )
						s = 1.0f/t[pivc];
					j = p;
					while ( j != pivc )
					{
						s = s - t[j] * T[mpindx];
						j--;
						if ( --mpindx > mpiv )
							mpindx = mpindx - j + 1;
					}

					T[mpindx] = s/t[pivc];
					if ( i == pivc )
					{
						pivr -= pivc;
						// Reaching column 0 means every pivot was inverted, and 0 is returned.
						if ( --pivc == 0 )
							return return_value;
						break;
					}
					mpiv -= i;
					i--;
					jend--;
				}
			}
	
			for ( i = pivc; i <= p; i++ )
			{
				T[ii] = 0.0f;
				ii += i;
			}
		}	//  if (chol(...
	return return_value;
}

	

	
}
