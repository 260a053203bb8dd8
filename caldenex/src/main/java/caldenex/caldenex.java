/*
 * Applet that reads a chi-square value and a degrees-of-freedom count from two text fields and,
 * when OK is clicked, shows the upper-tail probability in a label to four decimals. The click
 * handler first runs checkChi and checkDf, which parse the fields and store the results in the
 * chiSquare and df fields as a side effect; caldeNex then reads those values. caldeNex handles a
 * zero value and df 1 and 2 in closed form, small df by a finite series, and large df by a normal
 * approximation.
 */
package caldenex;

import RVLS.Utility;
import RVLS.message;
import RVLS.zdist;

import java.applet.Applet;
import java.awt.Button;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Label;
import java.awt.Rectangle;
import java.awt.TextField;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

public class caldenex extends Applet {

	private boolean isStandalone = false;
	private Label label1 = new Label();
	private Label label4 = new Label();
	double chiSquare;
	int k;
	int df;
	private TextField textFieldChi = new TextField();
	private TextField textFieldDf = new TextField();
	private Label label5 = new Label();
	private Button button1 = new Button();
	private Label labelP = new Label();

        
	//Get a parameter value
	public String getParameter(String key, String def) {
		// Standalone runs read a system property; inside a browser the applet parameter is used,
		// and def is returned when it is absent.
		return isStandalone ? System.getProperty(key, def) : (getParameter(key) != null ? getParameter(key) : def);
	}

	//Construct the applet
	public caldenex() {
	}
	//Initialize the applet
	public void init() {
		try {
			jbInit();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	//Component initialization
	private void jbInit() throws Exception {
		this.setBackground(Color.white);
		// Null layout, so every component below is placed by its setBounds rectangle and nothing
		// moves when the applet is resized.
		this.setLayout(null);
		this.setSize(new Dimension(377, 191));
		this.setFont(new Font("Dialog", Font.PLAIN, 12));
		label1.setAlignment(Label.RIGHT);
		label1.setText("Chi Square:");
		label1.setBounds(new Rectangle(15, 20, 264, 20));
		textFieldChi.setBounds(new Rectangle(285, 20, 67, 20));
		textFieldChi.addFocusListener(new FocusAdapter() {
			public void focusGained(FocusEvent e) {
				textFieldChi_focusGained(e);
			}
		});
		label4.setAlignment(Label.RIGHT);
		label4.setText("df:");
		label4.setBounds(new Rectangle(18, 51, 264, 20));
		textFieldDf.setBounds(new Rectangle(288, 51, 67, 20));
		textFieldDf.addFocusListener(new FocusAdapter() {
			public void focusGained(FocusEvent e) {
				textFieldDf_focusGained(e);
			}
		});
		label5.setBounds(new Rectangle(20, 81, 264, 20));
		label5.setText(" p:");
		label5.setAlignment(Label.RIGHT);

		button1.setLabel("OK");
		button1.setBounds(new Rectangle(134, 119, 83, 39));
		button1.addMouseListener(new MouseAdapter() {
			public void mouseClicked(MouseEvent e) {
				button1_mouseClicked(e);
			}
		});
		labelP.setBounds(new Rectangle(288, 81, 67, 20));
		this.add(label1, null);
		this.add(textFieldChi, null);
		this.add(labelP, null);
		this.add(textFieldDf, null);
		this.add(label4, null);
		this.add(label5, null);
		this.add(button1, null);
	}
	//Get Applet information
	public String getAppletInfo() {
		return "Applet Information";
	}
	//Get parameter info
	public String[][] getParameterInfo() {
		return null;
	}

	void textFieldChi_focusGained(FocusEvent e) {
		// Selecting the whole text on focus lets a new entry replace the old one.
		textFieldChi.selectAll();
	}

	void textFieldK_focusGained(FocusEvent e) {
	}

	void textFieldDf_focusGained(FocusEvent e) {
		textFieldDf.selectAll();
	}

	void button1_mouseClicked(MouseEvent e) {
		double p;

		// chiSquare is checked before df, so only the first bad field is reported.
		if (!checkChi()) {
			new message("Please enter the value of t.").show();
			textFieldChi.selectAll();
			return;
		}
		if (!checkDf()) {
			new message("Please enter the degrees of freedom. The value must be greater than 0.").show();
			textFieldDf.selectAll();
			return;
		}

           // Reached only after both checks pass, so chiSquare and df hold freshly parsed values
           // that have been range-checked.
           p = caldeNex(chiSquare, df);
		labelP.setText(Utility.format(p, 4) + "");
	}

	boolean checkChi() {
		try {
			// Stores the parsed value in the field even when it is then rejected; zero passes and
			// later yields p = 1.
			chiSquare = Double.valueOf(textFieldChi.getText().trim()).doubleValue();
			if (chiSquare < 0)
				return false;

		} catch (Exception ee) {
			return false;
		}
		return true;

	}

	boolean checkDf() {
		try {
			// Integer.valueOf rejects decimal text such as 3.5, which falls into the catch and is
			// reported as bad input.
			df = Integer.valueOf(textFieldDf.getText().trim()).intValue();
			if (df <= 0)
				return false;

		} catch (Exception ee) {
			return false;
		}
		return true;
	}

	void textFieldDf1_focusLost(FocusEvent e) {
	}
          
      // Upper-tail probability of a chi-square value with N1 degrees of freedom
      public double caldeNex(double Chisqnorm, int N1) {
      	double AM =1.7e-38,WU2P  =2.5066282746310007;
        double Pchi, CX, EC, RD, SU, ZC, Z ;
        int I1, IE, J;     

        // A zero value returns probability 1 at once, which also keeps the odd-df division by CX
        // below from dividing by zero.
        if (Chisqnorm == 0) {
           Pchi = 1;
           return Pchi;
        }
        
            EC = Math.exp(-Chisqnorm/2);
	switch (N1) {
           case 1:
            Z = Math.sqrt(Chisqnorm);
           Pchi = 1.0 - zdist.zprob(Z);
            // Doubling the one-sided normal tail at sqrt(x) gives the df 1 result.
            Pchi = 2 * Pchi;
            return Pchi;
         case 2:
             // For df 2 the tail is exactly exp(-x/2); for x = 2 that is about 0.3679.
             Pchi = EC;
            return Pchi;
         }

         CX = Math.sqrt(Chisqnorm);
         ZC = 1 / WU2P * EC;
         // Even df start the series at EC/WU2P and add (N1-2)/2 further terms; odd df start at
         // EC/(WU2P*sqrt(x)) with SU at zero and add (N1-1)/2 terms.
         if (N1 % 2 == 0) {
          IE = 1;
          SU = ZC;
          I1 = (N1 - 2)/2;
          RD = ZC;
         }
	 else {
            IE = 0;
             SU = 0;
            I1 = (N1 - 1)/2;
            RD = ZC/CX;
         }

	 // The series is used only while the starting term is at least AM and df is at most 500;
	 // otherwise the approximation below runs.
	 if ((RD >= AM) && (N1 <= 500)) {
         Z = CX;
         Pchi = 1 - zdist.zprob(Z);
         if (IE == 1) J = 2;
         else J = 1;
         for (int i = 1; i <= I1; i++) {
          // Each term multiplies the last by x/J, with J stepping 2, 4, 6 for even df and 1, 3, 5
          // for odd df.
          RD = RD * Chisqnorm/ J;
          J = J + 2;
          SU = SU + RD;
         }
         // For even df, SU started at EC/WU2P, so multiplying by WU2P leaves exp(-x/2) times the
         // series. For df 4 and x = 2 that is e^-1 * (1 + 1), about 0.7358.
         if (IE == 1) {
             Pchi = WU2P * SU;
         }
         else {
             // For odd df, e.g. df 3 and x = 1, RD starts and ends at about 0.2420 after one step,
             // so the result is 2 * (Pchi + 0.2420).
             Pchi = 2 * (Pchi + SU);
        }
      }
      else {
         // cube-root normal approximation for large df or tiny terms
         double z0 =  Math.pow(Chisqnorm / N1, (1.0 / 3.0)) - 1 + (2.0/ (9.0*N1));
          // Scales by sqrt(9*N1/2); for df 600 and x = 600 the cube-root term is 2/5400, about
          // 0.00037, giving z0 of about 0.0192.
          z0 = z0 * Math.sqrt(9.0 * N1/2);
          Pchi = 1 - zdist.zprob(z0);
      }
       return Pchi;
      }


}
