/*
 * Bundles a dataSet with a decimal-place setting and optional lists of variable and group names,
 * and renders them all as text.
 */
package zentavex;

public class dataInfo {
    public dataSet theData;
    public int decimals=0;
    public String[] variables=null;
    public String[] groups=null;
    public int numVariables=0;
    public int numGroups=0;
   

    /**
     * Leaves variables and groups null; callers fill those public fields afterwards.
     */
    dataInfo(dataSet theData, int decimals){
      this.theData=theData;
      this.decimals=decimals;

      
      
    }

    public dataInfo() {
    }

    /**
     * The variables line appears only when that list is set, but the groups heading always does;
     * the data set's own text comes last, or "null" if none.
     */
    public String toString(){
      String s="decimals: "+ decimals+" \n";
      if (variables != null) {
          s += "variables: ";
          for (int i = 0; i < variables.length; i++)
              s += variables[i] + " ";
          s += " \n";
      }
      s+="groups: ";
      if (groups!=null){
      for (int i = 0; i < groups.length; i++)
        s += groups[i] + " ";
      s += " \n";
       }
       s+= theData;
      return s;
    }
  }
