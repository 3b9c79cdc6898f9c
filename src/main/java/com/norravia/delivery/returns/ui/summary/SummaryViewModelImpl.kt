/*
 * Backs the return summary screen by loading one return and its list of return specs, here called
 * chunks, and turning them into screen state. On creation, a coroutine fetches the return details
 * and then the chunks, one after the other. Each chunk is routed into one of three places: the
 * combined viewModelState, the separate service point flow, or the per-field personal detail
 * flows. The public uiState is always derived from viewModelState. Edit, payment and confirm
 * actions send a tracking event or a repository call, then set flags in that same state for the
 * screen to react to.
 */
package com.norravia.delivery.returns.ui.summary

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norravia.delivery.rebuild.publicApi.FormatOpenHours
import com.norravia.delivery.returns.data.model.FulfillmentParty
import com.norravia.delivery.returns.data.model.Return
import com.norravia.delivery.returns.data.model.ServicePointType
import com.norravia.delivery.returns.domain.ReturnRepository
import com.norravia.delivery.returns.domain.mapper.toUnified
import com.norravia.delivery.returns.domain.model.ReturnSpec
import com.norravia.delivery.returns.domain.model.confirmation.PersonalDetailsAddressValues
import com.norravia.delivery.returns.domain.model.confirmation.PersonalDetailsValues
import com.norravia.delivery.returns.domain.usecase.GetReturnSpecsUseCase
import com.norravia.delivery.returns.domain.usecase.GetServicePointLabelUseCase
import com.norravia.delivery.returns.tracking.TrackerHelper
import com.norravia.delivery.returns.tracking.TrackingEvent
import com.norravia.delivery.returns.ui.mapper.PriceDetailsStateMapper
import com.norravia.delivery.returns.ui.servicepoint.ServicePointUiState
import com.norravia.delivery.returns.ui.summary.state.PaymentState
import com.norravia.delivery.returns.ui.summary.state.SummaryUiState
import com.norravia.delivery.returns.ui.summary.state.SummaryViewModelState
import com.norravia.ui.R
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.flow.updateAndGet
import kotlinx.coroutines.launch

@HiltViewModel
internal class SummaryViewModelImpl @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val getReturnsChunks: GetReturnSpecsUseCase,
    private val returnRepository: ReturnRepository,
    private val trackerHelper: TrackerHelper,
    private val formatOpenHours: FormatOpenHours,
    private val getServicePointLabel: GetServicePointLabelUseCase,
    private val priceDetailsStateMapper: PriceDetailsStateMapper
): ViewModel(), SummaryViewModel {

    /**
     * Set only after the details load succeeds. Until then the tracking calls pass the text "null"
     * as the ad id and null as the seller id.
     */
    override var returnOverview: Return? = null

    /**
     * Starts as Loading. getChunks moves it to NotPresent when no ServicePoint chunk replaced it,
     * so it leaves Loading only after a successful chunk fetch.
     */
    private val _servicePointUiState = MutableStateFlow<ServicePointUiState>(ServicePointUiState.Loading)
    override val servicePointUiState: StateFlow<ServicePointUiState> = _servicePointUiState.asStateFlow()
    /**
     * Holds one MutableStateFlow per field, all starting empty, which setPersonalDetailValues
     * fills in. Because the property is a nullable var, setting it to null makes that fill step do
     * nothing.
     */
    override var personalDetailsValues: PersonalDetailsValues? = PersonalDetailsValues(
        firstName = MutableStateFlow(""),
        lastName = MutableStateFlow(""),
        email = MutableStateFlow(""),
        phoneNumber = MutableStateFlow(""),
        personalDetailsAddressValues = PersonalDetailsAddressValues(
            street = MutableStateFlow(""),
            city = MutableStateFlow(""),
            houseNumber = MutableStateFlow(""),
            apartmentNumber = MutableStateFlow(""),
            postalCode = MutableStateFlow("")
        ),
    )

    private val viewModelState = MutableStateFlow(SummaryViewModelState())
    /**
     * Eagerly starts collecting as soon as the view model exists. Readers therefore see Loading
     * only until the first mapped state arrives, not until they subscribe.
     */
    override val uiState: StateFlow<SummaryUiState> = viewModelState
        .map { it.toUiState() }
        .stateIn(viewModelScope, SharingStarted.Eagerly, SummaryUiState.Loading)
    /**
     * A missing argument makes requireNotNull throw IllegalArgumentException while the view model
     * is being built.
     */
    private val returnId: String = requireNotNull(savedStateHandle.get<String>("summary_extra_return_id"))

    init {
        // The details request finishes before getChunks starts. getChunks still runs when the
        // details request failed, so buyer price details can then not be built, because returnItem
        // stays null.
        viewModelScope.launch {
            returnRepository.getReturnDetails(returnId).also {
                // A success that holds a null value changes nothing and does not set the error
                // flag.
                if (it.isSuccess) it.getOrNull()?.let { returnRes ->
                    returnOverview = returnRes
                    viewModelState.update { state -> state.copy(returnItem = returnRes) }
                }
                if (it.exceptionOrNull() != null) {
                    viewModelState.update { state -> state.copy(isError = true) }
                }
            }
            getChunks()
        }
    }

    private suspend fun getChunks() {
        // A failed chunk fetch flags the error state; a failed or null fetch returns early, so the
        // service point state stays Loading and no price details are built.
        val chunksResult = getReturnsChunks(returnId, viewModelScope)
        val chunks = chunksResult.getOrNull() ?: run {
            if (chunksResult.exceptionOrNull() != null) {
                viewModelState.update { state -> state.copy(isError = true) }
            }
            return
        }
        viewModelState.update { it.copy(chunks = chunks) }
        // Chunks are applied in list order, so a later chunk of the same kind overwrites an
        // earlier one. For example, with two ServicePoint chunks, the second decides the service
        // point state.
        chunks.forEach { chunk -> updateStateWithChunk(chunk) }
        if (_servicePointUiState.value is ServicePointUiState.Loading) {
            _servicePointUiState.value = ServicePointUiState.NotPresent
        }
        // This reads one snapshot after all chunks are applied. Buyer refund details come from the
        // order price only when a DeliveryProductSelection chunk marked the user as buyer and no
        // SellerConfirmation chunk has already filled priceDetailsState.
        viewModelState.value.let {
            if (it.isBuyer && it.priceDetailsState == null) {
                it.returnItem?.order?.price?.let { price ->
                    viewModelState.update { state ->
                        state.copy(
                            priceDetailsState = priceDetailsStateMapper.mapPriceComposite(
                                priceComposite = price,
                                titleResId = R.string.sd_returns_confirmation_buyer_refund_payment_back_title,
                                totalResId = R.string.sd_returns_confirmation_buyer_refund_payment_back_total_refund,
                                paymentTypeResId = null
                            )
                        )
                    }
                }
            }
        }

    }

    /**
     * Writes straight into the shared field flows, so screens collecting them see the values at
     * once. A null address sets all five address fields to empty strings.
     */
    private fun setPersonalDetailValues(personalDetails: ReturnSpec.Fulfillment.PersonalDetails) {
        personalDetailsValues?.apply {
            firstName.value = personalDetails.firstName
            lastName.value = personalDetails.lastName
            email.value = personalDetails.email
            phoneNumber.value = personalDetails.phoneNumber
            personalDetailsAddressValues?.apply {
                street.value = personalDetails.address?.streetName ?: ""
                city.value = personalDetails.address?.cityName ?: ""
                houseNumber.value = personalDetails.address?.streetNumber ?: ""
                apartmentNumber.value = personalDetails.address?.apartmentNumber ?: ""
                postalCode.value = personalDetails.address?.postalCode ?: ""
            }
        }
    }

    private fun updateServicePointUiStateWithChunk(servicePointChunk: ReturnSpec.Fulfillment.ServicePoint) {
        val servicePoint = servicePointChunk.selectedServicePoint
        // Both subtypes are listed, so the type is fixed even when no point is selected yet.
        val servicePointType = when (servicePointChunk) {
            is ReturnSpec.Fulfillment.ServicePoint.PickUp -> ServicePointType.PICK_UP_POINT
            is ReturnSpec.Fulfillment.ServicePoint.DropOff -> ServicePointType.DROP_OFF_POINT
        }
        // With a point selected, open hours and label are computed once here. Without one, only
        // the type is kept, as NotSelected.
        if (servicePoint != null) {
            _servicePointUiState.value = ServicePointUiState.Selected(
                servicePoint = servicePoint,
                type = servicePointType,
                openHours = formatOpenHours(servicePoint.attributes?.open24by7, servicePoint.attributes?.openingHours?.toUnified()),
                label = getServicePointLabel(servicePoint)
            )
        } else _servicePointUiState.update {
            ServicePointUiState.NotSelected(
                type = servicePointType
            )
        }
    }

    /**
     * Only five chunk kinds change state. Static info, invoices, payment method selection and
     * buyer confirmation are accepted and ignored.
     */
    private fun updateStateWithChunk(chunk: ReturnSpec) {
        when (chunk) {
            is ReturnSpec.Fulfillment.PersonalDetails -> { setPersonalDetailValues(chunk) }
            is ReturnSpec.Fulfillment.ServicePoint -> { updateServicePointUiStateWithChunk(servicePointChunk = chunk) }
            is ReturnSpec.Fulfillment.DeliveryProductSelection -> {
                viewModelState.update {
                    // isBuyer is true only when the fulfillment party is SENDER. Any other party
                    // makes confirmReturn take the seller path.
                    it.copy(isBuyer = chunk.fulfillmentParty == FulfillmentParty.SENDER)
                }
            }
            is ReturnSpec.Confirmation.SellerConfirmation -> {
                // Stores the raw price as returnCost, because confirmReturn sends it with the
                // seller confirmation. It also stores the mapped seller cost details, which keep
                // getChunks from building buyer refund details.
                viewModelState.update {
                    it.copy(
                        returnCost = chunk.priceComposite,
                        priceDetailsState = priceDetailsStateMapper.mapPriceComposite(
                            priceComposite = chunk.priceComposite,
                            titleResId = R.string.sd_returns_payment_details_title,
                            totalResId = R.string.sd_returns_return_cost,
                            paymentTypeResId = null
                        )
                    )
                }
            }
            is ReturnSpec.Payment -> { viewModelState.update {
                it.copy(
                    paymentState = PaymentState(
                        paymentLink = chunk.paymentLink,
                        redirectAfterPaymentLink = chunk.redirectAfterPaymentLink
                    )
                )
            } }
            is ReturnSpec.StaticInfo -> {}
            is ReturnSpec.Invoice.Business -> {}
            is ReturnSpec.Invoice.Private -> {}
            is ReturnSpec.PaymentMethodSelection -> {}
            is ReturnSpec.Confirmation.BuyerConfirmation -> {}
        }
    }

    override fun onEditPersonalDetails() {
        // Each edit handler sends its own tracking event, then sets the same isEditing flag.
        // onEditEvent clears that flag.
        trackerHelper.event(TrackingEvent.CLICK_EDIT_PERSONAL_DETAILS, returnOverview?.adInfo?.id.toString(), returnOverview?.sellerInfo?.id)
        viewModelState.update { it.copy(isEditing = true) }
    }

    override fun onEditServicePoint() {
        trackerHelper.event(TrackingEvent.CLICK_EDIT_SERVICE_POINT, returnOverview?.adInfo?.id.toString(), returnOverview?.sellerInfo?.id)
        viewModelState.update { it.copy(isEditing = true) }
    }

    override fun onEditInvoice() {
        trackerHelper.event(TrackingEvent.CLICK_EDIT_INVOICE, returnOverview?.adInfo?.id.toString(), returnOverview?.sellerInfo?.id)
        viewModelState.update { it.copy(isEditing = true) }
    }

    override fun onEditEvent() {
        // Resets the isEditing flag that the three edit handlers set to true.
        viewModelState.update { it.copy(isEditing = false) }
    }

    override fun onNavigateToConfirmedScreen() {
        // Clears didConfirmReturn, which a successful confirmReturn sets to true.
        viewModelState.update { it.copy(didConfirmReturn = false) }
    }

    /**
     * Fetches the chunks again instead of using the stored paymentState. The callback runs only
     * when that fetch succeeds and holds a Payment chunk, and it uses the first one found.
     */
    override fun openPayment(openWebViewWithPaymentLink: (PaymentState) -> Unit) {
        viewModelScope.launch {
            getReturnsChunks(returnId, viewModelScope).also {
                if (it.isSuccess) it.getOrNull()?.let { returns ->
                    returns.filterIsInstance<ReturnSpec.Payment>().firstOrNull()?.let { payment ->
                        PaymentState(payment.paymentLink, payment.redirectAfterPaymentLink).also { payState ->
                            viewModelState.update { it.copy(paymentState = payState) }
                            openWebViewWithPaymentLink(payState)
                        }
                    }
                }
                // A failed refetch only sets the error flag. The callback is not called, and the
                // existing paymentState is kept.
                if (it.exceptionOrNull() != null) {
                    viewModelState.update { state -> state.copy(isError = true) }
                }
            }
        }
    }

    override fun confirmReturn() {
        // The tracking event is sent before the submit coroutine starts, so it fires even when the
        // confirmation later fails.
        trackerHelper.event(TrackingEvent.CLICK_CONFIRM_DETAILS_3STEP, returnOverview?.adInfo?.id.toString(), returnOverview?.sellerInfo?.id)
        viewModelScope.launch {
            // updateAndGet returns the state with isLoading set to true, and the buyer or seller
            // choice below is read from that state.
            viewModelState.updateAndGet { it.copy(isLoading = true) }.also { state ->
                val result = if (state.isBuyer) {
                    returnRepository.submitBuyerConfirmation(returnId)
                } else {
                    // On the seller path with no SellerConfirmation chunk applied, returnCost is
                    // null. The result then becomes a failure, so the error branch runs and no
                    // request is sent.
                    state.returnCost?.run { returnRepository.submitSellerConfirmation(returnId, this) }
                        ?: Result.failure(IllegalStateException("Return cost is null"))
                }
                // Both outcomes clear isLoading. Success also sets didConfirmReturn, which
                // onNavigateToConfirmedScreen resets afterwards.
                if (result.isSuccess) viewModelState.update { it.copy(isLoading = false, didConfirmReturn = true) }
                if (result.exceptionOrNull() != null) viewModelState.update { it.copy(isLoading = false, isError = true) }
            }
        }
    }
}
