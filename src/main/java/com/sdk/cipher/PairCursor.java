/*
 * Boxes one public mutable int index, starting at zero.
 */
package com.sdk.cipher;

public class PairCursor {
    public int index;
}
