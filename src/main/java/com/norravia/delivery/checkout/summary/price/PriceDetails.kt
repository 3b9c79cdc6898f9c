/*
 * Parcelable, immutable wrapper around the price line items.
 */
package com.norravia.delivery.checkout.summary.price

import android.os.Parcelable
import androidx.compose.runtime.Immutable
import com.norravia.delivery.sectionflow.data.DisclaimerData
import kotlinx.parcelize.Parcelize

/**
 * disclaimers is recomputed on each access, in line-item order, skipping items whose cost has no
 * disclaimer.
 */
@Parcelize
@Immutable
data class PriceDetails(
    val lineItems: List<PriceLineItem>,
) : Parcelable {

    /**
     * Disclaimers for line items
     */
    val disclaimers: List<DisclaimerData>
        get() = lineItems.mapNotNull { it.cost.disclaimer }
}
