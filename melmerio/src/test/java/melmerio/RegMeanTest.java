/*
 * Drives the regression-to-the-mean frame on the AWT event thread and checks its means table,
 * reading result's label fields by name through reflection. Each test runs its body through edt,
 * so components are built and events are handled in order, and closeAll disposes every frame
 * afterwards. One test opens the table through reg2mean, one loads ten fixed people and drags the
 * cut-off bar, and one changes the choices and asks for new data.
 */
package melmerio;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Choice;
import java.awt.Color;
import java.awt.EventQueue;
import java.awt.Frame;
import java.awt.Label;
import java.awt.event.ActionEvent;
import java.awt.event.ItemEvent;
import java.awt.event.MouseEvent;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class RegMeanTest {
	// Cells N, True, Test 1, Test 2 of each row: All, Selected, its four colours, Not-Selected, its four.
	static final int[][] ROWS = {{42, 43, 44, 37}, {32, 29, 30, 23}, {3, 6, 11, 12}, {16, 14, 15, 7},
		{13, 20, 21, 22}, {27, 24, 25, 17}, {18, 19, 45, 2}, {52, 53, 54, 51}, {41, 38, 39, 33},
		{36, 34, 35, 28}, {48, 49, 50, 47}};
	/**
	 * Frame under test, set by each test before any helper that reads it.
	 */
	rangeFrame f;

	@AfterEach
	void closeAll() {
		for (Frame fr : Frame.getFrames())
			fr.dispose();
	}

	interface Job {
		void run() throws Exception;
	}

	/**
	 * invokeAndWait blocks until the job has run on the event thread; a checked exception is
	 * wrapped so it can leave the lambda and fail the test.
	 */
	static void edt(Job job) throws Exception {
		EventQueue.invokeAndWait(() -> {
			try {
				job.run();
			} catch (Exception e) {
				throw new RuntimeException(e);
			}
		});
	}

	String cell(int n) throws Exception {
		// Package-visible fields need no setAccessible here; trim turns a cell that starts as " "
		// into "".
		return ((Label) result.class.getDeclaredField("label" + n).get(f.result1)).getText().trim();
	}

	String row(int r) throws Exception {
		int[] c = ROWS[r];
		return cell(c[0]) + " " + cell(c[1]) + " " + cell(c[2]) + " " + cell(c[3]);
	}

	int n(int r) throws Exception {
		return Integer.parseInt(cell(ROWS[r][0]));
	}

	void mouse(int id, int y) {
		regMeanScatter p = f.regMeanScatter1;
		// The event is placed at the plot's horizontal middle, so a press passes the px0..pxf test
		// and only y decides whether the bar is grabbed.
		p.dispatchEvent(new MouseEvent(p, id, 0, 0, (p.px0 + p.pxf) / 2, y, 1, false));
	}

	/**
	 * The press grabs the bar only within 3 px of barY; the release rounds the new cut-off and
	 * reclassifies.
	 */
	void drag(int from, int to) {
		mouse(MouseEvent.MOUSE_PRESSED, from);
		mouse(MouseEvent.MOUSE_DRAGGED, to);
		mouse(MouseEvent.MOUSE_RELEASED, to);
	}

	/**
	 * Choice.select fires no item event, so the ItemEvent is dispatched by hand to reach the
	 * frame's listener.
	 */
	static void choose(Choice c, int i) {
		c.select(i);
		c.dispatchEvent(new ItemEvent(c, ItemEvent.ITEM_STATE_CHANGED, c.getItem(i), ItemEvent.SELECTED));
	}

	@Test
	void beginShowsTheOpeningTable() throws Exception {
		edt(() -> {
			new reg2mean().button_Begin();
			for (Frame fr : Frame.getFrames())
				if (fr instanceof rangeFrame && fr.isVisible())
					f = (rangeFrame) fr;
			assertEquals("1000", cell(42));
			assertEquals("70", f.label7.getText());
			assertEquals(1000, n(1) + n(6));
			assertEquals(n(1), n(2) + n(3) + n(4) + n(5));
			assertEquals(n(6), n(7) + n(8) + n(9) + n(10));
			assertTrue(Double.parseDouble(cell(23)) < Double.parseDouble(cell(30)));
		});
	}

	@Test
	void draggingTheBarReclassifiesTenPeople() throws Exception {
		// Each row is True, Test 1, Test 2. At cut-off 70, {72, 80, 70} is selected with error 8
		// and true score 72 >= 70, so it falls in the blue row together with {85, 90, 84}: True
		// (72 + 85) / 2 = 78.5.
		double[][] people = {{75, 75, 73}, {72, 80, 70}, {65, 72, 64}, {80, 74, 82}, {60, 60, 61},
			{55, 62, 55}, {66, 58, 67}, {78, 68, 80}, {68, 76, 66}, {85, 90, 84}};
		edt(() -> {
			f = new rangeFrame();
			f.number = 10;
			for (int i = 0; i < 10; i++) {
				f.x[i] = people[i][0];
				f.y[i] = people[i][1];
				f.y2[i] = people[i][2];
			}
			f.regMeanScatter1.setData(f.x, f.y, 0, 100, 0, 100, 10);
			f.scatterRm1.setData(f.x, f.y2, 0, 100, 0, 100, 10, f.regMeanScatter1.yStats);
			String[] at70 = {"10 70.4 71.5 70.2", "6 74.2 77.8 73.2", "1 75.0 75.0 73.0", "2 78.5 85.0 77.0",
				"2 66.5 74.0 65.0", "1 80.0 74.0 82.0", "4 64.8 62.0 65.8", "1 60.0 60.0 61.0",
				"1 55.0 62.0 55.0", "1 66.0 58.0 67.0", "1 78.0 68.0 80.0"};
			for (int r = 0; r < 11; r++)
				assertEquals(at70[r], row(r));
			// Percent lucky is (blue + light blue) / selected = (2 + 2) / 6 = 66.7; at 60 below it
			// becomes (4 + 1) / 9 = 55.6.
			assertEquals("66.7", cell(64));

			regMeanScatter p = f.regMeanScatter1;
			drag(p.barY, p.Ly.Itransform(60));
			String[] at60 = {"10 70.4 71.5 70.2", "9 70.9 73.0 70.6", "2 67.5 67.5 67.0", "4 72.5 79.5 71.0",
				"1 55.0 62.0 55.0", "2 79.0 71.0 81.0", "1 66.0 58.0 67.0", "0 0 0 0", "0 0 0 0", "0 0 0 0",
				"1 66.0 58.0 67.0"};
			for (int r = 0; r < 11; r++)
				assertEquals(at60[r], row(r));
			assertEquals("55.6", cell(64));
			assertEquals("60", f.label7.getText());
			Color m = Color.magenta, b = Color.blue, g = Color.green;
			assertArrayEquals(new Color[] {m, b, b, g, m, new Color(0x3895ff), new Color(0xff8d02), g, b, b}, p.yStats);

			// A press 10 px off the bar grabs nothing.
			int barY = p.barY;
			drag(barY + 10, barY + 40);
			assertEquals(barY, p.barY);
			assertEquals("60", f.label7.getText());

			// Dragged above the plot, the bar stops at the top: nobody is selected.
			drag(barY, -50);
			assertEquals("100", f.label7.getText());
			assertEquals("0 0 0 0", row(1));
			// With no one selected, the percent cell shows "0" rather than dividing by zero.
			assertEquals("0", cell(64));
		});
	}

	@Test
	void choicesAndNewDataDrawNewSamples() throws Exception {
		edt(() -> {
			f = new rangeFrame();
			// Index 0 gives sd 0, so every true score is 60; the test expects a True mean of 60.0
			// and 0.00 for the true-score spread and correlation.
			choose(f.choice1, 0);
			assertEquals("0.00", f.result1.label71.getText());
			assertEquals("60.0", cell(43));
			assertEquals("0.00", f.result1.label60.getText());
			choose(f.choice3, 3);
			assertEquals("80.0", cell(43));
			choose(f.choice2, 0);
			assertEquals("200", cell(42));

			drag(f.regMeanScatter1.barY, f.regMeanScatter1.Ly.Itransform(60));
			// New Data keeps the cut-off of 60 and the 200-person sample size chosen above.
			f.button1.dispatchEvent(new ActionEvent(f.button1, ActionEvent.ACTION_PERFORMED, "New Data"));
			assertEquals("60", f.label7.getText());
			assertEquals("200", cell(42));
		});
	}
}
