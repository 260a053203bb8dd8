/*
 * Shows a window where the user ticks dependent and grouping variables from a dataSet, and then
 * runs an ANOVA chosen by how many of each are ticked. Several DVs with no group give repeated
 * measures, one DV and one group give one-way, one DV and several groups give factorial, and
 * several DVs with any group give factorial repeated measures. setData must run before the button
 * is pressed, because it stores ds and builds the checkboxes. The between-subjects error comes
 * from per-cell cross-product matrices (calsse), and the within-subjects terms come from contrast
 * quadratic forms (calsum).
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
import java.awt.event.ActionListener;

public class multiAnovaSimple extends closeableFrame{

Label label0,label1,label2;
Button button1,button2;
Checkbox [] depchecks,grpchecks;

/**
 * With a null layout every widget is placed by its own setBounds, and the frame stays hidden until
 * a caller shows it.
 */
public multiAnovaSimple() {
 setLayout(null);
 setVisible(false);
 setSize(400,320);
 setFont(new Font("SansSerif", Font.PLAIN, 12));
 setTitle("Choosing varibles for ANOVA");
}

public void setData(dataSet ds){
 this.ds=ds;
 label1=new Label("Select dependent variable(s):");
 label1.setBounds(10,30,200,18);
 add(label1);
 // grouping() gives one flag per variable, and the count of true flags sizes grpchecks.
 boolean [] grp=ds.grouping();
 int grpnum=0;
 int i;
 for (i=0;i<grp.length;i++){
  if (grp[i]==true) grpnum=grpnum+1;
 }
 // Every variable gets a dependent checkbox, grouping ones included, so the same name can be
 // ticked in both columns; the button handler rejects that case.
 depchecks=new Checkbox[ds.names.length];
 int k=0;
 for (i=0;i<ds.names.length;i++){
  depchecks[k]=new Checkbox(ds.names[i]);
  depchecks[k].setBounds(10,48+20*k,180,20);
  add(depchecks[k]);
  k=k+1;
 }
 int j=0;
 if (grpnum>0){
  label2=new Label("Select group variable(s):");
  label2.setBounds(210,30,180,18);
  add(label2);
  grpchecks=new Checkbox[grpnum];
  for (int kk=0;kk<grp.length;kk++){
   if (grp[kk]==true){
    grpchecks[j]=new Checkbox(ds.names[kk]);
    grpchecks[j].setBounds(210,48+20*j,180,20);
    add(grpchecks[j]);
    j=j+1;
   }
  }
 }
 else{ //No group variable
  label1.setText("Select dependent variables(DV):");
 }
 // The height follows the longer column; for example, 5 variables and 2 groups give 48+100+80 =
 // 228.
 setSize(400,48+20*Math.max(k,j)+80);
 button1=new Button("Do Anova");
 button1.setBounds(45,68+20*Math.max(k,j),310,20);
 add(button1);
 button1.addActionListener(new java.awt.event.ActionListener() {
   public void actionPerformed(ActionEvent e) {
  button1_actionPerformed(e);
   }
  });
}

/**
 * Stays null until setData runs; the button handler reads it without a check.
 */
dataSet ds=null;
void button1_actionPerformed(ActionEvent e){
 int dep=0;
 for (int i=0;i<depchecks.length;i++){
  if (depchecks[i].getState()){
   if (grpchecks!=null){
    for (int j=0;j<grpchecks.length;j++){
     // Labels are compared as strings, so a variable ticked as both DV and group stops the whole
     // action before any counting finishes.
     if ((grpchecks[j].getState())&&(depchecks[i].getLabel().equals(grpchecks[j].getLabel()))){
      message m=new message("You have choosen duplicated group variable and dependent variable.");
	  m.show();
	  return;
	 }
    }
   }
   dep=dep+1;
  }
 }
 int grp=0;
 if (grpchecks!=null){
  for (int i=0;i<grpchecks.length;i++){
   if (grpchecks[i].getState()){
    grp=grp+1;
   }
  }
 }
 if (dep==0){
  message m=new message("You must choose at least one dependent variable.");
  m.show();
  return;
 }
 // This case only shows advice; nothing is computed.
 if ((dep==1)&(grp==0)){
  message m=new message("Please select multiple dependent variables to do repeated-measures ANOVA, or at leas"+
                        "e one group factor to do one-way or two-way ANOVA.");
  m.show();
 }
 else if ((dep>1)&(grp==0)){ //Repeated measure ANOVA
  // Rows of x follow checkbox order, one row per ticked DV.
  double [][] x=new double[dep][];
  int k=0;
  for (int i=0;i<depchecks.length;i++){
   if (depchecks[i].getState()){
    x[k]=ds.getVar(depchecks[i].getLabel());
    k=k+1;
   }
  }
  repeatanovaFrame raf=new repeatanovaFrame();
  raf.setData("DV","Subjects",x);
  raf.show();
 }
 else if ((dep==1)&(grp==1)){ //One-way ANOVA
  anovaFrame af=new anovaFrame();
  String gn="";
  // grp==1 here, so exactly one box is ticked and gn ends up as its label.
  for (int i=0;i<grpchecks.length;i++){
   if (grpchecks[i].getState()==true){
    gn=grpchecks[i].getLabel();
	af.setName(gn);
   }
  }
  for (int i=0;i<depchecks.length;i++){
   if (depchecks[i].getState()){
    double [][] dataY=ds.getGroups(gn,depchecks[i].getLabel());
    af.setData(dataY);
   }
  }
  af.show();
 }
 else if ((dep==1)&(grp>1)){ //Factorial ANOVA
  String [] group=new String[grp];
  int k=0;
  for (int i=0;i<grpchecks.length;i++){
   if (grpchecks[i].getState()==true){
    group[k]=grpchecks[i].getLabel();
	k=k+1;
   }
  }
  String [] dependent=new String[dep];
  k=0;
  for (int i=0;i<depchecks.length;i++){
   if (depchecks[i].getState()){
    dependent[k]=depchecks[i].getLabel();
	k=k+1;
   }
  }
  // Array size 2^grp holds every main effect and interaction plus Error. Trace for groups
  // "Age","Sex": "Ag", then "Se", then "AgxSe", then "Error" at index 3.
  String [] labelbs=new String[(int)(Math.pow(2,grp))]; //Labels between subs
  k=0;
  for (int i=0;i<grp;i++){
   // Labels use at most the first two characters of each group name.
   labelbs[k]=group[i].substring(0,Math.min(2,group[i].length()));
   k=k+1;
   int m=k-1;
   for (int j=0;j<m;j++){
    labelbs[k]=labelbs[j]+"x"+group[i].substring(0,Math.min(2,group[i].length()));
	k=k+1;
   }
  }
  labelbs[k]="Error";
  double [][] means=new double[dep][];
  for (int i=0;i<dep;i++){
   means[i]=ds.getMeans(dependent[i],group);
   // A null from getMeans means some cell has no data, so the analysis is abandoned.
   if (means[i]==null){
    message mm=new message("You have missing data in your factorial design");
	mm.show();
	return;
   }
  }
  int [] nl=new int[grp];
  for (int i=0;i<grp;i++){
   nl[i]=ds.getMaxLevel(group[i]);
  }
  // Cell sizes are taken from the first DV only.
  int [] sizes=ds.getSizes(dependent[0],group);
  anovaHResult aa=new anovaHResult(means,nl,sizes);
  // One slot more than anovaHResult gives, for the error sum of squares.
  double [] ssqbs=new double[aa.ssq.length+1];
  for (int i=0;i<aa.ssq.length;i++) ssqbs[i]=aa.ssq[i];
  //Compute error (add an "s" to the end of ssqbs)
  double [][][] ind=new double[dep][][];
  for (int i=0;i<dep;i++){
   ind[i]=ds.getMultiGrps(dependent[i],group);
  }
  double [][] err=new double[dep][dep];
  // For each cell, copy its dep-by-size block and add that cell's centered cross-product matrix,
  // pooling E over cells.
  for (int i=0;i<ind[0].length;i++){
   double [][] sub=new double[dep][sizes[i]];
   for (int j=0;j<dep;j++){
    for (k=0;k<sizes[i];k++){
	 sub[j][k]=ind[j][i][k];
	}
   }
   err=DoubleMatrix.add(err,calsse(sub));
  }
  double sse=0;
  for (int i=0;i<dep;i++){    // Here is the trick to convert E (multi) to s (uni).
   for (int j=0;j<dep;j++){   // Sum up all terms of E and then divide by the number of dependent variables.
    sse=sse+err[i][j];
   }
  }
  // Example: E = [[4,1],[1,6]] sums to 12, and 12/2 gives an error SS of 6.
  sse=sse/dep;
  ssqbs[ssqbs.length-1]=sse;
  int [] dfbs=new int[ssqbs.length];
  for (int i=0;i<ssqbs.length-1;i++) dfbs[i]=aa.df[i];
  // Error df is total observations minus number of cells.
  dfbs[dfbs.length-1]=ds.n-sizes.length;
  multianovaFrame af=new multianovaFrame();
  af.setData(ssqbs,dfbs,labelbs);
  af.show();
 }
 else{ //Factorial repeated measure ANOVA
  String [] group=new String[grp];
  int k=0;
  for (int i=0;i<grpchecks.length;i++){
   if (grpchecks[i].getState()==true){
    group[k]=grpchecks[i].getLabel();
	k=k+1;
   }
  }
  String [] dependent=new String[dep];
  k=0;
  for (int i=0;i<depchecks.length;i++){
   if (depchecks[i].getState()){
    dependent[k]=depchecks[i].getLabel();
	k=k+1;
   }
  }
  // Compute between subs
  String [] labelbs=new String[(int)(Math.pow(2,grp))]; //Labels between subs
  k=0;
  for (int i=0;i<grp;i++){
   labelbs[k]=group[i].substring(0,Math.min(2,group[i].length()));
   k=k+1;
   int m=k-1;
   for (int j=0;j<m;j++){
    labelbs[k]=labelbs[j]+"x"+group[i].substring(0,Math.min(2,group[i].length()));
	k=k+1;
   }
  }
  labelbs[k]="Error";
  double [][] means=new double[dep][];
  for (int i=0;i<dep;i++){
   means[i]=ds.getMeans(dependent[i],group);
   if (means[i]==null){
    message mm=new message("You have missing data in your factorial design");
	mm.show();
	return;
   }
  }
  int [] nl=new int[grp];
  for (int i=0;i<grp;i++){
   nl[i]=ds.getMaxLevel(group[i]);
  }
  int [] sizes=ds.getSizes(dependent[0],group);
  anovaHResult aa=new anovaHResult(means,nl,sizes);
  double [] ssqbs=new double[aa.ssq.length+1];
  for (int i=0;i<aa.ssq.length;i++) ssqbs[i]=aa.ssq[i];
  //Compute error (add an "s" to the end of ssqbs)
  double [][][] ind=new double[dep][][];
  for (int i=0;i<dep;i++){
   ind[i]=ds.getMultiGrps(dependent[i],group);
  }
  double [][] err=new double[dep][dep];
  for (int i=0;i<ind[0].length;i++){
   double [][] sub=new double[dep][sizes[i]];
   for (int j=0;j<dep;j++){
    for (k=0;k<sizes[i];k++){
	 sub[j][k]=ind[j][i][k];
	}
   }
   err=DoubleMatrix.add(err,calsse(sub));
  }
  double sse=0;
  for (int i=0;i<dep;i++){    // Here is the trick to convert E (multi) to s (uni).
   for (int j=0;j<dep;j++){   // Sum up all terms of E and then divide by the number of dependent variables.
    sse=sse+err[i][j];
   }
  }
  sse=sse/dep;
  ssqbs[ssqbs.length-1]=sse;
  int [] dfbs=new int[ssqbs.length];
  for (int i=0;i<ssqbs.length-1;i++) dfbs[i]=aa.df[i];
  dfbs[dfbs.length-1]=ds.n-sizes.length;
  // Compute within subs
  double [] mean=new double[dep];
  String [] labelws=new String[1]; //Assume only one within factor...
  labelws[0]="DV";
  // Row layout: the within effect, each between effect crossed with it, then Error. labelbs's own
  // Error entry is skipped by stopping at length-1.
  String [][] labelwsbs=new String[1][labelbs.length+1];
  labelwsbs[0][0]=labelws[0];
  for (int j=0;j<labelbs.length-1;j++) labelwsbs[0][j+1]=labelbs[j]+"x"+labelws[0];
  labelwsbs[0][labelbs.length]="Error";
  int [] nlws=new int[1];
  nlws[0]=dep;
  // Each DV's overall mean is an unweighted average of its cell means.
  for (int i=0;i<dep;i++){ //Computing the mean scores
   for (int j=0;j<means[i].length;j++) mean[i]=mean[i]+means[i][j];
  }
  for (int i=0;i<dep;i++) mean[i]=mean[i]/means[i].length;
  // The within-subjects ANOVA runs on these DV means, with one factor of dep levels.
  anovaResult aws=new anovaResult(mean,nlws,aa.getnh()*aa.getNC());
  double [] ssqws=aws.getSSq();       //SS within subs
  double [][] depcontrws=aws.getNIA(); //Within subs dependent contrast
  int [] df=aws.getDf();
  double [][][] H=aa.getHs();
  double nh=aa.getnh();
  // Compute SS within subs between subs
  double [][] sswsbs=new double[ssqws.length][H.length+2];
  int [][] dfwsbs=new int[ssqws.length][H.length+2];
  for (int i=0;i<ssqws.length;i++) dfwsbs[i][0]=df[i];
  for (int i=0;i<labelws.length;i++){
   // Interaction df is the product of the within df and each between df, Error included.
   for (int j=0;j<labelbs.length;j++) dfwsbs[i][j+1]=df[i]*dfbs[j];
  }
  for (int i=0;i<ssqws.length;i++) sswsbs[i][0]=ssqws[i];
  int cr=0;
  // cr walks the contrast rows from getNIA across all effects, one row per degree of freedom.
  for (int i=0;i<df.length;i++){ //Always assume only one within-factor
   // A zero df ends the scan, since no contrast rows remain for it.
   if(df[i]==0) break;
   for (int j=0;j<df[i];j++){
    double [] c=depcontrws[cr];
	int Hi=0;
	for (Hi=0;Hi<H.length;Hi++){
	 double [][] HH=H[Hi];
	 // For contrast c, the interaction SS adds nh times c·H·c'.
	 double s=calsum(c,HH);
	 sswsbs[i][Hi+1]=sswsbs[i][Hi+1]+nh*s;
	}
	// After the loop Hi equals H.length, so c·E·c' goes into the final error column.
	sswsbs[i][Hi+1]=sswsbs[i][Hi+1]+calsum(c,err);
	cr=cr+1;
   }
  }
  multianovaFrame af=new multianovaFrame();
  af.setData(ssqbs,dfbs,labelbs,sswsbs,dfwsbs,labelwsbs);
  af.show();
 }
}

/**
 * Returns the quadratic form d·H·d'. For d=[1,-1] and H=[[2,0],[0,3]], dh=[2,-3] and the result is
 * 5. A length mismatch shows a message and returns 0.
 */
public double calsum(double [] d, double [][] H){
 if (d.length!=H.length){
  message m=new message("dHd' calculation wrong!");
  m.show();
  return 0;
 }
 double [] dh=DoubleMatrix.multiply(d,H);
 double out=0;
 for (int i=0;i<d.length;i++) out=out+dh[i]*d[i];
 return out;
}

/**
 * Builds the sums-of-squares-and-cross-products matrix for rows of trials over columns of
 * subjects, returning an mtrial-by-mtrial matrix.
 */
double [][] calsse(double [][] x){
 int mtrial=x.length;
 int nsub=x[0].length;
 double [] submean=new double[mtrial];
 for (int i=0;i<mtrial;i++){
  for (int j=0;j<nsub;j++) submean[i]=submean[i]+x[i][j];
 }
 for (int i=0;i<mtrial;i++){
  // Centering is done in place, so the caller's array is changed. The caller passes a fresh copy,
  // so ind stays intact. Example: row [1,3] has mean 2 and becomes [-1,1], giving a diagonal entry
  // of 2.
  for (int j=0;j<nsub;j++) x[i][j]=x[i][j]-submean[i]/nsub;
 }
 double [][] xt=DoubleMatrix.transpose(x);
 double [][] E=DoubleMatrix.multiply(x,xt);
 return E;
}
}
