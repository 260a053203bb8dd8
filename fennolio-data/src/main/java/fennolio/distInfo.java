/*
 * Describes one distribution by a name plus parallel arrays of parameter names and string values.
 * It turns that description into random data through the distribution class, using the Random
 * passed in. getDistData and getBivariable parse the names they recognise, then choose the
 * distribution overload from how many parameters were given, not from which ones. n sets the
 * sample size. A name and value length mismatch, an unhandled count or an unknown distribution
 * name yields null.
 */
package fennolio;

import java.util.Random;

public class distInfo {
	// Supported distributions: "normal", "uniform", "chiSquare", "F", "t".
	public String distName = "";
	// Parameter names recognized by getDistData():
	// "df", "df1", "df2", "mean", "sd", "lowlimit", "uplimit", "range", "decimal".
	public String[] parameterNames = null;
	public String[] parameterValues = null;
	/**
	 * Number of values requested from each generator call.
	 */
	public int n = 0;

	public double[] getDistData(Random r) {
		distribution distribution = new distribution(r);
		int len = parameterNames.length;
		// Names and values pair up by index, so unequal lengths give null before any parsing.
		if (len != parameterValues.length)
			return null;

		// Defaults that stand in for any parameter not supplied.
		double m = 0, sd = 0, lowLimit = 0, upLimit = 0;
		int df = 0, df1 = 0, df2 = 0, decimal = 0;
		double range = 0;

		if (distName.equals("normal")) {
			if (len < 0 || len > 3)
				return null;
			for (int i = 0; i < len; i++) {
				// Values are trimmed before parsing; text that does not parse throws
				// NumberFormatException rather than returning null.
				if (parameterNames[i].equals("mean"))
					m = Double.valueOf(parameterValues[i].trim());
				else if (parameterNames[i].equals("sd"))
					sd = Double.valueOf(parameterValues[i].trim());
				else if (parameterNames[i].equals("decimal"))
					decimal = Integer.valueOf(parameterValues[i].trim());
			}

			// The count alone picks the call: none gives mean 0 and sd 1, one adds decimal to
			// those, two pass mean and sd, and three add decimal. For example, mean=10 and sd=2
			// call normal(10, 2, n).
			if (len == 0)
				return distribution.normal(0, 1, n);
			if (len == 1)
				return distribution.normal(0, 1, n, decimal);
			if (len == 2)
				return distribution.normal(m, sd, n);
			return distribution.normal(m, sd, n, decimal);
		} else if (distName.equals("uniform")) {
			if ((len < 1) || (len > 3))
				return null;
			for (int i = 0; i < len; i++) {
				if (parameterNames[i].equals("lowlimit"))
					lowLimit = Double.valueOf(parameterValues[i].trim());
				else if (parameterNames[i].equals("uplimit"))
					upLimit = Double.valueOf(parameterValues[i].trim());
				else if (parameterNames[i].equals("range"))
					range = Double.valueOf(parameterValues[i].trim());
				else if (parameterNames[i].equals("decimal"))
					decimal = Integer.valueOf(parameterValues[i].trim());
			}
			// If lowlimit and uplimit agree within 0.0001, as when both are absent, range is used
			// instead: one parameter calls uniform(range, n), two add decimal. Otherwise two
			// parameters use the limits, e.g. lowlimit=2 and uplimit=8 give uniform(2, 8, n), and
			// three add decimal.
			if (((Math.abs(lowLimit - upLimit)) < .0001) && (len == 1))
				return distribution.uniform(range, n);
			if (((Math.abs(lowLimit - upLimit)) < .0001) && (len == 2))
				return distribution.uniform(range, n, decimal);
			if (len == 2)
				return distribution.uniform(lowLimit, upLimit, n);
			if (len == 3)
				return distribution.uniform(lowLimit, upLimit, n, decimal);
		} else if (distName.equals("chiSquare")) {
			if ((len < 1) || (len > 4))
				return null;
			// df defaults to 2, mean to 0 and sd to 1; by count, one passes df, two add decimal,
			// three pass sd then mean, and four add decimal.
			df = 2;
			double mean = 0;
			sd = 1;
			for (int i = 0; i < len; i++) {
				if (parameterNames[i].equals("df"))
					df = Integer.valueOf(parameterValues[i].trim());
				else if (parameterNames[i].equals("mean"))
					mean = Double.valueOf(parameterValues[i].trim());
				else if (parameterNames[i].equals("sd"))
					sd = Double.valueOf(parameterValues[i].trim());
				else if (parameterNames[i].equals("decimal"))
					decimal = Integer.valueOf(parameterValues[i].trim());
			}
			if (len == 1)
				return distribution.chiSquare(n, df);
			if (len == 2)
				return distribution.chiSquare(n, df, decimal);
			if (len == 3)
				return distribution.chiSquare(n, df, sd, mean);
			if (len == 4)
				return distribution.chiSquare(n, df, sd, mean, decimal);
		} else if (distName.equals("F")) {
			if ((len < 2) || (len > 3))
				return null;
			// Both degrees of freedom default to 2; two parameters or three with decimal are
			// accepted.
			df1 = 2;
			df2 = 2;
			for (int i = 0; i < len; i++) {
				if (parameterNames[i].equals("df1"))
					df1 = Integer.valueOf(parameterValues[i].trim());
				else if (parameterNames[i].equals("df2"))
					df2 = Integer.valueOf(parameterValues[i].trim());
				else if (parameterNames[i].equals("decimal"))
					decimal = Integer.valueOf(parameterValues[i].trim());
			}
			if (len == 2)
				return distribution.F(df1, df2, n);
			if (len == 3)
				return distribution.F(df1, df2, n, decimal);
		} else if (distName.equals("t")) {
			if ((len < 1) || (len > 2))
				return null;
			// df defaults to 2; a second parameter adds decimal.
			df = 2;
			for (int i = 0; i < len; i++) {
				if (parameterNames[i].equals("df"))
					df = Integer.valueOf(parameterValues[i].trim());
				else if (parameterNames[i].equals("decimal"))
					decimal = Integer.valueOf(parameterValues[i].trim());
			}
			if (len == 1)
				return distribution.t(df, n);
			if (len == 2)
				return distribution.t(df, n, decimal);
		}
		return null;
	}

	/**
	 * Generates a pair of columns from the same name and value format; means default to 0, sds to
	 * 1 and r to 0.
	 */
	public double[][] getBivariable(Random rr) {
		distribution distribution = new distribution(rr);
		int len = parameterNames.length;
		if (len != parameterValues.length)
			return null;

		double m1 = 0, m2 = 0, sd1 = 1.0, sd2 = 1.0, r = 0;
		int decimal = 0;

		// Only counts of 1, 2, 5 or 6 pass this check.
		if (len < 1 || len > 6 || len == 4)
			return null;
		for (int i = 0; i < len; i++) {
			if (parameterNames[i].equals("m1"))
				m1 = Double.valueOf(parameterValues[i].trim());
			else if (parameterNames[i].equals("m2"))
				m2 = Double.valueOf(parameterValues[i].trim());
			else if (parameterNames[i].equals("sd1"))
				sd1 = Double.valueOf(parameterValues[i].trim());
			else if (parameterNames[i].equals("sd2"))
				sd2 = Double.valueOf(parameterValues[i].trim());
			else if (parameterNames[i].equals("r"))
				r = Double.valueOf(parameterValues[i].trim());
			else if (parameterNames[i].equals("decimal"))
				decimal = Integer.valueOf(parameterValues[i].trim());
		}
		// One parameter passes r alone, two add decimal, five pass both means, both sds and r, and
		// six add decimal.
		if (len == 1)
			return distribution.bivariable(n, r);
		if (len == 2)
			return distribution.bivariable(n, r, decimal);
		if (len == 5)
			return distribution.bivariable(n, m1, m2, sd1, sd2, r);
		if (len == 6)
			return distribution.bivariable(n, m1, m2, sd1, sd2, r, decimal);
		return null;
	}
}
