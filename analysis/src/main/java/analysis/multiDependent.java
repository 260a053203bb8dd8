/*
 * Collects within-subjects factor names and level counts, maps each combination of levels to a
 * dataset variable, and runs a repeated-measures ANOVA, optionally crossed with checked
 * between-subjects group variables. setData must run first: it builds the factor rows, the group
 * checkboxes and one hidden label/choice pair per variable. The OK button checks the factors,
 * builds the cell labels and shows that many choices. Editing any factor field calls enterChanged,
 * which hides and clears the choices again. "Do ANOVA" checks the selections, then either calls
 * doWithinOnly or combines anovaHResult's between-subjects sums with contrast-based within-subject
 * sums, and shows the tables in a multianovaFrame.
 */
package analysis;

import RVLS.dataSet;
import RVLS.closeableFrame;
import RVLS.message;

import VisualNumerics.math.DoubleMatrix;

import java.awt.Button;
import java.awt.Checkbox;
import java.awt.Choice;
import java.awt.Label;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.TextEvent;
import java.awt.event.TextListener;

public class multiDependent extends closeableFrame{

	public multiDependent(){
		setLayout(null);
		setVisible(false);
		setSize(450,500) ;
		setTitle("Choosing multiple within-subjects factor for ANOVA");
	}

	/**
	 * Counts the variables flagged by ds.grouping(); setData adds to it without resetting, so it
	 * is only correct if setData runs once.
	 */
	int grpnum=0;
	int ylevel;
	/**
	 * Number of within-subject cells, the product of all levels; set by the OK handler and read by
	 * the ANOVA code.
	 */
	int sum;
	boolean[] grp;
	/**
	 * Number of factors the OK handler accepted, from 1 to 5.
	 */
	int nvws;
	Label label0, label1, label2;
	Label[] names = new Label[5];
	Label[] levels = new Label[5];
	TextField[] tnames = new TextField[5];
	TextField[] tlevels = new TextField[5];
	
	Checkbox[] grpchecks;
	Button button2, button3;
	Choice[] choice = new Choice[30];
	Label[] dnames = new Label[30];
	/**
	 * Accepted factors, packed by k so that blank rows leave no gaps.
	 */
	int[] level = new int[5];
	String[] name = new String[5];
	
    dataSet ds=null;
    public void setData(dataSet ds){
    	this.ds=ds;

		label1 = new Label("Specify within-subjects factors and their levels:");
		label1.setBounds(10, 30, 280, 20);
		add(label1);

		grp = ds.grouping();
		for (int i=0; i < grp.length; i++){
			if (grp[i]){
				grpnum++;
			}
		}
		
		// These arrays are sized to the variable count, but only the first min(count, 5) factor
		// rows are created, which caps the factors at five.
		names = new Label[ds.names.length];
		levels = new Label[ds.names.length];
		tnames = new TextField[ds.names.length];
		tlevels = new TextField[ds.names.length];
		choice = new Choice[ds.names.length];
		dnames = new Label[ds.names.length];
		
		int ii;
		for (ii=0; ii < Math.min(ds.names.length,5); ii++){
			names[ii] = new Label("Name:");
			levels[ii] = new Label("Levels:");
			tnames[ii] = new TextField();
			tlevels[ii] = new TextField();
			// Any change to a name or level makes a cell layout already shown out of date, so
			// enterChanged hides it.
			tnames[ii].addTextListener(new TextListener(){
  				public void textValueChanged(TextEvent e){
  					enterChanged();
  				}
  			});
		
			tlevels[ii].addTextListener(new TextListener(){
  				public void textValueChanged(TextEvent e){
  					enterChanged();
  				}
  			});
		
			names[ii].setBounds(10,50+20*ii,40,20);
			tnames[ii].setBounds(50,50+20*ii,90,20);
			levels[ii].setBounds(160,50+20*ii,40,20);
			tlevels[ii].setBounds(200,50+20*ii,40,20);
			add(names[ii]); add(levels[ii]); 
			add(tnames[ii]); add(tlevels[ii]);
		}
		
		int j=0;
		if (grpnum > 0){
			label2 = new Label("Select group variable(s):");
			label2.setBounds(300,30,130,20);
			add(label2);

			grpchecks = new Checkbox[grpnum];
			for (int i=0; i< grp.length; i++){
				if (grp[i]){
					// j numbers the checkboxes compactly, so grpchecks[j] is the j-th flagged
					// variable, not variable j.
					grpchecks[j] = new Checkbox(ds.names[i]);
					grpchecks[j].setBounds(300,50+20*j,130,20);
					add(grpchecks[j]);
					j++;
				}
			}
		}
		button2 = new Button("OK");
		// The OK button sits 20 pixels below the taller column; 3 factor rows and 2 groups give y
		// = 50 + 60 + 20 = 130.
		button2.setBounds(150, 50+20*Math.max(ii,j)+20, 150, 20);
		add(button2);
		button2.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent e){
				button2_actionPerformed(e);
			}
		});
		ylevel = 50+20*Math.max(ii,j)+20+20;
		label0 = new Label("", Label.CENTER);
		label0.setBounds(0, ylevel, 400, 20);
		add(label0);
		// One pair per dataset variable is enough because the OK handler rejects a cell count
		// above the variable count. Two pairs share each 25-pixel row: i=5 lands at x=210/270 and
		// y=ylevel+70.
		for (int i=0; i< choice.length; i++){
			dnames[i] = new Label("", Label.RIGHT);
			dnames[i].setBounds(10+200*(i%2), ylevel+20+25*(i/2), 60, 25);
			add(dnames[i]);
			dnames[i].setVisible(false);
			choice[i] = new Choice();
			choice[i].setBounds(70+200*(i%2), ylevel+20+25*(i/2), 130, 25);
			add(choice[i]);
			choice[i].setVisible(false);
		}
		button3 = new Button("Do ANOVA");
		button3.setBounds(150, 480, 150, 20);
		add(button3);
		button3.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent e){
				button3_actionPerformed(e);
			}
		});
		button3.setVisible(false);

    }
	
	
	void button2_actionPerformed(ActionEvent e){
		// check if there are legitimate number of factors and levels
		int k=0;
		// A blank name skips its row. The level must parse to an integer of at least 1, else
		// name[k] (just read) is named in the message and nothing changes.
		for (int i=0; i< Math.min(ds.names.length,5); i++){
			if (!tnames[i].getText().trim().equals("")){
				name[k]=tnames[i].getText();
				try{				
					level[k]=Integer.valueOf(tlevels[i].getText().trim()).intValue();
					if (level[k] < 1) throw new NumberFormatException();
					k++;
				} catch (Exception ee){
					message m = new message("Please enter an integer numbers for levels of "+ name[k]);
					m.show();
					return;
				}
			}
		}
		if (k == 0){
			message m = new message("Please select at least one dependent variable.");
			m.show();
			return;
		}
		nvws=k;
		
		sum=1;
		// Two factors with 2 and 3 levels give sum=6, which needs at least 6 variables.
		for (int i=0; i< k; i++){  //calculate the total number of combinations
			sum=sum*level[i];
		}
		if (sum > ds.names.length) {
			message m = new message("The total within-subjects levels exceed the dependent variables' number.");
			m.show();
			return;
		}
		
		
		String[] l=new String[sum];
		for (int i=0; i< sum; i++){
			l[i]="";
		}
		k=0;
		// The last factor varies fastest: names A and B with levels 2 and 3 give A1B1, A1B2, A1B3,
		// A2B1, A2B2, A2B3.
		if (nvws == 1){   //one within-subjects factor
			for (int m=0; m< level[0]; m++){
				l[k]=name[0]+(m+1);
				k++;
			}
		} else if (nvws == 2){   //two within-subjects factor
			for (int m=0; m< level[0]; m++){
				for(int n=0; n < level[1]; n++){
					l[k]=name[0]+(m+1)+(name[1]+(n+1));
					k++;
				}				
			}
		} else if (nvws == 3){   //three within-subjects factor
			for (int m=0; m< level[0]; m++){
				for(int n=0; n < level[1]; n++){
					for (int p=0; p < level[2]; p++){
						l[k]=name[0]+(m+1)+(name[1]+(n+1))+(name[2]+(p+1));
						k++;
					}
				}				
			}
		} else if (nvws == 4){   //four within-subjects factor
			for (int m=0; m< level[0]; m++){
				for(int n=0; n < level[1]; n++){
					for (int p=0; p < level[2]; p++){
						for (int q=0; q < level[3]; q++){
							l[k]=name[0]+(m+1)+(name[1]+(n+1))+(name[2]+(p+1))+(name[3]+(q+1));
							k++;
						}
					}
				}				
			}
		} else if (nvws == 5){   //five within-subjects factor
			for (int m=0; m< level[0]; m++){
				for(int n=0; n < level[1]; n++){
					for (int p=0; p < level[2]; p++){
						for (int q=0; q < level[3]; q++){
							for (int r=0; r < level[4]; r++){
								l[k]=name[0]+(m+1)+(name[1]+(n+1))+(name[2]+(p+1))+(name[3]+(q+1))+(name[4]+(r+1));
								k++;
							}
						}
					}
				}				
			}
		}
		for (int i=0; i< sum; i++){
			dnames[i].setText(l[i]+": ");
			dnames[i].setVisible(true);
			// Each shown choice offers "Not selected" first and then every variable.
			choice[i].add("Not selected");
			for (int j=0; j < ds.names.length; j++){
				choice[i].addItem(ds.names[j]);
			}
			choice[i].setVisible(true);
		}
		
		button2.setVisible(false);
		label0.setText("Specify the order of your dependent varibles:");
		// The cells need sum/2+1 rows of 25 pixels; with ylevel=150 and sum=6 that is 270, so the
		// frame only grows when the layout passes 500.
		if ((ylevel+20+25*(sum/2+1))>500) setSize(400, ylevel+20+25*(sum/2+1)+20);
		button3.setLocation(150, ylevel+20+25*(sum/2+1));
		button3.setVisible(true);
	}

	
	void button3_actionPerformed(ActionEvent e){
		// Counts the checked group boxes; this local hides the boolean[] field of the same name.
		int grp=0;
		if (grpchecks != null){
		  for(int i=0; i< grpchecks.length; i++){
			if (grpchecks[i].getState()) grp++;
		  }
		}
		
		//------ check if dependent variables are duplicated with each other or with grouping variables ----		
		String[] dependent = new String[sum];
		// Each cell must name a variable that differs from every earlier cell and from every
		// checked group; the first failure shows a message and aborts.
		for (int i=0; i<sum; i++){
			if (choice[i].getSelectedItem().equals("Not selected")){
				message m = new message("Please select dependent variable for all within subjects' factors");
				m.show();
				return;
			}
			for (int j=0; j< i; j++){
				if (choice[i].getSelectedItem().equals(choice[j].getSelectedItem())){
					message m = new message("You selected the duplicated dependent variable for different within subjects' factor.");
					m.show();
					return;
				}
			}
			if (grpchecks != null){
				for (int gi=0; gi< grpchecks.length; gi++){
					if (grpchecks[gi].getState() && grpchecks[gi].getLabel().equals(choice[i].getSelectedItem())){
						message m = new message("You selected the duplicated dependent variable and group variable.");
						m.show();
						return;
					}
				}
			}
			dependent[i]=choice[i].getSelectedItem();
		}

		// --------- done checking for variable name duplication --------------//		
		if (grp == 0){
			doWithinOnly(dependent);
			return;
		}

		String[] group=new String[grp];
		int k=0;
		for (int i=0; i < grpchecks.length; i++){ //collect names of the selected group variables
		    if (grpchecks[i].getState()){
		    	group[k]=grpchecks[i].getLabel();
			k++;
		    }
		}
		// Builds every effect label by crossing: each group's first two characters, then that
		// prefix joined to each earlier label. "Sex" and "Age" give Se, Ag and SexAg. That is
		// 2^grp-1 effects plus "Error" in the last slot.
		String[] labelbs = new String[(int) Math.pow(2.0,grp)];   //between group factor names
		k=0;
		for (int i=0; i < grp; i++){
			labelbs[k]=group[i].substring(0, Math.min(2,group[i].length()));
			k++;
			int m=k-1;
			for (int j=0; j < m; j++){
				labelbs[k]=labelbs[j]+"x"+group[i].substring(0, Math.min(2,group[i].length()));
				k++;
			}
		}
		labelbs[k]="Error";
		
		double[][] means = new double[sum][];
		for (int i=0; i< sum; i++){
			// A null result means a group-cell combination has no data, so the run stops.
			means[i]=ds.getMeans(dependent[i], group);
			if (means[i] == null) { 
				message mm= new message("You have missing data in your factorial design.");
				mm.show();
				return;
			}	
		}
		
		int[] nl = new int[grp];
		for (int i=0; i  < grp; i++){
			nl[i]=ds.getMaxLevel(group[i]);
		}
		
		// The cell sizes come from the first dependent variable only and are used for every cell.
		int[] sizes = ds.getSizes(dependent[0],group);  // for unbalanced design.
		
		anovaHResult aa = new anovaHResult(means, nl, sizes);  //do the between subjects ANOVA.
		double[][][] ind=new double[sum][][];
		for (int i=0; i< sum; i++){
			ind[i] = ds.getMultiGrps(dependent[i], group);
		}
		
		// Pools a sum×sum matrix across group cells: each cell's scores form a sum×sizes[i]
		// matrix, which calsse centers and multiplies by its transpose.
		double[][] err=new double[sum][sum];
		for (int i=0; i< ind[0].length; i++) {
			double[][] sub=new double[sum][sizes[i]];
			for (int j=0; j< sum; j++){
				for (k=0; k< sizes[i] ; k++){
					sub[j][k]=ind[j][i][k];
				}
			}
			err=DoubleMatrix.add(err, calsse(sub));
		}
		double sse=0.0;
		for (int i=0; i< sum; i++){
			for (int j=0; j< sum; j++){
				sse=sse+err[i][j];
			}
		}
		// Between-subjects error is the total of every entry of the pooled matrix divided by the
		// cell count.
		sse=sse/sum;
		
		double[] ssqbs=new double[aa.ssq.length+1];
		for (int i=0; i< aa.ssq.length; i++){
			ssqbs[i]=aa.ssq[i];  //simple sums of squares, may not be accurate for unbalanced design.
		}
		ssqbs[ssqbs.length -1] = sse;
		
		int[] dfbs = new int[ssqbs.length];
		for (int i=0; i< ssqbs.length -1; i++){
			dfbs[i]=aa.df[i];
		}
		// Error degrees of freedom are subjects minus group cells.
		dfbs[dfbs.length - 1 ] = ds.n - sizes.length;
		
		double[] mean = new double[sum];

		// Uses the same crossing scheme as the between labels, giving 2^nvws-1 within effects with
		// no Error slot.
		String[] labelws = new String[(int) Math.pow(2.0,nvws) -1 ];   //within-subject factor names
		k=0;
		for (int i=0; i < nvws; i++){
			labelws[k]=name[i].substring(0, Math.min(2,name[i].length()));
			k++;
			int m=k-1;
			for (int j=0; j < m; j++){
				labelws[k]=labelws[j]+"x"+name[i].substring(0, Math.min(2,name[i].length()));
				k++;
			}
		}
		
		// Each row is one within effect: column 0 is the effect, the next columns cross it with
		// each between effect, and the last column is "Error".
		String[][] labelwsbs = new String[(int) Math.pow(2.0,nvws) -1][labelbs.length + 1];
		for (int i=0; i< labelws.length; i++){
			labelwsbs[i][0]=labelws[i];
		}
		for (int i=0; i< labelws.length; i++){
			for (int j=0; j< labelbs.length -1; j++){
				labelwsbs[i][j+1] = labelbs[j]+"x"+labelws[i];
			}
			labelwsbs[i][labelbs.length] = "Error";
		}
		

		int[] nlws=new int[nvws];
		for (int i=0; i< nvws ; i++){
			nlws[i]=level[i];
		}

		// mean[i] is the unweighted average of cell i's group means.
		for (int i=0; i < sum; i++){
			for (int j=0; j < means[i].length; j++){
				mean[i] = mean[i] + means[i][j];
			}
		}

		for (int i=0; i < sum; i++){
			mean[i] = mean[i]/means[i].length;
		}

		anovaResult aws = new anovaResult(mean, nlws, aa.getnh()*aa.getNC());
		
		double[] ssqws = aws.getSSq(); 
		double[][] depcontrws = aws.getNIA();
		int[] df = aws.getDf();
		double[][][] H = aa.getHs();
		double nh = aa.getnh();
		double[][] sswsbs = new double[ssqws.length][H.length+2];
		int[][] dfwsbs = new int[ssqws.length][H.length+2];

		for (int i=0; i< ssqws.length; i++){
			dfwsbs[i][0]=df[i];
		}
		for (int i=0; i< labelws.length; i++){
			for (int j=0; j < labelbs.length; j++) {
				// j covers labelbs including its last entry, so the final column's df is the
				// effect df times the error df.
				dfwsbs[i][j+1]=df[i]*dfbs[j];
			}
		}
		
		for (int i=0; i< ssqws.length; i++){
			sswsbs[i][0] = ssqws[i];
		}
		
		
        int cr=0;
		// cr walks the rows of depcontrws; effect i uses df[i] consecutive rows, and the loop
		// stops at the first zero df.
		for (int i=0; i< df.length && df[i] != 0; i++){
			for (int j=0; j< df[i]; j++){
				double[] c=depcontrws[cr];
			    int Hi=0;
				for (Hi=0; Hi< H.length; Hi++){
					double[][] HH = H[Hi];
					// For contrast c, each crossed column gains nh times cHc', and the last column
					// gains c·err·c'.
					double s = calsum(c,HH); 
					sswsbs[i][Hi+1] = sswsbs[i][Hi+1]+nh * s;
				}
				sswsbs[i][Hi+1] = sswsbs[i][Hi+1] + calsum(c,err);
				cr++;
			}
		}
		
		multianovaFrame af = new multianovaFrame();
		af.setData(ssqbs, dfbs, labelbs, sswsbs, dfwsbs, labelwsbs);
		af.show();
		
	}

	/**
	 * Returns the quadratic form d·H·d'. For d=[1,-1] and H=diag(2,3), dH=[2,-3] and the result is
	 * 2+3=5. On a length mismatch it shows a message and returns 0, so callers add nothing.
	 */
	public double calsum(double[] d, double[][] H){
		if (d.length != H.length){
			message m=new message("dHd' calculation wrong!");
			m.show();
			return 0;
		}
		double[] dh=DoubleMatrix.multiply(d,H);
		double out=0.0;
		for (int i=0; i< d.length; i++){
			out=out+dh[i]*d[i];
		}
		return out;
	}

	/**
	 * Resets the layout the OK handler built: OK shows again, ANOVA hides, and filled choices are
	 * emptied so the next OK does not duplicate items.
	 */
	void enterChanged(){
  		button2.setVisible(true);
		button3.setVisible(false);
		label0.setText("");
		for (int i=0; i< choice.length; i++){
			dnames[i].setVisible(false);
			choice[i].setVisible(false);
			if (choice[i].countItems()>1) {
				choice[i].removeAll();
			}
		}
	}

	/**
	 * Centers each row (one measure) on its mean over the columns (subjects) in place, then
	 * returns X·Xᵀ. The row [1,3] centers to [-1,1], giving a diagonal entry of 2.
	 */
	double[][] calsse(double[][] x){   //calculate SSE for multivariate regression
		int mtrial=x.length;  //number of repeat measures
		int nsub = x[0].length;  //number of subjects
		double[] submean = new double[mtrial];
		for (int i=0; i< mtrial; i++){
			for (int j=0; j< nsub; j++){
				submean[i]=submean[i]+x[i][j];
			}
		}
		for (int i=0; i< mtrial; i++){
			for (int j=0; j< nsub; j++){
			    x[i][j] = x[i][j] - submean[i]/nsub;
			}
		}
		double[][] xt = DoubleMatrix.transpose(x);

		double[][] E=DoubleMatrix.multiply(x, xt);
		return E;
	}	
	
	/**
	 * Without groups, each cell's mean is taken over all cases and the error comes from one SSCP
	 * matrix over the whole sample.
	 */
	void doWithinOnly(String[] dependent){  //there are only within-subject factors
		double[] mean = new double[sum];
		for (int i=0; i< sum; i++){
			mean[i]=0.0;
			double[] x = ds.getVar(dependent[i]);
			for (int j=0; j< x.length; j++){
				mean[i] = mean[i]+x[j];
			}
			mean[i] = mean[i]/x.length;
		}
		String[] labelws = new String[(int) Math.pow(2.0,nvws) -1 ];   //within-subject factor names
		int k=0;
		for (int i=0; i < nvws; i++){
			labelws[k]=name[i].substring(0, Math.min(2,name[i].length()));
			k++;
			int m=k-1;
			for (int j=0; j < m; j++){
				labelws[k]=labelws[j]+"x"+name[i].substring(0, Math.min(2,name[i].length()));
				k++;
			}
		}
		String[][] labelwsbs = new String[(int) Math.pow(2.0,nvws) -1 ][2];
		for (int i=0; i< labelws.length; i++){
			labelwsbs[i][0]=labelws[i];
			labelwsbs[i][1] = "Error";
			
		}
		int[] nlws=new int[nvws];
		for (int i=0; i< nvws ; i++){
			nlws[i]=level[i];
		}
		anovaResult aws = new anovaResult(mean, nlws, ds.n);
		aws.getSSq();
		int[] df = aws.getDf();
		double[] ssqws = aws.getSSq(); 
		double[][] depcontrws = aws.getNIA();
		double[][] sswsbs= new double[ssqws.length][2];
		int[][] dfwsbs = new int[ssqws.length][2];
		for (int i=0; i< ssqws.length; i++){
			dfwsbs[i][0]=df[i];
			// The error df is the effect df times (n-1); df 2 with n=10 gives 18.
			dfwsbs[i][1]=df[i]*(ds.n-1);
		}
		for (int i=0; i< ssqws.length; i++){
			sswsbs[i][0] = ssqws[i];
		}
		
		double[][] err=new double[sum][sum];
		double[][] sub=new double[sum][];
		for (int i=0; i< sum; i++) {
			sub[i]=ds.getVar(dependent[i]);
		}
		err=calsse(sub);
		int cr=0;

		// Each contrast row adds c·err·c' to its effect's error column, walking depcontrws the
		// same way as the grouped case.
		for (int i=0; i< df.length && df[i] != 0; i++){
			for (int j=0; j< df[i]; j++){
				double[] c=depcontrws[cr];
					sswsbs[i][1] = sswsbs[i][1] + calsum(c,err);
				cr++;
			}
		}
		multianovaFrame af = new multianovaFrame();
		af.setData(null, null, null, sswsbs, dfwsbs, labelwsbs);
		af.show();
	}
}
