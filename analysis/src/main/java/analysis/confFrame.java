/*
 * Builds a confidence-interval window: a column of captions, value labels on the same rows, a
 * null-value field and a 95%/99% choice. sigLevel is shared state that the level buttons set. Both
 * listeners call compute(), which does nothing here, so a subclass must override it to fill the
 * labels.
 */
package analysis;

import RVLS.closeableFrame;

import java.awt.Checkbox;
import java.awt.CheckboxGroup;
import java.awt.Font;
import java.awt.Label;
import java.awt.TextField;

/**
 * Window for a confidence interval and a t test against a null value. Subclasses fill the value
 * labels in compute(), which runs again on Enter in the null-value field or a change of level.
 */
public class confFrame extends closeableFrame {
	TextField textFieldNh;
	double sigLevel = 0.05;
	Label labelEST, labelLL, labelUL, labelT, labelP, labelDesc;
	CheckboxGroup Group1;
	Checkbox radioButton1, radioButton2;

	public confFrame() {
		setLayout(null);
		setSize(400, 250);
		setTitle("Confidence Interval");
		labelDesc = new Label("");
		labelDesc.setBounds(10, 30, 380, 20);
		labelDesc.setFont(new Font("Serif", Font.BOLD, 12));
		add(labelDesc);
		String[] captions = {"Estimate", "Lower limit", "Upper limit", "Null hypothesis", "t", "p"};
		for (int i = 0; i < captions.length; i++) {
			Label l = new Label(captions[i]);
			// Rows are spaced 28 pixels from y=60; value() uses the same formula, so each value
			// sits beside its caption.
			l.setBounds(20, 60 + 28 * i, 110, 22);
			add(l);
		}
		labelEST = value(0);
		labelLL = value(1);
		labelUL = value(2);
		// Row 3 is this editable field instead of a label, so value(3) is never called.
		textFieldNh = new TextField("0");
		textFieldNh.setBounds(140, 60 + 28 * 3, 90, 24);
		add(textFieldNh);
		labelT = value(4);
		labelP = value(5);
		Group1 = new CheckboxGroup();
		radioButton1 = new Checkbox("95%", Group1, true);
		radioButton1.setBounds(270, 60, 69, 25);
		add(radioButton1);
		radioButton2 = new Checkbox("99%", Group1, false);
		radioButton2.setBounds(270, 88, 69, 25);
		add(radioButton2);

		SymAction lSymAction = new SymAction();
		textFieldNh.addActionListener(lSymAction);
		SymItem lSymItem = new SymItem();
		radioButton1.addItemListener(lSymItem);
		radioButton2.addItemListener(lSymItem);
	}

	Label value(int row) {
		Label l = new Label("");
		l.setBounds(140, 60 + 28 * row, 110, 22);
		add(l);
		return l;
	}

	public void compute() {}

	class SymAction implements java.awt.event.ActionListener {
		public void actionPerformed(java.awt.event.ActionEvent event) {
			// A TextField fires an action event when Enter is pressed.
			if (event.getSource() == textFieldNh) compute();
		}
	}

	class SymItem implements java.awt.event.ItemListener {
		public void itemStateChanged(java.awt.event.ItemEvent event) {
			// The two boxes share Group1, so exactly one is on; 99% maps to 0.01, otherwise 0.05.
			sigLevel = radioButton2.getState() ? 0.01 : 0.05;
			compute();
		}
	}
}
