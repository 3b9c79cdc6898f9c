/*
 * Holds the immutable state for a delivery address section in two variants, a pickup point and a
 * door address. Both share the seller flag, operator, street and postal/city text through the
 * sealed interface, so callers can read these without checking which variant they have.
 */
package com.norravia.delivery.pl.impl.ui.overview.details

import androidx.annotation.StringRes
import androidx.compose.runtime.internal.StabilityInferred

/**
 * PackageInfo is nested here but does not implement this interface, so it is not one of its
 * variants.
 */
sealed interface DeliveryAddressUiState {

    val isSeller: Boolean

    val operator: String

    val street: String

    val postalAndCity: String

    /**
     * The deliveryProviderName field holds a string resource id, not display text.
     */
    @StabilityInferred(parameters = 1)
    data class PointAddressUiState(
        override val isSeller: Boolean,
        override val operator: String,
        override val street: String,
        override val postalAndCity: String,
        val description: String?,
        val shouldShowOpeningHours: Boolean,
        val trackingNumber: String?,
        val showTrackingContent: Boolean,
        val shouldShowDownloadLabel: Boolean,
        val packageInfo: PackageInfo?,
        @StringRes val deliveryProviderName: Int?,
        val productTitle: String?,
        val isDeliveryOverviewPageImprovementsEnabled: Boolean
    ) : DeliveryAddressUiState

    /**
     * Unlike the point variant, this one requires a pickupWindow string and has no description,
     * opening-hours or feature-flag fields.
     */
    @StabilityInferred(parameters = 1)
    data class DoorAddressUiState(
        override val isSeller: Boolean,
        override val operator: String,
        override val street: String,
        override val postalAndCity: String,
        val pickupWindow: String,
        @StringRes val deliveryProviderName: Int?,
        val productTitle: String?,
        val trackingNumber: String?,
        val showTrackingContent: Boolean,
        val shouldShowDownloadLabel: Boolean,
        val packageInfo: PackageInfo?,
    ) : DeliveryAddressUiState

    /**
     * All four measurements are optional Strings rather than numbers, so no unit conversion or
     * arithmetic happens in this type.
     */
    @StabilityInferred(parameters = 1)
    data class PackageInfo(
        val length: String?,
        val width: String?,
        val height: String?,
        val weight: String?
    )
}
