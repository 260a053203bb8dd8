/*
 * Tests scatterPlotcomp by typing into its slope, error sd and x sd fields and by stepping its
 * animation by hand, then reading r from stats and the sd of y from sdyField. Each test builds the
 * frame on the event thread and stops timer1 first, so only the explicit timer1_TimerEvent calls
 * move a value. The worked numbers follow sdy = √(b²·sdx² + se²) and r = b·sdx / sdy.
 */
package soldavex;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import java.awt.Button;
import java.awt.EventQueue;
import java.awt.Frame;
import java.awt.TextField;
import java.awt.event.ActionEvent;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import RVLS.desc;

class ComponentsTest {
	scatterPlotcomp f;

	@AfterEach
	void closeAll() {
		for (Frame fr : Frame.getFrames())
			fr.dispose();
	}

	/** Builds the frame on the event thread, stops its timer, then runs the steps there too. */
	void run(Runnable steps) throws Exception {
		EventQueue.invokeAndWait(() -> {
			f = new scatterPlotcomp();
			f.timer1.stop();
			steps.run();
		});
	}

	static void press(Button b) {
		b.dispatchEvent(new ActionEvent(b, ActionEvent.ACTION_PERFORMED, b.getLabel()));
	}

	/** Types a value and presses Enter in the field. */
	static void enter(TextField t, String s) {
		t.setText(s);
		t.dispatchEvent(new ActionEvent(t, ActionEvent.ACTION_PERFORMED, s));
	}

	void expect(String r, String sdy) {
		assertEquals(r, f.stats.getText());
		assertEquals(sdy, f.sdyField.getText());
	}

	@Test
	void typedInputsGiveRAndItsComponents() throws Exception {
		run(() -> {
			// The defaults fit slope 1, error sd 10 and x sd 10: sdy = √(100 + 100) = 14.142 and r
			// = 10 / 14.142 = 0.707, with 100 in each of bar1's two parts.
			expect("0.707", "14.142");
			assertEquals(100, f.bar1.exp, 1e-9);
			assertEquals(100, f.bar1.unexp, 1e-9);
			enter(f.slopeField, "2");
			// Slope 2 gives sdy = √(400 + 100) = 22.361 and r = 20 / 22.361 = 0.894.
			expect("0.894", "22.361");
			// Input that is not a number, including a lone minus, leaves r and sdy at their last
			// values.
			enter(f.slopeField, "abc");
			enter(f.slopeField, "-");
			expect("0.894", "22.361");
			enter(f.slopeField, "1");
			enter(f.se, "0");
			expect("1.000", "10.000");
			enter(f.se, "10");
			expect("0.707", "14.142");
			// A negative error sd is not taken, so the values stay those for 10.
			enter(f.se, "-5");
			expect("0.707", "14.142");
			enter(f.se, "10");
			enter(f.sdField, "20");
			expect("0.894", "22.361");
		});
	}

	@Test
	void oneTickOfEachAnimation() throws Exception {
		run(() -> {
			f.seAnim = true;
			// One tick lowers the error sd by 0.5, so sdy = √(100 + 90.25) = 13.793 and r = 10 /
			// 13.793 = 0.725.
			f.timer1_TimerEvent(null);
			assertEquals("9.50", f.se.getText());
			expect("0.725", "13.793");
			f.seAnim = false;
			f.slopeAnim = true;
			// One tick raises the slope by 0.1.
			f.timer1_TimerEvent(null);
			assertEquals("1.10", f.slopeField.getText());
			f.slopeAnim = false;
			f.checksd.setState(true);
			f.checksd_Action(null);
			// Once checksd is on, one tick raises the x sd by 1.
			f.timer1_TimerEvent(null);
			assertEquals("11.00", f.sdField.getText());
		});
	}

	@Test
	void newDataAfterAZeroSetting() throws Exception {
		run(() -> {
			// New data made at an error sd of 0 must still scale to a later 5: sdy = √125 = 11.180
			// and r = 10 / 11.180 = 0.894.
			enter(f.se, "0");
			press(f.button_new);
			enter(f.se, "5");
			expect("0.894", "11.180");
			enter(f.se, "10");
			// Likewise for new data made at an x sd of 0, which must come back to the default
			// values.
			enter(f.sdField, "0");
			press(f.button_new);
			enter(f.sdField, "10");
			expect("0.707", "14.142");
			f.setVisible(true);
			// button1 closes the frame by hiding it.
			press(f.button1);
			assertFalse(f.isVisible());
		});
	}

	@Test
	void sdOfYFollowsANewSlope() throws Exception {
		run(() -> {
			enter(f.slopeField, "2");
			// getSdy must equal desc's sd of the plotted y values after a slope change; desc gets
			// a copy of YY rather than the array itself.
			assertEquals(new desc(f.plot1.ds.YY.clone()).sd, f.plot1.ds.getSdy(), 1e-9);
		});
	}
}
