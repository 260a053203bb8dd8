/*
 * Computes a sample's descriptive statistics once, in the constructor: quartiles by interpolated
 * percentiles, extremes, mean, sample standard deviation, standard error, skewness, excess
 * kurtosis, trimean and the box plot adjacent values. The fields are public, so callers may
 * overwrite any of them afterwards.
 */
package RVLS;

public class desc {
    public double min, max, p25, p50, p75, mean, sd, sem, skew, kurt, triMean,
                  adjacentLow, adjacentHigh;
    public int n;
    public String name = " ";

    public desc() {}

    public desc(double []data, String n) {
        this(data);
        name=n;
    }
    /**
     * Returns the statistics in a fixed order of fourteen: n, mean, median, trimean, min, max,
     * p25, p75, low and high adjacent, sd, sem, skew, kurt.
     */
    public double[] getStats(){
        double[] res=new double[14];
        res[0]=n;
        res[1]=mean;
        res[2]=p50;
        res[3]=triMean;
        res[4]=min;
        res[5]=max;
        res[6]=p25;
        res[7]=p75;
        res[8]=adjacentLow;
        res[9]=adjacentHigh;
        res[10]=sd;
        res[11]=sem;
        res[12]=skew;
        res[13]=kurt;
       return res;
    }

    public String getName(){
        return name;
    }

    public void setName(String n) {
        name = n;
    }

    /**
     * n must be set before the percentile calls, which read it. Empty data throws in percentile.
     * With n = 1 the divisor n - 1 is zero, so sd, sem, skew and kurt come out NaN.
     */
    public desc(double data[]) {
        Sort.sort(data);
        n = data.length;
        p50 = percentile(.50, data);
        p25 = percentile(.25, data);
        p75 = percentile(.75, data);
        min = data[0];
        max = data[n-1];

        mean = 0.0; sd = 0; skew = 0; kurt = 0;

        for (int i = 0; i < n; i++) mean += data[i];
        mean = mean / n;

        // One pass over the deviations accumulates their second, third and fourth powers. Skew and
        // kurt are then scaled by sd³ and sd⁴ and divided by n - 1, and kurt has 3 subtracted.
        for (int i = 0; i < n; i++) {
            double d = data[i] - mean;
            double d2 = d*d;
            sd += d2;
            skew += (d2 * d);
            kurt += (d2 * d2);
        }
        sd = Math.sqrt(sd / (n-1));
        sem = sd / Math.sqrt(n);
        skew = (skew / (sd * sd *sd)) / (n-1);
        kurt = (kurt / (sd * sd * sd * sd)) / (n-1) - 3.0;
        // For data 1 to 10: p25 = 2.75, p50 = 5.5, p75 = 8.25, so triMean = (2.75 + 11 + 8.25) / 4
        // = 5.5.
        triMean = (p25 + 2.0 * p50 + p75) / 4.0;

        // Compute lower and upper adjacent values.
        double step1pt5 = 1.5*(p75 - p25);
        // The scans rely on data being in ascending order. For 1 to 10, IQR = 5.5 and the fences
        // are -5.5 and 16.5, so adjacentLow = 1 and adjacentHigh = 10.
        for (int i = 0; i < n; i++) {
            if (data[i]>=(p25 - step1pt5)) {
                adjacentLow = data[i];
                break;
            }
        }
        for (int i = n-1; i>=0; i--) {
            if (data[i]<=(p75+step1pt5)) {
                adjacentHigh=data[i];
                break;
            }
        }
    }

    /**
     * Interpolates at 1-based position x·(n+1) and reads field n, so n must be set first. For n =
     * 10, x = .25: y = 2.75, rank 2, result data[1] + .75·(data[2] - data[1]). A position below 1 gives
     * the smallest value and one of n or more the largest.
     */
    public double percentile(double x, double data[]) {
        double y = x * (n+1);
        int rank = (int) Math.floor(y);
        if (rank < 1) return data[0];
        if (rank >= n) return data[n-1];
        return data[rank-1] + ((y-rank) * (data[rank] - data[rank-1]));
    }
}
