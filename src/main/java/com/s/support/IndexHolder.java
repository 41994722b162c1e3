/*
 * Boxes one public mutable int index, zero until a caller sets it.
 */
package com.s.support;

public class IndexHolder {
    public int index;
}
