/*
 * Runs a Monte Carlo simulation of a four-group experiment in a fixed-layout window and reports
 * how often each outcome occurs. The constructor builds the form: editable fields for three group
 * means, the control mean, the shared standard deviation and the iteration count, a read-only
 * group size, and empty result labels joined by lines. Pressing the button sets go and calls
 * start, which launches a thread whose run parses the fields and passes them to simulate. simulate
 * draws fresh normal samples in each iteration and feeds them to an anova object. It tallies the
 * outcomes and writes each count, with its percentage, into the result labels.
 */
import RVLS.anova;
import RVLS.message;

import java.awt.Button;
import java.awt.Color;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Label;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.Random;

import symantec.itools.awt.WrappingLabel;
import symantec.itools.awt.shape.Line;
import symantec.itools.awt.util.ProgressBar;

public class smilesim extends Frame implements Runnable {
	/**
	 * Worker thread created by start. stop only clears this reference, so a running simulation
	 * continues until run returns.
	 */
	Thread th;
	/**
	 * Gate for start. It stays false until the button is pressed, so calling start before then
	 * creates no thread.
	 */
	boolean go = false;

	/*
	 * Construct a Frame
	 * <p>
	 * Note: Constructing a Frame does not cause it to be displayed.
	 * Use show() for that.
	 */
	public smilesim() {

		setTitle("Simulation of Smile Experiment");
		// With a null layout every component below needs explicit bounds. The frame stays hidden
		// until show is called, as smileApplet does.
		setLayout(null);
		setVisible(false);
		setSize(569,416);
		setBackground(Color.white);

		line11 = new Line();
		line11.setBounds(244,293,50,52);
		add(line11);

		line8 = new Line();
		try {
			line8.setPositiveSlope(true);
		} catch (java.beans.PropertyVetoException e) {}
		line8.setBounds(227,290,18,56);
		add(line8);

		// Hidden here. simulate shows it only for runs of more than 100 iterations and hides it
		// again when it finishes.
		progressBar1 = new ProgressBar();
		progressBar1.setVisible(false);
		progressBar1.setBounds(181,96,162,29);
		add(progressBar1);

		label14 = new Label("n",Label.CENTER);
		label14.setBounds(23,306,104,15);
		label14.setFont(new Font("Serif", Font.BOLD, 12));
		add(label14);

		label13 = new Label("sd",Label.CENTER);
		label13.setBounds(23,266,104,15);
		label13.setFont(new Font("Serif", Font.BOLD, 12));
		add(label13);

		line10 = new Line();
		line10.setBounds(275,73,147,34);
		add(line10);

		line9 = new Line();
		try {
			line9.setPositiveSlope(true);
		} catch (java.beans.PropertyVetoException e) {}
		line9.setBounds(272,38,160,35);
		add(line9);

		label12 = new Label("ANOVA not significant",Label.CENTER);
		label12.setBounds(424,101,112,13);
		label12.setFont(new Font("Serif", Font.PLAIN, 12));
		add(label12);

		label11 = new Label("ANOVA significant",Label.CENTER);
		label11.setBounds(425,37,110,12);
		label11.setFont(new Font("Serif", Font.PLAIN, 12));
		add(label11);

		// anovaNotSig and anovaSig start empty. simulate fills them with the number of iterations
		// whose getF result falls below or reaches anovaF, each followed by its percentage.
		anovaNotSig = new Label("",Label.CENTER);
		anovaNotSig.setBounds(451,116,75,23);
		anovaNotSig.setFont(new Font("Serif", Font.BOLD, 12));
		anovaNotSig.setBackground(Color.orange);
		add(anovaNotSig);

		anovaSig = new Label("",Label.CENTER);
		anovaSig.setBounds(451,48,75,23);
		anovaSig.setFont(new Font("Serif", Font.BOLD, 12));
		anovaSig.setBackground(Color.yellow);
		add(anovaSig);

		label10 = new Label("Neutral",Label.CENTER);
		label10.setBounds(23,226,104,15);
		label10.setFont(new Font("Serif", Font.BOLD, 12));
		add(label10);

		label9 = new Label("Miserable smile",Label.CENTER);
		label9.setBounds(23,186,104,15);
		label9.setFont(new Font("Serif", Font.BOLD, 12));
		add(label9);

		label8 = new Label("Felt smile",Label.CENTER);
		label8.setBounds(23,146,104,15);
		label8.setFont(new Font("Serif", Font.BOLD, 12));
		add(label8);

		label7 = new Label("False smile",Label.CENTER);
		label7.setBounds(23,106,104,15);
		label7.setFont(new Font("Serif", Font.BOLD, 12));
		add(label7);

		line7 = new Line();
		try {
			line7.setPositiveSlope(true);
		} catch (java.beans.PropertyVetoException e) {}
		line7.setBounds(139,292,104,54);
		add(line7);

		line6 = new Line();
		line6.setBounds(459,291,50,24);
		add(line6);

		line5 = new Line();
		try {
			line5.setPositiveSlope(true);
		} catch (java.beans.PropertyVetoException e) {}
		line5.setBounds(386,290,73,26);
		add(line5);

		// three, two and zero show how many iterations had a significant overall contrast with 3,
		// 2 or 0 range-test hits. Their sum is shown in sigx.
		three = new Label("",Label.CENTER);
		three.setBounds(268,360,75,23);
		three.setFont(new Font("Serif", Font.BOLD, 12));
		three.setBackground(Color.lightGray);
		add(three);

		two = new Label("",Label.CENTER);
		two.setBounds(186,360,75,23);
		two.setFont(new Font("Serif", Font.BOLD, 12));
		two.setBackground(Color.lightGray);
		add(two);

		zero = new Label("",Label.CENTER);
		zero.setBounds(104,360,75,23);
		zero.setFont(new Font("Serif", Font.BOLD, 12));
		zero.setBackground(Color.lightGray);
		add(zero);

		label6 = new Label("3",Label.CENTER);
		label6.setBounds(285,342,23,20);
		add(label6);

		label5 = new Label("0",Label.CENTER);
		label5.setBounds(130,344,21,18);
		add(label5);

		label4 = new Label("2",Label.CENTER);
		label4.setBounds(218,343,23,20);
		add(label4);

		line4 = new Line();
		line4.setBounds(376,197,83,25);
		add(line4);

		line3 = new Line();
		try {
			line3.setPositiveSlope(true);
		} catch (java.beans.PropertyVetoException e) {}
		line3.setBounds(241,197,137,32);
		add(line3);

		// ngdL and gd split the sig1 count. ngdL counts the iterations where none of the three
		// pairwise contrasts among the first three groups reached dcv, and gd counts the rest.
		ngdL = new Label("",Label.CENTER);
		ngdL.setBounds(475,360,75,23);
		ngdL.setFont(new Font("Serif", Font.BOLD, 12));
		ngdL.setBackground(Color.magenta);
		add(ngdL);

		wrappingLabel4 = new WrappingLabel();
		try {
			wrappingLabel4.setText("No significant differences among experimental groups ");
		} catch (java.beans.PropertyVetoException e) {}
		try {
			wrappingLabel4.setAlignStyle(1);
		} catch (java.beans.PropertyVetoException e) {}
		wrappingLabel4.setBounds(456,315,99,43);
		wrappingLabel4.setFont(new Font("Serif", Font.PLAIN, 12));
		add(wrappingLabel4);

		gd = new Label("",Label.CENTER);
		gd.setBounds(362,360,75,23);
		gd.setFont(new Font("Serif", Font.BOLD, 12));
		gd.setBackground(Color.lightGray);
		add(gd);

		wrappingLabel3 = new WrappingLabel();
		try {
			wrappingLabel3.setText("Significant differences among experimental groups ");
		} catch (java.beans.PropertyVetoException e) {}
		try {
			wrappingLabel3.setAlignStyle(1);
		} catch (java.beans.PropertyVetoException e) {}
		wrappingLabel3.setBounds(343,315,99,43);
		wrappingLabel3.setFont(new Font("Serif", Font.PLAIN, 12));
		add(wrappingLabel3);

		line2 = new Line();
		line2.setBounds(245,85,133,72);
		add(line2);

		line1 = new Line();
		try {
			line1.setPositiveSlope(true);
		} catch (java.beans.PropertyVetoException e) {}
		line1.setBounds(195,84,51,73);
		add(line1);

		sig1 = new Label("",Label.CENTER);
		sig1.setBounds(429,265,75,23);
		sig1.setFont(new Font("Serif", Font.BOLD, 12));
		sig1.setBackground(Color.magenta);
		add(sig1);

		sigx = new Label("",Label.CENTER);
		sigx.setBounds(210,270,73,21);
		sigx.setFont(new Font("Serif", Font.BOLD, 12));
		sigx.setBackground(Color.lightGray);
		add(sigx);

		wrappingLabel2 = new WrappingLabel();
		try {
			wrappingLabel2.setText("Exactly 1 mean significntly different from control");
		} catch (java.beans.PropertyVetoException e) {}
		try {
			wrappingLabel2.setAlignStyle(1);
		} catch (java.beans.PropertyVetoException e) {}
		wrappingLabel2.setBounds(407,224,107,41);
		wrappingLabel2.setFont(new Font("Serif", Font.PLAIN, 12));
		add(wrappingLabel2);

		wrappingLabel1 = new WrappingLabel();
		try {
			wrappingLabel1.setText("0, 2 or 3 means significantly different from control");
		} catch (java.beans.PropertyVetoException e) {}
		try {
			wrappingLabel1.setAlignStyle(1);
		} catch (java.beans.PropertyVetoException e) {}
		wrappingLabel1.setBounds(189,228,108,39);
		wrappingLabel1.setFont(new Font("Serif", Font.PLAIN, 12));
		add(wrappingLabel1);

		// notSig and sig hold the counts of iterations whose overall contrast fell below or
		// reached tcv. Because notSig is computed as niter minus the sig count, the two always sum
		// to the iteration count.
		notSig = new Label("",Label.CENTER);
		notSig.setBounds(174,169,75,23);
		notSig.setFont(new Font("Serif", Font.BOLD, 12));
		notSig.setBackground(Color.lightGray);
		add(notSig);

		sig = new Label("",Label.CENTER);
		sig.setBounds(343,172,75,23);
		sig.setFont(new Font("Serif", Font.BOLD, 12));
		sig.setBackground(Color.magenta);
		add(sig);

		label3 = new Label("Contrast not significant",Label.CENTER);
		label3.setBounds(143,151,126,21);
		label3.setFont(new Font("Serif", Font.PLAIN, 12));
		add(label3);

		label2 = new Label("Contrast significant",Label.CENTER);
		label2.setBounds(314,154,126,21);
		label2.setFont(new Font("Serif", Font.PLAIN, 12));
		add(label2);

		label1 = new Label("Number of simulations",Label.CENTER);
		label1.setBounds(190,40,126,21);
		label1.setFont(new Font("Serif", Font.PLAIN, 12));
		add(label1);

		// Iteration count. Values above 100 also turn on the progress bar.
		textField5 = new TextField();
		textField5.setText("100");
		textField5.setBounds(227,62,45,22);
		add(textField5);

		// textField1 to textField3 supply m[0] to m[2], the experimental group means, and control
		// supplies m[3]. The contrast weights in simulate depend on this order.
		textField1 = new TextField();
		textField1.setText("5.1");
		textField1.setBounds(55,121,38,21);
		textField1.setFont(new Font("Serif", Font.PLAIN, 12));
		add(textField1);

		textField2 = new TextField();
		textField2.setText("5.1");
		textField2.setBounds(55,161,38,21);
		textField2.setFont(new Font("Serif", Font.PLAIN, 12));
		add(textField2);

		textField3 = new TextField();
		textField3.setText("5.1");
		textField3.setBounds(55,201,38,21);
		textField3.setFont(new Font("Serif", Font.PLAIN, 12));
		add(textField3);

		control = new TextField();
		control.setText("4.1");
		control.setBounds(56,241,37,20);
		control.setFont(new Font("Serif", Font.PLAIN, 12));
		add(control);

		// Standard deviation shared by all four groups when samples are drawn.
		textFieldsd = new TextField();
		textFieldsd.setText("1.6");
		textFieldsd.setBounds(55,281,38,21);
		textFieldsd.setFont(new Font("Serif", Font.PLAIN, 12));
		add(textFieldsd);

		button1 = new Button();
		button1.setLabel("Start Simulation");
		button1.setBounds(22,46,146,35);
		add(button1);

		// Group size, read-only in the form, so each run draws 34 values per group unless this
		// default text is changed in code.
		textField6 = new TextField();
		textField6.setEditable(false);
		textField6.setText("34");
		textField6.setBounds(55,321,38,21);
		textField6.setFont(new Font("Serif", Font.PLAIN, 12));
		add(textField6);

		// Pre-selects each default so that typing replaces it, and puts the cursor in the
		// iteration count first.
		textField5.selectAll();
		textField3.selectAll();
		textField1.selectAll();
		textField2.selectAll();
		control.selectAll();
		textFieldsd.selectAll();
		textField5.requestFocus();

		SymAction lSymAction = new SymAction();
		button1.addActionListener(lSymAction);

		SymWindow aSymWindow = new SymWindow(this);
		addWindowListener(aSymWindow);

	}

	/**
	 * Only sets the gate and starts a thread, so each press starts a new worker.
	 */
	void button1_ActionPerformed(ActionEvent event)
	{ 
		go = true;
		start();
	}

	/**
	 * Formats a count as a rounded percentage of niter in parentheses. For example, niter 100 and
	 * v 37 give " (37%)", and niter 300 and v 50 give 16.67, which rounds to " (17%)".
	 */
	String perCent(int niter, int v) {
		int vv = (int)Math.rint((double)v/niter * 100.0);
		return " (" + vv + "%)";
	}

	/**
	 * Runs on the worker thread. It parses every input before simulating, so any non-numeric field
	 * shows a message and no simulation runs. A decimal in the iteration count also counts as
	 * non-numeric.
	 */
	public void run() {
		try {
			
			double [] m = new double[4];
			m[0] = Double.valueOf(textField1.getText().trim()).doubleValue();
			m[1] = Double.valueOf(textField2.getText().trim()).doubleValue();
			m[2] = Double.valueOf(textField3.getText().trim()).doubleValue();
			m[3] = Double.valueOf(control.getText().trim()).doubleValue();
			double sd = Double.valueOf(textFieldsd.getText().trim()).doubleValue();
			int niter = Integer.valueOf(textField5.getText().trim()).intValue();
			int ngd = Integer.valueOf(textField6.getText().trim()).intValue();
			simulate (niter, ngd, m, sd);
		} catch (NumberFormatException e) {
			new message("Please enter a numeric value in each box.").show();
		}
	}
	/**
	 * niter is the iteration count, ngd the number of values per group, m the four group means
	 * with the control last, and sd the common standard deviation. The counters are indexed by
	 * nsig, the number of range-test hits in an iteration, and split by whether the overall
	 * contrast reached tcv. The arrays ending in 2 also require all three pairwise contrasts to
	 * stay below dcv.
	 */
	public void simulate(int niter, int ngd, double [] m, double sd)
	{
		// Pairwise contrasts among the first three groups: group 1 against 3, group 1 against 2,
		// and group 2 against 3.
		double [] contrast1 = {-1, 0, 1, 0};
		double [] contrast2 = {-1, 1, 0, 0};
		double [] contrast3 = {0, -1, 1, 0};
		int k = 4;
		// Fixed thresholds: tcv for the overall contrast, dcv for the pairwise contrasts, rcv for
		// the range test, and anovaF for the value returned by getF.
		double tcv = 1.98;
		double dcv = 2.425;
		double rcv = 3.371;
		double anovaF = 2.67;
		// Weights the three experimental groups equally against the control. The control carries
		// -3 so that the weights sum to zero.
		double [] contrastTotal = {1, 1, 1, -3};
		int sigCount[] = new int[k];
		int sigCount2[] = new int[k];
		int XsigCount[] = new int[k];
		int XsigCount2[] = new int[k];
		int anovaSigCount = 0;
		int nsig;
		boolean noneSig;
		if (niter > 100) {
			progressBar1.setVisible(true);
			try { progressBar1.setValue(0);}
			catch (Exception e) {
			}
		}
		Random r = new Random();
		// The sample arrays are allocated once and overwritten in each iteration before setData is
		// called.
		double y[][] = new double[k][];
		anova a = new anova();

		for (int i = 0; i < k; i++)
			y[i] = new double[ngd];
		for (int iter = 0; iter < niter; iter++) {
			// Updates every 20 iterations using integer division. For example, niter 200 at iter
			// 40 gives 4000/199 = 20 percent.
			if (niter > 100 && (iter/20) * 20 == iter) {
				int percentDone = Math.round((100 * iter)/(niter - 1));
				try {progressBar1.setValue(percentDone);}
				catch (Exception e) {
				}
			}
			// Each value is drawn from a normal distribution with mean m[i] and spread sd.
			for (int i = 0; i < k; i++)
				for (int j = 0; j < ngd; j++)
					y[i][j] = r.nextGaussian() * sd + m[i];
			a.setData(y, ngd, k);

			double t = a.contrast(contrastTotal);

			// Counts the indices whose computeRangeTest result against index k-1, the control,
			// reaches rcv.
			nsig = 0;
			for (int i = 0; i < k; i++) {
				double xx = a.computeRangeTest(i, k-1);
				if (xx >= rcv)
					nsig++;
			}
			// True only when none of the three pairwise contrasts reaches dcv in absolute value.
			noneSig = Math.abs(a.contrast(contrast1)) < dcv &&
						Math.abs(a.contrast(contrast2)) < dcv &&
						Math.abs(a.contrast(contrast3)) < dcv;
			// Two-sided test on the overall contrast. Each iteration adds to either sigCount or
			// XsigCount at index nsig.
			if (Math.abs(t) >= tcv) {
				sigCount[nsig]++;
				if (noneSig) {
					sigCount2[nsig]++;
				}				
			}
			else {
				XsigCount[nsig]++;
				if (noneSig) {
					XsigCount2[nsig]++;
				}				
			}
			if (a.getF() >= anovaF)
				anovaSigCount++;
		}
		// Summing over all nsig values gives the contrast-significant count shown in sig.
		int sigTotal = 0;
		int sigCount2Total = 0;
		for (int i = 0; i < k; i++) {
			sigTotal += sigCount[i];
			sigCount2Total += sigCount2[i];
		}
		sig.setText(sigTotal + perCent(niter, sigTotal));
		notSig.setText((niter-sigTotal) + perCent(niter, niter-sigTotal));
		sig1.setText(sigCount[1] + perCent(niter, sigCount[1]));
		zero.setText(sigCount[0] + perCent(niter, sigCount[0]));
		two.setText(sigCount[2] + perCent(niter, sigCount[2]));
		three.setText(sigCount[3] + perCent(niter, sigCount[3]));
		sigx.setText((sigCount[0]+sigCount[2]+sigCount[3]) + perCent(niter, sigCount[0]+sigCount[2]+sigCount[3]));
		// Among iterations with a significant overall contrast and exactly one range-test hit, gd
		// shows those where some pairwise contrast reached dcv.
		gd.setText((sigCount[1] - sigCount2[1]) + perCent(niter, sigCount[1] - sigCount2[1]));
		ngdL.setText(sigCount2[1] + perCent(niter, sigCount2[1]));
		anovaSig.setText(anovaSigCount + perCent(niter, anovaSigCount));
		// Reuses the counter to hold the non-significant ANOVA count for the second label.
		anovaSigCount = niter - anovaSigCount;
		anovaNotSig.setText(anovaSigCount + perCent(niter, anovaSigCount));
		progressBar1.setVisible(false);
	}

	Line line11;
	Line line8;
	ProgressBar progressBar1;
	Label label14;
	Label label13;
	Line line10;
	Line line9;
	Label label12;
	Label label11;
	Label anovaNotSig;
	Label anovaSig;
	Label label10;
	Label label9;
	Label label8;
	Label label7;
	Line line7;
	Line line6;
	Line line5;
	Label three;
	Label two;
	Label zero;
	Label label6;
	Label label5;
	Label label4;
	Line line4;
	Line line3;
	Label ngdL;
	WrappingLabel wrappingLabel4;
	Label gd;
	WrappingLabel wrappingLabel3;
	Line line2;
	Line line1;
	Label sig1;
	Label sigx;
	WrappingLabel wrappingLabel2;
	WrappingLabel wrappingLabel1;
	Label notSig;
	Label sig;
	Label label3;
	Label label2;
	Label label1;
	TextField textField5;
	TextField textField1;
	TextField textField2;
	TextField textField3;
	TextField control;
	TextField textFieldsd;
	Button button1;
	TextField textField6;

	/**
	 * Closing disposes the window. smileApplet keeps its reference and calls show on the same
	 * frame at its next press.
	 */
	void smilesim_WindowClosing(WindowEvent event)
	{
		// Free the system resources
		dispose();
	}

	/**
	 * Called by the button handler. It does nothing while go is false.
	 */
	public void start() {
		if (go) {
			th = new Thread(this);
			th.start();
		}
	}
	public void stop() {
		th = null;
	}
	


	/**
	 * Routes a close event to smilesim_WindowClosing only when it comes from the frame this
	 * listener was built with.
	 */
	static class SymWindow extends WindowAdapter {
		private final smilesim frame;

		SymWindow(smilesim frame) {
			this.frame = frame;
		}

		public void windowClosing(WindowEvent event) {
			Object object = event.getSource();
			if (object == frame)
				frame.smilesim_WindowClosing(event);
		}
	}

	/**
	 * Sends button1 presses to button1_ActionPerformed and ignores other sources.
	 */
	class SymAction implements ActionListener {
		public void actionPerformed(ActionEvent event) {
			Object object = event.getSource();
			if (object == button1)
				button1_ActionPerformed(event);
		}

	}
}
