/*
 * Backs the buyer checkout screen by building an ad header, prefilling contact fields when the
 * view model is created, and turning a submit into an address creation request. A submit needs a
 * selected service point, then passes local validation through addressValidator, and only then
 * calls createAddressUseCase on the IO dispatcher. Results reach the screen through addressState
 * as Loading, then Success or Error. One-off navigation and analytics keys go out through
 * pointSelectEvent and trackingEvents. Server form errors are mapped onto addressUi before an
 * error state is posted.
 */
package com.norravia.delivery.ui.buyer.checkout

import androidx.databinding.ObservableBoolean
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norravia.common.coroutines.DispatcherProvider
import com.norravia.common.price.PriceMapper
import com.norravia.common.misc.delivery.BaseAd
import com.norravia.delivery.data.remote.FormErrorParser
import com.norravia.delivery.domain.Failure
import com.norravia.delivery.domain.Success
import com.norravia.delivery.domain.UseCase
import com.norravia.delivery.pointpicker.util.ViewState
import com.norravia.delivery.domain.models.Address
import com.norravia.delivery.domain.models.PaymentMethod
import com.norravia.delivery.domain.models.ServicePoint
import com.norravia.delivery.domain.usecases.CreateAddressUseCase
import com.norravia.delivery.domain.usecases.UserContactUseCase
import com.norravia.delivery.extensions.PriceFormatter
import com.norravia.delivery.presentation.checkout.AdHeaderView
import com.norravia.delivery.presentation.checkout.AddressMapper
import com.norravia.delivery.presentation.checkout.FieldFocusTracker
import com.norravia.delivery.presentation.checkout.ServicePointUi
import com.norravia.delivery.utils.FormValidationException
import com.norravia.delivery.utils.SingleEvent
import com.norravia.delivery.utils.validation.AddressValidator
import kotlinx.coroutines.launch
import java.text.NumberFormat

class CheckoutViewModel(baseAd: BaseAd,
                        paymentMethod: PaymentMethod,
                        private val userContactUseCase: UserContactUseCase,
                        private val createAddressUseCase: CreateAddressUseCase,
                        private val dispatchers: DispatcherProvider,
                        numberFormat: NumberFormat,
                        currencyMap: Map<String, String>) : ViewModel() {

    private var submitted = false

    /**
     * Header data for the ad; the price is formatted with the injected NumberFormat and the symbol
     * found for the ad's currency in currencyMap, or none when the map has no entry.
     */
    val address = AdHeaderView(
            image = baseAd.image,
            title = baseAd.title.orEmpty(),
            category = baseAd.category.orEmpty(),
            isSelectable = false,
            price = PriceFormatter.format(PriceMapper.toPrice(baseAd.price), numberFormat, currencyMap[baseAd.currency] ?: "")
    )

    /**
     * Written from the IO coroutine, hence postValue; each creation attempt posts Loading first,
     * then either Success or Error.
     */
    val addressState = MutableLiveData<ViewState<Address>>()

    val pointSelectEvent = SingleEvent<String>()

    val trackingEvents = SingleEvent<String>()

    val paymentMethod: PaymentMethod = paymentMethod

    /**
     * Set true on every submit attempt, including ones stopped by a missing point or invalid
     * fields.
     */
    val submitting = ObservableBoolean(false)

    /**
     * Reports each field focus change to trackFieldFocusChange with that field's key.
     */
    val addressUi = FieldFocusTracker(::trackFieldFocusChange)

    /**
     * A tap on the service point control posts its tracking key first, then asks the screen to
     * open the point selector.
     */
    val servicePointUi = ServicePointUi {
        trackingEvents.postValue("delivery_purchase_select_point")
        pointSelectEvent.postValue("open_point_selector")
    }

    val addressValidator = AddressValidator(addressUi.validationFields)

    /**
     * Keys absent from this map produce no tracking event when their field gains focus.
     */
    private val fieldEventMap: Map<String, String> = mapOf(
            addressUi.firstNameKey to "delivery_purchase_first_name",
            addressUi.lastNameKey to "delivery_purchase_last_name",
            addressUi.companyNameKey to "delivery_purchase_company_name",
            addressUi.phoneNumberKey to "delivery_purchase_phone_number",
            addressUi.streetKey to "delivery_purchase_street",
            addressUi.buildingNumberKey to "delivery_purchase_building_number",
            addressUi.postalCodeKey to "delivery_purchase_postal_code",
            addressUi.cityKey to "delivery_purchase_city"
    )

    /**
     * Contact prefill starts once, when the view model is constructed.
     */
    init {
        fetchUserContactData()
    }

    private fun createAddress() {
        viewModelScope.launch(dispatchers.io()) {
            addressState.postValue(ViewState.Loading)
            // The address is built from whatever addressUi holds when the coroutine runs, not when
            // submit was pressed.
            val address = AddressMapper.toAddress(addressUi)

            when (val result = createAddressUseCase.run(address)) {
                is Success -> addressState.postValue(ViewState.Success(address.copy(id = result.value.id)))
                is Failure -> handleFormErrors(result.exception)
            }
        }
    }

    private fun fetchUserContactData() {
        viewModelScope.launch(dispatchers.io()) {
            // When getOrNull yields null, nothing is prefilled and the fields keep their current
            // values.
            userContactUseCase.run(UseCase.NoParams).getOrNull()?.let {
                addressUi.email.set(it.email)

                val phone = it.phoneNumber
                if (!phone.isNullOrBlank()) {
                    // Numbers longer than nine digits lose a leading "48"
                    val phoneWithoutPrefix = if (phone.length > 9) phone.removePrefix("48") else phone
                    addressUi.contactPhone.set(phoneWithoutPrefix)
                }
            }
        }
    }

    private fun handleFormErrors(exception: Exception) {
        // If the parser finds field errors, each named field's current UI value is stored under
        // its name in fieldValues and a generic FormValidationException is posted; otherwise the
        // raw exception is posted.
        FormErrorParser.parse(exception)?.let { errors ->
            errors.forEach {
                // A field the server names with no matching entry in fieldEntries is skipped.
                val value = (addressUi.fieldEntries.firstOrNull { field -> field.first == it.fieldName }
                    ?: return@forEach).second.get()

                addressUi.fieldValues[it.fieldName] = value
            }
            addressState.postValue(ViewState.Error(FormValidationException()))
        } ?: run {
            addressState.postValue(ViewState.Error(exception))
        }
    }

    private fun isAddressValid() = addressUi.isValid(addressValidator)

    private fun trackFieldFocusChange(field: String) {
        // For example, focus on the city field posts "delivery_purchase_city"; unknown keys post
        // nothing.
        fieldEventMap[field]?.let { trackingEvents.postValue(it) }
    }

    fun selectServicePoint(point: ServicePoint) {
        servicePointUi.selectedPoint.set(point)
    }

    /**
     * The submit tracking event is always posted first. With no point selected, the screen is
     * asked to select one and validation is skipped; if validation fails, nothing is posted to
     * addressState.
     */
    fun submitBuyerInfo() {
        trackingEvents.postValue("delivery_purchase_buyer_info_submit")
        submitting.set(true)
        if (servicePointUi.selectedPoint.get() == null) {
            pointSelectEvent.postValue("should_select_point")
        } else {
            if (isAddressValid()) {
                createAddress()
            }
        }
    }

    fun isSubmitted() = submitted

    companion object
}
