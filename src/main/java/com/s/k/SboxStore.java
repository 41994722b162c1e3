package com.s.k;

/**
 * Holds the S-boxes that CipherState.mix reads. By the owner's rule no table derivation is written here.
 */
public class SboxStore {
    public static class Current {
        public static int[][] sboxes;
    }
}
