package RVLS;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class rawHistTest {
	@Test
	void binsAndCrossValidation() {
		rawHist h = new rawHist();
		h.setBounds(0, 0, 400, 200);
		double[] x = {0.2, 0.7, 1.2, 1.7};
		h.setData(x);
		histData d = h.bin(x, 1.0, 0.0);
		assertArrayEquals(new int[] {2, 2, 0}, d.getIc());
		assertArrayEquals(new float[] {0.5f, 1.5f, 2.5f}, d.centers);
		assertEquals(-1 / 6.0, h.cv(x, 1.0, 0.0), 1e-12);
	}
}
