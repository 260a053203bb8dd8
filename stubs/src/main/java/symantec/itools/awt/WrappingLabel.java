// Stand-in for Visual Cafe's symantec.itools.awt.WrappingLabel: only the members this project calls.
package symantec.itools.awt;

import java.awt.Canvas;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.beans.PropertyVetoException;

/**
 * A label whose text is broken into lines at blanks so that each line fits the width. Blanks
 * inside a line are kept as they are, so runs of blanks can align columns.
 */
public class WrappingLabel extends Canvas
{
	String text = "";
	int alignStyle = 0;	// 0 left, 1 centred, 2 right

	public WrappingLabel()
	{
	}

	public WrappingLabel(String text)
	{
		this.text = text;
	}

	public void setText(String text) throws PropertyVetoException
	{
		this.text = text;
		repaint();
	}

	public void setAlignStyle(int alignStyle) throws PropertyVetoException
	{
		this.alignStyle = alignStyle;
		repaint();
	}

	/**
	 * Each line takes as many words as fit (at least one); the blanks where a line breaks are
	 * dropped.
	 */
	public void paint(Graphics g)
	{
		if (text == null) return;
		g.setFont(getFont());
		g.setColor(getForeground());
		FontMetrics fm = g.getFontMetrics();
		int width = getSize().width;
		int n = text.length();
		int y = fm.getAscent();
		int start = 0;
		while (start < n) {
			int end = wordEnd(start);
			while (end < n) {
				int next = wordEnd(end);
				if (fm.stringWidth(text.substring(start, next)) > width) break;
				end = next;
			}
			String line = text.substring(start, end);
			int x = 0;
			if (alignStyle == 1) x = (width - fm.stringWidth(line)) / 2;
			else if (alignStyle == 2) x = width - fm.stringWidth(line);
			g.drawString(line, x, y);
			y += fm.getHeight();
			start = end;
			while (start < n && text.charAt(start) == ' ') start++;
		}
	}

	// The index just after the word that follows from (blanks before it included).
	private int wordEnd(int from)
	{
		int i = from;
		while (i < text.length() && text.charAt(i) == ' ') i++;
		while (i < text.length() && text.charAt(i) != ' ') i++;
		return i;
	}
}
