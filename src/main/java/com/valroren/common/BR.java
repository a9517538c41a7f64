/*
 * Holds binding variable ids; the only one defined is _all, which is 0.
 */
package com.valroren.common;

public class BR {
    public static final int _all = 0;
}
