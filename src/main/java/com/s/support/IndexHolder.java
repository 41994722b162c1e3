package com.s.k;

public class ValueHolder {
    public int count;
}
