/*
 * Pins the framework's money and phone formatting rules to fixed examples.
 */
package com.valroren.framework

import com.valroren.framework.ext.formatAmount
import com.valroren.framework.ext.formatMoney
import com.valroren.framework.ext.isPhoneNumber
import com.valroren.framework.ext.isValidPhone
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class FormatRulesTest {

    @Test
    fun moneyInCentsShowsAsYuanWithTwoDecimalsRoundedHalfUp() {
        // Inputs are cents: 18800 gives 188.00, and 267.5 cents rounds half up to 2.68.
        assertEquals("188.00", formatAmount(18800))
        assertEquals("2.68", 267.5.formatAmount())
        assertEquals("0.30", 30L.formatMoney())
        assertEquals("1234567.89", formatMoney(123456789.1))
        assertEquals("8.50", formatAmount("850"))
    }

    @Test
    fun missingOrInvalidMoneyIsZero() {
        // Null, non-numeric and empty input all format as zero instead of throwing.
        assertEquals("0.00", formatAmount(null as Double?))
        assertEquals("0.00", formatAmount("abc"))
        assertEquals("0.00", formatAmount(""))
    }

    @Test
    fun phoneIsElevenDigitsStartingWith13To19() {
        assertTrue("13800138000".isPhoneNumber())
        assertTrue("19912345678".isValidPhone())
        // A second digit of 2 breaks the 13 to 19 rule; ten and twelve digits break the length
        // rule.
        assertFalse("12800138000".isPhoneNumber())
        assertFalse("1380013800".isPhoneNumber())
        assertFalse("138001380001".isPhoneNumber())
        assertFalse("1380013800a".isValidPhone())
        assertFalse("".isValidPhone())
    }
}
