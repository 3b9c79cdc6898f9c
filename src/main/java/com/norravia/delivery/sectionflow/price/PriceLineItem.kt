/*
 * One priced row: its type, its mapped cost (which may carry a disclaimer), and at most one known
 * meta entry.
 */
package com.norravia.delivery.sectionflow.price

import android.os.Parcelable
import com.norravia.delivery.sectionflow.api.models.response.PriceItemMeta
import com.norravia.delivery.sectionflow.api.models.response.PriceType
import com.norravia.delivery.sectionflow.data.CostDetails
import kotlinx.parcelize.Parcelize

@Parcelize
data class PriceLineItem(
    val type: PriceType,
    val cost: CostDetails,
    val meta: PriceItemMeta? = null,
) : Parcelable
