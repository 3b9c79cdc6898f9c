/*
 * Backs a paged list of delivery transactions of one type, read from saved state, and the
 * safety-package and rejection bottom sheets shown over it. Pages come from a Pager over
 * TransactionsDataFactory, with repeated ids dropped and the result cached in viewModelScope so
 * collectors share one stream. Refresh requests go through a buffered channel to an event flow the
 * screen collects, either at once or after a delay. The safety-package sheet moves between Gone
 * and Visible, and a tracking event is sent when it opens and when it closes.
 */
package com.norravia.delivery.pl.impl.ui.overview

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.paging.filter
import com.norravia.common.core.helpers.ExperimentHelper
import com.norravia.common.domain.AppCoroutineDispatchers
import com.norravia.common.util.Tracker
import com.norravia.delivery.contract.TransactionListContract
import com.norravia.delivery.orderrejection.xmlwiring.OrderRejectionBottomSheetState
import com.norravia.delivery.pl.impl.data.remote.DeliveryApi
import com.norravia.delivery.pl.impl.data.remote.isApiObsoleteError
import com.norravia.delivery.pl.impl.domain.models.Transaction
import com.norravia.delivery.pl.impl.ui.models.UiError
import com.norravia.delivery.pl.impl.ui.models.UiStatus
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

@HiltViewModel
internal class OverviewViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    deliveryApi: DeliveryApi,
    experimentHelper: ExperimentHelper,
    private val dispatchers: AppCoroutineDispatchers,
    val transactionUtil: TransactionUtil,
    private val tracker: Tracker
) : ViewModel() {

    /**
     * The saved state must hold "key_transactions_type"; if it is missing, constructing the view
     * model throws.
     */
    val transactionType: String =
        savedStateHandle.get<String>("key_transactions_type") ?: error("Transaction type is null")
    /**
     * Only the exact string "SALES" maps to SALES; any other value, including "sales" in
     * lowercase, falls to PURCHASES.
     */
    val transactionTypeEnum: TransactionListContract.Type = when (transactionType) {
        "SALES" -> TransactionListContract.Type.SALES
        else -> TransactionListContract.Type.PURCHASES
    }

    private val dataFactory = TransactionsDataFactory(
        type = transactionType,
        deliveryApi = deliveryApi,
        experimentHelper = experimentHelper
    )

    val transactionList: Flow<PagingData<Transaction>> = Pager(pagedListConfig()) { dataFactory.create() }
        .flow.map { pagingData ->
            // Drop transactions whose id was already seen in this paging data
            val set = mutableSetOf<String>()
            // The set is built fresh for each PagingData emission, so duplicates are dropped
            // across pages of one load but not across refreshes. set.add returns true only on an
            // id's first occurrence, so ids a, b, a keep a and b.
            pagingData.filter {
                if (set.contains(it.id)) false
                else set.add(it.id)
            }
        }
        .cachedIn(viewModelScope)

    /**
     * receiveAsFlow hands each refresh event to one collector only, and events sent while no one
     * collects wait in the buffer.
     */
    private val _onRefreshEvent = Channel<Unit>(Channel.BUFFERED)
    val onRefreshEvent: Flow<Unit> = _onRefreshEvent.receiveAsFlow()

    private val _safetyPackageState = MutableStateFlow<BottomSheetState>(BottomSheetState.Gone)
    val safetyPackageState: StateFlow<BottomSheetState> = _safetyPackageState.asStateFlow()

    val rejectionModalState = MutableStateFlow<OrderRejectionBottomSheetState>(
        value = OrderRejectionBottomSheetState.Gone
    )

    /**
     * With placeholders off, the first load requests 10 items and each later page requests 8.
     */
    private fun pagedListConfig() = PagingConfig(
        pageSize = PAGE_SIZE,
        enablePlaceholders = false,
        initialLoadSize = INITIAL_LOAD_SIZE
    )

    /**
     * Returns false for null or for any status that is not a UiError.
     */
    fun isApiObsoleteError(uiState: UiStatus?) =
        uiState is UiError && uiState.throwable.isApiObsoleteError()

    fun onClickSafeDealInfoBox(transaction: Transaction, pageTrackingName: String) {
        tracker.event("delivery_sd_how_it_works_click") {
            safeDealStandardParameters(transaction.ad.id, transaction.seller?.userId)
            touchPointPage(pageTrackingName)
        }
        // The transaction is kept in the Visible state so the close event can reuse its ad and
        // seller ids.
        _safetyPackageState.value = BottomSheetState.Visible(transaction)
    }

    /**
     * The cancel event is sent only if the sheet was Visible, so a second close sends nothing. The
     * state is reset to Gone either way.
     */
    fun onCloseSafetyPackage(pageTrackingName: String) {
        (_safetyPackageState.value as? BottomSheetState.Visible)?.let { state ->
            tracker.event("delivery_sd_how_it_works_cancel") {
                // This passes the ad id, as the click event does, so the two events carry the
                // same value.
                safeDealStandardParameters(state.transaction.ad.id, state.transaction.seller?.userId)
                touchPointPage(pageTrackingName)
            }
        }

        _safetyPackageState.value = BottomSheetState.Gone
    }

    fun refreshData() {
        viewModelScope.launch {
            _onRefreshEvent.send(Unit)
        }
    }

    fun refreshDataDelayed() {
        // The wait runs on the io dispatcher, and refreshData then launches its own coroutine.
        // Clearing the view model within the 1000 ms cancels the refresh.
        viewModelScope.launch(dispatchers.io) {
            delay(REFRESH_DELAY)
            refreshData()
        }
    }

    companion object {
        private const val PAGE_SIZE = 8
        private const val INITIAL_LOAD_SIZE = 10

        /**
         * The time in milliseconds that refreshDataDelayed waits before sending a refresh event.
         */
        const val REFRESH_DELAY = 1000L
    }
}
