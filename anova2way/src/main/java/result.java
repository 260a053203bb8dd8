/*
 * Draws a two-way ANOVA summary table with rows A, B, AB, Error and Total and columns SSQ, df, MS,
 * F and p, beside a diagram2way component sized from the sums of squares. The figures come from an
 * owned anova instance. The constructor and showResult call calc_Stats, pass SSA, SSB, SSAB and
 * SST to the diagram, and repaint. clear hides the diagram, zeroes the cell means and sets
 * statsAvailable to false. Fixed headings are child Label components, while the numbers are drawn
 * in paint onto an offscreen image that is then copied to the screen.
 */
import RVLS.Utility;
import RVLS.probFandT;

import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Label;
import java.awt.Panel;

public class result extends Panel {
	anova anova1;
	Label label_total, label_SS, label15, label14, label_MS,
		  label11, label10, label9, label8,
		  label_df, label_source;
	diagram2way diagram1;

	final int levelOfA = 3;
	final int levelOfB = 2;

	/**
	 * This flag decides whether paint writes the numbers or only the coloured empty row bands.
	 */
	boolean statsAvailable = true;
	Image offscreenImg;
	Graphics offscreenG;
	probFandT probFandT1;

	final Color color[] = {Color.yellow, Color.pink, Color.cyan};

	public result() {
		// With a null layout, every child is placed by setBounds. The row labels' top edges (44,
		// 66, 88, 110, 132) match the bands that paint fills.
		setLayout(null);
		setSize(600,200);
		setFont(new Font("Times", Font.PLAIN, 12));

		anova1 = new anova();

		label_total = new Label("Total", Label.CENTER);
		label_total.setBounds(10,132,37,20);
		label_total.setBackground(new Color(0xe1e1e1));
		add(label_total);

		label_SS = new Label("SSQ", Label.CENTER);
		label_SS.setBounds(79,16,25,20);
		add(label_SS);
		diagram1 = new diagram2way();
		diagram1.setBounds(330,5,260,180);
		diagram1.setBackground(new Color(0xe1e1e1));

		add(diagram1);
		label15 = new Label("p", Label.CENTER);
		label15.setBounds(273,16,7,21);
		add(label15);
		label14 = new Label("F", Label.CENTER);
		label14.setBounds(233,16,7,21);
		add(label14);
		label_MS = new Label("MS", Label.CENTER);
		label_MS.setBounds(183,16,15,20);
		add(label_MS);
		label11 = new Label("Error", Label.CENTER);
		label11.setBounds(10,110,37,20);
		label11.setBackground(Color.lightGray);
		add(label11);
		label10 = new Label("AB", Label.CENTER);
		label10.setBounds(10,88,37,20);
		label10.setBackground(Color.cyan);
		add(label10);
		label9 = new Label("B", Label.CENTER);
		label9.setBounds(10,66,37,20);
		label9.setBackground(Color.pink);
		add(label9);
		label8 = new Label("A", Label.CENTER);
		label8.setBounds(10,44,37,20);
		label8.setBackground(Color.yellow);
		add(label8);
		label_df = new Label("df");
		label_df.setBounds(133,16,15,20);
		add(label_df);
		label_source = new Label("Source");
		label_source.setBounds(12,15,38,20);
		add(label_source);

		// Computing from the anova defaults gives the diagram proportions before showResult is
		// first called.
		anova1.calc_Stats();
		diagram1.setProportion(anova1.get_SSA(), anova1.get_SSB(),
							  anova1.get_SSAB(), anova1.get_SST());
		diagram1.setDispDiag(true);
	}

	public boolean get_StatsAvailable() {
		return statsAvailable;
	}

	void showResult() {
		anova1.calc_Stats();
		diagram1.setProportion(anova1.get_SSA(), anova1.get_SSB(),
							  anova1.get_SSAB(), anova1.get_SST());
		diagram1.setDispDiag(true);
		diagram1.repaint();

		statsAvailable = true;
		repaint();
	}

	/**
	 * Calling paint directly skips the default background clear, because paint copies a full-size
	 * offscreen image.
	 */
	public void update(Graphics g) {
		paint(g);
	}

	/**
	 * The stored sums of squares remain, but statsAvailable being false keeps paint from showing
	 * them until showResult recomputes from the zeroed cells.
	 */
	void clear() {
		diagram1.setDispDiag(false);
		diagram1.repaint();
		
		anova1.clear_Stats();
		statsAvailable = false;
		repaint();
	}

	public void paint(Graphics g) {
		int i, y, x;
		String text;
		double ssq[] = new double[5];
		int dfq[] = new int[5];
		double msq[] = new double[5];
		double Fratio[] = new double[5];
		double pvalue[] = new double[5];

		// A new image matching the current panel size is made on every paint, so a resize needs no
		// extra handling. Its Graphics is disposed at the end.
		offscreenImg = createImage(getSize().width,getSize().height);
		offscreenG = offscreenImg.getGraphics();
		FontMetrics fm = offscreenG.getFontMetrics();

		offscreenG.setColor(Color.black);
		if(statsAvailable) {
			ssq[0] = anova1.get_SSA();
			ssq[1] = anova1.get_SSB();
			ssq[2] = anova1.get_SSAB();
			ssq[3] = anova1.get_SSE();
			ssq[4] = anova1.get_SST();
			dfq[0] = anova1.get_dfA();
			dfq[1] = anova1.get_dfB();
			dfq[2] = anova1.get_dfAB();
			dfq[3] = anova1.get_dfError();
			dfq[4] = anova1.get_dfTotal();

			offscreenG.setColor(Color.yellow);
			offscreenG.fillRect(47,44,250,20);			
			offscreenG.setColor(Color.pink);
			offscreenG.fillRect(47,66,250,20);
			offscreenG.setColor(Color.cyan);
			offscreenG.fillRect(47,88,250,20);
			offscreenG.setColor(Color.lightGray);
			offscreenG.fillRect(47,110,250,20);
			offscreenG.setColor(new Color(0xe1e1e1));
			offscreenG.fillRect(47,132,250,20);

			offscreenG.setColor(Color.black);
			// Baseline 57 lies 13 pixels below the A band's top at 44. Each step of 22 moves to
			// the next band: B at 79, AB at 101, Error at 123 and Total at 145.
			y = 57;
			for(i=0; i<5; i++) {
				x = 105; 
				text = Utility.format(ssq[i],2);
				// Subtracting the string width right-aligns each number at x.
				offscreenG.drawString(text, x-fm.stringWidth(text), y);
				x = 145;
				text = Integer.toString(dfq[i]);
				offscreenG.drawString(text, x-fm.stringWidth(text), y);
				y = y+22;
			}

			y = 57;
			// MS is computed for the four rows other than Total, and a zero df shows n/a instead
			// of dividing. With the defaults, MS for B is 1687.5/1 and MS for Error is 48/24 = 2.
			for(i=0; i<4; i++) {
				x = 205;
				if(dfq[i]!=0) {
					msq[i] = ssq[i] / dfq[i];
					text = Utility.format(msq[i],2);
				} else
					text = "n/a";
				offscreenG.drawString(text, x-fm.stringWidth(text), y);
				y = y+22;
			}

			y = 57;
			// F and p are computed only for A, B and AB, each against the Error mean square. With
			// the defaults, F for B is 1687.5/2 = 843.75.
			for(i=0; i<3; i++) {
				x = 250;
				if(dfq[3]!=0) {
					Fratio[i] = msq[i] / msq[3];
					text = Utility.format(Fratio[i],2);
				} else
					text = "n/a";
				offscreenG.drawString(text, x-fm.stringWidth(text), y);
				x = 290;
				if(dfq[3]!=0) {
					// The effect's df is passed before the error df.
					pvalue[i] = probFandT.probF(Fratio[i], dfq[i], dfq[3]);
					text = Utility.format(pvalue[i],2);
				} else
					text = "n/a";
				offscreenG.drawString(text, x-fm.stringWidth(text), y);
				y = y+22;
			}
		} else {
			offscreenG.setColor(Color.yellow);
			offscreenG.fillRect(47,44,250,20);
			offscreenG.setColor(Color.pink);
			offscreenG.fillRect(47,66,250,20);
			offscreenG.setColor(Color.cyan);
			offscreenG.fillRect(47,88,250,20);
			offscreenG.setColor(Color.lightGray);
			offscreenG.fillRect(47,110,250,20);
			offscreenG.setColor(new Color(0xe1e1e1));
			offscreenG.fillRect(47,132,250,20);
		}

		g.drawImage(offscreenImg,0,0,this);
		offscreenG.dispose();
	}
}
