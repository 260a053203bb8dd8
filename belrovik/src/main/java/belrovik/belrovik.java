/*
 * Runs a coin-flipping experiment in an applet. Three buttons flip a simulated coin once, 100
 * times or 1000 times and report running counts in the upper labels. A separate button adds
 * batches of 25,000 flips, whose cumulative results are plotted on two scatter graphs and
 * summarised in the lower labels. All events arrive through one listener that sends each event to
 * a handler by its source, and the handlers share the counters and arrays declared as fields. A
 * single flip is split in two steps: the button handler hides both coin images and starts the
 * timer, and the timer handler reveals the result.
 */
package belrovik;

import RVLS.Utility;

import java.applet.Applet;
import java.awt.Button;
import java.awt.Label;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyVetoException;
import java.net.MalformedURLException;
import java.util.Random;

import symantec.itools.lang.Context;
import symantec.itools.multimedia.ImageViewer;
import symantec.itools.net.RelativeURL;
import symantec.itools.util.Timer;

public class belrovik extends Applet
{
    Label label4;
    Label label3;
    Label label5;
    Label label6;
    Timer timer1;
    scatter scatter2 ;
    scatter scatter1 ;
    Button button1;
    Label label1;
    Label label2;
    Button button3;
    Button button2;
    Button button4;
    Button button5;
    
    public void init()
    {	
        Context.setApplet(this);
	setLayout(null);	
	setSize(400, 525);
	label4 = new Label("Trials vs. Proportion of Heads", Label.CENTER);
	label4.setBounds(230,460,170,20);
	add(label4);
	label3 = new Label("Trials vs. (Heads-Tails)", Label.CENTER);
	label3.setBounds(30,460,170,20);
	add(label3);
	// Only the single-flip handler starts this timer, and it sets the delay to 200 before each
	// start.
	timer1 = new Timer(300,true);
	scatter2 = new scatter();
	scatter2.setBounds(200,300,200,160);
	add(scatter2);
	scatter1 = new scatter();
	scatter1.setBounds(0,300,200,160);
	add(scatter1);
	button1 = new Button();
	button1.setLabel("Flip 25,000 times and draw graphs");
	button1.setBounds(65,272,270,20);
	add(button1);
	label1 = new Label("Click one of the \"flip\" buttons to do the experiment.", Label.CENTER);
	label1.setBounds(0,210,400,20);
	add(label1);
	label2 = new Label("", Label.CENTER);
	label2.setBounds(0,230,400,20);
	add(label2);
	label5 = new Label("", Label.CENTER);
	label5.setBounds(0,482,400,20);
	add(label5);
	label6 = new Label("", Label.CENTER);
	label6.setBounds(0,502,400,20);
	add(label6);
	button3 = new Button();
	button3.setLabel("Flip Once");
	button3.setBounds(220,155,120,20);
	add(button3);
	button2 = new Button();
	button2.setLabel("Restart");
	button2.setBounds(60,155,120,20);
	add(button2);
	button4 = new Button();
	button4.setLabel("Flip 100 Times");
	button4.setBounds(60,180,120,20);
	add(button4);
	button5 = new Button();
	button5.setLabel("Flip 1000 Times");
	button5.setBounds(220,180,120,20);
	add(button5);
	imagehead = new ImageViewer();
	try
	{
	  imagehead.setImageURL(RelativeURL.getURL("head.gif"));
        }
        catch(MalformedURLException e)
	{}
        catch(PropertyVetoException e)
	{}
	imagehead.setBounds(125,5,150,150);
	add(imagehead);
	imagetail = new ImageViewer();
	try
	{
	  imagetail.setImageURL(RelativeURL.getURL("tail.gif"));
        }
        catch(MalformedURLException e)
	{}
        catch(PropertyVetoException e)
	{}
	// Both images occupy the same 150x150 spot, so showing one and hiding the other makes the coin
	// appear to land on that face; the tail image starts hidden.
	imagetail.setBounds(125,5,150,150);
	imagetail.setVisible(false);
	add(imagetail);
	// user code executed after Symantec VCB Java code
	SymAction lSymAction = new SymAction();
	// The timer is registered too, since its ticks reach timer1_TimerEvent through the same
	// dispatcher.
	button1.addActionListener(lSymAction);
	button2.addActionListener(lSymAction);
	button3.addActionListener(lSymAction);
	timer1.addActionListener(lSymAction);
	button5.addActionListener(lSymAction);
	button4.addActionListener(lSymAction);
	// The graphs and their captions stay hidden until the first 25,000-flip batch.
	scatter1.setVisible(false);
	scatter2.setVisible(false);
	label3.setVisible(false);
	label4.setVisible(false);
    }

    Random r = new Random();
    ImageViewer imagehead,imagetail;
    /**
     * n and head count only the flips from the three small flip buttons, while Heads and the
     * arrays belong to the 25,000-flip batches, so the two experiments keep separate tallies.
     */
    int n=0;
    int head=0;
    /**
     * x keeps the last draw so the timer handler can show the face of the most recent single flip.
     */
    double x=0;
    /**
     * Vertical range of the proportion graph: maxP_scale is the larger distance of maxP or minP
     * from 0.5.
     */
    double maxP=0.0,minP=1.0,maxP_scale=0.0;
    /**
     * Parallel arrays with one entry per 1000 flips: cumulative flip count, heads minus tails, and
     * proportion of heads rounded to three decimals; null until the first batch.
     */
    double trials[]=null,HeadMinTail[]=null,p[]=null;
    int Heads=0;

    
    class SymAction implements ActionListener
    {
        
	public void actionPerformed(ActionEvent event)
        {
            Object object = event.getSource();
            // Sources are compared by identity against each component; a source not listed is
            // ignored.
            if (object == button2)
                button2_ActionPerformed(event);
            else if (object == button3)
                button3_ActionPerformed(event);
            else if (object == timer1)
                timer1_TimerEvent(event);
            else if (object == button5)
                button5_ActionPerformed(event);
            else if (object == button4)
                button4_ActionPerformed(event);
            else if (object == button1)
                button1_ActionPerformed(event);
        }
    
    }
    
    
    /**
     * Returns to the state init leaves: head image showing, counters and range at their starting
     * values, arrays dropped so the next batch starts a new series, graphs hidden and the prompt
     * restored.
     */
    void button2_ActionPerformed(ActionEvent event)
    {
	// here the code to restart the experiment
	imagehead.setVisible(true);
	imagetail.setVisible(false);
	n=0;
	head=0;
	Heads=0;
	maxP=0.0;
	minP=1.0;
	maxP_scale=0.0;
	trials=null;
	HeadMinTail=null;
	p=null;
	scatter1.setVisible(false);
	scatter2.setVisible(false);
	label3.setVisible(false);
	label4.setVisible(false);
	label1.setText("Click one of the \"flip\" buttons to do the experiment.");
	label2.setText("");
	label5.setText("");
	label6.setText("");
    }		    
    


    void button3_ActionPerformed(ActionEvent event)
    {
	// here code to perform a single flip of the coin
	imagehead.setVisible(false);
	imagetail.setVisible(false);
	// nextDouble lies in [0,1), so x lies in [0,2) and (int)x is 0 for a head and 1 for a tail,
	// each with probability one half; e.g. x=0.73 counts a head and x=1.4 a tail.
	x = 2*r.nextDouble();
	n++;
	if((int)x==0) head++;
	try{
	  timer1.setDelay(200);
	}
	catch(Exception e)
	  {}
	timer1.start();
    }
    

    
    void setLabel_upper()
    {
	// Tails is n-head, so heads minus tails is head-(n-head)=2*head-n; e.g. n=10 and head=6 give
	// 2. The proportion divides by n, so it assumes at least one flip.
	label1.setText("n="+n+", heads="+head+", tails="+(n-head)+", heads-tails="+(2*head-n));
	label2.setText("Proportion of heads="+Utility.format((double)head/n,3));
    }
    
    void setLabel_lower()
    {
	// Reads the newest entry of trials and p, so it needs the arrays filled; only
	// button1_ActionPerformed calls it, after building them.
	label5.setText("N="+(int)trials[trials.length-1]+", Heads="+Heads+", Tails="+(int)(trials[trials.length-1]-Heads)+", Heads-Tails="+(int)(2*Heads-trials[trials.length-1]));
	label6.setText("Proportion of Heads="+Utility.format(p[p.length-1],3));
    }

    
    void timer1_TimerEvent(ActionEvent event)
    {
	// Shows the face matching the last single flip, then stops the timer so the reveal happens
	// once per click.
	if((int)x==0) imagehead.setVisible(true);
	else imagetail.setVisible(true);
	setLabel_upper();
	timer1.stop();
    }

    void button5_ActionPerformed(ActionEvent event)
    {
	imagehead.setVisible(true);
	imagetail.setVisible(false);
	// Flips add onto the existing n and head; the head picture is shown because no single face
	// belongs to a batch.
	for(int i=0;i<1000;i++)
	  {
	    n++;
	    x = 2*r.nextDouble();
	    if((int)x==0) head++;
	  }
	setLabel_upper();
    }
    
    void button4_ActionPerformed(ActionEvent event)
    {
	imagehead.setVisible(true);
	imagetail.setVisible(false);
	for(int i=0;i<100;i++)
	  {
	    x = 2*r.nextDouble();
	    if((int)x==0) head++;
	    n++;
	  }
	setLabel_upper();
    }

    void button1_ActionPerformed(ActionEvent event)
    {
	// one button press gets 25,000 samples of the "trials",
	// "p" and "headminustails" arrays (so add 25 to the dimension)
	imagehead.setVisible(true);
	imagetail.setVisible(false);
	// if this is the *first* time the user has requested to do
	// an experiment, then do the first 25K trials
	if(!scatter1.isVisible())
	  {
	    scatter1.setVisible(true);
	    scatter2.setVisible(true);
	    label3.setVisible(true);
	    label4.setVisible(true);
	  }	     
		
	if(trials==null)
	  {
	    // initialize the arrays
	    trials=new double[25];
	    HeadMinTail=new double[25];
	    p= new double[25];
	    for(int j=0;j<25;j++)
	      {
		// Each outer step adds 1000 flips to the running Heads and records the totals after
		// 1000*(j+1) flips; e.g. 512 heads after 1000 flips gives HeadMinTail 24 and p 0.512.
		for(int i=0;i<1000;i++)
		  {
		    x = 2*r.nextDouble();
		    if((int)x==0) Heads++;
		  }
		trials[j]=1000.0*(j+1);
		HeadMinTail[j]=2.0*Heads-trials[j];
		// Math.rint(1000*ratio)/1000 rounds to three decimals, e.g. 0.51234 becomes 0.512.
		p[j]=
		  Math.rint(1000.0*Heads/trials[j]) /1000;
		maxP=Math.max(maxP,p[j]);
		minP=Math.min(minP,p[j]);
	      }
	    // do the regression on the following pairs:
	    // HeadMinTail vs. trials
	    // p vs. trials
	    maxP_scale=Math.max(Math.abs(maxP-0.5),
				     Math.abs(minP-0.5));
	    // Example: maxP 0.53 and minP 0.49 give 0.03, so the graph spans 0.47 to 0.53; the 0.02
	    // floor keeps at least 0.48 to 0.52. maxP and minP are updated only in this first batch,
	    // so later batches keep this range.
	    maxP_scale=Math.max(0.02,maxP_scale);
	    // The difference graph scales to its own data, while the proportion graph uses the full
	    // trial range and the symmetric range around 0.5.
	    scatter1.setData(trials,HeadMinTail);
	    scatter2.setData(trials,p,trials[0],trials[trials.length-1],
			     0.5-maxP_scale,
			     0.5+maxP_scale);
	    setLabel_lower();
	  }
	else
	  {
	    // trials, HeadMinTail and p have data.  Add 25 more spots, etc
	    // the following are new arrays with 25 additional slots
	    double trialsNew[]=new double[trials.length+25];
	    double HeadMinTailNew[]=new double[HeadMinTail.length+25];
	    double pNew[]=new double[p.length+25];
	    // set the known portions of new arrays
	    for(int i=0;i<trials.length;i++)
	      {
		trialsNew[i]=trials[i];
		HeadMinTailNew[i]=HeadMinTail[i];
		pNew[i]=p[i];
	      }
	    // compute the new elements of the new arrays
	    for(int j=0;j<25;j++)
	      {
		for(int i=0;i<1000;i++)
		  {
		    x = 2*r.nextDouble();
		    if((int)x==0) Heads++;
		  }
		    // Write in the known trials, new trial, and p
		trialsNew[trials.length+j]=1000.0*trials.length+1000.0*(j+1);
		HeadMinTailNew[HeadMinTail.length+j]=
		  2.0*Heads-trialsNew[trials.length+j];
		pNew[p.length+j]=Math.rint(1000.0*Heads/
				     trialsNew[trials.length+j]) / 1000;
	      }
	    // The new arrays become the global arrays
	    trials=trialsNew;
	    HeadMinTail=HeadMinTailNew;
	    p=pNew;
	    /*
	      Now, in order to make screen redraws more efficient, we'll
	      only redraw 75 points.
	      */
	    int tot=(int)trials[trials.length-1]/1000;
	    if(tot>75)
	      {
		double trialsDraw[] = new double[75];
		double HeadMinTailDraw[] = new double[75];
		double pDraw[] = new double[75];
		int k;
		for(int i=0;i<75;i++)
		  {
		    // k=rint(i*(tot-1)/74) runs from the first index, 0, to the newest, tot-1. With
		    // tot=150 it picks 0,2,4,...,149.
		    k=(int)Math.rint((i*(tot-1))/74.0);
		    trialsDraw[i]=trials[k];
		    HeadMinTailDraw[i]=HeadMinTail[k];
		    pDraw[i]=p[k];
		  }
		scatter1.setData(trialsDraw,HeadMinTailDraw);
		// The samples include index 0 and tot-1, so the x range matches the full data.
		scatter2.setData(trialsDraw,pDraw,trialsDraw[0],trialsDraw[trialsDraw.length-1],
				 .5-maxP_scale,.5+maxP_scale);
	      }
	    else
	      {
		scatter1.setData(trials,HeadMinTail);
		scatter2.setData(trials,p,trials[0],trials[trials.length-1],
				 .5-maxP_scale,.5+maxP_scale);
	      }
	    // The labels read the full arrays, not the samples, so they report the newest totals.
	    setLabel_lower();
	  }
    }
}
