package zentavex;

import java.util.Random;
import java.util.Vector;

 /**
  * Data held row by row: X[case][variable], with n rows and k columns; names and gLabels are
  * indexed by column.
  */
 public class dataSet {
    public double[][] X;
    public String[] names;
    public int n,k; // n cases, k variables
    String description;
    String[][] gLabels;
    int[] choosenVar=null;
    int[] choosenGrp=null;
    Random r=new Random();

      /**
       * Each element of data must be a double[] row of length k, and vn must hold k names; every
       * gLabels entry starts as null.
       */
      public dataSet(int n, int k, Vector vn, Vector data){
       X=new double[n][k];
       names=new String[k];
       this.n=n;
       this.k=k;
       for (int i=0;i<n;i++)
        X[i]=(double[])data.elementAt(i);
        for (int i=0;i< k;i++)
         names[i]=(String)vn.elementAt(i);
        gLabels=new String[k][];

     }

     public dataSet() {
        
    }


    /**
     * Arrays are stored as given, not copied; k is read from the first row, so at least one row is
     * needed.
     */
    public dataSet( String[] names, double[][] X) {
       this.names=names;
       this.X=X;
       this.n=X.length;
       this.k=X[0].length;
       gLabels=new String[k][];
    }


    public boolean[] grouping(){  // group variables: all values are at most 15, all values are >=0
        boolean[] r=new boolean[k];      // all "integer" values, the smallest value is 1, and number distinct values
        for (int i=0;i< k;i++) {         // equals to the maximum value
            r[i]=true;
            // Reading X[0] first means n must be at least 1.
            double max=X[0][i];
            double min=max;
            for (int j=0;j< n;j++){
                max=Math.max(max, X[j][i]);
                min=Math.min(min,X[j][i]);
                if (X[j][i]<0 || X[j][i]>15 || Math.rint(X[j][i])!=X[j][i]) {
                    r[i] = false;
                    break;
                }
            }
           // A group column must start at 1 and must not be constant.
           if (r[i] && (min!=1 || min==max)) r[i]=false;
           if (r[i]) {
               // Every level from 1 to max must appear. Column {1,2,3,2}: max 3, three distinct
               // levels, sum 3, group. Column {1,3,3}: sum 2, not a group.
               int ncat=(int)max;
               int[] check=new int[ncat];
               for (int j=0;j<ncat;j++)
                  check[j]=1;
               int sum=0;
               for (int j=0;j< n;j++){
                  int v=(int)X[j][i];
                  // Each level adds 1 only the first time it is seen, so sum counts distinct
                  // levels.
                  sum+=check[v-1];
                  check[v-1]=0;
               }
           if (sum !=(int)Math.rint(max)) r[i]=false;
          }
        }
        return r;
    }

    /**
     * Same test as grouping() for one column passed in directly.
     */
    public boolean group(double[] x){  // group variable: all values are at most 15, all values are >=0
                                       // all "integer" values, the smallest value is 1, and number distinct values
        boolean r=true;                // equals to the maximum value
            double max=x[0];
            double min=max;
            for (int j=0;j< x.length;j++){
                max=Math.max(max, x[j]);
                min=Math.min(min,x[j]);
                if (x[j]<0 || x[j]>15 || Math.rint(x[j])!=x[j]) {
                    r = false;
                    break;
                }
            }
           if (r && (min!=1 || min==max)) r=false;
           if (r) {
               int ncat=(int)max;
               int[] check=new int[ncat];
               for (int j=0;j<ncat;j++)
                  check[j]=1;
               int sum=0;
               for (int j=0;j< x.length;j++){
                  int v=(int)x[j];
                  sum+=check[v-1];
                  check[v-1]=0;
               }
           if (sum !=(int)Math.rint(max)) r=false;
          }

        return r;
    }

     /**
      * One flag per name, in the order given.
      */
     public boolean[] group(String[] variables) {
       int k=variables.length;
       boolean[] r=new boolean[k];      
        for (int i=0;i< k;i++) {         
            r[i]=group(getVar(variables[i]));
        }
        return r;
    }


     /**
      * Returns -1 when no name matches; the first match wins if names repeat.
      */
     int getIndexFromName(String vname){   // get the variable index from variable name
        int L=-1;
        for (int i=0;i<k;i++)
          if (names[i].equals(vname)) {
             L=i;
             break;
           }
        return L;
     }

    public double[] getVar(int L){       // get a given variable from data set
        double[] Z=new double[n];
        for (int i=0;i<n;i++)
          Z[i]=X[i][L];
        return Z;
    }

     public double[] getVar(String s){    // get a variable using variable name
       int L=getIndexFromName(s);
       return getVar(L);
    }

    public double[][] getVars(String[] s){  // get variables from data set with names
       int L=s.length;
       int[] v=new int[L];
       for (int i=0;i<L;i++)
        v[i]=getIndexFromName(s[i]);
       return getVars(v);
    }


    public double[][] getVars(int[]  v){   // get variables from data set with variable indices v
       int nv=v.length;
       double[][] Z=new double[nv][n];
       for (int i=0;i<n;i++)
         for (int j=0;j<nv;j++){
          int L=v[j];
          Z[j][i]=X[i][L];
         }
       return Z;
    }
   
     public int getMaxLevel(String vname){    // get the maximum level for a group (character) variable
         int L=getIndexFromName(vname);
         return getMaxLevel(L);
     }

     /**
      * -1 gives 0 levels; otherwise this is the rounded column maximum.
      */
     public int getMaxLevel(int L) {          // get the maximum level
         if (L==-1) return 0;
         double m=X[0][L];
         for (int i=1;i<n;i++)
            m=Math.max(m,X[i][L]);
         return (int)Math.rint(m);
     }

     /**
      * Level v is counted in nn[v-1], so values must be integers from 1 to the maximum.
      */
     int[] nPerCell(int LL){                 // get number of observations per cell
         int ncell=getMaxLevel(LL);
         int[] nn=new int[ncell];
         for (int i=0;i<n;i++){
             int index=(int) X[i][LL];
             --index;
             nn[index]++;
         }
     return nn;
   }


    public double[][] getGroups(String g, String x){  // get groups data with group variable name g, dependent variable name x
       int LL=getIndexFromName(g);
       int v=getIndexFromName(x);
       return getGroups(LL, v);
    }

    /**
     * Rows are split by level and keep their original order. Group column {2,1,2} with values
     * {5,6,7} gives G[0]={6}, G[1]={5,7}.
     */
    public double[][] getGroups(int LL, int v){     // get group data with group variable index LL, and value index v

       int[] nn=nPerCell(LL);
       int k=nn.length;
       int[] count=new int[k];
       double[][] G=new double[k][];

       for (int i=0;i<k;i++)
            G[i]=new double[nn[i]];
             for (int i=0;i<n;i++){
                int index=(int)X[i][LL]-1;
                G[index][count[index]]=X[i][v];
                count[index]++;
             }
      return G;
    }

    public double[][][] getDoubleGroups(String[] group, String variable){   // [level of group[0]][level of group[1]][case]
       return new RVLS.dataSet(names, X).getGroups(variable, group[0], group[1]);
    }

    public String toString(){
       String s="Number of obs = "+ n+"\n";
       s+="Number of var = "+ k+"\n";
       s+="Variable names: ";
       for (int i=0;i< k;i++)s+= names[i]+" ";
       s+="\n\n Group labels \n";
       // Labels are numbered from 1 to match the level values.
       for (int i=0;i<k;i++){
         if (gLabels[i]!=null){
           s+=names[i]+ "\n";
           for (int j=0;j<gLabels[i].length;j++)
             s+=j+1+" "+gLabels[i][j]+ "\n";
        }
      }
      s+="\n";
       for (int i=0;i<n;i++){
          for (int j=0;j< k;j++)
             s+=X[i][j]+" ";
          s+="\n";
       }
    return s;
    }

    public void setDescription(String description){
         this.description=description;
     }

    public String getDescription() {
        return description;}

    /**
     * The name must exist, since -1 is not a valid index into gLabels.
     */
    public void setLabels(String v, String[] labels){      // set the label set to variable with variable name
        int L=getIndexFromName(v);
         gLabels[L]=labels;
    }

    public void setLabels(int L, String[] labels){    // set the label set to variable with variable index
         gLabels[L]=labels;
    }

    public String[] getLabels(int L) {      // get labels with var index
        return gLabels[L];}

   public String[] getLabels(String v) {    // get labels with var name
       int L=getIndexFromName(v);
       return gLabels[L];}

   /**
    * Picks num distinct non-group variables at random; null if there are too few.
    */
   public String[] getRandomVars(int num){
       if (num>k) return null;
       boolean[] group=grouping();
       int groups=0;
       for (int i=0;i<k;i++) if (group[i]) groups++;
       if (num>k-groups) return null;  // not enough non-group variables to choose from
       int[] choosen=new int[num];
       int l=0;
       int NUM=k-groups;
       int[] From=new int[NUM];
       for (int i=0;i<k;i++) {
           if (!group[i]) {
              From[l]=i;
              l++;
           }
       }
       // Reshuffle until the pick differs from the previous one position by position. The same set
       // in another order counts as new. There is no retry without a previous pick of the same
       // size, with an empty pick, or with only one candidate.
       boolean newone=true;
       while (true){
           From=shuffle(From);
           for (int i=0;i<num;i++) choosen[i]=From[i];
            if (choosenVar==null) break;
            if (choosenVar.length!=num) break;
            if (NUM<=1 || num==0) break;
            newone=false;
            for (int ci=0;ci<num;ci++){
               if (choosenVar[ci]!=choosen[ci]) {
                   newone=true;
                   break;
               }
            }
            if (newone) break;
       }
      // Remembered so the next call can avoid returning the same pick.
      choosenVar=choosen;
       String[] out=new String[num];
       for (int i=0;i<num;i++) {
            out[i]=names[choosen[i]];
       }
       return out;
   } 

   /**
    * Same as getRandomVars but draws from group variables and remembers its pick in choosenGrp.
    */
   public String[] getRandomGrps(int num){
       if (num>k) return null;
       boolean[] group=grouping();
       int groups=0;
       for (int i=0;i<k;i++) if (group[i]) groups++;
       if (num>groups) return null;  // not enough group variables to choose from
       int[] choosen=new int[num];
       int l=0;
       int NUM=groups;
       int[] From=new int[NUM];
       for (int i=0;i<k;i++) {
           if (group[i]) {
              From[l]=i;
              l++;
           }
       }
       boolean newone=true;
       while (true){
           From=shuffle(From);
           for (int i=0;i<num;i++) choosen[i]=From[i];
            if (choosenGrp==null) break;
            if (choosenGrp.length!=num) break;
            if (NUM<=1 || num==0) break;
            newone=false;
            for (int ci=0;ci<num;ci++){
               if (choosenGrp[ci]!=choosen[ci]) {
                   newone=true;
                   break;
               }
            }
            if (newone) break;
       }
      choosenGrp=choosen;
       String[] out=new String[num];
       for (int i=0;i<num;i++) {
            out[i]=names[choosen[i]];
       }
       return out;
   } 
    /**
     * Shuffles in place and returns the same array. Each position from the end is swapped with an
     * index in 0..i.
     */
    int[] shuffle(int[] rr){
       int N=rr.length-1;
       for (int i=N;i>0;i--){
          int t=rr[i];
          // Truncating nextDouble()*(i+1) gives each index in 0..i with equal chance.
          int index=(int)(r.nextDouble()*(i+1));
          rr[i]=rr[index];
          rr[index]=t;
       }
       return rr;
    }
    

}    // end of class
