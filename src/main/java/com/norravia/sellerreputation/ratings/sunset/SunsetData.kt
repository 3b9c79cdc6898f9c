package com.norravia.sellerreputation.ratings.sunset

/**
 * The shutdown info a rating view shows: its text, the part of it set in bold, and the parts that
 * are links, each with its click.
 */
data class SunsetData(
    val text: String,
    val boldText: String,
    val clickableTexts: Map<String, () -> Unit>,
)
