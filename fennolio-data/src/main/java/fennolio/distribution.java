/*
 * Generates arrays of pseudo-random samples from normal, uniform, chi-square, F and t
 * distributions, and pairs of correlated normal columns. Every draw comes from the one Random held
 * in rg, so a seeded Random passed to the second constructor makes the output repeatable in call
 * order. The chi-square, F and t samplers are built from sums of squared standard normals. Each
 * overload that takes a decimal argument draws the unrounded samples first and then passes them
 * through round, which rounds the array in place.
 */
package fennolio;

import java.util.Random;

/**
* a class to generate data from normal distribution and chi-square distribution
*/
public class distribution {

   /**
    * Single source of randomness for every method; each draw advances it, so results depend on the
    * order of calls.
    */
   Random rg;
   // constructor
   public distribution() {
   
      rg = new Random(); 
   }
   //to control the random seed
   public distribution(Random r) {
   
      rg = r;
   }
   
   // normal disribution
   public double [] normal(double mean, double sd, int size) {
       double [] out = new double[size];
       for (int i=0; i<size; i++) {
          // Scales a standard normal draw by sd and shifts it by mean; a size of 0 gives an empty
          // array.
          out[i] =  rg.nextGaussian()*sd + mean;   
       }
       return out;
   }
   //normal disribution with a round-up
   public double [] normal(double mean, double sd, int size, int decimal) {
       double [] out = normal( mean, sd,  size); 
           out =round(out, decimal);
       return out;
   }
   
   //uniform disribution
   public double [] uniform(double lowlimit, double uplimit, int size) {
        double [] out = uniform( uplimit-lowlimit,  size); 
        // Draws on [0, uplimit-lowlimit) and then shifts by lowlimit, e.g. limits 2 and 5 draw 3*u
        // and add 2.
        for (int i=0; i<size; i++)  out[i] =  out[i]+lowlimit;
       
       return out;
   }  
   public double [] uniform(double range, int size) {
       double [] out = new double[size];
          for (int i=0; i<size; i++) { 
             // nextDouble lies in [0,1), so the values lie in [0, range).
             out[i] =  range*rg.nextDouble();
        }
       
       return out;
   }    
   
   //uniform disribution with a round-up
   public double [] uniform(double lowlimit, double uplimit, int size, int decimal){
      double [] out = uniform( uplimit,  lowlimit, size); 
      int n; 
      for (int i=0; i<size; i++) {
         n=(int)Math.pow(10,decimal);
         out[i] = (double)Math.round(out[i]*n)/n;
      }  
      return out;
   }    
      
   public double [] uniform(double range, int size, int decimal) {
       double [] out = uniform( range,  size); 
          out =round(out, decimal);
          
       return out;
   }
   
   // chi-square distribution
   public double [] chiSquare(int size, int df, double sd, double mean) {
       double [] chi = new double[size];
       // A chi-square with df degrees of freedom has mean df and variance 2*df, and k rescales it
       // to standard deviation sd, e.g. df 8 and sd 4 give k = 4/sqrt(16) = 1.
       double k =  sd/Math.sqrt(2.0*df);
       // Shift that moves the rescaled mean k*df = sd*sqrt(df/2) onto mean; with df 8, sd 4 and
       // mean 10 this is 10 - 4*2 = 2.
       double u = mean - sd*Math.sqrt(df/2.0) ;
       double x=0.0;
       for (int sample=0; sample<size; sample++){
          x=0.0;
          for (int i =0; i<df; i++) {
             // Sum of df squared standard normals; a df of 0 leaves x at 0.
             x=x+Math.pow(rg.nextGaussian(),2);
          }
          chi[sample] = k*x + u;
       }
       return chi;
   }
   //standard chi-square
   public double [] chiSquare(int size, int df) {
       double [] chi = new double[size];

       double x=0.0;
       for (int sample=0; sample<size; sample++){
          x=0.0;
          for (int i =0; i<df; i++) {
             x=x+Math.pow(rg.nextGaussian(),2);
          }
          chi[sample] = x;
       }
       return chi;
   }


   public double [] chiSquare(int size, int df, double sd, double mean, int decimal){
       double [] chi = chiSquare( size, df, sd, mean) ;
          chi=round(chi, decimal);

       return chi;
   }  
   public double [] chiSquare(int size, int df, int decimal){
       double [] chi = chiSquare( size, df) ;
          chi=round(chi, decimal);

       return chi;
   }
   
   //f-distribution
   public double [] F(int df1, int df2, int size) {
       double [] out = new double [size]; 
          double x1=0,x2=0;
       
          for (int i=0; i<size; i++){
       
             x1=0; 
             for (int j=0; j<df1; j++) {
                x1=x1+Math.pow(rg.nextGaussian(),2);
               }
             x2=0; 
             for (int k=0; k<df2; k++) {
                x2=x2+Math.pow(rg.nextGaussian(),2);
               }
           // Ratio of the two chi-squares, each divided by its own degrees of freedom, written as
           // df2*x1/(df1*x2).
           out[i]=df2*x1/(x2*df1);
         }
   
       return out;
   }
   public double [] F(int df1, int df2, int size, int decimal) {
      double [] out = F(df1,df2,size);
         out=round(out, decimal);
       return out;
   }
   
   //t-distribution 
   public double [] t(int df, int size) {
       double [] out = new double [size]; 
          double x1=0,x2=0;
       
          for (int i=0; i<size; i++){
       
             x1=rg.nextGaussian(); 
             x2=0; 
             for (int k=0; k<df; k++) {
                x2=x2+Math.pow(rg.nextGaussian(),2);
               }
           // A standard normal divided by the square root of a chi-square over its degrees of
           // freedom.
           out[i]=x1/Math.sqrt(x2/df);
         }
   
       return out;
   }
   public double [] t(int df, int size, int decimal) {
      double [] out = t(df, size);
         out=round(out, decimal);

       return out;
   }
   
   /**
    * Rounds half up to decimal places by scaling with 10^decimal, e.g. 2.346 at 2 places: 234.6
    * rounds to 235, giving 2.35. It writes into input itself and returns that same array.
    */
   public double [] round(double []input, int decimal) {
      
      int n;
      for (int i=0; i<input.length; i++){
         n=(int)Math.pow(10,decimal);
         input[i] = (double)Math.round(input[i]*n)/n;
       } 
       return input;
   }
   
   
   /**
    * Returns rt[0] as the first column and rt[1] as the second, each of length N.
    */
   public double[][] bivariable(int N, double m1, double m2, double sd1, double sd2, double r) {
      //return random numbers in two columns with means m1, m2, sds sd1, sd2 and correlation r 
       double[][] rt = new double[2][N];
       double sdErr, sdu, sdAdj, unexp, exp;
       double theSign;
       if( r >= 0)
           theSign = 1;
       else
           theSign = -1;
       // Zero correlation needs no shared component, so the two columns are drawn independently.
       if (r == 0) {
          for (int i=0; i<N; i++) {
                rt[0][i] =  rg.nextGaussian()*sd1 + m1; 
                rt[1][i] =  rg.nextGaussian()*sd2 + m2; 
           }      
       } else {
           // y is built from x plus independent noise whose variance unexp makes corr(x, x+noise)
           // equal |r|. With sd1 1 and r 0.5, unexp = 1/0.25 - 1 = 3, so x+noise has sd sdu = 2
           // and correlation 1/2.
           exp = sd1*sd1;
           unexp = exp/(r*r) - exp;
           sdErr = Math.sqrt(unexp);
           sdu = Math.sqrt(exp+unexp);
           // Factor that rescales x+noise from sd sdu to sd2.
           sdAdj = sd2/sdu;
           for (int i=0; i<N; i++) {
                rt[0][i] =  rg.nextGaussian()*sd1; 
                // theSign flips the whole sum, so a negative r gives a negative correlation. x is
                // still centred here, so both means are added only after y has been formed from
                // it.
                rt[1][i] =  theSign*sdAdj * (rt[0][i] +  (sdErr* rg.nextGaussian()));
                rt[0][i] += m1;
                rt[1][i] += m2;
            }      
       }  
       return rt;
   }
   public double[][] bivariable(int N, double r) {    // default mean=0, sd=1
       return bivariable( N, 0, 0, 1, 1, r);
   }
   
    public double[][] bivariable(int N, double r, int decimal) {  
       double[][] rt=bivariable( N, 0, 0, 1, 1, r);
        // Each column is rounded in place.
        rt[0]=round(rt[0], decimal);
        rt[1]=round(rt[1], decimal);
        return rt;
    } 
   
    public double[][] bivariable(int N, double m1, double m2, double sd1, double sd2, double r, int decimal) {  
       double[][] rt= bivariable( N, m1, m2, sd1, sd2, r);
        rt[0]=round(rt[0], decimal);
        rt[1]=round(rt[1], decimal);
        return rt;
    } 
   
}
