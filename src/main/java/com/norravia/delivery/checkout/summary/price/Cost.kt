/*
 * Pairs a cost type with its price text, plus an optional original price and note, as a
 * Parcelable.
 */
package com.norravia.delivery.checkout.summary.price

import android.os.Parcelable
import com.norravia.delivery.sectionflow.api.models.response.CostType
import kotlinx.parcelize.Parcelize

@Parcelize
data class Cost(val type: CostType, val price: String, val originalPrice: String? = null, val note: Note? = null): Parcelable
