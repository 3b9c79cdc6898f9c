/*
 * Backs a seller confirmation step for a return, where the user fills in first name, last name,
 * phone number and email and submits them to the returns API. Each input flow is watched so that
 * its validity flag tracks whether the value is non-blank. A failed submit whose error body
 * decodes overwrites those flags from the backend's error keys. The fulfillment id needed for the
 * submit is looked up from the saved return id at creation, and again on submit if it is still
 * null. A successful submit moves the screen number from 1 to 2.
 */
package com.norravia.delivery.returns.confirmation

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.norravia.common.domain.AppCoroutineDispatchers
import com.norravia.delivery.pl.impl.deliveryJson
import com.norravia.delivery.pl.impl.extensions.getHttpErrorBody
import com.norravia.delivery.returns.BaseGetReturnsDetailViewModel
import com.norravia.delivery.returns.data.ReturnsApi
import com.norravia.delivery.returns.model.FulfillmentPersonalData
import com.norravia.delivery.returns.model.SellerConfirmationValidation
import com.norravia.delivery.returns.model.ServicePointDetailed
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import javax.inject.Named
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

/**
 * Hands the base class the same saved-state key that init and switchToSummaryPage read, so all
 * three use one return id.
 */
@HiltViewModel
class SellerConfirmationViewModelImpl @Inject constructor(
    private val returnsApi: ReturnsApi,
    private val savedStateHandle: SavedStateHandle,
    private val dispatchers: AppCoroutineDispatchers,
    @Named("CURRENCY_MAP") val currencies: Map<String, String>
) : BaseGetReturnsDetailViewModel(
    returnsApi = returnsApi,
    savedStateHandle = savedStateHandle,
    dispatchers = dispatchers,
    key = "confirmation_extra_return_id",
    currencies = currencies
), SellerConfirmationViewModel {

    /**
     * Written by the init lookup or by a submit that looks it up again; null until one of them
     * finds a matching entry.
     */
    var fulfillmentId: String? = null
        private set

    /**
     * Exposed as MutableStateFlow so callers can write input values directly; each one is watched
     * in init.
     */
    override var firstName = MutableStateFlow("")
    override var lastName = MutableStateFlow("")
    override var phoneNumber = MutableStateFlow("")
    override var email = MutableStateFlow("")
    /**
     * Starts at 1, and only a successful submit changes it, to 2.
     */
    private var _screenNumber = MutableStateFlow(1)
    override var screenNumber = _screenNumber.asStateFlow()

    /**
     * Set to true by every failed submit, decodable or not, and never set back to false here.
     */
    private var _validatedByBackend = MutableStateFlow(false)
    override var validatedByBackend = _validatedByBackend.asStateFlow()

    /**
     * Written by the init watchers and by backend errors; a later edit to a field reapplies the
     * non-blank rule and replaces the backend's verdict for that field.
     */
    private val isFirstNameValid = MutableStateFlow(false)
    private val isLastNameValid = MutableStateFlow(false)
    private val isEmailValid = MutableStateFlow(false)
    private val isPhoneNumberValid = MutableStateFlow(false)

    private var _scrollPosition = MutableStateFlow(0)
    override val scrollPosition: StateFlow<Int> = _scrollPosition

    private val _pickUpPoint = MutableStateFlow<ServicePointDetailed?>(null)
    override val pickUpPoint = _pickUpPoint.asStateFlow()

    init {
        // The mapped values are discarded, and launchIn only keeps collection alive for the
        // viewModelScope lifetime. A StateFlow emits its current value at once, so each flag
        // starts as false for the initial empty string.
        firstName.map {
            isFirstNameValid.value = it.isNotBlank()
        }.launchIn(viewModelScope)
        lastName.map {
            isLastNameValid.value = it.isNotBlank()
        }.launchIn(viewModelScope)
        email.map {
            isEmailValid.value = it.isNotBlank()
        }.launchIn(viewModelScope)
        phoneNumber.map {
            isPhoneNumberValid.value = it.isNotBlank()
        }.launchIn(viewModelScope)

        val returnId =
            savedStateHandle.get<String>("confirmation_extra_return_id")
        // This lookup runs asynchronously, so a submit can start before it finishes; the submit
        // then does its own lookup.
        viewModelScope.launch(dispatchers.main) {
            // A failed lookup or a missing return id leaves fulfillmentId null, which makes
            // switchToSummaryPage look it up again.
            val fulfillmentDetails = kotlin.runCatching {
                returnId?.let { returnsApi.getFulfillmentDetails(returnId) }
            }.getOrNull()

            fulfillmentDetails?.let { details ->
                fulfillmentId = details.data.find { fulfillmentDetailsData ->
                    fulfillmentDetailsData.type == fulfillmentType
                }?.id
            }
        }
    }

    /**
     * Yields null for a missing body or one that is not a SellerConfirmationValidation JSON, and
     * the caller then leaves the flags unchanged.
     */
    private fun getAsSellerConfirmationError(errorBodyString: String?): SellerConfirmationValidation? {
        return errorBodyString?.let { it ->
            kotlin.runCatching {
                deliveryJson.decodeFromString<SellerConfirmationValidation>(it)
            }.getOrNull()
        }
    }

    /**
     * The failure branch sets validatedByBackend and moves scrollPosition to the constant for any
     * failure: a lookup error, no matching fulfillment entry, a network error or an HTTP
     * rejection.
     */
    override fun switchToSummaryPage() {
        val returnId =
            savedStateHandle.get<String>("confirmation_extra_return_id")

        viewModelScope.launch(dispatchers.main) {

            // Without a return id, nothing is sent and no state changes.
            if (returnId == null) return@launch

            val result = kotlin.runCatching {
                // Without a fulfillment id the lookup is repeated; if it still finds none the
                // block fails, so the screen does not move to 2.
                val fulfillment = this@SellerConfirmationViewModelImpl.fulfillmentId
                    ?: returnsApi.getFulfillmentDetails(returnId).data.find { fulfillmentDetailsData ->
                        fulfillmentDetailsData.type == fulfillmentType
                    }?.id?.also { fulfillmentId = it }
                    ?: error("No fulfillment entry for this return")
                // Sends the current field values without checking the local flags, so the backend
                // is the one that decides validity.
                returnsApi.fulfillmentPersonalDetails(
                    fulfillment,
                    FulfillmentPersonalData(
                        firstName = firstName.value,
                        lastName = lastName.value,
                        phoneNumber = phoneNumber.value,
                        email = email.value
                    )
                )
            }
            // The first lambda is the success branch; any successful result advances the flow.
            result.fold(
                {
                    _screenNumber.value = 2
                },
                onFailure = { failure ->
                    val errorString = failure.getHttpErrorBody()
                    val sellerConfirmationError: SellerConfirmationValidation? =
                        getAsSellerConfirmationError(errorString)
                    sellerConfirmationError?.let {
                        // If the error map has only an "email" key, the email flag becomes false
                        // and the other three become true.
                        this@SellerConfirmationViewModelImpl.isFirstNameValid.value =
                            setIsValidByPropertyName(
                                propertyName = firstNameError,
                                sellerConfirmationValidation = it
                            )
                        this@SellerConfirmationViewModelImpl.isLastNameValid.value =
                            setIsValidByPropertyName(
                                propertyName = lastNameError,
                                sellerConfirmationValidation = it
                            )
                        this@SellerConfirmationViewModelImpl.isEmailValid.value =
                            setIsValidByPropertyName(
                                propertyName = emailError,
                                sellerConfirmationValidation = it
                            )
                        this@SellerConfirmationViewModelImpl.isPhoneNumberValid.value =
                            setIsValidByPropertyName(
                                propertyName = phoneNumberError,
                                sellerConfirmationValidation = it
                            )
                    }
                    _validatedByBackend.value = true
                    _scrollPosition.value = scrollPositionAfterPersonalDetailsValidationHappened
                }
            )
        }
    }

    override fun switchToEditPage() {

    }

    /**
     * Returns the backing flow itself, so a caller that writes to it changes the same flag that
     * the watchers and backend errors set.
     */
    override fun isEmailValid(): MutableStateFlow<Boolean> {
        return isEmailValid
    }

    override fun isFirstNameValid(): MutableStateFlow<Boolean> {
        return isFirstNameValid
    }

    override fun isLastNameValid(): MutableStateFlow<Boolean> {
        return isLastNameValid
    }

    override fun isPhoneNumberValid(): MutableStateFlow<Boolean> {
        return isPhoneNumberValid
    }

    /**
     * Sets nothing itself. It returns true only when the backend's error map has no entry under
     * propertyName.
     */
    private fun setIsValidByPropertyName(
        propertyName: String,
        sellerConfirmationValidation: SellerConfirmationValidation
    ): Boolean {
        return !sellerConfirmationValidation.data.errors.containsKey(propertyName)
    }

    companion object {
        /**
         * Applied to scrollPosition after every failed submit.
         */
        private const val scrollPositionAfterPersonalDetailsValidationHappened = 25
        /**
         * An entry from getFulfillmentDetails must have this type for its id to be used; the first
         * such entry wins.
         */
        private const val fulfillmentType = "fulfillment"
        /**
         * These four keys are looked up in the backend's error map and must match its field names
         * exactly.
         */
        private const val firstNameError = "firstName"
        private const val lastNameError = "lastName"
        private const val emailError = "email"
        private const val phoneNumberError = "phoneNumber"
    }

    /**
     * Null clears the selection. The chosen point is not part of the personal-details submit.
     */
    fun selectPoint(point: ServicePointDetailed?) {
        _pickUpPoint.value = point
    }
}
