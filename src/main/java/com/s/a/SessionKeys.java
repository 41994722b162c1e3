/*
 * Two public mutable bytes, both zero in a new instance.
 */
package com.s.a;

public class SessionKeys {
    public byte first;
    public byte second;
}
