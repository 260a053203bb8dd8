/*
 * Checks the confidence-interval frame's counts of intervals that contain 50 at the 99 and 95
 * percent levels. With a seeded generator, a first press gives 100 intervals, a second press after
 * choosing index 2 brings the totals to 200, and the other button sets all six labels back to
 * zero. expect polls because the plot writes the labels while painting.
 */
package conf;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.Button;
import java.awt.Choice;
import java.awt.EventQueue;
import java.awt.Label;
import java.awt.event.ActionEvent;
import java.awt.event.ItemEvent;
import java.util.Random;

import org.junit.jupiter.api.Test;

class ciFrameTest {
	static void press(Button b) {
		b.dispatchEvent(new ActionEvent(b, ActionEvent.ACTION_PERFORMED, b.getLabel()));
	}

	static String counts(ciFrame f) {
		String got = "";
		for (Label x : new Label[] {f.contained99, f.notContained99, f.proportion99, f.contained95, f.notContained95, f.proportion95})
			got += (got.isEmpty() ? "" : " ") + x.getText();
		return got;
	}

	/** The counts are written by the plot's paint, so wait for the repaint. */
	static void expect(ciFrame f, String c99, String c95) throws Exception {
		String want = c99 + " " + c95;
		for (int i = 0; i < 600 && !want.equals(counts(f)); i++)
			Thread.sleep(50);
		EventQueue.invokeAndWait(() -> {});
		assertEquals(want, counts(f));
	}

	@Test
	void sampleCountsTheIntervalsThatContain50() throws Exception {
		ciFrame f = new ciFrame();
		f.show();
		f.confidePlot1.rg = new Random(1);
		press(f.button1);
		expect(f, "99 1 0.990", "96 4 0.960");
		Choice c = f.choice1;
		c.select(2);
		// select does not notify listeners, so the item event is dispatched by hand.
		c.dispatchEvent(new ItemEvent(c, ItemEvent.ITEM_STATE_CHANGED, "20", ItemEvent.SELECTED));
		press(f.button1);
		expect(f, "199 1 0.995", "194 6 0.970");
		press(f.button2);
		expect(f, "0 0 0.000", "0 0 0.000");
		f.dispose();
	}
}
