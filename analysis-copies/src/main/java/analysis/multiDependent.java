/*
 * Collects within-subjects factors (names and level counts) and optional grouping variables, maps
 * each cell of the crossed factors to a dataset column, and runs a repeated-measures ANOVA shown
 * in a multianovaFrame. setData must run first to build the controls from the dataSet. The OK
 * button then validates the factors and fills one column choice per cell, and "Do ANOVA" checks
 * those choices. With no group ticked it runs a within-only analysis; otherwise it combines
 * between-subjects sums of squares from anovaHResult with within-subject contrasts applied to
 * hypothesis and pooled error matrices. Editing any name or level field calls enterChanged, which
 * hides the cell list until OK is pressed again. The factor names, levels, nvws and sum set by OK
 * are shared state read by every later step.
 */
package analysis;

import RVLS.dataSet;
import RVLS.closeableFrame;
import RVLS.message;

import VisualNumerics.math.DoubleMatrix;

import java.awt.Button;
import java.awt.Checkbox;
import java.awt.Choice;
import java.awt.Label;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.TextEvent;
import java.awt.event.TextListener;

public class multiDependent extends closeableFrame {
  public multiDependent() {
    setLayout(null);
    setVisible(false);
    setSize(450,500);
    setTitle("Choosing multiple within-subjects factor for ANOVA");
  }
  /**
   * setData adds to this count without resetting it, so setData is expected to run once per frame.
   */
  int grpnum=0; // number of group variables
  int ylevel; // start line of dependent variables choice list
  /**
   * Number of cells, the product of all factor levels, set by the OK handler; for factors of 2 and
   * 3 levels it is 6.
   */
  int sum;
  boolean[] grp;
  int nvws; // number of within-subject varibles
  Label label0,label1,label2;
  Label[] names=new Label[5];
  Label[] levels=new Label[5];;
  TextField[] tnames=new TextField[5];
  TextField[] tlevels=new TextField[5];
  Checkbox[] grpchecks;
  Button button2,button3;
  Choice[] choice=new Choice[30];
  Label[] dnames=new Label[30];

  /**
   * Filled in order of the non-blank rows, so entries 0..nvws-1 are valid even if blank rows sit
   * between them.
   */
  int[] level=new int[5];
  String[] name=new String[5];
  dataSet ds=null;

  /**
   * Sizes every per-column array by the count of non-group variables, which is also the maximum
   * number of cells; for 8 variables with 2 grouping ones that is 6 slots.
   */
  public void setData(dataSet dd) {
    ds=dd;
    label1=new Label("Specify within-subjects factors and their levels:");
    label1.setBounds(10,30,280,20);
    add(label1);
    grp=ds.grouping();
    for (int i=0;i<grp.length;i++)
      if (grp[i]) grpnum++; // number of group variables
    names=new Label[ds.names.length-grpnum];
    levels=new Label[ds.names.length-grpnum];
    tnames=new TextField[ds.names.length-grpnum];
    tlevels=new TextField[ds.names.length-grpnum];
    choice=new Choice[ds.names.length-grpnum];
    dnames=new Label[ds.names.length-grpnum];
    int k=0;
    // At most five factor rows are shown, matching the five-entry name and level arrays.
    for (k=0; k<Math.min(ds.names.length-grpnum,5);k++){
      names[k] = new Label("Name:");
      levels[k] = new Label("Levels:");
      tnames[k] = new TextField();
      tlevels[k] = new TextField();
      tnames[k].addTextListener(new TextListener() {
        public void textValueChanged(TextEvent e) { enterChanged(); }
      });
      tlevels[k].addTextListener(new TextListener() {
        public void textValueChanged(TextEvent e) { enterChanged(); }
      });
      names[k].setBounds(10,50+20*k,40,20);
      tnames[k].setBounds(50,50+20*k,90,20);
      levels[k].setBounds(160,50+20*k,40,20);
      tlevels[k].setBounds(200,50+20*k,40,20);
      add(names[k]);
      add(levels[k]);
      add(tnames[k]);
      add(tlevels[k]);
    }
    // now add checkboxes for group variables
    int j=0;
    if (grpnum>0) {
      label2=new Label("Select group variable(s):");
      label2.setBounds(300,30,130,20);
      add(label2);
      grpchecks=new Checkbox[grpnum];
      for (int kk=0; kk<grp.length; kk++){
        if (grp[kk]) {
          grpchecks[j]=new Checkbox(ds.names[kk]);
          grpchecks[j].setBounds(300,50+20*j,130,20);
          add(grpchecks[j]);
          j++;
        }
      }
    }
    button2 = new Button("OK");
    // Placed below the taller of the factor column (k rows) and the group checkbox column (j
    // rows).
    button2.setBounds(150,50+20*Math.max(k,j)+20,150,20);
    add(button2);
    button2.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {button2_actionPerformed(e);}
    });
    ylevel=50+20*Math.max(k,j)+20+20;
    label0=new Label("",Label.CENTER);
    label0.setBounds(0,ylevel,400,20);
    add(label0);
    // Cell slots in two columns: slot i goes to column i%2, row i/2.
    for (int i=0; i<choice.length; i++) {
      dnames[i]=new Label("",Label.RIGHT);
      // Slot 3, for example, goes to column 1, row 1: x=210 for the choice label, y=ylevel+45.
      dnames[i].setBounds(10+200*(i%2),ylevel+20+25*(i/2),60,25);
      add(dnames[i]);
      dnames[i].setVisible(false);
      choice[i]=new Choice();
      choice[i].setBounds(70+200*(i%2),ylevel+20+25*(i/2),130,25);
      add(choice[i]);
      choice[i].setVisible(false);
    }
    button3 = new Button("Do ANOVA");
    button3.setBounds(150,480,150,20);
    add(button3);
    button3.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {button3_actionPerformed(e);}
    });
    button3.setVisible(false);
  }

  void button2_actionPerformed(ActionEvent e){
    // start to collect dependent variable names and their levels
    int k=0;
    // Only rows with a non-blank name are taken; k counts accepted factors so name and level stay
    // packed from index 0.
    for (int i=0; i<Math.min(ds.names.length-grpnum,5); i++)
      if (!tnames[i].getText().trim().equals("")) {
        name[k]=tnames[i].getText();
        try {
          level[k]=Integer.valueOf(tlevels[i].getText().trim()).intValue();
          // A level below 1 is routed to the same handler as a parse failure, so both give the
          // same message.
          if (level[k]<1) throw new NumberFormatException();
          k++;
        } catch (Exception ee){
          // k has not been incremented yet, so name[k] is the factor whose level just failed.
          message m=new message("Please enter an integer numbers for levels of "+name[k]);
          m.show();
          return;
        }
      }
    if (k==0) {
      message m=new message("Please select at least one dependent variable.");
      m.show();
      return;
    }
    nvws=k;
    sum=1;
    for (int i=0; i<k; i++)
      sum*=level[i];
    // Each cell needs its own non-group column, which also keeps sum within the choice array;
    // 2x3=6 cells need at least 6 such columns.
    if (sum>ds.names.length-grpnum) {
      message m=new message("The total within-subjects levels exceed the dependent variables' number.");
      m.show();
      return;
    }
    String[] l=new String[sum];
    for (int i=0; i<sum; i++) l[i]="";
    k=0;
    // The last factor varies fastest; levels 2 and 2 for A and B give A1B1, A1B2, A2B1, A2B2 in
    // that order, which is the cell order the later steps use.
    if (nvws==1) {
      for (int i=0; i<level[0]; i++) {
        l[k]=name[0]+(i+1);
        k++;
      }
    } else if (nvws==2) {
      for (int i=0; i<level[0]; i++)
        for (int j=0; j<level[1]; j++){
          l[k]=name[0]+(i+1)+name[1]+(j+1);
          k++;
        }
    } else if (nvws==3) {
      for (int i=0; i<level[0]; i++)
        for (int j=0; j<level[1]; j++)
          for (int kk=0; kk<level[2]; kk++){
            l[k]=name[0]+(i+1)+name[1]+(j+1)+name[2]+(kk+1);
            k++;
          }
    } else if (nvws==4) {
      for (int i=0; i<level[0]; i++)
        for (int j=0; j<level[1]; j++)
          for (int kk=0; kk<level[2]; kk++)
            for (int l0=0; l0<level[3]; l0++){
              l[k]=name[0]+(i+1)+name[1]+(j+1)+name[2]+(kk+1)+name[3]+(l0+1);
              k++;
            }
    } else if (nvws==5) {
      for (int i=0; i<level[0]; i++)
        for (int j=0; j<level[1]; j++)
          for (int kk=0; kk<level[2]; kk++)
            for (int l0=0; l0<level[3]; l0++)
              for (int l1=0; l1<level[4]; l1++) {
              l[k]=name[0]+(i+1)+name[1]+(j+1)+name[2]+(kk+1)+name[3]+(l0+1)+name[4]+(l1+1);
              k++;
            }
    }
    for (int i=0; i<sum; i++){
      dnames[i].setText(l[i]+": ");
      dnames[i].setVisible(true);
      // Every column, including grouping variables, is offered; clashes with ticked groups are
      // rejected when ANOVA is requested.
      choice[i].add("Not selected");
      for (int j=0; j<ds.names.length; j++)
        choice[i].addItem(ds.names[j]);
      choice[i].setVisible(true);
    }
    button2.setVisible(false);
    label0.setText("Specify the order of your dependent varibles:");
    // The cells use sum/2+1 rows of 25 pixels; the frame grows only when that passes its 500-pixel
    // height.
    if (ylevel+20+25*(sum/2+1)>500)
      setSize(400,ylevel+20+25*(sum/2+1)+20);
    button3.setLocation(150,ylevel+20+25*(sum/2+1));
    button3.setVisible(true);
  }

  /**
   * Reads the cell assignments, rejects unassigned or repeated columns, then branches to the
   * within-only path or the mixed between/within analysis.
   */
  void button3_actionPerformed(ActionEvent e){
    // first collect grouping variables
    int grp=0;
    if (grpchecks!=null)
      for (int i=0; i<grpchecks.length;i++){
        if (grpchecks[i].getState()) grp++;
      }
    String[] dependent=new String[sum];
    for (int i=0; i<sum; i++){
      if (choice[i].getSelectedItem().equals("Not selected")) {
        message m=new message("Please select dependent variable for all within subjects' factors");
        m.show();
        return;
      }
      // Each slot is compared with every earlier slot, so any repeated column is caught.
      for (int j=0; j<i; j++)
        if (choice[i].getSelectedItem().equals(choice[j].getSelectedItem())){
          message m=new message("You selected the duplicated dependent variable for different within subjects' factor.");
          m.show();
          return;
        }
      if (grpchecks!=null)
        for (int k=0; k<grpchecks.length; k++)
        if (grpchecks[k].getState() && grpchecks[k].getLabel().equals(choice[i].getSelectedItem())){
          message m=new message("You selected the duplicated dependent variable and group variable.");
          m.show();
          return;
        }
      dependent[i]=choice[i].getSelectedItem();
    }
    if (grp==0) {
      doWithinOnly(dependent);
      return;
    }
    String[] group=new String[grp];
    int k=0;
    for (int i=0; i<grpchecks.length;i++){
      if (grpchecks[i].getState()) {
        group[k]=grpchecks[i].getLabel();
        k++;
      }
    }
    // 2^grp entries: one label for each non-empty subset of groups, then "Error" last.
    String[] labelbs=new String[(int)Math.pow(2,grp)]; // labels for between subjects class
    k=0;
    for (int i=0; i<grp; i++){
      labelbs[k]=group[i].substring(0,Math.min(2,group[i].length()));
      k++;
      // m is the number of labels built before this group's own label, so the new group is crossed
      // with each earlier label but not itself; groups Sex and Age give Se, Ag, SexAg.
      int m=k-1;
      for (int j=0; j<m;j++){
        labelbs[k]=labelbs[j]+"x"+group[i].substring(0,Math.min(2,group[i].length()));
        k++;
      }
    }
    labelbs[k]="Error";
    double[][] means=new double[sum][];
    for (int i=0; i<sum;i++){
      // One mean per between-subjects cell for this dependent column; null is reported as missing
      // data in the design.
      means[i]=ds.getMeans(dependent[i],group);
      if (means[i]==null) {
        message mm=new message("You have missing data in your factorial design.");
        mm.show();
        return;
      }
    }
    int nl[]=new int[grp];
    for (int i=0; i<grp; i++)
      nl[i]=ds.getMaxLevel(group[i]);

    // Group sizes are taken from the first dependent column and used for all of them.
    int[] sizes=ds.getSizes(dependent[0],group);
    anovaHResult aa=new anovaHResult(means,nl,sizes);
    double[][][] ind=new double[sum][][]; // to maintain subject information
    for (int i=0; i<sum;i++){
      ind[i]=ds.getMultiGrps(dependent[i],group);
    }
    double[][] err=new double[sum][sum]; // to record error matrix for within-subject analysis
    // ind[j][i] holds the subjects of group i on cell j; each group is turned into a
    // cells-by-subjects matrix and its centred SSCP matrix is added to err, pooling the error over
    // groups.
    for (int i=0; i<ind[0].length; i++){
      // first dimension is groups, second is subjects
      double[][] sub=new double[sum][sizes[i]];
      for (int j=0; j<sum; j++)
        for (k=0; k<sizes[i]; k++)
          sub[j][k]=ind[j][i][k]; // reformat to calculate E
      err=DoubleMatrix.add(err,calsse(sub));
    } // now err records summed error matrix
    // between-subjects error: sum of all error matrix entries divided by sum
    double sse=0.;
    for (int i=0;i<sum;i++)
      for (int j=0;j<sum;j++)
        sse+=err[i][j];
    sse/=sum;
    double[] ssqbs=new double[aa.ssq.length+1];
    for (int i=0; i<aa.ssq.length; i++)
      ssqbs[i]=aa.ssq[i];
    ssqbs[ssqbs.length-1]=sse;
    int[] dfbs=new int[ssqbs.length];
    for (int i=0; i<ssqbs.length-1; i++)
      dfbs[i]=aa.df[i];
    // Error df is total subjects minus the number of groups (one size per group).
    dfbs[dfbs.length-1]=ds.n-sizes.length;

    // calculate within-subject variablity
    double[] mean=new double[sum];
    String[] labelws=new String[(int)Math.pow(2,nvws)-1]; // labels for within subject variability
    k=0;
    for (int i=0; i<nvws; i++){
      labelws[k]=name[i].substring(0,Math.min(2,name[i].length()));
      k++;
      int m=k-1;
      int j;
      for (j=0; j<m; j++) {
        labelws[k]=labelws[j]+"x"+name[i].substring(0,Math.min(2,name[i].length()));
        k++;
      }
    }
    // One row per within effect: column 0 is the effect itself, then one column per between effect
    // crossed with it, then Error.
    String[][] labelwsbs=new String[(int)Math.pow(2,nvws)-1][labelbs.length+1];
    for (int i=0; i<labelws.length; i++)
      labelwsbs[i][0]=labelws[i];
    for (int i=0; i<labelws.length; i++){
      // Stops before the last between label because that one is "Error", which is written
      // separately below.
      for (int j=0; j<labelbs.length-1; j++){
        labelwsbs[i][j+1]=labelbs[j]+"x"+labelws[i];
      }
      labelwsbs[i][labelbs.length]="Error";
    }
    int nlws[]=new int[nvws];
    for (int i=0; i<nvws; i++)
      nlws[i]=level[i];
    // Each cell mean is the unweighted average of its group means, not weighted by group size.
    for (int i=0; i<sum; i++){
      for (int j=0; j<means[i].length; j++)
        mean[i]+=means[i][j];
    }
    for (int i=0; i<sum; i++)
      mean[i]/=means[i].length;
    anovaResult aws=new anovaResult(mean, nlws, aa.getnh()*aa.getNC());
    double[] ssqws=aws.getSSq();
    double[][] depcontrws=aws.getNIA();
    int[] df=aws.getDf();
    double[][][] H=aa.getHs(); // Hypothesis matrix arrays
    double nh=aa.getnh();
    // calculate ssq for between and within subject variability in each variable
    double[][] sswsbs=new double[ssqws.length][H.length+2];
    // added 2 for the within-subject term in the first column and error in the last
    int[][] dfwsbs=new int[ssqws.length][H.length+2];
    for (int i=0; i<ssqws.length; i++)
      dfwsbs[i][0]=df[i];
    for (int i=0; i<labelws.length; i++)
      for (int j=0; j<labelbs.length; j++)
        dfwsbs[i][j+1]=df[i]*dfbs[j];
    for (int i=0; i<ssqws.length; i++)
      sswsbs[i][0]=ssqws[i];
    // get SSQHT
    int cr=0;
    // depcontrws holds df[i] consecutive contrast vectors for effect i, and cr walks them in
    // order; the loop ends at the first effect with zero df.
    for (int i=0; i<df.length&&df[i]!=0; i++) {
      for (int j=0; j<df[i]; j++){
        double[] c=depcontrws[cr];
        int Hi;
        for (Hi=0; Hi<H.length; Hi++){
          double[][] HH=H[Hi];
          double s=calsum(c,HH);
          // scale sum by nh
          sswsbs[i][Hi+1]+=nh*s;
        }
        // now treat error
        sswsbs[i][Hi+1]+=calsum(c,err);
        cr++;
      }
    }
    multianovaFrame af=new multianovaFrame();
    af.setData(ssqbs,dfbs,labelbs,sswsbs,dfwsbs,labelwsbs);
    af.show();
  }
  /**
   * Returns the quadratic form d H d' by multiplying d by H, then taking the dot product with d;
   * d=(1,-1) and H=[[2,1],[1,3]] give dH=(1,-2) and 1+2=3. On a length mismatch it shows a message
   * and returns 0.
   */
  public double calsum(double[] d, double[][] H){
    if (d.length!=H.length) {
      message m=new message("dHd' calculation wrong!");
      m.show();
      return 0.;
    }
    double[] dh=DoubleMatrix.multiply(d,H);
    double out=0.;
    for (int i=0; i<d.length; i++)
      out+=dh[i]*d[i];
    return out;
  }

  /**
   * Any edit invalidates the cell list, so OK must be pressed again before ANOVA; hiding button3
   * enforces that order.
   */
  void enterChanged(){
    button2.setVisible(true);
    button3.setVisible(false);
    label0.setText("");
    for (int i=0; i<choice.length; i++) {
      dnames[i].setVisible(false);
      choice[i].setVisible(false);
      // Emptying filled lists stops the next OK press from appending a second copy of the column
      // names.
      if (choice[i].countItems() >1)
        choice[i].removeAll();
    }
  }

  /**
   * Centres x in place: each row loses its mean over the subjects. E is then x times its
   * transpose, so E[i][j] sums the products of deviations of rows i and j. Row values 1 and 3
   * centre to -1 and 1, giving 2 on the diagonal.
   */
  double[][] calsse(double[][] x){
    // centers each row on its mean and returns the error SSCP matrix
    int mtrial=x.length;
    int nsub=x[0].length;
    double[] submean=new double[mtrial];
    for (int i=0; i<mtrial; i++)
      for (int j=0; j<nsub; j++)
        submean[i]+=x[i][j];
    for (int i=0; i<mtrial; i++)
      for (int j=0; j<nsub; j++)
        x[i][j]=x[i][j]-submean[i]/nsub;
    double[][] xt=DoubleMatrix.transpose(x);
    double[][] E=DoubleMatrix.multiply(x,xt);
    return E;
  }

  /**
   * Used when no group is ticked: cell means come from whole columns, and the error for each
   * contrast comes from a single SSCP matrix over all subjects.
   */
  void doWithinOnly(String[] dependent) {
    // calculate within-subject factorial only
    double[] mean=new double[sum];
    for (int i=0; i<sum; i++){
      mean[i]=0.;
      double[] x=ds.getVar(dependent[i]);
      for (int j=0; j<x.length; j++) mean[i]+=x[j];
      mean[i]/=x.length;
    }
    String[] labelws=new String[(int)Math.pow(2,nvws)-1]; // labels for within subject variability
    int k=0;
    for (int i=0; i<nvws; i++){
      labelws[k]=name[i].substring(0,Math.min(2,name[i].length()));
      k++;
      int m=k-1;
      int j;
      for (j=0; j<m; j++) {
        labelws[k]=labelws[j]+"x"+name[i].substring(0,Math.min(2,name[i].length()));
        k++;
      }
    }
    String[][] labelwsbs=new String[(int)Math.pow(2,nvws)-1][2];
    for (int i=0; i<labelws.length; i++) {
      labelwsbs[i][0]=labelws[i];
      labelwsbs[i][1]="Error";
    }
    int nlws[]=new int[nvws];
    for (int i=0; i<nvws; i++)
      nlws[i]=level[i];
    anovaResult aws=new anovaResult(mean, nlws, ds.n);
    aws.getSSq();
    int[] df=aws.getDf();
    double[] ssqws=aws.getSSq();
    double[][] depcontrws=aws.getNIA();
    // calculate ssq for within subject variability in each variable
    double[][] sswsbs=new double[ssqws.length][2];
    int[][] dfwsbs=new int[ssqws.length][2];
    for (int i=0; i<ssqws.length; i++){
      dfwsbs[i][0]=df[i];
      // With one group of ds.n subjects, the error df for each effect is its df times ds.n-1.
      dfwsbs[i][1]=df[i]*(ds.n-1);
    }
    for (int i=0; i<ssqws.length; i++)
      sswsbs[i][0]=ssqws[i];
    double[][] err=new double[sum][sum];
    double[][] sub=new double[sum][];
    for (int i=0; i<sum;i++){
      sub[i]=ds.getVar(dependent[i]);
    }
    err=calsse(sub);
      // get SSQHT
    int cr=0;
    // Same contrast walk as the mixed case, with only the error column to fill beside each
    // effect's own sum of squares.
    for (int i=0; i<df.length&&df[i]!=0; i++) {
      for (int j=0; j<df[i]; j++){
        double[] c=depcontrws[cr];
        sswsbs[i][1]+=calsum(c,err);
        cr++;
      }
    }
    multianovaFrame af=new multianovaFrame();
    // No between-subjects part exists here, so null is passed for all three between-subjects
    // arrays.
    af.setData(null,null,null,sswsbs,dfwsbs,labelwsbs);
    af.show();
  }
}
