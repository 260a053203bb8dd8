package fennolio;

import java.util.Random;

public class dataSetGen extends dataSet {
	public distInfo[] distInfos = null;
	boolean[] groupDist;
	Random rg;
	long seed = 1;

	public dataSetGen(String[] nam, double[][] dat) {
		super(nam, dat);
		groupDist = new boolean[k];
		for (int i = 0; i < k; i++)
			groupDist[i] = false;
	}

	public dataSetGen() {
	}

	/**
	 * Each column gets its own Random seeded by the next value of seed. A fresh object therefore
	 * reproduces the same data, while later calls continue the seed sequence. distInfos needs k
	 * entries, each giving at least n values.
	 */
	public void genRandomDist() {
		for (int i = 0; i < k; i++) {
			rg = new Random(seed++);
			double obs[] = distInfos[i].getDistData(rg);
			for (int j = 0; j < n; j++)
				X[j][i] = obs[j];
		}
	}

	/**
	 * Fills only the first two columns, both from distInfos[0].
	 */
	public void getBivariable() {
		rg = new Random(seed++);
		double obs[][] = distInfos[0].getBivariable(rg);
		for (int i = 0; i < 2; i++) {
			int len = obs[0].length;
			for (int j = 0; j < len; j++)
				X[j][i] = obs[i][j];
		}
	}

	/**
	 * Once distributions are attached, no variable is treated as a group, whatever the values.
	 */
	public boolean[] group(String[] variables) {
		if (distInfos == null)
			return super.group(variables);
		else {
			int k = variables.length;
			boolean[] r = new boolean[k];
			for (int i = 0; i < k; i++)
				r[i] = false;
			return r;
		}
	}

	public void setGroup(boolean[] group) {
		groupDist = group;
	}

	/**
	 * With distributions attached, grouping comes from setGroup rather than from inspecting the
	 * data.
	 */
	public boolean[] grouping() {
		if (distInfos == null)
			return super.grouping();
		else
			return groupDist;
	}
}
