package com.norravia.delivery.pl.impl.domain.models

import kotlinx.serialization.Serializable

/**
 * Represents users contact details.
 */
@Serializable
data class SuggestedContact(
    val firstName: String,
    val lastName: String,
    val email: String,
    val phoneNumber: String,
    val companyName: String?,
)
