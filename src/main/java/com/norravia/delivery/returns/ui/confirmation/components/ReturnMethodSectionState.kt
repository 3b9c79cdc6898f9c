/*
 * Describes what the return-method section shows: string resources for its texts, a title, and an
 * optional logo URL and parcel details.
 */
package com.norravia.delivery.returns.ui.confirmation.components

import androidx.annotation.StringRes
import com.norravia.delivery.returns.domain.model.DeliveryProductSelectionParcel

data class ReturnMethodSectionState(
    @StringRes val descriptionResId: Int,
    val deliveryMethodTitle: String,
    @StringRes val deliveryMethodDescriptionResId: Int?,
    val deliveryMethodLogoUrl: String?,
    val deliveryProductSelectionParcel: DeliveryProductSelectionParcel?,
)
