/*
 * A data-entry window where the user types a table: a row of names, then one row of numbers per
 * subject. Accept Data parses the text through readTextArea, keeps the result in ds and reports 1
 * to the notified object. Clear and Close report 0. A Copy or Paste menu moves text between the
 * text area and the system clipboard. setNotified must be called before any button is pressed,
 * because every button handler calls myNotify.
 */
package transform;

import RVLS.closeableFrame;
import RVLS.dataSet;
import RVLS.message;
import RVLS.notified;

import java.awt.Button;
import java.awt.Font;
import java.awt.Label;
import java.awt.Menu;
import java.awt.MenuBar;
import java.awt.MenuItem;
import java.awt.TextArea;
import java.awt.Toolkit;
import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.StringSelection;
import java.awt.datatransfer.Transferable;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.StringTokenizer;
import java.util.Vector;

public class rawDataFrame extends closeableFrame {

	
	Label label1;
	
	
	Button button2;
	Button button1;
	Button button3;
	TextArea textArea1;
	MenuBar menuBar1;
    Menu menu1;
    MenuItem menuItem1;
    MenuItem menuItem2;
    notified myNotify;
    /**
     * Stays null when getSystemClipboard throws; the menu bar is then never set, so the copy and
     * paste handlers cannot be reached without a clipboard.
     */
    private Clipboard sysClipBoard;

	public rawDataFrame(String sTitle)
	{
		setTitle(sTitle);
		// With a null layout, every component is placed by its absolute setBounds inside the
		// 570x450 frame.
		setLayout(null);
		setVisible(false);
		setSize(570,450);
		
		label1 = new Label("Enter the names of the trials in the first row, then each subject's observation in the following rows.",Label.CENTER);
		label1.setBounds(0 ,40, 570, 20);
		add(label1);

		button2 = new Button();
		button2.setLabel("Clear");
		button2.setBounds(70, 390, 100, 38);
		add(button2);

		button1 = new Button();
		button1.setLabel("Accept Data");
		button1.setBounds(235, 390, 100,38);
		add(button1);

		button3 = new Button();
		button3.setLabel("Close");
		button3.setBounds(400, 390, 100, 38);
		add(button3);

		textArea1 = new TextArea();
		textArea1.setBounds(30, 60, 510, 310);
		textArea1.setFont(new Font("Monospaced",Font.PLAIN,12));
		add(textArea1);

		menuBar1 = new MenuBar();
		menu1 = new Menu("Copy or Paste");

		menuItem1 = new MenuItem("Copy Data"); 
    	menu1.add(menuItem1); 
    	menuItem2 = new MenuItem("Paste Data");
    	menu1.add(menuItem2); 
    	menuBar1.add(menu1);  

    	textArea1.requestFocus();
		
		try {
			sysClipBoard = Toolkit.getDefaultToolkit().getSystemClipboard();
			// setMenuBar sits inside the try so that it is skipped when clipboard access throws.
			setMenuBar(menuBar1);
		} catch(Exception e1) {
			message m = new RVLS.message("Your internet browser does not allow an applet communicate with clipboard. "
				+ "Please try to use keyborad \"Copy\" or \"Paste\" command to copy date in or paste date out of this \"Data Set\" frame." + " If your keyboard commands do not work and you want to copy or paste date, "
				+ "then you need to change your local java policy file. To do so, plesae open the instructions on the following URL: "
+ "\n\n" + "http://copyhelp.example/CopyInstructions.html");
			m.show();		
			setLocation(292, 0);
			
		} 	

		// One listener serves all five sources and tells them apart by comparing the event source
		// by reference.
		SymAction lSymAction = new SymAction();
		button1.addActionListener(lSymAction);
		button2.addActionListener(lSymAction);
		button3.addActionListener(lSymAction);
		menuItem1.addActionListener(lSymAction);
		menuItem2.addActionListener(lSymAction);
		
	}
	/**
	 * Holds the result of the last Accept, and is overwritten with null when that parse fails.
	 */
	dataSet ds = null;
	public void setNotified(notified notifyObject)
	{
		myNotify = notifyObject;
	}
	public void setFocus()
	{
		textArea1.requestFocus();
	}
class SymAction implements ActionListener {
	
		public void actionPerformed(ActionEvent event)
		{
			
			Object object = event.getSource();
			if(object == button1) {
				button1_ActionPerformed(event);
			} else if(object == button2) {
				button2_ActionPerformed(event);
			} else if(object == button3){
				button3_ActionPerformed(event);
			} else if(object == menuItem1) {
				menuItem1_ActionPerformed(event);
			} else if(object == menuItem2) {
				menuItem2_ActionPerformed(event);
			} 
	 	}
	
	 }

	 
	  void button1_ActionPerformed(ActionEvent event) {  
	  	
	  	// On a failed parse, readTextArea has usually shown a message already; text with no
	  	// newline returns null silently, so nothing happens.
	  	ds = readTextArea(textArea1.getText());
	  	if (ds != null) {
	  		setLocation(550, 0);
	  		myNotify.dataChanged(1);	  		
	  	}
 						  	
	  }

	 
	  /**
	   * Listeners are told 0 before the frame is hidden and disposed.
	   */
	  void button3_ActionPerformed(ActionEvent event) {  
	  	
	  	myNotify.dataChanged(0);
	  	
	  	setVisible(false);
	  	dispose();
	  }
	 
	  /**
	   * Parses text into a dataSet, with the first line as names. For example, "x y\n1 2\n3 4"
	   * gives names x, y and 2 rows, and "1 2\n3 4" gives var1, var2 and 2 rows. Returns null if
	   * the text has no newline, a row's token count differs from the first line's or an item is
	   * not a number.
	   */
	  public dataSet readTextArea(String textPara) {
	  		int startnow = 0;
			boolean readon = true;
			String[] tokens;
			Vector varValuesP = new Vector(50);
			double[] varValues;
			Vector varNames = new Vector(5);
			StringTokenizer s;
			boolean dataOk = true;
			String text = textPara;
			int nLines = 0;
			int nVars = 0;
			int endnow;
			// Empty input is replaced by a sample, so accepting an empty area yields names a, b, c
			// and rows [1,2,3] and [4,5,6].
			if (text.length() == 0) {
				text = "a b c" + "\n" + " 1 2 3 " + "\n" + " 4 5 6";
			}
			endnow = text.indexOf("\n", startnow);
			// Even a single valid line without a newline skips this block and gets null from the
			// final return.
			if (endnow != -1) {	
				String lineText = text.substring(startnow, endnow);
				startnow = endnow+1;
				s = new StringTokenizer(lineText);
				nVars = s.countTokens();
  				// One buffer is reused for every row; each row is stored as a clone, so later rows
  				// do not overwrite earlier ones.
  				varValues = new double[nVars];
  				tokens = new String[nVars];

				// Get variables names.  
  				for (int im=0; im<nVars; im++) {
					String name = s.nextToken();
					varNames.addElement(name);
					tokens[im] = name;
				}
			
				// If all tokens are numbers, the first line is data: use generated names and reread it.
				try	{
					for (int i=0; i < nVars; i++) {
                    	double d = new Double((tokens[i].trim())).doubleValue();
					}
					startnow = 0;
					varNames.removeAllElements();
					for (int i=0; i < nVars; i++) {
						varNames.addElement("var" + (i+1));
					}			
				}
				catch (Exception err) {
				}
				// Each pass takes the text up to the next newline; the segment after the last
				// newline ends the loop, and an empty segment after a trailing newline is skipped.
				while (readon) {
					endnow = text.indexOf("\n", startnow);
					if (endnow != -1) {	
						lineText = text.substring(startnow, endnow);
						startnow = endnow+1;
					}
					else {
						lineText = text.substring(startnow);
						readon = false;
					}
					// Empty lines are skipped and not counted in nLines, so the line number in the
					// error message counts only non-empty lines.
					if (lineText.length() == 0) {
						continue;
					}
					nLines = nLines +1;
					s = new StringTokenizer(lineText);
					int nItems = s.countTokens();
					// A row with the wrong token count stops the parse and makes the method return
					// null.
					if (nItems != nVars) {	
						message m = new RVLS.message("Data line " + nLines + " has " + nItems + " item(s) when it should have " + nVars + ".\n" + lineText);
						m.show();
						dataOk = false;
						break;
					}else {
						try {
							for (int im=0; im< nVars; im++) {
								varValues[im] = new Double(s.nextToken().trim()).doubleValue();
							}
						}
						catch (NumberFormatException err) {
							message m = new RVLS.message("Data line " + nLines + " has an item that is not a number.\n" + lineText);
							m.show();
							dataOk = false;
							break;
						}
						varValuesP.addElement(varValues.clone());	
  					}
				}
				dataSet ds;
				if (dataOk) {
					// nLines counts the stored rows, including the first line when it was read as
					// data.
					ds = new dataSet(nLines, nVars, varNames, varValuesP);
				}
				else {
					ds = null;
				}
				return ds;
			}
			return null;
	  }

	  
	  /**
	   * Only the text is cleared; ds keeps the last accepted data set.
	   */
	  void button2_ActionPerformed(ActionEvent event) {  
	  	textArea1.setText("");
	  	myNotify.dataChanged(0);
	  	
	  }
  	public void copyIt(TextArea textArea) {
		
		String selection = textArea.getSelectedText();
		// With nothing selected, the whole text is copied.
		if (selection.equals("")) {
			selection = textArea.getText();
		}
		StringSelection contents;
        contents = new StringSelection(selection);
	
  		sysClipBoard.setContents(contents, null); 
	
	}
	/**
	 * Replaces the selection with the clipboard text; when start equals end, the text is inserted
	 * at the caret. Returns without change when the clipboard is empty or holds no string.
	 */
	public void pasteIt(TextArea textArea) {
		String clipData="";
		Transferable contents = sysClipBoard.getContents(this);

		if (contents == null) {
			return;
		}
		try {
			clipData = (String) contents.getTransferData(DataFlavor.stringFlavor);
		}
		catch (Exception e) {
			return;
		}
		int carPtStart = textArea.getSelectionStart();
		int carPtEnd = textArea.getSelectionEnd();
		textArea.replaceRange(clipData, carPtStart, carPtEnd);
	}
  void menuItem1_ActionPerformed(ActionEvent event) { 

  	copyIt(textArea1);
  	
 }
  void menuItem2_ActionPerformed(ActionEvent event) { 

  	pasteIt(textArea1);
  	
  }


 
}
