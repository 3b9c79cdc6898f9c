/*
 * Parcelable price line item pairing a price type with its cost details and optional item
 * metadata.
 */
package com.norravia.delivery.checkout.summary.price

import android.os.Parcelable
import com.norravia.delivery.sectionflow.api.models.response.PriceItemMeta
import com.norravia.delivery.sectionflow.api.models.response.PriceType
import com.norravia.delivery.sectionflow.data.CostDetails
import kotlinx.parcelize.Parcelize

/**
 * meta defaults to null, so items can be built without metadata.
 */
@Parcelize
data class PriceLineItem(
    val type: PriceType,
    val cost: CostDetails,
    val meta: PriceItemMeta? = null,
) : Parcelable
