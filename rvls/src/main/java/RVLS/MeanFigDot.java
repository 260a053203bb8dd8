package RVLS;

import java.awt.Color;
import java.awt.Graphics;

/**
 * A figure of means whose dots grow with the cell sizes, so the largest cell gets a 15-pixel dot.
 */
public class MeanFigDot extends MeanFig
{
	double n[] = new double[6];

public void setData(double m[], double n[], boolean fade)
{
	System.arraycopy(n, 0, this.n, 0, 6);
	setData(m, fade);
}

int dotSize(int i)
{
	double max = 0;
	for(int k = 0;k < 6;k++)
		max = Math.max(max, n[k]);
	return 5 + (int)Math.round(10*n[i]/max);
}

void drawDot(Graphics g, int x, int y, int size)
{
	g.fillOval(x-size/2, y-size/2, size, size);
}

public void paint( Graphics g )
{
	super.paint(g);
	if(drawFig)
	{
		int x[] = {x0, x1, x2};
		g.setColor(fade ? new Color(255,128,128) : colorA1);
		for(int i = 0;i < 3;i++)
			drawDot(g, x[i], y[i], dotSize(i));
		g.setColor(fade ? new Color(128,128,255) : colorA2);
		for(int i = 0;i < 3;i++)
			drawDot(g, x[i], y[3+i], dotSize(3+i));
	}
}
}
