/*
 * Groups a seller's first name, last name, email and consent as typed values for serialization.
 */
package com.norravia.delivery.kyc.impl.api

import kotlinx.serialization.Serializable

/**
 * Unlike PrivateSellerAccountCreation, this adds an email and wraps each field in its own type.
 */
@Serializable
internal data class PrivateSellerAccountCreationBody(
    val firstName: FirstName,
    val lastName: LastName,
    val email: Email,
    val consent: Consent
)
