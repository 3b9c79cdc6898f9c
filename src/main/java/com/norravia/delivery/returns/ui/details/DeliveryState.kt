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
)
