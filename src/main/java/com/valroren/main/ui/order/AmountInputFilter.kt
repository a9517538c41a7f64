/*
 * An Android InputFilter whose rule is chosen by kind. Kind 0 checks an amount in place. Kind 1
 * and every other value hand off to OrderFinishActivity.filterDecimalInput, with decimals barred
 * for 1 and allowed for the rest. In kind 0, returning null accepts the edit and returning ""
 * drops the typed text.
 */
package com.valroren.main.ui.order

import android.text.InputFilter
import android.text.Spanned
import java.math.BigDecimal

class AmountInputFilter(
    private val activity: OrderFinishActivity,
    kind: Int
) : InputFilter {
    private val kind = kind

    override fun filter(
        source: CharSequence,
        sourceStart: Int,
        sourceEnd: Int,
        destination: Spanned,
        destinationStart: Int,
        destinationEnd: Int,
    ): CharSequence? {
        return when (kind) {
            0 -> {
                // Deletions, where source is empty, are accepted without any check, so the field
                // can be cleared or left below 1.
                if (source.isEmpty()) {
                    return null
                }
                // Splices the inserted slice into the current text, so the checks run on the whole
                // result; "12" with "5" inserted at 2 gives "125".
                val nextValue = destination.subSequence(0, destinationStart)
                    .toString() + source.subSequence(sourceStart, sourceEnd) + destination.subSequence(
                    destinationEnd,
                    destination.length
                )
                if (nextValue.isBlank()) {
                    return null
                }
                // This allows at most three integer digits and two decimals, so "1234" and
                // "12.345" are rejected.
                if (nextValue.startsWith(".") || !nextValue.matches(Regex("^\\d{0,3}(\\.\\d{0,2})?$"))) {
                    return ""
                }
                // "05" is rejected here, while "0.5" passes this step but then fails the lower
                // bound below.
                if (nextValue.startsWith("0") && nextValue.length > 1 && nextValue[1] != '.') {
                    return ""
                }
                // A trailing point is dropped so "12." parses as 12 and the user can go on typing
                // decimals.
                val intPart = if (nextValue.endsWith(".")) {
                    nextValue.substring(0, nextValue.length - 1)
                } else {
                    nextValue
                }
                val value = intPart.toBigDecimalOrNull()
                // The value must lie within 1..999 inclusive: "1.00" is accepted, and "999.5"
                // exceeds 999 and is rejected.
                if (value == null || value < BigDecimal.ONE || value > BigDecimal("999")) ""
                else null
            }
            1 -> OrderFinishActivity.filterDecimalInput(
                source = source,
                start = sourceStart,
                end = sourceEnd,
                dest = destination,
                dstart = destinationStart,
                dend = destinationEnd,
                allowDecimal = false
            )
            else -> OrderFinishActivity.filterDecimalInput(
                source = source,
                start = sourceStart,
                end = sourceEnd,
                dest = destination,
                dstart = destinationStart,
                dend = destinationEnd,
                allowDecimal = true
            )
        }
    }
}
