/*
 * Draws a normal Q-Q plot of one sample. The constructor computes the sample quantiles, the
 * matching standard normal quantiles for the x axis and a reference line, then passes all three
 * arrays to a qqplot. getNormalquantile must run first, because it sets mean, sd and num, which
 * the other two methods read.
 */
package analysis;

import RVLS.closeableFrame;
import RVLS.desc;

import VisualNumerics.math.Statistics;

import java.awt.Color;
import java.awt.Label;

public  class qqFrame extends closeableFrame {

//{{DECLARE_CONTROLS
	java.awt.Label label2;


	java.awt.Label label4;
	java.awt.Label label5;
	java.awt.Label label6;
	java.awt.Label label7;
	java.awt.Label label8;

	qqplot qqplot1;


	double normalX[];
	double quantile[];
	double reference[];
	double mean, sd, num;
//}}


	public qqFrame(double[] rawData) {
		//{{INIT_CONTROLS
		setSize(380,450);
		this.setLayout(null);
		this.setBackground(Color.white);
		label2 = new java.awt.Label("Raw scores",Label.CENTER);
		label2.setBounds(2,34,70,16);
		add(label2);

		label4 = new java.awt.Label("Normal Quantiles",Label.CENTER);
		label4.setBounds(70,360,260,20);
		add(label4);
		label5 = new java.awt.Label("____",Label.CENTER);
		label5.setForeground(Color.red);
		label5.setBounds(40,375,40,20);
		add(label5);
		label6 = new java.awt.Label("Estimated normal reference line from raw scores.",Label.LEFT);
		label6.setBounds(80,380,310,20);
		add(label6);
		label7 = new java.awt.Label("____",Label.CENTER);
		label7.setForeground(Color.blue);
		label7.setBounds(40,395,40,20);
		add(label7);
		label8 = new java.awt.Label("Raw scores' quantiles mapping the normal quantiles.",Label.LEFT);
		label8.setBounds(80,400,310,20);
		add(label8);
		//}}
		quantile = getNormalquantile(rawData);
		// normalX are normal quantiles for quantile.
		normalX = getNormalX(quantile);
		// reference are predicated Y values for normalX if the quantile curve should follows
        // a normal distribution exactly.	
		reference = getReference(quantile);
		qqplot1 = new qqplot();
		qqplot1.setBounds(2,50,335,310);
		add(qqplot1);
		qqplot1.setData(normalX, quantile,reference);
	}
	
	//return input data's normal quantile
	public double[] getNormalquantile (double[] rawdata){
	desc d = new desc(rawdata);
	
	mean = d.mean;
	sd = d.sd;
	num = rawdata.length;
	// Takes num - 1 percentiles at 1/num, 2/num, ..., which leaves out 1, where the normal
	// quantile is infinite. For 5 scores these are 0.2, 0.4, 0.6 and 0.8; a single score gives
	// empty arrays.
	double[] q = new double[(int)num - 1];
	for (int i=0; i<(int)(num-1); i++){
		q[i] = d.percentile((i+1)/num, rawdata);
	}
	return q;
	}
	
	//return x axes values for qq plot.
	public double[] getNormalX (double[] quantile){
	double[] normalX = new double[quantile.length];
	for (int i=0; i<normalX.length; i++){
		// Standard normal quantile at the same probability, for example about -0.84 for 0.2.
		normalX[i] = Statistics.inverseNormalCdf((i+1)/num);
	}
	return normalX;	
	}
	
	//return the values for reference normal line
	public double[] getReference (double[] quantile){
	double[] reference = new double[quantile.length];
	for (int i=0; i<quantile.length; i++){
		// Moves the standard quantile onto the sample's scale, so the points fall on this line
		// when the data match a normal distribution with the sample's mean and sd.
		reference[i] = Statistics.inverseNormalCdf((i+1)/num)*sd + mean;
	}
	return reference;
	}

}
