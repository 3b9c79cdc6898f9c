/*
 * Wraps the pager provider so that building the bulk-action paging flow returns a Result instead
 * of throwing.
 */
package com.norravia.myads.impl.bulk.actions.ads

import androidx.paging.PagingData
import com.norravia.myads.impl.bulk.actions.ads.models.BulkAdActionAd
import com.norravia.myads.impl.list.paging.PagerProvider
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

internal class BulkAdActionUseCase @Inject constructor(
    private val pagerProvider: PagerProvider,
) {

    data class AdsManagementData(
        val adsFlow: Flow<PagingData<BulkAdActionAd>>,
    )

    fun execute(bulkAds: List<BulkAdActionAd>): Result<AdsManagementData> {
        /**
         * Only exceptions thrown while creating the pager become a failed Result; errors raised
         * later while collecting the flow are not caught here.
         */
        return runCatching {
            AdsManagementData(
                adsFlow = pagerProvider.provideBulkActionPager(bulkAds = bulkAds),
            )
        }
    }
}
