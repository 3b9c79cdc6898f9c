/*
 * Drives a return summary screen for the return id held in saved state. Startup loads the return
 * overview and then the return's spec chunks, and each chunk is written into one of three flows:
 * the summary state, the personal detail field flows or the service point state. The user's
 * actions read those results: confirmReturn needs the chunks to have set isBuyer or returnCost,
 * and openPayment fetches the chunks again to find a payment link. Tracking uses returnOverview
 * only after it has been assigned.
 */
package com.norravia.delivery.returns.summary

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norravia.common.domain.AppCoroutineDispatchers
import com.norravia.delivery.pointpicker.pub.GetOpenHoursAsStringUsecase
import com.norravia.delivery.pointpicker.pub.OpenHourUsecaseInput
import com.norravia.delivery.returns.UiState
import com.norravia.delivery.returns.errorHappened
import com.norravia.delivery.returns.initializationCompleted
import com.norravia.delivery.returns.domain.ReturnRepository
import com.norravia.delivery.returns.domain.mapper.toUnified
import com.norravia.delivery.returns.domain.model.ReturnSpec
import com.norravia.delivery.returns.domain.usecase.GetReturnSpecsUseCase
import com.norravia.delivery.returns.domain.usecase.GetReturnsOverviewUseCase
import com.norravia.delivery.returns.domain.usecase.GetServicePointLabelUseCase
import com.norravia.delivery.returns.model.FulfillmentParty
import com.norravia.delivery.returns.model.Return
import com.norravia.delivery.returns.model.ServicePointType
import com.norravia.delivery.returns.model.confirmation.PersonalDetailsAddressValues
import com.norravia.delivery.returns.model.confirmation.PersonalDetailsValues
import com.norravia.delivery.returns.servicepoint.ui.ServicePointUiState
import com.norravia.delivery.returns.tracking.TrackerHelper
import com.norravia.delivery.returns.tracking.TrackingEvent
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
internal class SummaryViewModelImpl @Inject constructor(
    savedStateHandle: SavedStateHandle,
    dispatchers: AppCoroutineDispatchers,
    private val getReturnsChunks: GetReturnSpecsUseCase,
    private val getReturnsOverviewUseCase: GetReturnsOverviewUseCase,
    private val returnRepository: ReturnRepository,
    private val trackerHelper: TrackerHelper,
    private val getOpenHoursAsString: GetOpenHoursAsStringUsecase,
    private val getServicePointLabel: GetServicePointLabelUseCase
) : ViewModel(),
    SummaryViewModel {

    /** Data **/

    override lateinit var returnOverview: Return

    /**
     * Starts as Loading; refreshChunks turns it into NotSelected or Selected when a service point
     * chunk arrives, or into NotPresent when none does.
     */
    private val _servicePointUiState =
        MutableStateFlow<ServicePointUiState>(ServicePointUiState.Loading)
    override val servicePointUiState = _servicePointUiState.asStateFlow()

    /**
     * Every field starts as an empty-string flow. setPersonalDetailValues writes into these same
     * flows instead of building a new object, so anything already collecting them sees the loaded
     * values. If this property is set to null, those writes are skipped.
     */
    override var personalDetailsValues: PersonalDetailsValues? =
        PersonalDetailsValues(
            firstName = MutableStateFlow(""),
            lastName = MutableStateFlow(""),
            email = MutableStateFlow(""),
            phoneNumber = MutableStateFlow(""),
            personalDetailsAddressValues = PersonalDetailsAddressValues(
                street = MutableStateFlow(""),
                city = MutableStateFlow(""),
                houseNumber = MutableStateFlow(""),
                apartmentNumber = MutableStateFlow(""),
                postalCode = MutableStateFlow(""),
            )
        )

    /** Actions and changing screen **/
    private val _state =
        MutableStateFlow(SummaryUiState())
    /**
     * Read-only view of _state; confirmReturn reads isBuyer and returnCost from it, so both depend
     * on chunks already loaded by refreshChunks.
     */
    override var state: StateFlow<SummaryUiState> = _state.asStateFlow()

    private val _uiState = MutableStateFlow<UiState>(UiState.Loading)
    override val uiState = _uiState.asStateFlow()

    /**
     * requireNotNull throws IllegalArgumentException during construction when the saved state has
     * no value under this key.
     */
    private val returnId: String = requireNotNull(savedStateHandle.get<String>("summary_extra_return_id"))

    init {
        // The overview fetch and the chunk refresh run in order inside one coroutine, so
        // refreshChunks is only started after returnOverview has been assigned or the overview
        // call has failed. On failure returnOverview stays uninitialized, and tracking calls
        // that need it are skipped.
        viewModelScope.launch(dispatchers.main) {
            getReturnsOverviewUseCase(returnId).fold({
                returnOverview = it
            }, {
                _uiState.errorHappened()
            })

            refreshChunks()
        }
    }

    /**
     * Copies the chunk's values into the existing field flows. An address field that is missing,
     * or an address that is null as a whole, becomes an empty string; a null address therefore
     * clears all five address fields.
     */
    private fun setPersonalDetailValues(personalDetails: ReturnSpec.Fulfillment.PersonalDetails) {
        personalDetailsValues?.run {
            firstName.value = personalDetails.firstName
            lastName.value = personalDetails.lastName
            email.value = personalDetails.email
            phoneNumber.value = personalDetails.phoneNumber
            personalDetailsAddressValues?.run {
                street.value = personalDetails.address?.streetName ?: ""
                city.value = personalDetails.address?.cityName ?: ""
                houseNumber.value =
                    personalDetails.address?.streetNumber ?: ""
                apartmentNumber.value =
                    personalDetails.address?.apartmentNumber ?: ""
                postalCode.value =
                    personalDetails.address?.postalCode ?: ""
            }
        }
    }

    /**
     * The chunk's subtype decides the point type: DropOff gives DROP_OFF_POINT and PickUp gives
     * PICK_UP_POINT. With no selected point the state becomes NotSelected. Otherwise it becomes
     * Selected, and the open-hours text and the label are produced by suspending use cases before
     * the assignment.
     */
    private suspend fun updateServicePointUiStateWithChunk(servicePointChunk: ReturnSpec.Fulfillment.ServicePoint) {
        val servicePointValue = servicePointChunk.selectedServicePoint
        val type = when (servicePointChunk) {
            is ReturnSpec.Fulfillment.ServicePoint.DropOff -> ServicePointType.DROP_OFF_POINT
            is ReturnSpec.Fulfillment.ServicePoint.PickUp -> ServicePointType.PICK_UP_POINT
        }

        if (servicePointValue == null) {
            _servicePointUiState.update {
                ServicePointUiState.NotSelected(type)
            }
        } else {
            _servicePointUiState.value = ServicePointUiState.Selected(
                selectedServicePoint = servicePointValue,
                type = type,
                openHoursAsString = getOpenHoursAsString(
                    OpenHourUsecaseInput(
                        servicePointChunk.selectedServicePoint?.attributes?.open24by7,
                        servicePointChunk.selectedServicePoint?.attributes?.openingHours?.toUnified()
                    )
                ),
                servicePointLabel = getServicePointLabel(servicePointValue)
            )
        }
    }

    /** Tracks [event] for the loaded return; skipped while the overview is missing (its fetch failed). */
    private fun trackReturnEvent(event: TrackingEvent) {
        if (::returnOverview.isInitialized) {
            trackerHelper.event(event, returnOverview.adInfo.id.toString(), returnOverview.sellerInfo.id)
        }
    }

    /**
     * Buyers confirm with the return id alone, while sellers must also send the returnCost taken
     * from a SellerConfirmation chunk. Example: isBuyer is false and no such chunk was loaded, so
     * returnCost is null, the result is a failure and the UI state becomes Error.
     */
    override fun confirmReturn() {
        trackReturnEvent(TrackingEvent.CLICK_CONFIRM_DETAILS_3STEP)
        viewModelScope.launch {
            _uiState.update { UiState.Loading }
            val result = if (state.value.isBuyer) {
                returnRepository.submitBuyerConfirmation(returnId)
            } else {
                val returnCost = state.value.returnCost
                if (returnCost != null) {
                    returnRepository.submitSellerConfirmation(returnId, priceComposite = returnCost)
                } else {
                    Result.failure(IllegalStateException("Return cost is null"))
                }
            }

            // A Result is either a success or a failure, so exactly one of these two branches
            // runs. Only a success sets isConfirmed.
            if (result.isSuccess) {
                _uiState.update { UiState.Success }
                _state.update { it.copy(isConfirmed = true) }
            }

            if (result.exceptionOrNull() != null) {
                _uiState.update { UiState.Error }
            }
        }
    }

    /**
     * Clears the editing flag that the three edit handlers below set after tracking their click.
     */
    override fun onEditEvent() {
        _state.update { it.copy(isEditing = false) }
    }

    override fun onEditInvoice() {
        trackReturnEvent(TrackingEvent.CLICK_EDIT_INVOICE)
        _state.update { it.copy(isEditing = true) }
    }

    override fun onEditPersonalDetails() {
        trackReturnEvent(TrackingEvent.CLICK_EDIT_PERSONAL_DETAILS)
        _state.update { it.copy(isEditing = true) }
    }

    override fun onEditServicePoint() {
        trackReturnEvent(TrackingEvent.CLICK_EDIT_SERVICE_POINT)
        _state.update { it.copy(isEditing = true) }
    }

    /**
     * Clears the isConfirmed flag set by a successful confirmReturn.
     */
    override fun onNavigateToConfirmedScreen() {
        _state.update { it.copy(isConfirmed = false) }
    }

    /**
     * Fetches the chunks fresh instead of reading _state and uses the first Payment chunk. The new
     * payment state is stored before the callback is invoked. If no Payment chunk exists, nothing
     * happens and no error is reported.
     */
    override fun openPayment(openWebViewWithPaymentLink: (PaymentState) -> Unit) {
        viewModelScope.launch {
            val result = getReturnsChunks(returnId, viewModelScope)

            if (result.isSuccess) {
                val payment = result.getOrThrow().filterIsInstance<ReturnSpec.Payment>().firstOrNull()

                if (payment != null) {
                    val paymentState = PaymentState(paymentUrl = payment.paymentLink, redirectUrl = payment.redirectAfterPaymentLink)

                    _state.update { it.copy(paymentState = paymentState) }
                    openWebViewWithPaymentLink(paymentState)
                }
            }

            if (result.exceptionOrNull() != null) {
                _uiState.errorHappened()
            }
        }
    }

    /**
     * Processes the chunks in list order, so when a type appears more than once the later chunk's
     * update wins. The same fetch result replaces chunks in the summary state before the
     * individual fields are set.
     */
    override fun refreshChunks() {
        viewModelScope.launch {
            val result =
                getReturnsChunks(
                    returnId = returnId,
                    scope = viewModelScope
                )

            if (result.isSuccess) {
                val chunks = result.getOrThrow()

                _state.update { it.copy(chunks = chunks) }

                chunks.forEach { spec ->
                    when (spec) {
                        is ReturnSpec.Fulfillment.PersonalDetails -> {
                            setPersonalDetailValues(spec)
                        }

                        is ReturnSpec.Fulfillment.ServicePoint -> {
                            // This suspends until the open-hours text and the label are resolved,
                            // so the chunks after it wait for that work.
                            updateServicePointUiStateWithChunk(spec)
                        }

                        is ReturnSpec.Confirmation.BuyerConfirmation -> {}

                        is ReturnSpec.Confirmation.SellerConfirmation -> { _state.update { it.copy(returnCost = spec.priceComposite) } }

                        is ReturnSpec.Fulfillment.DeliveryProductSelection -> {
                            // The user counts as the buyer only when the fulfillment party is
                            // SENDER; every other value makes confirmReturn take the seller path.
                            _state.update { it.copy(isBuyer = spec.fulfillmentParty == FulfillmentParty.SENDER) }
                        }

                        is ReturnSpec.Invoice.Business -> {}

                        is ReturnSpec.Invoice.Private -> {}

                        is ReturnSpec.Payment -> { _state.update { it.copy(paymentState = PaymentState(paymentUrl = spec.paymentLink, redirectUrl = spec.redirectAfterPaymentLink)) } }
                        is ReturnSpec.PaymentMethodSelection -> {}
                    }
                }

                // Still Loading after the loop means no service point chunk was present, so the
                // loading state is replaced with NotPresent.
                if (_servicePointUiState.value is ServicePointUiState.Loading) {
                    _servicePointUiState.value = ServicePointUiState.NotPresent
                }

                // Only reached on success; a failed chunk fetch reports an error, like openPayment.
                _uiState.initializationCompleted()
            } else {
                _uiState.errorHappened()
            }
        }
    }
}
