/*
 * Drives the sampDist applet through its buttons and choices and checks the counts and statistics
 * it keeps, plus the sample statistics in Utility. Each test starts a fresh applet and disposes
 * every frame afterwards; the animated tests wait for inSim to clear, then flush the event queue,
 * before asserting.
 */
package galronor;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Button;
import java.awt.Choice;
import java.awt.EventQueue;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ItemEvent;
import java.util.Arrays;
import java.util.Random;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class sampDistTest {
	sampDist applet;

	@BeforeEach
	void start() throws Exception {
		host.AppletViewer.main(new String[] {"galronor.sampDist", "width=600", "height=465"});
		for (Frame f : Frame.getFrames())
			if (f.isVisible() && f.getComponent(0) instanceof sampDist)
				applet = (sampDist) f.getComponent(0);
		// Seeding the generator that population.getSampleData draws from makes the samples, and so
		// the tolerances below, repeat from run to run.
		applet.population1.rg = new Random(1);
	}

	@AfterEach
	void closeAll() {
		for (Frame f : Frame.getFrames())
			f.dispose();
	}

	static void press(Button b) {
		b.dispatchEvent(new ActionEvent(b, ActionEvent.ACTION_PERFORMED, b.getLabel()));
	}

	static void choose(Choice c, int i) {
		c.select(i);
		c.dispatchEvent(new ItemEvent(c, ItemEvent.ITEM_STATE_CHANGED, c.getSelectedItem(), ItemEvent.SELECTED));
	}

	void animate() throws Exception {
		press(applet.button1);
		// Up to 600 waits of 50 ms, about 30 seconds, for the animation to clear inSim.
		for (int i = 0; i < 600 && applet.inSim; i++)
			Thread.sleep(50);
		// An empty task run on the event thread returns only after the events queued before it are
		// handled.
		EventQueue.invokeAndWait(() -> {});
		assertFalse(applet.inSim);
	}

	int drawn() {
		return Arrays.stream(applet.dist1).sum();
	}

	@Test
	void statisticsOfASample() {
		// Only the first five values count, so 99 is ignored: mean 25/5=5, sorted 1,3,5,7,9 gives
		// median 5, range 9-1=8, and squared deviations 4,16,16,4,0 sum to 40, which over n-1=4
		// gives 10.
		int[] d = {3, 9, 1, 7, 5, 99};
		assertEquals(5.0, Utility.getMean(d, 5));
		assertEquals(5.0, Utility.getMedian(d, 5));
		assertEquals(8.0, Utility.getRange(d, 5));
		assertEquals(10.0, Utility.getVariance(d, 5));
		assertEquals(5.5, Utility.getMedian(new int[] {3, 9, 1, 8}, 4));
	}

	@Test
	void tenThousandMeansOfEachPopulation() {
		press(applet.button5);
		assertEquals(10000, applet.reps[0]);
		assertEquals(10000, drawn());
		// For 33 equally common values the variance is (33²-1)/12=90.67, so means of 5 have sd
		// 9.52/√5≈4.26; the Normal counts' variance 24.66 gives 2.22 the same way.
		assertEquals(16.0, applet.reps_stat[0], 0.15);
		assertEquals(4.26, applet.reps_sd[0], 0.15);
		int max = applet.getMaxFreq(applet.dist1), top = applet.distribution1.maxBinHeight;
		assertTrue(top % 5 == 0 && top > max && top <= max + 5);
		choose(applet.choice1, 1);
		assertEquals(0, drawn());
		press(applet.button5);
		assertEquals(16.0, applet.reps_stat[0], 0.1);
		assertEquals(2.22, applet.reps_sd[0], 0.1);
	}

	@Test
	void varianceWidensTheScale() {
		choose(applet.choice1, 1);
		choose(applet.choice4, 3);
		assertEquals("Distribution of Sample Variance, N=5", applet.label3.getText());
		// The axis labels bin·xScale/32, so bin 32 reads 128 here and 256 after the next choice.
		assertEquals(128, applet.distribution1.xScale);
		choose(applet.choice1, 0);
		assertEquals(256, applet.distribution1.xScale);
		press(applet.button5);
		// 90.7 is (33²-1)/12, the variance of 33 equally common values.
		assertEquals(90.7, applet.reps_stat[0], 3);
	}

	@Test
	void animatedSampleCompletesAndBlocksBatches() throws Exception {
		press(applet.button1);
		assertTrue(applet.inSim);
		// A press of button4 during the animation must add nothing, since reps ends at 1.
		press(applet.button4);
		for (int i = 0; i < 600 && applet.inSim; i++)
			Thread.sleep(50);
		EventQueue.invokeAndWait(() -> {});
		assertFalse(applet.inSim);
		assertEquals(1, applet.reps[0]);
		assertEquals(1, drawn());
		assertTrue(applet.sample1.dataAvailable && applet.distribution1.dataAvailable);
		assertEquals("mean", applet.sample1.stat);
	}

	@Test
	void resetClearsTheDistribution() throws Exception {
		animate();
		press(applet.button3);
		press(applet.button2);
		assertEquals(0, drawn() + applet.reps[0]);
		assertFalse(applet.distribution1.dataAvailable || applet.sample1.dataAvailable);
		assertEquals(5, applet.maxBinHeight);
		assertEquals(5, applet.distribution1.maxBinHeight);
	}

	@Test
	void animatedVarianceRaisesTheScale() throws Exception {
		choose(applet.choice4, 3);
		applet.dist1[32] = 5;
		animate();
		assertEquals(10, applet.distribution1.maxBinHeight);
	}

	@Test
	void secondStatisticEndsItsAnimation() throws Exception {
		// N=10 differs from the first size, 5, so the second sample is animated as well.
		choose(applet.choice3, 3);
		animate();
		press(applet.button3);
		assertEquals(6, applet.reps[1]);
		// With both sizes 5 the second sample is the first one and is not animated again.
		choose(applet.choice3, 2);
		animate();
		press(applet.button3);
		assertEquals(6, applet.reps[1]);
	}

	@Test
	void populationWithoutAnItem() {
		// Id 2 matches neither population case, so every count stays zero.
		applet.changePopulation(2);
		assertFalse(applet.population1.dataAvailable);
		assertEquals("Population", applet.label1.getText());
	}
}
