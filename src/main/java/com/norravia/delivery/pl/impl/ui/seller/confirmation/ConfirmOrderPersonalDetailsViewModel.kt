/*
 * Drives the seller's order-confirmation form: it reads the transaction from saved state, builds
 * price widget items, holds the observable form and invoice state, and submits the entered data.
 * Control runs from proceed(), which validates locally and either reports failing field keys or
 * calls getValidatedAddress. That path optionally creates a billing address and then the shipping
 * address through DeliveryApi. Server field errors are mapped back onto addressUI keys and
 * published through addressErrorLiveData. Three flags, requireInvoice, sellerTypeIsPrivate and
 * sellerPrivateInvoiceSelected, choose invoice data through makeSellerDecision. kycAccountStatus
 * decides which validation rules apply.
 */
package com.norravia.delivery.pl.impl.ui.seller.confirmation

import androidx.annotation.VisibleForTesting
import androidx.databinding.ObservableArrayMap
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norravia.common.core.android.flow.mapState
import com.norravia.common.domain.AppCoroutineDispatchers
import com.norravia.delivery.pl.impl.data.remote.DeliveryApi
import com.norravia.delivery.pl.impl.data.remote.FormErrorResponse.FieldError
import com.norravia.delivery.pl.impl.data.remote.getAsFormErrors
import com.norravia.delivery.pl.impl.domain.models.Address
import com.norravia.delivery.pl.impl.domain.models.BillingAddress
import com.norravia.delivery.pl.impl.domain.models.PaymentMethod
import com.norravia.delivery.pl.impl.domain.models.Transaction
import com.norravia.delivery.pl.impl.domain.models.kyc.SellerConfirmationKycStatus
import com.norravia.delivery.pl.impl.domain.models.kyc.SellerType
import com.norravia.delivery.pl.impl.ui.models.AddressUI
import com.norravia.delivery.pl.impl.ui.models.getCompanyBillingAddress
import com.norravia.delivery.pl.impl.ui.models.getPrivateBillingAddress
import com.norravia.delivery.pl.impl.ui.models.toDomain
import com.norravia.delivery.pl.impl.ui.pricewidget.PriceWidgetItem
import com.norravia.delivery.pl.impl.ui.pricewidget.TransactionToPriceWidgetItemsMapper
import com.norravia.delivery.pl.impl.utils.FormValidationException
import com.norravia.delivery.pl.validation.Rule
import com.norravia.delivery.pl.validation.Validator
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * Hilt-injected ViewModel. Apart from the network calls, all of its state lives in observable
 * fields, flows and channels that the screen binds to.
 */
@HiltViewModel
internal class ConfirmOrderPersonalDetailsViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val dispatchers: AppCoroutineDispatchers,
    private val api: DeliveryApi,
    mapper: TransactionToPriceWidgetItemsMapper
) : ViewModel() {

    /**
     * checkNotNull throws IllegalStateException when no Transaction is stored under this key, so
     * the ViewModel cannot be built without one.
     */
    val transaction: Transaction = checkNotNull(
        savedStateHandle.get<Transaction>("delivery.seller.transaction")
    )

    /**
     * The buffered channel lets the price-widget callback queue events without waiting for a
     * collector. Through receiveAsFlow, each event reaches only one collector.
     */
    private val _events = Channel<ConfirmOrderPersonalDetailsEvent>(capacity = Channel.BUFFERED)
    val events: Flow<ConfirmOrderPersonalDetailsEvent> = _events.receiveAsFlow()

    /**
     * The mapper runs once, at construction. The lambda it receives launches a coroutine that
     * posts SellerTakeRateInfoRequested, so the callback returns at once whatever the channel
     * state.
     */
    val items: List<PriceWidgetItem> = mapper.invoke(
        transaction,
        null,
        {
            viewModelScope.launch {
                _events.send(ConfirmOrderPersonalDetailsEvent.SellerTakeRateInfoRequested)
            }
        }
    )

    /**
     * Holds the entered IBAN. isUserInputValid checks it under the fieldCashOnDeliveryIban key.
     */
    val iban = ObservableField("")
    /**
     * This key is used both in the validation rules and in trackingMap.
     */
    val fieldCashOnDeliveryIban = "sellerIban"

    /**
     * trackFieldFocusChange is passed as a callback, so field names handed to it are turned into
     * tracking events through trackingMap.
     */
    val addressUI = AddressUI(::trackFieldFocusChange)
    /**
     * addressId is filled from the created address's id, and invoiceId from the billing call's
     * data, which is empty when that data is null.
     */
    var addressId = ""
    var invoiceId = ""
    /**
     * proceed sets this to true before the first validation pass.
     */
    val shouldValidate = ObservableBoolean(false)

    /**
     * Rendezvous channels: each send suspends until a collector takes the value, so the sending
     * coroutine stays suspended while nothing collects.
     */
    private val _eventsLiveData = Channel<String>(Channel.RENDEZVOUS)
    val eventsLiveData = _eventsLiveData.receiveAsFlow()
    val isSeller = true

    private val _uiTrackLiveData =
        Channel<String>(Channel.RENDEZVOUS)
    val uiTrackLiveData: Flow<String> = _uiTrackLiveData.receiveAsFlow()

    val cashOnDeliveryIbanValidation = ObservableArrayMap<String, String>()
    val isLoading = MutableStateFlow(false)
    val addressErrorLiveData = MutableStateFlow<Throwable?>(null)
    val kycAccountStatus = MutableStateFlow<SellerConfirmationKycStatus?>(null)
    /**
     * Stays null until a KYC status is set, then reflects whether tier 1 is needed.
     */
    val isPayuTier1Required: StateFlow<Boolean?> =
        kycAccountStatus.mapState(viewModelScope, null as Boolean?) { it?.isTier1Needed() }
    /**
     * These flags feed makeSellerDecision and pickSellerAddress, which pick between private,
     * business and no invoice data.
     */
    val requireInvoice = ObservableField(false)
    val sellerTypeIsPrivate = MutableStateFlow(true)
    val sellerPrivateInvoiceSelected = MutableStateFlow(false)
    val copyFromShippingAddress = MutableStateFlow(false)

    /**
     * Built once from addressUI.invoiceFieldsToValidate. It does not depend on KYC status.
     */
    val invoiceValidator = Validator(addressUI.invoiceFieldsToValidate)

    /**
     * The validator is rebuilt whenever kycAccountStatus changes, because getValidationRules adds
     * KYC rules only when tier 1 is needed. The rules are read from kycAccountStatus.value, not
     * from the mapped value.
     */
    val validator = kycAccountStatus.mapState(viewModelScope, Validator(getValidationRules())) {
        Validator(getValidationRules())
    }

    // Form field name -> tracking event sent when the field's focus changes
    private val trackingMap = mapOf(
        addressUI.fieldFirstName to EVENT_CONFIRM_FIRST_NAME,
        addressUI.fieldLastName to EVENT_CONFIRM_LAST_NAME,
        addressUI.fieldEmail to EVENT_CONFIRM_EMAIL,
        addressUI.fieldPhoneNumber to EVENT_CONFIRM_PHONE,
        addressUI.fieldStreetName to EVENT_CONFIRM_STREET,
        addressUI.fieldStreetNumber to EVENT_CONFIRM_BUILDING_NUMBER,
        addressUI.fieldApartmentNumber to EVENT_CONFIRM_APARTMENT_NUMBER,
        addressUI.fieldPostCode to EVENT_CONFIRM_ZIP,
        addressUI.fieldCity to EVENT_CONFIRM_CITY,
        fieldCashOnDeliveryIban to EVENT_CONFIRM_BANK,
        addressUI.fieldDateOfBirthDay to EVENT_CONFIRM_KYC_DATE_OF_BIRTH,
        addressUI.fieldBankAccount to EVENT_CONFIRM_BANK,
        addressUI.fieldFirstNameInvoice to EVENT_INVOICE_FIRST_NAME,
        addressUI.fieldLastNameInvoice to EVENT_INVOICE_LAST_NAME,
        addressUI.fieldCompanyNameInvoice to EVENT_INVOICE_COMPANY_NAME,
        addressUI.fieldVatNumberInvoice to EVENT_INVOICE_VAT_NUMBER,
        addressUI.fieldStreetNameInvoice to EVENT_INVOICE_STREET_NAME,
        addressUI.fieldStreetNumberInvoice to EVENT_INVOICE_STREET_NUMBER,
        addressUI.fieldApartmentNumberInvoice to EVENT_INVOICE_APARTMENT_NUMBER,
        addressUI.fieldPostCodeInvoice to EVENT_INVOICE_POST_CODE,
        addressUI.fieldCityInvoice to EVENT_INVOICE_CITY
    )

    /**
     * For each server error, builds the local key, adding the "Invoice" suffix for billing errors
     * ("city" becomes "cityInvoice"). It then stores that field's current value in
     * serverValidation. Every returned name must match a key in the chosen list, because first
     * throws NoSuchElementException otherwise.
     */
    private fun applyFormErrors(
        isFromBillingService: Boolean,
        formErrors: List<FieldError>
    ) {
        formErrors.forEach { error ->
            val field =
                if (isFromBillingService) {
                    "${error.field}Invoice"
                } else {
                    error.field
                }
            val fields = if (isFromBillingService) {
                addressUI.fieldsAndValuesInvoice
            } else {
                addressUI.fieldsAndValues
            }
            val value = fields.first { it.first == field }.second.get()
            addressUI.serverValidation[field] = value
        }
    }

    /**
     * Applies the same key mapping as applyFormErrors, so these keys line up with the entries
     * written to serverValidation.
     */
    private fun getServerErrorKeys(
        serverResponse: List<FieldError>,
        isFromBillingService: Boolean
    ): List<String> {
        return serverResponse.map {
            if (isFromBillingService) {
                "${it.field}Invoice"
            } else {
                it.field
            }
        }
    }

    /**
     * Lists invoice errors only for the invoice form that makeSellerDecision selects, and none
     * when no invoice applies. KYC fields are added to the address fields only when tier 1 is
     * needed. A field counts only when a rule exists for it and validation fails. The string
     * template turns a null value into the text "null".
     */
    private fun getFormErrorKeys(): List<String> {
        val invoiceFieldErrors = makeSellerDecision(
            addressUI.fieldsAndValuesInvoicePrivate.filter {
                !invoiceValidator.validate(it.first, "${it.second.get()}")
            }.map { it.first },
            addressUI.fieldsAndValuesInvoiceBusiness.filter {
                !invoiceValidator.validate(it.first, "${it.second.get()}")
            }.map { it.first },
            listOf()
        ) ?: listOf()
        val addressFieldErrors = addressUI.fieldsAndValues.toMutableList().apply {
            kycAccountStatus.value?.apply {
                if (isTier1Needed()) {
                    addAll(
                        if (data.sellerType == SellerType.PRIVATE) {
                            addressUI.kycPrivateFieldsAndValues
                        } else {
                            addressUI.kycBusinessFieldsAndValues
                        }
                    )
                }
            }
        }.filter {
            getValidationRules().containsKey(it.first)
                    && !validator.value.validate(it.first, "${it.second.get()}")
        }.map { it.first }
        return invoiceFieldErrors + addressFieldErrors
    }

    /**
     * Rules are merged in order: the base address rules, then the KYC rules, then the IBAN rule. A
     * later put replaces an earlier entry with the same key.
     */
    private fun getValidationRules(): HashMap<String, List<Rule>> {
        val rules = hashMapOf<String, List<Rule>>().apply {
            putAll(addressUI.fieldsToValidate)

            kycAccountStatus.value?.let {
                if (it.isTier1Needed()) {
                    putAll(addressUI.kycFieldsToValidate(it.data.sellerType == SellerType.PRIVATE))
                }
            }

            // Only cash on delivery requires an IBAN. The pattern accepts exactly 26 digits and
            // nothing else.
            if (transaction.paymentMethod == PaymentMethod.COD) {
                set(
                    fieldCashOnDeliveryIban,
                    listOf(
                        Rule.NotEmptyRule(),
                        Rule.IBANRule("^\\d{26}$")
                    )
                )
            }
        }

        return rules
    }

    /**
     * A BillingAddressException is unwrapped to its cause, and the exception type alone decides
     * whether keys get the "Invoice" suffix. Errors that parse as form errors become a
     * FormValidationException with field keys. Anything else is published as is.
     */
    private fun handleAddressError(throwable: Throwable) {
        val isBillingServiceError = throwable is BillingAddressException
        val reason = (throwable as? BillingAddressException)?.reason ?: throwable
        reason.getAsFormErrors()?.let {
            applyFormErrors(isFromBillingService = isBillingServiceError, it)
            // The submit tracking event is sent even when the server rejects the form.
            viewModelScope.launch {
                _uiTrackLiveData.send(EVENT_CONFIRM_SUBMIT)
            }
            addressErrorLiveData.value = FormValidationException(
                getServerErrorKeys(
                    serverResponse = it,
                    isFromBillingService = isBillingServiceError
                )
            )
        } ?: run {
            addressErrorLiveData.value = reason
        }
    }

    /**
     * Launches a new Job in viewModelScope, so it runs in that scope's context rather than the
     * caller's io dispatcher, and the caller does not wait for it. The billing address is created
     * first, and only when makeSellerDecision returns one. Its failures are wrapped so
     * handleAddressError can tell them apart. If billing succeeds but createAddress fails,
     * invoiceId keeps its new value.
     */
    private suspend fun createAddress(address: Address) = viewModelScope.launch {
        runCatching {
            makeSellerDecision(
                addressUI.getPrivateBillingAddress(),
                addressUI.getCompanyBillingAddress(),
                null
            )?.let {
                try {
                    invoiceId = api.createBillingAddress(
                        transaction.order.id,
                        it,
                        if (sellerTypeIsPrivate.value) SellerType.PRIVATE else SellerType.BUSINESS
                    ).data.orEmpty()
                } catch (e: Throwable) {
                    throw BillingAddressException(e)
                }
            }
            api.createAddress(address = address)
        }.onFailure {
            isLoading.value = false
            handleAddressError(it)
        }.onSuccess {
            // A null id leaves addressId unchanged.
            it.id?.let { addressId = it }
            isLoading.value = false
            // Both sends wait for collectors because the channels are rendezvous, so data-ready is
            // emitted only after the tracking event is taken.
            _uiTrackLiveData.send(EVENT_CONFIRM_SUBMIT)
            _eventsLiveData.send(EVENT_DATA_READY)
        }
    }

    /**
     * Sets isLoading before handing off to createAddress. The success and failure branches there
     * reset it.
     */
    fun getValidatedAddress(address: Address) {
        viewModelScope.launch(dispatchers.io) {
            isLoading.value = true
            createAddress(address)
        }
    }

    @VisibleForTesting
    fun isUserInputValid(): Boolean {
        val isTier1Needed = kycAccountStatus.value?.isTier1Needed() ?: false
        val isKycDataValid = if (isTier1Needed) {
            addressUI.isKycDataValid(
                validator.value,
                kycAccountStatus.value?.data?.sellerType == SellerType.PRIVATE
            )
        } else {
            true
        }
        val isInvoiceValid = makeSellerDecision(
            addressUI.isInvoiceValidPrivate(invoiceValidator),
            addressUI.isInvoiceValidBusiness(invoiceValidator),
            true
        )

        return if (transaction.paymentMethod == PaymentMethod.MARKETPAY) {
            addressUI.isAddressValid(validator.value) && isKycDataValid && isInvoiceValid == true
        } else {
            addressUI.isAddressValid(validator.value) && isInvoiceValid == true &&
                    validator.value.validate(fieldCashOnDeliveryIban, iban.get() ?: "")
        }
    }

    /**
     * Decision table: without an invoice it returns default. For a business seller it returns
     * businessValue. For a private seller it returns privateValue only when the private invoice is
     * selected, and default otherwise.
     */
    private fun <T> makeSellerDecision(
        privateValue: T,
        businessValue: T,
        default: T
    ): T? = if (requireInvoice.get() == true) {
        if (sellerTypeIsPrivate.value) {
            if (sellerPrivateInvoiceSelected.value) {
                privateValue
            } else {
                default
            }
        } else {
            businessValue
        }
    } else {
        default
    }

    /**
     * Unlike makeSellerDecision, this ignores sellerPrivateInvoiceSelected and returns the private
     * address for any private seller that requires an invoice.
     */
    fun pickSellerAddress(): BillingAddress? {
        return if (requireInvoice.get() == true) {
            if (sellerTypeIsPrivate.value) {
                addressUI.getPrivateBillingAddress()
            } else {
                addressUI.getCompanyBillingAddress()
            }
        } else {
            null
        }
    }

    /**
     * Entry point for submission. It shows local errors without a network call, or starts the API
     * sequence when every check passes.
     */
    fun proceed() {
        shouldValidate.set(true)

        if (isUserInputValid()) {
            getValidatedAddress(addressUI.toDomain())
        } else {
            addressErrorLiveData.value =
                FormValidationException(getFormErrorKeys())
        }
    }

    /**
     * The current invoice data is saved before the copy, so turning the option off can restore
     * what the user typed.
     */
    fun replaceInvoiceDataWithShippingAddress(useShippingAddress: Boolean) {
        if (useShippingAddress) {
            addressUI.saveInvoiceAddress(sellerTypeIsPrivate.value)
            addressUI.copyShippingAddressToInvoice(sellerTypeIsPrivate.value)
        } else {
            addressUI.restoreSavedInvoiceAddress(sellerTypeIsPrivate.value)
        }
    }

    /**
     * When the private invoice is deselected, the data is saved only if it was not copied from
     * shipping, so copied values do not overwrite the user's own saved entries. The invoice is
     * then cleared.
     */
    fun restoreInvoiceDataPrivateToggle(sellerPrivateInvoiceSelected: Boolean, useShippingAddress: Boolean) {
        if (sellerPrivateInvoiceSelected) {
            if (useShippingAddress) {
                //copy shipping to invoice
                addressUI.copyShippingAddressToInvoice(sellerTypeIsPrivate.value)
            } else {
                addressUI.restoreSavedInvoiceAddress(sellerTypeIsPrivate.value)
            }
        } else {
            if (!useShippingAddress) {
                //save current invoice
                addressUI.saveInvoiceAddress(sellerTypeIsPrivate.value)
            }
            //clear invoice
            addressUI.clearInvoiceAddress(sellerTypeIsPrivate.value)
        }
    }

    /**
     * Prefills the form from flow data and strips a leading "+48" from the phone number.
     * requireInvoice becomes true only when invoice data exists. Name or company fields are chosen
     * by the current sellerTypeIsPrivate, so the seller type must be set before this call.
     */
    fun updateAddressUI(data: ConfirmOrderFlowData) {
        data.address?.let {
            addressUI.firstName.set(it.firstName ?: "")
            addressUI.lastName.set(it.lastName ?: "")
            addressUI.email.set(it.email ?: "")
            addressUI.phoneNumber.set(it.phoneNumber?.removePrefix("+48") ?: "")
            addressUI.companyName.set(it.companyName ?: "")
            addressUI.streetName.set(it.streetName ?: "")
            addressUI.streetNumber.set(it.streetNumber ?: "")
            addressUI.apartmentNumber.set(it.apartmentNumber ?: "")
            addressUI.postCode.set(it.postCode ?: "")
            addressUI.city.set(it.city ?: "")
        }
        requireInvoice.set(data.invoice != null)
        data.invoice?.let {
            if (sellerTypeIsPrivate.value) {
                addressUI.firstNameInvoice.set(it.firstName ?: "")
                addressUI.lastNameInvoice.set(it.lastName ?: "")
            } else {
                addressUI.companyNameInvoice.set(it.companyName)
                addressUI.vatNumberInvoice.set(it.vatNumber)
            }
            addressUI.streetNameInvoice.set(it.streetName ?: "")
            addressUI.streetNumberInvoice.set(it.streetNumber ?: "")
            addressUI.apartmentNumberInvoice.set(it.apartmentNumber ?: "")
            addressUI.postCodeInvoice.set(it.postCode ?: "")
            addressUI.cityInvoice.set(it.city ?: "")
        }
    }

    /**
     * Fields missing from trackingMap are ignored. The send runs in its own coroutine because the
     * rendezvous channel may suspend.
     */
    private fun trackFieldFocusChange(field: String) {
        trackingMap[field]?.let { event ->
            viewModelScope.launch {
                _uiTrackLiveData.send(event)
            }
        }
    }

    /**
     * EVENT_DATA_READY is sent on eventsLiveData and the others on uiTrackLiveData.
     * EVENT_CONFIRM_BANK is shared by both IBAN fields in trackingMap.
     */
    companion object {
        const val EVENT_CONFIRM_KYC_DATE_OF_BIRTH = "delivery_seller_confirmation_dob"
        const val EVENT_CONFIRM_SUBMIT = "delivery_seller_confirmation_submit"
        const val EVENT_CONFIRM_BANK = "delivery_seller_confirmation_bank"
        const val EVENT_DATA_READY = "data_ready"

        private const val EVENT_CONFIRM_FIRST_NAME = "delivery_seller_confirmation_first_name"
        private const val EVENT_CONFIRM_LAST_NAME = "delivery_seller_confirmation_last_name"
        private const val EVENT_CONFIRM_EMAIL = "delivery_seller_confirmation_email"
        private const val EVENT_CONFIRM_PHONE = "delivery_seller_confirmation_phone"
        private const val EVENT_CONFIRM_STREET = "delivery_seller_confirmation_street"
        private const val EVENT_CONFIRM_BUILDING_NUMBER = "delivery_seller_confirmation_building_number"
        private const val EVENT_CONFIRM_APARTMENT_NUMBER = "delivery_seller_confirmation_appartment_number"
        private const val EVENT_CONFIRM_ZIP = "delivery_seller_confirmation_zip"
        private const val EVENT_CONFIRM_CITY = "delivery_seller_confirmation_city"
        private const val EVENT_INVOICE_FIRST_NAME = "delivery_seller_invoice_first_name"
        private const val EVENT_INVOICE_LAST_NAME = "delivery_seller_invoice_last_name"
        private const val EVENT_INVOICE_COMPANY_NAME = "delivery_seller_invoice_company_name"
        private const val EVENT_INVOICE_VAT_NUMBER = "delivery_seller_invoice_tax_number"
        private const val EVENT_INVOICE_STREET_NAME = "delivery_seller_invoice_street_name"
        private const val EVENT_INVOICE_STREET_NUMBER = "delivery_seller_invoice_house_number"
        private const val EVENT_INVOICE_APARTMENT_NUMBER = "delivery_seller_invoice_apartment_no"
        private const val EVENT_INVOICE_POST_CODE = "delivery_seller_invoice_postal_code"
        private const val EVENT_INVOICE_CITY = "delivery_seller_invoice_city"
    }
}
