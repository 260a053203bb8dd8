/*
 * Shows a window where the user ticks dependent and grouping variables from a dataSet, then opens
 * the matching ANOVA window. setData must run before either button is pressed, because it builds
 * the checkboxes and buttons and stores the data set the handlers read. The "Do Anova" handler
 * counts the ticked boxes and picks a branch: repeated measures, one-way, factorial
 * between-subjects, or a mixed design. The mixed-design branch combines between-subject sums of
 * squares from anovaHResult, pooled within-cell cross-product error, and within-subject contrasts.
 * The "Do complex ANOVA" button passes the same data set to multiDependent.
 */
package analysis;

import RVLS.dataSet;
import RVLS.closeableFrame;
import RVLS.message;

import java.awt.Checkbox;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import symantec.itools.awt.WrappingLabel;

public class multiAnova extends closeableFrame{
	/**
	 * Only the heading label is placed here; the variable lists, buttons and final size come from
	 * setData.
	 */
	public multiAnova()
	{
		super();
		this.setLayout(null);
		this.setVisible(false);
		this.setSize(400,320);
		this.setFont(new java.awt.Font("SansSerif", Font.PLAIN, 12));
		label0= new java.awt.Label("For 0 or 1 within-subject variables,");
		label0.setBounds(10,30,380,18);
		label0.setFont(new java.awt.Font("SansSerif", Font.BOLD, 12));
		add(label0);
		this.setTitle("Choosing varibles for ANOVA") ;
	}
		WrappingLabel wrappingLabelT;
	      java.awt.Label label0,label02,label1,label2;
	      java.awt.Button button1,button2;
		  /**
		   * depchecks has one box per entry of ds.names, in the same order. grpchecks holds only
		   * grouping variables and stays null when there are none, which button1_actionPerformed
		   * checks before using it.
		   */
		  Checkbox[] depchecks,grpchecks;

	public void setData(dataSet ds)
	{

	this.ds=ds;
		label1= new java.awt.Label("Select dependent variable(s):");
		label1.setBounds(10,50,200,18);
		add(label1);
		// One flag per variable index; the count of true flags sets the length of grpchecks.
		boolean[] grp=ds.grouping();
		int grpnum=0;
		for(int i=0;i<grp.length;i++)
		{
			if(grp[i]) grpnum++;
		}
		// Declared outside the loop because its final value, ds.names.length, is reused below to
		// lay out the rows under the taller column.
		int i;
		depchecks=new Checkbox[ds.names.length];
		for(i=0;i<ds.names.length;i++)
		{
			depchecks[i]=new Checkbox(ds.names[i]);
			depchecks[i].setBounds(10,70+20*i,180,20);
			add(depchecks[i]);
		}
		if(grpnum>0)
		{
			label2= new java.awt.Label("Select group variable(s):");
			label2.setBounds(210,50,180,18);
			add(label2);
			grpchecks=new Checkbox[grpnum];
			int j=0;
			for(i=0;i<grp.length;i++)
			{
				if(grp[i])
				{
					grpchecks[j]=new Checkbox(ds.names[i]);
					grpchecks[j].setBounds(210,70+20*j,180,20);
					add(grpchecks[j]);
					j++;
				}
			}
		}
		else
		{
		label1.setText("Select dependent variable(s):");
		}
		// Height follows the taller column: with 5 variables and 2 grouping variables it is
		// 200+20*5+40=340.
		this.setSize(400,200+20*Math.max(i,grpnum)+40);
		button1= new java.awt.Button();
		button1.setBounds(10,80+20*Math.max(i,grpnum),310,20);
		button1.setLabel("Do Anova");
		add(button1);

		button1.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent evt)
			{
				button1_actionPerformed(evt);
			}
		});

		// label02 is reused, but the divider is added before the reference is replaced, so both
		// labels stay in the frame.
		label02= new java.awt.Label("-----------------------------------------------------------------------------------------");
		label02.setBounds(0,120+20*Math.max(i,grpnum),400,18);
		add(label02);
		label02= new java.awt.Label("For 2 or more within-subject variables:");
		label02.setBounds(10,150+20*Math.max(i,grpnum),380,18);
		label02.setFont(new java.awt.Font("SansSerif", Font.BOLD, 12));
		add(label02);

		button2= new java.awt.Button();
		button2.setBounds(10,180+20*Math.max(i,grpnum),310,20);
		button2.setLabel("Do complex ANOVA");
		add(button2);

		button2.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent evt)
			{
				button2_actionPerformed(evt);
			}
		});

	}
	/**
	 * Set by setData; both button handlers read it.
	 */
	dataSet ds=null;
	void button2_actionPerformed(ActionEvent evt)
{
multiDependent m=new multiDependent();
m.setData(ds);
m.show();
}
	void button1_actionPerformed(ActionEvent evt)
	{	
		int i,j,k;
		int dep=0;
		// Counts the ticked dependent variables. A name ticked in both columns is matched by
		// label, not index, because grpchecks skips non-grouping variables; such a match aborts
		// with a message.
		for(i=0;i<depchecks.length;i++)
		{
			if(depchecks[i].getState())
			{
				if(grpchecks!=null)
				for(j=0;j<grpchecks.length;j++)
				{
					if(grpchecks[j].getState()&&depchecks[i].getLabel().equals(grpchecks[j].getLabel()))
					{	message m=new message("You have choosen duplicated group variable and dependent variable.");
						m.show();
						return;
					}
				}
			dep++;
			}
		}
		int grp=0;
		if(grpchecks!=null)
		for(i=0;i<grpchecks.length;i++)
		{
			if(grpchecks[i].getState()) grp++;
		}

		if(dep==0)
		{
			message m=new message("You must choose at least one dependent variable.");
			m.show();
			return;
		}
	
		if(dep==1&&grp==0)
		{
			message m=new message("Please select multiple dependent variables to do repeated-measures ANOVA, or at lease one group factor to do one-way or two-way ANOVA.");
			m.show();
		}
		else if(dep>1 && grp==0)
		{
			
			// Rows of x follow checkbox order, one column of values per ticked variable.
			double[][] x=new double[dep][];
			k=0;
			for(i=0;i<depchecks.length;i++)
			{
				if(depchecks[i].getState())
				{
					x[k]=ds.getVar(depchecks[i].getLabel());
					k++;
				}
			}
			repeatanovaFrame raf=new repeatanovaFrame();			
			raf.setData("DV","Subjects",x);
			raf.show();
		}
		else if(dep==1&&grp==1)
		{
			anovaFrame af=new anovaFrame();
			double[][] data;
			String gn="";
			// Exactly one group box is ticked in this branch, so gn ends as that label.
			for(i=0;i<grpchecks.length;i++)
			{
				if(grpchecks[i].getState())
				{
					gn=grpchecks[i].getLabel();
					af.setName(gn);
				}
			}
			for(i=0;i<depchecks.length;i++)
			{
				if(depchecks[i].getState())
				{
					data=ds.getGroups(gn,depchecks[i].getLabel());
					af.setData(data);
				}
			}
			af.show();
		}
		else if(dep==1&&grp>1)
		{
			String [] group;
			String [] dependent;
			String [] labelbs;

			group=new String[grp];k=0;
			for(i=0;i<grpchecks.length;i++)
			{
				if(grpchecks[i].getState())
				{
					group[k]=grpchecks[i].getLabel();
					k++;
				}
			}

			dependent=new String[dep];k=0;
			for(i=0;i<depchecks.length;i++)
			{
				if(depchecks[i].getState())
				{
					dependent[k]=depchecks[i].getLabel();
					k++;
				}
			}

			// The array holds every non-empty subset of factors plus Error, 2^grp slots. Each
			// factor's two-letter prefix is followed by its crossing with every earlier label. For
			// factors A, B, C: A, B, AxB, C, AxC, BxC, AxBxC, Error.
			labelbs=new String[(int)Math.pow(2,grp)];k=0;
			for(i=0;i<grp;i++)
			{
				labelbs[k]=group[i].substring(0,Math.min(2,group[i].length()));
				k++;
				int m=k-1;
				{
					for(j=0;j<m;j++)
					{
						labelbs[k]=(labelbs[j])+"x"+(group[i].substring(0,Math.min(2,group[i].length())));
						k++;
					}
				}
			}
			labelbs[k]="Error";

			double[][] means;
			means=new double[dep][];
			for(i=0;i<dep;i++)
			{
				// A null from getMeans is treated as an empty cell and stops the analysis before
				// any result window opens.
				means[i]=ds.getMeans(dependent[i],group);
				if(means[i]==null)
				{	
					message mm=new message("You have missing data in your factorial design");
					mm.show();
					return;
				}
			}

			int[] nl=new int[grp];

			for(i=0;i<grp;i++)
			{
				nl[i]=ds.getMaxLevel(group[i]);
			}

			int[] sizes;

			// Cell sizes come from the first dependent variable and are used as the cell counts
			// for all of them.
			sizes=ds.getSizes(dependent[0],group);

			anovaHResult aa=new anovaHResult(means,nl,sizes);

						

			// One slot beyond aa.ssq is kept for the error term filled in below.
			double[] ssqbs=new double[aa.ssq.length+1];
			
			for(i=0;i<aa.ssq.length;i++)
			{
				ssqbs[i]=aa.ssq[i];
			}

			double[][][] ind=new double[dep][][];
			for(i=0;i<dep;i++)
			{
				ind[i]=ds.getMultiGrps(dependent[i],group);
			}

			double[][] err=new double[dep][dep];

			double[][] sub;

			// For each cell, a dep by sizes[i] matrix is copied out and its centered cross-product
			// is added, so err ends as the pooled within-cell matrix.
			for(i=0;i<ind[0].length;i++)
			{
				sub=new double[dep][sizes[i]];
				for(j=0;j<dep;j++)
				{	for(k=0;k<sizes[i];k++)
					{
						sub[j][k]=ind[j][i][k];
					}
				}	
				err=VisualNumerics.math.DoubleMatrix.add(err,calsse(sub));						
			}
		
			double sse=0;
			for(i=0;i<dep;i++)
			{
				for(j=0;j<dep;j++)
				{
					sse+=err[i][j];
				}
			}
			// The error sum of squares is the sum of all entries of err divided by dep; with one
			// dependent variable it is just err[0][0].
			sse=sse/dep;
			ssqbs[ssqbs.length-1]=sse;
			

			int[] dfbs=new int[ssqbs.length];
			for(i=0;i<ssqbs.length-1;i++)
			{
			dfbs[i]=aa.df[i];
			}
			// Error df is total cases minus number of cells; for example 30 cases in 6 cells gives
			// 24.
			dfbs[dfbs.length-1]=ds.n-sizes.length;

			multianovaFrame af=new multianovaFrame();
			af.setData(ssqbs,dfbs,labelbs);
			af.show();
		}
		else
		{
			String [] group;
			String [] dependent;
			String [] labelbs;

			group=new String[grp];k=0;
			for(i=0;i<grpchecks.length;i++)
			{
				if(grpchecks[i].getState())
				{
					group[k]=grpchecks[i].getLabel();
					k++;
				}
			}

			dependent=new String[dep];k=0;
			for(i=0;i<depchecks.length;i++)
			{
				if(depchecks[i].getState())
				{
					dependent[k]=depchecks[i].getLabel();
					k++;
				}
			}

			labelbs=new String[(int)Math.pow(2,grp)];k=0;
			for(i=0;i<grp;i++)
			{
				labelbs[k]=group[i].substring(0,Math.min(2,group[i].length()));
				k++;
				int m=k-1;
				{
					for(j=0;j<m;j++)
					{
						labelbs[k]=(labelbs[j])+"x"+(group[i].substring(0,Math.min(2,group[i].length())));
						k++;
					}
				}
			}
			labelbs[k]="Error";

			double[][] means;
			means=new double[dep][];
			for(i=0;i<dep;i++)
			{
				means[i]=ds.getMeans(dependent[i],group);
				if(means[i]==null)
				{	
					message mm=new message("You have missing data in your factorial design");
					mm.show();
					return;
				}
			}

			int[] nl=new int[grp];

			for(i=0;i<grp;i++)
			{
				nl[i]=ds.getMaxLevel(group[i]);
			}

			int[] sizes;

			sizes=ds.getSizes(dependent[0],group);

			anovaHResult aa=new anovaHResult(means,nl,sizes);

						

			double[] ssqbs=new double[aa.ssq.length+1];
			
			for(i=0;i<aa.ssq.length;i++)
			{
				ssqbs[i]=aa.ssq[i];
			}

			double[][][] ind=new double[dep][][];
			for(i=0;i<dep;i++)
			{
				ind[i]=ds.getMultiGrps(dependent[i],group);
			}

			double[][] err=new double[dep][dep];

			double[][] sub;

			for(i=0;i<ind[0].length;i++)
			{
				sub=new double[dep][sizes[i]];
				for(j=0;j<dep;j++)
				{	for(k=0;k<sizes[i];k++)
					{
						sub[j][k]=ind[j][i][k];
					}
				}	
				err=VisualNumerics.math.DoubleMatrix.add(err,calsse(sub));						
			}
		
			double sse=0;
			for(i=0;i<dep;i++)
			{
				for(j=0;j<dep;j++)
				{
					sse+=err[i][j];
				}
			}
			sse=sse/dep;
			ssqbs[ssqbs.length-1]=sse;
			

			int[] dfbs=new int[ssqbs.length];
			for(i=0;i<ssqbs.length-1;i++)
			{
			dfbs[i]=aa.df[i];
			}
			dfbs[dfbs.length-1]=ds.n-sizes.length;


// above to do between subject portion
			double[] mean;

			// mean[i] is the unweighted average of the cell means of dependent variable i.
			mean=new double[dep]; 
			String[] labelws=new String[1];labelws[0]="DV";
			// Row labels are DV, then each between label crossed with DV. The last slot becomes
			// Error instead of repeating the between-subjects Error label.
			String[][] labelwsbs=new String[1][labelbs.length+1];labelwsbs[0][0]=labelws[0];
			for(j=0;j<labelbs.length-1;j++)
			{
				labelwsbs[0][j+1]=labelbs[j]+"x"+labelws[0];
			}
			labelwsbs[0][labelbs.length]="Error";

			int[] nlws=new int[1];
			nlws[0]=dep;

			for(i=0;i<dep;i++)
			{
				for(j=0;j<means[i].length;j++)
				{
					mean[i]+=means[i][j];
				}
			}
			for(i=0;i<dep;i++)
			{
				mean[i]/=means[i].length;
			}

			anovaResult aws=new anovaResult(mean,nlws,aa.getnh()*aa.getNC());
			double[] ssqws=aws.getSSq();
			double[][] depcontrws=aws.getNIA();
			int [] df=aws.getDf();

			double[][][] H=aa.getHs();
			double nh=aa.getnh();

			// Column 0 holds the within-subject effect and the next H.length columns hold its
			// crossings with each H matrix. The last column holds the error term.
			double[][] sswsbs=new double[ssqws.length][H.length+2];
			int[][] dfwsbs=new int[ssqws.length][H.length+2];

			for(i=0;i<ssqws.length;i++)
			{
				dfwsbs[i][0]=df[i];
			}
			// Columns 1 onward take products of within and between df, with the last between entry
			// being the error df.
			for(i=0;i<labelws.length;i++)
			{
				for(j=0;j<labelbs.length;j++)
				{	
					dfwsbs[i][j+1]=df[i]*dfbs[j];
				}
			}

			for(i=0;i<ssqws.length;i++)
			{
				sswsbs[i][0]=ssqws[i];
			}

		int cr=0;
		// Each effect with nonzero df uses df[i] consecutive contrast rows from depcontrws. cr
		// carries the row position across effects, and the loop stops at the first zero df.
		for(i=0;i<df.length&&df[i]!=0;i++)
		{
			for(j=0;j<df[i];j++)
			{
				double[] c=depcontrws[cr];
				int Hi=0;
				for(Hi=0;Hi<H.length;Hi++)
				{
					double[][] HH=H[Hi];
					double s=calsum(c,HH);
					// Each between column accumulates nh times the quadratic form of the contrast
					// with that H.
					sswsbs[i][Hi+1]+=nh*s;
				}
				// After the loop Hi equals H.length, so this adds the contrast's quadratic form
				// with the pooled error matrix to the last column.
				sswsbs[i][Hi+1]+=calsum(c,err);
			
			cr++;
			}
		}

		multianovaFrame af=new multianovaFrame();
		af.setData(ssqbs,dfbs,labelbs,sswsbs,dfwsbs,labelwsbs);

		af.show();

	}
}

	// computes d*H*d'
	public double calsum(double[] d,double[][] H)
	{
		// On a size mismatch a message is shown and 0 is returned, and callers add that 0 without
		// checking.
		if(d.length!=H.length)
		{
			message m=new message("dHd' calculation wrong!");
			m.show();
			return 0;
		}
		// dh is d treated as a row vector times H; the loop then takes its dot product with d.
		double[] dh=VisualNumerics.math.DoubleMatrix.multiply(d,H);
		double out=0.0;
		for(int i=0;i<d.length;i++)
		{
			out+=(dh[i]*d[i]);
		}
		return out;
	}

	// centers each row of x on its mean (in place) and returns x*x'
	double[][] calsse(double[][] x)
	{
		int i,j;
		int mtrial=x.length;
		// Every row is read with the first row's length.
		int nsub=x[0].length;
		double[] submean=new double[mtrial];
		for(i=0;i<mtrial;i++)
		{
			for(j=0;j<nsub;j++)
			{
				submean[i]+=x[i][j];
			}
		}
		for(i=0;i<mtrial;i++)
		{
			for(j=0;j<nsub;j++)
			{
				// This changes the caller's array. button1 passes a freshly built sub each time,
				// so ind is left unchanged.
				x[i][j]-=(submean[i]/nsub);
			}
		}
		double[][] xt=VisualNumerics.math.DoubleMatrix.transpose(x);

		// The result is mtrial by mtrial. For example, rows {1,3} and {2,2} center to {-1,1} and
		// {0,0}, giving [[2,0],[0,0]].
		double[][] E=VisualNumerics.math.DoubleMatrix.multiply(x,xt);

		return E;
	}
}
