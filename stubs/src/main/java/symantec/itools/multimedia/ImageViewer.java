// Stand-in for Visual Cafe's symantec.itools.multimedia.ImageViewer: only the members this project calls.
package symantec.itools.multimedia;

import java.awt.Canvas;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;
import java.beans.PropertyVetoException;
import java.io.IOException;
import java.net.URL;

import javax.imageio.ImageIO;

/**
 * Shows one image scaled to the component's size. The image is read at once, because some
 * callers paint viewers that were never added to a container.
 */
public class ImageViewer extends Canvas
{
	Image image;

	public ImageViewer()
	{
	}

	/**
	 * An image that cannot be read leaves the viewer empty.
	 */
	public void setImageURL(URL url) throws PropertyVetoException
	{
		try {
			image = ImageIO.read(url);
		} catch (IOException e) {
			image = null;
		}
		repaint();
	}

	public void paint(Graphics g)
	{
		if (image == null) return;
		Dimension d = getSize();
		g.drawImage(image, 0, 0, d.width, d.height, this);
	}
}
