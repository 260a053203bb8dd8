/*
 * Estimates by simulation how often a two-tailed one-sample t test rejects when the tested value
 * is the true mean of the population it samples from, here the sample itself resampled with
 * replacement. setData must supply the scores before OK is pressed. The click starts a thread
 * running run(), which reads the count, calls simulate and writes the empirical rejection rate
 * with a 95% interval into the text area. The radio buttons set sigLevel, which simulate reads
 * once when it begins.
 */
package analysis;

import RVLS.closeableFrame;
import RVLS.graphUtilities;

import VisualNumerics.math.Statistics;

import java.awt.CheckboxGroup;
import java.awt.Font;

public  class oneSampleAv extends closeableFrame 
                        implements Runnable
                          {
  // assumption violation with one sample data
   double[] x;
   String dv;
   Thread th;
   /**
    * Two-tailed alpha, set to 0.05 or 0.01 by the radio buttons.
    */
   double sigLevel = 0.05;
   boolean go = false;
//{{DECLARE_CONTROLS
	java.awt.Label label2;
	java.awt.TextArea textArea1;
	java.awt.Button button1;
	symantec.itools.awt.util.ProgressBar progressBar1;


	java.awt.Label label1;
	java.awt.TextField textField1;

	java.awt.Checkbox radioButton2;
	java.awt.CheckboxGroup Group1;
	java.awt.Checkbox radioButton1;

//}}

	public oneSampleAv() 
{
//{{INIT_CONTROLS
		this.setTitle("Assumption Violation Simulation");
		setLayout(null);
		setVisible(false);
		setSize(387,239);
		label2 = new java.awt.Label("Simulation Results");
		label2.setBounds(232,45,113,21);
		label2.setFont(new Font("Serif", Font.PLAIN, 12));
		add(label2);
		textArea1 = new java.awt.TextArea("",0,0,java.awt.TextArea.SCROLLBARS_NONE);
		textArea1.setBounds(211,68,159,70);
		textArea1.setFont(new Font("Serif", Font.PLAIN, 12));
		add(textArea1);
		button1 = new java.awt.Button();
		button1.setLabel("OK");
		button1.setBounds(153,176,40,25);
		add(button1);
		progressBar1 = new symantec.itools.awt.util.ProgressBar();
		progressBar1.setVisible(false);
		progressBar1.setBounds(87,139,194,33);
		add(progressBar1);
		label1 = new java.awt.Label("Number of simulations");
		label1.setBounds(13,45,113,21);
		label1.setFont(new Font("Serif", Font.PLAIN, 12));
		add(label1);
		textField1 = new java.awt.TextField();
		textField1.setText("1000");
		textField1.setBounds(9,68,125,30);
		textField1.setFont(new Font("SansSerif", Font.PLAIN, 12));
		add(textField1);
		Group1 = new CheckboxGroup();
		radioButton2 = new java.awt.Checkbox("0.01",Group1, false);
		radioButton2.setBounds(13,128,69,25);
		add(radioButton2);
		radioButton1 = new java.awt.Checkbox("0.05",Group1, true);
		radioButton1.setBounds(14,105,69,25);
		add(radioButton1);
//}}


//{{REGISTER_LISTENERS
	SymAction lSymAction = new SymAction();
	button1.addActionListener(lSymAction);
	SymItem lSymItem = new SymItem();
	radioButton1.addItemListener(lSymItem);
	radioButton2.addItemListener(lSymItem);
//}}
	}


	public void setData(double[] x, String dv) {
	  this.x = x;
	  this.dv = dv;
 }
 
	class SymAction implements java.awt.event.ActionListener
	{
		public void actionPerformed(java.awt.event.ActionEvent event)
		{
			Object object = event.getSource();
			if (object == button1)
				button1_ActionPerformed(event);
		}
	}

  
public void run() {
   try {
      // A non-numeric count ends up in the outer catch, which hides the bar and asks for a number.
      int n = Integer.valueOf(textField1.getText()).intValue();
      progressBar1.setValue(0);
      progressBar1.setVisible(true);

      try { Thread.sleep(8); } catch (Exception e) {}
      double p = simulate(n);
      progressBar1.setVisible(false);
      // This is a normal-approximation interval for a proportion. With p = 0.05 and n = 1000, se
      // is about 0.0069, so the interval runs from about 0.036 to 0.064.
      double se = Math.sqrt(p*(1-p)/n);
                         double LL = p - 1.96*se;
                         double UL = p + 1.96*se;
   textArea1.setText("Empirical p value = "+graphUtilities.format(p,3)+"\n"+
                  "95% Confidence interval:\nFrom: "+graphUtilities.format(LL,3)+"      To: "+graphUtilities.format(UL,3));
   } catch (Exception e) { 
      System.out.println("exception");
      progressBar1.setVisible(false);
      textArea1.setText("Please enter an integer number of simulations.");
      }
}


public void stop() {
   }
   
   /**
    * Each OK click starts another thread, unless a simulation is still running. go is never reset.
    */
   public void start() {
      if (go) {
        th = new Thread(this);
        th.start();
        }
      }
void button1_ActionPerformed(java.awt.event.ActionEvent event)
{   
     // A click while the worker thread is still alive is ignored, so only one simulation runs at a
     // time.
     if (th != null && th.isAlive()) return;
     try { progressBar1.setValue(0); } catch (Exception e) {}
     go = true; start();
     progressBar1.setVisible(true);

}

/**
 * Each iteration draws N scores with replacement from x, tests the resample mean against the mean
 * of x with a t test at sigLevel and counts the rejections. The return value is the fraction
 * rejected, which can be compared with sigLevel to see the test's actual alpha for this data's
 * shape.
 */
public double simulate(int iter) {
      // assumption is one sample data
      int N = x.length;
      double mean = 0;
      // Critical t at the upper 1 - alpha/2 point with N - 1 df, for example about 2.26 for N = 10
      // at 0.05.
      double tcrit = Statistics.inverseTCdf(1-.5*sigLevel,N-1);
      for (int i = 0; i < N; i++) mean += x[i];
      int N1 = N - 1;
      mean /= N;
      int sig = 0;
      for (int i = 0; i < iter; i++) {
         double M = 0;
         double ssq = 0;
         // resampling with replacement
         for (int j = 0; j < N; j++) {
            int k = (int) Math.floor(Math.random()*N);
            double d = x[k];
            M += d;
            ssq += d*d;
            }
          // Standard error from the running sums: sqrt((sum of squares - sum^2/N) / (N - 1) / N).
          double sem = Math.sqrt((ssq - M*M/N)/N1/N);
          // A resample of identical values has zero standard error; it is counted as a rejection
          // instead of dividing by it.
          if (sem == 0.0) sig++; 
          else {   
           M /= N;
           double t = (M - mean)/sem;
           if (Math.abs(t) >= tcrit)  sig++;
           }
          // Progress is pushed only every 100 iterations, as a percentage of iter.
          if (i % 100 == 0) {
           double pr = (double)i/iter;
           int pr0 = (int)Math.rint(100*pr);
           try { progressBar1.setValue(pr0); } catch (Exception e) {}
           }
        
      }
      
            
      return (double)sig/iter;
}

	class SymItem implements java.awt.event.ItemListener
	{
		public void itemStateChanged(java.awt.event.ItemEvent event)
		{
			Object object = event.getSource();
			if (object == radioButton1)
				radioButton1_ItemStateChanged(event);
			else if (object == radioButton2)
				radioButton2_ItemStateChanged(event);
		}
	}

	void radioButton1_ItemStateChanged(java.awt.event.ItemEvent event)
{
	   sigLevel = 0.05;		
}

	void radioButton2_ItemStateChanged(java.awt.event.ItemEvent event)
{
                   sigLevel = 0.01;		
}
}
