/*
 * Three mutable ints and two static calls that forward unchanged to com.s.k.CipherState's mix and
 * reverseKeys.
 */
package com.sdk.cipher;

import com.s.k.CipherState;

public class BlockCursor {
    public int index;
    public int left;
    public int right;

    public static void reverseKeys(int[] keys) {
        CipherState.reverseKeys(keys);
    }

    public static int mix(int state) {
        return CipherState.mix(state);
    }
}
