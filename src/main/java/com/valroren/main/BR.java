/*
 * Declares BR as a public class with no fields or methods.
 */
package com.valroren.main;

public class BR {
}
