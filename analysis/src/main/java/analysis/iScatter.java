package analysis;

import RVLS.scatter;
import RVLS.scatterController;

import java.awt.Color;

/**
 * Scatter that highlights at most one point and forwards mouse presses to a scatterController.
 */
public class iScatter extends scatter
{
	//this class only allows one current point to be highlighted and acts accordingly w/ this one current point when controlled through a scatterController.
	scatterController sc = null;
	/**
	 * -1 means no point is highlighted. Callers must pass an index below the point count, because
	 * drawPoints does not check it.
	 */
	int currentPoint = -1;
	public void setScatterController(scatterController sc)
	{
		this.sc = sc;
	}
	public void setCurrentPoint(int currentPoint)
	{
		this.currentPoint = currentPoint;
		this.repaint();
	}
	public int getCurrentPoint()
	{
		return currentPoint;
	}

public iScatter()
{
	SymMouse aSymMouse = new SymMouse(this);
	this.addMouseListener(aSymMouse);
}

static class SymMouse extends java.awt.event.MouseAdapter
{
	private final iScatter owner; //refers back to this instance

	SymMouse(iScatter owner)
	{
		this.owner = owner;
	}
	public void mousePressed(java.awt.event.MouseEvent event)
	{
		Object object = event.getSource();
		if (object == owner)
			owner.iScatter_mousePressed(event);
	}
}

void iScatter_mousePressed(java.awt.event.MouseEvent event)
{
	double x = Lx.transformToValue(event.getX());
	double y = Ly.transformToValue(event.getY());
	// Presses are ignored until a controller is set.
	if (sc != null) sc.pressed(this, x,y);
}
public void drawPoints(java.awt.Graphics g)
{
	Color c1 = Color.blue, c2 = Color.red;
	g.setColor(c1);
	for (int i=0;i<N;i++) g.fillRect(X[i]-2, Y[i]-2, 4, 4);
	g.setColor(c2);
	// Drawn last so the red point covers its blue square.
	if (currentPoint >= 0) g.fillRect(X[currentPoint]-2, Y[currentPoint]-2, 4, 4);
}
}
