/*
 * Ids of data-binding properties: 0 for _all and 1 for stuName, matching InnerBrLookup in the
 * mapper.
 */
package com.valroren.login;

public class BR {
    public static final int stuName = 1;

    public static final int _all = 0;
}
