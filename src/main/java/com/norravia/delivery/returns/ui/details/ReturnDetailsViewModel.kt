/*
 * Loads one return, chosen by the "returnId" saved-state argument, and exposes it as a screen
 * state on a StateFlow, with one-off navigation events on a SharedFlow. A fetch starts at
 * construction and again on each refresh. Success builds the list item, delivery, price and
 * how-returns-work parts through the injected mappers, picking seller or buyer variants by asking
 * whether the seller id belongs to the current user; failure sets Error. Paying swaps the screen
 * to Loading, asks the repository for a payment link, emits it as an event on success, then puts
 * back the earlier Success state. Page views and click events go to the tracker along the way.
 */
package com.norravia.delivery.returns.ui.details

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norravia.common.tracker.extraData
import com.norravia.common.util.Tracker
import com.norravia.datetime.DateFormatters
import com.norravia.delivery.returns.data.mapper.toDomain
import com.norravia.delivery.returns.data.model.Return
import com.norravia.delivery.returns.domain.ReturnRepository
import com.norravia.delivery.returns.domain.model.DeliveryMethod
import com.norravia.delivery.returns.domain.usecase.IsSellerUseCase
import com.norravia.delivery.returns.extensions.standardParameters
import com.norravia.delivery.returns.tracking.TrackingEvent
import com.norravia.delivery.returns.ui.howReturnsWork.HowReturnsWorkState
import com.norravia.delivery.returns.ui.mapper.PriceDetailsStateMapper
import com.norravia.delivery.returns.ui.mapper.ReturnUiMapper
import com.norravia.delivery.returns.ui.mapper.toFormattedLongString
import com.norravia.ui.R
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
internal class ReturnDetailsViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    val tracker: Tracker,
    private val isSellerBySellerId: IsSellerUseCase,
    private val returnRepository: ReturnRepository,
    private val returnUiMapper: ReturnUiMapper,
    private val dateFormatters: DateFormatters,
    private val priceDetailsStateMapper: PriceDetailsStateMapper
) : ViewModel() {

    /**
     * Starts as Loading so collectors show progress until the first fetch in init finishes.
     */
    private val _uiState = MutableStateFlow<ReturnDetailsUiState>(ReturnDetailsUiState.Loading)

    val uiState: StateFlow<ReturnDetailsUiState> = _uiState.asStateFlow()

    /**
     * Built with no replay and no buffer, so an event emitted while nothing collects is dropped
     * rather than delivered later.
     */
    private val _uiEvent = MutableSharedFlow<ReturnDetailsUiEvent>()

    val uiEvent: SharedFlow<ReturnDetailsUiEvent> = _uiEvent.asSharedFlow()

    /**
     * Read once at construction; requireNotNull throws if the argument is missing, so the view
     * model cannot be created without it.
     */
    private val returnId: String = requireNotNull(savedStateHandle["returnId"])

    /**
     * Runs after returnId is assigned above, which the fetch depends on.
     */
    init {
        refreshReturnDetails()
    }

    /**
     * Records the details page view as well as the error view, so the details page is counted
     * whether or not loading works.
     */
    private fun onGetDetailsFailure() {
        tracker.pageview(TrackingEvent.RETURN_DETAILS.event)
        tracker.pageview(TrackingEvent.RETURN_ERROR.event)

        _uiState.value = ReturnDetailsUiState.Error
    }

    private fun onGetDetailsSuccess(returnItem: Return) {
        tracker.pageview(
            TrackingEvent.RETURN_DETAILS.event,
            dataBuilder = {
                safeDealStandardParameters(
                    returnItem.adInfo.id.toString(),
                    returnItem.sellerInfo.id
                )
            }
        )

        val tracking = returnItem.delivery.tracking
        val posting = returnItem.delivery.posting
        // Null when there is no posting or no window; otherwise the window is turned into text
        // with the full numeric date and short time formats.
        val window = posting?.window?.toDomain()?.toFormattedLongString(
            dateFormatters.fullNumericDate,
            dateFormatters.shortTime
        )

        val mReturnUI = returnUiMapper.toUiState(returnItem)

        val isSeller = isSellerBySellerId(returnItem.sellerInfo.id)

        // The same ad and seller ids go into both variants; only the type tells the UI which
        // role's explanation to show.
        val howReturnsWorkState = if (isSeller)
            HowReturnsWorkState.Seller(returnItem.adInfo.id.toString(), returnItem.sellerInfo.id)
        else
            HowReturnsWorkState.Buyer(returnItem.adInfo.id.toString(), returnItem.sellerInfo.id)

        // A missing product gives an empty title and DeliveryMethod.UNKNOWN, and maxWeight is
        // always null here.
        val delivery =
            DeliveryState(
                title = returnItem.delivery.product?.title.orEmpty(),
                deliveryMethod = returnItem.delivery.product?.deliveryMethod?.toDomain()
                    ?: DeliveryMethod.UNKNOWN,
                address = returnItem.delivery.location?.address,
                postingWindow = window,
                packageInfo = PackageState(
                    size = returnItem.delivery.parcel?.label,
                    maxDimensions = returnItem.delivery.parcel?.maxValue,
                    maxWeight = null
                ),
                tracking = tracking?.let {
                    // Built only when tracking data exists, but its labelUrl comes from posting,
                    // so it can still be null.
                    TrackingState(
                        id = it.id,
                        url = it.url,
                        labelUrl = returnItem.delivery.posting?.labelUrl,
                    )
                },
                dpdPointUrl = returnItem.delivery.product?.articles?.postingLocationRedirection
            )

        // The seller check decides the total label: a seller sees the return-cost text and a buyer
        // sees the total-price text.
        val detailsState = priceDetailsStateMapper.mapPriceComposite(
            priceComposite = returnItem.order.price,
            titleResId = R.string.returns_overview_details_payment_details,
            totalResId = if (isSellerBySellerId(returnItem.sellerInfo.id)) {
                R.string.sd_returns_return_cost
            } else {
                R.string.returns_overview_details_total_price
            },
            paymentTypeResId = R.string.returns_overview_details_online_payment,
        )

        _uiState.value = ReturnDetailsUiState.Success(
            mReturn = returnItem,
            listItemState = mReturnUI,
            delivery = delivery,
            howReturnsWorkState = howReturnsWorkState,
            priceDetails = detailsState
        )
    }

    fun onClickPayForReturn() {
        viewModelScope.launch {
            // Does nothing unless a Success is showing; the captured state is kept so it can be
            // put back after the request.
            val uiState = uiState.value as? ReturnDetailsUiState.Success ?: return@launch
            _uiState.value = ReturnDetailsUiState.Loading
            // While this suspends, collectors see Loading in place of the details.
            val result = returnRepository.getPaymentLink(uiState.mReturn.id)
            if (result.isSuccess) {
                // No event is sent on failure, so the user only sees the screen come back
                // unchanged.
                _uiEvent.emit(ReturnDetailsUiEvent.PayForTheReturn(result.getOrNull()!!))
            }
            // Puts back the snapshot taken at the start, whether or not the link request worked.
            _uiState.value = uiState
        }
    }

    /**
     * Public so the UI can retry after Error; each call sets Loading first and fetches again with
     * the same returnId.
     */
    fun refreshReturnDetails() {
        viewModelScope.launch {
            _uiState.value = ReturnDetailsUiState.Loading
            val result = returnRepository.getReturnDetails(returnId = returnId)
            // onSuccess and onFailure are exclusive, so exactly one of the two handlers runs per
            // fetch.
            result.onSuccess {
                onGetDetailsSuccess(it)
            }

            result.onFailure {
                onGetDetailsFailure()
            }
        }
    }

    /**
     * Uses the Return passed by the caller rather than reading the current state.
     */
    fun trackClickHowReturnsWork(mReturn: Return) {
        tracker.event(
            "delivery_return_how_it_works",
            dataBuilder = {
                standardParameters(
                    adId = mReturn.adInfo.id.toString(),
                    sellerId = mReturn.sellerInfo.id
                )
            }
        )
    }

    fun trackClickWriteToUs() {
        // Works without a Success state: the ids and isSeller are then null, and the buyer event
        // is sent, since only isSeller == true picks the seller event.
        val uiState = uiState.value as? ReturnDetailsUiState.Success

        val adId = uiState?.mReturn?.adInfo?.id
        val sellerId = uiState?.mReturn?.sellerInfo?.id
        val isSeller = sellerId?.let { isSellerBySellerId(it) }

        tracker.event(
            if (isSeller == true)
                TrackingEvent.CLICK_WRITE_TO_US_AS_SELLER.event
            else
                TrackingEvent.CLICK_WRITE_TO_US_AS_BUYER.event,
            dataBuilder = {
                userId()
                userInfo()
                extraData("ad_id", adId)
            }
        )
    }
}
