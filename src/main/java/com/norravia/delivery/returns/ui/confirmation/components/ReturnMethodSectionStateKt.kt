/*
 * Defines a fixed sample section state, built on the sample parcel, for previews; the JVM name
 * sets the generated class name Java callers see.
 */
@file:JvmName("ReturnMethodSectionStateKt")

package com.norravia.delivery.returns.ui.confirmation.components

import com.norravia.delivery.returns.domain.model.previewDeliveryProductSelectionParcel
import com.norravia.ui.R

val previewReturnMethodSectionState = ReturnMethodSectionState(
    descriptionResId = R.string.returns_overview_details_return_method_seller_text,
    deliveryMethodTitle = "Paczkomat InPost",
    deliveryMethodDescriptionResId = R.string.sd_returns_pick_up_at_your_door,
    deliveryMethodLogoUrl = null,
    deliveryProductSelectionParcel = previewDeliveryProductSelectionParcel
)
