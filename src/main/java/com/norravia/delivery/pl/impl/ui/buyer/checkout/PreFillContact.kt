/*
 * Serializable contact details for pre-filling checkout; every field is non-null text except
 * companyName, which may be null.
 */
package com.norravia.delivery.pl.impl.ui.buyer.checkout

import kotlinx.serialization.Serializable

@Serializable
data class PreFillContact(
    val firstName: String,
    val lastName: String,
    val email: String,
    val phoneNumber: String,
    val companyName: String?
)
