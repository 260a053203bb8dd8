/*
 * Runs the contingency-table window end to end through its AWT widgets. Each test opens a fresh
 * window, fills a table, presses Compute and reads the result labels. Private fields are reached
 * by reflection and buttons are found by label. AfterEach disposes every frame, so the
 * visible-frame lookup in the next constructor finds only the new window.
 */
package contingency;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Button;
import java.awt.Color;
import java.awt.EventQueue;
import java.awt.Frame;
import java.awt.Label;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.lang.reflect.Field;
import java.util.Arrays;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import RVLS.message;
import analysis.ChisquareTest;

class contingencyFTest {
	contingencyF c;

	contingencyFTest() {
		new contingency().button_Begin();
		// JUnit builds a new instance for each test, so each test gets its own window. get()
		// throws if no visible contingencyF exists.
		c = (contingencyF) Arrays.stream(Frame.getFrames()).filter(f -> f instanceof contingencyF && f.isVisible()).findFirst().get();
	}

	@AfterEach
	void closeAll() {
		for (Frame f : Frame.getFrames())
			f.dispose();
	}

	Object get(String name) throws Exception {
		Field f = ChisquareTest.class.getDeclaredField(name);
		f.setAccessible(true);
		// The fields are declared on ChisquareTest but read from c.
		return f.get(c);
	}

	void press(String label) {
		Button b = (Button) Arrays.stream(c.getComponents()).filter(x -> x instanceof Button && ((Button) x).getLabel().equals(label)).findFirst().get();
		// dispatchEvent delivers the event at once to the button's listeners.
		b.dispatchEvent(new ActionEvent(b, ActionEvent.ACTION_PERFORMED, label));
	}

	/** Creates a table of cells[column][row] and presses Compute. */
	Label[][] compute(String[][] cells) throws Exception {
		((TextField) get("textField2")).setText("" + cells[0].length);
		((TextField) get("textField1")).setText("" + cells.length);
		press("Create Table");
		TextField[][] t = (TextField[][]) get("textFieldT");
		for (int i = 0; i < cells.length; i++)
			for (int j = 0; j < cells[i].length; j++)
				t[i][j].setText(cells[i][j]);
		// Each setText queues a text event that clears the results: let them run before Compute.
		EventQueue.invokeAndWait(() -> {});
		press("Compute");
		return (Label[][]) get("result");
	}

	@Test
	void testOfIndependence() throws Exception {
		Label[][] r = compute(new String[][] {{"10", "30"}, {"20", "40"}});
		// Totals 30/70 by 40/60 over 100 give expected counts 12, 28, 18 and 42. Each cell is off
		// by 2, so chi-square is 4/12+4/28+4/18+4/42 = 0.7937 with 1 degree of freedom.
		assertEquals("0.7937 1 0.3730", r[0][1].getText() + " " + r[1][1].getText() + " " + r[2][1].getText());
		assertEquals(Color.black, r[2][1].getForeground());
		assertTrue(r[2][1].isVisible());
	}

	@Test
	void nonNumericCell() throws Exception {
		Label[][] r = compute(new String[][] {{"10", "abc"}, {"20", "40"}});
		assertFalse(r[2][1].isVisible());
		assertTrue(Arrays.stream(Frame.getFrames()).anyMatch(f -> f instanceof message && f.isVisible()));
	}
}
