/*
 * Runs the smile simulation through smileApplet's begin button and checks the counts on its result
 * labels: totals that must add up, rates within bounds for the default means, rates near 5% when
 * all three means are equal, and empty labels when the number of runs is not a number.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Button;
import java.awt.Frame;
import java.awt.Label;
import java.awt.event.ActionEvent;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class smilesimTest {
	@AfterEach
	void closeAll() {
		for (Frame f : Frame.getFrames())
			f.dispose();
	}

	static void press(Button b) {
		b.dispatchEvent(new ActionEvent(b, ActionEvent.ACTION_PERFORMED, b.getLabel()));
	}

	/**
	 * init builds the applet's controls; pressing button1 must show the simulation frame that the
	 * tests then drive.
	 */
	static smilesim begin() {
		smileApplet applet = new smileApplet();
		applet.init();
		press(applet.button1);
		assertTrue(applet.simulation.isVisible());
		return applet.simulation;
	}

	/**
	 * The labels are read only after s.th.join() returns, once the run has finished.
	 */
	static void run(smilesim s, String runs) throws Exception {
		s.textField5.setText(runs);
		press(s.button1);
		s.th.join();
	}

	/**
	 * Each label starts with its count followed by a space; only the part before the first space
	 * is parsed.
	 */
	static int count(Label l) {
		return Integer.parseInt(l.getText().substring(0, l.getText().indexOf(' ')));
	}

	@Test
	void defaultsGiveTheExpectedRates() throws Exception {
		smilesim s = begin();
		run(s, "2000");
		int sig = count(s.sig), sig1 = count(s.sig1);
		assertEquals(2000, sig + count(s.notSig));
		// The significant runs split over the zero, sig1, two and three labels, and sigx holds the
		// significant runs outside sig1.
		assertEquals(sig, count(s.zero) + sig1 + count(s.two) + count(s.three));
		assertEquals(sig - sig1, count(s.sigx));
		// The sig1 runs in turn split between gd and ngdL.
		assertEquals(sig1, count(s.gd) + count(s.ngdL));
		assertEquals(2000, count(s.anovaSig) + count(s.anovaNotSig));
		assertTrue(sig >= 1700 && sig <= 1820, s.sig.getText());
		assertTrue(count(s.anovaSig) >= 1420 && count(s.anovaSig) <= 1560, s.anovaSig.getText());
		assertTrue(sig1 >= 340 && sig1 <= 500, s.sig1.getText());
		assertTrue(count(s.ngdL) >= 320 && count(s.ngdL) <= 480, s.ngdL.getText());
	}

	@Test
	void equalMeansGiveTheTypeOneErrorRate() throws Exception {
		smilesim s = begin();
		for (java.awt.TextField t : new java.awt.TextField[] {s.textField1, s.textField2, s.textField3})
			t.setText("4.1");
		run(s, "2000");
		// 60 to 140 of 2000 runs is 3% to 7%, a band around a 5% rate.
		assertTrue(count(s.sig) >= 60 && count(s.sig) <= 140, s.sig.getText());
		assertTrue(count(s.anovaSig) >= 60 && count(s.anovaSig) <= 140, s.anovaSig.getText());
	}

	@Test
	void typedRunsThatAreNotANumberRunNothing() throws Exception {
		smilesim s = begin();
		run(s, "abc");
		assertEquals("", s.sig.getText() + s.notSig.getText() + s.anovaSig.getText());
	}
}
