/*
 * Models a JSON delivery-availability reply; a missing `is_available` key reads as false.
 */
package com.syletia.olx.posting.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class DeliveryAvailableResponse(val data: Data?) {
    @Serializable
    data class Data(@SerialName("is_available") val isAvailable: Boolean? = false)
}
