/*
 * Lets the user drag up to ten trial lines across a scatter plot, turning each press, drag and
 * release into a fitted line. A press records the start pixel in the current slot, and drags
 * update the end and draw a preview. Release hands the end point to addline, which extends the
 * line across minX to maxX and sums squared errors. If the line is accepted, addline reports it to
 * the enclosing frame and advances currline. paint redraws the accepted lines over the inherited
 * plot, clipped to the plot area.
 */
package alleno;

import RVLS.scatter;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Point;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;

public class alleNo extends scatter {
    /**
     * One color per line slot, in the same order as xCanvas, so each MSE entry there matches its
     * line's color.
     */
    Color [] lineColor = {Color.red, Color.green, Color.orange, Color.pink,Color.magenta,
                              new Color(0x9fff05),
			      new Color(0xff4e07),Color.cyan,
			      new Color(0xcaccff),Color.gray};

    Point [] starts;
    Point [] ends;
    Point anchor;
    Point currentpoint;
    Point lastPoint;
    /**
     * Count of accepted lines and also the index of the slot being drawn; only slots below it are
     * painted.
     */
    int currline;
    double[] sse;
    scatterPlotRegFrame sp;

    final int MAXLINES = 10;
    boolean dragging = false;

    public alleNo(){
        super();
	starts=new Point[MAXLINES];
	ends=new Point[MAXLINES];
	sse = new double[MAXLINES];
	currline=0;
	SymMouse aSymMouse = new SymMouse(this);
        addMouseListener(aSymMouse);
	SymMouseMotion aSymMouseMotion = new SymMouseMotion(this);
        addMouseMotionListener(aSymMouseMotion);
    }

    /**
     * Must run after this component has been added to a scatterPlotRegFrame, since sp stays null
     * until then and addline calls sp.lineAdded.
     */
    public void getScatterPlot() {
        sp = (scatterPlotRegFrame) getParent();
    }

    void addline(int x, int y){
	// Releases within 10 pixels horizontally of the press are dropped, which also keeps xf - x0
	// away from zero in the slope.
	if (Math.abs(x - starts[currline].x) > 10) {
	    double x0=Lx.transformToValue(starts[currline].x);
	    double xf=Lx.transformToValue(x);
	    double y0=Ly.transformToValue(starts[currline].y);
	    double yf=Ly.transformToValue(y);
	    // Slope and intercept of the line through both points; e.g. (40,45) to (60,55) gives b =
	    // 0.5 and A = 50 - 0.5*50 = 25.
	    double b=(yf-y0)/(xf-x0);
	    double A=(yf+y0)/2-b*(xf+x0)/2;
	    // The endpoints are recomputed at minX and maxX, so the stored line spans the whole range,
	    // not just the dragged segment.
	    int xp0 = (int) Lx.transform(minX);
	    int xpf = (int) Lx.transform(maxX);
	    int yp0 = (int) Ly.transform(b*minX+A);
	    int ypf = (int) Ly.transform(b*maxX+A);
	    starts[currline] = new Point(xp0,yp0);
	    ends[currline] = new Point(xpf,ypf);
	    sse[currline]=0.0;
	    for (int i=0;i<N;i++) 
		sse[currline] += Math.pow(YY[i]-(b*XX[i]+A),2.0);

            // Lines with an SSE of a million or more are not counted, so currline stays put and
            // the next press reuses that slot.
            if (sse[currline]<1000000) {
                sp.lineAdded(sse[currline]);
	        currline++;
	    }
	    currentpoint = null;
	    anchor = null;
	}
	repaint();
    }

    /**
     * Skips the default background clear, since paint overwrites the whole area from an offscreen
     * image.
     */
    public void update(Graphics g) {
	paint(g);
    }

    public void paint(Graphics g){
	Image offscreenImg = createImage(getSize().width, getSize().height);
	Graphics offscreenG = offscreenImg.getGraphics();
	super.paint(offscreenG);
	// Lines extended to minX and maxX can leave the plot region; the clip keeps them inside
	// px0..pxf and py0..pyf.
	offscreenG.clipRect(px0,py0,pxf-px0,pyf-py0);
	for (int i=0;i<currline;i++) {
	    offscreenG.setColor(lineColor[i]);
	    offscreenG.drawLine(starts[i].x, starts[i].y, ends[i].x, ends[i].y);
	}

	// The preview uses the next color, the one the line keeps if it is accepted.
	if (dragging) {
	    offscreenG.setColor(lineColor[currline]);
	    offscreenG.drawLine(starts[currline].x, starts[currline].y, ends[currline].x, ends[currline].y);
	}

        g.drawImage(offscreenImg, 0, 0, this);
	offscreenG.dispose();
    }

    /**
     * Setting 0 hides all lines; old points stay in the arrays but are not drawn until their slots
     * are filled again.
     */
    public void setCurrLine(int currline) {
        this.currline=currline;
    }

    static class SymMouse extends MouseAdapter {
        private final alleNo adaptee;
        public void mouseReleased(MouseEvent event) {
            Object object = event.getSource();
            if (object == adaptee)
                adaptee.alleNo_MouseReleased(event);
        }
        public void mousePressed(MouseEvent event) {
            Object object = event.getSource();
            if (object == adaptee)
                adaptee.alleNo_MousePressed(event);
        }
        SymMouse(alleNo adaptee) {
            this.adaptee = adaptee;
        }
    }

    void alleNo_MousePressed(MouseEvent event) {
	// Once ten lines exist, presses, drags and releases are all ignored.
	if (currline<MAXLINES) 
	    starts[currline] = new Point(event.getX(),event.getY());
    }

    static class SymMouseMotion extends MouseMotionAdapter {
        private final alleNo adaptee;
        public void mouseDragged(MouseEvent event) {
            Object object = event.getSource();
            if (object == adaptee)
                adaptee.alleNo_MouseDragged(event);
        }
        SymMouseMotion(alleNo adaptee) {
            this.adaptee = adaptee;
        }
    }

    void alleNo_MouseDragged(MouseEvent event) {
	if (currline<MAXLINES) {
	    dragging=true;
	    ends[currline] = new Point(event.getX(),event.getY());
	    repaint();
	}
    }

    void alleNo_MouseReleased(MouseEvent event) {
	if (currline<MAXLINES) {
	    addline(event.getX(),event.getY());
	    dragging=false;
	}
    }
}
