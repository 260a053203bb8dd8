/*
 * Computes a least-squares line of Y on X from the first N pairs. It accumulates sums, squares and
 * cross products, derives sample standard deviations and r, and sets the slope to r·sdy/sdx. The
 * intercept, standard error of estimate and slope standard error follow, and getters return the
 * stored fields.
 */
package RVLS;

public class reg{

 double b, A, r; 
 double seEst, sdx, sdy, ymean, xmean, seb;
 int N;


 public reg(){}

 public reg(double[] XX, double[] YY){
	initialize(XX, YY, YY.length);
 }
 public reg(double[] XX, double[] YY, int N1){
	initialize(XX, YY, N1);
 }
 
 public void initialize(double[] XX, double[] YY, int N1){
 // Least square method gives
 // b  = (sum(XY) - sum(X)sum(Y)/n)/(sum(X^2) - sum(X)sum(X)/n
 // A  = mean(y) - b mean(x)      
 // se = (sum(YY) - sum(Y)sum(Y)/n) - b*b(sum(XX) - sum(X)sum(X)/n)

  double sumX  = 0.0, sumY  = 0.0,
         sumXX = 0.0, sumYY = 0.0, sumXY = 0.0,
         ssxx, ssyy;

	N = N1;	

    for (int i = 0; i < N; i++){
		sumX  += XX[i];
		sumY  += YY[i];
		sumXX += XX[i]*XX[i];
		sumYY += YY[i]*YY[i];
		sumXY += XX[i]*YY[i];
    }

    ssxx = sumXX - sumX*sumX/N;
    ssyy = sumYY - sumY*sumY/N;
    sdx  = Math.sqrt(ssxx/(N-1));
    sdy  = Math.sqrt(ssyy/(N-1));
    // Example: X={1,2,3}, Y={2,4,6} gives ssxx=2, sdx=1, sdy=2, r=(4/2)/2=1, then b=2 and
    // A=4-2·2=0.
    r    = ((sumXY - sumX*sumY/N)/(N-1))/(sdx*sdy);

    b = r*sdy/sdx;

    xmean = sumX/N;
    ymean = sumY/N;
    A = ymean - b*xmean;

    // Residual variance uses N-2 degrees of freedom.
    seEst = Math.sqrt((1.0 - r*r)*ssyy/(N - 2));
    seb   = seEst/(Math.sqrt(ssxx));

 }// end of the initialize routine
 
 public double getSlope(){ return b; }

 public double getIntercept(){ return A; }

 public double getr(){ return r; }

 public double getXmean(){ return xmean; }

 public double getYmean(){ return ymean; }

 public double getSeEst(){ return seEst; }

 public double getSampleSeEst(){ 
    // Rescales seEst so the squared residuals are divided by N rather than N-2.
    return seEst*Math.sqrt(N - 2)/Math.sqrt(N); 
 }

 public double getSdx(){ return sdx; }

 public double getSdy(){ return sdy; }
 
 public double getSeb(){ return seb; }

 public int getN(){ return N; }

 public double[] getAll(){
   double[] all = new double[9];

   all[0] = xmean;
   all[1] = sdx;
   all[2] = ymean;
   all[3] = sdy;
   all[4] = r;
   all[5] = b;
   all[6] = A;
   all[7] = seEst;
   all[8] = seb;

   return all;
 }

}
