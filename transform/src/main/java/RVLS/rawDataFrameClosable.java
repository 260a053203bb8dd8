/*
 * A frame variant whose third button reads Cancel, and where closing the window does the same work
 * as pressing it. The constructor swaps the inherited button3 for a new one at the same bounds and
 * attaches its own action and window listeners. Pressing Cancel or closing the window hides and
 * disposes the frame. It then calls newData(null) on an, and passes the text area contents with 2
 * to description.
 */
package RVLS;

import java.awt.Button;
import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

public class rawDataFrameClosable extends rawDataFrame {
		Button button3 = new Button();
	
		public rawDataFrameClosable(dataFrameInt dfi, String title) {
			super(dfi, title);
			button3.setLabel("Cancel");
			button3.setBounds(400, 390, 100, 38);
			button3.setBackground(Color.white);
			// The subclass field shadows the inherited button3, so super.button3 is needed to take
			// the inherited button off the frame before the new one goes in its place.
			remove(super.button3);
			add(button3);
			
			SymAction lSymAction = new SymAction();
			button3.addActionListener(lSymAction);
			SymWindow aSymWindow = new SymWindow(this);
	        this.addWindowListener(aSymWindow);
		}
		void button3_ActionPerformed(ActionEvent event)
		{
			this.setVisible(false);
			this.dispose();
			an.newData(null);
			an.description(textArea1.getText(),2);
		}
		void rawDataFrame_windowClosing(WindowEvent event)
		{
			this.setVisible(false);
			this.dispose();
			an.newData(null);
			an.description(textArea1.getText(),2);
		}
		class SymAction implements ActionListener {
			public void actionPerformed(ActionEvent event) {
				Object object = event.getSource();
				if(object == button1) {
					button1_ActionPerformed(event);
				} else if(object == button2) {
					button2_ActionPerformed(event);
				} else if(object == menuItem1) {
					menuItem1_ActionPerformed(event);
				} else if(object == menuItem2) {
					menuItem2_ActionPerformed(event);
				} else if(object == button3){
					button3_ActionPerformed(event);
				}
			}
		}
		//linked inside the same frame
		static class SymWindow extends WindowAdapter {
			private rawDataFrameClosable iadaptee;
	    	public void windowClosing(WindowEvent event) {
				Object object = event.getSource();
				// Only closing events whose source is the frame given to the constructor are
				// forwarded.
				if(object == iadaptee) {
					iadaptee.rawDataFrame_windowClosing(event);
				}
			}
			SymWindow(rawDataFrameClosable t) {
				iadaptee = t;
			}
		}
}
