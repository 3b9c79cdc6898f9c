/*
 * Serializable body carrying one required integer donation amount, with no default.
 */
package pl.velvolin.features.safedeal.data.api.transaction

import kotlinx.serialization.Serializable

@Serializable
data class UpdateDonationRequest(
    val donationAmount: Int,
)
