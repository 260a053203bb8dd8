/*
 * Exercises the chi-square simulation window through its choices, radio buttons and buttons. The
 * constructor opens the window through the applet's button_Begin, finds it among the visible
 * frames and seeds its generator so that rates repeat. press and fire send action and item events
 * straight to components, and simulate starts a run and polls until the second button reads Reset.
 * holdRuns swaps in a generator whose nextGaussian blocks on a latch, so a test can stop or change
 * a run before its first sample; endsWithoutCounts then checks that the run wrote nothing.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Button;
import java.awt.Choice;
import java.awt.EventQueue;
import java.awt.Frame;
import java.awt.ItemSelectable;
import java.awt.event.ActionEvent;
import java.awt.event.ItemEvent;
import java.util.Arrays;
import java.util.Random;
import java.util.concurrent.CountDownLatch;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import RVLS.normDist;

class chiSimulationTest {
	chiSimulation cs;

	chiSimulationTest() {
		new chiSimApplet().button_Begin();
		cs = (chiSimulation) Arrays.stream(Frame.getFrames()).filter(f -> f instanceof chiSimulation && f.isVisible()).findFirst().get();
		// JUnit builds a new instance for each test, so each test gets its own window and its own
		// seed-1 sequence.
		cs.rg = new Random(1);
	}

	@AfterEach
	void closeAll() {
		for (Frame f : Frame.getFrames())
			f.dispose();
	}

	static void press(Button b) {
		b.dispatchEvent(new ActionEvent(b, ActionEvent.ACTION_PERFORMED, b.getLabel()));
	}

	static void choose(Choice c, int index) {
		c.select(index);
		fire(c);
	}

	static void fire(java.awt.Component c) {
		// The cast means only ItemSelectable components, such as Choice and Checkbox, may be
		// passed.
		c.dispatchEvent(new ItemEvent((ItemSelectable) c, ItemEvent.ITEM_STATE_CHANGED, c, ItemEvent.SELECTED));
	}

	static void drawn(normDist d, double low, double up, double top) {
		assertEquals(low, d.getLowLimit(), 1e-4);
		assertEquals(up, d.getUpLimit(), 1e-4);
		assertEquals(top, d.getYmax(), 1e-4);
	}

	/** Each run waits for its first sample until the returned latch opens or the run is stopped. */
	CountDownLatch holdRuns() {
		CountDownLatch latch = new CountDownLatch(1);
		cs.rg = new Random(1) {
			public double nextGaussian() {
				try {
					// An interrupt ends the wait early, and the call still returns the next seeded
					// value.
					latch.await();
				} catch (InterruptedException e) {
				}
				return super.nextGaussian();
			}
		};
		return latch;
	}

	/** Wait up to 30 s for the run to end, then check that it wrote no counts. */
	void endsWithoutCounts(Thread run) throws Exception {
		run.join(30000);
		assertFalse(run.isAlive());
		// An empty task on the event thread returns only after label updates already queued by the
		// run have been applied.
		EventQueue.invokeAndWait(() -> {});
		assertEquals("0 0 ", cs.label13.getText() + " " + cs.label14.getText() + " " + cs.label15.getText());
		assertEquals("Reset", cs.button2.getLabel());
	}

	/** Simulate, wait for the run to end, and return the rate. */
	double simulate() throws Exception {
		press(cs.button1);
		// Polls every 50 ms for at most 1200 tries, about 60 seconds.
		for (int i = 0; i < 1200 && !cs.button2.getLabel().equals("Reset"); i++)
			Thread.sleep(50);
		EventQueue.invokeAndWait(() -> {});
		assertTrue(cs.radioButtonGroupPanel1.isVisible());
		return Double.parseDouble(cs.label15.getText());
	}

	@Test
	void populationsShareOneScale() {
		choose(cs.choice3, 3);
		assertTrue(cs.chisquareAdjust1.isVisible());
		assertFalse(cs.normDist1.isVisible());
		// -1.4142 is -sqrt(2), the lowest value u of the skewed population for mean 0, sd 1 and df
		// 4, yet both plots are drawn from -4 on one shared scale.
		assertEquals(-1.4142, cs.lowLimit1, 1e-4);
		assertEquals(4, cs.upLimit1, 1e-4);
		assertEquals(0.5203, cs.Ymax1, 1e-4);
		drawn(cs.chisquareAdjust1, -4, 4, 0.5203);
		drawn(cs.normDist2, -4, 4, 0.5203);
		choose(cs.choice4, 2);
		choose(cs.choice5, 1);
		assertEquals("       Power:", cs.label8.getText());
		assertEquals(-6, cs.lowLimit2, 1e-4);
		assertEquals(10, cs.upLimit2, 1e-4);
		// The second population's own peak 0.1995 is lower, so both plots keep the 0.5203 top of
		// the skewed one.
		assertEquals(0.1995, cs.Ymax2, 1e-4);
		drawn(cs.chisquareAdjust1, -6, 10, 0.5203);
		drawn(cs.normDist2, -6, 10, 0.5203);
		choose(cs.choice3, 0);
		choose(cs.choice4, 0);
		choose(cs.choice5, 0);
		// With normal populations again, the shared top falls back to the standard normal peak
		// 0.3989.
		drawn(cs.normDist1, -4, 4, 0.3989);
		drawn(cs.normDist2, -4, 4, 0.3989);
	}

	@Test
	void typeIErrorRateAndPower() throws Exception {
		choose(cs.choice9, 4);
		double rate = simulate();
		assertEquals("10000", "" + (Integer.parseInt(cs.label13.getText()) + Integer.parseInt(cs.label14.getText())));
		assertTrue(rate >= 0.040 && rate <= 0.060, "" + rate);
		choose(cs.choice4, 2);
		rate = simulate();
		// After choice4 moves the means apart, the same rate measures power.
		assertTrue(rate >= 0.765 && rate <= 0.815, "" + rate);
	}

	@Test
	void levelOnePercent() throws Exception {
		choose(cs.choice9, 4);
		cs.radioButton2.setState(true);
		// setState does not notify item listeners, so the item event is sent by hand.
		fire(cs.radioButton2);
		assertFalse(cs.radioButton1.getState());
		double rate = simulate();
		assertTrue(rate >= 0.006 && rate <= 0.014, "" + rate);
	}

	@Test
	void stopAndReset() throws Exception {
		simulate();
		press(cs.button2);
		assertEquals("0 0 ", cs.label13.getText() + " " + cs.label14.getText() + " " + cs.label15.getText());
		choose(cs.choice9, 4);
		choose(cs.choice7, 4);
		choose(cs.choice8, 4);
		// The run waits for its first sample until it is stopped, so it cannot end before Stop.
		holdRuns();
		press(cs.button1);
		// Read right after the press, so it holds the thread of the run just started.
		Thread run = cs.thread;
		assertEquals("Stop", cs.button2.getLabel());
		press(cs.button2);
		assertEquals("Reset", cs.button2.getLabel());
		assertTrue(cs.radioButtonGroupPanel1.isVisible());
		// The stopped run must end without writing its counts.
		run.join(30000);
		assertFalse(run.isAlive());
		EventQueue.invokeAndWait(() -> {});
		assertEquals("0", cs.label13.getText());
	}

	@Test
	void simulateAgainDuringARun() throws Exception {
		CountDownLatch hold = holdRuns();
		press(cs.button1);
		Thread first = cs.thread;
		// A second press while the first run is blocked starts another thread and replaces the one
		// held in cs.thread.
		press(cs.button1);
		Thread second = cs.thread;
		press(cs.button2);
		// Stop must end every run, so none writes its counts once the samples come.
		hold.countDown();
		endsWithoutCounts(first);
		endsWithoutCounts(second);
	}

	@Test
	void changeDuringARun() throws Exception {
		CountDownLatch hold = holdRuns();
		press(cs.button1);
		Thread run = cs.thread;
		choose(cs.choice4, 2);
		// The run for the old means must not show its rate under the new ones.
		hold.countDown();
		endsWithoutCounts(run);
		assertTrue(cs.radioButtonGroupPanel1.isVisible());
	}
}
