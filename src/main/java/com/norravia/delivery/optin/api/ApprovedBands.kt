/*
 * Request body that submitBandingDelivery sends with the approved parcel options.
 */
package com.norravia.delivery.optin.api

import kotlinx.serialization.Serializable

@Serializable
internal data class ApprovedBands(
    val approvedParcelOptions: List<String>
)
