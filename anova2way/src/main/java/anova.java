/**
 * Two-way ANOVA computed from cell means, with the same sample size in every cell. Factor A has 3
 * levels and factor B has 2.
 */
public class anova {
    final int levelOfA = 3;
    final int levelOfB = 2;

    /**
     * Both are ints. MSE is supplied as the error mean square rather than derived from data, and
     * SSE is computed from it.
     */
    int sampleSize=5, MSE=2;
    /**
     * Cell means are indexed [level of B][level of A], so there are two rows of three.
     */
    double[][] groupMean = {{5,5,5},{20,20,20}};

    /**
     * These starting marginal and grand means agree with the starting cells; calc_Stats overwrites
     * them.
     */
    double[] margMeanA = {12.5,12.5,12.5};
    double[] margMeanB = {5,20};
    double grandMean = 12.5;

    double SSE, SST, SSA, SSB, SSAB;

    /**
     * With a void return this is an ordinary method, not a constructor, so it recomputes only when
     * it is called explicitly.
     */
    public void anova() {
        calc_Stats();
    }

    /**
     * Neither setSampleSize nor setMSE recomputes anything, so calc_Stats must run afterwards for
     * the sums of squares to reflect the new value.
     */
    public void setSampleSize(int n) {
        sampleSize = n;
    }
    public void setMSE(int mse) {
        MSE = mse;
    }
    /**
     * The argument order is B index then A index, matching the layout of groupMean, and the
     * statistics are refreshed immediately.
     */
    public void setGroupMean(double input, int indexB, int indexA) {
        groupMean[indexB][indexA] = input;
        calc_Stats();
    }

    public void calc_Stats() {
        double temp;

        for(int i=0; i<levelOfA; i++) {
            temp=0;
            for(int j=0; j<levelOfB; j++)
                temp += groupMean[j][i];
            margMeanA[i] = temp/levelOfB;
        }
        for(int j=0; j<levelOfB; j++) {
            temp=0;
            for(int i=0; i<levelOfA; i++)
                temp += groupMean[j][i];
            margMeanB[j] = temp/levelOfA;
        }

        temp=0;
        for(int j=0; j<levelOfB; j++)
            temp += margMeanB[j];
        // Averaging the B marginal means gives the mean of all cells, because each B row has the
        // same number of cells.
        grandMean = temp/levelOfB;

        SSA = 0;
        for(int i=0; i<levelOfA; i++) {
            temp = margMeanA[i] - grandMean;
            SSA += temp*temp;
        }
        // Each A marginal mean stands for sampleSize*levelOfB scores, hence the weight.
        SSA = SSA * sampleSize * levelOfB;

        SSB = 0;
        for(int j=0; j<levelOfB; j++) {
            temp = margMeanB[j] - grandMean;
            SSB += temp*temp;
        }
        SSB = SSB * (sampleSize * levelOfA);

        SSAB = 0;
        for(int i=0; i<levelOfA; i++) {
            for(int j=0; j<levelOfB; j++) {
                // Subtracting both marginal means and adding back the grand mean leaves the part
                // of the cell mean that the main effects do not explain.
                temp = groupMean[j][i] - margMeanA[i] - margMeanB[j] + grandMean;
                SSAB += temp*temp;
            }
        }
        SSAB = SSAB * sampleSize;

        // The product is computed in int arithmetic and then widened. With the defaults it is
        // 2*3*2*4 = 48, SSA is 0, SSB is (7.5²+7.5²)*5*3 = 1687.5 and SSAB is 0, so SST is 1735.5.
        SSE = MSE*levelOfA*levelOfB*(sampleSize-1);
        SST = SSA + SSB + SSAB + SSE;
    }

    /**
     * Only the cell means are zeroed. The marginal means and sums of squares keep their old values
     * until calc_Stats runs.
     */
    public void clear_Stats() {
        for(int j=0; j<levelOfB; j++)
            for(int i=0; i<levelOfA; i++)
                groupMean[j][i] = 0;
    }

    public double get_SSE() {
        return SSE;
    }
    public double get_SSA() {
        return SSA;
    }
    public double get_SSB() {
        return SSB;
    }
    public double get_SSAB() {
        return SSAB;
    }
    public double get_SST() {
        return SST;
    }
    public int get_dfA() {
        return (levelOfA-1);
    }
    public int get_dfB() {
        return (levelOfB-1);
    }
    public int get_dfAB() {
        return ((levelOfA-1)*(levelOfB-1));
    }
    public int get_dfError() {
        // With sampleSize 5, the error df is 4*3*2 = 24 and the total df is 29.
        return ((sampleSize-1)*levelOfA*levelOfB);
    }
    public int get_dfTotal() {
        return (levelOfA*levelOfB*sampleSize-1);
    }
}
