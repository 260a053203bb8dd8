// linear transformation class
public class LT{
  double b,A;
  
  // from slope and intercept
  public LT(double _b, double _A){
    A=_A; b=_b;
  }	

  // maps the range x0..xf onto y0..yf
  public LT(double x0, double xf, double y0, double yf){
    // Slope of the map; xf equal to x0 gives an infinite or NaN slope. Example: 0..1050 onto
    // 0..315 gives b=0.3.
    b=(yf-y0)/(xf-x0);
    // Chosen so the midpoint of x maps to the midpoint of y; in the example above A=0.
    A=(yf+y0)/2 - b*(xf+x0)/2;
  }

  // not static as A and b specific to the transform
  public int[] ItransformArray(double[] X){
    int N = X.length;
    int[] R = new int[N];
    for(int i=0; i<N; i++){
      // Math.rint rounds to the nearest pixel, with halves going to the even integer.
      R[i] = (int) Math.rint(b*X[i] + A);
    }
    return R;
  }

  // for use when the X values are in a simple array with the first
  // n entries being the ones that need to be transformed
  public int[] ItransformArray(double[] X, int N){
    int[] R = new int[N];
    for(int i=0; i<N; i++){
      R[i] = (int) Math.rint(b*X[i] + A);
    }
    return R;
  }
	
  public double transform(double X){
    return b*X + A;
  }

  public double[] transformArray(double[] X){
    int N = X.length;
    double[] R = new double[N];
    for(int i=0; i<N; i++){
      R[i] = b*X[i] + A;
    }
    return R;
  }

  // for use when the X values are in a simple array with the first
  // n entries being the ones that need to be transformed
  public double[] transformArray(double[] X, int N){
    double[] R = new double[N];
    for(int i=0; i<N; i++){
      R[i] = b*X[i] + A;
    }
    return R;
  }

  // inverse transform: get the original value from a transformed one
  public double transformToValue(int y){
    // The result is exact only up to the rounding done by ItransformArray.
    return (y - A)/b;
  }

}
