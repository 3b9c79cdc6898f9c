/*
 * Holds optional prefill delivery data: a product id and metadata carrying a pickup window, both
 * of which default to null when absent from the JSON.
 */
package com.norravia.delivery.sectionflow.api.models.response.prefill

import android.os.Parcelable
import com.norravia.delivery.sectionflow.api.models.response.DurationWindow
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Serializable
data class DeliveryData(
    val deliveryProductId: String? = null,
    val metadata: Metadata? = null
) {
    @Parcelize
    @Serializable
    data class Metadata(
        val pickupWindow: DurationWindow
    ) : Parcelable
}
