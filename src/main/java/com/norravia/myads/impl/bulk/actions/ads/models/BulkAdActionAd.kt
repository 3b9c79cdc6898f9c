/*
 * Holds one ad as shown in a bulk action list; its per-ad state starts as Loading unless another
 * state is passed, and Salary groups a pay range with its currency.
 */
package com.norravia.myads.impl.bulk.actions.ads.models

import com.norravia.myads.impl.bulk.actions.ads.BulkAdActionState

data class BulkAdActionAd(
    val id: Int,
    val title: String,
    val description: String,
    val externalId: String?,
    val imageUrl: String?,
    val priceParams: Map<String, Any?>?,
    val daysToExpire: Int,
    val reposting: Boolean,
    val bulkAdActionState: BulkAdActionState = BulkAdActionState.Loading
) {
    data class Salary(
        val type: String?,
        val valueFrom: String?,
        val valueTo: String?,
        val currency: String,
        val negotiable: Boolean
    )
}
