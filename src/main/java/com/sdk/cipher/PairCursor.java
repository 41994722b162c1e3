package com.s.k;

public class Counter {
    public int count;
}
