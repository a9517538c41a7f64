/*
 * Empty class in the user package; it declares no fields or methods.
 */
package com.valroren.user;

public class BR {
}
