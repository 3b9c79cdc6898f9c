/*
 * Holds one serializable address suggestion split into parts, where only apartmentNumber may be
 * null.
 */
package com.norravia.delivery.pl.impl.domain.models

import kotlinx.serialization.Serializable

@Serializable
data class SuggestedAddress(
    val postCode: String,
    val city: String,
    val streetName: String,
    val streetNumber: String,
    val apartmentNumber: String?
)
