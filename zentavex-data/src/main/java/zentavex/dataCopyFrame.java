/*
 * Shows a data set as text in a fixed 450 by 470 window: a caller builds the frame, passes the
 * text through setData, and the Close button disposes of the window.
 */
package zentavex;

import RVLS.closeableFrame;

import java.awt.Button;
import java.awt.Label;
import java.awt.TextArea;
import java.util.StringTokenizer;

public class dataCopyFrame extends closeableFrame
{
    //{{DECLARE_CONTROLS
    Button button1;
    Label label1;
    TextArea textArea1;
    //}}

    public dataCopyFrame()
    {
        //{{INIT_CONTROLS
        setLayout(null);
        setSize(450,470);
        setTitle("Data Set");
        button1 = new Button();
        button1.setLabel("Close");
        button1.setBounds(175,425,100,20);
        add(button1);
        textArea1 = new TextArea();
        // With the layout manager turned off, each control needs absolute bounds; the text area
        // fills y 40 to 420, just above the button at 425.
        textArea1.setBounds(10,40,430,380);
        add(textArea1);
        //}}

        //{{REGISTER_LISTENERS
        SymAction lSymAction = new SymAction();
        button1.addActionListener(lSymAction);
        //}}
    }

    public void setData(String input){
       // Replaces any earlier text rather than appending to it.
       textArea1.setText(input);
    }

    StringTokenizer line=null, words=null;

    class SymAction implements java.awt.event.ActionListener
    {
        public void actionPerformed(java.awt.event.ActionEvent event)
        {
            Object object = event.getSource();
            // Only events from the Close button are passed on; any other source is ignored.
            if (object == button1)
                button1_ActionPerformed(event);
                }
    }

    void button1_ActionPerformed(java.awt.event.ActionEvent event)
    {
        // Hides the window and releases its native resources.
        dispose();
    }


}
