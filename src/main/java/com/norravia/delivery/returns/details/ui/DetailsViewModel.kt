/*
 * Loads one return's details when created, using an id taken from saved navigation state, and
 * exposes the outcome as a Loading, Error or Success state flow. A successful load works out
 * whether the viewer is the seller, whether a payment link can be offered and which status text to
 * show, then records page-view tracking. A payment click fetches a link and sends it out as a
 * one-off event on a separate shared flow. The screen then goes back to the same Success state it
 * showed before the click.
 */
package com.norravia.delivery.returns.details.ui

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norravia.delivery.returns.domain.ReturnRepository
import com.norravia.delivery.returns.domain.usecase.GetReturnsOverviewUseCase
import com.norravia.delivery.returns.domain.usecase.IsSellerUseCase
import com.norravia.delivery.returns.model.Return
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
    private val getReturnsOverviewUseCase: GetReturnsOverviewUseCase,
    private val trackerHelper: TrackerHelper,
    private val isSellerUseCase: IsSellerUseCase,
    private val returnRepository: ReturnRepository,
    private val returnStatusToDescriptionMapper: ReturnStatusToDescriptionMapper
) : ViewModel() {

    /**
     * Construction throws IllegalStateException if the saved state has no return id, so this
     * screen cannot be opened without one.
     */
    private val returnId: String = checkNotNull(savedStateHandle["extra_return_id"])

    private val internalUiState: MutableStateFlow<DetailsUiState> =
        MutableStateFlow(DetailsUiState.Loading)

    val uiState: StateFlow<DetailsUiState> = internalUiState.asStateFlow()

    /**
     * With no replay, an event emitted while no one is collecting is lost, so the screen must be
     * collecting before a payment click.
     */
    private val _uiEvent = MutableSharedFlow<DetailsUiEvent>()
    val uiEvent: SharedFlow<DetailsUiEvent> = _uiEvent.asSharedFlow()

    init {
        // The first load starts as soon as the view model exists, so observers first see Loading.
        refreshReturnDetails()
    }

    private fun onGetDetailsFailure() {
        trackerHelper.pageView(TrackingEvent.RETURN_DETAILS)
        trackerHelper.pageView(TrackingEvent.RETURN_ERROR, TrackingPage.DETAILS)
        internalUiState.value = DetailsUiState.Error
    }

    private fun onGetDetailsSuccess(
        returnItem: Return
    ) {
        // Ad and seller ids are tracked only on success, while the failure path records the same
        // page with no ids.
        trackerHelper.pageView(TrackingEvent.RETURN_DETAILS, returnItem.adInfo.id.toString(), returnItem.sellerInfo.id)

        val isSeller = isSellerUseCase(returnItem.sellerInfo.id)
        val hasPayment = returnItem.delivery.paymentOverview?.isPaymentLinkAvailable() == true
        // Paying is offered only to the seller, and only when a payment overview exists and
        // reports a usable link.
        val isPaymentAvailable = isSeller && hasPayment

        val returnStatusDescription = returnStatusToDescriptionMapper.toDescription(
            status = returnItem.status,
            isSeller = isSeller,
            actionDeadline = returnItem.actionDeadline
        )
        internalUiState.value = DetailsUiState.Success(
            returnItem,
            description = returnStatusDescription,
            isPaymentAvailable = isPaymentAvailable
        )
    }

    fun onClickPayForReturn() {
        viewModelScope.launch {
            // Clicks are ignored unless details are shown. The state is captured before switching
            // to Loading so it can be put back afterwards.
            val currentState = uiState.value as? DetailsUiState.Success ?: return@launch
            internalUiState.value = DetailsUiState.Loading
            // If fetching the link fails, no event is emitted and the user simply sees the details
            // again.
            returnRepository.getPaymentLink(currentState.returnItem.id).onSuccess { payment ->
                _uiEvent.emit(DetailsUiEvent.PayForTheReturn(payment))

            }
            // Restore the previous details screen whether or not the link was fetched
            internalUiState.value = currentState
        }
    }

    fun refreshReturnDetails() {
        viewModelScope.launch {
            // Every refresh resets to Loading, including a retry from Error.
            internalUiState.value = DetailsUiState.Loading
            getReturnsOverviewUseCase(returnId)
                .onSuccess { returnItem ->
                    onGetDetailsSuccess(returnItem)
                }.onFailure {
                    onGetDetailsFailure()
                }
        }
    }

}
