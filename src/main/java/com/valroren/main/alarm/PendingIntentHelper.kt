/*
 * Declares a class with no members, constructor parameters or behaviour.
 */
package com.valroren.main.alarm

class PendingIntentHelper
