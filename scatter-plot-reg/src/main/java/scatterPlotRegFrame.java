/*
 * Builds a regression-by-eye window: a plot where the user draws lines, a column of MSE values,
 * five radio buttons offering r values, and buttons that reveal r and the minimum MSE. newDataSet
 * generates 250 correlated points and resets the plot, the MSE list and the labels, then
 * setStatFields relabels the choices from the new data's r. The plot calls lineAdded back for each
 * accepted line, which passes that line's MSE on to the list canvas.
 */
import RVLS.closeableFrame;
import RVLS.graphUtilities;
import RVLS.parameters;

import java.awt.Button;
import java.awt.Checkbox;
import java.awt.CheckboxGroup;
import java.awt.Color;
import java.awt.Font;
import java.awt.Label;
import java.awt.event.ActionEvent;
import java.awt.event.ItemEvent;
import java.util.Random;

public class scatterPlotRegFrame extends closeableFrame{

	scatterPlotRegFrame sp = this;
	int ci=0,si=0;
	final int N = 250;
	final double SDX = 10;
	final double SDY = 10;
	final double MX = 50;
	final double MY = 50;

	Random rg = new Random();

	Color[] c = new Color[3];

	double[] sse = new double[10];

	/**
	 * Radio buttons in top-to-bottom order, indexed by setStatFields.
	 */
	Object[] mc = new Object[5];

	Button buttonMSE;
	Button buttonShowr;
	Checkbox radioButton5;
	CheckboxGroup Group1;
	Checkbox radioButton4;
	Checkbox radioButton3;
	Checkbox radioButton2;
	Checkbox radioButton1;
	Label minMSE;
	Label stats;
	Checkbox checkbox1;
	xCanvas xCanvas1;
	Button button1;
	alleNo plot1;
	Label label1;

	SymItem lSymItem = new SymItem();
	SymAction lSymAction = new SymAction();

	public scatterPlotRegFrame(){
		c[0] = Color.blue;
		c[1] = Color.red;
		c[2] = Color.green;

		si = 0;

		double[] x0data = new double[N];
		double[] y0data = new double[N];

		setLayout(null);
		setVisible(false);
		setSize(626,352);
		setBackground(Color.white);
		buttonMSE = new Button();
		buttonMSE.setLabel("Show Minimum MSE");
		buttonMSE.setBounds(426,202,153,19);
		buttonMSE.setBackground(Color.white);
		add(buttonMSE);
		buttonShowr = new Button();
		buttonShowr.setLabel("Show r");
		buttonShowr.setBounds(506,156,60,16);
		buttonShowr.setBackground(Color.white);
		add(buttonShowr);
		Group1 = new CheckboxGroup();
		radioButton5 = new Checkbox("",Group1,false);
		radioButton5.setBounds(511,135,90,20);
		add(radioButton5);
		radioButton4 = new Checkbox("",Group1,false);
		radioButton4.setBounds(511,114,90,20);
		add(radioButton4);
		radioButton3 = new Checkbox("",Group1,false);
		radioButton3.setBounds(511,93,90,20);
		add(radioButton3);
		radioButton2 = new Checkbox("",Group1,false);
		radioButton2.setBounds(511,72,90,20);
		add(radioButton2);
		radioButton1 = new Checkbox("",Group1,false);
		radioButton1.setBounds(511,51,90,20);
		add(radioButton1);
		minMSE = new Label("");
		minMSE.setBounds(421,226,153,25);
		minMSE.setFont(new Font("Serif", Font.PLAIN, 12));
		add(minMSE);
		stats = new Label("");
		stats.setBounds(514,178,81,21);
		stats.setFont(new Font("Serif", Font.PLAIN, 12));
		add(stats);
		checkbox1 = new Checkbox("Draw regression line");
		checkbox1.setBounds(72,274,174,28);
		add(checkbox1);
		xCanvas1 = new xCanvas();
		xCanvas1.setBounds(437,54,52,141);
		xCanvas1.setFont(new Font("Helvetica", Font.BOLD, 12));
		add(xCanvas1);
		button1 =  new Button();
		button1.setLabel("New Data");
		button1.setBounds(314,274,86,28);
		button1.setBackground(Color.white);
		add(button1);
		plot1 = new alleNo();
		plot1.setBounds(11,35,403,235);
		add(plot1);
		label1 = new Label("MSE",Label.CENTER);
		label1.setBounds(432,31,64,18);
		add(label1);

		setBackground(parameters.getBackGroundColor());

		setTitle("Regression by Eye Simulation");

		mc[0] = radioButton1;
		mc[1] = radioButton2;
		mc[2] = radioButton3;
		mc[3] = radioButton4;
		mc[4] = radioButton5;

		// Gives the plot data of the right length before newDataSet replaces it.
		plot1.setData(x0data,y0data);
		setStatFields();

		plot1.shape = 1;
		plot1.filled = true;
		minMSE.setVisible(true);

		// Must follow add(plot1), since the plot looks up this frame as its parent.
		plot1.getScatterPlot();

		newDataSet();
		checkbox1.addItemListener(lSymItem);
		button1.addActionListener(lSymAction);
		buttonShowr.addActionListener(lSymAction);
		buttonMSE.addActionListener(lSymAction);

	}

	public void lineAdded(double sse){
		// Converts the line's SSE to MSE by dividing by the N = 250 points.
		xCanvas1.lineAdded(sse/N);
	}


	void checkbox1_Action(ItemEvent event){
		boolean state = checkbox1.getState();
		plot1.setRegLine(state);
	}

	void button1_ActionPerformed(ActionEvent event){
		newDataSet();
	}

	void newDataSet(){
		plot1.setRegLine(false);
		checkbox1.setState(false);

		double[] x0data = new double[N];
		double[] y0data = new double[N];
		double tdist;
		double r;

		// r lies in [0, 0.75), and sign picks a positive or negative slope with equal chance.
		r = 0.75*rg.nextDouble();
		int sign = -1;
		if(rg.nextFloat() < 0.5) sign = 1;

		double variance = 100;
		// Noise variance is chosen so that x accounts for a fraction r squared of the variance of
		// y: with r = 0.5, noiseVar = 400 - 100 = 300 and tdist is about 17.3.
		double noiseVar = variance/(r*r)-variance;
		tdist = Math.sqrt(noiseVar);

		// scale works out to r, which brings y back to variance 100, so both axes have SD 10 and
		// the correlation is sign times r; with r = 0.5, scale = 10/20 = 0.5.
		double scale = SDY/Math.sqrt(variance + noiseVar);

		for(int i=0;i<N;i++){
			x0data[i] = rg.nextGaussian()*SDX;
			y0data[i] = scale*(sign*x0data[i]+tdist*rg.nextGaussian());
			// The means are added only after y is built, so the shift in x does not feed into y.
			x0data[i] += MX;
			y0data[i] += MY;
		}

		// Clears the chosen answer, the revealed r and the minimum MSE along with the old lines.
		Group1.setSelectedCheckbox(null);
		stats.setText(" ");
		minMSE.setText(" ");
		checkbox1.setState(false);
		plot1.setData(x0data,y0data);
		setStatFields();
		// Resets both the plot's line count and the MSE list so they stay aligned by index.
		plot1.setCurrLine(0);
		xCanvas1.setCurrLine(0);
	}

	void setStatFields(){
		double r = plot1.getr();

		// k in 0..4 picks which button shows the exact r.
		int k = (int) Math.floor(rg.nextFloat()*5);

		// Labels step by 0.1 from r - k/10 upward, so mc[k] shows r exactly: with r = 0.63 and k =
		// 2 they read 0.43, 0.53, 0.63, 0.73, 0.83.
		for(int j=0;j<5;j++){
			((Checkbox)mc[j]).setLabel(graphUtilities.format(r-((double) (k-j)/10),2));
		}

	}

	class SymItem implements java.awt.event.ItemListener
	{
		public void itemStateChanged(java.awt.event.ItemEvent event){
		Object object = event.getSource();
		if (object == checkbox1)
			checkbox1_Action(event);
		}
	}

	class SymAction implements java.awt.event.ActionListener
	{
		/**
		 * One listener serves all three buttons and dispatches by event source.
		 */
		public void actionPerformed(java.awt.event.ActionEvent event){
		Object object = event.getSource();
		if (object == button1)
			button1_ActionPerformed(event);
		else if (object == buttonShowr)
			buttonShowr_ActionPerformed(event);
		else if (object == buttonMSE)
			buttonMSE_ActionPerformed(event);
		}
	}

	void buttonShowr_ActionPerformed(ActionEvent event){
		double r = plot1.getr();
		stats.setText("r = " + graphUtilities.format(r,2));
	}

	void buttonMSE_ActionPerformed(ActionEvent event){
		double sse = plot1.getSSE();
		// Divides the SSE reported by the plot by N = 250 and shows the result with no decimals.
		double mse = sse/N;
		minMSE.setText("Minimum MSE = " + graphUtilities.format(mse,0));
	}
}
