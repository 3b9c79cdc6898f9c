/*
 * Serializable prefilled delivery address, compared field by field against the checkout form;
 * apartment number is optional.
 */
package com.norravia.delivery.pl.impl.ui.buyer.checkout

import kotlinx.serialization.Serializable

@Serializable
data class PreFillAddress(
    val postCode: String,
    val city: String,
    val streetName: String,
    val streetNumber: String,
    val apartmentNumber: String?,
)
