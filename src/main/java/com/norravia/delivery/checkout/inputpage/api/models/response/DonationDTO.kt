/*
 * The selection field is optional and stays null when the input omits it.
 */
package com.norravia.delivery.checkout.inputpage.api.models.response

import kotlinx.serialization.Serializable

@Serializable
data class DonationDTO(
    val selection: DonationSelection? = null,
)
