/*
 * Holds a price breakdown as an ordered list of line items that can be parcelled and passed to
 * Compose.
 */
package com.norravia.delivery.sectionflow.price

import android.os.Parcelable
import androidx.compose.runtime.Immutable
import com.norravia.delivery.sectionflow.data.DisclaimerData
import kotlinx.parcelize.Parcelize

@Parcelize
@Immutable
data class PriceDetails(val lineItems: List<PriceLineItem>) : Parcelable {

    /**
     * Recomputed on each read, in line item order, skipping items without a disclaimer.
     */
    val disclaimers: List<DisclaimerData>
        get() = lineItems.mapNotNull { it.cost.disclaimer }
}
