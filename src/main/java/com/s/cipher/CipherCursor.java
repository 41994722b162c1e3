package com.s.k;

public class Settings {

    public int mode;
    public int extra;
}
