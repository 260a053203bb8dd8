// Stand-in for Visual Cafe's symantec.itools.lang.Context: only the members this project calls.
package symantec.itools.lang;

import java.applet.Applet;

/**
 * Holds the running applet, so RelativeURL can resolve names against its document base.
 */
public class Context
{
	static Applet applet;

	public static void setApplet(Applet a)
	{
		applet = a;
	}

	public static Applet getApplet()
	{
		return applet;
	}
}
