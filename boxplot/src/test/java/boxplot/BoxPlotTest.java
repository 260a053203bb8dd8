/*
 * Checks the box-plot applet by building it in a frame on the event thread and moving between data
 * entry and the statistics view with its two radio buttons. The tests then read the statistics
 * fields, the two outlier text areas, the error message and the plot's summary. Checkboxes are
 * changed by setting the state and then sending an item event, because setState by itself sends
 * none. Counting magenta pixels in a painted image checks what the plot draws.
 */
package boxplot;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Button;
import java.awt.Checkbox;
import java.awt.EventQueue;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ItemEvent;
import java.awt.event.KeyEvent;
import java.awt.image.BufferedImage;

import RVLS.desc;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class BoxPlotTest {
	drawBoxPlot a;

	@AfterEach
	void closeAll() {
		for (Frame f : Frame.getFrames())
			f.dispose();
	}

	void open() throws Exception {
		EventQueue.invokeAndWait(() -> {
			Frame f = new Frame();
			a = new drawBoxPlot();
			f.add(a);
			a.init();
		});
	}

	static void press(Button b) {
		b.dispatchEvent(new ActionEvent(b, ActionEvent.ACTION_PERFORMED, b.getLabel()));
	}

	static void tick(Checkbox c, boolean on) {
		c.setState(on);
		c.dispatchEvent(new ItemEvent(c, ItemEvent.ITEM_STATE_CHANGED, c, on ? ItemEvent.SELECTED : ItemEvent.DESELECTED));
	}

	/** N, Max, upper fence, upper adjacent, upper hinge, median, mean, low hinge, low adjacent, low fence, Min; upper and low lists. */
	String statistics(String data) {
		// Data entry must be selected first, so that selecting radioButton1 afterwards computes
		// from the new text.
		tick(a.radioButton2, true);
		a.textArea1.setText(data);
		tick(a.radioButton1, true);
		StringBuilder s = new StringBuilder();
		// These indices pick the eleven values named above from the field array.
		for (int i : new int[] {0, 1, 5, 6, 7, 8, 9, 10, 11, 12, 16})
			s.append(a.textField[i].getText()).append(' ');
		return s + "| " + a.textArea2.getText().trim() + " | " + a.textArea3.getText().trim();
	}

	@Test
	void statisticsView() throws Exception {
		open();
		assertEquals("31 37.00 35.00 33.00 23.00 20.00 20.45 15.00 6.00 3.00 6.00 | 37.00 | ", statistics(a.dataString));
		assertFalse(a.textArea1.isVisible());
		// Sorted, this is -50,1,...,8,100: hinges 7.25 and 1.75 give a spread of 5.5, and 1.5 ×
		// 5.5 = 8.25 puts the fences at 15.5 and -6.5, so 100 and -50 land in the upper and low
		// lists.
		assertEquals("10 100.00 15.50 8.00 7.25 4.50 8.60 1.75 1.00 -6.50 -50.00 | 100.00 | -50.00", statistics("1\n2\n3\n100\n-50\n4\n5\n6\n7\n8"));
		// The spread 9 - 2 = 7 gives fences 9 + 10.5 = 19.5 and 2 - 10.5 = -8.5; nothing falls
		// outside them, so both lists are empty.
		assertEquals("3 9.00 19.50 9.00 9.00 4.00 5.00 2.00 2.00 -8.50 2.00 |  | ", statistics("4\n9\n2"));
		tick(a.radioButton2, true);
		assertTrue(a.textArea1.isVisible());
		assertFalse(a.textField[0].isVisible());
	}

	@Test
	void badDataShowsTheMessage() throws Exception {
		open();
		statistics("5\nabc\n6");
		assertTrue(a.errorMessage.startsWith("Invalid data for boxplot or descriptive statistics:"));
		assertTrue(a.errorMessage.contains("abc"));
		// After bad data the view stays on data entry and the plot stays hidden.
		assertTrue(a.radioButton2.getState());
		assertFalse(a.boxPlot1.isVisible());
		a.textArea1.setText("5");
		press(a.button1);
		assertTrue(a.errorMessage.endsWith("Less than two numbers entered in your \"Data Entry\" panel."));
		assertFalse(a.boxPlot1.isVisible());
	}

	@Test
	void defaultDataAfterAFailedDraw() throws Exception {
		open();
		a.textArea1.setText("1\n2\n3");
		press(a.button1);
		a.textArea1.setText("abc");
		press(a.button1);
		// button3 restores the 31 default values even after a failed draw.
		press(a.button3);
		assertEquals(31, a.boxPlot1.getDesc().n);
		assertTrue(a.boxPlot1.isVisible());
	}

	int magenta() {
		BufferedImage img = new BufferedImage(275, 380, BufferedImage.TYPE_INT_RGB);
		a.boxPlot1.paint(img.getGraphics());
		int n = 0;
		// Masking drops the alpha byte, so only each pixel's RGB is compared.
		for (int x = 0; x < 275; x++)
			for (int y = 0; y < 380; y++)
				if ((img.getRGB(x, y) & 0xffffff) == 0xff00ff)
					n++;
		return n;
	}

	@Test
	void drawLabelsAndButtons() throws Exception {
		open();
		desc d = a.boxPlot1.getDesc();
		assertEquals("15.0 20.0 23.0 6.0 33.0", d.p25 + " " + d.p50 + " " + d.p75 + " " + d.adjacentLow + " " + d.adjacentHigh);
		assertEquals(37, a.boxPlot1.getOutside()[0], 0);
		assertEquals(1, a.boxPlot1.getOutside().length);
		assertEquals(0, a.boxPlot1.getFarOut().length);
		assertTrue(magenta() > 0);
		// Unchecking checkbox1 removes every magenta pixel.
		tick(a.checkbox1, false);
		assertEquals(0, magenta());
		press(a.button2);
		assertEquals("", a.textArea1.getText());
		assertEquals("", a.textField[0].getText());
		assertFalse(a.boxPlot1.isVisible());
		press(a.button3);
		assertEquals(a.dataString, a.textArea1.getText());
		assertTrue(a.boxPlot1.isVisible());
		assertEquals(31, a.boxPlot1.getDesc().n);
		// A key release in the data area hides the plot until the next draw.
		a.textArea1.getKeyListeners()[0].keyReleased(new KeyEvent(a.textArea1, KeyEvent.KEY_RELEASED, 0, 0, KeyEvent.VK_1, '1'));
		assertFalse(a.boxPlot1.isVisible());
		a.textArea1.setText("1\n2\n3");
		press(a.button1);
		assertTrue(a.boxPlot1.isVisible());
		assertEquals(2, a.boxPlot1.getDesc().p50, 0);
	}
}
