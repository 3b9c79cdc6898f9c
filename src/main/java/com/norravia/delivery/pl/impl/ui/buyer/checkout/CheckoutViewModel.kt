/*
 * Runs the buyer's delivery checkout screen. It reads the ad and options from navigation arguments
 * and loads several things in the background in a fixed order: loyalty-hub access and info, saved
 * buyer data used to pre-fill the form, then per-operator shipping prices. The screen reads form
 * state from data-bound observables and flows, and receives one-off UI events and tracking names
 * through two channels. On confirm it validates the address and the optional service-fee invoice
 * against the chosen operator, then emits the domain address and invoice on addressFlow.
 */
package com.norravia.delivery.pl.impl.ui.buyer.checkout

import androidx.annotation.VisibleForTesting
import androidx.databinding.ObservableBoolean
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norravia.common.core.helpers.ExperimentHelper
import com.norravia.common.core.helpers.UserSession
import com.norravia.common.domain.AppCoroutineDispatchers
import com.norravia.delivery.pl.ad.AdData
import com.norravia.delivery.pl.impl.data.remote.FormErrorResponseV3
import com.norravia.delivery.pointpicker.util.ViewState
import com.norravia.delivery.pl.impl.domain.models.Address
import com.norravia.delivery.pl.impl.domain.models.OperatorPrices
import com.norravia.delivery.pl.impl.domain.models.PaymentMethod
import com.norravia.delivery.pl.impl.domain.models.ServiceFee
import com.norravia.delivery.pl.impl.domain.models.ServicePoint
import com.norravia.delivery.pl.impl.domain.models.v3.InvoiceType
import com.norravia.delivery.pl.impl.domain.models.v3.OfferV3
import com.norravia.delivery.pl.impl.domain.models.v4.OrderPriceType
import com.norravia.delivery.pl.impl.domain.models.v4.OrderPrices
import com.norravia.delivery.pl.impl.domain.usecases.v4.OperatorsPricesUseCase
import com.norravia.delivery.pl.impl.extensions.toCurrency
import com.norravia.delivery.pl.impl.servicepointwiring.DeliveryOperator
import com.norravia.delivery.pl.impl.ui.models.AdHeaderUI
import com.norravia.delivery.pl.impl.ui.models.AddressUI
import com.norravia.delivery.pl.impl.ui.models.getInvoice
import com.norravia.delivery.pl.impl.ui.models.toDomain
import com.norravia.delivery.pl.impl.utils.FormValidationException
import com.norravia.delivery.pl.impl.utils.sanitized
import com.norravia.delivery.pl.validation.Validator
import com.norravia.loyaltyhub.model.optin.OptInStatus
import com.norravia.loyaltyhub.model.optin.PointsFromTransaction
import com.norravia.loyaltyhub.model.optin.PriceOfOrderInCents
import com.norravia.loyaltyhub.networking.LoyaltyHubServiceAccessRepository
import com.norravia.loyaltyhub.networking.LoyaltyHubServicePublic
import dagger.hilt.android.lifecycle.HiltViewModel
import java.text.NumberFormat
import javax.inject.Inject
import javax.inject.Named
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.stateIn

/**
 * Form state lives in ObservableBoolean fields and AddressUI for data binding, while pickup point,
 * loyalty and price results live in StateFlows. The three startup loads run one after another in a
 * single init coroutine.
 */
@HiltViewModel
class CheckoutViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    experimentHelper: ExperimentHelper,
    private val dispatchers: AppCoroutineDispatchers,
    private val getSavedBuyerDataUseCase: GetSavedBuyerDataUseCase,
    private val operatorsPricesUseCase: OperatorsPricesUseCase,
    private val loyaltyHubServicePublic: LoyaltyHubServicePublic,
    private val loyaltyHubServiceAccessRepository: LoyaltyHubServiceAccessRepository,
    private val userSession: UserSession,
    numberFormat: NumberFormat,
    @Named("CURRENCY_MAP") currencyMap: Map<String, String>
) : ViewModel() {

    /**
     * Each checkNotNull argument must be present in the SavedStateHandle when the view model is
     * built, or construction throws IllegalStateException; only service_fee may be absent.
     */
    val baseAd: AdData = checkNotNull(savedStateHandle["ad"])
    val paymentMethod: PaymentMethod = checkNotNull(savedStateHandle["payment_method"])
    val showServiceFee: Boolean = checkNotNull(savedStateHandle["show_service_fee"])
    val serviceFee: ServiceFee? = savedStateHandle["service_fee"]
    val showRewardApplied: Boolean = checkNotNull(savedStateHandle["show_reward_applied"])
    val campaignShipmentDiscountApplied: Boolean =
        checkNotNull(savedStateHandle["campaign_shipment_discount_applied"])
    /**
     * When true, loyalty info is loaded without awaiting hasLoyaltyHubAccess.
     */
    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    val giveawayRewardRecipientWhitelistedForLoyaltyHub: Boolean =
        checkNotNull(savedStateHandle["giveaway_reward_recipient_whitelisted_for_loyalty_hub"])
    val donationUkraineValues: List<OrderPrices.Component> = checkNotNull(savedStateHandle["donation_ua"])
    /**
     * Keys are the donation amounts formatted in the ad's currency, so the UI can map a displayed
     * label back to its component. If two amounts format to the same label, associateBy keeps the
     * last one.
     */
    val donationUkraineValuesWithLabels: Map<String, OrderPrices.Component> = donationUkraineValues.associateBy {
        it.value.amount.toCurrency(
            numberFormat,
            currencyMap[baseAd.priceCurrency] ?: ""
        )
    }

    /**
     * Assigned only when the prices use case succeeds, right before EVENT_OPERATOR_PRICES_LOADED
     * is sent. Read it only after that event.
     */
    lateinit var operatorsPrices: Map<String, OperatorPrices>
    /**
     * Updated through setActiveOperator, which also refreshes the InPost and Ruch flags below.
     */
    var selectedOperator = ""
    var selectedDonationUkraineValue: OrderPriceType? = null
    var selectedDonationUkraineValueAmount: Int = 0
    var selectedOperatorIsInPost = ObservableBoolean(false)
    var selectedOperatorIsRuch = ObservableBoolean(false)
    val operators: List<String> = checkNotNull(savedStateHandle["extra_key_operators"])

    var isSeller: Boolean = false
        private set

    val adHeader = AdHeaderUI(
        baseAd.adTitle,
        baseAd.pictureUrl.orEmpty(),
        baseAd.sellerName.orEmpty(),
        false,
        baseAd.priceInCents.toCurrency(
            numberFormat,
            currencyMap[baseAd.priceCurrency] ?: ""
        )
    )

    /**
     * Has no replay, so a value emitted while nothing collects is dropped; confirm and
     * handleAddressError deliver their results here.
     */
    val addressFlow = MutableSharedFlow<ViewState<Pair<Address, OfferV3.Invoice?>>>()
    /**
     * True while the latest addressFlow value is ViewState.Loading. It starts false and is
     * collected eagerly for the whole view model scope.
     */
    val addressLoading = addressFlow.map { it is ViewState.Loading }.stateIn(
        viewModelScope,
        SharingStarted.Eagerly,
        false
    )
    /**
     * Default Channel() is rendezvous, so send suspends until the UI receives; that is why most
     * sends are wrapped in their own launch. receiveAsFlow hands each event to only one collector.
     */
    private val _eventsFlow = Channel<String>()
    val eventsFlow = _eventsFlow.receiveAsFlow()
    private val _uiTrackFlow = Channel<String>()
    val uiTrackFlow = _uiTrackFlow.receiveAsFlow()
    /**
     * Set to true by confirm so that field errors appear only after the first submit attempt.
     */
    val shouldValidateInPost = ObservableBoolean(false)
    /**
     * True when the chosen operator is neither InPost nor Ruch, which switches isUserInputValid to
     * the full address check.
     */
    val shouldValidateRest = ObservableBoolean(false)
    val shouldValidateServiceFeeInvoiceBusiness = ObservableBoolean(false)
    val shouldValidateServiceFeeInvoicePrivate = ObservableBoolean(false)
    /**
     * The business invoice form is shown by default; confirm checks business before private.
     */
    val displayServiceFeeInvoiceBusiness = ObservableBoolean(true)
    val displayServiceFeeInvoicePrivate = ObservableBoolean(false)
    val requireInvoice = ObservableBoolean(false)
    val displayPrePopulatedHint = ObservableBoolean(false)
    /**
     * Only ever switched to true, by setIsDiscountedPrice, once any operator reports a discounted
     * price.
     */
    var isDiscountedPrice = MutableStateFlow(false)

    /**
     * AddressUI calls trackFieldFocusChange with a field key when focus changes, and trackingMap
     * turns that key into a tracking event.
     */
    val addressUI = AddressUI(::trackFieldFocusChange)

    private val _servicePoint = MutableStateFlow<ServicePoint?>(null)

    val validator = Validator(addressUI.fieldsToValidate)
    val invoiceValidator = Validator(addressUI.invoiceFieldsToValidate)

    /**
     * Starts at construction on the io dispatcher, so the access check runs in parallel with the
     * saved-data load below.
     */
    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    val hasLoyaltyHubAccess = viewModelScope.async(dispatchers.io) {
        loyaltyHubServiceAccessRepository.getAccessStatus(userSession.userId)
    }
    /**
     * Compares the ad price in cents against 3000: 2999 gives true, 3000 gives false.
     */
    val adPriceIneligibleLoyaltyDvariantThreshold = baseAd.priceInCents < 3000
    private val _monthlyTokenCapReachedLoyalty = MutableStateFlow(false)
    private val _variantDtokensEarnedLoyalty = MutableStateFlow(false)
    private val _variantDtokensNotEarnedLoyalty = MutableStateFlow(false)
    private val _variantEtokensEarnedLoyalty = MutableStateFlow(false)

    private var userData: UserData? = null
    private var servicePointForPrePopulation: ServicePoint? = null
    /**
     * Also starts eagerly on io. A null result from the use case becomes UserData.NoData, so later
     * code never sees null here.
     */
    private val preFillDataAsync: Deferred<UserData> = viewModelScope.async(dispatchers.io) {
        getSavedBuyerDataUseCase(operators) ?: UserData.NoData
    }

    // Buyers with saved checkout data count as returning ones
    val buyerDelivery: Deferred<String> = viewModelScope.async(
        dispatchers.main,
        start = CoroutineStart.LAZY
    ) {
        // Runs only once something starts or awaits this lazy deferred, and then waits for the
        // saved-data load to finish.
        when (preFillDataAsync.await()) {
            is UserData.Returning,
            is UserData.Consented -> "returning"

            else -> "new"
        }
    }

    /**
     * Starts at zero points so the UI has a value before loyalty info arrives.
     */
    private val _pointsFromTransaction =
        MutableStateFlow(PointsFromTransaction(0, false, null))
    val pointsFromTransaction = _pointsFromTransaction.asStateFlow()

    private val _loyaltyHubOptInStatus = MutableStateFlow<OptInStatus?>(null)
    val loyaltyHubOptInStatus = _loyaltyHubOptInStatus.asStateFlow()

    val canAccessLoyaltyHub = MutableStateFlow(false)


    /**
     * Maps AddressUI field keys to tracking event names for both the delivery form and the invoice
     * form. A field without an entry produces no event.
     */
    private val trackingMap = mapOf(
        addressUI.fieldFirstName to EVENT_DELIVERY_PURCHASE_USER_FIRST_NAME,
        addressUI.fieldLastName to EVENT_DELIVERY_PURCHASE_USER_LAST_NAME,
        addressUI.fieldCompanyName to EVENT_DELIVERY_PURCHASE_USER_COMPANY_NAME,
        addressUI.fieldPhoneNumber to EVENT_DELIVERY_PURCHASE_USER_PHONE,
        addressUI.fieldStreetName to EVENT_DELIVERY_PURCHASE_USER_STREET,
        addressUI.fieldStreetNumber to EVENT_DELIVERY_PURCHASE_USER_BUILDING_NUMBER,
        addressUI.fieldApartmentNumber to EVENT_DELIVERY_PURCHASE_USER_APARTMENT_NUMBER,
        addressUI.fieldPostCode to EVENT_DELIVERY_PURCHASE_USER_POST_CODE,
        addressUI.fieldCity to EVENT_DELIVERY_PURCHASE_USER_CITY,
        addressUI.fieldFirstNameInvoice to EVENT_SERVICE_FEE_FIRST_NAME,
        addressUI.fieldLastNameInvoice to EVENT_SERVICE_FEE_LAST_NAME,
        addressUI.fieldCompanyNameInvoice to EVENT_SERVICE_FEE_COMPANY_NAME,
        addressUI.fieldPostCodeInvoice to EVENT_SERVICE_FEE_POSTAL_CODE,
        addressUI.fieldStreetNameInvoice to EVENT_SERVICE_FEE_STREET_NAME,
        addressUI.fieldStreetNumberInvoice to EVENT_SERVICE_FEE_HOUSE_NUMBER,
        addressUI.fieldApartmentNumberInvoice to EVENT_SERVICE_FEE_APARTMENT_NO,
        addressUI.fieldCityInvoice to EVENT_SERVICE_FEE_CITY,
        addressUI.fieldVatNumberInvoice to EVENT_SERVICE_FEE_TAX_NUMBER
    )

    val servicePoint get() = _servicePoint.asStateFlow()
    val monthlyTokenCapReachedLoyalty get() = _monthlyTokenCapReachedLoyalty.asStateFlow()
    val variantDtokensEarnedLoyalty get() = _variantDtokensEarnedLoyalty.asStateFlow()
    val variantDtokensNotEarnedLoyalty get() = _variantDtokensNotEarnedLoyalty.asStateFlow()
    val variantEtokensEarnedLoyalty get() = _variantEtokensEarnedLoyalty.asStateFlow()
    /**
     * Falls back to "" when no consented, returning or contact data was loaded, or when that data
     * carries a null userId.
     */
    val userId: String
        get() {
            return when (val data = userData) {
                is UserData.Consented -> data.userId
                is UserData.Returning -> data.userId
                is UserData.Contact -> data.userId
                else -> ""
            } ?: ""
        }

    init {
        // The steps run in sequence. Because events are sent on a rendezvous channel, each load
        // waits until the UI has received the previous load's event, so operator prices are
        // requested only after pre-fill is handled.
        viewModelScope.launch(dispatchers.io) {
            getLoyaltyHubAccess()
            getPreFillData()
            getOperatorPrices()
        }
    }

    private fun clearServiceFeeInvoiceValidation() {
        shouldValidateServiceFeeInvoiceBusiness.set(false)
        shouldValidateServiceFeeInvoicePrivate.set(false)
    }

    /**
     * The whitelist flag short-circuits, so in that case the access result is never awaited.
     */
    private suspend fun getLoyaltyHubAccess() {
        if (giveawayRewardRecipientWhitelistedForLoyaltyHub ||
            hasLoyaltyHubAccess.await()
        ) {
            canAccessLoyaltyHub.value = true
            getLoyaltyHubInfo()
        }
    }

    private suspend fun getLoyaltyHubInfo() {
        // Both loyalty calls run in parallel in a child scope. If either fails, runCatching
        // swallows the failure and the flows keep their defaults.
        runCatching {
            coroutineScope {
                val deferredOptInStatus = async { loyaltyHubServicePublic.getOptInStatus() }
                val deferredPointsFromTransaction = async {
                    loyaltyHubServicePublic.getPointsFromTransaction(
                        PriceOfOrderInCents(baseAd.priceInCents)
                    )
                }
                Pair(
                    deferredOptInStatus.await(),
                    deferredPointsFromTransaction.await()
                )
            }
        }.onSuccess {
            val (optInStatusPayloadPublic, pointsFromTransactionPayloadPublic) = it
            // State updates and the loaded event go out on main so that observers see the new
            // values before the event arrives.
            withContext(dispatchers.main) {
                _pointsFromTransaction.value = pointsFromTransactionPayloadPublic.data
                _loyaltyHubOptInStatus.value = optInStatusPayloadPublic.data
                _eventsFlow.send(EVENT_LOYALTY_HUB_INFO_LOADED)
            }
        }
    }

    /**
     * Requires baseAd.offerId to be non-null. A failed result is dropped, leaving operatorsPrices
     * unset and no event sent.
     */
    private suspend fun getOperatorPrices() {
        operatorsPricesUseCase.run(
            OperatorsPricesUseCase.Params(baseAd.offerId!!, baseAd.priceInCents)
        ).getOrNull()?.let {
            operatorsPrices = it
            withContext(dispatchers.main) {
                _eventsFlow.send(EVENT_OPERATOR_PRICES_LOADED)
            }
            // Runs after the event send resumes, which means after the UI has received
            // EVENT_OPERATOR_PRICES_LOADED.
            setIsDiscountedPrice(operatorsPrices)
        }
    }

    /**
     * Error and NoData leave the form empty and userData null.
     */
    private suspend fun getPreFillData() {
        when (val data = preFillDataAsync.await()) {
            is UserData.Consented -> handleConsentedData(data)
            is UserData.Returning -> handleReturningData(data)
            is UserData.Contact -> handleContact(data)
            UserData.Error,
            UserData.NoData -> Unit
        }
    }

    /**
     * Consented data fills the contact, address and pickup point straight into the form. userData
     * is stored first so the change checks compare against it.
     */
    private fun handleConsentedData(userData: UserData.Consented) {
        this.userData = userData
        viewModelScope.launch {
            _uiTrackFlow.send(EVENT_DELIVERY_CONFIRMATION_PREFILLED_CONSENT)
        }
        preFillUserForm(userData.preFillContact, userData.preFillAddress)
        preFillPickUpPoint(userData.pickupPoint)
    }

    /**
     * Only email and phone are copied, and userData is not stored, so the later change checks
     * treat this case as having no saved data.
     */
    private fun handleContact(userData: UserData.Contact) {
        addressUI.email.set(userData.email)
        addressUI.phoneNumber.set(userData.phoneNumber)
    }

    /**
     * Returning data is used only when it has a pickup point. The point is kept for
     * setActiveOperator instead of being selected, and a hint is shown.
     * suggestedCheckoutData.contact must then be non-null.
     */
    private suspend fun handleReturningData(userData: UserData.Returning) {
        this.userData = userData

        userData.pickupPoint?.let {
            servicePointForPrePopulation = it
            populateEmailAndPhoneNumberWithReturningData(userData)
            displayPrePopulatedHint.set(true)
            withContext(dispatchers.main) {
                _eventsFlow.send(EVENT_LOAD_PREPOPULATE_HINT)
            }
        }
    }

    /**
     * Only consented and returning data are compared with the current form; every other case
     * counts as unchanged.
     */
    private fun isDataChanged(): Boolean = when (val data = userData) {
        is UserData.Consented -> addressUI.isDataChanged(data)
        is UserData.Returning -> addressUI.isDataChanged(data)
        UserData.Error,
        UserData.NoData,
        is UserData.Contact,
        null -> false
    }

    /**
     * With no invoice required the result is true. Otherwise only the variant flagged for
     * validation by confirm is checked, with business taking precedence.
     */
    private fun isServiceFeeInvoiceValid(): Boolean =
        if (!requireInvoice.get()) {
            true
        } else if (shouldValidateServiceFeeInvoiceBusiness.get()) {
            addressUI.isInvoiceValidBusiness(invoiceValidator)
        } else if (shouldValidateServiceFeeInvoicePrivate.get()) {
            addressUI.isInvoiceValidPrivate(invoiceValidator)
        } else {
            true
        }


    /**
     * Example: with no saved data, userDataServicePoint is null, so selecting any point counts as
     * a change, while having no point selected does not.
     */
    private fun isServicePointChanged(): Boolean {
        val userDataServicePoint: ServicePoint? = when (val data = userData) {
            is UserData.Consented -> data.pickupPoint
            is UserData.Returning -> data.pickupPoint
            UserData.Error,
            UserData.NoData,
            is UserData.Contact,
            null -> null
        }

        return servicePoint.value != userDataServicePoint
    }

    /**
     * confirm always sets shouldValidateInPost, so the outcome depends on shouldValidateRest. For
     * example, an InPost operator makes it false, which selects isAddressValidInPost.
     */
    private fun isUserInputValid() =
        if (shouldValidateInPost.get() && shouldValidateRest.get()) {
            addressUI.isAddressValid(validator)
        } else {
            addressUI.isAddressValidInPost(validator)
        }

    /**
     * A null address leaves every field unchanged; otherwise all five address fields are
     * overwritten, including with null values.
     */
    private fun AddressUI.populateAddress(address: PreFillAddress?) {
        address ?: return
        postCode.set(address.postCode)
        city.set(address.city)
        streetName.set(address.streetName)
        streetNumber.set(address.streetNumber)
        apartmentNumber.set(address.apartmentNumber)
    }

    /**
     * The phone number goes through sanitized() before it is shown, while email and names are
     * copied as they are.
     */
    private fun AddressUI.populateContact(contact: PreFillContact?) {
        contact ?: return
        firstName.set(contact.firstName)
        lastName.set(contact.lastName)
        companyName.set(contact.companyName)
        email.set(contact.email)
        phoneNumber.set(contact.phoneNumber.sanitized())
    }

    private fun populateEmailAndPhoneNumberWithReturningData(userData: UserData.Returning) =
        userData.suggestedCheckoutData.contact!!.let {
            addressUI.email.set(it.email)
            addressUI.phoneNumber.set(it.phoneNumber)
        }

    /**
     * Unlike the returning-user path, this selects the point immediately and sets its operator.
     */
    private fun preFillPickUpPoint(servicePoint: ServicePoint?) {
        servicePoint ?: return
        _servicePoint.value = servicePoint
        setActiveOperator(servicePoint.operator)
        viewModelScope.launch {
            _uiTrackFlow.send(EVENT_DELIVERY_PURCHASE_POINT_PREPOPULATED)
        }
    }

    private fun preFillUserForm(preFillContact: PreFillContact?, preFillAddress: PreFillAddress?) {
        addressUI.populateContact(preFillContact)
        addressUI.populateAddress(preFillAddress)
        viewModelScope.launch {
            _uiTrackFlow.send(EVENT_DELIVERY_PURCHASE_DATA_PREPOPULATED)
        }
    }

    /**
     * Invoice type follows which form is displayed: the private form gives PRIVATE, and anything
     * else gives BUSINESS.
     */
    private fun proceed() = viewModelScope.launch {
        val invoice = if (requireInvoice.get()) {
            addressUI.getInvoice(
                if (displayServiceFeeInvoicePrivate.get()) {
                    InvoiceType.PRIVATE
                } else {
                    InvoiceType.BUSINESS
                }
            )
        } else {
            null
        }

        // Sends the delivery address and optional invoice to the screen, which handles the next
        // step.
        addressFlow.emit(ViewState.Success(Pair(addressUI.toDomain(), invoice)))
    }

    /**
     * An explicit operator wins. With none, the returning user's pre-population point supplies it.
     * If neither exists, the previous selection stays and only the flags are recomputed.
     */
    fun setActiveOperator(operator: String? = null) {
        operator?.let {
            selectedOperator = it
        } ?: servicePointForPrePopulation?.operator?.let {
            selectedOperator = it
        }

        selectedOperatorIsInPost.set(selectedOperator == DeliveryOperator.INPOST.value)
        selectedOperatorIsRuch.set(selectedOperator == DeliveryOperator.RUCH.value)
    }

    /**
     * Only sets the flag when at least one operator has a discounted shipment price; it never
     * clears it.
     */
    private fun setIsDiscountedPrice(
        operatorsPrices: Map<String, OperatorPrices>
    ) {
        if (operatorsPrices.values.any { it.discountedShipmentPrice != null }) {
            isDiscountedPrice.value = true
        }
    }

    /**
     * Server errors are matched to local fields by the last segment of their JSON pointer. With
     * null errors, a generic error is emitted instead.
     */
    fun handleAddressError(errors: List<FormErrorResponseV3.FieldErrorV3>?) {
        if (errors != null) {
            errors.forEach {
                // Example: a pointer ending in "/invoice/city" yields "city" and goes to the
                // invoice branch; a pointer with no "/invoice/" part goes to the delivery fields.
                val fieldName = it.source.pointer.substringAfterLast("/")

                if (it.source.pointer.contains("/invoice/")) {
                    val errorMessage =
                        addressUI.fieldsAndValuesInvoice.firstOrNull { localField ->
                            localField.first == fieldName
                        }?.second?.get()
                    // Pointers whose field name has no local match, or whose value is null, are
                    // skipped.
                    if (errorMessage != null) {
                        addressUI.invoiceValidation[fieldName] = errorMessage
                    }
                } else {
                    val errorMessage =
                        addressUI.fieldsAndValues.firstOrNull { localField ->
                            localField.first == fieldName
                        }?.second?.get()
                    if (errorMessage != null) {
                        addressUI.serverValidation[fieldName] = errorMessage
                    }
                }
            }

            // The Error state is emitted after all messages are stored, so the form can show them
            // when it reacts.
            viewModelScope.launch {
                addressFlow.emit(ViewState.Error(FormValidationException()))
            }
        } else {
            viewModelScope.launch {
                addressFlow.emit(ViewState.Error(Exception("Address form error")))
            }
        }
    }

    /**
     * Each event is sent in its own coroutine, so the focus callback never waits on the rendezvous
     * channel.
     */
    private fun trackFieldFocusChange(field: String) {
        trackingMap[field]?.let {
            viewModelScope.launch { _uiTrackFlow.send(it) }
        }
    }

    /**
     * Turns on the validation flags for the current operator and invoice form, then validates.
     * Nothing proceeds until a pickup point is chosen.
     */
    fun confirm() {
        viewModelScope.launch {
            _uiTrackFlow.send(EVENT_DELIVERY_PURCHASE_SUBMIT_INFO)
        }

        shouldValidateInPost.set(true)

        // Only the visible invoice variant is marked for validation; isServiceFeeInvoiceValid
        // still ignores it when no invoice is required.
        if (displayServiceFeeInvoiceBusiness.get()) {
            shouldValidateServiceFeeInvoiceBusiness.set(true)
        } else if (displayServiceFeeInvoicePrivate.get()) {
            shouldValidateServiceFeeInvoicePrivate.set(true)
        }

        if (selectedOperatorIsInPost.get() || selectedOperatorIsRuch.get()) {
            shouldValidateRest.set(false)
        } else {
            shouldValidateRest.set(true)
        }

        // A missing point is reported before any form check, so field errors are not evaluated in
        // that case.
        if (servicePoint.value == null) {
            viewModelScope.launch {
                _eventsFlow.send(EVENT_SHOULD_SELECT_POINT)
            }
        } else if (isUserInputValid() && isServiceFeeInvoiceValid()) {
            // The invoice flags are reset before proceeding, so the next confirm recomputes them
            // from the visible form.
            clearServiceFeeInvoiceValidation()
            proceed()
        }
    }

    fun onRequireInvoice(checked: Boolean) {
        requireInvoice.set(checked)
    }

    /**
     * Same as setPoint but also notifies the UI with EVENT_POINT_SELECTED.
     */
    fun selectPoint(point: ServicePoint?) {
        _servicePoint.value = point

        viewModelScope.launch {
            _eventsFlow.send(EVENT_POINT_SELECTED)
        }
    }

    fun setActiveDonationUkraineValue(value: OrderPriceType?, amount: Int) {
        selectedDonationUkraineValue = value
        selectedDonationUkraineValueAmount = amount
    }

    fun setPoint(point: ServicePoint?) {
        _servicePoint.value = point
    }

    /**
     * Returning users may always save. Others may save only when their form or point differs from
     * the saved data.
     */
    val canUserSaveData get() = userData is UserData.Returning || isDataChanged() || isServicePointChanged()

    /**
     * Returns null until some caller has started and finished the lazy buyerDelivery. Once it has
     * completed, await returns at once, so runBlocking does not wait.
     */
    fun getBuyerDeliveryIfReady() = runBlocking {
        if (!buyerDelivery.isCompleted) {
            null
        } else {
            buyerDelivery.await()
        }
    }

    /**
     * For address-based operators the delivery address is copied into the invoice, plus the names
     * for a private invoice. For InPost or Ruch only the names are copied, and only for a private
     * invoice.
     */
    fun useDeliveryDetailsForServiceFeeInvoiceForm() {
        if (!selectedOperatorIsInPost.get() && !selectedOperatorIsRuch.get()) {
            if (displayServiceFeeInvoicePrivate.get()) {
                addressUI.firstNameInvoice.set(addressUI.firstName.get())
                addressUI.lastNameInvoice.set(addressUI.lastName.get())
            }
            addressUI.streetNameInvoice.set(addressUI.streetName.get())
            addressUI.streetNumberInvoice.set(addressUI.streetNumber.get())
            addressUI.apartmentNumberInvoice.set(addressUI.apartmentNumber.get())
            addressUI.cityInvoice.set(addressUI.city.get())
            addressUI.postCodeInvoice.set(addressUI.postCode.get())
        } else if ((selectedOperatorIsInPost.get() || selectedOperatorIsRuch.get()) && displayServiceFeeInvoicePrivate.get()) {
            addressUI.firstNameInvoice.set(addressUI.firstName.get())
            addressUI.lastNameInvoice.set(addressUI.lastName.get())
        }
    }

    /**
     * String values sent on eventsFlow for screen events and on uiTrackFlow as tracking names.
     */
    companion object {
        const val EVENT_DELIVERY_PURCHASE_POINT_PREPOPULATED =
            "delivery_purchase_point_prepopulated"
        const val EVENT_LOAD_PREPOPULATE_HINT = "load_prepopulate_hint"
        const val EVENT_DELIVERY_PURCHASE_DATA_PREPOPULATED =
            "delivery_purchase_data_prepopulated"
        const val EVENT_SHOULD_SELECT_POINT = "should_select_point"
        const val EVENT_POINT_SELECTED = "point_selected"
        const val EVENT_OPEN_POINT_SELECTOR = "open_point_selector"
        const val EVENT_DELIVERY_PURCHASE_SUBMIT_INFO = "delivery_purchase_buyer_info_submit"
        private const val EVENT_DELIVERY_CONFIRMATION_PREFILLED_CONSENT = "delivery_confirmation_prefilled_consent"
        const val EVENT_DELIVERY_PURCHASE_USER_FIRST_NAME = "delivery_purchase_first_name"
        const val EVENT_DELIVERY_PURCHASE_USER_LAST_NAME = "delivery_purchase_last_name"
        const val EVENT_DELIVERY_PURCHASE_USER_COMPANY_NAME = "delivery_purchase_company_name"
        const val EVENT_DELIVERY_PURCHASE_USER_PHONE = "delivery_purchase_phone_number"
        const val EVENT_DELIVERY_PURCHASE_USER_STREET = "delivery_purchase_street"
        const val EVENT_DELIVERY_PURCHASE_USER_BUILDING_NUMBER = "delivery_purchase_building_number"
        const val EVENT_DELIVERY_PURCHASE_USER_APARTMENT_NUMBER =
            "delivery_purchase_appartment_number"
        const val EVENT_DELIVERY_PURCHASE_USER_POST_CODE = "delivery_purchase_postal_code"
        const val EVENT_DELIVERY_PURCHASE_USER_CITY = "delivery_purchase_city"
        const val EVENT_SERVICE_FEE_FIRST_NAME = "service_fee_first_name"
        const val EVENT_SERVICE_FEE_LAST_NAME = "service_fee_last_name"
        const val EVENT_SERVICE_FEE_COMPANY_NAME = "service_fee_company_name"
        const val EVENT_SERVICE_FEE_POSTAL_CODE = "service_fee_postal_code"
        const val EVENT_SERVICE_FEE_STREET_NAME = "service_fee_street_name"
        const val EVENT_SERVICE_FEE_HOUSE_NUMBER = "service_fee_house_number"
        const val EVENT_SERVICE_FEE_APARTMENT_NO = "service_fee_apartment_no"
        const val EVENT_SERVICE_FEE_CITY = "service_fee_city"
        const val EVENT_SERVICE_FEE_TAX_NUMBER = "service_fee_tax_number"
        const val EVENT_OPERATOR_PRICES_LOADED = "operator_prices_loaded"
        const val EVENT_LOYALTY_HUB_INFO_LOADED = "loyalty_hub_info_loaded"
    }
}
