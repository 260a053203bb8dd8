/*
 * An applet that lets the user pick a data library, a dataset in it, and Y, X and grouping
 * variables from choice lists, then opens a window for the chosen analysis. init lays out every
 * control at fixed pixel positions, fills the library list from the "L" parameter, installs a
 * built-in sample dataset, selects the first library and requests its dataset list. The public
 * methods dataChanged, newData and description take results from the readers: a list of file
 * names, a parsed dataset, or text routed by a numeric code. Choice changes all end in setAllDesc,
 * which enables buttons and rewrites the help labels from the current Y, X and grouping selection.
 * The analysis handlers read the shared dataset ds and the selected names at click time.
 */
package analysis;

import RVLS.dataSet;
import RVLS.desc;
import RVLS.descFrame;
import RVLS.message;
import RVLS.rawDataFrame;
import RVLS.showDoc;

import java.awt.Button;
import java.awt.Choice;
import java.awt.Color;
import java.awt.Font;
import java.awt.Panel;
import java.beans.PropertyVetoException;
import java.util.StringTokenizer;

import symantec.itools.awt.WrappingLabel;

/**
 * Each analysis button sits in a blue panel above a wrapping label that describes what the button
 * will do with the current selection.
 */
public class analysis extends java.applet.Applet implements genApp,showDoc {
	/**
	 * Fetches dataset descriptions and raw text from a URL; it hands results back through
	 * description with a code.
	 */
	descReader dr;
	/**
	 * The active dataset; it is replaced by newData and set to null when the library or dataset
	 * selection is cleared.
	 */
	dataSet ds;
	/**
	 * Holds the box plot window opened last, so the Y-axis label can be set after either branch of
	 * the box plot handler.
	 */
	bpFrame bpf;
	dataFileNameReader dataFileNameReader1 ;
	
 /**
  * jbInit is empty, so construction does nothing extra; any exception it threw would be printed,
  * not passed on.
  */
 public analysis() {
 	super();
 try{jbInit();} catch(Exception ex){ex.printStackTrace();}}
 
  int dataLines = 0;
  /**
   * Text of the user-entered data, stored by description code 2 and passed back to the editor in
   * showRaw, so reopening the editor shows the earlier entry.
   */
  String rawData = "";
 String libs;
 dataReader dataReader1 ;
 java.awt.Button buttonPaste = new java.awt.Button();
 java.awt.TextArea textAreaDesc = new java.awt.TextArea();
 java.awt.Choice choiceG = new java.awt.Choice();
 java.awt.Label label6 = new java.awt.Label();
 java.awt.Label label3 = new java.awt.Label();
 java.awt.Label label2 = new java.awt.Label();
 java.awt.Label label5 = new java.awt.Label();
 java.awt.Label label4 = new java.awt.Label();
 java.awt.Choice choiceX = new java.awt.Choice();
 java.awt.Choice choiceY = new java.awt.Choice();
 java.awt.Choice choiceDataSet = new java.awt.Choice();
 Panel panel4 = new Panel();
 WrappingLabel wrappingLabelT = new WrappingLabel();
 Button buttonT = new Button();
 Panel panel3 = new Panel();
 WrappingLabel wrappingLabelQQplot = new WrappingLabel();
 Button buttonQQplot = new Button();
 Panel panel2 = new Panel();
 WrappingLabel wrappingLabelOst = new WrappingLabel("Chi-square test of independence, and Chi-square test of deviation from expected frequencies.");
 Button oschisquare = new Button();
 Choice choice1 = new Choice();
 Button buttonRaw = new Button();
 Panel panelHist = new Panel();
 WrappingLabel wrappingLabelHist = new WrappingLabel();
 Button hist = new Button();
 Panel panel1 = new Panel();
 WrappingLabel wrappingLabelStem = new WrappingLabel();
 Button stem = new Button();
 Panel panelCorr = new Panel();
 WrappingLabel wrappingLabelCorr = new WrappingLabel();
 Button corr = new Button();
 Panel panelBp = new Panel();
 WrappingLabel wrappingLabelBp = new WrappingLabel();
 Button bp = new Button();
 Panel panelAnova = new Panel();
 WrappingLabel wrappingLabelAnova = new WrappingLabel();
 Button anova = new Button();
 Button anovaAdvanced = new Button();;
 Panel panelDesc = new Panel();
 WrappingLabel wrappingLabelDesc = new WrappingLabel();
 Button descr = new Button();;



    /**
     * A null layout means every setBounds below is an absolute pixel position inside the 664x530
     * applet.
     */
    public void init() {
        setLayout(null);
        setSize(664,530);
        setBackground(Color.white);

  cb = getCodeBase().toString();

		int index=cb.indexOf("file:");
		if (index==0) 
		if(cb.indexOf("file:///")==-1) cb="file:///"+cb.substring(6);

   // This parameter must be present: the tokenizer that splits it into library names needs a
   // non-null string.
   libs  = this.getParameter("L");// whitespace-separated list of data libraries

    dr = new descReader(this);
        setBackground(new Color(-331));
		// The yellow reader panel stays hidden until a dataset is chosen, and newData hides it
		// again once the data has arrived.
		dataReader1 = new dataReader();
		dataReader1.setLayout(null);
    dataReader1.setVisible(false);
    	dataReader1.setBounds(248,149,185,52);
		dataReader1.setFont(new Font("Dialog", Font.PLAIN, 12));
		dataReader1.setBackground(Color.yellow);
		add(dataReader1);
		buttonPaste.setLabel(" Enter/Edit User Data");
		buttonPaste.setBounds(441,165,161,18);
		buttonPaste.setBackground(Color.white);
		add(buttonPaste);
		textAreaDesc.setEditable(false);
		textAreaDesc.setBounds(397,35,249,121);
		textAreaDesc.setFont(new Font("Monospaced", Font.PLAIN, 12));
		textAreaDesc.setBackground(Color.white);
		add(textAreaDesc);
		add(choiceG);
		choiceG.setBounds(190,138,186,19);
		choiceG.setBackground(Color.white);
		label6.setText("Grouping Variable");
        label6.setAlignment(java.awt.Label.RIGHT);
		label6.setBounds(8,139,161,16);
		add(label6);
		label3.setText("Predictor Variable (X)");
        label3.setAlignment(java.awt.Label.RIGHT);
		label3.setBounds(7,112,161,16);
		add(label3);
		label2.setText("Dependent Variable (Y)");
        label2.setAlignment(java.awt.Label.RIGHT);
		label2.setBounds(7,87,161,16);
		add(label2);
		label5.setText("Dataset");
        label5.setAlignment(java.awt.Label.RIGHT);
		label5.setBounds(7,61,161,16);
		add(label5);
		label4.setText("Data Library");
        label4.setAlignment(java.awt.Label.RIGHT);
		label4.setBounds(7,35,161,16);
		add(label4);
		add(choiceX);
		choiceX.setBounds(190,111,186,19);
		choiceX.setBackground(Color.white);
		add(choiceY);
		choiceY.setBounds(190,86,186,19);
		choiceY.setBackground(Color.white);
		add(choiceDataSet);
		choiceDataSet.setBounds(190,60,186,19);
		choiceDataSet.setBackground(Color.white);
		panel4.setLayout(null);
		panel4.setBounds(447,205,184,90);
		panel4.setBackground(Color.blue);
		add(panel4);
		wrappingLabelT.setBounds(6,32,165,50);
		wrappingLabelT.setFont(new Font("SansSerif", Font.PLAIN, 10));
		wrappingLabelT.setBackground(Color.white);
		panel4.add(wrappingLabelT);
		buttonT.setLabel("t-test/conf interval");
		buttonT.setBounds(20,2,140,25);
		buttonT.setBackground(Color.white);
		panel4.add(buttonT);
		// The analysis buttons start disabled; setAllDesc enables them after a dependent variable
		// is selected.
		buttonT.setEnabled(false);
		panel3.setLayout(null);
		panel3.setBounds(245,395,184,90);
		panel3.setBackground(Color.blue);
		add(panel3);
		wrappingLabelQQplot.setBounds(8,32,165,50);
		wrappingLabelQQplot.setFont(new Font("SansSerif", Font.PLAIN, 10));
		wrappingLabelQQplot.setBackground(Color.white);
		panel3.add(wrappingLabelQQplot);
		buttonQQplot.setLabel("Normal Quantile Plot");
		buttonQQplot.setBounds(3,2,177,23);
		buttonQQplot.setBackground(Color.white);
		panel3.add(buttonQQplot);
		buttonQQplot.setEnabled(false);
		panel2.setLayout(null);
		panel2.setBounds(42,395,184,90);
		panel2.setBackground(Color.blue);
		add(panel2);
		wrappingLabelOst.setBounds(8,32,165,50);
		wrappingLabelOst.setFont(new Font("SansSerif", Font.PLAIN, 10));
		wrappingLabelOst.setBackground(Color.white);
		panel2.add(wrappingLabelOst);
		oschisquare.setLabel("Chi-square test");
		oschisquare.setBounds(3,2,177,23);
		oschisquare.setBackground(Color.white);
		panel2.add(oschisquare);
		add(choice1);
		choice1.setBounds(190,34,186,19);
		choice1.setBackground(Color.white);
		buttonRaw.setLabel("Show Raw Data");
		buttonRaw.setBounds(221,163,125,20);
		buttonRaw.setBackground(Color.white);
		add(buttonRaw);
		buttonRaw.setEnabled(false);
		panelHist.setLayout(null);
		panelHist.setBounds(42,300,184,90);
		panelHist.setBackground(Color.blue);
		add(panelHist);
		wrappingLabelHist.setBounds(6,32,165,50);
		wrappingLabelHist.setFont(new Font("SansSerif", Font.PLAIN, 10));
		wrappingLabelHist.setBackground(Color.white);
		panelHist.add(wrappingLabelHist);
		hist.setLabel("Histogram");
		hist.setBounds(20,2,137,26);
		hist.setBackground(Color.white);
		panelHist.add(hist);
		hist.setEnabled(false);
		panel1.setLayout(null);
		panel1.setBounds(245,300,184,90);
		panel1.setBackground(Color.blue);
		add(panel1);
		wrappingLabelStem.setBounds(8,32,165,50);
		wrappingLabelStem.setFont(new Font("SansSerif", Font.PLAIN, 10));
		wrappingLabelStem.setBackground(Color.white);
		panel1.add(wrappingLabelStem);
		stem.setLabel("Stem and Leaf");
		stem.setBounds(16,3,147,26);
		stem.setBackground(Color.white);
		panel1.add(stem);
		stem.setEnabled(false);
		panelCorr.setLayout(null);
		panelCorr.setBounds(447,395,184,90);
		panelCorr.setBackground(Color.blue);
		add(panelCorr);
		wrappingLabelCorr.setBounds(8,32,165,50);
		wrappingLabelCorr.setFont(new Font("SansSerif", Font.PLAIN, 10));
		wrappingLabelCorr.setBackground(Color.white);
		panelCorr.add(wrappingLabelCorr);
		corr.setLabel("Correlation/regression");
		corr.setBounds(3,2,175,25);
		corr.setBackground(Color.white);
		panelCorr.add(corr);
		corr.setEnabled(false);
		panelBp.setLayout(null);
		panelBp.setBounds(245,205,184,90);
		panelBp.setBackground(Color.blue);
		add(panelBp);
		wrappingLabelBp.setBounds(6,32,165,50);
		wrappingLabelBp.setFont(new Font("SansSerif", Font.PLAIN, 10));
		wrappingLabelBp.setBackground(Color.white);
		panelBp.add(wrappingLabelBp);
		bp.setLabel("Box Plot");
		bp.setBounds(28,2,120,25);
		bp.setBackground(Color.white);
		panelBp.add(bp);
		bp.setEnabled(false);
		panelAnova.setLayout(null);
		panelAnova.setBounds(447,300,184,90);
		panelAnova.setBackground(Color.blue);
		add(panelAnova);
		wrappingLabelAnova.setBounds(6,32,165,50);
		wrappingLabelAnova.setFont(new Font("SansSerif", Font.PLAIN, 10));
		wrappingLabelAnova.setBackground(Color.white);
		panelAnova.add(wrappingLabelAnova);
		anova.setLabel("ANOVA");
		anova.setBounds(4,2,85,25);
		anova.setBackground(Color.white);
		panelAnova.add(anova);
		anova.setEnabled(false);
		anovaAdvanced.setLabel("Advanced");
		anovaAdvanced.setBounds(90,2,85,25);
		anovaAdvanced.setBackground(Color.white);
		panelAnova.add(anovaAdvanced);
		anovaAdvanced.setEnabled(false);
		panelDesc.setLayout(null);
		panelDesc.setBounds(42,205,184,90);
		panelDesc.setBackground(Color.blue);
		add(panelDesc);
		wrappingLabelDesc.setBounds(8,32,165,50);
		wrappingLabelDesc.setFont(new Font("SansSerif", Font.PLAIN, 10));
		wrappingLabelDesc.setBackground(Color.white);
		panelDesc.add(wrappingLabelDesc);
		descr.setLabel("Descriptive");
		descr.setBounds(20,2,140,25);
		descr.setBackground(Color.white);
		panelDesc.add(descr);
		descr.setEnabled(false);
// Index 0 of the library list is the placeholder, so the library for token i sits at index i+1.
StringTokenizer st=new StringTokenizer(libs);
int libCount=st.countTokens();
  choice1.add("None selected");	
  for(int i=0;i<libCount;i++){
  choice1.add(st.nextToken());}


// The file-name reader gets this applet and the code base before its first getData request.
dataFileNameReader1=new dataFileNameReader();
dataFileNameReader1.setApp(this);
dataFileNameReader1.cb=cb;

		// One action listener and one item listener serve every control; each tells its sources
		// apart by identity.
		SymAction lSymAction = new SymAction();
		SymItem lSymItem = new SymItem();
		bp.addActionListener(lSymAction);
		corr.addActionListener(lSymAction);
		descr.addActionListener(lSymAction);
		anova.addActionListener(lSymAction);
		anovaAdvanced.addActionListener(lSymAction);
		stem.addActionListener(lSymAction);
		buttonRaw.addActionListener(lSymAction);
		choice1.addItemListener(lSymItem);
		oschisquare.addActionListener(lSymAction);
		buttonQQplot.addActionListener(lSymAction);
		hist.addActionListener(lSymAction);
		buttonT.addActionListener(lSymAction);
		choiceDataSet.addItemListener(lSymItem);
		choiceY.addItemListener(lSymItem);
		choiceX.addItemListener(lSymItem);
		choiceG.addItemListener(lSymItem);
		buttonPaste.addActionListener(lSymAction);
		
	// built-in sample dataset: columns group, X, Pain Relief
	double X[][] = new double [12][3];
   X[0] = new double[] { 1,1,0};
	X[1] = new double[] {1,3,11};
	X[2] = new double[] {1,5,2};
	
  X[3] = new double[] {2,2,3};
	X[4] = new double[] { 2,6,4};
	X[5] = new double[] { 2,8,5};

 X[6] = new double[] { 1,1,8};
 X[7] = new double[] { 1,3,12};
 X[8] = new double[] { 1,5,14};

 X[9] = new double[] { 2,2,5} ;
 X[10] = new double[] { 2,6,22};
 X[11] =new double[] { 2,8,15};


String[] s =new String[] {"group","X", "Pain Relief"};

ds=new dataSet(s,X);
		
		
		// Selecting index 1 needs at least one library in "L". A programmatic select raises no
		// ItemEvent, so the dataset list is requested directly below instead of through
		// choice1_ItemStateChanged.
		choice1.select(1);

   // A library-relative path such as "lib/datasets"; the reader was handed cb above.
   String listPath=choice1.getSelectedItem()+"/datasets";
   dataFileNameReader1.getData(listPath);
   
    }
    /**
     * Stores the document listener; nothing else in this class reads showDoc1.
     */
    public void setInformDoc(showDoc inf){
    this.showDoc1=inf;
    }

/**
 * Rebuilds the dataset list as the placeholder followed by the reader's file names. With no files
 * only the placeholder remains and the list is disabled.
 */
public void dataChanged(){
choiceDataSet .removeAll();
choiceDataSet.addItem(selDs);
 String[] s=dataFileNameReader1.getFiles();
 for(int i=0;i<s.length;i++){choiceDataSet.addItem(s[i]);}

 if(choiceDataSet.countItems()==1){choiceDataSet.setEnabled(false);
 }
 else{choiceDataSet.setEnabled(true);}
  
  }






/**
 * Installs a freshly parsed dataset and refills the variable lists, each with the placeholder at
 * index 0, so a real variable is always at index 1 or above.
 */
public void newData(dataSet ds){
		dataReader1.setVisible(false);
		this.ds=ds;
	// The grouping flags run parallel to ds.names: only columns flagged true go into the grouping
	// list, and groupcount counts them.
	boolean[] b=ds.grouping();
	groupcount = 0;
	choiceG.removeAll();
	choiceG.addItem(selDs);
	for(int i=0;i<ds.names.length;i++)
		{
if(b[i]){
		choiceG.addItem(ds.names[i]);
		groupcount++;}
		}

    // When no column can group, the placeholder is swapped for "None available", still at index 0,
    // so the handlers' index < 1 test treats the data as ungrouped.
    if(choiceG.getItemCount()<=1) { choiceG.remove(0);choiceG.addItem("None available");}

    choiceY.removeAll();
	// A dataset with no names leaves only "None Available" at index 0, so setAllDesc keeps the
	// analysis buttons disabled.
	if(ds.names.length>0){
    choiceY.addItem(selDs);
	for(int i=0;i<ds.names.length;i++)	choiceY.add(ds.names[i]);
	}
	else{
	choiceY.add("None Available");}
	
	choiceX.removeAll();
	if(ds.names.length>0){
    choiceX.addItem(selVar);
	for(int i=0;i<ds.names.length;i++)	choiceX.add(ds.names[i]);
	}
	else{
	choiceX.add("None Available");}
	
setAllDesc();
	}

/**
 * Code 1 puts dataset description text in the text area. Code 2 stores user-entered text and lists
 * the variable names of ds, so ds must already hold that data. Code 3 opens a raw-data window
 * titled with the selected dataset. Any other code is ignored.
 */
public void description(String d,int code){
	if(code==1)textAreaDesc.setText(d);
	else if(code==2){
		rawData=d;
		String des="User-entered dataset\n\nVariables:\n";
		for(int i=0;i<ds.k;i++)
		des+=ds.names[i]+"\n";
		textAreaDesc.setText(des);}
	else if(code==3){showRawFrame srf=new showRawFrame(d);
		srf.setTitle(choiceDataSet.getSelectedItem());
		srf.show();}
	}
	
	
	showDoc showDoc1=null;

	 String cb="";
     /**
      * Both placeholders sit at index 0, and the tests elsewhere compare indices, not this text.
      */
     static final String selDs = "None selected";
    static final String selVar = "None selected";
	
		 int groupcount = 0;
    /**
     * The if and else-if chains are grouped oddly, but each source matches at most one button, so
     * exactly one handler runs per event.
     */
    class SymAction implements java.awt.event.ActionListener {
			public void actionPerformed(java.awt.event.ActionEvent event) {
				Object object = event.getSource();
				if (object == bp)
					bp_ActionPerformed(event);
				if (object == corr)
					corr_ActionPerformed(event);
				if (object == descr)
					descr_ActionPerformed(event);
				else if (object == anova)
					anova_ActionPerformed(event);
				else if (object == anovaAdvanced)
					anovaAdvanced_ActionPerformed(event);
				else if (object == stem)
					stem_ActionPerformed(event);
				if (object == buttonRaw)
					buttonRaw_ActionPerformed(event);
				if (object == oschisquare)
					oschisquare_ActionPerformed(event);
				else if (object == buttonQQplot)
					buttonQQplot_ActionPerformed(event);
				else if (object == hist)
					hist_ActionPerformed(event);
				if (object == buttonT)
					buttonT_ActionPerformed(event);
					else if (object == buttonPaste)
					buttonPaste_ActionPerformed(event);
			}
		}

		
    /**
     * Only SELECTED events are routed, so the deselect half of a choice change does not rerun the
     * handlers.
     */
    class SymItem implements java.awt.event.ItemListener {
			public void itemStateChanged(java.awt.event.ItemEvent event) {
				if (event.getStateChange()==java.awt.event.ItemEvent.SELECTED ){
				Object object = event.getSource();
				if (object == choice1)
					choice1_ItemStateChanged(event);
				else if (object == choiceDataSet)
					choiceDataSet_ItemStateChanged(event);
				else if (object == choiceY)
					choiceY_ItemStateChanged(event);
				else if (object == choiceX)
					choiceX_ItemStateChanged(event);
				else if (object == choiceG)
					choiceG_ItemStateChanged(event);
				}
			}
		}
		
	
	/**
	 * Returns true when s is absent from the list and false at the first exact, case-sensitive
	 * match.
	 */
	boolean checkForDup(java.awt.List L,String s){
	String[] items=L.getItems();
	boolean OK=true;
	for(int i=0;i<items.length;i++){if (items[i].equals(s)){OK=false;break;}}
	
	return OK;

	}
    void bp_ActionPerformed(java.awt.event.ActionEvent event) {
		String svy=choiceY.getSelectedItem();

  // An index below 1 covers the placeholder and "None available", giving one box plot of the whole
  // variable.
  if( choiceG.getSelectedIndex() <1){		

bpf=new bpFrame(1);
bpf.show();
bpf.setData(ds.getVar(svy));
	
	}
	else{String[] names;

	String gn = choiceG.getSelectedItem();
	// Splits Y by the levels of the grouping column; a column with two levels gives two arrays,
	// labelled "group 1" and "group 2" when the column is named group.
	double[][]dataY=ds.getGroups(gn,svy);
	names=new String[dataY.length];
	 for(int i=0;i<dataY.length;i++){names[i]=gn+" "+(i+1);}

bpf=new bpFrame(dataY.length);
bpf.show();
bpf.setData(dataY,names);
}

// Runs after either branch, so bpf must have been assigned in both.
bpf.setYaxisLabel(choiceY .getSelectedItem());

	}
	void setBoxg(){}

	/**
	 * The Advanced ANOVA button depends only on the dataset having more than one column, not on
	 * any selection.
	 */
	void setAllDesc(){
	if(ds.names.length>1){
	anovaAdvanced.setEnabled(true);
	try{wrappingLabelAnova.setText("Click \"Advanced\" button to do all kinds of ANOVA designs.");}catch(Exception e){;}
	}
	else {
	anovaAdvanced.setEnabled(false);
	try{wrappingLabelAnova.setText("");}catch(Exception e){}}

// An empty Choice returns index -1, which passes the first test, so the item-count check is what
// sends an emptied list to the disabling branch.
if((choiceY.getSelectedIndex() !=0)&&(choiceY.getItemCount()!=0)){
	String yv =choiceY.getSelectedItem();
	String xv =choiceX.getSelectedItem();
	bp.setEnabled(true);
	descr.setEnabled(true);
	stem.setEnabled(true);
	hist.setEnabled(true);
	buttonRaw.setEnabled(true);
	buttonT.setEnabled(true);

	buttonQQplot.setEnabled(true);
	// With no grouping variable, ANOVA stays disabled and every label describes a single variable.
	if((choiceG.getSelectedIndex() <1)){
		
		anova.setEnabled(false);
		try{
		wrappingLabelHist.setText("Histogram for \""+yv+".\"");
			wrappingLabelT.setText("One-sample t test and confidence interval for \""+yv+".\"");
		wrappingLabelBp.setText("Box plot for \""+yv+".\"");
		wrappingLabelDesc.setText("Descriptive statistics for \""+yv+".\"");
		wrappingLabelStem.setText("Stem and leaf display for \""+yv+".\"");
		wrappingLabelQQplot.setText("Normal quantile plot for \""+yv+".\"");}catch(PropertyVetoException pe){;}
		
		// Correlation needs an X variable, so index 0 or -1 in the X list clears its label and
		// disables the button.
		if(choiceX.getSelectedIndex()<1){
		try{wrappingLabelCorr.setText("");}catch(PropertyVetoException pe){}
		corr.setEnabled(false);}
		else{
		corr.setEnabled(true);
		try{wrappingLabelCorr.setText("Correlate \""+xv+"\" with \""+yv+"\"");}catch(PropertyVetoException pe){}}
		}
		else{anova.setEnabled(true);
		try{
		String gn =choiceG.getSelectedItem();	
		wrappingLabelT.setText("Independent groups t test and confidence interval for \""
		+yv+".\"");
		wrappingLabelStem.setText("Stem and leaf displays for \""+yv+"\" separately for each level of \""+gn+".\"");
	    wrappingLabelHist.setText("Histograms for \""+yv+"\" separately for each level of \""+gn+".\"");
	    wrappingLabelBp.setText("Parallel box plots for \""+yv+"\" as a function of \""+gn+".\"");
		wrappingLabelDesc.setText("Descriptive statistics for \""+yv+"\" as a function of \""+gn+".\"");
		wrappingLabelAnova.setText("Click \"ANOVA\" to do one-way ANOVA with IV \""+gn+"\" and DV \""+yv+".\" Or click\"Advanced\" to do advanced ANOVA." );
		wrappingLabelQQplot.setText("Normal quantile plot for \""+yv+"\" separately for each level of \""+gn+".\"");
		
		if(choiceX.getSelectedIndex()<1) {
			wrappingLabelCorr.setText("");
			corr.setEnabled(false);}
		else {corr.setEnabled(true);
		wrappingLabelCorr.setText("Correlate \""+xv+"\" with \""+yv+"\" separately for each level of \""+choiceG.getSelectedItem()+".\"");}
		}catch(PropertyVetoException pe){;}
		}
		}
	
	else {
	// WrappingLabel.setText declares PropertyVetoException, so the resets sit in a try; the Raw
	// and Advanced buttons keep their state here.
	try{
	wrappingLabelBp.setText("");
	wrappingLabelHist.setText("");
    wrappingLabelCorr.setText("");
    wrappingLabelDesc.setText("");
    wrappingLabelStem.setText("");
	wrappingLabelQQplot.setText("");
    wrappingLabelT.setText("");
    bp.setEnabled(false);
    corr.setEnabled(false);
	anova.setEnabled(false);
	buttonQQplot.setEnabled(false);
	descr.setEnabled(false);
	hist.setEnabled(false);
	stem.setEnabled(false);
	buttonT.setEnabled(false);}
	catch(PropertyVetoException pe1){;}
	
	}
	}
	void setRegDesc(){}
/**
 * Disables every button, including Raw and Advanced, and empties the variable lists. If ds is
 * still set, setAllDesc then finds an empty Y list and re-enables only Advanced, when ds has more
 * than one column.
 */
void clearAll(){
try{wrappingLabelBp.setText("");
	wrappingLabelHist.setText("");
    wrappingLabelCorr.setText("");
    wrappingLabelDesc.setText("");
    wrappingLabelAnova.setText("");
    wrappingLabelStem.setText("");
    wrappingLabelQQplot.setText("");
    wrappingLabelT.setText("");
    bp.setEnabled(false);	
    corr.setEnabled(false);	
	anova.setEnabled(false);	
	buttonQQplot.setEnabled(false);	
	descr.setEnabled(false);	
	hist.setEnabled(false);	
	stem.setEnabled(false);
	buttonT.setEnabled(false);
	buttonRaw.setEnabled(false);
	anovaAdvanced.setEnabled(false);
}catch(Exception pe){}
	choiceY.removeAll();choiceX.removeAll();choiceG.removeAll();
	if(ds!=null){setAllDesc();}
	}
	
    /**
     * Plots Y against X. The grouped branch assumes getGroups returns the levels in the same order
     * for X and Y, since arrays at the same index are paired.
     */
    void corr_ActionPerformed(java.awt.event.ActionEvent event) {
	String svy=choiceY.getSelectedItem();
	String svx=choiceX.getSelectedItem();
  if( choiceG.getSelectedIndex() <1){		
	
	double[] yy=ds.getVar(svy);
	double[] xx=ds.getVar(svx);
	
		scatterFrame spf=new scatterFrame(xx,yy,svx,svy);
		spf.show();
       
		}
		else{
		String gn = choiceG.getSelectedItem();
		double[][] dataY=ds.getGroups(gn,svy);
		double[][] dataX=ds.getGroups(gn,svx);
			int k=dataY.length;
			scatterFrame[] spfArray =new scatterFrame[k];
			int xoff=0,yoff=0;
			// Each group's window moves 20 pixels right and down from its default position, so the
			// third window is offset by 40,40.
			for(int i=0;i<dataY.length;i++){
				spfArray[i]= new scatterFrame(dataX[i],dataY[i],svx,svy);
			 spfArray[i].show();
			 java.awt.Rectangle r=spfArray[i].getBounds();
			 r.x+=xoff;
			 r.y+=yoff;
			 spfArray[i].setTitle("Scatter Plot: "+gn+" "+(i+1));
			 spfArray[i].setBounds(r);
			xoff+=20;yoff+=20;
			}
		
		}
}


	/**
	 * The frame is shown before its data arrives; setData fills it with one desc per group, or a
	 * single desc named after Y.
	 */
	void descr_ActionPerformed(java.awt.event.ActionEvent event) {
		desc[]dd;
		descFrame df=new descFrame();
		df.show();
		
		String svy=choiceY.getSelectedItem();
		String gn=choiceG.getSelectedItem();
		if( choiceG.getSelectedIndex() <1){	
			dd=new desc[1];
			desc d=new desc(ds.getVar(svy));
			d.setName(svy);
			dd[0]=d;
		}else{
double[][]dataY=ds.getGroups(gn,svy);
			dd=new desc[dataY.length];
			for(int i=0;i<dataY.length;i++){
				dd[i]=new desc(dataY[i]);
				dd[i].setName(gn+" "+(i+1));
				}
		}
		df.setData(dd);
	}

	
	
	/**
	 * Reached only with a grouping variable selected, since setAllDesc enables ANOVA only then;
	 * the groups of Y go to the frame as a one-way design.
	 */
	void anova_ActionPerformed(java.awt.event.ActionEvent event) {
int k;
	String gn = choiceG.getSelectedItem();
	anovaFrame af=new anovaFrame();
	af.show();
	double[][] dataY=ds.getGroups(gn,choiceY.getSelectedItem());
	k=dataY.length;
 int[] N=new int[k];
	for(int i=0;i<k;i++) N[i]=dataY[i].length;
	af.setName(gn);
	af.setData(dataY);
	af.show();
	}
	
	 void anovaAdvanced_ActionPerformed(java.awt.event.ActionEvent event) {
	 	// The dataset's column count picks the dialog: more than three columns opens multiAnova,
	 	// and the three-column sample opens multiAnovaSimple.
	 	if(ds.names.length>3){
	 	multiAnova ma=new multiAnova();
	 	ma.setData(ds);
	 	
	 	ma.show();
	 	}
	 	else{
	 		multiAnovaSimple mas=new multiAnovaSimple();
	 		mas.setData(ds);
	 		
	 		mas.show();
	 		
	 	}
	 }
	
    /**
     * Ungrouped input gives one stem display; grouped input gives one per level, cascaded 20
     * pixels apart and titled with the group number.
     */
    void stem_ActionPerformed(java.awt.event.ActionEvent event) {
	String gn =choiceG.getSelectedItem();
		String svy=choiceY.getSelectedItem();
	 if(choiceG.getSelectedIndex()<1){
	 	stemFrame slf= new stemFrame();

	slf.setData(ds.getVar(svy));
	slf.setDv(svy);
	
	slf.show();
	}
	else{
	double[][]dataY=ds.getGroups(gn,svy);
			int k=dataY.length;
			stemFrame[] slfArray =new stemFrame[k];
			int xoff=0,yoff=0;
		
			for(int i=0;i<dataY.length;i++){
				slfArray[i]= new stemFrame();
				slfArray[i].setData(dataY[i]);
				slfArray[i].setDv(svy);
				slfArray[i].show();
			 java.awt.Rectangle r=slfArray[i].getBounds();
			 r.x+=xoff;
			 r.y+=yoff;
			 slfArray[i].setTitle("Stem and Leaf Display: "+gn+" "+(i+1));
			 slfArray[i].setBounds(r);
			xoff+=20;yoff+=20;
			}	
	
	}

	}
	  
	  /**
	   * Index 0 is either the placeholder or "User-entered", and both open the data editor. Any
	   * other index fetches the file as code 3, which description shows in a raw-data window.
	   */
	  void buttonRaw_ActionPerformed(java.awt.event.ActionEvent event) {
	  	if(choiceDataSet.getSelectedIndex()==0) showRaw();
	  	else{String dsn=cb+choice1.getSelectedItem()+"/"+choiceDataSet .getSelectedItem();
	  	if(dsn.length()!=0) {dr.getData(dsn,3);}
	  	}
	  }
	  
	  	 
  /**
   * Changing library drops the dataset and blanks the description. clearAll then empties the Y, X
   * and G lists again, so only the dataset list keeps its blank entry.
   */
  void choice1_ItemStateChanged(java.awt.event.ItemEvent event) {
  	
    choiceY.removeAll();
    choiceX.removeAll();
    choiceG.removeAll();
    choiceY.add(" ");
    choiceX.add(" ");
    choiceG.add(" ");
    textAreaDesc.setText("");
    ds = null;
    // Index 0 has no library, so the dataset list is reduced to a blank entry instead of being
    // requested.
    if(choice1.getSelectedIndex()==0){choiceDataSet.removeAll();
	choiceDataSet.add(" ");}
	else{
try{
// Requests the file list at "<library>/datasets"; its results come back through dataChanged.
dataFileNameReader1.getData(choice1.getSelectedItem()+"/datasets");
}catch(Exception e){message m=new message("\ndata file name reader error ");
m.show();}
}

clearAll();
  	}
	  	
 void buttonOsav_ActionPerformed(java.awt.event.ActionEvent event) {

	  }

	/**
	 * The chi-square window opens on its own, without the selected dataset or variables.
	 */
	void oschisquare_ActionPerformed(java.awt.event.ActionEvent event) {

	ChisquareTest ctf = new ChisquareTest();
	ctf.show();
	}
	
	 void buttonQQplot_ActionPerformed(java.awt.event.ActionEvent event) {
		String gn = choiceG.getSelectedItem();
		String svy = choiceY.getSelectedItem();
    // Unlike the other cascades, grouped plots are placed at absolute screen positions starting at
    // 0,20 and stepping 20 pixels.
    if(choiceG.getSelectedIndex()<1){
    qqFrame qq=new qqFrame( ds.getVar(svy));

    qq.setTitle("Normal Quantile Plot of "+svy);

	qq.show();
	
	
	}
	else{
		double[][] dataY=ds.getGroups(gn,svy);
			int k=dataY.length;
			qqFrame[] qqArray =new qqFrame[k];
			int xoff=0,yoff=20;
			for(int i=0;i<dataY.length;i++){
				qqArray[i]= new qqFrame(dataY[i]);
			qqArray[i].setTitle("Normal Quantile Plot of "+svy+" "+gn+" "+(i+1));	
			 qqArray[i].setLocation(xoff,yoff);
			qqArray[i].show();
			 
			xoff+=20;yoff+=20;
			}
		
		}
	  }
	
	 /**
	  * Ungrouped data gives one histogram. Grouped windows are cascaded from their default bounds,
	  * and each is retitled with its group number once it has been measured.
	  */
	 void hist_ActionPerformed(java.awt.event.ActionEvent event) {
		String gn = choiceG.getSelectedItem();
		String svy = choiceY.getSelectedItem();
	 if(choiceG.getSelectedIndex()<1){
  iHistFrame slf=new  iHistFrame(ds.getVar(svy)  );
slf.setTitle("Histogram of "+svy);

slf.show();
	
	}
	else{
double[][]dataY=ds.getGroups(gn,svy);
			int k=dataY.length;
			iHistFrame[] slfArray =new iHistFrame[k];
			int xoff=0,yoff=0;
			for(int i=0;i<dataY.length;i++){
			slfArray[i]= new  iHistFrame(dataY[i]);
			slfArray[i].show();
			slfArray[i].setTitle("Histogram of ");
			 java.awt.Rectangle r=slfArray[i].getBounds();
			 r.x+=xoff;
			 r.y+=yoff;
			 
			 slfArray[i].setTitle("Histogram of "+svy+" "+gn+" "+(i+1));
			 slfArray[i].setBounds(r);
			xoff+=20;yoff+=20;
			}

	
}
	  }
	
 	/**
 	 * Without a group this is a one-sample test on Y; with a group, each level's desc summary is
 	 * passed to the t-test frame for comparison.
 	 */
 	void buttonT_ActionPerformed(java.awt.event.ActionEvent event) {
		String svy =choiceY.getSelectedItem();
  if( choiceG.getSelectedIndex() <1){		
	   onetFrame tf=new onetFrame(ds.getVar(svy),svy);
tf.show();}
		else{
	
		String gn =choiceG.getSelectedItem();
		double[][] dataY=ds.getGroups(gn,svy);
			desc[] d=new desc[dataY.length];
			
             for(int i=0;i<dataY.length;i++)d[i]=new desc(dataY[i]);

	   ttestFrame tf=new ttestFrame(d);
	   tf.setTitle("t tests for "+svy);
                       tf.show(); 
	
		}
	  }		
	/**
	 * Choosing a real dataset shows the loading panel, empties the variable lists and asks the
	 * reader for cb+library+"/"+file; the lists are refilled when newData runs.
	 */
	void choiceDataSet_ItemStateChanged(java.awt.event.ItemEvent event) {
	if(choiceDataSet.getSelectedIndex()!=0){
	dataReader1.setApp(this);
		dataReader1.setVisible(true);
    
		 buttonRaw.setEnabled(false);
		choiceY.removeAll();
		choiceX.removeAll();
		choiceG.removeAll();
		
		try{
			
			int sel=choiceDataSet .getSelectedIndex();
			if(sel>0){
				
				dataReader1.getData(cb+choice1.getSelectedItem()+"/"+choiceDataSet .getSelectedItem());	
		
		}
		}
		catch(Exception e){message m=new message("\ndataReader error "+e.getMessage());
		m.show();
	}
		getDescInfo();	
		buttonRaw.setEnabled(true);
		
		
	}
	else{ds=null;clearAll();}
	
	}
	
  	/**
  	 * The Y, X and G lists each rerun setAllDesc, so labels and buttons always match the current
  	 * selection.
  	 */
  	void choiceY_ItemStateChanged(java.awt.event.ItemEvent event) {
		setAllDesc();
	}
	
  	void choiceX_ItemStateChanged(java.awt.event.ItemEvent event) {
		setAllDesc();
	}
  	void choiceG_ItemStateChanged(java.awt.event.ItemEvent event) {
		setAllDesc();
	}

	
	// loads the description text of the selected dataset
	void  getDescInfo (){
// The description file is the dataset path with "Desc" appended, and code 1 routes its text into
// the description area.
String dsn=choice1.getSelectedItem()+"/"+choiceDataSet .getSelectedItem();
	
if(dsn.length()!=0)	dr.getData(cb+dsn+"Desc",1);
}


void buttonPaste_ActionPerformed(java.awt.event.ActionEvent event) {
// The programmatic select raises no item event, so the library change handler does not run;
// showRaw does the resetting.
choice1.select(0);
showRaw();
	}
	
	/**
	 * Clears all state and leaves "User-entered" as the only dataset entry, at index 0, so the Raw
	 * button reopens this editor. The editor gets the earlier rawData and this applet as its
	 * document listener.
	 */
	void showRaw(){
	
	clearAll();
	choiceDataSet.select(0);
	choiceDataSet.removeAll();
	choiceDataSet .add("User-entered");	
	rawDataFrame rdf=new rawDataFrame(this,rawData);
	rdf.setInformDoc(this);
	rdf.show();
	rdf.setFocus();
	}

    /**
     * Opens the HTML page named by the "CopyInstruction" parameter, relative to the code base;
     * without that parameter nothing happens.
     */
    public void showHtml(){
        if (this.getParameter("CopyInstruction")!= null ){
            try {
                String url = this.getParameter("CopyInstruction").trim();
                // Only names ending in ".html" or ".HTML" are accepted; any other name gets a
                // message instead of a URL.
                if(!url.endsWith(".html") && !url.endsWith(".HTML")){
                	message m=new message("Please enter a HTML file to show the copy instruction." );
                m.show();
                }
                else{
					java.net.URL url1 = new java.net.URL(this.getCodeBase()+url);  
					System.out.println("url1="+url1); 
					this.getAppletContext().showDocument( url1,"_open");
                }
            } catch (Exception excp) {
                
// Any exception, such as a malformed URL, is reported by this fixed message.
message m=new message("There is no HTML file specified to do \"Copy\" and \"Paste\"." );
                m.show();
            }
        }
    }



 private void jbInit() throws Exception{}
}
