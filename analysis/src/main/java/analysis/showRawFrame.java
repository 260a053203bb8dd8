package analysis;

import RVLS.closeableFrame;

import java.awt.Font;
import java.awt.TextArea;

/** Read-only window showing a data file's text as it is. */
public class showRawFrame extends closeableFrame {
	TextArea textArea1;

	public showRawFrame(String text) {
		setLayout(null);
		setSize(500, 450);
		textArea1 = new TextArea(text);
		textArea1.setEditable(false);
		textArea1.setFont(new Font("Monospaced", Font.PLAIN, 12));
		textArea1.setBounds(10, 30, 480, 410);
		add(textArea1);
	}
}
