/*
 * ViewModel behind the seller's order confirmation form. On creation it prefills email and phone
 * from the user's contact data, and on each field focus change it posts a hint message key. When
 * confirm is tapped it checks that a service point is chosen and that the form is valid, then
 * posts a navigation event string. The screen then calls confirmOrder, which creates the address
 * first. Only when that returns an id does it create either a standard contract or a MarketPay
 * contract, chosen by payment method, and post the outcome to contractResult; loading is true
 * while this chain runs.
 */
package com.norravia.delivery.ui.seller.confirmation

import androidx.databinding.ObservableArrayMap
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norravia.common.coroutines.DispatcherProvider
import com.norravia.delivery.data.remote.FormErrorParser
import com.norravia.delivery.domain.Either
import com.norravia.delivery.domain.Failure
import com.norravia.delivery.domain.Success
import com.norravia.delivery.domain.UseCase
import com.norravia.delivery.domain.getFailureOrNull
import com.norravia.delivery.domain.models.Address
import com.norravia.delivery.domain.models.Contract
import com.norravia.delivery.domain.models.PaymentMethod
import com.norravia.delivery.domain.models.ServicePoint
import com.norravia.delivery.domain.models.Transaction
import com.norravia.delivery.domain.models.v2.MarketPayContract
import com.norravia.delivery.domain.usecases.ConfirmOrderUseCase
import com.norravia.delivery.domain.usecases.CreateAddressUseCase
import com.norravia.delivery.domain.usecases.UserContactUseCase
import com.norravia.delivery.domain.usecases.v2.ContractFailure
import com.norravia.delivery.domain.usecases.v2.MarketPayConfirmationUseCase
import com.norravia.delivery.presentation.form.FieldFocusTracker
import com.norravia.delivery.presentation.form.ServicePointUi
import com.norravia.delivery.utils.FormValidationException
import com.norravia.delivery.utils.validation.AddressValidator
import com.norravia.delivery.utils.validation.ValidationRule
import kotlinx.coroutines.launch

/**
 * transaction's payment method decides, at construction, whether bank-account rules are
 * registered, and later which contract use case runs.
 */
class ConfirmOrderViewModel(
    val transaction: Transaction,
    private val dispatchers: DispatcherProvider,
    private val userContactUseCase: UserContactUseCase,
    private val confirmOrderUseCase: ConfirmOrderUseCase,
    private val marketPayConfirmationUseCase: MarketPayConfirmationUseCase,
    private val createAddressUseCase: CreateAddressUseCase
) : ViewModel() {

    /**
     * Tapping the service point UI posts "open_point_selector"; the chosen point comes back
     * through selectServicePoint.
     */
    val servicePointUI = ServicePointUi {
        navigationEvents.postValue("open_point_selector")
    }

    /**
     * Holds only the digits the seller types; confirmOrder prepends "PL" before sending.
     */
    val iban = ObservableField("")
    val ibanKey = "sellerIban"

    val addressUI: FieldFocusTracker = FieldFocusTracker(::trackFieldFocusChange)

    val submitting = ObservableBoolean(false)
    val navigationEvents = MutableLiveData<String?>()
    val enabled = true
    val messages = MutableLiveData<String?>()

    val fieldValues = ObservableArrayMap<String, String?>()
    val loading: ObservableBoolean = ObservableBoolean(false)

    val errors = MutableLiveData<Exception?>()
    val contractResult = MutableLiveData<Either<ContractFailure, Contract>>()

    /**
     * Built once during construction from addressUI's rules; ibanKey gets Required plus exactly 26
     * digits only for COD orders, so a 25-digit entry fails validation.
     */
    private val validationRules: HashMap<String, List<ValidationRule>> = HashMap<String, List<ValidationRule>>().apply {
        putAll(addressUI.fieldValidationRules())
        // Bank account is only collected for cash-on-delivery orders
        if (transaction.paymentMethod == PaymentMethod.COD) {
            put(ibanKey, listOf(ValidationRule.Required, ValidationRule.Regex("^\\d{26}$")))
        }
    }
    val validator = AddressValidator(validationRules)

    init {
        fetchUserContactData()
    }

    private fun fetchUserContactData() {
        // Runs on the IO dispatcher; a failed or null contact leaves the fields untouched, and a
        // blank phone is not written.
        viewModelScope.launch(dispatchers.io()) {
            val contact = userContactUseCase.run(UseCase.NoParams).getOrNull()
            contact?.let { user ->
                addressUI.emailField().set(user.email)
                user.phoneNumber?.let { phone ->
                    if (phone.isNotBlank()) {
                        // Longer numbers carry the country code in front
                        val cleanedPhone = if (phone.length > 9) {
                            phone.removePrefix("48")
                        } else {
                            phone
                        }
                        addressUI.phoneField().set(cleanedPhone)
                    }
                }
            }
        }
    }

    /**
     * When the parser recognises field errors, the raw exception is replaced with a generic
     * FormValidationException after restoring values; otherwise the original exception is posted
     * to errors.
     */
    private fun handleSubmitError(exception: Exception) {
        val parsedErrors = FormErrorParser.parse(exception)

        if (parsedErrors != null) {

            // Remember the submitted value of every field the server rejected
            parsedErrors.forEach { error ->
                val fieldKey = error.field
                // A field the server names that addressUI does not expose is skipped, so only
                // error field names matching fieldsByKey() keys are restored.
                val valueToRestore = (addressUI.fieldsByKey()
                    .firstOrNull { it.first == fieldKey } ?: return@forEach)
                    .second.get()

                // Copies the field's current value into addressUI's input map under the key the
                // server reported.
                addressUI.inputValues()[fieldKey] = valueToRestore
            }

            errors.postValue(FormValidationException())
        } else {
            errors.postValue(exception)
        }
    }

    /**
     * MarketPay orders check only the address fields; all other orders also need the bank account
     * to pass the ibanKey rules, with a null value checked as empty.
     */
    private fun isIbanValid(): Boolean {
        return if (transaction.paymentMethod == PaymentMethod.MARKETPAY) {
            addressUI.isValid(validator)
        } else {
            if (addressUI.isValid(validator) && validator.validate(ibanKey, iban.get() ?: "")) {
                return true
            } else {
                return false
            }
        }
    }

    /**
     * Fields missing from this map post no hint message on focus.
     */
    private val fieldMessageKeys = mapOf(
        addressUI.firstNameKey() to "delivery_seller_confirmation_first_name",
        addressUI.lastNameKey() to "delivery_seller_confirmation_last_name",
        addressUI.companyNameKey() to "delivery_seller_confirmation_company_name",
        addressUI.phoneKey() to "delivery_seller_confirmation_phone",
        addressUI.addressKey() to "delivery_seller_confirmation_address",
        addressUI.buildingNumberKey() to "delivery_seller_confirmation_building_number",
        addressUI.zipKey() to "delivery_seller_confirmation_zip",
        addressUI.cityKey() to "delivery_seller_confirmation_city",
        ibanKey to "delivery_seller_confirmation_bank"
    )

    /**
     * Invoked by addressUI whenever a field gains focus; unknown keys are ignored.
     */
    private fun trackFieldFocusChange(field: String) {
        val messageKey = fieldMessageKeys[field]
        if (messageKey == null) {
            return
        }
        messages.postValue(messageKey)
    }

    /**
     * The submit message and submitting flag are set before any check, so the form can show errors
     * even when confirmation stops. Without a point only "should_select_point" is posted; an
     * invalid form posts no navigation event.
     */
    fun onConfirmClick() {
        messages.postValue("delivery_seller_confirmation_submit")
        submitting.set(true)
        if (servicePointUI.selectedPoint.get() == null) {
            navigationEvents.postValue("should_select_point")
            return
        } else if (isIbanValid()) {
            navigationEvents.postValue("confirm")
        }
    }

    fun confirmOrder(orderId: String, address: Address) {
        // All work, including setting loading, runs on the IO dispatcher.
        viewModelScope.launch(dispatchers.io()) {
            loading.set(true)
            // For MarketPay this value is built but never used, since createAddress routes it only
            // to createContract.
            val bankAccount = "PL" + (iban.get() ?: "")

            createAddress(orderId, address, bankAccount)
        }
    }

    /**
     * The contract needs the new address id. A failure clears loading and routes the exception to
     * handleSubmitError; a success with a null id does nothing further and leaves loading true.
     */
    internal suspend fun createAddress(orderId: String, address: Address, bankAccount: String) {
        val result = createAddressUseCase.run(address)
        when (result) {
            is Failure -> {
                loading.set(false)
                handleSubmitError(result.exception)
            }

            is Success -> {
                result.value.id?.let { addressId ->
                    if (transaction.paymentMethod == PaymentMethod.MARKETPAY) {
                        createMarketPayContract(orderId, addressId)
                    } else {
                        createContract(orderId, addressId, bankAccount)
                    }
                }
            }
        }
    }

    /**
     * The point id is read at call time, so it reflects the latest selectServicePoint call, or
     * null if none.
     */
    internal suspend fun createContract(orderId: String, addressId: String, bankAccount: String) {
        val contract = Contract(
            senderId = null,
            orderId = orderId,
            addressId = addressId,
            sellerIban = bankAccount,
            pointId = servicePointUI.selectedPoint.get()?.pointId
        )

        val result = confirmOrderUseCase.run(contract)

        loading.set(false)
        // The result is posted whether it succeeded or failed; on IbanRequired the entered bank
        // account is copied into fieldValues under ibanKey.
        contractResult.postValue(result)
        if (getFailureOrNull(result) is ContractFailure.IbanRequired) {
            fieldValues[ibanKey] = iban.get()
        }
    }

    /**
     * Same flow as createContract but without a bank account, passing a fixed deep link instead.
     */
    internal suspend fun createMarketPayContract(orderId: String, addressId: String) {
        val contract = MarketPayContract(
            senderId = null,
            orderId = orderId,
            addressId = addressId,
            pointId = servicePointUI.selectedPoint.get()?.pointId,
            deepLink = "https://checkout.example"
        )

        val result = marketPayConfirmationUseCase.run(contract)

        loading.set(false)
        contractResult.postValue(result)
    }

    /**
     * Setting the point lets onConfirmClick pass its service point check.
     */
    fun selectServicePoint(point: ServicePoint) {
        servicePointUI.selectedPoint.set(point)
    }

    companion object
}
