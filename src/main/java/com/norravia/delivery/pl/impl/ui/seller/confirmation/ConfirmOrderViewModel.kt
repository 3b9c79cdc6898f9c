/*
 * Drives a three-step seller order confirmation (personal details, dropoff point, summary) for a
 * transaction read from saved state. The editable form lives in `data`. Several derived state
 * flows (geocoded address, whether the prefill changed, whether invoice data is missing) are
 * computed from it. `getPrefillData` loads KYC status and stored seller data, fills the form and
 * may jump ahead past completed steps. `nextStep` only advances when the current step's
 * completeness check passes, and it emits a success event from the last step. `uploadAddressData`
 * saves the address and dropoff point as reusable data when consent is given and they differ from
 * the prefill.
 */
package com.norravia.delivery.pl.impl.ui.seller.confirmation

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norravia.common.core.android.flow.mapState
import com.norravia.common.domain.AppCoroutineDispatchers
import com.norravia.delivery.flagcontrol.FlagControl
import com.norravia.delivery.flagcontrol.PSFeature
import com.norravia.delivery.pl.impl.data.remote.DeliveryApi
import com.norravia.delivery.pl.impl.domain.Either
import com.norravia.delivery.pl.impl.domain.GetCoordinatesFromAddressUsecase
import com.norravia.delivery.pl.impl.domain.models.PaymentMethod
import com.norravia.delivery.pl.impl.domain.models.Points
import com.norravia.delivery.pl.impl.domain.models.ReusableAddress
import com.norravia.delivery.pl.impl.domain.models.ReusableAddressSaveRequest
import com.norravia.delivery.pl.impl.domain.models.Transaction
import com.norravia.delivery.pl.impl.domain.models.getDeliveryOperator
import com.norravia.delivery.pl.impl.domain.models.hasRequiredData
import com.norravia.delivery.pl.impl.domain.models.kyc.SellerConfirmationKycStatus
import com.norravia.delivery.pl.impl.domain.models.kyc.SellerType
import com.norravia.delivery.pl.impl.domain.usecases.GetSellerPersonalInfoUseCase
import com.norravia.delivery.pl.impl.servicepointwiring.DeliveryOperator
import com.norravia.delivery.pointpicker.pub.FocusAddressDTO
import com.norravia.delivery.pointpicker.pub.findOperator
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.stateIn

@HiltViewModel
class ConfirmOrderViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    val dispatchers: AppCoroutineDispatchers,
    private val api: DeliveryApi,
    private val prefillDataUseCase: GetSellerPersonalInfoUseCase,
    private val getCoordinatesFromAddressUsecase: GetCoordinatesFromAddressUsecase,
    private val locale: Locale,
    private val flagControl: FlagControl
) : ViewModel() {

    /**
     * Set only by a successful prefill; while null, `getTrackingData` leaves out the remember-data
     * key.
     */
    private var userConsentTracking: String? = null

    /**
     * `checkNotNull` throws `IllegalStateException` when the saved-state key is absent, so the
     * view model cannot be built without a transaction.
     */
    val transaction: Transaction = checkNotNull(savedStateHandle.get<Transaction>("delivery.seller.transaction"))

    val data = MutableStateFlow(ConfirmOrderFlowData())

    /**
     * Builds "streetName streetNumber, postCode city, country" from the form address, using the
     * locale's display country, then geocodes it. For example, street "Main", number "5", post
     * code "00-001" and city "X" give "Main 5, 00-001 X, " followed by the country. The result is
     * null when there is no address or geocoding returns null.
     */
    val addressPicked = data.mapState(viewModelScope, null as FocusAddressDTO?) {
        it.address?.let { address ->
            val fullAddr = "${address.streetName} ${address.streetNumber}, ${address.postCode} ${address.city}, ${locale.displayCountry}"
            return@mapState getCoordinatesFromAddressUsecase(fullAddr)?.let {
                FocusAddressDTO(
                    address = fullAddr,
                    coordinates = it
                )
            }
        }
    }.stateIn(viewModelScope, SharingStarted.Eagerly, null)

    val kycStatus = MutableStateFlow<SellerConfirmationKycStatus?>(null)

    val prefilledData = MutableStateFlow<ConfirmOrderFlowData?>(null)

    val sellerTypeIsPrivate = MutableStateFlow(true)

    val sellerPrivateInvoiceSelected = MutableStateFlow(false)

    /**
     * Evaluated once at construction; a missing destination point counts as false. Reported as the
     * delivery_fee tracking value.
     */
    val operatorIsInPost = transaction.destinationPoint?.isInpost() == true

    val isUpdateRequired: MutableStateFlow<Boolean> = MutableStateFlow(false)

    /**
     * First price component with the seller take-rate code, or null. Its presence is passed to the
     * prefill use case and its amount goes into tracking.
     */
    val sellerTakeRateComponent: Transaction.Component? = transaction.order.price.components.firstOrNull {
        it.code == Transaction.Component.Code.SELLER_TAKE_RATE_PRICE
    }

    val sellerTakeRateComponentIsPresent = sellerTakeRateComponent != null

    /**
     * Declaration order of `Step` defines navigation: first is `PersonalDetails`, last is
     * `Summary`.
     */
    val steps = Step.values().toList()

    private val _currentStep = MutableStateFlow(steps.first())

    val currentStep: StateFlow<Step> = _currentStep

    val currentServicePointPickerMode = MutableStateFlow<String?>(null)

    /**
     * A default `Channel` is rendezvous, so `send` suspends until a collector receives;
     * `receiveAsFlow` hands each event to a single collector.
     */
    private val _eventsLiveData = Channel<String>()
    val eventsLiveData: Flow<String> = _eventsLiveData.receiveAsFlow()

    private val _uiTrackLiveData = Channel<String>()
    val uiTrackLiveData: Flow<String> = _uiTrackLiveData.receiveAsFlow()

    /**
     * When false, `uploadAddressData` returns without saving.
     */
    val userSaveDataConsent = MutableStateFlow(true)

    /**
     * True when nothing was prefilled yet, or when the address or dropoff point id differs from
     * the prefill. For example, prefilled dropoff "A" and selected "B" gives true. `prefilledData`
     * is read by value, so this recomputes only when `data` emits.
     */
    val prefillDataNeedsUpdating = data.mapState(viewModelScope) {
        val prefilled = prefilledData.value
        prefilled == null || prefilled.address != it.address
                || prefilled.dropoffPoint?.id != it.dropoffPoint?.id
    }

    /**
     * True when the invoice is null or lacks the fields required for a private seller.
     */
    val privateInvoiceDataIsEmpty = data.mapState(viewModelScope) { data ->
        data.invoice?.let {
            it.hasRequiredData(SellerType.PRIVATE)
        } != true
    }

    val businessInvoiceDataIsEmpty = data.mapState(viewModelScope) { data ->
        data.invoice?.let {
            it.hasRequiredData(SellerType.BUSINESS)
        } != true
    }

    val isLoadingPrefill = MutableStateFlow(false)

    val isLoading = MutableStateFlow(false)

    /**
     * Passed into every completeness check, so cash-on-delivery orders are judged by their own
     * rules.
     */
    private val isCashOnDelivery = transaction.paymentMethod == PaymentMethod.COD

    init {
        // A failing flag lookup is swallowed by `runCatching`, leaving `isUpdateRequired` false.
        viewModelScope.launch {
            runCatching {
                isUpdateRequired.value = flagControl.getFeatureFlagControl(PSFeature.Confirmation).upgradeRequired
            }
        }
    }

    /**
     * Each step has its own gate: an address check for the first step, and full completeness for
     * the second. `Summary` also requires `uploaded`.
     */
    private fun canGoNextStep(currentStep: Step?) = when (currentStep) {
        Step.PersonalDetails -> data.value.isCompleteAddress(isCashOnDelivery)
        Step.DropoffPoint -> data.value.isComplete(isCashOnDelivery, sellerTypeIsPrivate.value, sellerPrivateInvoiceSelected.value)
        Step.Summary -> {
            data.value.isComplete(isCashOnDelivery, sellerTypeIsPrivate.value, sellerPrivateInvoiceSelected.value) && data.value.uploaded
        }
        else -> false
    }

    /**
     * Runs in a coroutine on `dispatchers.io`. KYC is fetched first; a failed fetch gives an empty
     * tier list. `after` is called on success, on `Left` and on exceptions alike, and on `Left` it
     * runs before the error event is sent.
     */
    fun getPrefillData(after: () -> Unit) {
        isLoadingPrefill.value = true
        viewModelScope.launch(dispatchers.io) {
            val kycData = getKycStatus()
            val tierList = kycData?.data?.tiers ?: emptyList()
            runCatching {
                prefillDataUseCase.run(transaction.order.id, transaction.getDeliveryOperator(), sellerTakeRateComponentIsPresent)
            }.fold(
                onSuccess = { either ->
                    when (either) {
                        is Either.Left -> {
                            after()
                            _eventsLiveData.send(EVENT_ERROR)
                        }
                        is Either.Right -> {
                            // The `Right` value holds the prefilled form and whether the seller is
                            // private.
                            val (data, isPrivateSeller) = either.b
                            prefilledData.value = data
                            this@ConfirmOrderViewModel.data.value = data
                            sellerTypeIsPrivate.value = isPrivateSeller
                            // A prefill that already has a complete address is tracked as
                            // "consent"; otherwise it is tracked as "new_or_dissent".
                            userConsentTracking = if (data.isCompleteAddress(isCashOnDelivery)) {
                                EVENT_DATA_REMEMBER_CONSENT
                            } else EVENT_DATA_REMEMBER_NEW_OR_DISSENT
                            // Steps are only skipped ahead when tier 1 is not among the KYC tiers
                            if (!tierList.contains(1)) {
                                // A fully complete prefill jumps to `Summary`; complete address
                                // and invoice data jump to `DropoffPoint`; otherwise the step is
                                // unchanged. With tiers [1, 2], no jump happens.
                                if (data.isComplete(isCashOnDelivery, isPrivateSeller, sellerPrivateInvoiceSelected.value)) {
                                    lastStep()
                                } else if (data.isCompleteAddress(isCashOnDelivery) && data.isCompleteInvoice(isPrivateSeller, sellerPrivateInvoiceSelected.value)) {
                                    _currentStep.value = Step.DropoffPoint
                                }
                            }
                            after()
                        }
                    }
                },
                onFailure = {
                    after()
                }
            )
        }
    }

    /**
     * Collects analytics parameters: ad id, remember-data choice, provider, invoicing need, take
     * rate and the InPost flag.
     */
    fun getTrackingData(): Map<String, Any> {
        val data = mutableMapOf<String, Any>(
            "ad_id" to transaction.ad.id,
        )
        userConsentTracking?.let {
            data[EVENT_DATA_REMEMBER] = it
        }
        transaction.getDeliveryOperator().let {
            // Matches the transaction's operator against all `DeliveryOperator` values; with no
            // match or no tracking value, selected_provider is omitted.
            val finderOperator = DeliveryOperator.values().asList().findOperator(it)

            finderOperator?.trackingValue?.let { trackingValue ->
                data["selected_provider"] = trackingValue
            }
        }
        // Invoicing is reported as required only for non-private sellers.
        data[EVENT_INVOICING] =  if (!sellerTypeIsPrivate.value) REQUIRED else NOT_REQUIRED
        // Falls back to 0 when there is no take-rate component or it has no amount.
        val takeRate = sellerTakeRateComponent?.value?.amount ?: 0
        data[EVENT_DELIVERY_TAKE_RATE] = takeRate
        data[EVENT_DELIVERY_FEE] = operatorIsInPost
        return data
    }

    fun goToStep(step: Step) {
        _currentStep.value = step
    }

    fun lastStep() {
        _currentStep.value = steps.last()
    }

    /**
     * When the form is already complete, any step jumps straight to `Summary`. On `Summary`
     * itself, passing the gate sends the success event instead of moving.
     */
    fun nextStep() {
        if (!canGoNextStep(currentStep.value)) return
        if (currentStep.value == steps.last()) {
            viewModelScope.launch {
                _eventsLiveData.send(EVENT_SUCCESS)
            }
            return
        }
        val nextStep = if (data.value.isComplete(isCashOnDelivery, sellerTypeIsPrivate.value, sellerPrivateInvoiceSelected.value)) {
            steps.last()
        } else {
            // `nextStep` is null only past the last step; the fallback resets to the first step.
            currentStep.value.nextStep ?: steps.first()
        }
        _currentStep.value = nextStep
    }

    fun previousStep() {
        // On the first step `previousStep` is null, so the step stays at the first.
        _currentStep.value = currentStep.value.previousStep ?: steps.first()
    }

    fun triggerEvent(event: String) {
        // Launched so callers do not suspend while the rendezvous send waits for a collector.
        viewModelScope.launch {
            _eventsLiveData.send(event)
        }
    }

    suspend fun uploadAddressData() {
        // Skips saving without consent or when address and dropoff match the prefill.
        if (!userSaveDataConsent.value || !prefillDataNeedsUpdating.value) return
        isLoading.value = true
        // A null address raises inside `runCatching`, so it is swallowed like an API failure;
        // `isLoading` is reset either way.
        runCatching {
            with (data.value) {
                val address = address?.toReusableAddress() ?: error("address should not be null")
                val points = Points(dropOffPoint = dropoffPoint?.id)

                api.createReusableAddress(ReusableAddressSaveRequest(ReusableAddress(address, points)))
            }
        }
        isLoading.value = false
    }

    /**
     * Updates `kycStatus` only on success; a failure returns null and leaves the previous value.
     */
    private suspend fun getKycStatus(): SellerConfirmationKycStatus? = runCatching {
        api.checkKycAndPsp()
    }.onSuccess {
        kycStatus.value = it
    }.getOrNull()

    enum class Step {
        PersonalDetails,
        DropoffPoint,
        Summary;

        // `getOrNull` yields null past either end of the enum, which callers treat as "stay at
        // first".
        val nextStep: Step?
            get() = values().getOrNull(ordinal + 1)

        val previousStep: Step?
            get() = values().getOrNull(ordinal - 1)
    }

    /**
     * Event names sent through `eventsLiveData`, plus keys and values for tracking maps.
     */
    companion object {
        internal const val EVENT_ERROR = "error"
        internal const val EVENT_SUCCESS =  "success"
        internal const val EVENT_EDIT_DETAILS =  "delivery_seller_conf_summary_edit_address"
        internal const val EVENT_EDIT_DROPOFF =  "delivery_seller_conf_summary_edit_dropoff"
        internal const val EVENT_DATA_REMEMBER = "user_data_remember"
        internal const val EVENT_DATA_REMEMBER_CONSENT = "consent"
        internal const val EVENT_DATA_REMEMBER_NEW_OR_DISSENT = "new_or_dissent"
        internal const val EVENT_SUMMARY = "summary"
        internal const val EVENT_NEXT_STEP = "next_step"
        internal const val EVENT_INVOICING = "delivery_seller_invoice"
        internal const val EVENT_DELIVERY_TAKE_RATE = "delivery_take_rate"
        internal const val EVENT_DELIVERY_FEE = "delivery_fee"
        internal const val REQUIRED = "required"
        internal const val NOT_REQUIRED = "not_required"
    }
}
