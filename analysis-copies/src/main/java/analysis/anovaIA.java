package analysis;

/** Class to facilitate factorial anova analysis.
*/
public class anovaIA {
	//number of variables
	int NV;
	//number of levels in each variable
	int[] NL;
	int[][] IA=null;
	int[] NF=null;
 	
 	/** constructor: builds the contrast matrix for all main effects and interactions
 	@param NV the number of variables
 	@param NL the number of levels in each variable
 	*/
 	public anovaIA(int NV, int[] NL) {
 		// Rows are contrasts and columns are cells, with the first variable varying slowest across
 		// the cells.
 		this.NV=NV;
 		this.NL=NL;
 		int NC=1;
 		for (int i=1;i<=NV;i++) NC=NC*NL[i-1];
		// There are NC-1 rows, one for each degree of freedom of the full factorial.
		IA = new int[NC-1][NC];
		int last = 0;
		int kt=0;
		//counter of rows in the orthogonal matrix
		int in=0;
		int lh=NC;
		// NF has NC slots; the slots after the last source stay 0, and callers stop counting at
		// that 0.
		NF=new int[NC];
		for (int k=1;k<=NV;k++) {
			// lh becomes the number of cells for each level of the current variable, that is, the
			// product of the levels of the later variables.
			lh=lh/NL[k-1];
			//levels of variable
			int n8=NL[k-1];
			int ny=NC/n8/lh;
			//number of contrasts for this variable
			int nd=n8-1;
			//create new observations for each level
			for (int in8=1;in8<=nd;in8++) {
				int islet=0;
				in+=1;
				//weight to nd
				int fm=nd-in8+1;
				for (int ir=1;ir<=ny;ir++) {
					for (int in5=1;in5<=n8;in5++) {
						//contrast weight
						int ff=0;
						//fm for the current level, -1 for later levels, 0 before;
						//each row adds up to zero 
						if (in5>=in8) {
							// For 3 levels this gives the rows (2,-1,-1) and (0,1,-1).
							ff=fm;
							if (in5!=in8) ff=-1;
						}
						//repeat the weight for every cell of the lower variables
						for (int kx=1;kx<=lh;kx++) {
							islet++;
							IA[in-1][islet-1]=ff;
						}
					}
				}
			}
			//adjust number of main orthogonal treatments using levels
			kt++;
			// Sources are recorded in the order A, B, AB, C, AC, BC, ABC, and so on.
			NF[kt-1]=nd;
			last=in;
			int m8=in-nd+1;
			if (kt!=1) {
				int no=kt-1;
				int ic=0;
				int ni;
				for (int m=1;m<=no;m++) {
					ni=NF[m-1];
					for (int n9=1;n9<=ni;n9++) {
						ic+=1;
						//interaction between new and old
						for (int n1=m8;n1<=last;n1++) {
							in=in+1;
							for (int n2=1;n2<=NC;n2++) {
								// An interaction row is the cell-by-cell product of an earlier
								// contrast row and a new main-effect row.
								IA[in-1][n2-1]=IA[ic-1][n2-1]*IA[n1-1][n2-1];
							}
						}
					}
					kt=kt+1;
					NF[kt-1]=NF[m-1]*nd;
				}
			}
 		}
	}
		
	/** returns the interaction matrix */
	public int[][] getIA() {
		return IA;
	}
	
	/** returns the number of comparisons for each interaction*/
	public int[] getNF() {
		return NF;
	}
}
