// Stand-in for Visual Cafe's symantec.itools.awt.shape.Line: only the members this project calls.
package symantec.itools.awt.shape;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.beans.PropertyVetoException;

/**
 * A lightweight line from corner to corner in the foreground colour: top-left to bottom-right,
 * or bottom-left to top-right when the slope is positive.
 */
public class Line extends Component
{
	boolean positiveSlope = false;

	public Line()
	{
	}

	public void setPositiveSlope(boolean positiveSlope) throws PropertyVetoException
	{
		this.positiveSlope = positiveSlope;
		repaint();
	}

	public void paint(Graphics g)
	{
		Dimension d = getSize();
		g.setColor(getForeground());
		if (positiveSlope)
			g.drawLine(0, d.height - 1, d.width - 1, 0);
		else
			g.drawLine(0, 0, d.width - 1, d.height - 1);
	}
}
