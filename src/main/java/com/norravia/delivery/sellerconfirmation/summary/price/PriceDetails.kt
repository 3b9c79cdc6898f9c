/*
 * Wraps a list of price line items in one immutable, parcelable value.
 */
package com.norravia.delivery.sellerconfirmation.summary.price

import android.os.Parcelable

import androidx.compose.runtime.Immutable

import com.norravia.delivery.sectionflow.data.DisclaimerData

import kotlinx.parcelize.Parcelize

@Immutable
@Parcelize
data class PriceDetails(
    val lineItems: List<PriceLineItem>
) : Parcelable {
    /**
     * Rebuilt on every read; keeps only the disclaimers of items whose cost has one, in line-item
     * order, and is empty when none do.
     */
    val disclaimers: List<DisclaimerData> get() = lineItems.mapNotNull { it.cost.disclaimer }
}
