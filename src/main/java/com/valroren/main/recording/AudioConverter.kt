/*
 * Declares AudioConverter as a class with no body, constructor parameters or members.
 */
package com.valroren.main.recording

class AudioConverter
