package rrange;

import RVLS.closeableFrame;
import RVLS.dataFrameInt;
import RVLS.dataSet;
import RVLS.genBivariate;
import RVLS.graphUtilities;
import RVLS.parameters;
import RVLS.rawDataFrame;
import RVLS.scatter;

import java.awt.Button;
import java.awt.Checkbox;
import java.awt.Label;

/**
 * Restriction of range: the upper plot holds all points and two bars that select a range of X;
 * the lower plot, N and r show the selected points.
 */
@SuppressWarnings("serial")
public class rangeFrame extends closeableFrame implements dataFrameInt {
	rrscatter rrscatter1;
	scatter scatter1;
	Checkbox Ptsin;
	Button button1;
	Label Nscat;
	Label rscat;
	/**
	 * SD of X over all points.
	 */
	double sd1;
	/**
	 * Last text entered, handed back to the data window the next time it opens.
	 */
	String userData = "";

	public rangeFrame() {
		setLayout(null);
		setVisible(false);
		setSize(600,420);
		setBackground(parameters.getBackGroundColor());
		setTitle("Restriction of Range");

		Label label1 = new Label("Drag the black bars, then release, to select points.");
		label1.setBounds(20,30,400,20);
		add(label1);
		rrscatter1 = new rrscatter();
		rrscatter1.setBounds(10,55,400,140);
		add(rrscatter1);
		scatter1 = new scatter();
		scatter1.setBounds(10,240,400,140);
		add(scatter1);
		Ptsin = new Checkbox("Points inside the bars", true);
		Ptsin.setBounds(420,60,170,20);
		add(Ptsin);
		button1 = new Button("Enter Data");
		button1.setBounds(420,100,100,25);
		add(button1);
		Label label2 = new Label("N =");
		label2.setBounds(420,250,40,20);
		add(label2);
		Nscat = new Label("");
		Nscat.setBounds(460,250,60,20);
		add(Nscat);
		Label label3 = new Label("r =");
		label3.setBounds(420,275,40,20);
		add(label3);
		rscat = new Label("");
		rscat.setBounds(460,275,60,20);
		add(rscat);

		Ptsin.addItemListener(new SymItem());
		button1.addActionListener(new SymAction());

		// drawPoints reads range, so both are set before the first paint.
		rrscatter1.setFrame(this);
		rrscatter1.setScatter(scatter1);
		genBivariate gb = new genBivariate(100, 50, 10, 1, 0, 10);
		setData(gb.getX(), gb.getY(), 100);
	}

	/**
	 * New data start with the bars at the edges and every point selected.
	 */
	void setData(double[] x, double[] y, int n) {
		rrscatter1.setData(x,y,n);
		sd1 = rrscatter1.getSdx();
		scatter1.setData(x,y,n);
		Nscat.setText(String.valueOf(n));
		rscat.setText(graphUtilities.format(rrscatter1.getr(),2));
	}

	public void newData(dataSet ds) {
		setData(ds.getVar(0), ds.getVar(1), ds.n);
	}

	public void description(String text, int code) {
		userData = text;
	}

	class SymItem implements java.awt.event.ItemListener {
		public void itemStateChanged(java.awt.event.ItemEvent event) {
			if (event.getSource() == Ptsin)
				rrscatter1.upDateGraphs();
		}
	}

	class SymAction implements java.awt.event.ActionListener {
		public void actionPerformed(java.awt.event.ActionEvent event) {
			if (event.getSource() == button1)
				new rawDataFrame(rangeFrame.this, userData).show();
		}
	}
}
