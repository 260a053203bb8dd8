/*
 * Simulates 100 confidence intervals on a population mean and draws them as horizontal bars, with
 * a 99% and a 95% interval on each row. setData fills the four bound arrays and raises the
 * cumulative miss counters, then repaint lets paint draw the rows and write counts and proportions
 * into labels on the owning ciFrame. setBounds must run before setLx, which builds Lx from the
 * stored width. setApp and setLx must both run before the first paint, since paint dereferences
 * app and Lx. clearGraph zeroes only the bound arrays, while clearDisplay also resets the
 * counters.
 */
package conf;

import RVLS.LT;
import RVLS.graphUtilities;

import java.awt.Canvas;
import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.util.Random;

public class ConfidePlot extends Canvas
{
ciFrame app;   
int w,h;
/**
 * Running totals across calls to setData: intervals drawn so far, and how many 99% (t1) and 95%
 * (t2) intervals missed the mean; only clearDisplay resets them.
 */
int cumulM,outt1Mean,outt2Mean;
double X;
double t1Proport,t2proport;
final int M=100;
/**
 * Row i of the plot holds the lower and upper bounds of the i-th 99% and 95% interval.
 */
double[] Xmint1=new double[M];
double[] Xmaxt1=new double[M];
double[] Xmint2=new double[M];
double[] Xmaxt2=new double[M];
double gMin=30,gMax=70;
double t1=0.0,t2=0.0;
LT Lx;

Color Xt1Color=Color.red,Xt2Color=Color.blue;

Random rg=new Random();

public void setBounds(int x,int y,int width,int height)
{   w=width; h=height;
    super.setBounds(x,y,width,height);
}

public void setLx()
{    Lx=new LT(gMin,gMax,0,w);
     repaint();
}

    // draws M samples of size N and computes the 99% (t1) and 95% (t2) intervals for each
    public void setData(int N,double mean,double sd)
    {  double Xbar,s;
       for (int i=0; i<M; i++)
       {   Xbar=0;s=0;
	   for(int ii=0; ii<N; ii++)
           {    X=sd*rg.nextGaussian()+mean;
	        Xbar=Xbar+X; s=s+X*X;
           }
           // Sample standard deviation from the running sums, sqrt((sumX² − (sumX)²/N)/(N−1)); it
           // runs before the division below, so Xbar still holds the plain sum here.
           s=Math.sqrt((s-Xbar*Xbar/N)/(N-1));
           Xbar=Xbar/N;
           // Two-sided t critical values for N−1 degrees of freedom. For example, with N=10 and
           // s=10 the half-widths are 3.250·10/√10 ≈ 10.28 for 99% and 2.262·10/√10 ≈ 7.15 for
           // 95%.
           switch(N)
           {     case 10:  t1=3.250; t2=2.262; 
                          break;
                 case 15:  t1=2.977; t2=2.145;
                           break;
                 case 20:  t1=2.861; t2=2.093;
                           break;
           }          
           Xmint1[i]=Xbar-t1*s/Math.sqrt(N);
           Xmaxt1[i]=Xbar+t1*s/Math.sqrt(N);
           // A miss means the whole interval lies strictly above or strictly below the mean.
           if(Xmint1[i]>mean) 
           {         outt1Mean++;
           }
           else
           {         if(Xmaxt1[i]<mean) 
                     {  outt1Mean++;
                     }
           }
           Xmint2[i]=Xbar-t2*s/Math.sqrt(N);
           Xmaxt2[i]=Xbar+t2*s/Math.sqrt(N);
           if(Xmint2[i]>mean) 
           {         outt2Mean++;
           }
           else
           {         if(Xmaxt2[i]<mean) 
                     {  outt2Mean++;
                     }
           }
       }
       // Each call adds one batch of 100 to the total, so repeated Sample clicks accumulate.
       cumulM+=M;
       repaint(); 
    }

public void clearGraph()
{   for (int i=0; i<M; i++)
      {    Xmint1[i]=0.0;Xmaxt1[i]=0.0;Xmint2[i]=0.0;Xmaxt2[i]=0.0;
      }   
      repaint();
}

public void clearDisplay()
{    outt1Mean=0;outt2Mean=0;cumulM=0;
      clearGraph();
}

    public void paint(Graphics g)
      {   int Xminpix,Xmaxpix,w50,w70,verMarg,xMiddle;
          
	  g.setFont(new Font("Monospaced", Font.PLAIN, 12));
       	  Font f=g.getFont();
          FontMetrics fm=g.getFontMetrics(f);
          w50=fm.stringWidth("50")/2; w70=fm.stringWidth("70"); 
          verMarg=fm.getHeight();
          xMiddle=(int)Math.rint(0.5*w);
          g.drawString("30",0,verMarg-3);
          g.drawString("50",xMiddle-w50,verMarg-3);
          g.drawString("70",w-w70,verMarg-3);
          // Each row is two pixels thick and rows are 4 px apart, starting at verMarg. The 95% bar
          // is drawn over the 99% bar, and because t2 < t1 it is narrower, so the 99% colour shows
          // only at the ends. Rows zeroed by clearGraph fall into the excluding branch.
          for ( int i=0; i<M; i++) 
          {   Xminpix=Lx.Itransform(Xmint1[i]); Xmaxpix=Lx.Itransform(Xmaxt1[i]);
	      if(Xmint1[i]>50 || Xmaxt1[i]<50) 
              {   g.setColor(Color.white); 
              }
              else
              {     g.setColor(Color.blue);   
              }
              g.drawLine(Xminpix,verMarg+4*i,Xmaxpix,verMarg+4*i);
              g.drawLine(Xminpix,verMarg+4*i+1,Xmaxpix,verMarg+4*i+1);
              Xminpix=Lx.Itransform(Xmint2[i]); Xmaxpix=Lx.Itransform(Xmaxt2[i]);
	      if(Xmint2[i]>50 || Xmaxt2[i]<50) 
              {   g.setColor(Color.red);
              }
              else
              {     g.setColor(Color.orange);
              }
              g.drawLine(Xminpix,verMarg+4*i,Xmaxpix,verMarg+4*i);
              g.drawLine(Xminpix,verMarg+4*i+1,Xmaxpix,verMarg+4*i+1);
              g.setColor(Color.black);
              // Vertical reference line at the canvas middle under the "50" label, extended down
              // to the current row.
              g.drawLine(xMiddle,verMarg,xMiddle,verMarg+4*i);
              
           }
	//display the results
           app.contained99.setText(String.valueOf((cumulM-outt1Mean)+""));
           app.notContained99.setText(String.valueOf(outt1Mean+""));
           app.proportion99.setText(String.valueOf(graphUtilities.format(((double)(cumulM-outt1Mean))/cumulM,3)+""));
           app.contained95.setText(String.valueOf(cumulM-outt2Mean+""));
           app.notContained95.setText(String.valueOf(outt2Mean+""));
           app.proportion95.setText(String.valueOf(graphUtilities.format(((double)(cumulM-outt2Mean))/cumulM,3)+""));
       }

public void setApp(ciFrame appl)
{  app=appl;
}

}
