/*
 * Runs a two-way between-groups ANOVA on a balanced array: setData averages each cell, takes level
 * and grand means from the cell means, splits variation into two main effects, interaction and
 * error, and leaves mean squares, F ratios and upper-tail p-values in the public fields.
 */
package zentavex;

import VisualNumerics.math.Statistics;

/**
 * Two-way between-groups ANOVA with an equal number of cases per cell, X[level 1][level 2][case].
 */
public class twoWayEquANOVA {

    public double ms1, ms2, ms12, F1, F2, F12, p1, p2, p12;

    public twoWayEquANOVA()
    {
    }

    public void setData(double[][][] X)
    {
      int a=X.length, b=X[0].length, n=X[0][0].length;
      double[][] m=new double[a][b];
      double[] A=new double[a], B=new double[b];
      double G=0, ss1=0, ss2=0, ss12=0, sse=0;
      for (int i=0;i<a;i++)
        for (int j=0;j<b;j++)
        {
          for (int c=0;c<n;c++) m[i][j]+=X[i][j][c]/n;
          A[i]+=m[i][j]/b;
          B[j]+=m[i][j]/a;
          G+=m[i][j]/(a*b);
        }
      for (int i=0;i<a;i++) ss1+=b*n*(A[i]-G)*(A[i]-G);
      for (int j=0;j<b;j++) ss2+=a*n*(B[j]-G)*(B[j]-G);
      for (int i=0;i<a;i++)
        for (int j=0;j<b;j++)
        {
          // Interaction part of a cell: its mean minus both level means plus the grand mean.
          double e=m[i][j]-A[i]-B[j]+G;
          ss12+=n*e*e;
          for (int c=0;c<n;c++) sse+=(X[i][j][c]-m[i][j])*(X[i][j][c]-m[i][j]);
        }
      // Every cell is read as holding n cases; with n of 1 dfe is zero.
      double dfe=a*b*(n-1);
      double mse=sse/dfe;
      ms1=ss1/(a-1);
      ms2=ss2/(b-1);
      ms12=ss12/((a-1)*(b-1));
      F1=ms1/mse;
      F2=ms2/mse;
      F12=ms12/mse;
      p1=1-Statistics.FCdf(F1,a-1,dfe);
      p2=1-Statistics.FCdf(F2,b-1,dfe);
      p12=1-Statistics.FCdf(F12,(a-1)*(b-1),dfe);
    }
}
