package com.s.k;

/**
 * Holds the round keys and S-boxes that FeistelInputStream reads. By the owner's rule no key
 * schedule or table derivation is written here: it keeps the keys it is given and the current
 * S-boxes.
 */
public class FeistelKey {
    public final int[] roundKeys;
    public final int[][] table0;

    public FeistelKey(int[] key, int rounds, boolean encrypt, boolean p) {
        this.roundKeys = key;
        this.table0 = SboxStore.Current.sboxes;
    }
}
