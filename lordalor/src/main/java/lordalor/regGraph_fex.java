/*
 * Shows N points at evenly spaced x positions 1..N, together with their least-squares line, the
 * residual segments, the line's equation and the sum of squared errors; the user changes the data
 * by dragging the points up or down. Coordinates are kept in pixels, so the fit is done in pixel
 * space and converted to data units through ltx and lty for display. Callers set the size, scale
 * and N, then call initialize; each drag updates y, refits, clips the line to the plot area and
 * repaints through an offscreen image.
 */
package lordalor;

import RVLS.Yaxis;
import RVLS.reg;

import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Label;
import java.awt.Panel;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;

public class regGraph_fex extends Panel {

	/**
	 * Only this constructor registers the mouse listeners; a panel built with the sized
	 * constructor below cannot be dragged.
	 */
	public regGraph_fex()
	{
		setLayout (null);
		setSize(200,150);
		setFont (new Font("Dialog", Font.PLAIN, 10));

		SymMouse aSymMouse = new SymMouse(this);
		this.addMouseListener (aSymMouse);
		SymMouseMotion aSymMouseMotion = new SymMouseMotion(this);
		this.addMouseMotionListener (aSymMouseMotion);
	}

	public regGraph_fex(int _width, int _height)
	{
		width = _width;
		height = _height;
		setSize(width,height);
		setFont (new Font("Dialog", Font.PLAIN, 10));
	}

	Label label1, label2;
	int width, height;

	/**
	 * Must run after the panel has its final size, since width and height are read here; label2
	 * has to exist before getXY, because getXY's valueChanged call sets its text.
	 */
	public void initialize()
	{
		width = getSize().width;
		height = getSize().height;

		label1 = new Label("Drag the dots to change the data.", Label.CENTER);
		label1.setBounds(20,0,width-20,20);
		label1.setFont(new Font("Dialog",Font.PLAIN,12));
		add(label1);

		label2 = new Label("", Label.CENTER);
		label2.setBounds(30,height-20+2,width-30,16);
		add(label2);

		// get the graphics
		Graphics g = getGraphics();

		// compute the coordinates
		getXY(g);
	}

	// use the following variables
	int N = 5;
	/**
	 * Sized for the default N of 5; setN replaces it along with x, y and r.
	 */
	boolean[] ondot={false,false,false,false,false};
	boolean ondots=false;
	int[] Yreg=new int[2];
	int[] Xreg = new int[2];
	public int x[] = new int[5];
	public int y[] = new int[5];
	public int r[] = new int[5];
	public int adjWidth = 0;
	public int adjAcent;
	double scale = 5.0;
	Color backgroundColor = new Color(0xF9FFF3);

	// linear transform
	public LT ltx;
	public LT lty;
	/**
	 * b and A are the fitted slope and intercept in pixel coordinates; by, Ay, bx and Ax copy the
	 * transform coefficients used to state the equation in data units.
	 */
	double b, A, by, Ay, bx, Ax;
	String line = "";

	// regression
	double[] regout;
	public void setScale(double scale)
	{
		this.scale = scale;

	}

	/**
	 * Call before initialize: getXY fills exactly N entries, and ltx is fixed from the N current
	 * at its first call.
	 */
	public void setN(int N)
	{
		this.N =N;
		x= new int[N];
		y =new int[N];
		r =new int[N];
		ondot=new boolean[N];
		for(int i=0; i<N; i++){ondot[i]=false;}
	}

	public void getXY(Graphics g)
	{
		// Built only once, mapping value 0 to pixel height-63 and scale to pixel 22, upward on
		// screen; height 475 and scale 25 give slope -15.6 and intercept 412, so value 5 lands at
		// pixel 334.
		if(lty==null)
		{  lty = new LT(0,scale, height - 3 - 60,22);}
		// Maps 0 to pixel 30 and N+1 to the right edge, so points 1..N sit strictly inside; width
		// 530 and N 20 put them about 23.8 pixels apart, with point 1 at 54.
		if(ltx == null)
		{  ltx = new LT(0,N+1, 30, width);}

		for (int i = 0; i < N; i++)
		{
			this.x[i] = ltx.Itransform(1 + i);
			this.y[i] = lty.Itransform(1.25 * (1 + i));
		}

		by = lty.getSlope();
		Ay = lty.getIntercept();
		bx = ltx.getSlope();
		Ax = ltx.getIntercept();

		// regressions
		regout=getReg(this.x, this.y);

		// get value
		b=regout[0];
		// Pixel y = b*px + A with px = bx*X + Ax and y = by*Y + Ay, so in data units Y =
		// (b*bx/by)X + (b*Ax + A - Ay)/by, which the equation string shows.
		A=regout[1];

		Xreg[0]=30;
		Yreg[0]=(int)Math.rint(b*30+A);
		Xreg[1]=width;
		Yreg[1]=(int)Math.rint(b*(width)+A);

		// print the regression line
		line = "The equation for the regression line is: Y'="+Utility.format(b*bx/by,2)+"X"+Utility.sformat((b*Ax+A-Ay)/by,2);

		// run update sumofSquare
		valueChanged();

		// check top or bottom
		checkTopandBottom(Xreg,Yreg);
	}

	/**
	 * Silently ignores arrays of the wrong length or with any point outside the panel; otherwise
	 * keeps the caller's arrays themselves and neither refits nor repaints.
	 */
	public void setXY(int[] x, int[] y)
	{
		if(x.length!=this.N || y.length != this.N)
		{
			return;
		}
		for(int i=0; i<x.length; i++)
		{
			if(x[i]<0 || x[i]>width-1 || y[i]<0 || y[i]>height-1)
			{
				return;
			}
		}
		this.x=x;
		this.y=y;

	}

	public void paint(Graphics g)
	{
		// Drawing goes to a fresh offscreen image that is copied in one step; update below calls
		// paint without clearing first.
		Image offscreenImg = createImage(getSize().width, getSize().height);
		Graphics offscreenG = offscreenImg.getGraphics();

		// get font metrics
		FontMetrics fm = offscreenG.getFontMetrics();
		adjAcent = (int) Math.round(fm.getAscent() / 2.0);

		// fill an area
		offscreenG.setColor(backgroundColor);
		// The plot area spans pixel rows 20 to height-60, the same bounds used to clip the line
		// and the residual ends.
		offscreenG.fillRect(30,20,width-30,height - 80);

		// draw regression line
		offscreenG.setColor(Color.black);
		offscreenG.drawLine(Xreg[0], Yreg[0], Xreg[1], Yreg[1]);

		// draw X axis line
		offscreenG.drawLine(30, height - 60, width,  height - 60);

		// draw the labels
		int xlabHeight = height - 60 + 10 + adjAcent; // adjust height
		String xlab="";
		for (int i = 0; i < N; i++)
		{
			xlab = (i+1)+"";
			offscreenG.drawString(xlab,
					x[i] - fm.stringWidth(xlab) / 2,
					xlabHeight);

			// draw a tick
			offscreenG.drawLine(x[i],  height - 60,  x[i],  height - 60 + 5);
		}

		// draw the y axis
		double[] YL1 = new double[(int)scale+1];
		for(int i=0; i<(int)scale+1; i++)
		{
			YL1[i]=i;
		}
		Yaxis.drawYaxis(22, height-60-3, 28, YL1,0,offscreenG);

		// draw residual lines
		for (int i = 0; i < N; i++)
		{
			// r[i] is the line's pixel height at x[i], clamped to the plot area; paintData reads
			// it to choose the label side.
			r[i] =  (int)Math.rint(b*x[i]+A);
			if (r[i] > ( height - 60))
			{
				r[i] = (height - 60);
			}
			else if (r[i] < 20)
			{
				r[i] = 20;
			}
			offscreenG.drawLine(x[i],r[i],x[i],y[i]);

			// draw dots, 5 pixel diameter
			offscreenG.fillOval(x[i] - 2,y[i] - 2, 5, 5);

		}

		paintData(offscreenG);


		// print the equation
		offscreenG.setColor(Color.black);
		offscreenG.drawString(line,
				(width-30-fm.stringWidth(line))/2+30,
				(height - 40)+1 + 10 + adjAcent);

		g.drawImage(offscreenImg, 0, 0, this);

		offscreenG.dispose();
	}

	/**
	 * Labels each dot with its data value to one decimal. Near the top or bottom edge, the label
	 * is pinned there and shifted right of the dot. When the line lies more than one pixel above
	 * the dot, the label goes below the dot, clear of the residual segment; otherwise it goes
	 * above.
	 */
	public void paintData(Graphics g)
	{
		// initialize variables
		String currentHeight = "";
		int[] xx = new int[N];

		// get font metrics
		FontMetrics fm = g.getFontMetrics();
		adjAcent = (int) Math.round(fm.getAscent() / 2.0);

		// draw the numerical data

		for (int i = 0; i < y.length; i++)
		{
			// use the y (abstract value) to backtrace the value displayed
			double distance = lty.transformToValue(y[i]);
			currentHeight=Utility.format(distance,1);

			// for height label
			int Yheight;

			if (y[i] < 30)
			{
				Yheight = 30;
				xx[i] = x[i] + fm.stringWidth(currentHeight) / 2 + 2;
				if ((xx[i] + fm.stringWidth(currentHeight)) > width)
				{
					xx[i] = width - fm.stringWidth(currentHeight) / 2;
				}
			}
			else if (y[i] > (height - 60 - 10))
			{
				Yheight = (height - 60) - 2;
				xx[i] = x[i] + fm.stringWidth(currentHeight) / 2 + 1;
				if ((xx[i] + fm.stringWidth(currentHeight)) > width)
				{
					xx[i] = width - fm.stringWidth(currentHeight) / 2;
				}
			}
			else if ((r[i] < y[i]) && (y[i] - r[i] > 1))
			{
				Yheight = y[i] + 2 * adjAcent + 3;
				xx[i] = x[i];
			}
			else
			{
				Yheight = y[i] - adjAcent;
				xx[i] = x[i];
			}

			g.drawString(currentHeight, xx[i] - fm.stringWidth(currentHeight) / 2 , Yheight);

		}
	}
	public void update(Graphics g)
	{
		paint(g);
	}

	static class SymMouse extends MouseAdapter
	{
		private final regGraph_fex graph;

		SymMouse(regGraph_fex graph)
		{
			this.graph = graph;
		}

		public void mouseReleased(MouseEvent event)
		{
			Object object = event.getSource();
			if (object == graph)
				graph.regGraph_MouseReleased(event);
		}

		public void mousePressed(MouseEvent event)
		{
			Object object = event.getSource();
			if (object == graph)
				graph.regGraph_MousePressed(event);
		}
	}

	void regGraph_MousePressed(MouseEvent event)
	{
		// get the x and y
		int xp = event.getX();
		int yp =  event.getY();

		// check if on a dot
		ondots = false;
		for(int i=0; i<N; i++)
		{
			// Hit test within 4 pixels on each axis; several dots may be flagged, but a drag moves
			// only the first.
			if(Math.abs(xp - x[i])< 5 && Math.abs(yp-y[i])< 5)
			{
				ondot[i]=true;
				ondots=true;
			}
			else
			{
				ondot[i] = false;
			}
		}
	}

	static class SymMouseMotion extends MouseMotionAdapter
	{
		private final regGraph_fex graph;

		SymMouseMotion(regGraph_fex graph)
		{
			this.graph = graph;
		}

		public void mouseDragged(MouseEvent event)
		{
			Object object = event.getSource();
			if (object == graph)
				graph.regGraph_MouseDragged(event);
		}
	}

	void regGraph_MouseDragged(MouseEvent event)
	{
		// get the y coordinate
		int currentY=event.getY();
		int currentX=event.getX();
		// Drags left of the y axis are ignored; y is clamped to the lty range 22..height-63, so
		// dragged values stay between 0 and scale.
		if(currentX<30)
		{
			return;
		}
		if(currentY>=height-3-60)
		{
			currentY=height-3-60;
		}
		else if(currentY<=22)
		{
			currentY=22;
		}

		// try to change a dot
		if(ondots)
		{
			for(int i=0; i<N; i++)
			{
				if(ondot[i])
				{
					// change it's vlaue
					y[i]=currentY;

					// Refits and rebuilds the endpoints and text the same way getXY does, then
					// refreshes the error label.
					regout=getReg(x,y);
					b=regout[0];
					A=regout[1];

					Xreg[0] = 30;
					Yreg[0] = (int)Math.rint(b * 30+ A);
					Xreg[1] = width;
					Yreg[1] = (int)Math.rint(b * (width) + A);
					line = "The equation for the regression line is: Y'="+Utility.format(b*bx/by,2)+"X"+Utility.sformat((b*Ax+A-Ay)/by,2);
					checkTopandBottom(Xreg, Yreg);
					repaint();
					valueChanged();
					break;
				}
			}
		}
	}

	void regGraph_MouseReleased(MouseEvent event)
	{
		// repaint
		repaint();
	}

	public double[] getReg(int[] x, int[] y)
	{
		double[] regout=new double[2];
		boolean doReg=false;
		// this method is only to return the
		// slope and intercept

		if(x.length!=y.length)
		{
			return null;
		}

		// modify it to fit the interface
		double[] X=new double[x.length];
		double[] Y=new double[y.length];
		// When every y equals the first, reg is skipped and a flat line at that height is
		// returned; a length mismatch returns null.
		int preY=y[0];
		for(int i=0; i<x.length; i++)
		{
			X[i]=x[i];
			Y[i]=y[i];
			if(y[i]!=preY)
			{
				doReg=true;
			}
			preY=y[i];
		}

		// regression
		if(doReg)
		{
			reg reg1=new reg(X,Y);
			regout[0]=reg1.getSlope();
			regout[1]=reg1.getIntercept();
		}
		else
		{
			regout[0]=0;
			regout[1]=preY;
		}

		return regout;
	}

	/**
	 * An endpoint outside rows 20..height-60 is moved to that bound, and its x is solved from y =
	 * b*x + A, using the fields b and A.
	 */
	public void checkTopandBottom(int[] Xreg, int[] Yreg)
	{
		// check left endpoint
		if(Yreg[0] > height-60)
		{
			Yreg[0]=height-60;
			Xreg[0]=(int)Math.rint((Yreg[0]-A)/b);
		}
		else if(Yreg[0]<20)
		{
			Yreg[0]=20;
			Xreg[0]=(int)Math.rint((Yreg[0]-A)/b);
		}

		// check right endpoint
		if(Yreg[1] > height-60)
		{
			Yreg[1]=height-60;
			Xreg[1]=(int)Math.rint((Yreg[1]-A)/b);
		}
		else if(Yreg[1]<20)
		{
			Yreg[1]=20;
			Xreg[1]=(int)Math.rint((Yreg[1]-A)/b);
		}
	}

	public void valueChanged()
	{
		// linear transform from pixels to data values
		LT ltData = new LT(0,scale, 0, height - 60-3 - 22);

		int[] yDist = new int[y.length];
		for (int i =0; i<y.length;i++)
		{
			yDist[i]=(int)Math.rint(Math.abs(y[i] - b * x[i] - A));
		}

		// get the sum of squares
		double totalArea = 0;
		for (int i = 0; i < y.length; i++)
		{
			totalArea = totalArea + Math.pow(ltData.transformToValue(yDist[i]),2);
		}

		// set the sum of squares label
		label2.setText("Sum of squared errors from the line is "+ Utility.format(totalArea,2));
	}
}
