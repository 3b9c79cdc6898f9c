/*
 * Pairs a price type with its cost details as one parcelable line of a price breakdown.
 */
package com.norravia.delivery.sellerconfirmation.summary.price

import android.os.Parcelable

import com.norravia.delivery.sectionflow.api.models.response.PriceType
import com.norravia.delivery.sectionflow.data.CostDetails

import kotlinx.parcelize.Parcelize

@Parcelize
data class PriceLineItem(
    val type: PriceType,
    val cost: CostDetails
) : Parcelable
