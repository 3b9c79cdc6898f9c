/*
 * Loads the transaction history once, when the view model is created, and publishes it as a state
 * grouped by day. It also adds up totals over the transactions and sends them as a page tracking
 * event. isLoading is set before the service call and cleared after it. The call has no failure
 * handler, so a failed call leaves the history state at Loading and sends no event. Screens
 * observe transactionHistoryByDate, while the totals flow stays private.
 */
package com.norravia.loyaltyhub.impl.history

import androidx.compose.runtime.Immutable
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norravia.loyaltyhub.impl.TrackingEvent
import com.norravia.loyaltyhub.impl.TrackingHelper
import com.norravia.loyaltyhub.impl.hub.HasLoadingState
import com.norravia.loyaltyhub.impl.model.history.EventType
import com.norravia.loyaltyhub.impl.model.history.Transaction
import com.norravia.loyaltyhub.impl.networking.LoyaltyHubService
import com.norravia.loyaltyhub.impl.tracking.TrackingEventType
import com.norravia.loyaltyhub.impl.tracking.TrackingParameters
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class TransactionHistoryViewModel @Inject constructor(
    private val loyaltyHubService: LoyaltyHubService,
    private val trackingHelper: TrackingHelper,
    private val locale: Locale
) : ViewModel(), HasLoadingState {

    companion object {
        /**
         * Day-level pattern, so transactions from the same calendar day share one grouping key.
         */
        private const val TRANSACTION_DATE_PATTERN_GROUPING = "yyyy-MM-dd"
    }

    override val isLoading = MutableStateFlow(false)

    /**
     * Starts from a default TransactionHistoryTotal and is replaced only after a successful load.
     */
    private val _transactionHistoryTotal = MutableStateFlow(TransactionHistoryTotal())

    /**
     * Starts as Loading and stays Loading if the history call fails.
     */
    private val _transactionHistoryByDate = MutableStateFlow<State>(State.Loading)

    val transactionHistoryByDate: StateFlow<State> = _transactionHistoryByDate.asStateFlow()

    init {
        viewModelScope.launch {
            isLoading.value = true
            runCatching {
                // getOrThrow turns a failed result into an exception, so onSuccess only ever
                // receives a list.
                loyaltyHubService.getTransactionHistory().getOrThrow()
            }.onSuccess { transactions ->
                // Known events only, newest first, grouped by day
                val finalTransactions = transactions.filterNot { it.eventType == EventType.UNKNOWN_FALLBACK_RESERVED_NAME }
                    .sortedByDescending {
                        it.createdAt
                    }
                    .groupBy { formatDate(it.createdAt, locale, TRANSACTION_DATE_PATTERN_GROUPING) }
                // EmptyHistory is chosen even when the service returned only unknown events,
                // because the check runs after filtering.
                _transactionHistoryByDate.value = if (finalTransactions.isEmpty()) State.EmptyHistory else State.History(finalTransactions)
                var pointsEarnedTotal = 0
                var freeShippingsTotal = 0
                var freeShippingsAmountTotal = 0
                var donationsTotal = 0
                var donationsAmountTotal = 0
                // Totals iterate the unfiltered list, so unknown events count too. For example, a
                // transaction with a free shipment of amount 2 and a transaction amount of 500
                // adds 2 and 500. A donation always adds exactly 1 to the count.
                transactions.forEach { transaction ->
                    transaction.pointsEarned?.let {
                        pointsEarnedTotal += it.amount
                    }
                    transaction.freeShipment?.let {
                        freeShippingsTotal += it.amount
                        freeShippingsAmountTotal += transaction.amount
                    }
                    transaction.donation?.let {
                        donationsTotal += 1
                        donationsAmountTotal += transaction.amount
                    }
                }
                _transactionHistoryTotal.value = TransactionHistoryTotal(
                    pointsEarnedTotal,
                    freeShippingsTotal,
                    freeShippingsAmountTotal,
                    donationsTotal,
                    donationsAmountTotal
                )
                trackingHelper.handleTrackingEvent(
                    TrackingEvent(
                        TrackingEventType.Page.REWARDS_POINTS_HISTORY_PAGE, mapOf(
                            TrackingParameters.REWARDS_POINTS_HISTORY_POINTS_FOR_PURCHASES to pointsEarnedTotal.toString(),
                            TrackingParameters.REWARDS_POINTS_HISTORY_FREE_DELIVERIES to freeShippingsTotal.toString(),
                            TrackingParameters.REWARDS_POINTS_HISTORY_FREE_DELIVERIES_COST to freeShippingsAmountTotal.toString(),
                            TrackingParameters.REWARDS_POINTS_HISTORY_DONATIONS to donationsTotal.toString(),
                            TrackingParameters.REWARDS_POINTS_HISTORY_DONATIONS_COST to donationsAmountTotal.toString()
                        )
                    )
                )
            }
            // Reached after both success and failure, because runCatching contains any exception.
            isLoading.value = false
        }
    }

    /**
     * History maps each formatted day key to its transactions. The order of both the keys and the
     * lists is preserved as built above.
     */
    @Immutable
    sealed interface State {

        @Immutable
        data class History(val value: Map<String, List<Transaction>>) : State

        data object EmptyHistory : State

        data object Loading : State
    }
}
