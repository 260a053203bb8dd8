/*
 * Shows an explanation text in a small window with an OK button that disposes of it.
 */
package zentavex;

import RVLS.closeableFrame;

import java.awt.Button;
import java.awt.Color;
import java.awt.TextArea;

public class explanationmsg extends closeableFrame
{
    //{{DECLARE_CONTROLS
    Button button1;
    TextArea textArea1;
    //}}

    public explanationmsg(String s)
    {
        //{{INIT_CONTROLS
        setLayout(null);
        // The frame starts hidden, so the caller must make it visible after construction.
        setVisible(false);
        setSize(280,300);
        button1 = new Button();
        button1.setLabel("OK");
        button1.setBounds(110,235,60,20);
        button1.setBackground(Color.white);
        add(button1);
        // Rows and columns are 0 because explicit bounds set the size; vertical-only scrollbars
        // make long lines wrap at the area's width instead of scrolling sideways.
        textArea1 = new TextArea("",0,0,TextArea.SCROLLBARS_VERTICAL_ONLY);
        textArea1.setBounds(20,25,240,200);
        textArea1.setBackground(Color.white);
        add(textArea1);
        //}}
        textArea1.setText(s);

        //{{REGISTER_LISTENERS
        SymAction lSymAction = new SymAction();
        // Listeners are added after the text is set, so that first setText reaches neither
        // handler.
        button1.addActionListener(lSymAction);
        SymText lSymText = new SymText();
        textArea1.addTextListener(lSymText);
        //}}

        setTitle("Explanation of the answer");
    }

    class SymAction implements java.awt.event.ActionListener
    {
        public void actionPerformed(java.awt.event.ActionEvent event)
        {
            Object object = event.getSource();
            if (object == button1)
                button1_ActionPerformed(event);
        }
    }

    /**
     * Hides the window and releases its native resources.
     */
    void button1_ActionPerformed(java.awt.event.ActionEvent event)
    {
        dispose();
    }

    class SymText implements java.awt.event.TextListener
    {
        public void textValueChanged(java.awt.event.TextEvent event)
        {
            Object object = event.getSource();
            if (object == textArea1)
                textArea1_TextValueChanged(event);

        }
    }

    void textArea1_TextValueChanged(java.awt.event.TextEvent event)
    {
    }


}
