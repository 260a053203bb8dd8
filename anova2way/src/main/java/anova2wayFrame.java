import RVLS.MeanFigDraw;
import RVLS.closeableFrame;
import RVLS.notified;
import RVLS.parameters;

import java.awt.Choice;
import java.awt.Label;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

/**
 * Two-way ANOVA from cell means: dragging a mean in the figure, or choosing the sample size per
 * cell or the MSE, redraws the table.
 */
public class anova2wayFrame extends closeableFrame implements notified {
	MeanFigDraw meanFigDraw1;
	result result1;
	Label label1, label2;
	Choice choice1, choice2;

	public anova2wayFrame() {
		setLayout(null);
		setSize(630,540);
		setBackground(parameters.getBackGroundColor());
		setTitle("Two-way ANOVA from cell means");

		result1 = new result();
		result1.setBounds(10,320,600,200);
		add(result1);

		// Bounds first: setData takes the plot area from the size.
		meanFigDraw1 = new MeanFigDraw();
		meanFigDraw1.setBounds(10,30,426,266);
		add(meanFigDraw1);
		// Index 3*j+i is level B(j+1) at A(i+1), so A is on the x axis and each B is a line.
		meanFigDraw1.setString("B","A");
		meanFigDraw1.setInform(this);
		double m[] = new double[6];
		for(int j=0; j<2; j++)
			for(int i=0; i<3; i++)
				m[3*j+i] = result1.anova1.groupMean[j][i];
		meanFigDraw1.setData(m);

		label1 = new Label("n per cell:");
		label1.setBounds(460,60,70,20);
		add(label1);
		choice1 = new Choice();
		for(int k=1; k<=10; k++)
			choice1.addItem(Integer.toString(k));
		choice1.select(4);
		choice1.setBounds(535,60,60,20);
		add(choice1);
		label2 = new Label("MSE:");
		label2.setBounds(460,100,70,20);
		add(label2);
		choice2 = new Choice();
		for(int k=1; k<=10; k++)
			choice2.addItem(Integer.toString(k));
		choice2.select(1);
		choice2.setBounds(535,100,60,20);
		add(choice2);

		SymItem lSymItem = new SymItem();
		choice1.addItemListener(lSymItem);
		choice2.addItemListener(lSymItem);
	}

	public void dataChanged(int id) {
		int p = meanFigDraw1.getDataPosition();
		result1.anova1.setGroupMean(meanFigDraw1.getDataPoint(), p/3, p%3);
		result1.showResult();
	}

	class SymItem implements ItemListener {
		public void itemStateChanged(ItemEvent event) {
			Object object = event.getSource();
			if (object == choice1)
				result1.anova1.setSampleSize(choice1.getSelectedIndex()+1);
			else if (object == choice2)
				result1.anova1.setMSE(choice2.getSelectedIndex()+1);
			result1.showResult();
		}
	}
}
