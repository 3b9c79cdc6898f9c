/*
 * Holds one option's data; being a data class, equality compares every field, dimensions and
 * weight included.
 */
package com.norravia.delivery.optin.models

data class BandOption(
    val deliveryOperator: String,
    val id: String,
    val iconUrl: String,
    val height: Double,
    val length: Double,
    val width: Double,
    val weight: Weight
)
