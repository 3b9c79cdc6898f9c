/*
 * Previews PackageDimensions with a fixed size label and the dimensions and weight of
 * previewDeliveryProductSelectionParcel.
 */
package com.norravia.delivery.returns.ui.components

import androidx.compose.runtime.Composable
import com.norravia.delivery.returns.domain.model.previewDeliveryProductSelectionParcel

/**
 * The safe calls pass null to PackageDimensions when the parcel has no dimensions or weight,
 * instead of throwing.
 */
val packageDimensionsPreview: @Composable () -> Unit = {
    PackageDimensions(
        packageSize = "S",
        dimension = previewDeliveryProductSelectionParcel.dimensions?.toStringInCentimeters(),
        weight = previewDeliveryProductSelectionParcel.weight?.toStringInKilograms(),
    )
}
