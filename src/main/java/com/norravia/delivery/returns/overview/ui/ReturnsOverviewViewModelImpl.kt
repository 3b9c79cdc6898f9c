/*
 * Feeds the returns overview list with paged UI state: a Pager reads return entities from the
 * repository's paging source and wraps each one in a description built from its status, action
 * deadline and the seller check. Errors only trigger a tracking page view.
 */
package com.norravia.delivery.returns.overview.ui

import androidx.lifecycle.ViewModel
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.map
import com.norravia.delivery.returns.domain.ReturnRepository
import com.norravia.delivery.returns.domain.usecase.IsSellerUseCase
import com.norravia.delivery.returns.tracking.TrackerHelper
import com.norravia.delivery.returns.tracking.TrackingEvent
import com.norravia.delivery.returns.tracking.TrackingPage
import com.norravia.delivery.returns.ui.mapper.ReturnStatusToDescriptionMapper
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

@HiltViewModel
class ReturnsOverviewViewModelImpl @Inject constructor(
    private val returnRepository: ReturnRepository,
    private val isSellerUseCase: IsSellerUseCase,
    private val trackerHelper: TrackerHelper,
    private val returnStatusToDescriptionMapper: ReturnStatusToDescriptionMapper,
) : ViewModel(), ReturnsOverviewViewModel {

    /**
     * A fresh paging source is built on each refresh, since Paging cannot reuse an invalidated
     * one; the flow is not cached here.
     */
    val items: Flow<PagingData<ReturnOverviewUiState>> = Pager(
        config = PagingConfig(pageSize = PAGE_SIZE),
        pagingSourceFactory = { returnRepository.pagingSource() }
    ).flow.map { pagingData ->
        pagingData.map {
            ReturnOverviewUiState(
                returnOverviewEntity = it,
                description = returnStatusToDescriptionMapper.toDescription(
                    status = it.status,
                    isSeller = isSellerByUserId(it.sellerInfo.id),
                    actionDeadline = it.actionDeadline
                )
            )
        }
    }

    override fun isSellerByUserId(sellerUserId: String): Boolean =
        isSellerUseCase.invoke(sellerUserId)

    override fun onError() {
        trackerHelper.pageView(
            eventName = TrackingEvent.RETURN_ERROR,
            trackingPage = TrackingPage.OVERVIEW
        )
    }

    companion object {
        /**
         * Paging's default initial load is three pages, so the first load asks for 30 items.
         */
        private const val PAGE_SIZE = 10
    }
}
