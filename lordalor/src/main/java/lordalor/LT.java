package lordalor;

// this class returns a linear transformation object
// or transformed values

public class LT
{
    // variables
    double b,A;

    // constructor: takes 2 points of data
    public LT(double x0, double xf, double y0, double yf)
    {
        // compute slope
        b = (yf-y0)/(xf-x0);

        // mean values
        A = (yf+y0)/2 - b*(xf+x0)/2;
    }

    // constructor: takes slope and intercept
    public LT(double _b, double _A)
    {
        A = _A;
        b = _b;
    }

    // transform one element
    public double transform(double X)
    {
        // With the two-point constructor, x0 maps to y0 and xf to yf. For example, LT(0,10,30,530)
        // gives b=50 and A=30, so 4 maps to 230.
        return b*X+A;
    }

    /**
     * Math.rint rounds halves to the even integer, so 2.5 becomes pixel 2.
     */
    public int Itransform(double X)
    {
        return (int)Math.rint(b*X+A);
    }

    /**
     * This is the inverse of transform. With b=50 and A=30, pixel 230 gives back 4.
     */
    public double transformToValue(int y)
    {
        return (y-A)/b;
    }

    //  transform an array of values of known size (take the array size)
    public double[] transformArray(double X[])
    {
        // get array size
        int N = X.length;

        // declare
        double[] R = new double[N];

        // do transform
        for(int i=0; i<N; i++)
        {
            R[i] = b*X[i]+A;
        }

        return R;
    }

    public int[] ItransformArray(double X[])
    {
        int N = X.length;
        int[] R = new int[N];

        // do transform
        for(int i=0; i<N; i++)
        {
            R[i] = (int)Math.rint(b*X[i]+A);
        }

        return R;
    }

    // array of specified Size
    public double[] transformArray(double X[], int N)
    {
        // declare
        double[] R = new double[N];

        // do transform
        for(int i=0; i<N; i++)
        {
            R[i] = b*X[i]+A;
        }

        return R;
    }

    /**
     * N must not exceed X.length, or the loop throws ArrayIndexOutOfBoundsException. A smaller N
     * converts only the first N values.
     */
    public int[] ItransformArray(double X[], int N)
    {
        int[] R = new int[N];

        // do transform
        for(int i=0; i<N; i++)
        {
            R[i] = (int)Math.rint(b*X[i]+A);
        }

        return R;
    }

    public double getSlope()
    {
        return b;
    }

    public double getIntercept()
    {
        return A;
    }
}
