/*
 * Builds the integer contrast coefficients of a full factorial design with NV factors, where NL
 * gives the level count of each factor. IA gets NC-1 rows, one per contrast, over the NC cells. NF
 * records how many rows each effect takes, in the order the rows are written. Each factor's
 * main-effect rows are written before that factor's products with every earlier effect.
 */
package analysis;

// anova-----------------------------------------------------
public class anovaIA    {
int NV;
int[] NL;
int[][] IA = null;
int[] NF = null;

public anovaIA(int NV, int[] NL) {

	this.NV = NV;
	this.NL = NL;

	int I8, NC = 1;
	for (I8=1;I8<=NV;I8++) NC *= NL[I8-1];

	IA = new int[NC-1][NC]; 

	int I1 = 0, KT = 0, IN = 0, LH = NC, NY, ND, N8, J8, L, H, FM, FF, L8, K8;
	NF = new int[NC];

	for (I8=1;I8<=NV;I8++)    {
		LH /= NL[I8-1];
		N8 = NL[I8-1];
		NY = NC/N8/LH;
		ND = N8 -1;

		for (J8=1;J8<=ND;J8++)   {
			H = 0; IN++; FM = ND-J8+1;

			for (K8=1;K8<=NY;K8++)   {
				for (L8=1;L8<=N8;L8++)   {
					FF = 0;
					// Level J8 gets ND-J8+1, later levels get -1 and earlier ones 0; one factor
					// with 3 levels gives the rows 2,-1,-1 and 0,1,-1.
					if (L8>=J8)   {
						FF = FM;
						if (L8!=J8) FF = -1;
					}
					for (L=1;L<=LH;L++)   {
						H = H+1;
						IA[IN-1][H-1] = FF;
					}
				}
			}
		}

		KT++; NF[KT-1] = ND; I1 = IN;

		int K3=0, NQ, M8 = IN-ND+1, J4, II;

		if (KT==1)   continue;
		H = KT-1;
        K3 = 0;

			// interaction contrasts: products of the earlier contrasts with the current factor's
			for (II=1;II<=H;II++)   {
				L = NF[II-1];
				for (J8=0;J8<L;J8++)   {
					K3++;
					for (NQ=M8;NQ<=I1;NQ++)   {
						IN++;
						for (J4=1;J4<=NC;J4++)    
						IA[IN-1][J4-1] = IA[K3-1][J4-1] * IA[NQ-1][J4-1];
					}
				}
				KT++; NF[KT-1] = NF[II-1]*ND;
			}
	}
}

public int[][] getIA() {
	return IA;
}

public int[] getNF() {
	return NF;
}
}
