package com.norravia.listing.filters.compose.widgets

import com.norravia.common.parameter.immutable.ImmutableParameterField

/** A range's two ends as typed: from, to; either may be missing. */
typealias Range = Pair<String?, String?>

val ImmutableParameterField.rangeValue
    get() = fromValue to toValue

fun Pair<String?, String?>.isEmpty() = first.isNullOrEmpty() && second.isNullOrEmpty()

/**
 * Non-numeric or missing bounds leave the pair unchanged, e.g. ("10", "5") becomes ("5", "10") but
 * ("10", "") stays as is.
 */
fun Pair<String?, String?>.sortAscending(): Pair<String?, String?> {
    val min = first?.toDoubleOrNull()
    val max = second?.toDoubleOrNull()

    // Swap only when both bounds are numeric and given in descending order
    return if (min != null && max != null && min > max) second to first else this
}
