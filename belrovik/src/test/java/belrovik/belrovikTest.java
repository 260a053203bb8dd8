/*
 * Drives the coin-flip applet through its buttons and reads its labels and fields directly. The
 * random source is replaced with one seeded to 1, so every expected count below follows from that
 * seed. Each test opens a fresh applet in a viewer, and all frames are disposed afterwards.
 */
package belrovik;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Button;
import java.awt.EventQueue;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.util.Random;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class belrovikTest {
	belrovik applet;

	@BeforeEach
	void start() throws Exception {
		System.setProperty("codebase", "src/main/resources");
		host.AppletViewer.main(new String[] {"belrovik.belrovik", "width=400", "height=525"});
		for (Frame f : Frame.getFrames())
			if (f.isVisible() && f.getComponent(0) instanceof belrovik)
				applet = (belrovik) f.getComponent(0);
		// init has already run, and each flip draws from this field, so the seed set here fixes
		// all later results.
		applet.r = new Random(1);
	}

	@AfterEach
	void closeAll() {
		for (Frame f : Frame.getFrames())
			f.dispose();
	}

	static void press(Button b) {
		// Dispatching straight to the button runs the SymAction listener on the calling thread
		// before this returns, so labels can be checked right after.
		b.dispatchEvent(new ActionEvent(b, ActionEvent.ACTION_PERFORMED, b.getLabel()));
	}

	@Test
	void flipsHundredThenOnceAfterTheTick() throws Exception {
		press(applet.button4);
		assertEquals("n=100, heads=49, tails=51, heads-tails=-2", applet.label1.getText());
		assertEquals("Proportion of heads=0.490", applet.label2.getText());
		press(applet.button2);
		// Restart leaves r alone, so reseeding makes the single flip use the seed's first draw,
		// which the assertions below expect to come up tails.
		applet.r = new Random(1);
		// On the event thread, where the timer's tick cannot come between the flip and the check.
		boolean[] shown = new boolean[1];
		EventQueue.invokeAndWait(() -> {
			press(applet.button3);
			shown[0] = applet.imagehead.isVisible() || applet.imagetail.isVisible();
		});
		assertFalse(shown[0]);
		// Polls for up to 600 × 50 ms, 30 seconds, for the timer's tick to show a face.
		for (int i = 0; i < 600 && !applet.imagetail.isVisible(); i++)
			Thread.sleep(50);
		// The tick shows the tail before it writes the labels: let it finish.
		EventQueue.invokeAndWait(() -> {});
		assertEquals("n=1, heads=0, tails=1, heads-tails=-1", applet.label1.getText());
		assertTrue(applet.imagetail.isVisible());
	}

	@Test
	void batchesOf25000DrawTheGraphs() {
		press(applet.button1);
		assertTrue(applet.scatter1.isVisible() && applet.scatter2.isVisible());
		assertEquals("N=25000, Heads=12556, Tails=12444, Heads-Tails=112", applet.label5.getText());
		assertEquals("Proportion of Heads=0.502", applet.label6.getText());
		// 0.02 is the floor in the batch code, so each of the first 25 proportions lay within 0.02
		// of 0.5.
		assertEquals(0.02, applet.maxP_scale, 1e-12);
		press(applet.button1);
		// Heads keeps counting across batches, so 25133 includes the first batch's 12556.
		assertEquals("N=50000, Heads=25133, Tails=24867, Heads-Tails=266", applet.label5.getText());
		assertEquals(50, applet.trials.length);
	}

	@Test
	void restartClearsEverything() {
		press(applet.button5);
		press(applet.button1);
		press(applet.button2);
		// Each counter only grows from zero, so a zero sum means all three were reset.
		assertEquals(0, applet.n + applet.head + applet.Heads);
		assertNull(applet.trials);
		assertFalse(applet.scatter1.isVisible() || applet.scatter2.isVisible());
		assertEquals("Click one of the \"flip\" buttons to do the experiment.", applet.label1.getText());
		assertEquals("", applet.label2.getText() + applet.label5.getText() + applet.label6.getText());
	}
}
