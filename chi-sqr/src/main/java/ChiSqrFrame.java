/*
 * Simulates a chi-square goodness-of-fit test on 100 random draws sorted into N = 10 bins. The
 * constructor places each component by absolute bounds and fills the fixed Expected columns.
 * Clicking Sample draws from a normal or uniform source, depending on the checked box, and scores
 * the same counts against both the expNorm and expUnif tables. Each side shows per-bin (E-O)^2/E
 * values, the observed total, the chi-square sum and a caldeNex p-value with df = N - 1.
 */
import RVLS.closeableFrame;
import RVLS.graphUtilities;
import RVLS.parameters;
import RVLS.zdist;

import java.awt.Button;
import java.awt.Checkbox;
import java.awt.CheckboxGroup;
import java.awt.Color;
import java.awt.Font;
import java.awt.Label;
import java.awt.TextArea;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.Random;

public class ChiSqrFrame extends closeableFrame {
	int N=10;
	/**
	 * Expected counts per bin for 100 standard normal draws, binned as in
	 * Samplbut_ActionPerformed; the entries total 100.
	 */
	double [] expNorm={2.3,4.4,9.2,15.0,19.1,19.1,15.0,9.2,4.4,2.3};
	/**
	 * Uniform expectation: 100 draws over 10 equally likely bins gives 10 each.
	 */
	double [] expUnif={10,10,10,10,10,10,10,10,10,10};
	double ChiSquare;
	Label label15;
	Label label14;
	Label label13;
	Label label12;
	Label label11;
	Label label10;
	Label label9;
	Label label8;
	Label label7;
	Label label6;
	Label label5;
	Label label4;
	Label label3;
	TextArea textArea6;
	TextArea textArea5;
	TextArea textArea4;
	TextArea textArea3;
	Label label2;
	Label label1;
	TextArea textArea2;
	TextArea textArea1;
	Button Samplbut;
	Checkbox Unibut;
	CheckboxGroup Group1;
	Checkbox Normbut;
	
	public ChiSqrFrame() {
		// A null layout lets each setBounds call below fix the component's pixel position.
		setLayout(null);
		setVisible(false);
		setSize(656,366);
		setFont(new java.awt.Font("Serif", Font.PLAIN, 12));
		label15 = new Label("");
		label15.setBounds(571,289,58, 25);
		add(label15);
		label14 = new Label("");
		label14.setBounds(311,289,58, 25);
		add(label14);
		label13 = new Label("",Label.CENTER);
		label13.setBounds(390,289,180,25);
		label13.setFont(new java.awt.Font("Serif", Font.PLAIN, 12));
		add(label13);
		label12 = new Label("",Label.CENTER);
		label12.setBounds(128,289,180,25);
		label12.setFont(new java.awt.Font("Serif", Font.PLAIN, 12));
		add(label12);
		label11 = new Label("",Label.CENTER);
		label11.setBounds(559,248,78,28);
		add(label11);
		label10 = new Label("",Label.CENTER);
		label10.setBounds(472,247,78,28);
		add(label10);
		// label6 and label9 hold the expected-column totals as constant text, valid only while
		// both expected arrays sum to 100.
		label9 = new Label("100",Label.CENTER);
		label9.setBounds(391,248,78,28);
		add(label9);
		label8 = new Label("",Label.CENTER);
		label8.setBounds(297,248,78,28);
		add(label8);
		label7 = new Label("",Label.CENTER);
		label7.setBounds(213,248,78,28);
		add(label7);
		label6 = new Label("100",Label.CENTER);
		label6.setBounds(128,248,78,27);
		add(label6);
		label5 = new Label("Sums:",Label.RIGHT);
		label5.setBounds(64,248,58,28);
		label5.setFont(new java.awt.Font("Dialog", Font.PLAIN, 13));
		add(label5);
		label4 = new Label("Actual Distribution");
		label4.setBounds(7,85,118,23);
		label4.setFont(new java.awt.Font("Dialog", Font.PLAIN, 12));
		add(label4);
		label3 = new Label("Test of Deviation");
		label3.setBounds(302,33,156,23);
		label3.setFont(new java.awt.Font("Dialog", Font.PLAIN, 18));
		add(label3);
		textArea6= new TextArea("",0,0,TextArea.SCROLLBARS_NONE);
		textArea6.setEditable(false);
		textArea6.setBounds(559,80,78,158);
		textArea6.setFont(new java.awt.Font("Monospaced", Font.PLAIN, 12));
		add(textArea6);
		textArea5 = new TextArea("",0,0,TextArea.SCROLLBARS_NONE);
		textArea5.setEditable(false);
		textArea5.setBounds(475,80,78,158);
		textArea5.setFont(new java.awt.Font("Monospaced", Font.PLAIN, 12));
		add(textArea5);
		textArea4 = new TextArea("",0,0,TextArea.SCROLLBARS_NONE);
		textArea4.setEditable(false);
		textArea4.setBounds(391,81,78,158);
		textArea4.setFont(new java.awt.Font("Monospaced", Font.PLAIN, 12));
		add(textArea4);
		textArea3 = new TextArea("",0,0,TextArea.SCROLLBARS_NONE);
		textArea3.setEditable(false);
		textArea3.setBounds(297,80,78,158);
		textArea3.setFont(new java.awt.Font("Monospaced", Font.PLAIN, 12));
		add(textArea3);
		label2 = new Label("From a Uniform Distribution",Label.CENTER);
		label2.setBounds(392,59,239,18);
		label2.setFont(new java.awt.Font("Dialog", Font.PLAIN, 13));
		add(label2);
		label1= new Label("From a Normal Distribution",Label.CENTER);
		label1.setBounds(130,58,241,21);
		label1.setFont(new java.awt.Font("Dialog", Font.PLAIN, 13));
		add(label1);
		textArea2 = new TextArea("",0,0,TextArea.SCROLLBARS_NONE);
		textArea2.setEditable(false);
		textArea2.setBounds(213,79,78,158);
		textArea2.setFont(new java.awt.Font("Monospaced", Font.PLAIN, 12));
		add(textArea2);
		textArea1 = new TextArea("",0,0,TextArea.SCROLLBARS_NONE);
		textArea1.setEditable(false);
		textArea1.setBounds(129,80,78,158);
		textArea1.setFont(new java.awt.Font("Monospaced", Font.PLAIN, 12));
		add(textArea1);

		Samplbut = new Button();
		
		Samplbut.setLabel("Sample");
		Samplbut.setBounds(32,188,60,29);
		Samplbut.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 12));
		Samplbut.setBackground(Color.white);
		add(Samplbut);
		Group1 = new CheckboxGroup();
		Unibut = new Checkbox("Uniform", Group1, false);
		Unibut.setBounds(19,150,82,29);
		Unibut.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 12));
		add(Unibut);
		Normbut = new Checkbox("Normal", Group1, true);
		Normbut.setBounds(19,113,82,29);
		Normbut.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 12));
		add(Normbut);
		// These strings repeat expNorm and expUnif by hand; editing either array without editing
		// its string leaves the display and the computed chi-square out of step.
		String expNorVal="Expected"+"\n"+
		                 "--------"+"\n"+
		                 "   2.3  "+"\n"+
		                 "   4.4  "+"\n"+
		                 "   9.2  "+"\n"+
		                 "  15.0  "+"\n"+
		                 "  19.1  "+"\n"+
		                 "  19.1  "+"\n"+
		                 "  15.0 "+"\n"+
		                 "   9.2  "+"\n"+
		                 "   4.4  "+"\n"+
		                 "   2.3";
		    
		    textArea1.setText(expNorVal);
		    String expUniVal =  "Expected"+"\n"+
		                        "--------"+"\n"+
		                        "   10 "+"\n"+
		                        "   10 "+"\n"+
		                        "   10 "+"\n"+
		                        "   10 "+"\n"+
		                        "   10 "+"\n"+
		                         "   10 "+"\n"+
		                         "   10 "+"\n"+
		                         "   10 "+"\n"+
		                         "   10 "+"\n"+
		                         "   10";
		    
		    textArea4.setText(expUniVal);
		    				
		    String observed =    "Observed" +"\n"+
		                         "--------"+"\n";  
		    textArea2.setText(observed);
		    textArea5.setText(observed);
		
		    String intermed =    "(E-O)^2/E"+"\n"+
		                         "---------"+"\n";
		    textArea3.setText(intermed);
		    textArea6.setText(intermed);
		    
		
		
		setBackground(parameters.getBackGroundColor());
		
		setTitle("Simulation of Test of Deviation from Theoretical Value");
		setBackground(parameters.getBackGroundColor());
		// The sampling code reads Normbut.getState() at click time, so the current radio selection
		// decides the source.
		SymItem lSymItem = new SymItem();
		Normbut.addItemListener(lSymItem);
		SymAction lSymAction = new SymAction();
		Samplbut.addActionListener(lSymAction);
	}

	class SymItem implements java.awt.event.ItemListener
	{
		
		public void itemStateChanged(java.awt.event.ItemEvent event) {
			Object object = event.getSource();
			if (object == Normbut)
			Normbut_ItemStateChanged(event);
		}
	}

	void Normbut_ItemStateChanged(java.awt.event.ItemEvent event) {
		
		
	}
	class SymAction implements java.awt.event.ActionListener {
		
		public void actionPerformed(java.awt.event.ActionEvent event) {
			Object object = event.getSource();
			if (object == Samplbut)
			Samplbut_ActionPerformed(event);
		}
	}

	void Samplbut_ActionPerformed (java.awt.event.ActionEvent event) {
		
		// Each click starts a new Random, and obsVal starts at zero every time, so successive
		// samples are independent runs.
		Random rg= new java.util.Random ();
		int val=0;
		int [] obsVal=new int [N];
		for (int i=0; i<100;i++){
			// if the normal checkbox is selected sample a normal, else uniform
				
			if (Normbut.getState()) {
				// Values at or beyond -2 and 2 go to bins 0 and 9; values strictly between map to
				// bins 1 to 8 of width 0.5, e.g. 0.3 gives floor(2.3/0.5)+1 = 5.
				double nextGauss=rg.nextGaussian();
				// round and assign
				if (nextGauss <=-2){val=0;}
				else if (nextGauss >= 2){val=9;}
				else val=(int)(Math.floor((nextGauss+2) /(0.5)))+1;
			}else { // uniform
				// Math.random() is in [0,1), so this yields 0 to 9 with equal chance.
				val=(int)Math.floor (10*Math.random());
				
			}
			// increment appropriate count 
			switch (val){
				case 0:  obsVal[0]++;break;
				case 1:  obsVal[1]++;break;
				case 2:  obsVal[2]++;break;
				case 3:  obsVal[3]++;break;
				case 4:  obsVal[4]++;break;
				case 5:  obsVal[5]++;break;
				case 6:  obsVal[6]++;break;
				case 7:  obsVal[7]++;break;
				case 8:  obsVal[8]++;break;
				case 9:  obsVal[9]++;break;
			}

		}// end for i
			String observed=    "Observed"+"\n"+
		                     "--------";  
			String intermedN =    "(E-O)^2/E"+"\n"+
		                     "---------";
			String intermedU =    "(E-O)^2/E"+"\n"+
                     "---------";
			//compute the displayed value chiSquare for both normal and uniform
			double chiSqNor=0;
			double chiSqUni=0;
			// also display the sums.
			//tempString is used figure out the padding 
		    String tempString;
		    double obsrvSum=0;
		    double expNormSum=0;
		    double expUnifSum=0;
			// One pass sums the columns, pads each count, and adds both chi-square contributions,
			// scoring the same counts against both expectations.
			for (int i=0; i<N; i++){
				expNormSum+=expNorm[i];
				expUnifSum+=expUnif[i];
				obsrvSum+= obsVal[i];
				tempString=String.valueOf(obsVal[i]);
				int L=tempString.length();
				// Left-pads counts to width 3, e.g. 7 becomes "  7", so the column lines up in the
				// monospaced area.
				for (int ii=L; ii<3; ii++)tempString=" "+tempString;
				observed+="\n  "+tempString;
				// Per-bin contribution, e.g. 12 observed against 15.0 expected gives (12-15)^2/15
				// = 0.60.
				double temp=Math.pow(obsVal[i] - expNorm[i],2)/expNorm[i];
				chiSqNor+=temp;
				tempString=graphUtilities.format(temp,2);
				L=tempString.length();
				for (int ii=L; ii<6; ii++)tempString=" "+tempString;
				intermedN+="\n "+tempString;
				temp=Math.pow(obsVal[i] - expUnif[i],2)/expUnif[i];
				chiSqUni+=temp;
				tempString=graphUtilities.format(temp,2);
				L=tempString.length();
				for (int ii=L; ii<6; ii++)tempString=" "+tempString;
				intermedU+="\n "+tempString;	
			} //end for i
				textArea2.setText(observed);
				textArea3.setText(intermedN);
				textArea5.setText(observed);
				textArea6.setText(intermedU);
				
			
			label7.setText("       "+graphUtilities.format(obsrvSum,0));
			label8.setText("        "+graphUtilities.format(chiSqNor,2));
			label10.setText(" "+graphUtilities.format(obsrvSum,0));
			label11.setText("        "+graphUtilities.format(chiSqUni,2));
			// Upper-tail probability with df = N - 1 = 9; below 0.001 it reads "p<0.001", and
			// under 0.05 turns red.
			double chiprob=caldeNex(chiSqNor,N-1);
			if (chiprob<0.001){ tempString="p<0.001";
				label14.setForeground(Color.red);
			}else {
				tempString="p = "+graphUtilities.format(chiprob,3);
				if (chiprob<0.05)label14.setForeground(Color.red);
				else label14.setForeground(Color.black);
			}
			label12.setText("Chi Square = "+graphUtilities.format(chiSqNor,2)+", df = "+(N-1));
			label14.setText(tempString);
			// Same test against the uniform table, written to label13 and label15.
			chiprob=caldeNex(chiSqUni,N-1);
			if (chiprob<0.001){ tempString="p<0.001";
				label15.setForeground(Color.red);
			}else {
				tempString="p = "+graphUtilities.format(chiprob,3);
				if (chiprob<0.05){
					label15.setForeground(Color.red);
				}else label15.setForeground(Color.black);
			}
			label13.setText("Chi Square = "+graphUtilities.format(chiSqUni,2)+", df = "+(N-1));
			label15.setText(tempString);
			
	}

/*************************************************/
// Output:  Probability of a Chi Square value at least this large with N1 degrees of freedom

public double caldeNex(final double Chisqnorm,final int N1)
{
 // Returns the upper-tail chi-square probability: df 1 and 2 have closed forms, larger df sum a
 // finite series, and a normal approximation takes over when the series start underflows or df
 // exceeds 500.
 double p=0;
 double p1;
 final double AM=1.7E-38;
 // WU2P is sqrt(2*pi), the normal density's denominator.
 final double WU2P=2.5066282746310007;
 // A zero statistic has probability 1 of being met or exceeded; returning early also keeps the
 // odd-df branch from dividing by CX = 0.
 if (Chisqnorm == 0.) return 1;
 // EC = exp(-x/2) is shared by every exact branch, and for two df it is the answer itself.
 final double EC = Math.exp( -Chisqnorm/2.);	
 switch (N1){
 	case 1: 
 	    // With one df, the result is twice 1 - zdist.zprob(sqrt(x)), the one-sided tail beyond
 	    // sqrt(x).
 	    final double z = Math.sqrt( Chisqnorm);
	   p1 = 1. - zdist.zprob( z);
	   p = 2.*p1;
	   break;						
	case 2: p=EC;
	   break;						
	default: final double CX = Math.sqrt( Chisqnorm);
	   final double ZC = (1/WU2P) * EC;
	   int IE, I1;
	   double RD, SU;
	   // Even df start RD at ZC with divisors 2, 4, 6, ..., giving terms ZC*(x/2)^k/k!; odd df
	   // start RD at ZC/CX with divisors 1, 3, 5, ... I1 counts the loop's terms.
	   if ( N1 % 2 == 0){
   	       IE=1;
	       SU=ZC; I1=( N1-2)/2;RD=ZC; } 
	   else { IE=0;SU=0;I1=(N1-1)/2;
                RD = (ZC)/CX;}
           // RD below AM, or N1 over 500, sends the result to the cube-root approximation z =
           // ((x/N1)^(1/3) - 1 + 2/(9 N1)) * sqrt(9 N1/2).
           if (!(RD >= AM && N1 <= 500)){
   	     final double z0 = Math.pow(Chisqnorm/N1,1/3.) -1. +2.0/(9.0*N1);
	     final double z1=z0*Math.sqrt(9.*N1/2.);
	     p = 1. - zdist.zprob( z1);
	     break;}
          else{
	    p1= 1. - zdist.zprob( CX); ;  //one tailed
	    int J = 1;  if (IE ==1)J=2;
	    // Worked even case: N1 = 4, x = 2 gives I1 = 1, RD becomes ZC*2/2, SU = 2*ZC, and p =
	    // WU2P*SU = 2*exp(-1) = 0.736.
	    for (int i =1;i<=I1;i++){
   	      RD=RD*Chisqnorm/J;
	      J = J+ 2;
	      SU = SU + RD;
	    }
	    // WU2P cancels the 1/sqrt(2*pi) in ZC; odd df double the tail plus series.
	    if (IE ==1)p=WU2P*SU;
	    else p=2.0*(p1+SU);
	    }
				
	   break;
 }
return p;
}

	
	
/***********************************************************************************/
	
}
