package com.norravia.delivery.returns.ui.summary.components

/**
 * One labelled row of an [InfoSection]: the field's label and its value as entered.
 */
data class Entry(
    val title: String,
    val value: String,
)
