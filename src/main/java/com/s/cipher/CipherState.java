package com.s.k;

public class Position {
    public int weight;
    public int offset;
}
