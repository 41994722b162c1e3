/*
 * Three mutable ints plus two static helpers: an S-box round function and an in-place key-array
 * reversal.
 */
package com.s.k;

public class CipherState {
    public int tracker;
    public int left;
    public int right;

    // round function: combines four S-box lookups selected by the bytes of state
    public static int mix(int state) {
        // Needs four tables of at least 256 ints in SboxStore.Current.sboxes before any call.
        int[][] T = SboxStore.Current.sboxes;
        return ((T[0][(state >>> 24) & 0xFF] + T[1][(state >>> 16) & 0xFF])
                ^ T[2][(state >>> 8) & 0xFF]) + T[3][state & 0xFF];
    }

    public static void reverseKeys(int[] keys) {
        // Stops at the midpoint: for five keys it swaps 0 with 4 and 1 with 3, leaving index 2
        // alone.
        for (int i = 0; i < keys.length / 2; i++) {
            int swapped = keys[i];
            keys[i] = keys[keys.length - i - 1];
            keys[keys.length - i - 1] = swapped;
        }
    }

}
