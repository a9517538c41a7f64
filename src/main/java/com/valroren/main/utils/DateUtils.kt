/*
 * Declares DateUtils, a class with no members or parameters.
 */
package com.valroren.main.utils

class DateUtils
