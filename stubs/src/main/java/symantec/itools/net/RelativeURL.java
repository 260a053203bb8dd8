// Stand-in for Visual Cafe's symantec.itools.net.RelativeURL: only the members this project calls.
package symantec.itools.net;

import java.net.MalformedURLException;
import java.net.URL;

import symantec.itools.lang.Context;

public class RelativeURL
{
	/**
	 * The name resolved against the document base of the applet given to Context.setApplet.
	 */
	public static URL getURL(String name) throws MalformedURLException
	{
		return new URL(Context.getApplet().getDocumentBase(), name);
	}
}
