/*
 * Drives rangeFrame and its data window through AWT events on the event thread and checks the N
 * and r labels after each step. E10 holds ten points with X from 1 to 10, so the bar drags can be
 * traced point by point.
 */
package rrange;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Button;
import java.awt.Component;
import java.awt.EventQueue;
import java.awt.Frame;
import java.awt.MenuItem;
import java.awt.TextArea;
import java.awt.event.ActionEvent;
import java.awt.event.ItemEvent;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.util.Arrays;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import RVLS.rawDataFrame;

class RangeTest {
	static final String E10 = "X Y\n1 2\n2 1\n3 4\n4 3\n5 6\n6 5\n7 8\n8 7\n9 10\n10 9";

	@AfterEach
	void closeAll() {
		for (Frame f : Frame.getFrames())
			f.dispose();
	}

	static <T extends Component> T find(Frame f, Class<T> type, String label) {
		// The cast to Button runs only when label is non-null, so pass a label only when looking
		// for a Button.
		for (Component c : f.getComponents())
			if (type.isInstance(c) && (label == null || label.equals(((Button) c).getLabel())))
				return type.cast(c);
		return null;
	}

	static rawDataFrame accept(rangeFrame f, String text) {
		// Opens a data window on the frame with the given text and presses its Accept Data button.
		rawDataFrame rf = new rawDataFrame(f, text);
		Button b = find(rf, Button.class, "Accept Data");
		b.dispatchEvent(new ActionEvent(b, ActionEvent.ACTION_PERFORMED, b.getLabel()));
		return rf;
	}

	/** Press, drag and release on the upper plot at y 70. */
	static void drag(rrscatter p, int from, int to) {
		p.dispatchEvent(new MouseEvent(p, MouseEvent.MOUSE_PRESSED, 0, 0, from, 70, 1, false));
		p.dispatchEvent(new MouseEvent(p, MouseEvent.MOUSE_DRAGGED, 0, 0, to, 70, 1, false));
		p.dispatchEvent(new MouseEvent(p, MouseEvent.MOUSE_RELEASED, 0, 0, to, 70, 1, false));
	}

	static void expect(rangeFrame f, String n, String r) {
		assertEquals(n, f.Nscat.getText());
		assertEquals(r, f.rscat.getText());
	}

	@Test
	void restrictTheRangeOfOwnData() throws Exception {
		EventQueue.invokeAndWait(() -> {
			rangeFrame f = new rangeFrame();
			expect(f, "100", "0.71");
			f.setVisible(true);
			accept(f, E10);
			expect(f, "10", "0.94");
			rrscatter p = f.rrscatter1;
			// Painting once onto an off-screen image is meant to set the bar coordinates and the
			// Lx transform that the drags below read.
			p.paint(new BufferedImage(400, 140, BufferedImage.TYPE_INT_RGB).getGraphics());
			// Grabs the left bar and drops it just left of x = 3.5, leaving X = 4 to 10, so N is
			// 7.
			drag(p, p.lastxcoor1 + 3, p.Lx.Itransform(3.5) - 3);
			expect(f, "7", "0.90");
			// The right bar drops just right of x = 7.5, leaving X = 4 to 7, so N is 4.
			drag(p, p.lastxcoor2 + 3, p.Lx.Itransform(7.5) + 3);
			expect(f, "4", "0.87");
			int left = p.lastxcoor1, right = p.lastxcoor2;
			// A press 10 pixels left of the left bar misses it, so neither bar moves.
			drag(p, left - 10, left + 40);
			assertEquals(left, p.lastxcoor1);
			assertEquals(right, p.lastxcoor2);
			expect(f, "4", "0.87");
			// Unchecking the box selects the points outside the bars instead: X = 1, 2, 3, 8, 9,
			// 10, so N is 6.
			f.Ptsin.setState(false);
			f.Ptsin.dispatchEvent(new ItemEvent(f.Ptsin, ItemEvent.ITEM_STATE_CHANGED, f.Ptsin, ItemEvent.DESELECTED));
			expect(f, "6", "0.96");
			// A row with three values leaves N and r unchanged and should bring up a visible
			// message window.
			accept(f, E10.replace("2 1\n", "2 1 5\n"));
			expect(f, "6", "0.96");
			assertTrue(Arrays.stream(Frame.getFrames()).anyMatch(m -> m instanceof RVLS.message && m.isVisible()));
		});
	}

	@Test
	void copyClearPasteBringsTheTextBack() throws Exception {
		EventQueue.invokeAndWait(() -> {
			rawDataFrame rf = new rawDataFrame(new rangeFrame(), E10);
			TextArea t = find(rf, TextArea.class, null);
			// Item 0 of the first menu is Copy and item 1 is Paste.
			MenuItem copy = rf.getMenuBar().getMenu(0).getItem(0), paste = rf.getMenuBar().getMenu(0).getItem(1);
			copy.dispatchEvent(new ActionEvent(copy, ActionEvent.ACTION_PERFORMED, copy.getLabel()));
			Button clear = find(rf, Button.class, "Clear");
			clear.dispatchEvent(new ActionEvent(clear, ActionEvent.ACTION_PERFORMED, clear.getLabel()));
			assertEquals("", t.getText());
			paste.dispatchEvent(new ActionEvent(paste, ActionEvent.ACTION_PERFORMED, paste.getLabel()));
			assertEquals(E10, t.getText());
		});
	}
}
