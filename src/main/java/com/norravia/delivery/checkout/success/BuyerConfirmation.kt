/*
 * Models a buyer's confirmation as serializable data: a cost with a total and its line items, plus
 * metadata holding two duration windows.
 */
package com.norravia.delivery.checkout.success

import android.os.Parcelable
import com.norravia.delivery.sectionflow.api.models.response.DurationWindow
import com.norravia.delivery.sectionflow.api.models.response.PriceLineItemResponse
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Serializable
internal data class BuyerConfirmation(
    val cost: Cost,
    val metadata: Metadata
) {
    @Serializable
    data class Cost(
        val total: PriceLineItemResponse,
        val lineItems: List<PriceLineItemResponse>
    )

    /**
     * Unlike Cost and the outer class, this is also Parcelable, so it can be put in Android
     * bundles on its own.
     */
    @Serializable
    @Parcelize
    data class Metadata(
        val confirmationWindow: DurationWindow,
        val sendingWindow: DurationWindow
    ) : Parcelable
}
