/*
 * Checks that questChoice keeps flags and feedback aligned with the shuffled display order. It
 * also checks that a two-wording alternative always switches wording and that no alternatives give
 * null. Finally it checks that questinfo returns the first wording unless randomize is set.
 */
package fennolio;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class questionTest {
	@Test
	void shuffledChoicesKeepTheirFlagsAndFeedback() {
		questChoice c = new questChoice(new String[][] {{"a"}, {"b"}, {"c"}, {"d"}}, new boolean[] {false, false, true, false},
				new String[] {"fa", "fb", "fc", "fd"}, "g", true);
		for (int i = 0; i < 20; i++) {
			String[] shown = c.getCtextRandom();
			// getCorrect is read after getCtextRandom, because each call can reshuffle the order.
			int k = c.getCorrect();
			assertEquals("c", shown[k]);
			boolean[] all = c.getAllCorrect();
			for (int j = 0; j < 4; j++)
				assertEquals(j == k, all[j]);
			assertEquals("fc", c.getFeedback()[k]);
		}
		questChoice w = new questChoice(new String[][] {{"c1", "c2"}}, new boolean[] {true}, new String[] {"f"}, "g", true);
		String last = w.getCtextRandom()[0];
		for (int i = 0; i < 10; i++)
			assertNotEquals(last, last = w.getCtextRandom()[0]);
		assertNull(new questChoice(new String[0][], new boolean[0], new String[0], "g", true).getCtextRandom());
	}

	@Test
	void questionWordings() {
		questinfo q = new questinfo();
		q.quest = new String[] {"q1", "q2", "q3"};
		// randomize is still false here, so the first wording is returned.
		assertEquals("q1", q.getQuestion());
		q.randomize = true;
		String last = q.getQuestion();
		for (int i = 0; i < 30; i++)
			assertNotEquals(last, last = q.getQuestion());
	}
}
