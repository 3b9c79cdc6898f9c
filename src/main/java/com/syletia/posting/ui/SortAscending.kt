package com.syletia.posting.ui

/**
 * A salary's range with its lower bound first: two numbers in the wrong order are swapped; a bound
 * that is not a number leaves the range as it is.
 */
fun sortAscending(range: Pair<String, String>): Pair<String, String> {
    val from = range.first.toDoubleOrNull()
    val to = range.second.toDoubleOrNull()
    return if (from != null && to != null && from > to) Pair(range.second, range.first) else range
}
