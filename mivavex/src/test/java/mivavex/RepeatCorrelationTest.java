/*
 * Opens the repeatcorrelation applet in a frame and checks its result labels after samples drawn
 * from a seeded Random, so each seed always gives the same numbers. labels joins six private
 * labels with '|' for one comparison. The second test types into textField1 and expects the
 * results to clear and a new sample to be refused, with a message frame shown.
 */
package mivavex;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Color;
import java.awt.EventQueue;
import java.awt.Frame;
import java.awt.Label;
import java.awt.TextField;
import java.awt.event.TextEvent;
import java.util.Arrays;
import java.util.Random;

import RVLS.message;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class RepeatCorrelationTest {
	repeatcorrelation a;

	@AfterEach
	void closeAll() {
		for (Frame f : Frame.getFrames())
			f.dispose();
	}

	void open() throws Exception {
		EventQueue.invokeAndWait(() -> {
			Frame f = new Frame();
			a = new repeatcorrelation();
			f.add(a);
			a.init();
			f.setSize(470, 440);
			f.setVisible(true);
		});
	}

	/**
	 * setAccessible lets private fields be read.
	 */
	Object field(String name) throws Exception {
		java.lang.reflect.Field f = repeatcorrelation.class.getDeclaredField(name);
		f.setAccessible(true);
		return f.get(a);
	}

	String labels() throws Exception {
		StringBuilder s = new StringBuilder();
		for (String n : new String[] {"label8", "label3", "label4", "label5", "label6", "label9"})
			s.append(((Label) field(n)).getText()).append('|');
		return s.toString();
	}

	/**
	 * Replacing rg before the button handler runs makes the sample depend only on the seed.
	 */
	void sample(long seed) throws Exception {
		a.rg = new Random(seed);
		EventQueue.invokeAndWait(() -> a.button1_actionPerformed(null));
	}

	@Test
	void sampleGivesThePairedTTest() throws Exception {
		open();
		sample(1);
		// SEM is Sd / sqrt(12) = 4.9794 / 3.4641 = 1.4374, and t = 2.3108 / 1.4374 = 1.6076.
		assertEquals("N: 12|Mean: 2.3108|Sd: 4.9794|SEM: 1.4374|t = Mean/SEM = 1.6076|0.1362|", labels());
		assertEquals(Color.black, ((Label) field("label9")).getForeground());
		String[] list = a.diffList.getText().split("\n");
		assertEquals(14, list.length);
		assertEquals("7.42", list[2].trim());
		assertEquals("-10.12", list[13].trim());
		sample(3);
		assertEquals("N: 12|Mean: 3.7633|", labels().substring(0, 19));
		assertTrue(labels().contains("t = Mean/SEM = 4.2773|0.0013|"));
		assertEquals(Color.red, ((Label) field("label9")).getForeground());
	}

	static final String CLEARED = "N:|Mean: |Sd: |SEM: |t = Mean/SEM = ||";

	@Test
	void editingResetsAndBadValuesShowTheMessage() throws Exception {
		open();
		sample(1);
		TextField tf = (TextField) field("textField1");
		for (String typed : new String[] {"abc", "1"}) {
			EventQueue.invokeAndWait(() -> {
				tf.setText(typed);
				tf.dispatchEvent(new TextEvent(tf, TextEvent.TEXT_VALUE_CHANGED));
			});
			// An empty job flushes events that the text change queued, so the checks below see
			// their effect.
			EventQueue.invokeAndWait(() -> {});
			assertEquals(CLEARED, labels());
			assertEquals(" A-B:", a.diffList.getText());
			assertEquals(0, a.diffGraph.N + a.pairGraph.N);
			sample(1);
			assertEquals(CLEARED, labels());
			assertEquals(0, a.diffGraph.N + a.pairGraph.N);
			// Disposing the message keeps the next loop pass from finding this same frame.
			message m = (message) Arrays.stream(Frame.getFrames()).filter(f -> f instanceof message && f.isVisible()).findFirst().get();
			m.dispose();
		}
	}
}
