package contingency;

import analysis.ChisquareTest;

/**
 * The analysis lab's chi-square window; it opens in its test of independence (contingency table) mode.
 */
public class contingencyF extends ChisquareTest {
}
