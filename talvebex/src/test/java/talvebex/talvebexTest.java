/*
 * Tests drive the applet through its own components. init builds the form, and find takes the n-th
 * component of a class in the order jbInit added them. Handlers run through dispatched ItemEvents
 * or direct calls. Each test starts at mean 1.55, sd 3 and a two-tailed test.
 */
package talvebex;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Checkbox;
import java.awt.Choice;
import java.awt.Frame;
import java.awt.Scrollbar;
import java.awt.TextField;
import java.awt.event.ItemEvent;
import java.util.Arrays;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import RVLS.message;

class talvebexTest {
	talvebex a = new talvebex();
	powerplot plot;

	talvebexTest() {
		a.init();
		plot = find(powerplot.class, 0);
	}

	/**
	 * Closes any message windows a test opened so none carry into the next test.
	 */
	@AfterEach
	void closeAll() {
		for (Frame f : Frame.getFrames())
			f.dispose();
	}

	<T> T find(Class<T> type, int index) {
		return type.cast(Arrays.stream(a.getComponents()).filter(type::isInstance).toArray()[index]);
	}

	/** A key event would need the focus, so the handler is called as a key release would. */
	void typeMean(String m) {
		find(TextField.class, 0).setText(m);
		a.textField1_keyReleased(null);
	}

	@Test
	void powerOfTheTTest() {
		assertEquals(0.3094, plot.getPower(10, 1), 0.00005);
		assertEquals(0.7199, plot.getPower(20, 0), 0.00005);
		assertEquals(0.5368, plot.getPower(30, 2), 0.00005);
		// Index 1 is checkbox1, the one-tailed box, since jbInit adds checkbox2 first.
		Checkbox one = find(Checkbox.class, 1);
		one.setState(true);
		one.dispatchEvent(new ItemEvent(one, ItemEvent.ITEM_STATE_CHANGED, one, ItemEvent.SELECTED));
		assertEquals(0.4464, plot.getPower(10, 1), 0.00005);
	}

	@Test
	void meanZeroGivesTheLevel() {
		// With a zero mean difference, power equals the level: indices 0, 1 and 2 give 0.10, 0.05
		// and 0.01.
		typeMean("0");
		assertEquals(0.10, plot.getPower(10, 0));
		assertEquals(0.05, plot.getPower(50, 1));
		assertEquals(0.01, plot.getPower(90, 2));
	}

	@Test
	void choosingSdKeepsTheSliderAtTheMean() {
		Choice c = find(Choice.class, 0);
		c.select(3);
		// Sd 4 is at most 6, so the range stays -3 to 3 and the thumb keeps its 1.55 position.
		c.dispatchEvent(new ItemEvent(c, ItemEvent.ITEM_STATE_CHANGED, "4", ItemEvent.SELECTED));
		assertEquals(75, find(Scrollbar.class, 0).getValue());
	}

	@Test
	void nonNumericMean() {
		typeMean("abc");
		assertTrue(Arrays.stream(Frame.getFrames()).anyMatch(f -> f instanceof message && f.isVisible()));
	}

	@Test
	void typedSdUnderTheMenuKeepsTheSlider() {
		find(TextField.class, 1).setText("1.1");
		a.textField3_keyReleased(null);
		assertEquals("1.10", find(Choice.class, 0).getSelectedItem());
		// Like the menu's sds up to 6, it spans -3 to 3, so the mean 1.55 stays at 75.
		assertEquals(75, find(Scrollbar.class, 0).getValue());
	}
}
