public class reg{

  // Parameters of the fit
  double b,A,r,seEst,sdx,sdy,ymean,xmean,seb;
  // Number of observations
  int N;
  
  public reg(double[] X, double[] Y){   
    double sx=0,sy=0,sxx=0,syy=0,sxy=0;
    // N is taken from Y, so X must be at least as long.
    N = Y.length;
    for(int i=0; i<N; i++){
      sx += X[i];
      sy += Y[i];
      sxx += X[i]*X[i];
      syy += Y[i]*Y[i];
      sxy += X[i]*Y[i];
     
    }
      // Turns raw sums into sums of squared deviations from the mean.
      sxx -= sx*sx/(double)N;
      syy -= sy*sy/(double)N;
      sdx = Math.sqrt(sxx/(double)(N-1));
      sdy = Math.sqrt(syy/(double)(N-1));
      // Pearson r. A zero spread in X or Y divides by zero.
      r = (((sxy - sx*sy/(double)N))/(double)(N-1))/(sdx*sdy);
      // Equal to the covariance sum divided by sxx.
      b = r*sdy/sdx;
      xmean = sx/(double)N;
      ymean = sy/(double)N;
      A = ymean - b*xmean;
   
    // compute seEst directly
    seEst = Math.sqrt((1.0-r*r)*syy/(N-2));
    seb = seEst/Math.sqrt(sxx);
  }
  
  // return all 9 statistics in a fixed order
  public double[] getAll(){
    double[] s = new double[9];
    s[0] = xmean;
    s[1] = sdx;
    s[2] = ymean;
    s[3] = sdy;
    s[4] = r;
    s[5] = b;
    s[6] = A;
    s[7] = seEst;
    s[8] = seb;
    return s;
  }
  
  public double getIntercept(){
    return A;
  }
  
  public double getSampleSeEst(){
    // Rescales seEst from an N-2 divisor to an N divisor; for N=10 this multiplies by about 0.894.
    return seEst*Math.sqrt(N-2)/Math.sqrt(N);
  }

  // get methods for parameters of fit
  
  public double getSdx(){
    return sdx;
  }
  
  public double getSdy(){
    return sdy;
  }
  
  public double getSeEst(){
    return seEst;
  } 
  
  public double getSeb(){
    return seb;
  }  
  public double getSlope(){
    return b;
  }
  
  public double getXmean(){
    return xmean;
  }
  
  public double getYmean(){
    return ymean;
  }
  
  
  public double getr(){	
    return r;
  }
}
