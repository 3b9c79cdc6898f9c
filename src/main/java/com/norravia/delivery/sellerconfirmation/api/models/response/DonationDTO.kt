/*
 * Serializable response wrapping an optional donation selection, which defaults to null when
 * absent.
 */
package com.norravia.delivery.sellerconfirmation.api.models.response

import kotlinx.serialization.Serializable

@Serializable
internal data class DonationDTO(
    val selection: DonationSelection? = null
)
