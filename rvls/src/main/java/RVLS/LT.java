package RVLS;

public class LT{
   double b,A;
   public LT(double b,double A){
         this.A=A;
         this.b=b;
   }
   /**
    * Fits the line through (xChart1,xData1) and (xChart2,xData2), so the two chart values must
    * differ; e.g. LT(10,0,15,250) gives b=-23.5 and A=250, so 10 maps to pixel 15.
    */
   public LT(double xChart1,double xChart2,double xData1,double xData2){
         b=(xData2-xData1)/(xChart2-xChart1);
         A=(xData2+xData1)/2-b*(xChart2+xChart1)/2;
   }
   public int Itransform(double x){
      return ((int)Math.rint(b*x+A));
   }
   public int[] ItransformArray(double x[]){
      int n=x.length;
      int y[]=new int[n];
      for(int i=0;i<n;i++)
        y[i]=(int)Math.rint(b*x[i]+A);
      return y;
   }
   public int[] ItransformArray(double x[],int n){
      int y[]=new int[n];
      for(int i=0;i<n;i++)
        y[i]=(int)Math.rint(b*x[i]+A);
      return y;
   }

   public double transform(double x){
      return (b*x+A);
   }

   public double[] transformArray(double x[]){
      int n=x.length;
      double y[]=new double[n];
      for(int i=0;i<n;i++)
        y[i]=b*x[i]+A;
      return y;
   }
   public double[] transformArray(double x[],int n){
      double y[]=new double[n];
      for(int i=0;i<n;i++)
        y[i]=b*x[i]+A;
      return y;
   }
   public double transformToValue(int y)
   {
      return (y-A)/b;
   }

}
