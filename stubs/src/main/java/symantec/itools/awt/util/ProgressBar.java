// Stand-in for Visual Cafe's symantec.itools.awt.util.ProgressBar: only the members this project calls.
package symantec.itools.awt.util;

import java.awt.Canvas;
import java.awt.Dimension;
import java.awt.Graphics;

/**
 * An outlined bar filled for the given percent of its width. setValue is called from worker
 * threads; it only stores and asks for a repaint.
 */
public class ProgressBar extends Canvas
{
	volatile int percent = 0;

	public ProgressBar()
	{
	}

	public void setValue(int percent)
	{
		this.percent = percent;
		repaint();
	}

	public void paint(Graphics g)
	{
		Dimension d = getSize();
		int p = Math.max(0, Math.min(100, percent));
		g.setColor(getForeground());
		g.drawRect(0, 0, d.width - 1, d.height - 1);
		g.fillRect(0, 0, d.width * p / 100, d.height);
	}
}
