/*
 * Plain mutable pair of a char value and an int position.
 */
package com.s.k;

public class TableEntry {
    public char value;
    public int position;
}
