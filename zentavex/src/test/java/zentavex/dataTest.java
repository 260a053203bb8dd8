/*
 * Checks dataSet on the example data: grouping flags, random name picks, and a measure split by
 * two grouping variables.
 */
package zentavex;

import static org.junit.jupiter.api.Assertions.*;

import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.Test;

class dataTest {
	@Test
	void groupsAndRandomPicks() {
		dataSet ds = example.data();
		assertArrayEquals(new boolean[] {true, true, false, false, false}, ds.grouping());
		assertEquals(List.of("dose", "drug"), Arrays.stream(ds.getRandomGrps(2)).sorted().toList());
		String last = ds.getRandomVars(1)[0];
		for (int i = 0; i < 50; i++)
			assertNotEquals(last, last = ds.getRandomVars(1)[0]);
		assertNull(ds.getRandomVars(4));
	}

	@Test
	void doubleGroupsSplitByBothGroupVariables() {
		String[] g = {"drug", "dose"};
		assertEquals("[[[12.0, 10.0], [14.0, 13.0], [16.0, 15.0]], [[11.0, 9.0], [12.0, 14.0], [13.0, 12.0]]]",
				Arrays.deepToString(example.data().getDoubleGroups(g, "day1")));
		dataSet ten = new dataSet(example.data().names, Arrays.copyOf(example.data().X, 10));
		// Ten rows cannot give all six drug-by-dose cells two cases each.
		assertNull(ten.getDoubleGroups(g, "day1"));
	}
}
