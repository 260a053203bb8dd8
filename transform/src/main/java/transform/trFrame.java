/*
 * Shows one paired data set in a two-by-two grid of scatter plots, so the effect of transforming X
 * and Y (none, natural log, square root or square) on the straight-line fit can be compared side
 * by side. The constructor stores six built-in x/y series in the slots of x and y, copies the
 * current slot into four working arrays, builds the AWT controls and wires one SymItem listener to
 * them all. Each of the four radio panels rewrites one working array from the untouched source
 * slot, then refreshes the two plots that use it, along with their r values and equation labels.
 * Picking a data set, or receiving entered data through newData, resets every transform and
 * redraws all four plots through updateData.
 */
package transform;

import RVLS.closeableFrame;
import RVLS.dataFrameInt;
import RVLS.dataSet;
import RVLS.graphUtilities;
import RVLS.parameters;
import RVLS.rawDataFrameClosable;
import RVLS.scatter;

import java.util.Random;

/**
 * Top-level window that also implements dataFrameInt so entered data can be handed back to it;
 * after each setData it reads r, slope and intercept back from the scatter components and only
 * formats them.
 */
public class trFrame extends closeableFrame implements dataFrameInt {
          /**
           * Scratch value shared by every method: each equation label first stores its plot's
           * intercept here, then tests the sign to choose between an explicit ' + ' and the minus
           * sign the formatted number already carries.
           */
          double intercept;

	/**
	 * Slot 0 x values, paired by index with brain; each built-in x array must match its y partner
	 * in length, since one plot receives both.
	 */
	final double[] body = {5.0, 10.0, 23.0, 23.0, 48.0, 60.0, 75.0, 101.0, 104.0, 120.0, 
						122.0, 200.0, 280.0, 425.0, 550.0, 750.0, 785.0, 900.0, 920.0, 1000.0, 
						1040.0, 1350.0, 1400.0, 1410.0, 1620.0, 1700.0, 2000.0, 2500.0, 3000.0, 
						3300.0, 3385.0, 3500.0, 3500.0, 3600.0, 4235.0, 4288.0, 14830.0, 27660.0, 
						35000.0, 36330.0, 55500.0, 60000.0, 85000.0, 100000.0, 160000.0, 187100.0, 
						192000.0, 200000.0, 250000.0, 400000.0, 465000.0, 521000.0, 529000.0, 
						2000000.0, 2300000.0, 2547000.0, 3400000.0, 5000000.0, 6654000.0, 
						7700000.0, 9400000.0, 11700000.0, 58059000.0, 87000000.0};
	/**
	 * Slot 0 y values; every entry here and in body is positive, so log and sqrt give finite
	 * results for this set, whereas a zero would log to negative infinity and a negative value to
	 * NaN.
	 */
	final double[] brain = {.14, .25, .30, .40, .33, 1.00, 1.20, 4.00, 2.50, 1.00, 
						3.00, 5.00, 1.90, 6.40, 2.40, 12.30, 3.50, 2.60, 5.70, 
						6.60, 5.50, 8.10, 12.50, 17.50, 11.40, 6.30, 12.30, 12.10, 
						25.00, 25.60, 44.50, 10.80, 3.90, 21.00, 50.40, 39.20, 
						98.20, 115.00, 56.00, 119.50, 175.00, 81.00, 325.00, 157.00, 
						169.00, 419.00, 180.00, 30.00, 490.00, 46.00, 423.00, 655.00, 
						680.00, 56.00, 335.00, 4603.00, 300.00, 250.00, 5712.00, 
						404.00, 140.00, 100.00, 6800.00, 309.00};
	/**
	 * Slot 1 x values, paired by position with strengthY.
	 */
	final double[] strengthX = {105.5, 106.5, 94.0, 90.5, 104.0, 171.0, 107.5, 124.5,  
						87.0, 102.5, 119.0, 54.0, 119.0, 88.5, 157.5, 110.0, 92.5, 
						99.5, 109.0, 114.0, 92.0, 138.0, 91.5, 189.0, 115.0, 121.0, 
						128.5, 128.0, 82.0, 128.5, 118.0, 104.5, 122.5, 88.0, 105.0, 
						127.0, 120.5, 103.0, 115.5, 78.0, 94.5, 99.0, 115.0, 122.0, 
						91.5, 117.5, 99.0, 121.5, 99.5, 89.0, 92.5, 124.5, 130.5, 
						103.0, 103.0, 153.0, 111.5, 131.0, 129.0, 112.0, 94.0, 106.0, 
						109.5, 118.5, 120.5, 77.0, 130.0, 118.5, 98.5, 93.0, 76.0, 
						80.5, 85.0, 114.5, 128.0, 146.0, 125.0, 153.0, 103.0, 81.5, 
						107.0, 113.0, 123.5, 82.0, 100.5, 95.0, 75.5, 131.0, 98.5, 
						119.5, 99.0, 101.0, 152.5, 64.0, 91.0, 123.0, 111.5, 112.5, 
						86.5, 142.0, 71.0, 95.5, 136.5, 94.5, 90.5, 111.5, 111.0, 
						119.0, 119.5, 134.0, 134.0, 132.5, 121.5, 91.5, 173.5, 128.5, 
						144.5, 29.0, 135.0, 89.0, 87.0, 104.5, 120.0, 117.5, 100.0, 
						92.0, 124.5, 103.5, 54.5, 136.0, 124.5, 97.5, 114.0, 127.5, 
						104.0, 141.0, 84.5, 123.0, 133.5, 132.5, 82.5, 131.0, 147.0, 
						109.5, 54.0, 126.0, 94.0};
	final double[] strengthY = {80.5, 93.0, 81.0, 33.5, 47.5, 125.5, 81.5, 83.5, 65.0, 77.5,  
						54.5, 68.5, 101.0, 109.5, 103.5, 79.5, 85.0, 91.5, 63.5, 94.0, 
						96.5, 84.5, 64.0, 122.0, 101.5, 84.0, 93.5, 84.0, 39.0, 88.0, 
						70.5, 69.5, 66.5, 25.0, 63.5, 104.5, 86.0, 85.5, 36.0, 69.5, 
						88.5, 62.0, 96.5, 90.5, 71.0, 61.5, 80.0, 106.5, 44.0, 77.0, 
						85.0, 106.0, 104.5, 52.5, 89.5, 132.0, 95.0, 77.5, 58.5, 83.0, 
						97.5, 94.5, 104.5, 94.5, 95.0, 29.0, 84.0, 113.5, 69.5, 61.0, 
						47.0, 36.0, 83.0, 82.5, 79.5, 108.0, 108.0, 67.0, 64.5, 55.0, 
						70.5, 96.0, 69.0, 78.0, 51.0, 64.5, 57.5, 93.0, 65.5, 88.5, 
						75.5, 89.0, 97.0, 48.5, 59.5, 96.5, 70.5, 69.5, 60.0, 115.0, 
						66.0, 89.0, 90.0, 62.5, 64.5, 95.5, 101.0, 82.5, 90.5, 103.5, 
						89.0, 83.5, 89.0, 73.0, 117.0, 80.0, 94.0, 19.0, 101.5, 60.0, 
						101.5, 69.0, 100.0, 56.5, 75.5, 57.0, 82.0, 77.0, 35.0, 90.5, 
						76.5, 58.5, 62.0, 95.5, 68.5, 113.0, 83.0, 66.5, 87.5, 99.0, 
						57.5, 86.0, 71.0, 86.5, 67.5, 63.5, 38.0};
	/**
	 * Slot 2 pair satV/satQ; all entries lie between 210 and 800, so squaring yields values from
	 * 44,100 to 640,000.
	 */
	final double[] satV = {560.0, 610.0, 340.0, 360.0, 240.0, 480.0, 320.0, 530.0, 340.0, 450.0, 
						430.0, 390.0, 540.0, 390.0, 470.0, 490.0, 480.0, 540.0, 440.0, 490.0, 
						520.0, 480.0, 520.0, 510.0, 450.0, 420.0, 460.0, 370.0, 510.0, 470.0, 
						630.0, 690.0, 690.0, 560.0, 540.0, 530.0, 630.0, 520.0, 710.0, 510.0, 
						650.0, 450.0, 430.0, 560.0, 670.0, 510.0, 720.0, 570.0, 590.0, 590.0, 
						460.0, 640.0, 390.0, 500.0, 490.0, 490.0, 360.0, 410.0, 460.0, 480.0, 
						590.0, 600.0, 630.0, 420.0, 490.0, 580.0, 530.0, 580.0, 630.0, 530.0, 
						530.0, 640.0, 590.0, 710.0, 480.0, 560.0, 800.0, 560.0, 630.0, 570.0, 
						490.0, 590.0, 630.0, 590.0, 480.0, 560.0, 570.0, 690.0, 560.0, 560.0, 
						470.0, 570.0, 600.0, 640.0, 350.0, 470.0, 450.0, 470.0, 540.0, 440.0, 
						620.0, 450.0, 510.0, 460.0, 320.0, 450.0, 490.0, 360.0, 410.0, 480.0, 
						500.0, 470.0, 580.0, 600.0, 620.0, 490.0, 600.0, 470.0, 500.0, 520.0, 
						480.0, 630.0, 580.0, 550.0, 430.0, 390.0, 470.0, 480.0, 570.0, 650.0, 
						490.0, 400.0, 520.0, 790.0, 680.0, 590.0, 520.0, 630.0, 630.0, 630.0, 
						520.0, 590.0, 650.0, 550.0, 570.0, 440.0, 660.0, 610.0, 680.0, 490.0, 
						660.0, 580.0, 440.0, 450.0, 530.0, 580.0, 580.0, 480.0, 530.0, 450.0, 
						530.0, 470.0, 500.0, 520.0, 470.0, 570.0, 580.0, 530.0, 500.0, 530.0, 
						520.0, 540.0, 560.0, 600.0, 530.0, 480.0, 330.0, 210.0, 430.0, 660.0, 
						420.0, 380.0, 430.0, 470.0, 470.0, 500.0, 420.0, 560.0, 480.0, 560.0, 
						650.0, 500.0, 780.0, 560.0, 760.0, 540.0, 560.0, 460.0, 670.0, 610.0, 
						550.0, 560.0, 550.0, 550.0, 610.0, 560.0, 660.0, 710.0, 680.0, 570.0, 
						610.0, 610.0, 510.0, 620.0, 610.0, 520.0, 480.0, 480.0, 540.0, 550.0, 
						600.0, 440.0, 630.0, 500.0, 560.0, 630.0, 690.0, 510.0, 620.0, 590.0, 
						560.0, 520.0, 520.0, 410.0, 500.0, 540.0, 540.0, 550.0, 560.0, 540.0, 
						530.0, 620.0, 580.0, 580.0, 530.0, 480.0, 500.0, 660.0, 570.0, 600.0, 
						520.0, 650.0, 650.0, 620.0, 620.0};
	final double[] satQ = {660.0, 540.0, 370.0, 390.0, 320.0, 470.0, 340.0, 510.0, 310.0, 440.0, 420.0, 370.0, 
						520.0, 350.0, 530.0, 470.0, 470.0, 600.0, 470.0, 580.0, 510.0, 460.0, 490.0, 530.0, 
						370.0, 420.0, 340.0, 360.0, 490.0, 550.0, 530.0, 610.0, 570.0, 750.0, 600.0, 630.0, 
						570.0, 530.0, 630.0, 490.0, 600.0, 550.0, 610.0, 510.0, 720.0, 500.0, 700.0, 470.0, 
						530.0, 660.0, 450.0, 520.0, 490.0, 540.0, 560.0, 490.0, 530.0, 560.0, 440.0, 540.0, 
						610.0, 530.0, 590.0, 450.0, 470.0, 540.0, 620.0, 410.0, 600.0, 500.0, 650.0, 520.0, 
						590.0, 630.0, 470.0, 590.0, 490.0, 550.0, 650.0, 520.0, 570.0, 590.0, 470.0, 520.0, 
						460.0, 380.0, 460.0, 490.0, 570.0, 530.0, 570.0, 580.0, 500.0, 490.0, 410.0, 500.0, 
						350.0, 400.0, 330.0, 370.0, 540.0, 460.0, 460.0, 470.0, 330.0, 430.0, 430.0, 400.0, 
						500.0, 460.0, 550.0, 460.0, 540.0, 570.0, 520.0, 590.0, 620.0, 460.0, 430.0, 510.0, 
						520.0, 730.0, 520.0, 630.0, 430.0, 440.0, 470.0, 490.0, 420.0, 550.0, 550.0, 470.0, 
						590.0, 770.0, 650.0, 590.0, 490.0, 490.0, 590.0, 540.0, 510.0, 490.0, 590.0, 580.0, 
						570.0, 460.0, 630.0, 490.0, 600.0, 410.0, 610.0, 560.0, 480.0, 460.0, 500.0, 480.0, 
						480.0, 550.0, 500.0, 410.0, 540.0, 390.0, 450.0, 580.0, 590.0, 450.0, 610.0, 450.0, 
						480.0, 510.0, 540.0, 480.0, 500.0, 410.0, 550.0, 450.0, 350.0, 270.0, 410.0, 600.0, 
						380.0, 420.0, 500.0, 430.0, 440.0, 430.0, 380.0, 630.0, 400.0, 520.0, 660.0, 460.0, 
						540.0, 510.0, 550.0, 620.0, 650.0, 480.0, 650.0, 600.0, 540.0, 630.0, 490.0, 560.0, 
						500.0, 590.0, 630.0, 470.0, 600.0, 560.0, 510.0, 650.0, 520.0, 620.0, 620.0, 500.0, 
						460.0, 520.0, 650.0, 530.0, 570.0, 370.0, 590.0, 430.0, 500.0, 580.0, 560.0, 590.0, 
						510.0, 460.0, 540.0, 540.0, 570.0, 450.0, 610.0, 500.0, 500.0, 560.0, 450.0, 490.0, 
						530.0, 480.0, 490.0, 560.0, 480.0, 490.0, 610.0, 550.0, 630.0, 570.0, 630.0, 510.0, 
						650.0, 440.0, 580.0};
	/**
	 * Slot 3 pair hours/size; with log chosen, hours 3.0 becomes about 1.099, because Math.log is
	 * the natural logarithm.
	 */
	final double[] hours = {3.0, 6.0, 9.0, 12.0, 15.0, 18.0, 21.0, 24.0, 36.0};
	final double[] size = {1.18, 0.94, 1.7, 2.13, 3.99, 9.02, 14.27, 33.89, 122.26};
	/**
	 * Slot 4 pair year/prod.
	 */
	final double[] year = {1880.0, 1890.0, 1900.0, 1905.0, 1910.0, 1915.0,
						1920.0, 1925.0, 1930.0, 1935.0, 1940.0, 1945.0,
						1950.0, 1955.0, 1960.0, 1962.0, 1964.0, 1966.0,
						1968.0, 1970.0, 1972.0};
	final double[] prod = {30.0, 77.0, 149.0, 215.0, 328.0, 432.0, 689.0, 1069.0, 1412.0,
						1655.0, 2150.0, 2595.0, 3803.0, 5626.0, 7674.0, 8882.0, 10310.0, 12016.0,
						14104.0, 16690.0, 18584.0};
	/**
	 * Six built-in slots (0 to 5) plus slot 6, which stays null until newData fills it; this sizes
	 * x and y and has to agree with the number of names in dsn.
	 */
	final int numDataSets = 7;
	/**
	 * Slot 5 x values, paired by position with sales.
	 */
	final double[] syear = {97.33333333, 98.25, 98.33, 98.83333333, 98.91666667, 99.08333333,
						99.33333333, 99.58333333, 99.83333};
	final double[] sales = {1.0, 4.0, 5.0, 6.0, 10.0, 14.0, 18.0, 30.0, 35.0};
	Random random;
	/**
	 * x1 drives the left column (scatter1, scatter3), x2 the right column (scatter2, scatter4), y1
	 * the top row (scatter1, scatter2) and y2 the bottom row (scatter3, scatter4). Transforms
	 * always recompute them from the source slot, so choosing log and then sqrt never compounds.
	 */
	double[] x1, x2, y1, y2; // original x and y will be transform
	/**
	 * Source series by slot index; the transform handlers only read these.
	 */
	double[][] x = new double[numDataSets][];
	double[][] y = new double[numDataSets][];
	/**
	 * Menu names in slot order: dataChoice is filled in this order, so a selected index is also a
	 * slot index, and index 6 opens the data editor instead of picking a built-in set.
	 */
	String[] dsn = {"Body/brain weight", "Strength", "SAT", "Mold", "Oil production",
						"Dell internet sales", "Enter Data"};
	/**
	 * Slot currently shown; it starts at 0, matching the body/brain copies the constructor makes.
	 */
	int dataIndex;
	/**
	 * Last text received through description; handed to the editor each time it is opened.
	 */
	String userData = "";
	
	/**
	 * Builds the window in stages: fill the six built-in slots, copy slot 0 into the working
	 * arrays, create and place the controls, then fill the menu, attach listeners and show slot 0
	 * with no transform.
	 */
	public trFrame() {
		x[0] = body;
		y[0] = brain;
		x[1] = strengthX;
		y[1] = strengthY;
		x[2] = satV;
		y[2] = satQ;
		x[3] = hours;
		y[3] = size;
		x[4] = year;
		y[4] = prod;
		x[5] = syear;
		y[5] = sales;
		
		// Clones rather than references, so the transform loops writing into x1..y2 leave body and
		// brain intact; each clone also has exactly the slot's length, which those loops rely on.
		x1 = x[0].clone();
		x2 = x[0].clone();
		y1 = y[0].clone();
		y2 = y[0].clone();
		//{{INIT_CONTROLS
		setLayout(null);
		setVisible(false);
		// With the null layout just set, every control below gets explicit pixel bounds inside
		// this 653 by 505 window.
		setSize(653,505);
		// label5 to label8 show r: label5 for scatter1 (top left), label6 for scatter2 (top
		// right), label7 for scatter3 (bottom left), label8 for scatter4 (bottom right).
		label8 = new java.awt.Label("");
		label8.setBounds(563,230,70,18);
		add(label8);
		label7 = new java.awt.Label("");
		label7.setBounds(291,230,70,18);
		add(label7);
		label6 = new java.awt.Label("");
		label6.setBounds(563,62,70,18);
		add(label6);
		label5 = new java.awt.Label("");
		label5.setBounds(291,62,70,18);
		add(label5);
		dataChoice = new java.awt.Choice();
		add(dataChoice);
		dataChoice.setBounds(145,26,175,30);
		checkbox1 = new java.awt.Checkbox("Regression lines");
		checkbox1.setBounds(340,21,130,30);
		add(checkbox1);
		checkbox1.setState(true);
		// label13 to label16 hold the fitted equations: label15 for scatter1, label16 for
		// scatter2, label13 for scatter3 and label14 for scatter4.
		label16 = new java.awt.Label("Y");
		label16.setBounds(375,62,183,18);
		label16.setFont(new java.awt.Font("Serif", java.awt.Font.PLAIN, 12));
		add(label16);
		label15 = new java.awt.Label("Y");
		label15.setBounds(103,62,183,18);
		label15.setFont(new java.awt.Font("Serif", java.awt.Font.PLAIN, 12));
		add(label15);
		label14 = new java.awt.Label("Y");
		label14.setBounds(375,230,183,18);
		label14.setFont(new java.awt.Font("Serif", java.awt.Font.PLAIN, 12));
		add(label14);
		label13 = new java.awt.Label("Y");
		label13.setBounds(103,230,183,18);
		label13.setFont(new java.awt.Font("Serif", java.awt.Font.PLAIN, 12));
		add(label13);
		// label9 to label12 caption the x axes: label9 under scatter1, label10 under scatter2,
		// label11 under scatter3, label12 under scatter4; the X panels rewrite them to name the
		// transform.
		label12 = new java.awt.Label("       X");
		label12.setBounds(477,373,91,16);
		add(label12);
		label11 = new java.awt.Label("       X");
		label11.setBounds(240,375,91,16);
		add(label11);
		label10 = new java.awt.Label("       X");
		label10.setBounds(511,207,91,16);
		add(label10);
		label9 = new java.awt.Label("       X");
		label9.setBounds(239,207,91,16);
		add(label9);
		// The four plots form a grid of 264 by 139 pixel cells, with left edges at 99 and 371 and
		// top edges at 73 and 241.
		scatter4 = new scatter();
		scatter4.setBounds(371,241,264,139);
		add(scatter4);
		scatter1 = new scatter();
		scatter1.setBounds(99,73,264,139);
		add(scatter1);
		// Panel X1 sits below the left column and picks the transform for x1; X2 does the same on
		// the right, while Y1 and Y2 sit left of the top and bottom rows.
		radioButtonGroupPanelX1 = new symantec.itools.awt.RadioButtonGroupPanel();
		try {
			radioButtonGroupPanelX1.setSelectedRadioButtonIndex(3);
		} catch (java.beans.PropertyVetoException e) {}
		radioButtonGroupPanelX1.setLayout(null);
		radioButtonGroupPanelX1.setBounds(162,394,153,76);
		add(radioButtonGroupPanelX1);
		radioButton4 = new java.awt.Checkbox("square");
		radioButton4.setBounds(75,30,98,39);
		radioButtonGroupPanelX1.add(radioButton4);
		radioButton3 = new java.awt.Checkbox("sqrt");
		radioButton3.setBounds(76,-5,100,40);
		radioButtonGroupPanelX1.add(radioButton3);
		radioButton2 = new java.awt.Checkbox("log");
		radioButton2.setBounds(0,30,55,40);
		radioButtonGroupPanelX1.add(radioButton2);
		radioButton1 = new java.awt.Checkbox("none");
		radioButton1.setBounds(1,-5,55,40);
		radioButtonGroupPanelX1.add(radioButton1);
		// 'none' starts selected in each panel, matching the untransformed working copies made
		// above.
		radioButton1.setState(true);
		scatter3 = new scatter();
		scatter3.setBounds(99,241,264,139);
		add(scatter3);
		scatter2 = new scatter();
		scatter2.setBounds(371,73,264,139);
		add(scatter2);
		radioButtonGroupPanelY1 = new symantec.itools.awt.RadioButtonGroupPanel();
		try {
			radioButtonGroupPanelY1.setSelectedRadioButtonIndex(3);
		} catch (java.beans.PropertyVetoException e) {}
		radioButtonGroupPanelY1.setLayout(null);
		radioButtonGroupPanelY1.setBounds(15,78,71,126);
		add(radioButtonGroupPanelY1);
		radioButton5 = new java.awt.Checkbox("square");
		radioButton5.setBounds(0,90,64,37);
		radioButtonGroupPanelY1.add(radioButton5);
		radioButton6 = new java.awt.Checkbox("sqrt");
		radioButton6.setBounds(0,60,51,40);
		radioButtonGroupPanelY1.add(radioButton6);
		radioButton7 = new java.awt.Checkbox("log");
		radioButton7.setBounds(0,30,51,40);
		radioButtonGroupPanelY1.add(radioButton7);
		radioButton8 = new java.awt.Checkbox("none");
		radioButton8.setBounds(0,0,51,40);
		radioButtonGroupPanelY1.add(radioButton8);
		radioButton8.setState(true);
		radioButtonGroupPanelY2 = new symantec.itools.awt.RadioButtonGroupPanel();
		try {
			radioButtonGroupPanelY2.setSelectedRadioButtonIndex(3);
		} catch (java.beans.PropertyVetoException e) {}
		radioButtonGroupPanelY2.setLayout(null);
		radioButtonGroupPanelY2.setBounds(15,246,71,126);
		add(radioButtonGroupPanelY2);
		radioButton9 = new java.awt.Checkbox("square");
		radioButton9.setBounds(0,90,72,39);
		radioButtonGroupPanelY2.add(radioButton9);
		radioButton10 = new java.awt.Checkbox("sqrt");
		radioButton10.setBounds(0,60,59,39);
		radioButtonGroupPanelY2.add(radioButton10);
		radioButton11 = new java.awt.Checkbox("log");
		radioButton11.setBounds(0,30,54,41);
		radioButtonGroupPanelY2.add(radioButton11);
		radioButton12 = new java.awt.Checkbox("none");
		radioButton12.setBounds(0,0,60,40);
		radioButtonGroupPanelY2.add(radioButton12);
		radioButton12.setState(true);
		radioButtonGroupPanelX2 = new symantec.itools.awt.RadioButtonGroupPanel();
		try {
			radioButtonGroupPanelX2.setSelectedRadioButtonIndex(3);
		} catch (java.beans.PropertyVetoException e) {}
		radioButtonGroupPanelX2.setLayout(null);
		radioButtonGroupPanelX2.setBounds(434,394,150,76);
		add(radioButtonGroupPanelX2);
		radioButton15 = new java.awt.Checkbox("log");
		radioButton15.setBounds(0,30,54,38);
		radioButtonGroupPanelX2.add(radioButton15);
		radioButton13 = new java.awt.Checkbox("square");
		radioButton13.setBounds(75,30,99,41);
		radioButtonGroupPanelX2.add(radioButton13);
		radioButton14 = new java.awt.Checkbox("sqrt");
		radioButton14.setBounds(75,-8,100,40);
		radioButtonGroupPanelX2.add(radioButton14);
		radioButton16 = new java.awt.Checkbox("none");
		radioButton16.setBounds(0,-5,60,40);
		radioButtonGroupPanelX2.add(radioButton16);
		radioButton16.setState(true);		//}}

		// Items go in dsn order so getSelectedIndex maps straight to a slot.
		for(int i = 0; i < dsn.length; i++)
			dataChoice.addItem(dsn[i]);
		// Applies the checkbox's initial true state, so all four plots start with regression
		// lines.
		upDateLines();
		// One listener instance serves every control and dispatches on the event source.
		SymItem lSymItem = new SymItem();
		radioButton1.addItemListener(lSymItem);
		radioButton2.addItemListener(lSymItem);
		radioButton3.addItemListener(lSymItem);
		radioButton4.addItemListener(lSymItem);
		radioButton5.addItemListener(lSymItem);
		radioButton6.addItemListener(lSymItem);
		radioButton7.addItemListener(lSymItem);
		radioButton8.addItemListener(lSymItem);
		radioButton9.addItemListener(lSymItem);
		radioButton10.addItemListener(lSymItem);
		radioButton11.addItemListener(lSymItem);
		radioButton12.addItemListener(lSymItem);
		radioButton13.addItemListener(lSymItem);
		radioButton14.addItemListener(lSymItem);
		radioButton15.addItemListener(lSymItem);
		radioButton16.addItemListener(lSymItem);
		checkbox1.addItemListener(lSymItem);
		dataChoice.addItemListener(lSymItem);

		this.setBackground(parameters.getBackGroundColor());
		this.setTitle("Transformation Demo");

		// All four plots start on slot 0's raw arrays, so the four r values and equations are
		// identical until a transform is chosen.
		scatter1.setData(x[0], y[0]);
		scatter2.setData(x[0], y[0]);
		scatter3.setData(x[0], y[0]);
		scatter4.setData(x[0], y[0]);
		label5.setText("r = " + graphUtilities.format(scatter1.getr(), 3));
		label6.setText("r = " + graphUtilities.format(scatter2.getr(), 3));
		label7.setText("r = " + graphUtilities.format(scatter3.getr(), 3));
		label8.setText("r = " + graphUtilities.format(scatter4.getr(), 3));
		
		// The intercept is stored and sign-tested in one step: -2.3 is appended right after ' * X
		// ' carrying its own minus sign, while 2.3 is preceded by ' * X + '.
		if ((intercept = scatter2.getIntercept()) < 0)
  			label16.setText("Y' = " + graphUtilities.format(scatter2.getSlope(), 3)
	   			+ " * X " + graphUtilities.format(intercept, 1));	// slope and intercept
		else
  			label16.setText("Y' = " + graphUtilities.format(scatter2.getSlope(), 3) + 
				" * X + " + graphUtilities.format(intercept, 1));	// slope and intercept
		if ((intercept = scatter1.getIntercept()) < 0)
  			label15.setText("Y' = " + graphUtilities.format(scatter1.getSlope(), 3)
	   			+ " * X " + graphUtilities.format(intercept, 1));	// slope and intercept
		else
  			label15.setText("Y' = " + graphUtilities.format(scatter1.getSlope(), 3) + 
				" * X + " + graphUtilities.format(intercept, 1));	// slope and intercept
		if ((intercept = scatter4.getIntercept()) < 0)
  			label14.setText("Y' = " + graphUtilities.format(scatter4.getSlope(), 3)
	   			+ " * X " + graphUtilities.format(intercept, 1));	// slope and intercept
		else
  			label14.setText("Y' = " + graphUtilities.format(scatter4.getSlope(), 3) + 
				" * X + " + graphUtilities.format(intercept, 1));	// slope and intercept
		if ((intercept = scatter3.getIntercept()) < 0)
  			label13.setText("Y' = " + graphUtilities.format(scatter3.getSlope(), 3)
	   			+ " * X " + graphUtilities.format(intercept, 1));	// slope and intercept
		else
  			label13.setText("Y' = " + graphUtilities.format(scatter3.getSlope(), 3) + 
				" * X + " + graphUtilities.format(intercept, 1));	// slope and intercept
	}

	/**
	 * Routes each item event to the handler for the group it came from; the handlers read the
	 * buttons' current states rather than the event, so it does not matter which button of a group
	 * fired.
	 */
	class SymItem implements java.awt.event.ItemListener {
		public void itemStateChanged(java.awt.event.ItemEvent event) {
			Object object = event.getSource();
			if (object == radioButton1 || object == radioButton2 || object == radioButton3
												|| object == radioButton4)
				radioButtonPanel1_ItemStateChanged(event);
			else if (object == radioButton5 || object == radioButton6 || object == radioButton7
												|| object == radioButton8)
				radioButtonPanel2_ItemStateChanged(event);
			else if (object == radioButton9 || object == radioButton10 || object == radioButton11
												|| object == radioButton12)
				radioButtonPanel3_ItemStateChanged(event);
			else if (object == radioButton13 || object == radioButton14 || object == radioButton15
												|| object == radioButton16)
				radioButtonPanel4_ItemStateChanged(event);
			else if (object == checkbox1)
				checkbox1_ItemStateChanged(event);
			else if (object == dataChoice)
				dataChoice_Action(event);
		}
	}

	/**
	 * Handles the X1 panel: rebuilds x1 from the current slot and refreshes the left column,
	 * scatter1 (with y1) and scatter3 (with y2). The Y panels are read only to rebuild the
	 * equation prefixes, since y1 and y2 are unchanged here.
	 */
	void radioButtonPanel1_ItemStateChanged(java.awt.event.ItemEvent event) {
// this is the x1 buttonpanel
		String y1state = "";
		String y3state = "";
		String xstate = "";

			// Independent ifs: should more than one Y1 button read true, the last match wins; with
			// none true the prefix stays empty.
			if (radioButton5.getState())
				y1state = "Y' squared = ";
			if (radioButton6.getState())
				y1state = "sqrt Y' = ";
			if (radioButton7.getState())
				y1state = "log Y' = ";
			if (radioButton8.getState())
				y1state = "Y' = ";

			if (radioButton9.getState())
				y3state = "Y' squared = ";
			if (radioButton10.getState())
				y3state = "sqrt Y' = ";
			if (radioButton11.getState())
				y3state = "log Y' = ";
			if (radioButton12.getState())
				y3state = "Y' = ";

		// One branch rewrites x1 in place, element by element, from the source slot, so its length
		// stays that of the slot.
		if (radioButton1.getState()){
			for(int i = 0; i < x[dataIndex].length; i++)
				x1[i] = x[dataIndex][i];
			label9.setText("       X");
			label11.setText("       X");
			xstate = " * X ";
			}
		else if (radioButton2.getState()){
			for(int i = 0; i < x[dataIndex].length; i++){
				// Natural log: body 5.0 becomes about 1.609; a 0 would give negative infinity and
				// a negative value NaN, both passed to the plot as they are.
				x1[i] = Math.log(x[dataIndex][i]);
				}
			label9.setText("  log X");
			label11.setText("  log X");
			xstate = " * log X ";
			}
		else if (radioButton3.getState()){
			for(int i = 0; i < x[dataIndex].length; i++)
				x1[i] = Math.sqrt(x[dataIndex][i]);
			label9.setText(" sqrt X");
			label11.setText(" sqrt X");
			xstate = " * sqrt X ";
			}
		else if (radioButton4.getState()){
			for(int i = 0; i < x[dataIndex].length; i++)
				x1[i] = x[dataIndex][i] * x[dataIndex][i];
			label9.setText("X squared");
			label11.setText("X squared");
			xstate = " * X squared ";
			}
		else System.out.println("x1 button not matched");


		// Both plots that use x1 are reset and their r labels refreshed before the equations are
		// built, because slope and intercept are read from each plot after its setData.
		scatter1.setData(x1, y1);
		label5.setText("r = " + graphUtilities.format(scatter1.getr(), 3));
		scatter3.setData(x1, y2);
		label7.setText("r = " + graphUtilities.format(scatter3.getr(), 3));

		// The X1 text goes into both left-column equations, each with its own Y prefix; the '+ '
		// here relies on the trailing space in xstate.
		if ((intercept = scatter1.getIntercept()) < 0)
  			label15.setText(y1state + graphUtilities.format(scatter1.getSlope(), 3)
	   			+ xstate + graphUtilities.format(intercept, 1));	// slope and intercept
		else
  			label15.setText(y1state + graphUtilities.format(scatter1.getSlope(), 3) 
			   		+ xstate + "+ " + graphUtilities.format(intercept, 1));
		if ((intercept = scatter3.getIntercept()) < 0)
  			label13.setText(y3state + graphUtilities.format(scatter3.getSlope(), 3)
	   			+ xstate + graphUtilities.format(intercept, 1));	// slope and intercept
		else
  			label13.setText(y3state + graphUtilities.format(scatter3.getSlope(), 3) 
			   		+ xstate + "+ " + graphUtilities.format(intercept, 1));
	}


	/**
	 * Handles the Y1 panel: rebuilds y1 and refreshes the top row, scatter1 paired with x1 and
	 * scatter2 with x2. The X panels are read only for the equation suffixes.
	 */
	void radioButtonPanel2_ItemStateChanged(java.awt.event.ItemEvent event) {
// this is the y1 button panel
	String ystate = "";
	String x1state = "";
	String x2state = "";

		// Suffix for the left plot from X1's buttons; the following four pick the right plot's
		// suffix from X2's buttons.
		if (radioButton1.getState())
			x1state = " * X ";
		if (radioButton2.getState())
			x1state = " * log X ";
		if (radioButton3.getState())
			x1state = " * sqrt X ";
		if (radioButton4.getState())
			x1state = " * X squared ";
		if (radioButton16.getState())
			x2state = " * X ";
		if (radioButton15.getState())
			x2state = " * log X ";
		if (radioButton14.getState())
			x2state = " * sqrt X ";
		if (radioButton13.getState())
			x2state = " * X squared ";

		// Rewrites y1 from the source slot; the first brain value 0.14 becomes about -1.966 under
		// log and 0.0196 under square.
		if (radioButton8.getState()){
			for(int i = 0; i < y[dataIndex].length; i++)
				y1[i] = y[dataIndex][i];
			ystate = "Y' = ";
			}
		else if (radioButton7.getState()){
			for(int i = 0; i < y[dataIndex].length; i++){
				y1[i] = Math.log(y[dataIndex][i]);
				}
			ystate = "log Y' = ";
			}
		else if (radioButton6.getState()){
			for(int i = 0; i < y[dataIndex].length; i++)
				y1[i] = Math.sqrt(y[dataIndex][i]);
			ystate = "sqrt Y' = ";
			}
		else if (radioButton5.getState()){
			for(int i = 0; i < y[dataIndex].length; i++)
				y1[i] = y[dataIndex][i] * y[dataIndex][i];
			ystate = "Y' squared = ";
			}
		else System.out.println("y1 button not matched");


		// x1 and x2 keep whatever transform their panels last applied, so the top row pairs the
		// new Y with each column's current X.
		scatter1.setData(x1, y1);
		label5.setText("r = " + graphUtilities.format(scatter1.getr(), 3));
		scatter2.setData(x2, y1);
		label6.setText("r = " + graphUtilities.format(scatter2.getr(), 3));

		if ((intercept = scatter2.getIntercept()) < 0)
  			label16.setText(ystate + graphUtilities.format(scatter2.getSlope(), 3)
	   			+ x2state + graphUtilities.format(intercept, 1));	// slope and intercept
		else
  			label16.setText(ystate + graphUtilities.format(scatter2.getSlope(), 3) 
			   		+ x2state + "+ " + graphUtilities.format(intercept, 1));
		if ((intercept = scatter1.getIntercept()) < 0)
  			label15.setText(ystate + graphUtilities.format(scatter1.getSlope(), 3)
	   			+ x1state + graphUtilities.format(intercept, 1));	// slope and intercept
		else
  			label15.setText(ystate + graphUtilities.format(scatter1.getSlope(), 3) 
			   		+ x1state + "+ " + graphUtilities.format(intercept, 1));

	}

	/**
	 * Handles the Y2 panel: the same steps as the Y1 handler, but for y2 and the bottom row,
	 * scatter3 (with x1) and scatter4 (with x2).
	 */
	void radioButtonPanel3_ItemStateChanged(java.awt.event.ItemEvent event) {
// this is the y2 button panel
	String ystate = "";
	String x3state = "";
	String x4state = "";

		if (radioButton1.getState())
			x3state = " * X ";
		if (radioButton2.getState())
			x3state = " * log X ";
		if (radioButton3.getState())
			x3state = " * sqrt X ";
		if (radioButton4.getState())
			x3state = " * X squared ";
		if (radioButton16.getState())
			x4state = " * X ";
		if (radioButton15.getState())
			x4state = " * log X ";
		if (radioButton14.getState())
			x4state = " * sqrt X ";
		if (radioButton13.getState())
			x4state = " * X squared ";
		// If none of the four Y2 buttons reads true, y2 keeps its old values and only a message is
		// printed, yet the plots and labels below are still refreshed.
		if (radioButton12.getState()){
			for(int i = 0; i < y[dataIndex].length; i++)
				y2[i] = y[dataIndex][i];
			ystate = "Y' = ";
			}
		else if (radioButton11.getState()){
			for(int i = 0; i < y[dataIndex].length; i++){
				y2[i] = Math.log(y[dataIndex][i]);
				}
			ystate = "log Y' = ";
			}
		else if (radioButton10.getState()){
			for(int i = 0; i < y[dataIndex].length; i++)
				y2[i] = Math.sqrt(y[dataIndex][i]);
			ystate = " sqrt Y' = ";
			}
		else if (radioButton9.getState()){
			for(int i = 0; i < y[dataIndex].length; i++)
				y2[i] = y[dataIndex][i] * y[dataIndex][i];
			ystate = "Y' squared = ";
			}
		else System.out.println("y2 button not matched");


		// Only the bottom row depends on y2, so the top row's plots and labels stay as they were.
		scatter3.setData(x1, y2);
		label7.setText("r = " + graphUtilities.format(scatter3.getr(), 3));
		scatter4.setData(x2, y2);
		label8.setText("r = " + graphUtilities.format(scatter4.getr(), 3));

		if ((intercept = scatter4.getIntercept()) < 0)
  			label14.setText(ystate + graphUtilities.format(scatter4.getSlope(), 3)
	   			+ x4state + graphUtilities.format(intercept, 1));	// slope and intercept
		else
  			label14.setText(ystate + graphUtilities.format(scatter4.getSlope(), 3) 
			   		+ x4state + "+ " + graphUtilities.format(intercept, 1));
		if ((intercept = scatter3.getIntercept()) < 0)
  			label13.setText(ystate + graphUtilities.format(scatter3.getSlope(), 3)
	   			+ x3state + graphUtilities.format(intercept, 1));	// slope and intercept
		else
  			label13.setText(ystate + graphUtilities.format(scatter3.getSlope(), 3) 
			   		+ x3state + "+ " + graphUtilities.format(intercept, 1));

	}


	/**
	 * Handles the X2 panel: rebuilds x2 and refreshes the right column, scatter2 (with y1) and
	 * scatter4 (with y2), together with captions label10 and label12.
	 */
	void radioButtonPanel4_ItemStateChanged(java.awt.event.ItemEvent event) {
// this is the x2 button panel
	String y2state = "";
	String y4state = "";
	String xstate = "";

			if (radioButton5.getState())
				y2state = "Y' squared = ";
			if (radioButton6.getState())
				y2state = "sqrt Y' = ";
			if (radioButton7.getState())
				y2state = "log Y' = ";
			if (radioButton8.getState())
				y2state = "Y' = ";

			if (radioButton9.getState())
				y4state = "Y' squared = ";
			if (radioButton10.getState())
				y4state = "sqrt Y' = ";
			if (radioButton11.getState())
				y4state = "log Y' = ";
			if (radioButton12.getState())
				y4state = "Y' = ";

		if (radioButton16.getState()){
			for(int i = 0; i < x[dataIndex].length; i++)
				x2[i] = x[dataIndex][i];
			label10.setText("       X");
			label12.setText("       X");
			xstate = " * X ";
			}
		else if (radioButton15.getState()){
			for(int i = 0; i < x[dataIndex].length; i++)
				x2[i] = Math.log(x[dataIndex][i]);
			label10.setText("  log X");
			label12.setText("  log X");
			xstate = " * log X ";
			}
		else if (radioButton14.getState()){
			for(int i = 0; i < x[dataIndex].length; i++)
				x2[i] = Math.sqrt(x[dataIndex][i]);
			label10.setText(" sqrt X");
			label12.setText(" sqrt X");
			xstate = " * sqrt X ";
			}
		else if (radioButton13.getState()){
			// Squaring year 1972.0 gives 3,888,784.0; body values up to 87,000,000 square to about
			// 7.6e15, still well within double range.
			for(int i = 0; i < x[dataIndex].length; i++)
				x2[i] = x[dataIndex][i] * x[dataIndex][i];
			label10.setText("X squared");
			label12.setText("X squared");
			xstate = " * X squared ";
			}
		else System.out.println("x2 button not matched");


		// Both plots that use x2 are reset before their slope and intercept are read for the
		// equations.
		scatter2.setData(x2, y1);
		label6.setText("r = " + graphUtilities.format(scatter2.getr(), 3));
		scatter4.setData(x2, y2);
		label8.setText("r = " + graphUtilities.format(scatter4.getr(), 3));

		if ((intercept = scatter2.getIntercept()) < 0)
  			label16.setText(y2state + graphUtilities.format(scatter2.getSlope(), 3)
	   			+ xstate + graphUtilities.format(intercept, 1));	// slope and intercept
		else
  			label16.setText(y2state + graphUtilities.format(scatter2.getSlope(), 3) 
			   		+ xstate + "+ " + graphUtilities.format(intercept, 1));
		if ((intercept = scatter4.getIntercept()) < 0)
  			label14.setText(y4state + graphUtilities.format(scatter4.getSlope(), 3)
	   			+ xstate + graphUtilities.format(intercept, 1));	// slope and intercept
		else
  			label14.setText(y4state + graphUtilities.format(scatter4.getSlope(), 3) 
			   		+ xstate + "+ " + graphUtilities.format(intercept, 1));

	}

	/**
	 * Toggling the regression-line box reapplies its state to all four plots.
	 */
	void checkbox1_ItemStateChanged(java.awt.event.ItemEvent event)
	{
		upDateLines();
	}

	/**
	 * Public so it can run outside the listener; it copies the one checkbox state into every plot.
	 */
	public void upDateLines() {
		scatter1.setRegLine(checkbox1.getState());
		scatter2.setRegLine(checkbox1.getState());
		scatter3.setRegLine(checkbox1.getState());
		scatter4.setRegLine(checkbox1.getState());
	}

	/**
	 * Reacts to a menu pick: the last item opens a data-entry window, and any other item becomes
	 * the current slot and resets the display.
	 */
	void dataChoice_Action(java.awt.event.ItemEvent event)
	{
	int ci = dataChoice.getSelectedIndex();
		// 6 is both the position of 'Enter Data' in dsn and the slot newData fills; changing one
		// means changing the other.
		if(ci == 6){	// enter data
			// The editor receives this frame and the last description text; dataIndex is left
			// alone here, so the previous set stays on screen until newData runs.
			rawDataFrameClosable rf = new rawDataFrameClosable(this, userData);
			rf.setTextLable("In the following area, please enter X, Y values into two seperate columns," +
				" start with X's value then the Y's value, one line for each pair of the data.");
			rf.show();
		}
		else{
			dataIndex = ci;
			updateData();
		}
	}



	/**
	 * Stores the text as userData for the next time the editor is opened.
	 */
	public void description(String desp, int nVars){  // this is from dataFrameInt
		userData = desp;
	}

	/**
	 * Receives an entered data set. With data, its first two variables become slot 6's X and Y and
	 * the display resets to them; with null, the menu is moved back to the slot still shown, since
	 * it was left on 'Enter Data'.
	 */
	public void newData(dataSet ds){  // this is from dataFrameInt
		if(ds != null){
			// Cloned so slot 6 holds its own arrays; X and Y need equal length for the plots and
			// the transform loops.
			x[6] = ds.getVar(0).clone();
			y[6] = ds.getVar(1).clone();
			dataIndex = 6;
			updateData();
		}
		else dataChoice.select(dataIndex);
	}

	/**
	 * Resets the display to the current slot, untransformed: selects 'none' in all four panels,
	 * makes fresh working copies, points every plot at the raw arrays, restores the captions and
	 * rewrites the r values and equations.
	 */
	public void updateData(){
			radioButton1.setState(true);	// back to original
			radioButton8.setState(true);
			radioButton12.setState(true);
			radioButton16.setState(true);

			// Fresh clones are needed whenever the slot changes, because the handlers write into
			// these arrays up to the slot's length; arrays sized for the previous set would be too
			// short or carry stale tail values.
			x1 = x[dataIndex].clone();
			x2 = x[dataIndex].clone();
			y1 = y[dataIndex].clone();
			y2 = y[dataIndex].clone();

			// The plots get the source arrays directly; the first transform replaces them with the
			// working copies.
			scatter1.setData(x[dataIndex], y[dataIndex]);
			scatter2.setData(x[dataIndex], y[dataIndex]);
			scatter3.setData(x[dataIndex], y[dataIndex]);
			scatter4.setData(x[dataIndex], y[dataIndex]);
			label5.setText("r = " + graphUtilities.format(scatter1.getr(), 3));
			label6.setText("r = " + graphUtilities.format(scatter2.getr(), 3));
			label7.setText("r = " + graphUtilities.format(scatter3.getr(), 3));
			label8.setText("r = " + graphUtilities.format(scatter4.getr(), 3));
			label9.setText("       X");
			label10.setText("       X");
			label13.setText("Y");
			label15.setText("Y");
			label14.setText("Y");
			label16.setText("Y");
			label11.setText("       X");
			label12.setText("       X");

				// Same sign rule as in the constructor: a negative intercept brings its own minus
				// sign, otherwise ' + ' is inserted.
				if ((intercept = scatter2.getIntercept()) < 0)
  					label16.setText("Y' = " + graphUtilities.format(scatter2.getSlope(), 3)
  			 			+ " * X " + graphUtilities.format(intercept, 1));	// slope and intercept
				else
  					label16.setText("Y' = " + graphUtilities.format(scatter2.getSlope(), 3) + 
	   					" * X + " + graphUtilities.format(intercept, 1));	// slope and intercept
				if ((intercept = scatter1.getIntercept()) < 0)
  					label15.setText("Y' = " + graphUtilities.format(scatter1.getSlope(), 3)
  			 			+ " * X " + graphUtilities.format(intercept, 1));	// slope and intercept
				else
  					label15.setText("Y' = " + graphUtilities.format(scatter1.getSlope(), 3) + 
	   					" * X + " + graphUtilities.format(intercept, 1));	// slope and intercept
				if ((intercept = scatter4.getIntercept()) < 0)
  					label14.setText("Y' = " + graphUtilities.format(scatter4.getSlope(), 3)
  			 			+ " * X " + graphUtilities.format(intercept, 1));	// slope and intercept
				else
  					label14.setText("Y' = " + graphUtilities.format(scatter4.getSlope(), 3) + 
	   					" * X + " + graphUtilities.format(intercept, 1));	// slope and intercept
				if ((intercept = scatter3.getIntercept()) < 0)
  					label13.setText("Y' = " + graphUtilities.format(scatter3.getSlope(), 3)
  			 			+ " * X " + graphUtilities.format(intercept, 1));	// slope and intercept
				else
  					label13.setText("Y' = " + graphUtilities.format(scatter3.getSlope(), 3) + 
	   					" * X + " + graphUtilities.format(intercept, 1));	// slope and intercept
	}


	//{{DECLARE_CONTROLS
	java.awt.Label label8;
	java.awt.Label label7;
	java.awt.Label label6;
	java.awt.Label label5;
	java.awt.Choice dataChoice;
	java.awt.Checkbox checkbox1;
	java.awt.Label label16;
	java.awt.Label label15;
	java.awt.Label label14;
	java.awt.Label label13;
	java.awt.Label label12;
	java.awt.Label label11;
	java.awt.Label label10;
	java.awt.Label label9;
	/**
	 * Plots in grid order: scatter1 top left, scatter2 top right, scatter3 bottom left, scatter4
	 * bottom right.
	 */
	scatter scatter4;
	scatter scatter1;
	/**
	 * X1 panel: radioButton1 none, radioButton2 log, radioButton3 sqrt, radioButton4 square.
	 */
	symantec.itools.awt.RadioButtonGroupPanel radioButtonGroupPanelX1;
	java.awt.Checkbox radioButton4;
	java.awt.Checkbox radioButton3;
	java.awt.Checkbox radioButton2;
	java.awt.Checkbox radioButton1;
	scatter scatter3;
	scatter scatter2;
	/**
	 * Y1 panel: radioButton8 none, radioButton7 log, radioButton6 sqrt, radioButton5 square.
	 */
	symantec.itools.awt.RadioButtonGroupPanel radioButtonGroupPanelY1;
	java.awt.Checkbox radioButton5;
	java.awt.Checkbox radioButton6;
	java.awt.Checkbox radioButton7;
	java.awt.Checkbox radioButton8;
	/**
	 * Y2 panel: radioButton12 none, radioButton11 log, radioButton10 sqrt, radioButton9 square.
	 */
	symantec.itools.awt.RadioButtonGroupPanel radioButtonGroupPanelY2;
	java.awt.Checkbox radioButton9;
	java.awt.Checkbox radioButton10;
	java.awt.Checkbox radioButton11;
	java.awt.Checkbox radioButton12;
	/**
	 * X2 panel: radioButton16 none, radioButton15 log, radioButton14 sqrt, radioButton13 square.
	 */
	symantec.itools.awt.RadioButtonGroupPanel radioButtonGroupPanelX2;
	java.awt.Checkbox radioButton15;
	java.awt.Checkbox radioButton13;
	java.awt.Checkbox radioButton14;
	java.awt.Checkbox radioButton16;
	//}}

}
