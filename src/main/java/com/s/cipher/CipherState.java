/*
 * Carries a weight and an index as public mutable ints, both zero initially.
 */
package com.s.cipher;

public class CipherState {
    public int weight;
    public int index;
}
