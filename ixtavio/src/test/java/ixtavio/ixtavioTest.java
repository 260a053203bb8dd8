/*
 * Checks the t calculator by driving its text field and checkboxes with dispatched events and
 * reading the result label.
 */
package ixtavio;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Checkbox;
import java.awt.Component;
import java.awt.Frame;
import java.awt.Label;
import java.awt.TextField;
import java.awt.event.ItemEvent;
import java.awt.event.TextEvent;
import java.util.Arrays;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import RVLS.message;

class ixtavioTest {
	ixtavio a = new ixtavio();
	Label result;

	ixtavioTest() {
		a.init();
		// The result label is the one placed at y 125.
		for (Component c : a.getComponents())
			if (c instanceof Label && c.getY() == 125)
				result = (Label) c;
	}

	@AfterEach
	void closeAll() {
		for (Frame f : Frame.getFrames())
			f.dispose();
	}

	void type(String df) {
		TextField t = (TextField) Arrays.stream(a.getComponents()).filter(c -> c instanceof TextField).findFirst().get();
		t.setText(df);
		// Dispatching the event runs the applet's text listener, which parses the df.
		t.dispatchEvent(new TextEvent(t, TextEvent.TEXT_VALUE_CHANGED));
	}

	void choose(int level) {
		// Checkboxes come in the order added, so 0 is 90%, 1 is 95% and 2 is 99%.
		Checkbox b = (Checkbox) Arrays.stream(a.getComponents()).filter(c -> c instanceof Checkbox).toArray()[level];
		b.setState(true);
		b.dispatchEvent(new ItemEvent(b, ItemEvent.ITEM_STATE_CHANGED, b, ItemEvent.SELECTED));
	}

	static boolean messageShown() {
		return Arrays.stream(Frame.getFrames()).anyMatch(f -> f instanceof message && f.isVisible());
	}

	@Test
	void criticalTAtEachLevel() {
		type("10");
		assertEquals("Critical value of t: 2.2281", result.getText());
		choose(2);
		assertEquals("Critical value of t: 3.1693", result.getText());
		choose(0);
		assertEquals("Critical value of t: 1.8125", result.getText());
	}

	@Test
	void badDf() {
		// 1 is below 2, so nothing shows and no message opens; abc fails to parse and, not being
		// blank, opens the message frame.
		type("1");
		assertEquals("", result.getText());
		assertFalse(messageShown());
		type("abc");
		assertEquals("", result.getText());
		assertTrue(messageShown());
	}
}
