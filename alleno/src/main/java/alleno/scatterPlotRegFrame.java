/*
 * Builds the regression-by-eye window: an alleNo plot, an xCanvas listing each drawn line's MSE,
 * five r choices, and buttons that reveal r and the minimum MSE. newDataSet draws N random points
 * with a random correlation and resets every control. It runs at construction and on New Data. The
 * plot calls lineAdded with each accepted line's SSE, which is divided by N before it goes to the
 * canvas. Listeners are added last, after the first data set exists.
 */
package alleno;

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
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.Random;

public class scatterPlotRegFrame extends closeableFrame {

	//--------------------Variable definitions----------------------//

	int ci, si;
	/**
	 * Points per data set; also the divisor that turns SSE into MSE.
	 */
	final int N = 250;
	/**
	 * Standard deviations and means of the generated X and Y.
	 */
	final double SDX = 10, SDY = 10, MX = 50, MY = 50;
	Random rg = new Random();
	Color[] c = new Color[3];
	double[] sse = new double[10];
        /**
         * Holds the five radio buttons from top to bottom, so setStatFields can label them by
         * index.
         */
        Object[] mc = new Object[5];

	//--------------------Initializing the Form---------------------//

	public scatterPlotRegFrame() {
		ci = 0;
		c[0] = Color.blue;
		c[1] = Color.red;
		c[2] = Color.green;
		si = 0;
                boolean filled = false;
		double[] X = new double[N];
		double[] Y = new double[N];
		int shape = 1;
		setLayout(null);
		setVisible(false);
		setSize(626, 352);
		setBackground(Color.white);
		buttonMSE = new Button();
		buttonMSE.setLabel("Show Minimum MSE");
		buttonMSE.setBounds(426, 240, 153, 20);
                buttonMSE.setBackground(Color.white);
		add(buttonMSE);
		buttonShowr = new Button();
		buttonShowr.setLabel("Show r");
		buttonShowr.setBounds(506, 160, 60, 20);
                buttonShowr.setBackground(Color.white);
		add(buttonShowr);
		Group1 = new CheckboxGroup();
		radioButton5 = new Checkbox("", Group1, false);
		radioButton5.setBounds(511, 135, 90, 20);
		add(radioButton5);
		radioButton4 = new Checkbox("", Group1, false);
		radioButton4.setBounds(511, 114, 90, 20);
		add(radioButton4);
		radioButton3 = new Checkbox("", Group1, false);
		radioButton3.setBounds(511, 93, 90, 20);
		add(radioButton3);
		radioButton2 = new Checkbox("", Group1, false);
		radioButton2.setBounds(511, 72, 90, 20);
		add(radioButton2);
		radioButton1 = new Checkbox("", Group1, false);
		radioButton1.setBounds(511, 51, 90, 20);
		add(radioButton1);
		minMSE = new Label("", Label.CENTER);
		minMSE.setBounds(430, 265, 153, 25);
		minMSE.setFont(new Font("Serif", Font.PLAIN, 12));
		add(minMSE);
		stats = new Label("");
		stats.setBounds(514, 185, 81, 21);
		stats.setFont(new Font("Serif", Font.PLAIN, 12));
		add(stats);
		checkbox1 = new Checkbox("Draw regression line");
		checkbox1.setBounds(72, 274, 174, 28);
		add(checkbox1);
		xCanvas1 = new xCanvas();
		xCanvas1.setBounds(437, 50, 52, 175);
		xCanvas1.setFont(new Font("Helvetica", Font.BOLD, 12));
		add(xCanvas1);
		button1 = new Button();
		button1.setLabel("New Data");
		button1.setBounds(314, 274, 86, 28);
		add(button1);
		plot1 = new alleNo();
		plot1.setBounds(11, 35, 403, 235);
		add(plot1);
		label1 = new Label("MSE", Label.CENTER);
		label1.setBounds(432, 31, 64, 18);
		add(label1);
                setBackground(parameters.getBackGroundColor());
		setTitle("Regression by Eye Simulation");

                mc[0]=radioButton1;
                mc[1]=radioButton2;
                mc[2]=radioButton3;
                mc[3]=radioButton4;
                mc[4]=radioButton5;
		// Gives the plot zero-filled data so setStatFields can call getr before the first real
		// data set arrives.
		plot1.setData(X, Y);
		setStatFields();
		plot1.shape = 1;
		plot1.filled = true;
		minMSE.setVisible(true);
		// Must follow add(plot1), because the plot finds this frame through getParent.
		plot1.getScatterPlot();
		newDataSet();

                SymItem lSymItem = new SymItem();
                checkbox1.addItemListener(lSymItem);
	SymAction lSymAction = new SymAction();
        button1.addActionListener(lSymAction);
        buttonShowr.addActionListener(lSymAction);
        buttonMSE.addActionListener(lSymAction);
    }

    public void lineAdded(double sse) {
        // e.g. an SSE of 25000 over 250 points gives an MSE of 100.
        double MSE=sse/N;
        xCanvas1.lineAdded(MSE);
    }

    //---------------------Variable definition----------------------//

    scatterPlotRegFrame sp = this;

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

    //-----------------------Event methods-------------------------//


    void checkbox1_Action(ItemEvent event) {
	boolean state = checkbox1.getState();
	plot1.setRegLine(state);

        // The regression line's MSE is shown as an extra entry below the drawn lines.
        if (state) xCanvas1.setRegLine(plot1.getSSE()/N);
        else xCanvas1.setRegLine(false);
    }

    //----------------------Special methods------------------------//

    class SymItem implements ItemListener {
        public void itemStateChanged(ItemEvent event) {
            Object object = event.getSource();
            if (object == checkbox1)
                checkbox1_Action(event);
        }
    }

    class SymAction implements ActionListener {
        public void actionPerformed(ActionEvent event) {
            Object object = event.getSource();
            if (object == button1)
                button1_ActionPerformed(event);
            else if (object == buttonShowr)
                buttonShowr_ActionPerformed(event);
            else if (object == buttonMSE)
                buttonMSE_ActionPerformed(event);
        }
    }


	
	void button1_ActionPerformed(ActionEvent event) {
		newDataSet();
	} 

	void newDataSet() {

                plot1.setRegLine(false);
	        checkbox1.setState(false);
		double[] X = new double[N];
		double[] Y = new double[N];
		// r is uniform in [0, 0.75), and s picks a positive or negative slope with equal odds.
		double r = 0.75 * rg.nextDouble();
		double s = -1;
		if (rg.nextFloat() < 0.5) {
			s = 1;
		}
		double exp = 100;
		// unexp is chosen so that exp/(exp+unexp) equals r squared; with r = 0.5, unexp = 300,
		// sdErr ≈ 17.32, sdu = 20 and sdAdj = 0.5.
		double unexp = (exp / (r * r)) - exp;
		double sdErr = Math.sqrt(unexp);
		double sdu = Math.sqrt(exp + unexp);
		// Scaling by sdAdj brings Y's spread back to SDY: with r = 0.5, s*X has variance 100 and
		// the error 300, so the sum has SD 20, 0.5 times it has SD 10, and the population
		// correlation is 10/20 = 0.5.
		double sdAdj = SDY / sdu;
		for (int i = 0; i < N; i++) {
			X[i] = rg.nextGaussian() * SDX;
			Y[i] = sdAdj * (s * X[i] + sdErr * rg.nextGaussian());
			X[i] = X[i] + MX;
			Y[i] = Y[i] + MY;
		}
                // Clears any earlier r guess and revealed answers so they don't carry over to the
                // new data.
                Group1.setSelectedCheckbox(null);
		stats.setText(" ");
		minMSE.setText(" ");
	        checkbox1.setState(false);
		plot1.setData(X, Y);
		// Must follow setData, since the choices are built from the new data's r.
		setStatFields();
		// Both counts go back to zero together, so the plot's lines and the canvas's MSE list stay
		// in step.
		plot1.setCurrLine(0);
		xCanvas1.setCurrLine(0);
	}


	 void setStatFields() {
		 double r = plot1.getr();
		
		int ca = (int) Math.floor(rg.nextFloat() * 5); // index of the choice showing the true r
		for (int i=0;i<5;i++) {
			// Choice i shows r - (ca - i)/10; e.g. ca = 2 and r = 0.43 give 0.23, 0.33, 0.43,
			// 0.53, 0.63.
			double d=ca-i;
			d /= 10;
			((Checkbox) mc[i]).setLabel(graphUtilities.format(r - d, 2));
		}
	}
	
	void buttonShowr_ActionPerformed(ActionEvent event) {
		stats.setText("r = " + graphUtilities.format(plot1.getr(), 2));
	}

	void buttonMSE_ActionPerformed(ActionEvent event) {
		double Mse = plot1.getSSE()/N;
		// Uses the same getSSE()/N value the checkbox sends to the canvas, rounded to a whole
		// number.
		minMSE.setText("Minimum MSE = " + graphUtilities.format(Mse, 0));
	}
}
