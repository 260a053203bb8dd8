// Stand-in for a browser's applet viewer: starts one applet in a Frame (args: class name, then name=value parameters).
package host;

import java.applet.Applet;
import java.applet.AppletContext;
import java.applet.AppletStub;
import java.applet.AudioClip;
import java.awt.Frame;
import java.awt.Image;
import java.awt.Insets;
import java.awt.Toolkit;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * The host gives the applet its stub and context, as a browser did. The code base and document
 * base are both the folder named by the system property codebase (default the current folder).
 */
public class AppletViewer implements AppletStub, AppletContext
{
	Map<String, String> parameters = new HashMap<String, String>();
	URL base;
	Applet applet;
	Frame frame;
	boolean active = false;

	/**
	 * args[0] is the applet class, the rest name=value parameters split at the first "=".
	 * When both width and height are given they size the applet before and again after init(),
	 * so they win over a setSize in init. The base is a directory URL ending in "/", without "." steps.
	 */
	public static void main(String[] args) throws Exception
	{
		final AppletViewer host = new AppletViewer();
		for (int i = 1; i < args.length; i++) {
			int eq = args[i].indexOf('=');
			if (eq > 0)
				host.parameters.put(args[i].substring(0, eq), args[i].substring(eq + 1));
		}
		host.base = new File(System.getProperty("codebase", ".")).getAbsoluteFile().toURI().normalize().toURL();
		host.applet = (Applet) Class.forName(args[0]).getDeclaredConstructor().newInstance();
		String w = host.getParameter("width"), h = host.getParameter("height");
		boolean sized = w != null && h != null;
		if (sized)
			host.applet.setSize(Integer.parseInt(w.trim()), Integer.parseInt(h.trim()));
		host.applet.setStub(host);
		host.frame = new Frame(args[0]);
		host.applet.setVisible(false);	// no paint before init() has ended
		host.frame.add(host.applet);
		host.frame.addNotify();	// the applet has a peer during init, as in a browser
		host.applet.init();
		if (sized)
			host.applet.setSize(Integer.parseInt(w.trim()), Integer.parseInt(h.trim()));
		host.appletResize(host.applet.getSize().width, host.applet.getSize().height);
		host.frame.addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent event)
			{
				host.active = false;
				host.applet.stop();
				host.applet.destroy();
				System.exit(0);
			}
		});
		host.applet.setVisible(true);
		host.frame.setVisible(true);
		host.active = true;
		host.applet.start();
	}

	// AppletStub

	public boolean isActive()
	{
		return active;
	}

	public URL getDocumentBase()
	{
		return base;
	}

	public URL getCodeBase()
	{
		return base;
	}

	public String getParameter(String name)
	{
		return parameters.get(name);
	}

	public AppletContext getAppletContext()
	{
		return this;
	}

	/**
	 * Applet.setSize calls this; the frame takes the new size plus its insets.
	 */
	public void appletResize(int width, int height)
	{
		if (frame == null) return;
		Insets in = frame.getInsets();
		frame.setSize(width + in.left + in.right, height + in.top + in.bottom);
		frame.validate();
	}

	// AppletContext

	public AudioClip getAudioClip(URL url)
	{
		return Applet.newAudioClip(url);
	}

	public Image getImage(URL url)
	{
		return Toolkit.getDefaultToolkit().getImage(url);
	}

	public Applet getApplet(String name)
	{
		return null;
	}

	public Enumeration<Applet> getApplets()
	{
		return Collections.enumeration(Collections.singletonList(applet));
	}

	public void showDocument(URL url)
	{
		System.out.println(url);
	}

	public void showDocument(URL url, String target)
	{
		System.out.println(url);
	}

	public void showStatus(String status)
	{
		System.out.println(status);
	}

	public void setStream(String key, InputStream stream)
	{
	}

	public InputStream getStream(String key)
	{
		return null;
	}

	public Iterator<String> getStreamKeys()
	{
		return Collections.<String>emptyList().iterator();
	}
}
