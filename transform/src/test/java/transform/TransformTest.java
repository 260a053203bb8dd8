/*
 * Exercises the transform frame on the event thread: switching data sets, applying log transforms,
 * hiding regression lines, and the accept, cancel and reopen cycle of the Enter Data window. A
 * last test checks that rawDataFrame rejects an item that is not a number. Labels are compared as
 * formatted text, so rounding is part of each expectation.
 */
package transform;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Button;
import java.awt.Checkbox;
import java.awt.Component;
import java.awt.EventQueue;
import java.awt.Frame;
import java.awt.ItemSelectable;
import java.awt.Label;
import java.awt.TextArea;
import java.awt.event.ActionEvent;
import java.awt.event.ItemEvent;
import java.util.Arrays;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import RVLS.message;
import RVLS.rawDataFrameClosable;

class TransformTest {
	/**
	 * Five X,Y pairs with means 3 and 4, Sxy 6, Sxx 10 and Syy 6. This gives slope 0.6, intercept
	 * 4 - 0.6*3 = 2.2 and r = 6/sqrt(60) ≈ 0.775, the values expected after Accept Data.
	 */
	static final String DATA = "x y\n1 2\n2 4\n3 5\n4 4\n5 5";

	@AfterEach
	void closeAll() {
		for (Frame f : Frame.getFrames())
			f.dispose();
	}

	static void item(Component c) {
		// In AWT, setState and select called from code fire no item event, so one is dispatched by
		// hand to run the listeners.
		c.dispatchEvent(new ItemEvent((ItemSelectable) c, ItemEvent.ITEM_STATE_CHANGED, c, ItemEvent.SELECTED));
	}

	static void pick(Checkbox b, boolean on) {
		b.setState(on);
		item(b);
	}

	static void choose(trFrame f, int i) {
		f.dataChoice.select(i);
		item(f.dataChoice);
	}

	static void press(Frame f, String label) {
		for (Component c : f.getComponents())
			if (c instanceof Button && ((Button) c).getLabel().equals(label))
				c.dispatchEvent(new ActionEvent(c, ActionEvent.ACTION_PERFORMED, label));
	}

	static <T> T first(Frame f, Class<T> type, int skip) {
		for (Component c : f.getComponents())
			if (type.isInstance(c) && skip-- == 0)
				return type.cast(c);
		return null;
	}

	/** Chooses "Enter Data" and returns the window it shows. */
	static rawDataFrameClosable enterData(trFrame f) {
		// Index 6 is expected to be Enter Data. The window it opens is then found among the
		// visible frames.
		choose(f, 6);
		for (Frame w : Frame.getFrames())
			if (w instanceof rawDataFrameClosable && w.isVisible())
				return (rawDataFrameClosable) w;
		return null;
	}

	static void expectAll(trFrame f, String r, String eq) {
		for (Label l : new Label[] {f.label5, f.label6, f.label7, f.label8})
			assertEquals(r, l.getText());
		for (Label l : new Label[] {f.label13, f.label14, f.label15, f.label16})
			assertEquals(eq, l.getText());
	}

	@Test
	void dataSetsTransformsAndLines() throws Exception {
		// invokeAndWait runs the whole body on the event thread. A failed assertion comes back
		// wrapped in InvocationTargetException and fails the test.
		EventQueue.invokeAndWait(() -> {
			trFrame f = new trFrame();
			// All four panels start with the same r and the same line.
			expectAll(f, "r = 0.407", "Y' = 0.000 * X + 250.0");
			choose(f, 2);
			expectAll(f, "r = 0.634", "Y' = 0.584 * X + 203.7");
			choose(f, 0);
			// After radioButton2, label5 and label7 both show r = 0.453, and label9 heads the X
			// axis with log X.
			pick(f.radioButton2, true);
			assertEquals("r = 0.453", f.label5.getText());
			assertEquals("r = 0.453", f.label7.getText());
			assertEquals("Y' = 133.704 * log X -876.5", f.label15.getText());
			assertEquals("  log X", f.label9.getText());
			pick(f.radioButton7, true);
			assertEquals("r = 0.911", f.label5.getText());
			assertEquals("log Y' = 0.550 * log X -1.9", f.label15.getText());
			assertEquals("r = 0.329", f.label6.getText());
			pick(f.checkbox1, false);
			// Unticking checkbox1 turns off the regression line in all four scatter plots.
			assertFalse(f.scatter1.getRegLine() || f.scatter2.getRegLine() || f.scatter3.getRegLine() || f.scatter4.getRegLine());
		});
	}

	@Test
	void enterDataAcceptCancelAndReopen() throws Exception {
		EventQueue.invokeAndWait(() -> {
			trFrame f = new trFrame();
			rawDataFrameClosable w = enterData(f);
			assertEquals("In the following area, please enter X, Y values into two seperate columns, start with X's value"
					+ " then the Y's value, one line for each pair of the data.",
					first(w, Label.class, 0).getText() + " " + first(w, Label.class, 1).getText());
			// Cancelling before any data is accepted returns the choice to index 0.
			press(w, "Cancel");
			assertEquals(0, f.dataChoice.getSelectedIndex());
			w = enterData(f);
			first(w, TextArea.class, 0).setText(DATA);
			press(w, "Accept Data");
			expectAll(f, "r = 0.775", "Y' = 0.600 * X + 2.2");
			// Cancelling after an accept keeps Enter Data selected and keeps the accepted text in
			// userData.
			press(w, "Cancel");
			assertFalse(w.isVisible());
			assertEquals("Enter Data", f.dataChoice.getSelectedItem());
			assertEquals(DATA, f.userData);
			choose(f, 3);
			// After another data set is chosen, reopening Enter Data shows the stored text again.
			assertEquals(DATA, first(enterData(f), TextArea.class, 0).getText());
		});
	}

	@Test
	void acceptWithANonNumberShowsAMessage() throws Exception {
		EventQueue.invokeAndWait(() -> {
			rawDataFrame w = new rawDataFrame("Data");
			int[] told = {0};
			w.setNotified(id -> told[0]++);
			w.textArea1.setText("x y\n1 2\n3 abc");
			press(w, "Accept Data");
			assertEquals(0, told[0]);
			assertTrue(Arrays.stream(Frame.getFrames()).anyMatch(m -> m instanceof message && m.isVisible()));
		});
	}
}
