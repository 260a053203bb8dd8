/*
 * Drives the chi-square window through its private fields, reached by reflection. table sets the
 * row and column counts, presses Create Table and fills the cell grid. compute presses Compute and
 * reads three result labels. The tests check the statistic, df and p strings, the red p colour,
 * and the confidence-interval labels for a 2x2 table. They also check that a rejected size leaves
 * row at 0 and that a later valid table still computes.
 */
package analysis;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Checkbox;
import java.awt.Color;
import java.awt.EventQueue;
import java.awt.Label;
import java.awt.TextField;
import java.lang.reflect.Field;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class ChiSquareWindowTest extends LabBase {
	ChisquareTest c;

	@BeforeEach
	void open() throws Exception {
		start("CopyInstructions.html");
		press(app.oschisquare);
		c = frames(ChisquareTest.class).get(0);
	}

	/**
	 * Reads any private field of the open window by name, so these tests depend on ChisquareTest
	 * keeping those field names.
	 */
	Object get(String name) throws Exception {
		Field f = ChisquareTest.class.getDeclaredField(name);
		f.setAccessible(true);
		return f.get(c);
	}

	/** Sets the size, creates the table and fills cells[column][row]. */
	void table(int rows, int cols, double[][] cells) throws Exception {
		((TextField) get("textField2")).setText("" + rows);
		((TextField) get("textField1")).setText("" + cols);
		press(button(c, "Create Table"));
		TextField[][] t = (TextField[][]) get("textFieldT");
		for (int i = 0; i < cells.length; i++)
			for (int j = 0; j < cells[i].length; j++) t[i][j].setText("" + cells[i][j]);
		// An empty task on the event queue returns only after events queued before it have run, so
		// edits from the setText calls are handled before the next step.
		EventQueue.invokeAndWait(() -> {});
	}

	String compute() throws Exception {
		press(button(c, "Compute"));
		Label[][] r = (Label[][]) get("result");
		// Column 1 of result rows 0, 1 and 2 is joined with spaces, giving strings such as
		// "12.5278 2 0.0019".
		return r[0][1].getText() + " " + r[1][1].getText() + " " + r[2][1].getText();
	}

	void deviation() throws Exception {
		AnalysesTest.check((Checkbox) get("checkbox2"));
	}

	@Test
	void independenceAndGoodnessOfFit() throws Exception {
		// Three columns of two rows, so df is (3-1)*(2-1) = 2, as the expected string shows.
		table(2, 3, new double[][] {{10, 20}, {20, 20}, {30, 10}});
		assertEquals("12.5278 2 0.0019", compute());
		assertEquals(Color.red, ((Label[][]) get("result"))[2][1].getForeground());

		deviation();
		table(2, 2, new double[][] {{50, 50}, {30, 70}});
		// A 2x2 table gives df 1, and the p value is printed in exponent form as 1.0E-4.
		assertEquals("15.2100 1 1.0E-4", compute());
		assertEquals("95% confidence interval: 0.205 <= pi <= 0.395", ((Label) get("ci95")).getText());
		assertEquals("99% confidence interval: 0.177 <= pi <= 0.423", ((Label) get("ci99")).getText());
		assertTrue(((Label) get("ci95")).isVisible());

		table(3, 2, new double[][] {{20, 20, 20}, {10, 20, 30}});
		assertEquals("10.0000 2 0.0067", compute());
		// The same df of 2 comes from three rows of two columns, and here the ci95 label is hidden
		// because the table is not 2x2.
		assertFalse(((Label) get("ci95")).isVisible());
	}

	@Test
	void rejectedSizeKeepsTheTable() throws Exception {
		// Nine rows is over the limit of eight, and the empty cells array keeps the fill loop from
		// reading the grid.
		table(9, 2, new double[0][]);
		assertEquals("The maximum column is 6 and maximum row is 8.", AnalysesTest.lastMessage());
		assertEquals(0, c.row);
		deviation();
		table(2, 2, new double[][] {{50, 50}, {30, 70}});
		assertEquals("15.2100 1 1.0E-4", compute());
	}
}
