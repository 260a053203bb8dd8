// Stand-in for the JNL's VisualNumerics.math.DoubleMatrix: only the members this project calls, handed on to Apache Commons Math.
package VisualNumerics.math;

import org.apache.commons.math3.linear.MatrixUtils;

/**
 * Matrix arithmetic on double[rows][columns] arrays; each result is a new array.
 */
public class DoubleMatrix
{
	public static double[][] add(double[][] a, double[][] b)
	{
		return MatrixUtils.createRealMatrix(a).add(MatrixUtils.createRealMatrix(b)).getData();
	}

	/**
	 * The row vector v times M, e.g. {1,2}·{{1,2},{3,4}} = {7,10}.
	 */
	public static double[] multiply(double[] v, double[][] M)
	{
		return MatrixUtils.createRealMatrix(M).preMultiply(v);
	}

	/**
	 * M times the column vector v, e.g. {{1,2},{3,4}}·{1,1} = {3,7}.
	 */
	public static double[] multiply(double[][] M, double[] v)
	{
		return MatrixUtils.createRealMatrix(M).operate(v);
	}

	public static double[][] multiply(double[][] a, double[][] b)
	{
		return MatrixUtils.createRealMatrix(a).multiply(MatrixUtils.createRealMatrix(b)).getData();
	}

	public static double[][] transpose(double[][] a)
	{
		return MatrixUtils.createRealMatrix(a).transpose().getData();
	}
}
