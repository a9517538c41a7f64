/*
 * Declares an empty interface with no members or type parameters.
 */
package com.garterix.driver.download

interface ProgressCallBack
