/*
 * Builds Paging 3 flows for the ads list and the bulk-action screens. Each call makes a new Pager
 * whose factory lambda creates a fresh paging source each time the previous one is invalidated.
 * The repositories, the actions provider and the BannerManager are injected once and shared by
 * every source made here. Ad-list sources from several pagers therefore all reset and read the
 * same BannerManager. Nothing is cached between calls, and every call returns a separate Pager
 * flow.
 */
package com.norravia.myads.impl.list.paging

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import com.norravia.myads.impl.MyAdListType
import com.norravia.myads.impl.actions.MyAdsActionsProvider
import com.norravia.myads.impl.bulk.actions.ads.BulkActionPagingSource
import com.norravia.myads.impl.bulk.actions.ads.models.BulkAdActionAd
import com.norravia.myads.impl.bulk.actions.data.BulkActionRepository
import com.norravia.myads.impl.bulk.actions.data.model.BulkActionsHistoryEntry
import com.norravia.myads.impl.bulk.actions.data.model.BulkAdActionErrorListEntry
import com.norravia.myads.impl.bulk.actions.errorList.BulkAdActionErrorListPagingSource
import com.norravia.myads.impl.bulk.actions.history.BulkActionsHistoryPagingSource
import com.norravia.myads.impl.bulk.actions.manage.BulkDeliveryPagingSource
import com.norravia.myads.impl.bulk.delivery.data.DeliveryRepository
import com.norravia.myads.impl.bulk.delivery.data.model.BulkDeliveryAd
import com.norravia.myads.impl.list.banner.BannerManager
import com.norravia.myads.impl.list.datasource.MyAdsRepository
import com.norravia.myads.impl.model.MyAdModel
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject

class PagerProvider @Inject constructor(
    private val adsRepository: MyAdsRepository,
    private val deliveryRepository: DeliveryRepository,
    private val bulkActionRepository: BulkActionRepository,
    private val adActionsProvider: MyAdsActionsProvider,
    private val bannerManager: BannerManager
) {
    /**
     * The page and initial sizes of 20 match the fixed 20-item offset step in MyAdsPagingSource.
     * The type is captured, so every recreated source loads the same list.
     */
    fun providePager(type: MyAdListType): Flow<PagingData<MyAdModel>> {
        return Pager(
            config = PagingConfig(
                pageSize = 20,
                initialLoadSize = 20
            ),
            pagingSourceFactory = {
                MyAdsPagingSource(
                    adsRepository = adsRepository,
                    adsActionsProvider = adActionsProvider,
                    bannerManager = bannerManager,
                    type = type
                )
            }
        ).flow
    }

    /**
     * The factory captures the given list, so each recreated source pages over the same in-memory
     * items instead of fetching them again.
     */
    fun provideBulkDeliveryPager(bulkDeliveryAds: List<BulkDeliveryAd>): Flow<PagingData<BulkDeliveryAd>> {
        return Pager(
            config = PagingConfig(
                pageSize = 20,
                initialLoadSize = 20
            ),
            pagingSourceFactory = {
                BulkDeliveryPagingSource(
                    deliveryDataList = bulkDeliveryAds
                )
            }
        ).flow
    }

    /**
     * This pages the given bulk action ads the same way the delivery pager pages its list.
     */
    fun provideBulkActionPager(bulkAds: List<BulkAdActionAd>): Flow<PagingData<BulkAdActionAd>> {
        return Pager(
            config = PagingConfig(
                pageSize = 20,
                initialLoadSize = 20
            ),
            pagingSourceFactory = {
                BulkActionPagingSource(
                    bulkAds = bulkAds
                )
            }
        ).flow
    }

    /**
     * History asks for pages and a first load of 1000 entries rather than the 20 used elsewhere.
     */
    fun provideBulkActionsHistoryPager(): Flow<PagingData<BulkActionsHistoryEntry>> {
        return Pager(
            config = PagingConfig(
                pageSize = 1000,
                initialLoadSize = 1000
            ),
            pagingSourceFactory = {
                BulkActionsHistoryPagingSource(
                    historyRepository = bulkActionRepository
                )
            }
        ).flow
    }

    /**
     * The factory captures statusId, so each recreated source pages through the error list for
     * that same status.
     */
    fun provideBulkAdActionErrorListPager(statusId: String): Flow<PagingData<BulkAdActionErrorListEntry>> {
        return Pager(
            config = PagingConfig(
                pageSize = 20,
                initialLoadSize = 20
            ),
            pagingSourceFactory = {
                BulkAdActionErrorListPagingSource(
                    errorListRepository = bulkActionRepository,
                    statusId = statusId
                )
            }
        ).flow
    }
}
