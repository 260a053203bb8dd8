package RVLS;

import java.applet.Applet;
import java.awt.Button;
import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * An applet that shows one Begin button; subclasses open their window in button_Begin.
 */
public class begin extends Applet {
	Button button1;

	public void button_Begin() {
	}

	/**
	 * Initialize Applet by adding components.
	 */
	public void init() {
		setLayout(null);
		setSize(126,82);
		setBackground(parameters.getBackGroundColor());

		button1 = new Button();
		button1.setLabel("Begin");
		button1.setBounds(32,23,63,37);
		button1.setBackground(Color.white);
		add(button1);

		SymAction lSymAction = new SymAction();
		button1.addActionListener(lSymAction);
	}

	class SymAction implements ActionListener {
		public void actionPerformed(ActionEvent event) {
			Object object = event.getSource();
			if (object == button1) {
				button_Begin();
			}
		}
	}
}
