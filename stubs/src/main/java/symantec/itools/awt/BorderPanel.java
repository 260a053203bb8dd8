// Stand-in for Visual Cafe's symantec.itools.awt.BorderPanel: only the members this project calls.
package symantec.itools.awt;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Panel;
import java.beans.PropertyVetoException;

/**
 * A panel framed by a 1-pixel rectangle. Children keep the bounds the caller gives them (the
 * callers set a null layout).
 */
public class BorderPanel extends Panel
{
	Color borderColor = Color.black;

	public void setBorderColor(Color color) throws PropertyVetoException
	{
		borderColor = color;
		repaint();
	}

	public void paint(Graphics g)
	{
		Dimension d = getSize();
		g.setColor(borderColor);
		g.drawRect(0, 0, d.width - 1, d.height - 1);
		super.paint(g);
	}
}
