/*
 * Builds a hidden, fixed-size window with a red background that shows the given text in a
 * scrolling text area above an OK button. Widgets sit at absolute pixel positions under a null
 * layout, and the caller must make the frame visible. The OK button disposes the window, and edits
 * to the text reach a handler with an empty body.
 */
package fennolio;

import RVLS.closeableFrame;

import java.awt.Button;
import java.awt.Color;
import java.awt.TextArea;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.TextEvent;
import java.awt.event.TextListener;

public class message extends closeableFrame   {

   Button button1;
   TextArea textArea1;


   public message(String s) {
      
      setLayout(null);
      setVisible(false);  
      setSize(340,250);
      // The red shows only around the white button and text area.
      setBackground(Color.red);
      button1 = new Button();
      button1.setLabel("OK");
      button1.setBounds(140,195,60,20);
      button1.setBackground(Color.white);
      add(button1);
      textArea1 = new TextArea("",0,0,TextArea.SCROLLBARS_VERTICAL_ONLY);
      textArea1.setBounds(5,30,330,160);
      textArea1.setBackground(Color.white);
      add(textArea1);
      textArea1.setText(s); 

        SymAction lSymAction = new SymAction();
        button1.addActionListener(lSymAction);
        SymText lSymText = new SymText();
        textArea1.addTextListener(lSymText);

   }

   class SymAction implements ActionListener {
      public void actionPerformed(ActionEvent event) {
         Object object = event.getSource();
         // Only clicks whose source is button1 are dispatched.
         if (object == button1)
            button1_ActionPerformed(event);
      }
   }

   void button1_ActionPerformed(ActionEvent event) {
      dispose();
   }

   class SymText implements TextListener {
      public void textValueChanged(TextEvent event) {
         Object object = event.getSource();
         if (object == textArea1)
            textArea1_TextValueChanged(event);
      }
   }

   void textArea1_TextValueChanged(TextEvent event) {
   }

}
