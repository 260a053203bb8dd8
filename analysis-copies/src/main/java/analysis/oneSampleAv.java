/*
 * Estimates by simulation how often a one-sample t test rejects for this sample when the null mean
 * is the sample's own mean, by resampling with replacement and reporting the share of rejections
 * with a 95% confidence interval. The OK button sets go and calls start, which runs run on a new
 * thread. run reads the simulation count, calls simulate and writes the result into the text area.
 * setData must supply the sample first, and the radio buttons set the level that simulate uses.
 */
package analysis;

import RVLS.closeableFrame;
import RVLS.graphUtilities;

import VisualNumerics.math.Statistics;

import java.awt.Button;
import java.awt.Checkbox;
import java.awt.CheckboxGroup;
import java.awt.Font;
import java.awt.Label;
import java.awt.TextArea;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ItemEvent;

import symantec.itools.awt.util.ProgressBar;

public class oneSampleAv extends closeableFrame implements Runnable{
  double [] x;
  String dv;
  Thread th;
  /**
   * Two-tailed significance level for the critical t, switched between 0.05 and 0.01 by the radio
   * buttons.
   */
  double sigLevel=0.05;
  boolean go=false;  
  Label label2;
  TextArea textArea1;
  Button button1;
  ProgressBar progressBar1;
  Label label1;
  TextField textField1;
  Checkbox radioButton2;
  CheckboxGroup Group1;
  Checkbox radioButton1;
  
  public oneSampleAv() {
    setTitle("Assumption Violation Simulation");
    setLayout(null);
    setVisible(false);
    setSize(387,239);
    label2=new Label("Simulation Results");
    label2.setBounds(232,45,113,21);
    label2.setFont(new Font("Serif",Font.PLAIN,12));
    add(label2);
    
    textArea1=new TextArea("",0,0,TextArea.SCROLLBARS_VERTICAL_ONLY);
    textArea1.setBounds(211,68,159,70);
    textArea1.setFont(new Font("Serif",Font.PLAIN,12));
    add(textArea1);
    
    button1=new Button();
    button1.setLabel("OK");
    button1.setBounds(153,176,40,25);
    add(button1);
    
    progressBar1=new ProgressBar();
    progressBar1.setVisible(false);
    progressBar1.setBounds(87,139,194,33);
    add(progressBar1);
    
    label1=new Label("Number of simulations");
    label1.setBounds(13,45,113,21);
    label1.setFont(new Font("Serif",Font.PLAIN,12));
    add(label1);
    
    textField1=new TextField();
    textField1.setText("1000");
    textField1.setBounds(9,68,125,30);
    textField1.setFont(new Font("SansSerif",Font.PLAIN,12));
    add(textField1);
    
    Group1=new CheckboxGroup();
    radioButton2=new Checkbox("0.01",Group1,false);
    radioButton2.setBounds(13,128,69,25);
    add(radioButton2);
    
    radioButton1=new Checkbox("0.05",Group1,true);
    radioButton1.setBounds(14,105,69,25);
    add(radioButton1);
    
    SymAction lSymAction = new SymAction();
    button1.addActionListener(lSymAction);
    SymItem lSymItem = new SymItem();
    radioButton1.addItemListener(lSymItem);
    radioButton2.addItemListener(lSymItem);
    
  }
  
  public void setData(double [] x,String dv){
    this.x=x;
    this.dv=dv;
  }
  
  class SymAction implements java.awt.event.ActionListener{
    public void actionPerformed(ActionEvent event){
      Object object=event.getSource();
      if (object==button1)
        button1_ActionPerformed(event);
    }
  }
  
  public void run(){
    try{
      int n=Integer.valueOf(textField1.getText()).intValue();
      progressBar1.setValue(0);
      progressBar1.setVisible(true);
      try{
        Thread.sleep(8);//activate progressBar
      }catch (Exception ee){        }

      
      
         
        double p=simulate(n);//return empirical p value 
        progressBar1.setVisible(false);
        // Binomial standard error of the rejection share; p = 0.05 over n = 1000 gives about
        // 0.0069 and an interval of roughly 0.036 to 0.064.
        double se = Math.sqrt(p*(1-p)/n);
        double LL = p-1.96*se;
        double UL = p+1.96*se;
        textArea1.setText("Empirical p value = "+graphUtilities.format(p,3)+"\n"+"95% Confidence interval:\n"
          +"From: "+graphUtilities.format(LL,3)+"      To: "+graphUtilities.format(UL,3));
        
    }catch (Exception e){
      // A non-numeric simulation count ends up here; the bar is hidden and a number asked for.
      System.out.println("exception");
      progressBar1.setVisible(false);
      textArea1.setText("Please enter an integer number of simulations.");
    }
    
  }
  
  public void stop(){
    
  }
  
  /**
   * Each call while go is true starts another simulation thread; go is never reset. OK does not
   * call it while a simulation is still running.
   */
  public void start() {       
    
    if(go) //only run the simulation once the button has been pressed
    {
      th = new Thread(this);
      th.start();
    }
  }
  
  void button1_ActionPerformed(ActionEvent event){
    if (th!=null && th.isAlive()) return;
    try{
      progressBar1.setValue(0);
    }catch (Exception e){
      
    }
    
    go=true;
    start();
    progressBar1.setVisible(true);
    
  }
  
  /**
   * Returns the fraction of iter resamples whose absolute t reaches the critical value; each
   * resample draws N indices uniformly with replacement from x.
   */
  public double simulate(int iter){
    int N=x.length;
    double mean=0,M,d,ssq,sem,t;
    
    // Upper critical value for a two-tailed test: with sigLevel 0.05 and N = 10 it is the 0.975
    // quantile of t with 9 df, about 2.262.
    double tcrit=Statistics.inverseTCdf(1-sigLevel/2,N-1);
    for (int i=0;i<N;i++)
      mean+=x[i];
    
    int N1=N-1;
    mean/=N;
    int k,sig=0;
    
    for (int i=0;i<iter;i++){
      M=0;
      ssq=0;
      for (int j=0;j<N;j++){
        k=(int)Math.floor(Math.random()*N);//resample with replacement
        d=x[k];
        M+=d;
        ssq+=d*d;
      }
      // Computes the sample variance (ssq - M*M/N)/(N - 1) from the running sums, divides it by N
      // and takes the square root.
      sem=Math.sqrt((ssq-M*M/N)/N1/N);
      // Such a resample is counted as a rejection instead of dividing by zero.
      if (sem==0)//in case of the selected values have 0 variance
        sig++;
      else{
        M=M/N;
        t=(M-mean)/sem; //one sample
        if (Math.abs(t)>=tcrit)
          sig++;
      }
      // Progress is set every 100 resamples as a rounded percentage; i = 300 of 1000 gives 30.
      if (i%100==0){
        double pr=(double)i/iter;
        int pr0=(int)Math.rint(100*pr);
        try{
          progressBar1.setValue(pr0);
        }catch (Exception e){}
      }}
    return (double)sig/iter;
  }
  
  class SymItem implements java.awt.event.ItemListener{
    public void itemStateChanged(ItemEvent event){
      Object object = event.getSource();
      if (object == radioButton1)
        radioButton1_ItemStateChanged(event);
      else if (object == radioButton2)
        radioButton2_ItemStateChanged(event);
    }
  }
  
  
  
  void radioButton1_ItemStateChanged(ItemEvent event){
    sigLevel=0.05;
  }
  
  
  void radioButton2_ItemStateChanged(ItemEvent event){
    sigLevel=0.01;
  }
  
}
