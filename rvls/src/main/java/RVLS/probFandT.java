package RVLS;

import static java.lang.Math.*;

public class probFandT {
    
 
 
/**
 * Looks for the F at which probF equals x; this relies on probF changing steadily with F.
 */
static public double Finv(double x,int df1,int df2)
{
// Return F value given probability
// Use 3-point search to find the quantile
// That is, simple search on invert probF function
// Only the first pass tries 1, 10 and 20. Later steps add up to under 20, so the result stays
// within 20 of that first pick, and any F from 0 to 40 can be reached.
double Fpt[]={1.0,10.0,20.0};
double Fstep=20.0;
int i,ix=0;
double minDiff,absDiff;
for(i=0;i<32;i++) {               // fixed number of refinement steps
    // 5.0 is larger than any gap between two values in [0, 1], so a point is normally picked on
    // each pass.
    minDiff=5.0;
    for(int j=0;j<3;j++){
        absDiff=abs(x-probF(Fpt[j],df1,df2));
        if( absDiff < minDiff ){
            minDiff=absDiff;
            ix=j;
            
        
        }
    }
//center index is new value
    Fpt[1]=Fpt[ix];
//halve the step value
    Fstep=Fstep/2.0;
//
    Fpt[0]=Fpt[1]-Fstep;
    Fpt[2]=Fpt[1]+Fstep;
}
return Fpt[ix];
}
       
static double  probFEvenDf(int  dft,double F,int  dfb,int Tail)
{
    double lg,Fe,k,sum,Fbb,ph,our,our0,our1;
    // Maps F into [0, 1) for F >= 0, e.g. dft=2, dfb=4, F=2 gives 4/8 = 0.5.
    Fe = dft * F / ( dfb + dft * F );// d tot/block
    ph=log(Fe);
    Fbb = dfb;
    lg = log(1.0 - Fe);
    sum = 0.0;
    our1 = lg * Fbb / 2.0;
    // exp(-78.4) is about 1e-34; smaller terms are skipped instead of being added.
    if ( our1 > -78.4 ) 
      sum = exp( our1 ) ;                // null factor e**N*ln(1-p) * N!/N(N-1)! if N=1
  
    if  (dft != 2 )  {
        int k1;
			 // This is integer division, so dft=4 gives one extra term and dft=2 gives none.
			 k1 = (int) floor( ( dft / 2 - 1 ) );
			  our0= 0;
			for( int k2= 1; k2 <= k1; k2++ ) { // path factor 1+(b-1)*p + (b-1)(b-2)*p*p/2...
			  k=2 * k2;
                          our=Fbb + k - 2.0;
                          our0 += log( our ) - log( k ) + ph;
                         if(  (our0 + our1) > -78.4 )
				sum += exp( our1 + our0 );  
			}
					
		}            
            
		if( Tail == 1 )   //  upper tail
                sum = 1.0 - sum;
            return(sum);
	}
        static double  probFOddDf(int  dft,double F,int  dfb,  int Tail){
            // Tail is not used here
            int      i2;
            double   i;
            double  p,Fe,lg,our0,our1,our,b;
            double  sum;
            Fe =   dft * F / ( dfb + dft * F );// d tot/block
            p = sqrt( Fe );
            lg = log( p );
            b = sqrt( 1.0 - Fe );
            our0 = 0;
            sum = 1.0 - 2.0 * atan( p / sqrt( 1.0 - p * p ) ) / PI;
            if( dfb != 1 ) {
				
                sum -= exp( log( 2.0 * p / PI ) + log( b ) );
                if( dfb != 3 )  {
                    // This is integer division: dfb=7 gives two terms.
                    int i1 = (int) (  floor( ( dfb- 3 ) / 2) );
					for( i2 = 1; i2 <= i1; i2++ )  {
				 	i=2 * i2 + 1;
                                our0 += log(  (i - 1 ) / i );
                                our1 = our0 + log( b ) * i + log( p * 2.0 / PI );
                                if( our1 > -78.4 )
							sum -= exp( our1 );
					}
				}
			}
		

		if( dft != 1 )                              // top block
		{
			if( dfb > 1 ) 
                            our0 += log( dfb - 1 );
                  our = our0 + ( log( 2.0 / PI ) + lg + log( b ) * dfb );         // -78 on exp() is low limit
                   if( our > -78.4 ) 
			  sum += exp( our );
			if( dft != 3 )  {
                            int    i1= ( dft - 3 ) / 2;
                            double our2=0;
                            for( i2 = 1; i2 <= i1; i2++ )  {        // each block in n
				  i=i2 * 2 + 1;
                                  our2 += log(  ( dfb + i - 2 ) / i  );
 				  our1 = our2 + lg * ( i - 1 ) + our;
                                  if( our1 > -78.4 ) 
					sum += exp( our1 );
				}
			}
		}
            return( sum );
	}
        
        public static double probF(double F,int DOFblock,int dtot)
{
double sum = 0;
// Even numerator degrees of freedom use probFEvenDf. Odd ones use probFOddDf when dtot is also odd. Otherwise
// the roles are swapped with 1/F and probFEvenDf returns the complement.
if(floor( DOFblock / 2 ) * 2.0 == DOFblock )
            sum = probFEvenDf( DOFblock, F, dtot,0 );
else
{
		// odd dof in block
    if( floor( dtot / 2 ) * 2.0 != dtot )        // odd block
	    sum = probFOddDf( DOFblock, F, dtot, 0);          // denominator
    else                          // even block  - - -
	    sum = probFEvenDf( dtot, 1.0 / F, DOFblock,1 );
}
// Clamps small negative results from rounding to 0.
if( sum < 0.0 ) sum = 0.0;
return( sum );
        }

public static double probT(double t,int dof)
{
  // Uses F(1, dof) = t squared, so t and -t give the same value.
  return(probF(t*t,1,dof) );
}
}
