/*
 * getMultiGrps must return null when a combination has no rows: a = 2 with b = 2 never occurs
 * here.
 */
package RVLS;

import static org.junit.jupiter.api.Assertions.assertNull;

import org.junit.jupiter.api.Test;

class dataSetTest {
	@Test
	void emptyCellGivesNoGroups() {
		dataSet ds = new dataSet(new String[] {"a", "b", "y"}, new double[][] {{1, 1, 5}, {1, 2, 6}, {2, 1, 7}, {2, 1, 8}});
		assertNull(ds.getMultiGrps("y", new String[] {"a", "b"}));
	}
}
