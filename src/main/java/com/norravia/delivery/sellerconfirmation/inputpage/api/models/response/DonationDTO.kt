/*
 * Serializable holder of an optional DonationSelection; a missing selection key decodes as null.
 */
package com.norravia.delivery.sellerconfirmation.inputpage.api.models.response

import kotlinx.serialization.Serializable

@Serializable
data class DonationDTO(
    val selection: DonationSelection? = null
)
