/*
 * Carries a position and a length as public mutable ints, both starting at zero.
 */
package com.s.cipher;

public class CipherCursor {

    public int position;
    public int length;
}
