package RVLS;

import java.awt.Label;
import java.util.StringTokenizer;
import java.util.Vector;

/**
 * This class creates a <code>closeableFrame</code> to <br>prompt
 * the user to enter the "X", "Y" data vectors.
 * <br>The parsed data is passed to the owning <code>dataFrameInt</code>.
 * 
 * @see RVLS.closeableFrame
*/
@SuppressWarnings("serial")
public class rawDataFrame extends closeableFrame{

 	/**
 	 * Receives the parsed dataSet through newData, and only when Accept Data parses without error.
 	 */
 	dataFrameInt an ;
	Label label1;
	Label label2;
	java.awt.Button button2;
	java.awt.Button button1;
	java.awt.Button button3;
	java.awt.TextArea textArea1;
	java.awt.MenuBar menuBar1;
	java.awt.Menu menu1;
	java.awt.MenuItem menuItem1;
	java.awt.MenuItem menuItem2;
	notified myNotify;
    private java.awt.datatransfer.Clipboard sysClipBoard;
	showDoc showDoc1;
	messageCopy mc;

 

	/**
	 * Sets up the gui components such as buttons, labels, textArea
	 * <br>and the copy/paste menu bar, then adds the listeners.
	 */
	public rawDataFrame( dataFrameInt an , String data)
	{

		this.an = an;
		setTitle("Enter Data");
		// With a null layout every component keeps the absolute bounds set below, so resizing the
		// frame does not move them.
		setLayout(null);
		setVisible(false);
		setSize(570,450);

		label1 = new Label("In the following data area, please enter X, Y values into two seperate columns, start with X's value then",Label.LEFT);
		label1.setBounds(30,40,540,20);
		add(label1);
		label2 = new Label("the Y's value, one line for each pair of the data.",Label.LEFT);
		label2.setBounds(30,60,540,20);
		add(label2);

        button2 = new java.awt.Button();
        button2.setLabel("Clear");
        button2.setBounds(70,390,100,38);
        add(button2);

        button1 = new java.awt.Button();
        button1.setLabel("Accept Data");
        button1.setBounds(235,390,100,38);
        add(button1);

        button3 = new java.awt.Button();
        button3.setLabel("Close");
        button3.setBounds(400,390,100,38);
        add(button3);

        textArea1 = new java.awt.TextArea();
        textArea1.setBounds(30,80,510,300);
        textArea1.setFont(new java.awt.Font("Monospaced", java.awt.Font.PLAIN, 12));
        textArea1.setText(data);
        add(textArea1);
   		/* add menubar.*/
   		menuBar1 = new java.awt.MenuBar();
		menu1 = new java.awt.Menu("Copy or Paste");
		menuItem1 = new java.awt.MenuItem("Copy Data");
		menu1.add(menuItem1);
		menuItem2 = new java.awt.MenuItem("Paste Data");
		menu1.add(menuItem2);
		menuBar1.add(menu1);
		
		textArea1.requestFocus();
        
		// The menu bar is installed only if the clipboard was obtained, so the copy and paste
		// items are never shown while sysClipBoard is null.
		try{
			sysClipBoard = java.awt.Toolkit.getDefaultToolkit().getSystemClipboard();
			this.setMenuBar(menuBar1);
		}catch(Exception e){
		
			mc = new messageCopy("Your internet browser does not allow an applet communicate with clipboard." +
							" Please try to use keyborad \"Copy\" or \"Paste\" command to copy date" + 
							" in or paste date out of this \"Data Set\" frame. If your keyboard commands do not work and you want to copy or paste date," + 
		 					" then you need to change your local java policy file. To do so, "+
		 					"plesae open the instructions on the following URL: \n\n" + 
		 					"http://course.example/docs/CopyInstructions.html");
			mc.show();
			setLocation(292,0);
		}

    
		/*************************add listeners*************************/
   		SymAction lSymAction = new SymAction();
        button1.addActionListener(lSymAction);
        button2.addActionListener(lSymAction);
        button3.addActionListener(lSymAction);
        menuItem1.addActionListener(lSymAction);
        menuItem2.addActionListener(lSymAction);
	}

 /**
  * Holds the result of the last Accept Data; a failed parse sets it back to null.
  */
 dataSet ds=null;

    public void setNotified(notified o){
    	myNotify = o;
    }
    /**
     * Puts the instruction text on the two labels, breaking it at a blank so the first line fits.
     */
    public void setTextLable(String text) {
    	java.awt.FontMetrics fm = getFontMetrics(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 12));
    	int cut = text.length();
    	while (fm.stringWidth(text.substring(0,cut)) > label1.getSize().width && text.lastIndexOf(' ',cut-1) > 0)
    		cut = text.lastIndexOf(' ',cut-1);
    	label1.setText(text.substring(0,cut));
    	label2.setText(text.substring(cut).trim());
    }
    public void setInformDoc(showDoc showDoc1) {
    	this.showDoc1 = showDoc1;
    	if (mc != null)
    		mc.setInformDoc(showDoc1);
    }
    public void setFocus() {
    	textArea1.requestFocus();
    }
	/**
	 * Dispatches by comparing the event source with each component.
	 */
	class SymAction implements java.awt.event.ActionListener
    {
		public void actionPerformed(java.awt.event.ActionEvent event)
		{
			Object object = event.getSource();
			if (object == button1)
				button1_ActionPerformed(event);
			else if (object == button2)
				button2_ActionPerformed(event);
			else if (object == button3)
				button3_ActionPerformed(event);
			else if ( object == menuItem1 )
				menuItem1_ActionPerformed( event );
			else if( object == menuItem2 )
				menuItem2_ActionPerformed( event );
		}
	}

  	/**
  	 * readTextArea has already shown a message for a column-count mismatch or an item that is not a
  	 * number, so a null result is
  	 * simply ignored here.
  	 */
  	void button1_ActionPerformed(java.awt.event.ActionEvent event)
  	{
  		ds = readTextArea(textArea1.getText());
  		if(ds!=null){
  			setLocation(550,0);	// x ,y
  			an.newData(ds);
  			an.description(textArea1.getText(),2);
  		}
	}
	
	void button3_ActionPerformed(java.awt.event.ActionEvent event)
    {
        // After dispose the frame is not reused; a new one must be built.
        setVisible(false);
        dispose();

	}

    /**
     * Read the raw data from TextArea and store it in "dataSet".
     * 
     */
	public dataSet readTextArea(String s){
		// The text must contain at least one newline, or null is returned with no message. The
		// first line fixes the column count k, and every later non-blank line must have exactly k
		// tokens. A non-numeric token in a data line throws NumberFormatException out of this
		// method. Example: "x y\n1 2\n3 4" gives names x, y and N=2. "1 2\n3 4" gives var1, var2
		// and also N=2, because a numeric first line is read again as data.
		int i=0;
		boolean moreLines=true;
		Vector rows = new Vector(50);
		Vector varNames= new Vector(5);
		boolean OK=true;

		/******************************************************************************************************
		/*Read the first line: 1)find out how many tokens and store it in "k"; 
		/* 2) create a array of double: X[k]; 3) create a array of String: vNames[k],
		/* if they are variable Names, store the values in this array
		/******************************************************************************************************/
		if(s.length()==0){
			// Empty input is replaced by a three-column sample with two rows.
			s = "a b c\n 1 2 3 \n 4 5 6";
		}

		int L = s.indexOf("\n",i);
		// Even a single numeric row without a trailing newline is rejected here.
		if(L==-1) return null;
		String line = s.substring(i,L);
		i = L+1;
		double [] X;
		String vNames[];
		StringTokenizer st = new StringTokenizer(line);
		int k = st.countTokens();
		// X is reused for every row, which is why each row is cloned before it is stored.
		X= new double[k];
		vNames = new String[k];
		for(int j =0;j<k; j++)
		{
			String vn =st.nextToken();
			varNames.addElement(vn);
			vNames[j]=vn;
		}
		try{
			for(int j =0;j<k; j++)
			{
				// throws if the first line holds names rather than numbers
				Double.valueOf(vNames[j].trim()).doubleValue();
			}
			// varnames are numbers: the first line is read again as data
			i=0;
			varNames.removeAllElements();
			for(int j =0;j<k; j++)
			{
				// a generic variable name will be given.
				varNames.addElement("var" + (j+1));
			}
		}  
		catch(Exception e)
		{
			// first line contained var names, and it's values have been stored as var names
		}
			
			/******************************************************************************************************
			/*Read the rest of the data lines: make sure each line has the same number of tokens k, if it does, 
			/* store each value in the corresponding position in the double [] X array
			/******************************************************************************************************/
			int N= 0;
			while(moreLines){
				L = s.indexOf("\n",i);
				if(L!=-1) {
					line = s.substring(i,L);
					i = L+1;
				} else {
					// The text after the last newline is read as the final line.
					line = s.substring(i);
					moreLines=false;
				}
				// Only truly empty lines are skipped, such as the tail after a trailing newline. A
				// line holding only spaces has 0 tokens and fails the count check.
				if(line.length() == 0){
					continue;
				}
				// N is 1-based and counts data lines only, so the message reports the data line
				// number, not the text line.
				N++;
				st = new StringTokenizer(line);
				int nt = st.countTokens();
				// if nt!= k then do not process further, but return a null dataSet.
				if(nt != k)
				{
					message m = new message(
						"Data line " + N + " has " + nt + " item(s) when it should have " + k + ".\n"
							+ line);
					m.show();
					
					// The first mismatched line stops parsing, and the whole result becomes null.
					OK=false;
					break;
				}
			
				try {
					for(int j =0;j<k; j++){
						X[j]=Double.valueOf(st.nextToken().trim()).doubleValue();
					}
				} catch(NumberFormatException e) {
					message m = new message(
						"Data line " + N + " has an item that is not a number.\n" + line);
					m.show();
					OK=false;
					break;
				}
				// Cloning keeps earlier rows from being overwritten by the next one.
				rows.addElement(X.clone());
			}
			dataSet ds;
			if(OK){
				 ds = new dataSet(N,k,varNames,rows);
			} else {
				 ds = null;
			}	

			return ds;
	}
	
	void button2_ActionPerformed(java.awt.event.ActionEvent event)
	{

		// Only the text is cleared; the last accepted ds is kept.
		textArea1.setText("");
	}
	
	/**
	 * Utilities: clipboard
	 */

    public void copyIt(java.awt.TextArea ta){
        String text;
        text = ta.getSelectedText();
    	// With no selection getSelectedText returns an empty string, so the whole text is copied
    	// instead.
    	if(text.equals("")){
    		text = ta.getText();
    	}
        java.awt.datatransfer.StringSelection sel = new java.awt.datatransfer.StringSelection(text);
    	sysClipBoard.setContents(sel,null);
    }
    public void pasteIt(java.awt.TextArea ta)
    {
        // Non-text clipboard contents make getTransferData throw, and the paste is silently
        // ignored.
        java.awt.datatransfer.Transferable sel = sysClipBoard.getContents(this);
        try{
            String text = 
						(String)sel.getTransferData(java.awt.datatransfer.DataFlavor.stringFlavor);
            int st = ta.getSelectionStart();
            int end = ta.getSelectionEnd();
            // With no selection, start equals end at the caret, so the text is inserted there.
            ta.replaceRange(text,st,end);
        }catch (Exception e){}
    }
	
	void menuItem1_ActionPerformed(java.awt.event.ActionEvent event)
	{

		copyIt(textArea1);
	}
	
	void menuItem2_ActionPerformed(java.awt.event.ActionEvent event)
	{

		pasteIt(textArea1);
	}
}
