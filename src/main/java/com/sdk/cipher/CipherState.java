package com.s.k;

public class Layout {
    public char charA;
    public char charB;
    public int sizeA;
    public int countB;
    public int countC;
    public int countD;
    public int countE;
}
