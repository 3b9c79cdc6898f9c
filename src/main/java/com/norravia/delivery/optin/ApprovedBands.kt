/*
 * Request body for the banding opt-in call: the approved parcel options as one list.
 */
package com.norravia.delivery.optin

import kotlinx.serialization.Serializable

@Serializable
data class ApprovedBands(
    val approvedParcelOptions: List<String>
)
