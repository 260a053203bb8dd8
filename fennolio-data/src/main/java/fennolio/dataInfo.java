/*
 * Bundles a generated data set with its decimal count and optional variable and group name lists.
 * toString prints the decimals, any variable names, the groups header and names, then the data
 * set's own text.
 */
package fennolio;

public class dataInfo {

	public dataSetGen theData;
	public int decimals = 0;
	public String[] variables = null, groups = null;
	public int numVariables = 0;
	public int numGroups = 0;

	dataInfo(dataSetGen data, int decimals) {
		theData = data;
		this.decimals = decimals;
	}

	public dataInfo() {
	}

	public String toString() {
		String s = "decimals: " + decimals + " \n";
		if (variables != null) {
			s += "variables: ";
			for (int i = 0; i < variables.length; i++) {
				s += variables[i] + " ";
			}
			s += " \n";
		}
		s += "groups: ";
		if (groups != null) {
			for (int i = 0; i < groups.length; i++) {
				s += groups[i] + " ";
			}
			s += " \n";
		}
		s += theData;
		return s;
	}
}
