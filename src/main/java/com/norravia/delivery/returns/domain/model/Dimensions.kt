/*
 * Holds parcel sides in millimetres and renders them as one centimetre string.
 */
package com.norravia.delivery.returns.domain.model

import java.text.DecimalFormat

data class Dimensions(
    val length: Millimeter,
    val width: Millimeter,
    val height: Millimeter
) {
    fun toStringInCentimeters(): String {
        // Pattern "#.##" drops trailing zeros and keeps at most two decimals, so 155 mm prints as
        // 15.5.
        val formatter = DecimalFormat("#.##").apply {
            isDecimalSeparatorAlwaysShown = false
        }

        return "${formatter.format(length.toCentimeter())} x ${formatter.format(width.toCentimeter())} x ${formatter.format(height.toCentimeter())} cm"
    }
}
