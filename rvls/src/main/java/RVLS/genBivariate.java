package RVLS;

import java.util.Random;

// generate bivariate Gaussian data

public class genBivariate{
  // parameters of X and e, and regression slope and intercept
  double mean, sd, slope,seEst,inter;
  int N;
  double[] X;
  double[] e;	
  boolean zcode=false;
  boolean sdzCode = false;
  Random r1;
  
  // get the data and parameters
  // generate the data and check out the means and se
  public genBivariate(int _N, double _mean, double _sd,double _slope,double _inter,double _seEst){
    // to protect against sd=0.0 and seEst=0.0, which setsd and setSeEst divide by
    if(_sd == 0) _sd = 0.0001;
    if(_seEst == 0) _seEst = 0.0001;
    mean = _mean;
    sd = _sd;
    slope = _slope;
    inter = _inter;
    seEst = _seEst;
    N = _N;
    e = new double[N];
    X = new double[N];
    r1 = new Random();
    double sum=0,ssq=0, meane=0,ssqe=0;
    // With an odd N, the last X and e stay 0 before scaling.
    int N2 = N/2;
    for(int i=0; i<N2; i++){
      X[i] = r1.nextGaussian();
      e[i] = r1.nextGaussian();
      sum += X[i];
      ssq += X[i]*X[i];
      meane += e[i];
    }
      meane /= N2;
    // get ready for scaling
    for(int i=0; i<N2; i++){
      // The mirrored half makes X sum to exactly zero.
      X[i+N2] = -X[i];
      // This adds the squares of the mirrored half, so ssq covers all N2*2 values.
      ssq += X[i]*X[i];
      e[i] -= meane;
      // Errors are centred and then copied rather than negated. Against the mirrored X, the sum of
      // X*e becomes exactly zero.
      e[i+N2] = e[i];
      ssqe += e[i]*e[i];
    }
    ssqe *= 2;
    // Uses divisor N. Example: with sd=2 and sd1=0.8, X is scaled by 2.5.
    double sd1 = Math.sqrt(ssq/N);
    double sde = Math.sqrt(ssqe/N);
    double sdAdj = sd/sd1;
    double sdAdje = seEst/sde;
    // scale the values to the correct mean,sdx and sdy
    for(int i=0; i<N; i++){
      X[i] *= sdAdj;	
      X[i] += mean;
      e[i] *= sdAdje;
    }
  }
  
  public double[] getX(){
    return X;
  }
  
  public double[] getY(){
    double[] y = new double[N];
    if(zcode){
      for(int i=0; i<N; i++) y[i] = slope*X[i] + inter;
      return y;
    }
    for(int i=0; i<N; i++) y[i] = slope*X[i] + inter + e[i];
    return y;
  }
  
   public double getsd(){
   return sd;
   }
   
   public void setSeEst(double _seEst){
    // Rescales relative to the current seEst. A non-positive value drops the errors from getY but
    // leaves e as it is.
    if(_seEst>0){
       double sdAdje = _seEst/seEst;
       for(int i=0; i<N; i++){
          // scale the errors to the new standard error
       e[i] *= sdAdje;
       }
       zcode = false;
       seEst = _seEst;
      }else{
        zcode=true;
      }
   }
   
   public void setSlope(double _slope){
    slope = _slope;
  } 
 
  public void setsd(double _sd){
  // to protect again sd=0.0
    if(_sd <= 0) _sd =0.0001;
    double sdAdj = _sd/sd;
    // scale the values to the new sd
    
    for(int i=0; i<N; i++){
      X[i] = (X[i]-mean)*sdAdj + mean;
    }
  sd = _sd;
  }
  
  
}
