/*
 * Shows a single Begin button that opens the simulation window. The first press creates one
 * smilesim frame, and later presses show that same instance again, so its entered values persist
 * between openings.
 */
import java.applet.Applet;
import java.awt.Button;
import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * smileApplet
 */
public class smileApplet extends Applet {
	smilesim simulation = null;
	Button button1;

	void button1_ActionPerformed(ActionEvent event)
	{ 
		// Created lazily, so the frame is built only once however often the button is pressed.
		if (simulation == null)
			simulation = new smilesim();
		simulation.show();
	}


	/**
	 * Initialize Applet by adding components.
	 */
	public void init() {

		setLayout(null);
		setSize(126,82);
		setBackground(new Color(0xffffffcc));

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
				button1_ActionPerformed(event);
			}
		}
	}
}
