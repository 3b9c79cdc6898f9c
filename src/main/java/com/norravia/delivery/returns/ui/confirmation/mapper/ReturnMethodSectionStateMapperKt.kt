/*
 * Maps a delivery-product selection into the section state, choosing buyer or seller wording and
 * keeping parcel details only for door-to-door delivery.
 */
@file:JvmName("ReturnMethodSectionStateMapperKt")

package com.norravia.delivery.returns.ui.confirmation.mapper

import com.norravia.delivery.returns.domain.model.ReturnSpec
import com.norravia.delivery.returns.ui.confirmation.components.ReturnMethodSectionState
import com.norravia.ui.R

fun ReturnSpec.Fulfillment.DeliveryProductSelection.toReturnMethodSectionState(isSeller: Boolean): ReturnMethodSectionState? {
    // A selection with no chosen delivery yields null, so no section state is built.
    val deliveryProduct = this.selectedDelivery ?: return null
    return ReturnMethodSectionState(
        descriptionResId = if (isSeller) {
            R.string.returns_overview_details_return_method_seller_text
        } else {
            R.string.returns_overview_details_return_method_buyer_text
        },
        deliveryMethodTitle = deliveryProduct.title,
        deliveryMethodDescriptionResId = DELIVERY_METHOD_DESCRIPTION_MAP[deliveryProduct.deliveryMethod],
        deliveryMethodLogoUrl = deliveryProduct.logoUrl,
        // Parcel details are only passed on for door-to-door returns
        deliveryProductSelectionParcel = if (deliveryProduct.deliveryMethod == "DOOR_TO_DOOR") {
            this.parcel
        } else {
            null
        }
    )
}

/**
 * Lookups use the raw delivery-method string, so they match exactly and are case-sensitive.
 */
private val DELIVERY_METHOD_DESCRIPTION_MAP: Map<String, Int> = mapOf(
    "DOOR_TO_DOOR" to R.string.sd_returns_pick_up_at_your_door,
)
