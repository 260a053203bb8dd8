/*
 * Lets the user drag straight lines over a scatter plot and scores each one. A press records the
 * anchor, each drag redraws a rubber-band segment in XOR mode, and the release hands the end point
 * to addline. addline fits a line through both points, extends it across the plotted x range, sums
 * its squared errors and reports the sum to the parent frame. Accepted lines are kept by index in
 * parallel arrays and redrawn by paint. The frame must call getScatterPlot after adding this plot,
 * before any line is released.
 */
import RVLS.scatter;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.event.MouseEvent;

public class alleNo extends scatter{

	/**
	 * Colour of each stored line by index; paint reads only the first currline entries, and there
	 * are never more than MAXLINES of them.
	 */
	Color[] lineColor = new Color[] {
		Color.red,
		Color.green,
		Color.orange,
		Color.pink,
		Color.magenta,
		Color.gray,
		Color.darkGray,
		Color.cyan,
		Color.yellow,
		Color.lightGray
	};

	/**
	 * Screen end points of each accepted line; slots at or beyond currline are stale and are never
	 * painted.
	 */
	Point[] starts,ends;
	Point anchor,currentpoint,lastPoint;
	/**
	 * Count of accepted lines and the index the next one fills; setCurrLine(0) discards them all.
	 */
	int currline;
	double[] sse;
	scatterPlotRegFrame sp;
	final int MAXLINES = 8;

	boolean dragging=false;



	public alleNo(){
		super();
		starts = new Point[MAXLINES];
		ends = new Point[MAXLINES];
		sse = new double[MAXLINES];
		currline = 0;

		SymMouse aSymMouse = new SymMouse(this);
		addMouseListener(aSymMouse);
		SymMouseMotion aSymMouseMotion = new SymMouseMotion(this);
		addMouseMotionListener(aSymMouseMotion);
	}

	public void getScatterPlot(){
		// Only works once this plot has been added to the frame; before that getParent returns
		// null and the later lineAdded call would fail.
		sp = (scatterPlotRegFrame) this.getParent();
	}

	void addline(int x, int y){
		int startx,endx,starty,endy;
		double slope,intercept;

		// Releases within 10 pixels horizontally of the anchor are ignored, which also keeps
		// vx1-vx0 away from zero in the slope.
		if(Math.abs(x-anchor.x) > 10){
			// convert screen coords to data

			double vx0 = Lx.transformToValue(anchor.x);
			double vx1 = Lx.transformToValue(x);
			double vy0 = Ly.transformToValue(anchor.y);
			double vy1 = Ly.transformToValue(y);

			// get slope and intercept of the drawn line

			slope = (vy1-vy0)/(vx1-vx0);
			// The line passes through the midpoint of the two points: from (0,0) to (10,20) this
			// gives slope 2 and intercept 10 - 2*5 = 0.
			intercept = (vy1+vy0)/2. - slope*(vx1+vx0)/2.;

			// calculate line parameters

			startx = (int) Lx.transform(minX);
			// The line is extended from minX to maxX so it spans the plot however short the drag
			// was.
			endx = (int) Lx.transform(maxX);
			starty = (int) Ly.transform(slope*minX+intercept);
			endy = (int) Ly.transform(slope*maxX+intercept);

			starts[currline] = new Point(startx,starty);
			ends[currline] = new Point(endx,endy);

			// calculate sum of squared errors for this line

			sse[currline] = 0;
			for(int n=0;n<N;n++)
				sse[currline] += Math.pow((YY[n]-(slope*XX[n]+intercept)),2);

		// increment current line and notify scatterplot

			if(sse[currline] < 1.0e6){
				sp.lineAdded(sse[currline]);
				currline++;
			}

			// Clearing the anchor ends the drag; the repaint below then removes the XOR rubber
			// band.
			currentpoint = null;
			anchor = null;
		}

		repaint();
	}

	public void paint(Graphics g){
		super.paint(g);

		// Clipping keeps the extended lines, whose ends may lie far outside in y, inside the
		// plotting area.
		g.clipRect(px0,py0,pxf-px0,pyf-py0);

		for(int i=0;i<currline;i++){
			g.setColor(lineColor[i]);
			g.drawLine(starts[i].x, starts[i].y, ends[i].x, ends[i].y);
		}
	}

	public void setCurrLine(int currline){
		this.currline = currline;
	}


	void alleNo_MousePressed(MouseEvent event){
		// Once MAXLINES lines exist, presses, drags and releases are ignored until the count is
		// reset.
		if(currline < MAXLINES){
			anchor = new Point(event.getX(),event.getY());
			dragging = true;
			lastPoint = anchor;
		}
	}

	void alleNo_MouseDragged(MouseEvent event){

		if(currline < MAXLINES){
			currentpoint = new Point(event.getX(),event.getY());

			Graphics g = null;

			g = this.getGraphics();
			// XOR drawing the same segment twice restores the background, so drawing the previous
			// segment again erases it.
			g.setXORMode(getBackground());

			// erase old line

			g.drawLine(anchor.x,anchor.y,lastPoint.x,lastPoint.y);

			// draw new line

			g.drawLine(anchor.x,anchor.y,currentpoint.x,currentpoint.y);
			g.dispose();

			lastPoint = currentpoint;
		}
	}

	void alleNo_MouseReleased(MouseEvent event){
		if(currline < MAXLINES){
			addline(event.getX(),event.getY());
			dragging = false;
		}
	}


	/**
	 * Forwards press and release events to the owner only when the owner is their source.
	 */
	static class SymMouse extends java.awt.event.MouseAdapter
	{
		private alleNo owner;

		SymMouse(alleNo adaptee){
			this.owner = adaptee;
		}

		public void mouseReleased(MouseEvent event){
			Object object = event.getSource();
			if (object == owner)
				owner.alleNo_MouseReleased(event);
		}
		public void mousePressed(MouseEvent event){
			Object object = event.getSource();
			if (object == owner)
				owner.alleNo_MousePressed(event);
		}
	}

	static class SymMouseMotion extends java.awt.event.MouseMotionAdapter
	{
		private alleNo owner;

		SymMouseMotion(alleNo adaptee){
			this.owner = adaptee;
		}

		public void mouseDragged(MouseEvent event){
			Object object = event.getSource();
			if (object == owner)
				owner.alleNo_MouseDragged(event);
		}
	}

}
