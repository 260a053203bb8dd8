/*
 * Holds the settings for a generated question: group and variable names, the stat name, feedback
 * and tolerance.
 */
package zentavex;

public class questinfoGen {
    public String[] group=null;
    public String[] variables=null;
    public String stat=null;
    public String feedback=null;
    double tolerance=0;
    public int numVariables=0;
    public int numGroups=-1;

    questinfoGen()
    {
    }
}
