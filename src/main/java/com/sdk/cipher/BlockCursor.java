package com.s.k;

public class IntTriple {
    public int first;
    public int second;
    public int third;
}
