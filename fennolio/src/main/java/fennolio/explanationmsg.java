/*
 * Builds a fixed-size window that shows the given text in a scrolling text area above an OK
 * button, titled as an explanation of the answer. Widgets are placed by absolute pixel bounds
 * because the layout is null. The frame is created hidden, so a caller must make it visible.
 * Clicking OK disposes the frame, and text changes reach a handler with an empty body.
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

public class explanationmsg extends closeableFrame  {

 
   Button button1;
   TextArea textArea1;


   public explanationmsg(String s) {
      
      // With a null layout, the setBounds coordinates below are the only placement.
      setLayout(null);
      setVisible(false);  
      setSize(280,300);
      button1 = new Button();
      button1.setLabel("OK");
      button1.setBounds(110,235,60,20);
      button1.setBackground(Color.white);
      add(button1);
      textArea1 = new TextArea("",0,0,TextArea.SCROLLBARS_VERTICAL_ONLY);
      textArea1.setBounds(20,25,240,200);
      textArea1.setBackground(Color.white);
      add(textArea1);
      textArea1.setText(s); 

        SymAction lSymAction = new SymAction();
        button1.addActionListener(lSymAction);
        SymText lSymText = new SymText();
        textArea1.addTextListener(lSymText);
        setTitle("Explanation of the answer");
   }

   class SymAction implements ActionListener {
      public void actionPerformed(ActionEvent event) {
         Object object = event.getSource();
         if (object == button1)
            button1_ActionPerformed(event);
      }
   }

   void button1_ActionPerformed(ActionEvent event) {
      // Disposing releases the window's resources rather than only hiding it.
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
