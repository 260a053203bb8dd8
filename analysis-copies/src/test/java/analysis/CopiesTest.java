/*
 * Drives windows through their own handlers and checks their state. The get helper reads private
 * fields by reflection; each test sets text, fires an action, then drains the event queue before
 * asserting. Every frame is disposed afterwards.
 */
package analysis;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;

import java.awt.EventQueue;
import java.awt.Frame;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.lang.reflect.Field;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import RVLS.dataSet;

/** analysis-copies' own copies of the lab's windows, driven as a user would. */
class CopiesTest {
	/**
	 * getDeclaredField sees only fields declared on the object's own class, so a field inherited
	 * from a superclass throws NoSuchFieldException.
	 */
	static Object get(Object o, String name) throws Exception {
		Field f = o.getClass().getDeclaredField(name);
		f.setAccessible(true);
		return f.get(o);
	}

	@Test
	void chiSquareTableRowsSitBelowEachOther() throws Exception {
		ChisquareTest c = new ChisquareTest();
		((TextField) get(c, "textField1")).setText("2");
		((TextField) get(c, "textField2")).setText("3");
		c.button1_actionPerformed(null);
		// Waiting on an empty task returns only after earlier queued events have run.
		EventQueue.invokeAndWait(() -> {});
		// Cells are indexed [column][row], so these three are one column's first rows.
		TextField[][] t = (TextField[][]) get(c, "textFieldT");
		assertEquals(t[0][0].getX(), t[0][1].getX());
		assertNotEquals(t[0][0].getY(), t[0][1].getY());
		assertNotEquals(t[0][1].getY(), t[0][2].getY());
	}

	@Test
	void moreThanThirtyWithinCells() throws Exception {
		String[] names = new String[32];
		double[][] x = new double[3][32];
		for (int i = 0; i < 32; i++) {
			names[i] = "V" + (i + 1);
			for (int j = 0; j < 3; j++) x[j][i] = i + j + 0.5;
		}
		multiDependent md = new multiDependent();
		md.setData(new dataSet(names, x));
		md.tnames[0].setText("T");
		md.tlevels[0].setText("32");
		EventQueue.invokeAndWait(() -> {});
		md.button2.dispatchEvent(new ActionEvent(md.button2, ActionEvent.ACTION_PERFORMED, "OK"));
		EventQueue.invokeAndWait(() -> {});
		assertEquals("T32: ", md.dnames[31].getText());
	}

	@AfterEach
	void closeAll() {
		// Disposing all frames keeps windows from one test out of the next.
		for (Frame f : Frame.getFrames()) f.dispose();
	}
}
