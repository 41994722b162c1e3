/*
 * Runs one 64-bit block through a keyed Feistel network whose round function combines four S-box
 * lookups; p false runs the same loop with the schedule reversed, as the decrypting stream calls
 * it.
 */
package com.s.k;

public class FeistelCipher {
    private static int feistelF(int value, int[][] sbox) {
        return ((sbox[0][(value >>> 24) & 255] + sbox[1][(value >>> 16) & 255]) ^ sbox[2][(value >>> 8) & 255]) + sbox[3][value & 255];
    }

    /**
     * The schedule is reversed in place and restored before returning, so no one else may use that
     * array during the call. Its last two entries whiten the halves, which are then stored
     * swapped.
     */
    public static void process(int lr, int rl, boolean p, int rounds, int[] schedule, int[][] sbox, int[] tmp) {
        int i, l, r;
        if (!p) reverseKeys(schedule);

        l = lr;
        r = rl;

        for (i = 0; i < rounds; ++i) {
            int keyedLeft = l ^ schedule[i];
            int f = feistelF(keyedLeft, sbox);
            l = r ^ f;
            r = keyedLeft;
        }

        l ^= schedule[schedule.length - 2];
        r ^= schedule[schedule.length - 1];

        if (!p) reverseKeys(schedule);

        tmp[0] = r;
        tmp[1] = l;
    }

    private static void reverseKeys(int[] tab) {
        int temp, i;
        for (i = 0; i < tab.length / 2; i++) {
            temp = tab[i];
            tab[i] = tab[tab.length - i - 1];
            tab[tab.length - i - 1] = temp;
        }
    }
}
