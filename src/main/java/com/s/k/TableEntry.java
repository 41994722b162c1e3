package com.s.k;

public class TableEntry {
    public char symbol;
    public int index;
}
