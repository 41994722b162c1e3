/*
 * Plain mutable holder for two chars and two ints, with no behavior.
 */
package com.s.k;

public class Slot {
    public char letter;
    public char code;
    public int index;
    public int size;
}
