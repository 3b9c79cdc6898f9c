/*
 * Pairs a category string with its options; data class equality compares both fields by value.
 */
package com.norravia.delivery.optin.models

data class Band(
    val category: String,
    val options: List<BandOption>
)
