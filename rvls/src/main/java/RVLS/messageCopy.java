/*
 * Shows a message string in a scrolling text area, inside a frame with two buttons. Close disposes
 * the frame; Open Instruction asks the showDoc given to setInformDoc to show its HTML and then
 * disposes. The frame is built hidden, so the caller must show it, and setInformDoc must be called
 * before Open Instruction is pressed, because showDoc1 starts null.
 */
package RVLS;

import java.awt.Button;
import java.awt.Color;
import java.awt.TextArea;
import java.awt.event.TextEvent;
import java.awt.event.TextListener;

public class messageCopy extends closeableFrame {

public messageCopy(String s) {
	super();
	//{{INIT_CONTROLS
	setLayout(null);
	setVisible(false);
	setSize(280, 260);
	setBackground(Color.red);
	button1 = new Button();
	button1.setLabel("Open Instruction");
	button1.setBounds(15, 200, 120, 20);
	button1.setBackground(Color.white);
	add(button1);
	button2 = new Button();
	button2.setLabel("Close");
	button2.setBounds(145, 200, 120, 20);
	button2.setBackground(Color.white);
	add(button2);
	// With vertical scrollbars only, long lines wrap.
	textArea1 = new TextArea("", 0, 0, TextArea.SCROLLBARS_VERTICAL_ONLY);
	textArea1.setBounds(10, 25, 260, 160);
	textArea1.setBackground(Color.white);
	add(textArea1);
	//}}
	textArea1.setText(s);
	
	//{{REGISTER_LISTENERS
	SymAction lSymAction = new SymAction();
	button1.addActionListener(lSymAction);
	button2.addActionListener(lSymAction);
	SymText lSymText = new SymText();
	textArea1.addTextListener(lSymText);
	//}}
}


//{{DECLARE_CONTROLS
java.awt.Button button1;
java.awt.Button button2;
java.awt.TextArea textArea1;
//}}

showDoc showDoc1 = null;
/**
 * Stores the document for the Open Instruction button; nothing is shown until that button is
 * pressed.
 */
public void setInformDoc(showDoc showDoc1)
{
	this.showDoc1 = showDoc1; 
}

class SymText implements TextListener {
	public void textValueChanged(TextEvent event) {
		Object object = event.getSource();
		if (object == textArea1) 
			textArea1_TextValueChanged(event);
	}
}

class SymAction implements java.awt.event.ActionListener {
	public void actionPerformed(java.awt.event.ActionEvent event) {
		Object object = event.getSource();
		if (object == button1)
			button1_ActionPerformed(event);
		else if (object == button2)
			button2_ActionPerformed(event);
	}
}

/**
 * showHtml runs before dispose, so the document is opened first and this frame then closes.
 */
void button1_ActionPerformed(java.awt.event.ActionEvent event) {
	showDoc1.showHtml();
	dispose();
}

void button2_ActionPerformed(java.awt.event.ActionEvent event) {
	dispose();
}

void textArea1_TextValueChanged(TextEvent event) {
}

}
