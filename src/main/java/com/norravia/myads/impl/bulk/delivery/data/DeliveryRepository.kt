/*
 * Declares the bulk delivery data operations: eligible ads for a list type, submitting updates,
 * status lookup by id, and paged history. Every call suspends and returns a Result.
 */
package com.norravia.myads.impl.bulk.delivery.data

import com.norravia.myads.impl.MyAdListType
import com.norravia.myads.impl.bulk.delivery.data.model.DeliveryHistoryEntry
import com.norravia.myads.impl.bulk.delivery.data.model.DeliveryStatus

interface DeliveryRepository {
    suspend fun getEligibleBulkDeliveryAds(listType: MyAdListType): Result<BulkDeliveryAdsResponse>
    suspend fun submitBulkDeliveryUpdates(data: SubmitData): Result<String>
    suspend fun getStatus(id: String): Result<DeliveryStatus>
    suspend fun getHistory(limit: Int, offset: Int): Result<List<DeliveryHistoryEntry>>
}
