/*
 * Drives a return-details screen by loading one return, chosen by the id in saved state, and
 * publishing Loading, Success or Error through a state flow. A success maps the return's status to
 * a description and decides whether a payment link is offered. A pay action briefly shows Loading,
 * fetches a payment link, sends a one-off event to the screen, then restores the earlier Success
 * state. Page views are tracked for each load outcome.
 */
package com.norravia.delivery.returns.ui.details

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norravia.common.util.Tracker
import com.norravia.delivery.returns.data.model.Return
import com.norravia.delivery.returns.domain.ReturnRepository
import com.norravia.delivery.returns.domain.usecase.GetReturnsOverviewUseCase
import com.norravia.delivery.returns.domain.usecase.IsSellerUseCase
import com.norravia.delivery.returns.tracking.TrackerHelper
import com.norravia.delivery.returns.tracking.TrackingEvent
import com.norravia.delivery.returns.tracking.TrackingPage
import com.norravia.delivery.returns.ui.mapper.ReturnStatusToDescriptionMapper
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class DetailsViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    val tracker: Tracker,
    val trackerHelper: TrackerHelper,
    val isSellerBySellerId: IsSellerUseCase,
    private val getReturnsOverviewUseCase: GetReturnsOverviewUseCase,
    private val returnRepository: ReturnRepository,
    private val returnStatusToDescriptionMapper: ReturnStatusToDescriptionMapper,
) : ViewModel() {

    /**
     * requireNotNull throws while the view model is built if the saved state lacks this id, so the
     * screen must be opened with it.
     */
    private val returnId: String = requireNotNull(savedStateHandle["extra_return_id"])

    private val _uiState = MutableStateFlow<DetailsUiState>(DetailsUiState.Loading)
    val uiState: StateFlow<DetailsUiState> = _uiState.asStateFlow()

    /**
     * With no replay or buffer, an event emitted while nothing collects is dropped.
     */
    private val _uiEvent = MutableSharedFlow<DetailsUiEvent>()
    val uiEvent: SharedFlow<DetailsUiEvent> = _uiEvent.asSharedFlow()

    init {
        refreshReturnDetails()
    }

    /**
     * The details page view is logged without ad or seller ids, followed by an error page view
     * tagged with the details page.
     */
    private fun onGetDetailsFailure() {
        trackerHelper.pageView(TrackingEvent.RETURN_DETAILS)
        trackerHelper.pageView(TrackingEvent.RETURN_ERROR, TrackingPage.DETAILS)
        _uiState.value = DetailsUiState.Error
    }

    private fun onGetDetailsSuccess(returnItem: Return) {
        trackerHelper.pageView(
            event = TrackingEvent.RETURN_DETAILS,
            adId = returnItem.adInfo.id.toString(),
            sellerId = returnItem.sellerInfo.id,
        )

        val isSeller = isSellerBySellerId(returnItem.sellerInfo.id)
        // The link is offered only to the seller, and a null payment overview counts as no link.
        val isPaymentLinkAvailable = isSeller && returnItem.delivery.paymentOverview?.isPaymentLinkAvailable() == true
        val description = returnStatusToDescriptionMapper.toDescription(
            type = returnItem.status,
            isSeller = isSeller,
            actionDeadline = returnItem.actionDeadline,
        )
        _uiState.value = DetailsUiState.Success(returnItem, description, isPaymentLinkAvailable)
    }

    fun onClickPayForReturn() {
        viewModelScope.launch {
            // Taps while Loading or Error do nothing.
            val currentState = uiState.value as? DetailsUiState.Success ?: return@launch

            _uiState.value = DetailsUiState.Loading

            // A failed fetch emits no event, so the screen simply returns to the saved details.
            returnRepository.getPaymentLink(currentState.returnItem.id).onSuccess { payment ->
                _uiEvent.emit(DetailsUiEvent.PayForTheReturn(payment))
            }

            // Restore the details screen whether or not the link was fetched
            _uiState.value = currentState
        }
    }

    fun refreshReturnDetails() {
        viewModelScope.launch {
            _uiState.value = DetailsUiState.Loading
            val result = getReturnsOverviewUseCase(returnId)
            result.onSuccess { returns ->
                onGetDetailsSuccess(returns)
            }
            // Any failure replaces Loading with Error; a successful result never enters this
            // branch.
            result.exceptionOrNull()?.let {
                onGetDetailsFailure()
            }
        }
    }
}
