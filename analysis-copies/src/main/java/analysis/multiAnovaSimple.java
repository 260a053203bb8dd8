/*
 * Builds a window for choosing ANOVA variables from a dataSet, then runs the analysis that the
 * choices select. Every variable gets a dependent-variable checkbox in the left column, and
 * variables flagged by grouping() also get one in the right column. The button handler checks the
 * choices and branches on the counts of checked dependent (dep) and group (grp) variables. Several
 * DVs with no group open a repeated-measures frame, and one DV with one group opens a one-way
 * frame. Other cases build between-subjects sums of squares from anovaHResult, with a pooled error
 * from calsse, and with several DVs also a within-subjects table through calsum. setData must run
 * before the button exists or can be used.
 */
package analysis;

import RVLS.dataSet;
import RVLS.closeableFrame;
import RVLS.message;

import VisualNumerics.math.DoubleMatrix;

import java.awt.Button;
import java.awt.Checkbox;
import java.awt.Font;
import java.awt.Label;
import java.awt.event.ActionEvent;

/**
 * Layout is absolute: row k of either column sits at y = 48+20k.
 */
public class multiAnovaSimple extends closeableFrame{
    Label label0, label1, label2;
    Button button1, button2;
    Checkbox[] depchecks, grpchecks;
    public multiAnovaSimple() {
	     setLayout(null);
	     setVisible(false);
       setSize(400, 320);
       this.setFont(new Font("SansSerif", Font.PLAIN, 12));
       setTitle("Choosing varibles for ANOVA");
    }
    /**
     * Each call adds new components without removing earlier ones. grpchecks stays null when no
     * variable is a grouping one, and the click handler tests for that.
     */
    public void setData(dataSet ds){
	   this.ds=ds;
	   label1 = new Label("Select dependent variable(s):");
	   label1.setBounds(10, 30, 200, 18);
	   add(label1);
	   boolean[] grp = ds.grouping();
	   int grpnum=0, i;
	   // grpnum counts the grouping flags so the group checkbox array can be sized exactly.
	   for(i=0; i<grp.length; i++) if(grp[i]) grpnum++;
	   depchecks = new Checkbox[ds.names.length];
	   int k=0;
	   for(i=0; i<ds.names.length; i++) {
	      depchecks[k] = new Checkbox(ds.names[i]);
	      depchecks[k].setBounds(10, 48+20*k, 180, 20);
	      add(depchecks[k]);
	      k++;
        }
	   int j = 0;
	   if(grpnum>0) {
	      label2 = new Label("Select group variable(s):");
	      label2.setBounds(210, 30, 180, 18);
	      add(label2);
	      grpchecks = new Checkbox[grpnum];
	      for(int kk=0; kk<grp.length; kk++)
		    if(grp[kk]) {
		       grpchecks[j] = new Checkbox(ds.names[kk]);
		       grpchecks[j].setBounds(210, 48+20*j, 180, 20);
		       add(grpchecks[j]);
		       j++;
		    }
        } else label1.setText("Select dependent variables(DV):");
	   // The height fits the longer column. With 5 variables, 2 of them grouping, max is 5, giving
	   // a height of 48+100+80 = 228 and the button at y = 168.
	   this.setSize(400, 48+20*Math.max(k, j)+80);
	   button1 = new Button("Do Anova");
	   button1.setBounds(45, 68+20*Math.max(k, j), 310, 20);
	   this.add(button1);
	   button1.addActionListener(new java.awt.event.ActionListener() {
	      public void actionPerformed(ActionEvent e) {
	          button1_actionPerformed(e);
	      }
	   });
    }
    dataSet ds=null;
    /**
     * Checks run first. A label ticked in both columns aborts with a message, and so does having
     * no DV.
     */
    void button1_actionPerformed(ActionEvent e) {
        int dep=0, grp=0, i, j, k;
	   for(i=0; i<depchecks.length; i++) if(depchecks[i].getState()) {
	      if(grpchecks!=null)
	         for(j=0; j<grpchecks.length; j++)
		   if(grpchecks[j].getState() && depchecks[i].getLabel().equals(grpchecks[j].getLabel())) {
			message m=new message("You have choosen duplicated group variable and dependent variable.");
			m.show();
			return;
		   }
	      dep++;
	   }
	   if(grpchecks!=null) for(i=0; i<grpchecks.length; i++) if(grpchecks[i].getState()) grp++;
	   if(dep==0) {
              message m=new message("You must choose at least one dependent variable.");
	      m.show();
	      return;
	   }
	   // This case only shows a message and opens no analysis frame.
	   if(dep==1 && grp==0) {
              message m=new message("Please select multiple dependent variables to do repeated-measures ANOVA, or at lease one group factor to do one-way or two-way ANOVA.");
	      m.show();
	   } else if(dep>1 && grp==0) {
	      double[][] x=new double[dep][];
	      k=0;
	      for(i=0; i<depchecks.length; i++) if(depchecks[i].getState()) {
	         x[k]=ds.getVar(depchecks[i].getLabel());
		 k++;
	      }
              repeatanovaFrame raf=new repeatanovaFrame();
	      raf.setData("DV", "Subjects", x);
	      raf.show();
	   } else if(dep==1 && grp==1) {
	      anovaFrame af = new anovaFrame();
	      String gn="";
	      // Exactly one group box is checked here, so gn ends up holding that label.
	      for(i=0; i<grpchecks.length; i++) if(grpchecks[i].getState()) {
	         gn=grpchecks[i].getLabel();
		 af.setName(gn);
	      }
              for(i=0; i<depchecks.length; i++) if(depchecks[i].getState()) {
	          double[][] dataY=ds.getGroups(gn, depchecks[i].getLabel());
		  af.setData(dataY);
	      }
	      af.show();
	   } else if(dep==1 && grp > 1) {//two-way or more factors:
	      String[] group=new String[grp];
	      k=0;
	      for(i=0; i<grpchecks.length; i++) if(grpchecks[i].getState()) {
	         group[k]=grpchecks[i].getLabel();
		 k++;
	      }
	      String[] dependent=new String[dep];
              k=0;
	      for(i=0; i<depchecks.length; i++) if(depchecks[i].getState()) {
	         dependent[k]=depchecks[i].getLabel();
		 k++;
	      }
	      // labelbs holds every nonempty combination of factors (2^grp − 1 of them) plus "Error",
	      // with each factor cut to its first two characters. For groups "Age" and "Sex", i=0
	      // gives ["Ag"] and i=1 adds "Se" and "AgxSe"; "Error" then fills the fourth slot.
	      String[] labelbs=new String[(int)Math.pow(2, grp)];
	      k=0;
	      for(i=0; i<grp; i++) {
		 labelbs[k]=group[i].substring(0, Math.min(2, group[i].length()));
		 k++;
	         int m=k-1;
		 for(j=0; j<m; j++) {
		    labelbs[k]=labelbs[j]+"x"+group[i].substring(0, Math.min(2, group[i].length()));
		    k++;
		 }
	      }
	      labelbs[k]="Error";
              double[][] means = new double[dep][];
              for(i=0; i<dep; i++) {
	         means[i]=ds.getMeans(dependent[i], group);
		 // A null from getMeans is reported as missing data in the factorial design and stops the
		 // analysis.
		 if(means[i]==null) {
	            message mm=new message("You have missing data in your factorial design");
		    mm.show();
		    return;
		 }
	      }
              int[] nl = new int[grp];
              for(i=0; i<grp; i++) nl[i]=ds.getMaxLevel(group[i]);
              // Cell sizes are read from the first DV only and used for every DV, with one entry
              // per cell.
              int[] sizes=ds.getSizes(dependent[0], group);
	      anovaHResult aa=new anovaHResult(means, nl, sizes);
	      double[] ssqbs=new double[aa.ssq.length+1];
	      for(i=0; i<aa.ssq.length; i++) ssqbs[i]=aa.ssq[i];
              double[][][] ind=new double[dep][][];
              for(i=0; i<dep; i++) ind[i]=ds.getMultiGrps(dependent[i], group);
	      double[][] err=new double[dep][dep];
	      // For each cell i, sub gathers that cell's dep×sizes[i] scores. calsse turns them into a
	      // centred cross-product matrix, and err sums these over all cells.
	      for(i=0; i<ind[0].length; i++) {
	         double[][] sub=new double[dep][sizes[i]];
	         for(j=0; j<dep; j++)
	           for(k=0; k<sizes[i]; k++) sub[j][k]=ind[j][i][k];
              err=DoubleMatrix.add(err, calsse(sub));
	      }
	      double sse=0.0;
	      for(i=0; i<dep; i++)
	         for(j=0; j<dep; j++) sse = sse+err[i][j];
              // The sum of all entries of err is divided by dep to give a single error sum of
              // squares. Its df, set below, is total n minus the number of cells.
              sse=sse/dep;
	      ssqbs[ssqbs.length-1]=sse;
	      int[] dfbs = new int[ssqbs.length];
	      for(i=0; i<ssqbs.length-1; i++) dfbs[i]=aa.df[i];
	      dfbs[dfbs.length-1]=ds.n-sizes.length;
	      multianovaFrame af=new multianovaFrame();
	      af.setData(ssqbs, dfbs, labelbs);
	      af.show();
	   } else {
	      // This branch is reached with dep>1 and grp≥1. The between-subjects part matches the
	      // previous branch, and a within factor "DV" with dep levels is then added.
	      String[] group=new String[grp];
	      k=0;
	      for(i=0; i<grpchecks.length; i++) if(grpchecks[i].getState()) {
	         group[k]=grpchecks[i].getLabel();
		 k++;
	      }
	      String[] dependent=new String[dep];
              k=0;
	      for(i=0; i<depchecks.length; i++) if(depchecks[i].getState()) {
	         dependent[k]=depchecks[i].getLabel();
		 k++;
	      }
	      String[] labelbs=new String[(int)Math.pow(2, grp)];
	      k=0;
	      for(i=0; i<grp; i++) {
		 labelbs[k]=group[i].substring(0, Math.min(2, group[i].length()));
		 k++;
	         int m=k-1;
		 for(j=0; j<m; j++) {
		    labelbs[k]=labelbs[j]+"x"+group[i].substring(0, Math.min(2, group[i].length()));
		    k++;
		 }
	      }
	      labelbs[k]="Error";
              double[][] means = new double[dep][];
              for(i=0; i<dep; i++) {
	         means[i]=ds.getMeans(dependent[i], group);
		 if(means[i]==null) {
	            message mm=new message("You have missing data in your factorial design");
		    mm.show();
		    return;
		 }
	      }
              int[] nl = new int[grp];
              for(i=0; i<grp; i++) nl[i]=ds.getMaxLevel(group[i]);
              int[] sizes=ds.getSizes(dependent[0], group);
	      anovaHResult aa=new anovaHResult(means, nl, sizes);
	      double[] ssqbs=new double[aa.ssq.length+1];
	      for(i=0; i<aa.ssq.length; i++) ssqbs[i]=aa.ssq[i];
              double[][][] ind=new double[dep][][];
              for(i=0; i<dep; i++) ind[i]=ds.getMultiGrps(dependent[i], group);
	      double[][] err=new double[dep][dep];
	      for(i=0; i<ind[0].length; i++) {
	         double[][] sub=new double[dep][sizes[i]];
	         for(j=0; j<dep; j++)
	           for(k=0; k<sizes[i]; k++) sub[j][k]=ind[j][i][k];
                 err=DoubleMatrix.add(err, calsse(sub));
	      }
	      double sse=0.0;
	      for(i=0; i<dep; i++)
	         for(j=0; j<dep; j++) sse = sse+err[i][j];
               sse=sse/dep;
	      ssqbs[ssqbs.length-1]=sse;
	      int[] dfbs = new int[ssqbs.length];
	      for(i=0; i<ssqbs.length-1; i++) dfbs[i]=aa.df[i];
	      dfbs[dfbs.length-1]=ds.n-sizes.length;
//Within levels of group starting:
	      double[] mean=new double[dep];
	      String[] labelws=new String[1];
	      labelws[0]="DV";
              // The within-table row labels are "DV", then each between effect crossed with DV
              // (for example "AgxDV"), then "Error". The loop stops before the "Error" entry of
              // labelbs.
              String[][] labelwsbs = new String[1][labelbs.length+1];
	      labelwsbs[0][0]=labelws[0];
	      for(j=0; j<labelbs.length-1; j++)
	         labelwsbs[0][j+1]=labelbs[j]+"x"+labelws[0];
	      labelwsbs[0][labelbs.length]="Error";
              int[] nlws = new int[1];
	      nlws[0] =dep;
	      for(i=0; i<dep; i++)
	         for(j=0; j<means[i].length; j++) mean[i]=mean[i]+means[i][j];
	      // mean[i] is the unweighted average of DV i over the cell means.
	      for(i=0; i<dep; i++) mean[i]=mean[i]/means[i].length;
	      anovaResult aws = new anovaResult(mean, nlws, aa.getnh()*aa.getNC());
	      double[] ssqws=aws.getSSq();
	      double[][] depcontrws=aws.getNIA();
	      int[] df = aws.getDf();
              double[][][] H = aa.getHs();
	      double nh = aa.getnh();
	      // In each row, column 0 holds the within effect, columns 1 to H.length hold its
	      // interaction with each H matrix, and the last column holds the within error.
	      double[][] sswsbs = new double[ssqws.length][H.length+2];
	      int[][] dfwsbs = new int[ssqws.length][H.length+2];
	      for(i=0; i<ssqws.length; i++) dfwsbs[i][0]=df[i];
	      for(i=0; i<labelws.length; i++)
	         for(j=0; j<labelbs.length; j++) dfwsbs[i][j+1]=df[i]*dfbs[j];
	      for(i=0; i<ssqws.length; i++) sswsbs[i][0]=ssqws[i];
	      int cr=0;
	      // Each df unit of a within effect takes the next contrast row c from getNIA, tracked by
	      // cr. It adds nh·cHc' for every H matrix and c·err·c' to the error column. A zero df
	      // ends the loop.
	      for(i=0; i<df.length; i++) if(df[i]!=0) {
	         int Hi=0;
	         for(j=0; j<df[i]; j++) {
		    double[] c = depcontrws[cr];
		    for(Hi=0; Hi<H.length; Hi++) {
			double[][] HH= H[Hi];
			double s= calsum(c, HH);
			sswsbs[i][Hi+1] = sswsbs[i][Hi+1]+nh*s;
		    }
		    sswsbs[i][Hi+1] = sswsbs[i][Hi+1]+calsum(c, err);
		    cr++;
		 }
	      } else break;
	      multianovaFrame af = new multianovaFrame();
	      af.setData(ssqbs, dfbs, labelbs, sswsbs, dfwsbs, labelwsbs);
	      af.show();
	   }
    }
    /**
     * Returns d·H·d' as one number. On a length mismatch it shows a message and returns 0.
     * Example: d = [1, -1] and H = [[2, 1], [1, 3]] give dH = [1, -2], so the result is 1·1 +
     * (-2)(-1) = 3.
     */
    public double calsum(double[] d, double[][] H) {//calculate dHd'
       if(d.length != H.length) {
          message m=new message("dHd' calculation wrong!");
	  m.show();
	  return 0.0;
       }
       double[] dh=DoubleMatrix.multiply(d, H);
       double out=0.;
       for(int i=0; i<d.length; i++) out=out+dh[i]*d[i];
       return out;
    }
    /**
     * Centres each row of x on its own mean in place, so the caller's array changes. It then
     * returns x·x', the variable-by-variable sums of squares and cross-products. A row [1, 3]
     * becomes [-1, 1], which adds 2 to its diagonal entry.
     */
    double[][] calsse(double[][] x) {//x[][] should be []variable []subject
       // x[0] must exist, and the row length nsub is taken from the first row.
       int mtrial=x.length, nsub=x[0].length;
       double[] submean=new double[mtrial];
       for(int i=0; i<mtrial; i++)
          for(int j=0; j<nsub; j++) submean[i]=submean[i]+x[i][j];
       for(int i=0; i<mtrial; i++)
          for(int j=0; j<nsub; j++ ) x[i][j]=x[i][j]-submean[i]/nsub;
       double xt[][]=DoubleMatrix.transpose(x);
       double[][] E=DoubleMatrix.multiply(x, xt);
       return E;
    }
}
