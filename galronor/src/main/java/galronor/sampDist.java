/*
 * Applet that simulates sampling distributions. It draws samples from the population panel,
 * computes the chosen statistic for each sample, and tallies the results into 33-bin histograms
 * that the distribution panel shows. Choice handlers write size_selection and stat_selection,
 * which repeatSampling and startAnimation read, and every choice change ends in reset, which
 * clears the bins and the running totals. The batch buttons call repeatSampling directly. The
 * animated button runs a callback chain: startAnimation, animStart, the sample panel's balls,
 * animComplete, the distribution animation and distComplete. inSim stays true for that whole chain
 * and blocks batch sampling and new animations until the chain ends.
 */
package galronor;

import java.applet.Applet;
import java.awt.Button;
import java.awt.Choice;
import java.awt.Color;
import java.awt.Font;
import java.awt.Label;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

public class sampDist extends Applet implements Notify1 {
	
	/**
	 * Places every control by absolute pixel bounds under a null layout, so moving a control means
	 * editing its setBounds call.
	 */
	public void init() {
		setLayout(null);
		setSize(600,465);
		setBackground(new Color(0xfffff3c7));
		setFont(new Font("Times", Font.PLAIN, 12));

		label7=new Label("Select a statistic:");
		label7.setBounds(486,335,93,20);
		add(label7);
		
		label6=new Label("Sample Size:");
		label6.setVisible(false);
		label6.setBounds(485,418,100,20);
		add(label6);
		
		label5=new Label("");
		label5.setBounds(486,380,100,20);
		add(label5);
		
		button5=new Button();
		button5.setLabel("10000 Samples");
		button5.setBounds(486,255,100,20);
		button5.setFont(new Font("Times", Font.PLAIN, 12));
		add(button5);
		
		button4=new Button();
		button4.setLabel("1000 Samples");
		button4.setBounds(486,230,100,20);
		button4.setFont(new Font("Times", Font.PLAIN, 12));
		add(button4);
		
		button3=new Button();
		button3.setLabel("5 Samples");
		button3.setBounds(486,205,100,20);
		button3.setFont(new Font("Times", Font.PLAIN, 12));
		add(button3);
		
		button2=new Button();
		button2.setLabel("Reset");
		button2.setBounds(486,75,100,20);
		button2.setFont(new Font("Times", Font.PLAIN, 12));
		add(button2);
		
		choice5=new Choice();
		choice5.addItem("None");
		choice5.addItem("Mean");
		choice5.addItem("Median");
		choice5.setVisible(false);
		choice5.setFont(new Font("Times", Font.PLAIN, 12));
		add(choice5);
		choice5.setBounds(484,395,100,20);
		
		choice4=new Choice();
		choice4.addItem("Mean");
		choice4.addItem("Median");
		choice4.addItem("Range");
		choice4.addItem("Variance");
		choice4.setFont(new Font("Times", Font.PLAIN, 12));
		add(choice4);
		choice4.setBounds(486,355,100,20);
		
		label4=new Label("");
		label4.setVisible(false);
		label4.setBounds(130,386,180,20);
		add(label4);
		
		choice3=new Choice();
		choice3.addItem("N=0");
		choice3.addItem("N=2");
		choice3.addItem("N=5");
		choice3.addItem("N=10");
		choice3.addItem("N=15");
		choice3.addItem("N=25");
		choice3.setFont(new Font("Times", Font.PLAIN, 12));
		choice3.setVisible(false);
		add(choice3);
		choice3.setBounds(485,440,100,20);
		
	
		choice2=new Choice();
		choice2.addItem("N=2");
		choice2.addItem("N=5");
		choice2.addItem("N=10");
		choice2.addItem("N=15");
		choice2.addItem("N=25");
		// Index 1 is N=5, which matches SIZE; SIZE becomes size_selection[0] below, and label3
		// shows the same N=5.
		try {
			choice2.select(1);
		} catch (IllegalArgumentException e) {
		}
		choice2.setVisible(false);
		choice2.setFont(new Font("Times", Font.PLAIN, 12));
		add(choice2);
		choice2.setBounds(486,341,100,20);
		
		label3=new Label("Distribution of Sample Mean, N=5");
		label3.setBounds(130,325,220,20);
		add(label3);
		

		 label2=new Label("Sample Data");
		 label2.setBounds(130,175,100,20);
		 add(label2);
		
		button1=new Button();
		button1.setLabel("Animated Sample");
		button1.setBounds(486,180,100,20);
		button1.setFont(new Font("Times", Font.PLAIN, 12));
		add(button1);
		
		label1=new Label("Population");
		label1.setBounds(130,25,280,18);
		add(label1);
		
		choice1=new Choice();
		choice1.addItem("Uniform");
		choice1.addItem("Normal");
		choice1.setFont(new Font("Times", Font.PLAIN, 12));
		add(choice1);
		choice1.setBounds(486,50,100,20);
		
		// One SymItem and one SymAction serve all the choices and buttons; each dispatches on the
		// event source.
		SymItem lSymItem = new SymItem();
		choice1.addItemListener(lSymItem);
		
		SymAction lSymAction = new SymAction();
		button1.addActionListener(lSymAction);
		
		choice2.addItemListener(lSymItem);
		choice3.addItemListener(lSymItem);
		choice4.addItemListener(lSymItem);
		choice5.addItemListener(lSymItem);
		
		button2.addActionListener(lSymAction);
		
		button3.addActionListener(lSymAction);
		button4.addActionListener(lSymAction);
		button5.addActionListener(lSymAction);
		label5.setText("Sample Size: " + SIZE);
		
		////////////////default initialization/////////////////
		
		size_selection[0]=SIZE;
		
		// The three panels stack at y = 40, 190 and 340 in the left 480 pixels, and each receives
		// this applet so it can report back to it.
		population1 = new population();
		population1.setBounds(0,40,480,140);
		add(population1);
		population1.setApp(this);
		
		sample1 = new sample();
		
		sample1.setBounds(0,190,480,140);
		add(sample1);
		
		sample1.setApp(this);
		
		
		distribution1 = new distribution();
		distribution1.setBounds(0,340,480,140);
		add(distribution1);
		distribution1.setApp(this);
		distribution1.setId(0);
		
		// Starts with population id 0, the index of the first choice1 item.
		population1.setData(0);
		population1.repaint();
		
	}
	
/**
 * When id is 1, this sets the first statistic's size (index 0) and rewrites the N= part of label3.
 * Any other id sets the second size, where 0 turns the second statistic off and any other size
 * turns it on as a mean. size must parse as an integer and label3 must contain "N=", or the parse
 * or the substring throws. Example: id 1 with "10" gives size_selection[0] = 10 and a label ending
 * in "N=10".
 */
void changeSampleSize(int id, String size){
		
		if (id==1){
			
			choice2.select("N="+size);
			size_selection[0]=Integer.valueOf(size).intValue();
			String temp =label3.getText();
			int m= temp.indexOf("N=");
			temp=temp.substring(0,m);
			label3.setText(temp+"N="+size_selection[0]);
		}else {
		
		choice3.select("N="+size);
		
		size_selection[1]=Integer.valueOf(size).intValue();
		
		
		//  a size of 0 disables the second statistic
		if (size_selection[1]==0) {
			stat_selection[1]=0;
			label4.setText("");
			
			
		}  else {
			stat_selection[1]=1;
			label4.setText("Distribution of Sample Mean, N="+size_selection[1]);
			
		}
			
		}
		
		reset();
		
	}
	
	void changePopulation(int pop_id) {
		
		// The combo selection is clamped to the last item, but population1 still receives the
		// unclamped pop_id; ids of 3 and up get the longer label text.
		if (pop_id<choice1.getItemCount()) choice1.select(pop_id);
		else choice1.select(choice1.getItemCount()-1);
		population1.setData(pop_id);
		population1.repaint();
		if (pop_id<3) { 
			label1.setText("Population");
			
		} else 	label1.setText("Population (click and drag with mouse");
		
		reset();
	}
	/////////////////////////////////////////////////////////////////
	////////////////// member declaration
	final int SIZE = 5;
	/**
	 * Width of the x axis in statistic units. Each of the 33 bins is xScale/32 wide by integer
	 * division, so 32, 128 and 256 give widths 1, 4 and 8.
	 */
	int xScale = 32;
	/**
	 * Bin counts 0..32 for the first and second statistics; a value whose bin is above 32 is not
	 * counted.
	 */
	int[] dist1 = {0,0,0,0,0, 0,0,0,0,0, 0,0,0,0,0, 0,0,0,0,0, 0,0,0,0,0, 0,0,0,0,0, 0,0,0};
	int[] dist2 = {0,0,0,0,0, 0,0,0,0,0, 0,0,0,0,0, 0,0,0,0,0, 0,0,0,0,0, 0,0,0,0,0, 0,0,0};
	/**
	 * Per statistic: reps counts samples, sum and sumOfSquares accumulate values, and reps_stat
	 * and reps_sd hold the mean and SD that updateStat derives from those totals.
	 */
	int[] reps = {0,0};
	double[] reps_stat = {0.0,0.0};
	double[] reps_sd = {0.0,0.0};
	double[] sum = {0.0,0.0};
	double[] sumOfSquares = {0.0,0.0};
	/**
	 * Values from the last animated sample, which animStart reads for the sample panel's label.
	 */
	double[] stat_value = new double[2];
	/**
	 * Holds up to 25 values per statistic, the largest size offered. Row 1 may be the same array
	 * as row 0 when both sizes match.
	 */
	int sampleData[][] = new int[2][25];
	
	/**
	 * True while the animation chain runs; reset, animComplete(1) and distComplete clear it.
	 */
	boolean inSim = false;
	/////////////////////////////////////////////////////////////////  	
	
		//  draws num samples at once and adds their statistics to the distribution
		void repeatSampling(int num) {
			double stat=0;
			double[] localSum = {0.0,0.0};
			double[] localSumOfSquares = {0.0,0.0};
			int xMaximum = 0;
			
			sample1.reset();
			// Each pass draws one sample per active statistic. The do-while always handles index 0
			// and goes on to index 1 only when stat_selection[1] is nonzero.
			for(int i=0; i<num; ++i){
				int id=0;
				do{
					// Equal sizes reuse the same array, so both statistics come from one draw.
					if(id==1&&size_selection[id]==size_selection[id-1])
						sampleData[id] = sampleData[id-1];
					else
					  sampleData[id] = population1.getSampleData(size_selection[id]);
					double temp;
					switch (stat_selection[id]) {
						case 1:	stat=Utility.getMean(sampleData[id],size_selection[id]); break;
						case 2: stat=Utility.getMedian(sampleData[id],size_selection[id]); break;
						case 3: stat=Utility.getRange(sampleData[id],size_selection[id]); break;
						case 4: stat=Utility.getVariance(sampleData[id],size_selection[id]); 
							break;
						default: System.out.println("statistics choice out of range");
					}
					//  round the statistic to the nearest bin, ties broken at random
					temp = (int)(stat/(xScale/32))*(xScale/32);
					int result;
					// With width 1, a stat of 2.4 goes to bin 2, 2.6 goes to bin 3, and exactly
					// 2.5 goes to 2 or 3 with equal chance. With width 8, a stat of 20.0 sits
					// halfway between 16 and 24, so it lands in bin 2 or 3.
					if (stat-temp < 0.5*xScale/32) result = (int)(stat/(xScale/32));
					else 
					  if (stat-temp >0.5*xScale/32) result = (int)(stat/(xScale/32))+1;
					  else {
						double r=Math.random();
						r=r*10;
						if (r>=5.0) result = (int)(stat/(xScale/32));
						else result = (int)(stat/(xScale/32))+1;
							
					}
					
					// A value binned above 32 is left out of the histogram but still enters the
					// sums below, so reps_stat and reps_sd cover every sample.
					if (result<=32) {
						if (id==0) dist1[result]++;
						else dist2[result]++;
					}
					
					localSum[id] += stat;
					localSumOfSquares[id] +=stat*stat;
					id++;
				} while (id<2&&stat_selection[id]>0);
			}
			
			// Totals are folded in once per batch, with num as the count for each active
			// statistic.
			updateStat(0, localSum[0], localSumOfSquares[0], num);
			if (stat_selection[1]>0) updateStat(1, localSum[1], localSumOfSquares[1], num);
			  if (stat_selection[1]==0) {
			  	   int max=getMaxFreq(dist1);
				   // Raises the axis to the next multiple of 5 above max: a max of 12 gives
				   // ceil(13/5)*5 = 15, and a max of 5 against height 5 gives 10. The height only
				   // grows here; reset returns it to 5.
				   if(max>=maxBinHeight) {
					   maxBinHeight=(int)Math.ceil((max+1)/5.0)*5;
					   distribution1.setMaxBinHeight(maxBinHeight);
					   
				   }
				  	   
				   distribution1.setStats(reps[0], reps_stat[0], reps_sd[0]);
				   distribution1.setData(dist1);
				   distribution1.setDataAvailable(true);
				   
				   distribution1.repaint();
				   
			  }
			  else {
			  	   // The shared height follows the larger of the two histograms' peaks, while the
			  	   // panel receives dist1 and the first statistic's stats.
			  	   int max1=getMaxFreq(dist1), max2=getMaxFreq(dist2);
				   int max=(max1>max2)? max1:max2;
				   if(max>=maxBinHeight) {
					   maxBinHeight=(int)Math.ceil((max+1)/5.0)*5;
					   distribution1.setMaxBinHeight(maxBinHeight);
					   
				   }
				  	   
				   distribution1.setStats(reps[0], reps_stat[0], reps_sd[0]);
					distribution1.setData(dist1);
					distribution1.setDataAvailable(true);
					distribution1.repaint();
				   
			 }			
					
		}
	
	
	/**
	 * Returns the largest of the first 33 counts, or 0 when all are zero; d must have at least 33
	 * entries.
	 */
	int getMaxFreq(int[] d) {
		int max=0;
		for(int i=0; i<33; ++i) if(d[i]>max) max=d[i];
		return max;
	}
   
	
	/**
	 * Running totals let batches and single draws combine: the mean is sum/n and the sample SD is
	 * sqrt((SS - sum²/n)/(n-1)). Example: values 2 and 4 give sum 6, SS 20 and n 2, so SD =
	 * sqrt((20-18)/1) ≈ 1.41. With n = 1 the SD is set to 0 instead of dividing by zero.
	 */
	void updateStat(int i, double new_sum, double new_sumOfSquares, int new_size) {
		sum[i]+=new_sum;
		sumOfSquares[i] += new_sumOfSquares;
		reps[i] +=new_size;
		reps_stat[i] =sum[i]/reps[i];
		if (reps[i]==1) reps_sd[i] = 0.0;
		else reps_sd[i] = Math.sqrt((sumOfSquares[i]-sum[i]*sum[i]/reps[i])/(reps[i]-1));
	}
			
		  
	/////////////////////////////////////////////
	//////////////component declaration section//////////////
	Label label7;
	Label label6;
	Label label5;
	Button button5;
	Button button4;
	Button button3;
	Button button2;
	Choice choice5;
	Choice choice4;
	Label label4;
	Choice choice3;
	Choice choice2;
	Label label3;
	Label label2;
	Button button1;
	Label label1;
	Choice choice1;
	////////////////////////////////////////////////////
	
	population population1;
	sample sample1;
	distribution distribution1;
	
	
	//////////////////////////////////////////////////
	//////////////event handling section///////////////
	class SymItem implements java.awt.event.ItemListener {
		public void itemStateChanged(ItemEvent event) {
			Object object = event.getSource();
			if (object == choice1)
				choice1_ItemStateChanged(event);
			else if (object == choice2)
				choice2_ItemStateChanged(event);
			else if (object == choice3)
				choice3_ItemStateChanged(event);
			else if (object == choice4)
				choice4_ItemStateChanged(event);
			else if (object == choice5)
				choice5_ItemStateChanged(event);
		}
	}
	
	/**
	 * Indexes 0 and 1 are the Uniform and Normal items. The x scale is recomputed because the
	 * variance axis depends on the population.
	 */
	void choice1_ItemStateChanged(ItemEvent event) {
		
		int pop_id=0;
		try {
		pop_id=choice1.getSelectedIndex();
		} catch (java.lang.NumberFormatException e) {
			
		}
		population1.setData(pop_id);
		population1.repaint();
		
		if (pop_id<3) { 
			label1.setText("Population");
			
		} else 	label1.setText("Population (click and drag with mouse)");
		changeXScope();
		reset();
		
	}
	
	void button1_ActionPerformed(ActionEvent event) {
		// Starts one animated sample only if the population has data; startAnimation also checks
		// inSim.
		if(dataExist()) startAnimation();
	}
	
	class SymAction implements java.awt.event.ActionListener {
		public void actionPerformed(ActionEvent event) {
			Object object = event.getSource();
			if (object == button1)
				button1_ActionPerformed(event);
			else if (object == button2)
				button2_ActionPerformed(event);
			else if (object == button3)
				button3_ActionPerformed(event);
			else if (object == button4)
				button4_ActionPerformed(event);
			else if (object == button5)
				button5_ActionPerformed(event);
		}
	}
	
	////////////////status indicator///////////
	int[] stat_selection = {1,0};
	/**
	 * stat_selection uses code 1 for mean, 2 for median, 3 for range and 4 for variance, and 0
	 * means off (index 1 only). size_selection holds each statistic's sample size, and init
	 * replaces the first entry with SIZE.
	 */
	int[] size_selection = {2,0};
	
	void choice2_ItemStateChanged(ItemEvent event) {
		
			// presetSize lists sizes in the same order as choice2's items, so the selected index
			// maps straight to N.
			int[] presetSize = {2,5,10,15,25};
			int i=0;
			try {
			i = choice2.getSelectedIndex();
			} catch (java.lang.NumberFormatException e) {}	
			size_selection[0] = presetSize[i];
			
			// Keeps the text before "N=" and replaces only the size, so the statistic name set by
			// choice4 survives.
			String temp =label3.getText();
			int m= temp.indexOf("N=");
			temp=temp.substring(0,m);
			label3.setText(temp+"N="+size_selection[0]);
				
			reset();
	}
	
	void choice3_ItemStateChanged(ItemEvent event) {
		
			// presetSize mirrors choice3's items. Index 0 (N=0) turns the second statistic off
			// instead of setting a size, and any other index also forces the second statistic to
			// mean.
			int[] presetSize = {0,2,5,10,15,25};
			int i=0;
			
			
			try {
			i = choice3.getSelectedIndex();
			} catch (java.lang.NumberFormatException e) {}
			// if choice is 0 i.e. no distribution to be selected for the second
			// statistic
			// reset stat_selection for no distribution
			if (i==0) {
				stat_selection[1]=0;
				label4.setText("");
			}  else {
				stat_selection[1]=1;
				size_selection[1] = presetSize[i];
				label4.setText("Distribution of Sample Mean, N="+size_selection[1]);
			}
			reset();
	}
	
	/**
	 * Variance gets a wider axis: 256 for Uniform and 128 for Normal. Every other statistic gets
	 * 32. With Variance and any other population name, xScale keeps its old value.
	 */
	void changeXScope() {
		if (choice4.getSelectedItem().compareTo("Variance")==0) {
			if (choice1.getSelectedItem().compareTo("Uniform")==0) xScale=256;
			else if (choice1.getSelectedItem().compareTo("Normal")==0) xScale=128;
		}
		else xScale= 32;
		distribution1.setXScale(xScale);
		distribution1.repaint();
	}
	
	void choice4_ItemStateChanged(ItemEvent event) {
			int i=0;
			try {
				i=choice4.getSelectedIndex();
			} catch (java.lang.NumberFormatException e) {} 
			
			// Adding 1 turns Mean, Median, Range and Variance (indexes 0-3) into codes 1-4 of the
			// statistic switches.
			stat_selection[0] = i+1;
			label3.setText("Distribution of Sample "+ choice4.getSelectedItem()+", "+choice2.getSelectedItem());
			changeXScope();
			reset();
		
	}
	
	void choice5_ItemStateChanged(ItemEvent event) {
		
		int i=0;
			try {
				i=choice5.getSelectedIndex();
			} catch (java.lang.NumberFormatException e) {} 
			
			// The index is used as is: None at 0 turns the second statistic off, and Mean and
			// Median become codes 1 and 2.
			stat_selection[1] = i;
			if (i==0) label4.setText("");
			else
				label4.setText("Distribution of Sample "+ choice5.getSelectedItem()+", "+choice3.getSelectedItem());
		
		reset();
	}
	
	void button2_ActionPerformed(ActionEvent event) {
		
		reset();
		
	}
	
	void button3_ActionPerformed(ActionEvent event) {
		
		// The non-short-circuit & always runs dataExist, so the no-data message can appear even
		// while an animation runs.
		if (dataExist() & !inSim) repeatSampling(5);
	}
	
	void button4_ActionPerformed(ActionEvent event) {
		
		if (dataExist() & !inSim) repeatSampling(1000);
	}

	
	void button5_ActionPerformed(ActionEvent event) {
		
		if (dataExist() & !inSim) repeatSampling(10000);
	}
	
	
	boolean dataExist() {
		boolean b=false;
		// When the population has no data, this shows a Message box and returns false.
		if (population1.dataAvailable) b=true;
		else {
			Message message1 = new Message();
			message1.setBounds(180,100,260,160);
			message1.setVisible(true);
		}
		return b;
	}
	
	//////////////data processing section///////////
	
			
	void startAnimation() {
		double temp;
		int i = 0,max1=0,max2=0,max=0;
		// Draws one sample per active statistic and bins only the first statistic's value, then
		// starts the animation chain with index 0.
		if (!inSim & population1.dataAvailable){
			do {	
				
				if(i==1&&size_selection[i]==size_selection[i-1])
					sampleData[i] = sampleData[i-1];
				else
					sampleData[i] = population1.getSampleData(size_selection[i]);	
				
				switch (stat_selection[i]) {
					case 1:	stat_value[i]=Utility.getMean(sampleData[i],size_selection[i]); break;
					case 2: stat_value[i]=Utility.getMedian(sampleData[i],size_selection[i]); break;
					case 3: stat_value[i]=Utility.getRange(sampleData[i],size_selection[i]); break;
					case 4: stat_value[i]=Utility.getVariance(sampleData[i],size_selection[i]); break;
					default: System.out.println("choice out of range");
				}
				temp = (int)(stat_value[i]/(xScale/32))*(xScale/32);
				int result;
				// Unlike in repeatSampling, an exact half here always rounds up: with width 1, 2.5
				// goes to bin 3.
				if (stat_value[i]-temp < 0.5*xScale/32) result = (int)(stat_value[i]/(xScale/32));
				else result = (int)(stat_value[i]/(xScale/32))+1;
				// Only the first statistic is tallied and handed to the panel as the bin to
				// animate.
				if (result<=32&i==0) {
					dist1[result]++;
					
					//displaying animated increment in the bar for distribution
					distribution1.setAnimationData(result);
				
				}
				// Each value counts as one rep, with its square as the sum-of-squares term.
				updateStat(i, stat_value[i], stat_value[i]*stat_value[i], 1);
				if (stat_selection[1]==0) {
					max=getMaxFreq(dist1);
					if(max>=maxBinHeight) {
						maxBinHeight=(int)Math.ceil((max+1)/5.0)*5;
						distribution1.setMaxBinHeight(maxBinHeight);
					
						distribution1.repaint();
					}
					
				}
			} while (++i<2 && stat_selection[i]>0);
			
				// From here until animComplete(1) or distComplete, inSim blocks further sampling.
				inSim = true;
				animStart(0, true);
				
			
		}
	
	}
	
	/**
	 * Current y-axis height of the distribution histogram; it starts at 5, only grows, and reset
	 * restores it.
	 */
	int maxBinHeight = 5;
	/**
	 * Shows the sample for id with its statistic formatted to two decimals. With showAni it resets
	 * the sample panel and animates the balls, and the panel reports back through
	 * animComplete(id); without it, only the label is updated.
	 */
	void animStart(int id, boolean showAni) {
		
		String stat = "";
		switch (stat_selection[id]) {
			case 1: stat="mean"; break;
			case 2: stat="median"; break;
			case 3: stat="range"; break;
			case 4: stat="variance"; break;
			default: System.out.println("out of range in animStart()");
		}
		if(showAni) {
			sample1.reset();
			sample1.setProcId(id);
			sample1.setSampleData(size_selection[id], sampleData[id]);
			sample1.setSampleStat(stat,Utility.format(stat_value[id],2));
			
			sample1.runAnimation();
		}
		else {
			sample1.setSampleStat(stat,Utility.format(stat_value[id],2));
			sample1.repaint();
			
		}
	}
	
	/**
	 * Called once a sample's balls are all placed. Only id 0 goes on to animate the distribution;
	 * the second sample is the last step, so it ends the animation.
	 */
	public void animComplete(int id) {
		if(id==0) {
			// The distribution panel gets the updated totals before it animates the new bin.
			distribution1.setStats(reps[id], reps_stat[id], reps_sd[id]);
			distribution1.setData(dist1);
			distribution1.runAnimation();
		}
		else inSim=false;
	}	
	
	//  called when the distribution animation has finished
	public void distComplete(int id) {
		if (id==0&stat_selection[1]!=0) {
			// With equal sizes both statistics used the same draw, so the second sample is not
			// animated and the chain ends here.
			if(size_selection[0]!=size_selection[1]) animStart(1,true);
			else inSim=false;
		}
		else {
			
			// With the second statistic off, the animation ends here.
			inSim=false;
		}
	}
	
	/**
	 * Stops animation in both panels and zeroes the bins and running totals; the next updateStat
	 * recomputes reps_stat and reps_sd from the cleared totals.
	 */
	void reset() {
		
		distribution1.reset();
		
		sample1.reset();
		
		inSim = false;
		
		maxBinHeight=5;
		
		for(int i=0; i<33; ++i) {
			dist1[i]=0;
			dist2[i]=0;
		}
		for(int i=0; i<2; ++i) {
			reps[i]=0;
			
			sum[i]=0.0;
			sumOfSquares[i]=0.0;
		}
	}
}
