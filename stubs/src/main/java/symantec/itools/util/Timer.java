// Stand-in for Visual Cafe's symantec.itools.util.Timer: only the members this project calls.
package symantec.itools.util;

import java.awt.AWTEventMulticaster;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * A timer that is not running until start(). Each tick sends an ActionEvent whose source is this
 * Timer to the listeners, on the AWT event thread.
 */
public class Timer
{
	javax.swing.Timer timer;
	volatile ActionListener listeners = null;

	public Timer(int delayMs, boolean repeat)
	{
		timer = new javax.swing.Timer(delayMs, new ActionListener() {
			public void actionPerformed(ActionEvent event)
			{
				ActionListener l = listeners;
				if (l != null)
					l.actionPerformed(new ActionEvent(Timer.this, ActionEvent.ACTION_PERFORMED, "Timer"));
			}
		});
		timer.setRepeats(repeat);
	}

	public synchronized void addActionListener(ActionListener l)
	{
		listeners = AWTEventMulticaster.add(listeners, l);
	}

	/**
	 * The delay before the first tick and between later ticks.
	 */
	public void setDelay(int delayMs)
	{
		timer.setInitialDelay(delayMs);
		timer.setDelay(delayMs);
	}

	public void start()
	{
		timer.start();
	}

	public void stop()
	{
		timer.stop();
	}
}
