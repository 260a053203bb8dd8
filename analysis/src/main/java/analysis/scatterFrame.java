/*
 * Displays a scatter plot of paired X and Y values, with checkboxes that toggle a regression line
 * and a side table of statistics, and a button that opens a residual window for the same data. The
 * constructor hands the data to the scatter panel and reads back N, means, standard deviations, r,
 * slope, intercept and standard error. It formats these into the stat array once, so later
 * checkbox events only show, hide and resize components. The residual button reuses the panel's
 * slope and intercept, so residFrame works from the same fit drawn here.
 */
package analysis;

import RVLS.dataSet;
import RVLS.closeableFrame;
import RVLS.graphUtilities;

import VisualNumerics.math.Statistics;

import java.awt.Checkbox;
import java.awt.Color;
import java.awt.Font;
import java.awt.Label;
import java.awt.Point;
import java.awt.Rectangle;

public class scatterFrame extends closeableFrame {


	dataSet ds;
	double[] X;
	double[] Y;
	String xlab;
	String ylab;

	public scatterFrame(double [] X , double [] Y, String xlab, String ylab) {
		this.X = X;
		this.Y= Y;
		this.xlab = xlab;
		this.ylab = ylab;

		setLayout(null);
		setVisible(false);
		setSize(428,482);
		button1 = new java.awt.Button();
		button1.setLabel("Residual Analysis");
		button1.setBounds(218,398,145,27);
		button1.setBackground(Color.white);
		add(button1);
		scatter1 = new RVLS.scatter();
		scatter1.setBounds(19,38,387,308);
		scatter1.setBackground(Color.white);
		add(scatter1);
		checkbox2 = new Checkbox("Show statistics");
		checkbox2.setBounds(27,409,162,19);
		add(checkbox2);
		checkbox1 = new Checkbox("Show regression line");
		checkbox1.setBounds(27,383,168,19);
		add(checkbox1);
		descText2 = new RVLS.descText();
		descText2.setLayout(null);
		descText2.setVisible(false);
		descText2.setBounds(505,56,117,262);
		add(descText2);
		descText1 = new RVLS.descText();
		descText1.setLayout(null);
		descText1.setVisible(false);
		descText1.setBounds(412,56,86,262);
		add(descText1);
		label2 = new Label("text",Label.CENTER);
		label2.setBounds(70,347,336,34);
		label2.setFont(new Font("Serif", Font.BOLD, 12));
		add(label2);
		label1 = new Label("Y axis label");
		label1.setBounds(5,22,275,15);
		label1.setFont(new Font("Serif", Font.BOLD, 12));
		add(label1);
		setTitle("Scatter Plot");

		// setData is called first, and the plot corners and statistics below are all read from the
		// panel after it.
		scatter1.setData(X,Y);
		Point p1 = scatter1.getUpperLeft();
		Point p2 = scatter1.getLowerRight();
		Rectangle r = scatter1.getBounds();
		// The x-axis label is moved to sit 2 pixels below the panel and spans from p1.x to p2.x
		// offset by the panel's x, so it is centered under the plotted area instead of the whole
		// panel.
		int scatterH = r.y + r.height;
		label2.setBounds(p1.x + r.x,scatterH+2,p2.x-p1.x,16);
		label2.setText(xlab);
		label1.setText(ylab);

		double pr = scatter1.getr();
		int N2 = scatter1.getN() - 2;
		// Tests r with F = r²/((1 − r²)/(N − 2)) on 1 and N − 2 degrees of freedom, taking p as
		// the upper tail. For example, r = 0.6 and N = 12 give 0.36/(0.64/10) = 5.625.
		double FRp = 1 - Statistics.FCdf(pr*pr/((1-pr*pr)/(N2)),1,N2);

		// Index 0 is the column heading, and indices 1 to 10 line up one-to-one with the statistic
		// names built in checkbox2_ItemStateChanged.
		stat = new String[11];
		stat[0] = "Value";
		stat[1] = ""+scatter1.getN();
		stat[2] = graphUtilities.format(scatter1.getXmean(),4);
		stat[3] = graphUtilities.format(scatter1.getYmean(),4);
		stat[4] = graphUtilities.format(scatter1.getSdx(),4);
		stat[5] = graphUtilities.format(scatter1.getSdy(),4);
		stat[6] = graphUtilities.format(pr,4);
		stat[7] = graphUtilities.format(scatter1.getSlope(),4);
		stat[8] = graphUtilities.format(scatter1.getIntercept(),4);
		stat[9] = graphUtilities.format(scatter1.getSampleSeEst(),4);
		stat[10] = graphUtilities.format(FRp,4);

		SymAction lSymAction = new SymAction();
		SymItem lSymItem = new SymItem();
		checkbox1.addItemListener(lSymItem);
		checkbox2.addItemListener(lSymItem);
		button1.addActionListener(lSymAction);
	}


class SymAction implements java.awt.event.ActionListener {
	public void actionPerformed(java.awt.event.ActionEvent event) {
		Object object = event.getSource();
		if (object == button1)
		button1_ActionPerformed(event);
	}
}


class SymItem implements java.awt.event.ItemListener {
	public void itemStateChanged(java.awt.event.ItemEvent event) {
		Object object = event.getSource();
		if (object == checkbox1)
		checkbox1_ItemStateChanged(event);
		else if (object == checkbox2)
		checkbox2_ItemStateChanged(event);
	}
}

/**
 * Only forwards the checkbox state; drawing the line is left to the scatter panel.
 */
void checkbox1_ItemStateChanged(java.awt.event.ItemEvent event) {
		scatter1.setRegLine(checkbox1.getState());
}

/**
 * The descText columns sit at x = 412 and 505, beyond the default width, so the frame widens to
 * 632 to reveal them. Unchecking hides them and shrinks the frame back to 425.
 */
void checkbox2_ItemStateChanged(java.awt.event.ItemEvent event) {
		if (checkbox2.getState()) {
			setSize(632,464);
			String[] s = new String[] {"Statistic","N","Mean of X","Mean of Y","sd of X","sd of Y","r","Slope","Intercept","SEest","p"};
			descText1.setData(s);
			descText2.setData(stat);
			descText1.setVisible(true);
			descText2.setVisible(true);
		}
		else {
			descText1.setVisible(false);
			descText2.setVisible(false);
			setSize(425,464);
		}
}

/**
 * Each click opens a new residual window.
 */
void button1_ActionPerformed(java.awt.event.ActionEvent event) {
		double slope = scatter1.getSlope();
		double intercept = scatter1.getIntercept();
		residFrame rf = new residFrame(X,Y,slope,intercept, xlab, ylab);
		rf.show();
}

java.awt.Button button1;
RVLS.scatter scatter1;
Checkbox checkbox2;
Checkbox checkbox1;
RVLS.descText descText2;
RVLS.descText descText1;
Label label2;
Label label1;
String[] stat;
String[] s;

}
