/*
 * Two mutable ints; initChars just returns BitPermuter.permute's result for the same arguments.
 */
package com.s.k;

public class StreamState {
    public int position;
    public int offset;

    public static char[] initChars(long permId, char[] chars, int targetBit) {
        return BitPermuter.permute(permId, chars, targetBit);
    }
}
