/*
 * Shows a block of text in a fixed-layout AWT window titled "Data Set". setData replaces the text
 * area's contents. The Close button disposes the window through the inner SymAction listener.
 */
package fennolio;

import RVLS.closeableFrame;

import java.awt.Button;
import java.awt.Label;
import java.awt.TextArea;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.StringTokenizer;

public class dataCopyFrame extends closeableFrame {
	Button button1;
	Label label1;
	TextArea textArea1;

	public dataCopyFrame() {
		// With a null layout, each component appears only where its setBounds call puts it; the
		// 430x380 text area and the button below it fit inside the 450x470 frame.
		setLayout(null);

		setSize(450, 470);
		setTitle("Data Set");

		button1 = new Button();
		button1.setLabel("Close");
		add(button1);
		button1.setBounds(175, 425, 100, 20);

		textArea1 = new TextArea();
		textArea1.setBounds(10, 40, 430, 380);
		add(textArea1);

		SymAction lSymAction = new SymAction();
		button1.addActionListener(lSymAction);

	}

	public void setData(String input) {
		textArea1.setText(input);
	}

	StringTokenizer line = null, words = null;

	class SymAction implements ActionListener {
		public void actionPerformed(ActionEvent event) {
			Object object = event.getSource();
			// The listener compares the event source, so only button1 closes the window.
			if (object == button1)
				button1_ActionPerformed(event);
		}
	}

	void button1_ActionPerformed(ActionEvent event) {
		dispose();
	}

}
