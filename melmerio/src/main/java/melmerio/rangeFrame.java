/*
 * Simulates two test scores per examinee from one shared true score and plots them to demonstrate
 * regression toward the mean. randomSet draws true scores x from a normal distribution set by the
 * mean and sd fields, then adds independent coin-flip guessing error to get test 1 (y) and test 2
 * (y2). The upper plot gets x and y, the lower plot gets x and y2 plus the upper plot's yStats
 * colors, and the result panel shows statistics read back from both plots and from a reg built on
 * y and y2. The constructor, every choice change and the New Data button all redraw and refeed in
 * that same order.
 */
package melmerio;

import RVLS.closeableFrame;
import RVLS.graphUtilities;
import RVLS.reg;

import java.awt.Button;
import java.awt.Choice;
import java.awt.Color;
import java.awt.Font;
import java.awt.Label;
import java.beans.PropertyVetoException;
import java.util.Random;

import symantec.itools.awt.WrappingLabel;

public class rangeFrame extends closeableFrame {
	Label label55;
	Label label57;
	Label label59;
	Label label63;
	Label label10;
	scatterRm scatterRm1;
	WrappingLabel wrappingLabel1;
	Label label3;
	Label label9;
	Label label8;
	Label label7;
	Label label6;
	Label label5;
	Label label4;
	Button button1;
	Label label1;
	Choice choice1;
	regMeanScatter regMeanScatter1;
	result result1;
	Label label2;
	Choice choice2;
	Choice choice3;
	Label label12;
	Label label14;
	Label label15;
	Label label16;

	/**
	 * Places each component at fixed pixel bounds under a null layout, wires the listeners, then
	 * draws the first data set. Every control must exist before the listeners are added and the
	 * data is fed.
	 */
	public rangeFrame() {
		setLayout(null);
		setVisible(false);
		setSize(640,540);
		setFont(new Font("Times", Font.PLAIN, 12));
		setBackground(new Color(16777164));
		label55 = new Label("");
		label55.setBounds(391,490,10,10);
		label55.setBackground(Color.green);
		add(label55);
		label57 = new Label("");
		label57.setBounds(401,490,10,10);
		label57.setBackground(Color.red);
		add(label57);
		label59 = new Label("");
		label59.setBounds(411,490,10,10);
		label59.setBackground(new Color(16747778));
		add(label59);
		label63 = new Label(": Unlucky");
		label63.setBounds(421,490,60,13);
		add(label63);
		label10 = new Label("Please drag the black bar below to change the selection.");
		label10.setBounds(90,22,310,20);
		add(label10);
		scatterRm1 = new scatterRm();
		scatterRm1.setBounds(11,275,377,209);
		add(scatterRm1);
		wrappingLabel1 = new WrappingLabel();
		
		try {
			wrappingLabel1.setText("Population True Score Attributes:");
		} catch (PropertyVetoException e) {
		}
		wrappingLabel1.setBounds(403,33,83,24);
		add(wrappingLabel1);
		label3 = new Label("Mean:");
		label3.setBounds(495,26,48,13);
		add(label3);
		label9 = new Label("True Score");
		label9.setBounds(119,482,75,19);
		add(label9);
		label8 = new Label("Test 2 Score");
		label8.setBounds(13,262,80,20);
		add(label8);
		label7 = new Label(" ");
		label7.setBounds(355,240,30,20);
		add(label7);
		label6 = new Label("Select if Test 1 score >=");
		label6.setBounds(215,240,140,20);
		add(label6);
		label5 = new Label("True Score");
		label5.setBounds(113,240,75,19);
		add(label5);
		label4 = new Label("Test 1 Score");
		label4.setBounds(13,22,80,20);
		add(label4);
		button1 = new Button();
		button1.setLabel("New Data");
		button1.setBounds(556,63,73,23);
		button1.setBackground(Color.white);
		add(button1);
		label1 = new Label("Std.Dev:");
		label1.setBounds(567,25,60,13);
		add(label1);
		choice1 = new Choice();
		choice1.addItem("0");
		choice1.addItem("2.5");
		choice1.addItem("5");
		choice1.addItem("7.5");
		choice1.addItem("10");
		// Index 2 maps to sd 5.0 by the handler's formula, matching the field default, so the
		// shown selection agrees with the drawn data.
		try {
			choice1.select(2);
		} catch (IllegalArgumentException e) {}
		add(choice1);


		choice1.setBounds(557,38,62,23);
		regMeanScatter1 = new regMeanScatter();
		regMeanScatter1.setBounds(11,35,377,209);
		add(regMeanScatter1);
		result1 = new result();
		result1.setLayout(null);
		result1.setBounds(394,90,246,395);
		result1.setFont(new Font("Times", Font.PLAIN, 12));
		result1.setBackground(new Color(14803425));
		add(result1);
		label2 = new Label("Sample Size:");
		label2.setBounds(403,65,70,15);
		add(label2);
		choice2 = new Choice();
		choice2.addItem("200");
		choice2.addItem("400");
		choice2.addItem("600");
		choice2.addItem("800");
		choice2.addItem("1000");
		try {
			// Index 4 maps to 1000 points, which equals the number default and the array length.
			choice2.select(4);
		} catch (IllegalArgumentException e) {}
		add(choice2);

		choice2.setBounds(475,62,73,23);
		choice3 = new Choice();
		choice3.addItem("50");
		choice3.addItem("60");
		choice3.addItem("70");
		choice3.addItem("80");
		try {
			// Index 1 maps to mean 60, matching the mean field default.
			choice3.select(1);
		} catch (IllegalArgumentException e) {}
		add(choice3);

		choice3.setBounds(486,38,62,23);
		label12 = new Label("");
		label12.setBounds(301,490,10,10);
		label12.setBackground(new Color(3708415));
		add(label12);
		label14 = new Label("");
		label14.setBounds(291,490,10,10);
		label14.setBackground(new Color(6947071));
		add(label14);
		label15 = new Label("");
		label15.setBounds(310,490,10,10);
		label15.setBackground(Color.blue);
		add(label15);
		label16 = new Label(": Lucky");
		label16.setBounds(320,490,42,13);
		add(label16);

		SymItem lSymItem = new SymItem();
		choice1.addItemListener(lSymItem);
		choice3.addItemListener(lSymItem);
		choice2.addItemListener(lSymItem);
		SymAction lSymAction = new SymAction();
		button1.addActionListener(lSymAction);
		this.setTitle("Regression-toward-mean demonstration");
		// Field initializers have already run here, so random and the arrays exist. Data must be drawn
		// before either plot receives it.
		randomSet();
		regMeanScatter1.setFrame(this);
		// Both axes span 0 to 100, the same range randomSet clamps true scores to. Only the first
		// number entries of the arrays are plotted.
		regMeanScatter1.setData(x,y,0.0,100.0,0.0,100.0,number);
		result1.label60.setText(graphUtilities.format(regMeanScatter1.getr(),2));
		result1.label71.setText(graphUtilities.format(regMeanScatter1.getSdx(),2));
		result1.label63.setText(graphUtilities.format(regMeanScatter1.getSdy(),2));

		scatterRm1.setFrame(this);
		// The upper plot's yStats is passed after that plot's setData has run, so the lower plot
		// receives the array as it stands after the refresh.
		scatterRm1.setData(x,y2,0.0,100.0,0.0,100.0,number,regMeanScatter1.yStats);
		result1.label61.setText(graphUtilities.format(scatterRm1.getr(),2));
		result1.label62.setText(graphUtilities.format(scatterRm1.getSdy(),2));

		// Built from the two test-score arrays rather than from the true scores, so its r compares
		// test 1 with test 2.
		reg1=new reg(y,y2,number);
		result1.label67.setText(graphUtilities.format(reg1.getr(),2));

	}

	/**
	 * Drives only the true-score draw. The guessing coin flips use Math.random instead.
	 */
	Random random = new Random();
	double sd = 5.0;
	double mean = 60.0;
	double mean_guess =0.0;
	double mean_guess2=0.0;
	/**
	 * Must not exceed 1000, the fixed length of x, y and y2. choice2 tops out at exactly 1000.
	 */
	int number=1000;
	double x[]=new double[1000];
	double y[]=new double[1000];
	double y2[]=new double[1000];
	reg reg1;

	/**
	 * Replots only the lower plot with a new color array of the same kind as
	 * regMeanScatter1.yStats, leaving the data and the upper plot unchanged.
	 */
	public void newCutOff(Color [] yStats) {
		scatterRm1.setData(x,y2,0.0,100.0,0.0,100.0,number,yStats);
	}


	/**
	 * Refills the first number entries of x, y and y2 in place and overwrites the previous data
	 * set. Example: x = 60 gives 40 flips per test; 25 heads gives error 25 - 15 = 10, so y = 70.
	 */
	void randomSet() {
		double guess, guess_err;
		double guess2, guess_err2;
		mean_guess = 0.0;
		for ( int i=0; i<number; i++){
			// With sd 0 every true score equals the mean exactly. Clamping to [0, 100] keeps the
			// flip count below non-negative.
			x[i]=Math.round(random.nextGaussian()*sd+mean);
// upper bound
			if (x[i] > 100) x[i] = 100.0;
// lower bound
			if (x[i] < 0) x[i] = 0.0;
			// each point above the true score is a coin-flip guess; the error is right minus wrong guesses
			guess=0; guess2=0;
			// One flip per point between the true score and 100. For x = 100 no flips happen and
			// both test scores equal the true score.
			for (int j=0; j< 100-x[i]; j++){
				guess += Math.floor(2*Math.random());
				guess2 += Math.floor(2*Math.random());
			}
			// Equals 2*guess - (100 - x), so the error lies in [-(100-x), 100-x] and each test
			// score lies in [2x - 100, 100].
			guess_err = guess-(100-x[i]-guess);
			guess_err2 = guess2-(100-x[i]-guess2);
			mean_guess += guess_err;
			mean_guess2 += guess_err2;
			y[i]=x[i]+guess_err;
			y2[i]=x[i]+guess_err2;
		}
		// Turns the summed test-1 error into its mean over the sample.
		mean_guess /= number;

	}
	/**
	 * Sends each item event to the handler for the choice that raised it. Events from other
	 * sources are ignored.
	 */
	class SymItem implements java.awt.event.ItemListener
	{
		public void itemStateChanged(java.awt.event.ItemEvent event)
		{
			Object object = event.getSource();
			if (object == choice1)
				choice1_ItemStateChanged(event);
			else if (object == choice3)
				choice3_ItemStateChanged(event);
			else if (object == choice2)
				choice2_ItemStateChanged(event);
		}
	}

	void choice1_ItemStateChanged(java.awt.event.ItemEvent event)
	{
		// The index maps to 0, 2.5, 5, 7.5 or 10, the same values as the choice's item labels.
		sd = 0+ 2.5*choice1.getSelectedIndex();
		randomSet();
		regMeanScatter1.setData(x,y,0.0,100.0,0.0,100.0,number);
		result1.label60.setText(graphUtilities.format(regMeanScatter1.getr(),2));
		result1.label71.setText(graphUtilities.format(regMeanScatter1.getSdx(),2));
		result1.label63.setText(graphUtilities.format(regMeanScatter1.getSdy(),2));
		// This call must follow regMeanScatter1.setData so that it passes the refreshed yStats.
		scatterRm1.setData(x,y2,0.0,100.0,0.0,100.0,number,regMeanScatter1.yStats);
		result1.label61.setText(graphUtilities.format(scatterRm1.getr(),2));
		result1.label62.setText(graphUtilities.format(scatterRm1.getSdy(),2));
		reg1=new reg(y,y2,number);
		result1.label67.setText(graphUtilities.format(reg1.getr(),2));
	}

	void choice3_ItemStateChanged(java.awt.event.ItemEvent event)
	{
		// The index maps to 50, 60, 70 or 80, matching the item labels.
		mean = 50+10*choice3.getSelectedIndex();
		randomSet();
		regMeanScatter1.setData(x,y,0.0,100.0,0.0,100.0,number);
		result1.label60.setText(graphUtilities.format(regMeanScatter1.getr(),2));
		result1.label71.setText(graphUtilities.format(regMeanScatter1.getSdx(),2));
		result1.label63.setText(graphUtilities.format(regMeanScatter1.getSdy(),2));
		scatterRm1.setData(x,y2,0.0,100.0,0.0,100.0,number,regMeanScatter1.yStats);
		result1.label61.setText(graphUtilities.format(scatterRm1.getr(),2));
		result1.label62.setText(graphUtilities.format(scatterRm1.getSdy(),2));
		reg1=new reg(y,y2,number);
		result1.label67.setText(graphUtilities.format(reg1.getr(),2));
	}

	void choice2_ItemStateChanged(java.awt.event.ItemEvent event)
	{
		// The index maps to 200, 400, 600, 800 or 1000. None of these exceeds the array length.
		number=200+200*choice2.getSelectedIndex();
		randomSet();
		regMeanScatter1.setData(x,y,0.0,100.0,0.0,100.0,number);
		result1.label60.setText(graphUtilities.format(regMeanScatter1.getr(),2));
		result1.label71.setText(graphUtilities.format(regMeanScatter1.getSdx(),2));
		result1.label63.setText(graphUtilities.format(regMeanScatter1.getSdy(),2));
		scatterRm1.setData(x,y2,0.0,100.0,0.0,100.0,number,regMeanScatter1.yStats);
		result1.label61.setText(graphUtilities.format(scatterRm1.getr(),2));
		result1.label62.setText(graphUtilities.format(scatterRm1.getSdy(),2));
		reg1=new reg(y,y2,number);
		result1.label67.setText(graphUtilities.format(reg1.getr(),2));
	}

	class SymAction implements java.awt.event.ActionListener
	{
		public void actionPerformed(java.awt.event.ActionEvent event)
		{
			Object object = event.getSource(); if (object == button1)
				button1_ActionPerformed(event);
		}
	}

	/**
	 * Draws a fresh sample with the current mean, sd and number, then refeeds both plots and the
	 * result panel in the same order as the choice handlers.
	 */
	void button1_ActionPerformed(java.awt.event.ActionEvent event)
	{
		randomSet();
		regMeanScatter1.setData(x,y,0.0,100.0,0.0,100.0,number);
		result1.label60.setText(graphUtilities.format(regMeanScatter1.getr(),2));
		result1.label71.setText(graphUtilities.format(regMeanScatter1.getSdx(),2));
		result1.label63.setText(graphUtilities.format(regMeanScatter1.getSdy(),2));
		scatterRm1.setData(x,y2,0.0,100.0,0.0,100.0,number,regMeanScatter1.yStats);
		result1.label61.setText(graphUtilities.format(scatterRm1.getr(),2));
		result1.label62.setText(graphUtilities.format(scatterRm1.getSdy(),2));
		reg1=new reg(y,y2,number);
		result1.label67.setText(graphUtilities.format(reg1.getr(),2));
	}
}
