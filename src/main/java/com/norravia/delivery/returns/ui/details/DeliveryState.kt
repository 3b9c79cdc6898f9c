package com.norravia.delivery.returns.ui.details

import com.norravia.delivery.returns.domain.model.DeliveryMethod

/**
 * Nullable fields stay null when a value is absent, so the screen can leave that row out.
 */
data class DeliveryState(
    val title: String,
    val deliveryMethod: DeliveryMethod,
    val address: String?,
    val postingWindow: String?,
    val packageInfo: PackageState,
    val tracking: TrackingState?,
    val dpdPointUrl: String?
) {
    companion object {
        /** Sample buyer delivery for previews: a set pick-up window and a tracked parcel. */
        fun getFakeBuyerState(deliveryMethod: DeliveryMethod) =
            previewDeliveryState.copy(deliveryMethod = deliveryMethod)

        /** Sample seller delivery for previews: door to door, no tracking yet. */
        fun getFakeSellerState() = getFakeBuyerState(DeliveryMethod.DOOR_TO_DOOR).copy(tracking = null)
    }
}
