/*
 * Shows the residuals of a straight-line fit. For each point the constructor computes a predicted
 * value from the given slope and intercept and a residual equal to Y minus that prediction. It
 * then plots the residuals in a scatter panel and their sorted values in a histogram. Two radio
 * buttons choose the scatter's horizontal axis, either X or the predicted values, and one item
 * listener routes each change to the matching handler.
 */
package analysis;

import RVLS.closeableFrame;
import RVLS.scatter;

import java.awt.Checkbox;
import java.awt.CheckboxGroup;
import java.awt.Color;
import java.awt.Label;

public class residFrame extends closeableFrame {

		/**
		 * X and Y keep the caller's arrays by reference, and N comes from X alone, so Y must be at
		 * least as long as X or the loop below throws.
		 */
		double[] X;
		double[] Y;
		double[] YP;
		double[] YR;
		String xlab;
		String ylab;
		int N;

public residFrame(double [] X , double [] Y , double slope, double intercept, String xlab, String ylab) {
	this.X = X;
	this.Y = Y;
	this.xlab = xlab;
	this.ylab = ylab;
	N = X.length;
	YP = new double[N];
	YR = new double[N];

	setTitle("Residual Analysis");
	setLayout(null);
	setVisible(false);
	setSize(701,461);
	setBackground(new Color(16449489));
	label4 = new Label("",Label.CENTER);
	label4.setBounds(386,365,263,25);
	add(label4);
	label3 = new Label("X-axis:",Label.RIGHT);
	label3.setBounds(61,395,69,36);
	add(label3);
	Group1 = new CheckboxGroup();
	radioButton2 = new Checkbox("Y'",Group1,false);
	radioButton2.setBounds(210,401,48,24);
	add(radioButton2);
	radioButton1 = new Checkbox("X",Group1,true);
	radioButton1.setBounds(144,401,48,25);
	add(radioButton1);
	label2 = new Label("",Label.CENTER);
	label2.setBounds(62,359,263,22);
	add(label2);
	label1 = new Label("");
	label1.setBounds(21,25,263,28);
	add(label1);
	rawHist1 = new RVLS.rawHist();
	rawHist1.setBounds(356,57,319,298);
	rawHist1.setBackground(Color.white);
	add(rawHist1);
	scatter1 = new RVLS.scatter();
	scatter1.setBounds(20,54,306,305);
	scatter1.setBackground(Color.white);
	add(scatter1);
	// construct YP and YR
	for (int i = 0; i < N; i++) {
		// For example, with slope 2, intercept 1, X = 3 and Y = 8, YP is 7 and YR is 1.
		YP[i] = slope*X[i] + intercept;
		YR[i] = Y[i] - YP[i];
	}
	label1.setText(ylab+" - "+ylab+" predicted");
	label4.setText(ylab+" - "+ylab+" predicted");

	// The first view matches the X button, which starts out checked.
	doX();
	// Sorting a clone leaves YR in its original order, so it stays aligned point by point with X
	// and YP for the scatter plots.
	double[] sorted = YR.clone(); RVLS.Sort.sort(sorted); rawHist1.setData (sorted);
	rawHist1.setColor (Color.blue);
	SymItem lSymItem = new SymItem();
	radioButton1.addItemListener(lSymItem);
	radioButton2.addItemListener(lSymItem);

}

	 Label label4;
	 Label label3;
	 Checkbox radioButton2;
	 CheckboxGroup Group1;
	 Checkbox radioButton1;
	 Label label2;
	 Label label1;
	RVLS.rawHist rawHist1;
	scatter scatter1;


class SymItem implements java.awt.event.ItemListener {
	public void itemStateChanged(java.awt.event.ItemEvent event) {
		Object object = event.getSource();
		if (object == radioButton1)
		radioButton1_ItemStateChanged(event);
		else if (object == radioButton2)
		radioButton2_ItemStateChanged(event);
	}
}

/**
 * Shared by the constructor and the X button, so the initial view and the reselected view are
 * drawn the same way.
 */
void doX() 		{
	label2.setText(xlab);
	scatter1.setData(X,YR);
}

void radioButton1_ItemStateChanged(java.awt.event.ItemEvent event) {
		doX();
}

/**
 * Plots residuals against predicted values.
 */
void radioButton2_ItemStateChanged(java.awt.event.ItemEvent event) {
		label2.setText(ylab+" predicted");
		scatter1.setData(YP,YR);
}

}
