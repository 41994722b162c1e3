/*
 * Holds two chars with their row and column pairs and a position, all mutable.
 */
package com.sdk.cipher;

public class CipherState {
    public char firstChar;
    public char secondChar;
    public int position;
    public int firstRow;
    public int secondRow;
    public int firstColumn;
    public int secondColumn;
}
