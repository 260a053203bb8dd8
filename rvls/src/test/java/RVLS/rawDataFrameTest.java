/*
 * Drives rawDataFrame's Accept Data button with typed text and records, through a stub
 * dataFrameInt owner, which callbacks arrive and in what order. Good text gives newData with the
 * parsed dataSet and then description with the raw text. A bad line gives no callback at all;
 * instead a visible message frame appears, whose text the test reads. The last test checks how a
 * long instruction is split over two labels.
 */
package RVLS;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Font;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class rawDataFrameTest {
	/**
	 * Records each callback as a string, so one list comparison checks both the order and the
	 * arguments.
	 */
	static class owner implements dataFrameInt {
		List<String> calls = new ArrayList<>();
		dataSet ds;

		public void newData(dataSet ds) {
			calls.add("newData");
			this.ds = ds;
		}

		public void description(String text, int code) {
			calls.add("description(" + text + "," + code + ")");
		}
	}

	@AfterEach
	void closeAll() {
		for (Frame f : Frame.getFrames())
			f.dispose();
	}

	/**
	 * dispatchEvent delivers the ActionEvent to the button's listeners on the calling thread, so
	 * the owner's calls are in place when accept returns.
	 */
	static owner accept(String text) {
		owner o = new owner();
		rawDataFrame rf = new rawDataFrame(o, text);
		rf.button1.dispatchEvent(new ActionEvent(rf.button1, ActionEvent.ACTION_PERFORMED, "Accept Data"));
		return o;
	}

	/**
	 * Keeps the last visible message frame found; if none is shown, getText is called on null and
	 * the test fails with an exception.
	 */
	static String shownMessage() {
		message shown = null;
		for (Frame f : Frame.getFrames())
			if (f instanceof message && f.isVisible())
				shown = (message) f;
		return shown.textArea1.getText();
	}

	@Test
	void acceptHandsOnTheDataThenTheText() {
		owner o = accept("x y\n1 2\n3 5");
		// newData must come before description; the header line becomes the names and only the two
		// number lines count toward n.
		assertEquals(List.of("newData", "description(x y\n1 2\n3 5,2)"), o.calls);
		assertArrayEquals(new String[] {"x", "y"}, o.ds.names);
		assertEquals(2, o.ds.n);
		assertEquals(2, o.ds.k);
		assertArrayEquals(new double[] {1, 3}, o.ds.getVar(0));
		assertArrayEquals(new double[] {2, 5}, o.ds.getVar(1));
		// Without a header line the names default to var1 and var2.
		assertArrayEquals(new String[] {"var1", "var2"}, accept("1 2\n3 5").ds.names);
	}

	@Test
	void wrongItemCountShowsTheMessage() {
		owner o = accept("x y\n1 2\n3 4 5");
		assertTrue(o.calls.isEmpty());
		assertEquals("Data line 2 has 3 item(s) when it should have 2.\n3 4 5", shownMessage());
	}

	@Test
	void nonNumberShowsTheMessage() {
		owner o = accept("x y\n1 2\n3 abc");
		assertTrue(o.calls.isEmpty());
		assertEquals("Data line 2 has an item that is not a number.\n3 abc", shownMessage());
	}

	@Test
	void longInstructionIsSplitOverTwoLabels() {
		String text = "In the following area, please enter X, Y values into two seperate columns,"
				+ " start with X's value then the Y's value, one line for each pair of the data.";
		rawDataFrame rf = new rawDataFrame(new owner(), "");
		rf.setTextLable(text);
		assertEquals(text, rf.label1.getText() + " " + rf.label2.getText());
		// The split falls at a space, and the first label's text fits in 540 pixels in the
		// 12-point Dialog font.
		assertTrue(rf.getFontMetrics(new Font("Dialog", Font.PLAIN, 12)).stringWidth(rf.label1.getText()) <= 540);
	}
}
