/*
 * Holds a fixed two-byte array, {2, 0x20}, which getCodes returns by reference; the wrapper stores
 * it under tag DF02.
 */
package com.s.al;

public class TransactionCodes {

    private static int stateA = 0;
    private static int stateB = 9;

    private static final byte[]  codes = new byte[]{2, 0x20};

    public static byte[] getCodes() {
        byte[] ref = codes;
        int next = stateA + 93;
        stateB = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return ref;
    }

}
