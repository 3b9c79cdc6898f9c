/*
 * Declares the suspend operations for bulk ad actions: submitting an action, fetching ads for
 * export by action and list type, paging history and error lists, and looking up delivery and
 * action status by String id. Every operation returns a Result, so callers handle failure through
 * that value.
 */
package com.norravia.myads.impl.bulk.actions.data

import com.norravia.myads.impl.MyAdListType
import com.norravia.myads.impl.bulk.actions.ads.models.BulkAdAction
import com.norravia.myads.impl.bulk.actions.data.model.BulkActionStatus
import com.norravia.myads.impl.bulk.actions.data.model.BulkActionsHistoryEntry
import com.norravia.myads.impl.bulk.actions.data.model.BulkActionsHistoryParameters
import com.norravia.myads.impl.bulk.actions.data.model.BulkAdActionErrorListEntry
import com.norravia.myads.impl.bulk.actions.data.model.BulkAdActionErrorListParameters
import com.norravia.myads.impl.list.datasource.BulkExportAdsResponse

interface BulkActionRepository {
    suspend fun submitBulkAdActionUpdates(data: SubmitBulkAdActionData): Result<String>
    suspend fun getBulkActionExportAds(
        bulkAdAction: BulkAdAction,
        listType: MyAdListType,
    ): Result<BulkExportAdsResponse>

    /**
     * limit and offset default to null, so callers may omit paging and pass only the required
     * parameters.
     */
    suspend fun getHistory(
        limit: Int? = null,
        offset: Int? = null,
        parameters: BulkActionsHistoryParameters
    ): Result<List<BulkActionsHistoryEntry>>

    /**
     * This method has the same paging shape as getHistory, with limit and offset defaulting to
     * null.
     */
    suspend fun getErrorList(
        limit: Int? = null,
        offset: Int? = null,
        parameters: BulkAdActionErrorListParameters
    ): Result<List<BulkAdActionErrorListEntry>>

    /**
     * This status lookup and getAdActionStatus both take a String id and return a
     * BulkActionStatus.
     */
    suspend fun getDeliveryStatus(id: String): Result<BulkActionStatus>

    suspend fun getAdActionStatus(id: String): Result<BulkActionStatus>

}
