/*
 * Drives the chi-square applet through its widgets and also calls its tail-probability method
 * directly. start hosts a fresh applet in a visible Frame after init, find picks components by
 * type in the order they were added, and compute fills both text fields, clicks OK and returns the
 * p label. The AfterEach hook disposes every Frame, including message windows left open.
 */
package caldenex;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Button;
import java.awt.Component;
import java.awt.Frame;
import java.awt.Label;
import java.awt.TextField;
import java.awt.event.MouseEvent;
import java.util.Arrays;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import RVLS.message;

class caldenexTest {
	@AfterEach
	void closeAll() {
		for (Frame f : Frame.getFrames())
			f.dispose();
	}

	/**
	 * Index counts only components of the given type, in the order jbInit adds them, so TextField
	 * 0 is the chi-square field and TextField 1 is the df field.
	 */
	static <T> T find(caldenex a, Class<T> type, int index) {
		return type.cast(Arrays.stream(a.getComponents()).filter(type::isInstance).toArray()[index]);
	}

	/** Types both fields, clicks OK and returns labelP (the label at x 288). */
	static Label compute(caldenex a, String chi, String df) {
		find(a, TextField.class, 0).setText(chi);
		find(a, TextField.class, 1).setText(df);
		Button ok = find(a, Button.class, 0);
		// A MOUSE_CLICKED event is what reaches the MouseAdapter registered on OK.
		ok.dispatchEvent(new MouseEvent(ok, MouseEvent.MOUSE_CLICKED, 0, 0, 5, 5, 1, false));
		for (Component c : a.getComponents())
			if (c instanceof Label && c.getX() == 288)
				return (Label) c;
		return null;
	}

	static caldenex start() {
		caldenex a = new caldenex();
		Frame f = new Frame();
		f.add(a);
		a.init();
		f.pack();
		f.setVisible(true);
		return a;
	}

	@Test
	void okShowsTheUpperTail() {
		assertEquals("0.0500", compute(start(), "3.84", "1").getText());
	}

	@Test
	void caldeNexInEachBranch() {
		caldenex a = new caldenex();
		// Each row holds the statistic, the df and the expected tail; df 1, df 2, even df, odd df,
		// df above 500 and a zero statistic each take their own path in caldeNex.
		double[][] cases = {{3.84, 1, 0.0500}, {5.991, 2, 0.0500}, {7.5, 3, 0.0576}, {2, 4, 0.7358},
				{16.92, 9, 0.0500}, {600, 550, 0.0689}, {0, 7, 1}};
		for (double[] c : cases)
			assertEquals(c[2], a.caldeNex(c[0], (int) c[1]), 0.00005, c[0] + ", df " + c[1]);
	}

	@Test
	void zeroDfShowsTheMessage() {
		caldenex a = start();
		Label p = compute(a, "3.84", "1");
		// With df 0 checkDf fails, so the label keeps the earlier 0.0500 and a message frame
		// opens.
		compute(a, "3.84", "0");
		assertEquals("0.0500", p.getText());
		assertTrue(Arrays.stream(Frame.getFrames()).anyMatch(f -> f instanceof message && f.isVisible()));
	}
}
