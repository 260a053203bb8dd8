/*
 * Checks that Cancel on the closable data-entry frame reports no data set and then hands back the
 * typed text with code 2, in that order. It sits in package RVLS, which lets it read the frame's
 * package-private fields.
 */
package RVLS;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class rawDataFrameClosableTest {
	@AfterEach
	void closeAll() {
		for (Frame f : Frame.getFrames())
			f.dispose();
	}

	@Test
	void cancelHandsOnNoDataAndTheText() {
		List<String> calls = new ArrayList<>();
		rawDataFrameClosable rf = new rawDataFrameClosable(new dataFrameInt() {
			public void newData(dataSet ds) {
				calls.add("newData(" + ds + ")");
			}

			public void description(String text, int code) {
				calls.add("description(" + text + "," + code + ")");
			}
		}, "x y\n1 2");
		// The Cancel button must not overlap the text area or either of the other two buttons.
		for (java.awt.Component c : new java.awt.Component[] {rf.textArea1, rf.button1, rf.button2})
			assertFalse(rf.button3.getBounds().intersects(c.getBounds()));
		// Field access follows the static type, so the cast reads rawDataFrame's own button3. That
		// button must not sit inside rf.
		assertFalse(rf.isAncestorOf(((rawDataFrame) rf).button3));
		rf.button3.dispatchEvent(new ActionEvent(rf.button3, ActionEvent.ACTION_PERFORMED, "Cancel"));
		// List.of fixes both which calls are made and their order.
		assertEquals(List.of("newData(null)", "description(x y\n1 2,2)"), calls);
	}
}
