/*
 * Shows a red window with a scrollable, vertically scrolled text area holding the given text and
 * an OK button that disposes the window. The constructor builds it hidden, so the caller must make
 * it visible. Button clicks reach `button1_ActionPerformed` through `SymAction`. Text changes
 * reach an empty handler through `SymText`.
 */
package zentavex;

import RVLS.closeableFrame;

import java.awt.Button;
import java.awt.Color;
import java.awt.TextArea;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.TextEvent;
import java.awt.event.TextListener;

/**
******************************************************************
* Class : message
* Use   : to write a message
******************************************************************
*/
public class message extends closeableFrame {

  Button button1;
  TextArea textArea1;

  /**
  *****************************************************************
   * Constructor : message
   * Parameters  : s - the text to show
  *****************************************************************
  */
  public message(String s){
    // With a null layout every component needs the explicit bounds set below, or it would not
    // appear.
    setLayout(null);
    // The frame starts hidden; showing it is left to the caller.
    setVisible(false);
    setSize(340,250);
    this.setBackground(Color.red);

    button1 = new Button();
    button1.setLabel("OK");
    button1.setBounds(140,195,60,20);
    button1.setBackground(Color.white);
    this.add(button1);

    textArea1 = new TextArea("",
			     0, 0, TextArea.SCROLLBARS_VERTICAL_ONLY);
    textArea1.setBounds(5,30,330,160);
    textArea1.setBackground(Color.white);
    this.add(textArea1);
    textArea1.setText(s);

    SymAction symAction = new SymAction();
    button1.addActionListener(symAction);
    SymText lSymText = new SymText();
    textArea1.addTextListener(lSymText);
  }

  /**
  ******************************************************************
   * Class  : SymAction
   * Use    : forwards button events
  ******************************************************************
  */
  class SymAction implements ActionListener {
    public void actionPerformed(ActionEvent event){
      Object object = event.getSource();
      // Only clicks from `button1` are forwarded; events from any other source are ignored.
      if (object == button1)
	button1_ActionPerformed(event);
    }
  }

  /**
  *****************************************************************
   * Function      : void button1_ActionPerformed
   * Description   : closes the message window
  *****************************************************************
  */
  void button1_ActionPerformed(ActionEvent event) {
    dispose();
  }


  /**
  *****************************************************************
   * Class         : SymText
   * Description   : forwards text area events
  *****************************************************************
  */
  class SymText implements TextListener {
    public void textValueChanged(TextEvent event){
      Object object = event.getSource();
      if (object == textArea1)
	textArea1_TextValueChanged(event);
    }
  }

  /**
   * Receives every edit of the text area but does nothing with it.
   */
  void textArea1_TextValueChanged(TextEvent event){
  }
}
