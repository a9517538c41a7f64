/*
 * Declares an empty FastBlur class with no fields or methods.
 */
package com.valroren.glide.blur;

public class FastBlur {
}
