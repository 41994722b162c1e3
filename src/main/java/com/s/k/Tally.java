/*
 * Mutable holder for a single int total, which starts at zero.
 */
package com.s.k;

public class Tally {
    public int total;
}
