/*
 * Backs the buyer's purchase-details form for a delivery deal: it reads the ad, its delivery info
 * and the chosen quantity from saved state and keeps the whole screen in one `FormModel` state
 * flow. `loadUser` fetches the buyer, stores them, preselects their recently used shipping method
 * and then either fills the form fields or submits again. The picker callbacks write city, post
 * office or courier details into the shipping data and then emit navigation events. `submitForm`
 * validates the form and may start `initTransaction`, which creates a transaction and then a
 * payment session, reporting the outcome through the contact event channel.
 */
package pl.velvolin.features.safedeal.ui.buyer.purchasedetails

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.norravia.common.data.openapi.Ad
import com.norravia.common.data.openapi.extension.getPriceInCents
import com.norravia.common.domain.AppCoroutineDispatchers
import com.norravia.common.parameter.ParametersController
import com.norravia.common.tracker.ad
import com.norravia.common.util.Tracker
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import pl.velvolin.features.safedeal.data.uapay.mapToModel
import pl.velvolin.features.safedeal.domain.model.AdDeliveryInfo
import pl.velvolin.features.safedeal.domain.model.SessionModel
import pl.velvolin.features.safedeal.domain.model.Transaction
import pl.velvolin.features.safedeal.domain.model.UserModel
import pl.velvolin.features.safedeal.domain.model.error.DeliveryErrorModel
import pl.velvolin.features.safedeal.domain.model.safedeal.City
import pl.velvolin.features.safedeal.domain.model.safedeal.CourierDetails
import pl.velvolin.features.safedeal.domain.model.safedeal.PostOffice
import pl.velvolin.features.safedeal.domain.state.ContactEvent
import pl.velvolin.features.safedeal.domain.usecase.ContactDetailsUseCase
import pl.velvolin.features.safedeal.domain.usecase.UaPayUseCase
import pl.velvolin.features.safedeal.extension.RetrofitUtils
import pl.velvolin.features.safedeal.tracking.isPrefilled
import pl.velvolin.features.safedeal.tracking.returningBuyer
import pl.velvolin.features.safedeal.tracking.shippingMethod
import pl.velvolin.features.safedeal.ui.buyer.purchasedetails.model.FormModel
import pl.velvolin.features.safedeal.ui.buyer.purchasedetails.model.InputField
import pl.velvolin.features.safedeal.ui.buyer.purchasedetails.model.InputField.EMAIL
import pl.velvolin.features.safedeal.ui.buyer.purchasedetails.model.InputField.FIRSTNAME
import pl.velvolin.features.safedeal.ui.buyer.purchasedetails.model.InputField.LASTNAME
import pl.velvolin.features.safedeal.ui.buyer.purchasedetails.model.InputField.PATRONYMIC
import pl.velvolin.features.safedeal.ui.buyer.purchasedetails.model.InputField.PHONE_NUMBER
import pl.velvolin.features.safedeal.ui.buyer.purchasedetails.model.InputFieldModel
import pl.velvolin.helpers.managers.UserNameProvider

@HiltViewModel
internal class PurchaseDetailsViewModel @Inject constructor(
    private val userNameProvider: UserNameProvider,
    private val contactDetailsUseCase: ContactDetailsUseCase,
    private val uaPayUseCase: UaPayUseCase,
    private val dispatchers: AppCoroutineDispatchers,
    private val tracker: Tracker,
    val parametersController: ParametersController,
    stateHandle: SavedStateHandle,
    application: Application
) : AndroidViewModel(application) {
    /**
     * Required argument: if the key is absent, construction throws `IllegalArgumentException`.
     */
    val ad: Ad =
        stateHandle["PurchaseDetailsActivity.ad"] ?: throw IllegalArgumentException("Required value was null.")
    val adDeliveryInfo: AdDeliveryInfo = stateHandle["PurchaseDetailsActivity.ad_delivery_info"] ?: throw IllegalArgumentException("Required value was null.")
    /**
     * Falls back to one item when no quantity was passed.
     */
    val quantity: Int = stateHandle["PurchaseDetailsActivity.selected_quantity"] ?: SINGLE_ITEM_QUANTITY
    private val _state = MutableStateFlow(FormModel())
    val state = _state.asStateFlow()

    /**
     * Buffer of one: `trySend` fails and the event is lost while one earlier navigation event is
     * still waiting to be collected.
     */
    private val _navigationEvent = Channel<NavigationState>(1)
    val navigationEvent = _navigationEvent.receiveAsFlow()

    /**
     * Rendezvous channel: `trySend` in `submitForm` only delivers if a collector is already
     * waiting, while `send` in `initTransaction` suspends until the event is collected.
     */
    private val _events = Channel<ContactEvent>()
    val events = _events.receiveAsFlow()

    /**
     * Seeds the state with the ad and the ad's shipping methods before any user data loads, so the
     * method list can be shown right away.
     */
    init {
        _state.update { itemValue ->
            itemValue.copy(
                ad = ad,
                shippingDataModel = itemValue.shippingDataModel.copy(
                    shippingMethods = adDeliveryInfo.delivery.shipping.shippingMethods
                )
            )
        }
    }

    fun loadUser(reSubmitForm: Boolean = false) = viewModelScope.launch {
        _state.update { it.copy(loadingState = LoadingState.Loading) }

        // `loadBuyer` runs on the IO dispatcher and returns a `Result`, which is folded back on
        // the view model scope.
        withContext(dispatchers.io) {
            contactDetailsUseCase.loadBuyer(userNameProvider.getNumericUserId())
        }.fold(
            onSuccess = { user ->
                _state.update { value -> value.copy(loadingState = LoadingState.Success) }
                setUser(user)
                val method = adDeliveryInfo.delivery.shipping.shippingMethods.find { it.recentlyUsed }
                selectShippingMethod(method?.shippingId, false)
                if (reSubmitForm) {
                    // `setUser` has already run above; this matters because `selectShippingMethod`
                    // reads `user.shippingDetails`. On resubmit the fields are not rebuilt, so
                    // typed values are kept apart from the phone, which `setUser` refreshes.
                    submitForm()
                } else {
                    // A first load builds the form fields prefilled from the loaded user.
                    buildFormFields(user)
                }
            },
            onFailure = {
                _state.update { value ->
                    value.copy(
                        loadingState = LoadingState.LoadFormError(
                            error = RetrofitUtils.toDeliveryModelError(
                                it
                            )
                        )
                    )
                }
            }
        )
    }

    /**
     * Returns null and does nothing for a null method, and `Unit` otherwise. It derives the saved
     * city, post office or courier details for that method from the user's stored shipping
     * details.
     */
    fun selectShippingMethod(shippingMethod: Transaction.ShippingMethod?, userClicked: Boolean = true): Unit? {
        shippingMethod ?: return null

        _state.update { value ->
            val shippingData = value.user.shippingDetails[shippingMethod]
            // The post office lookup is scaled by quantity. For example, weight 2 and price 1500
            // cents with quantity 3 pass weight 6 and price 4500. It is dropped for courier
            // methods.
            val postOffice = shippingData?.mapToPostOffice(
                weight = ad.weight * quantity,
                price = ad.getPriceInCents(getApplication()) * quantity
            ).takeUnless { shippingMethod.isCourier }
            // Courier details are kept only for courier methods, so at most one of post office and
            // courier details is non-null.
            val courierDetails = shippingData?.mapToCourierDetails().takeIf { shippingMethod.isCourier }
            // The city is kept only when a post office or courier details survived, so an unusable
            // saved entry leaves the city empty.
            val city = shippingData?.mapToCity().takeIf { postOffice != null || courierDetails != null }
            // Selecting a method also resets `isShippingMethodSelected` to false.
            value.copy(
                shippingDataModel = value.shippingDataModel.copy(
                    selectedShippingMethod = shippingMethod,
                    isShippingMethodSelected = false,
                    city = city,
                    postOffice = postOffice,
                    courierDetails = courierDetails
                )
            )
        }

        // Only user clicks are tracked; `loadUser` passes false so the automatic preselection
        // sends no event.
        if (userClicked) {
            tracker.event(
                name = "delivery_provider_select",
                dataBuilder = {
                    ad(ad)
                    shippingMethod(shippingMethod)
                    returningBuyer(adDeliveryInfo.isReturningBuyer)
                }
            )
        }
        return Unit
    }

    private fun openPostOfficePicker(city: City) = _navigationEvent.trySend(NavigationState.PostOfficePicker(city))
    fun openCityPicker() = _navigationEvent.trySend(NavigationState.CityPicker)
    /**
     * Picking a city stores it and then opens the post office picker for that same city.
     */
    fun onCitySelected(city: City) {
        _state.update {
            it.copy(shippingDataModel = it.shippingDataModel.copy(city = city))
        }
        openPostOfficePicker(city)
    }

    /**
     * Courier and post office choices store the value and then navigate back to the purchase
     * details screen.
     */
    fun onCourierDetailsSelected(courierDetails: CourierDetails) {
        _state.update {
            it.copy(shippingDataModel = it.shippingDataModel.copy(courierDetails = courierDetails))
        }
        openPurchaseDetails()
    }

    fun onPostOfficeSelected(postOffice: PostOffice) {
        _state.update {
            it.copy(shippingDataModel = it.shippingDataModel.copy(postOffice = postOffice))
        }
        openPurchaseDetails()
    }

    fun openPurchaseDetails() = _navigationEvent.trySend(NavigationState.PurchaseDetails)

    fun submitForm() {
        tracker.event(
            name = "delivery_purchase_buyer_info_submit",
            dataBuilder = {
                ad(ad)
                shippingMethod(state.value.shippingDataModel.selectedShippingMethod)
                returningBuyer(adDeliveryInfo.isReturningBuyer)
            }
        )

        // Flips `isShippingMethodSelected` instead of setting it, so each submission changes its
        // value. It also sets `showError` on every field so validation messages appear.
        _state.update { value ->
            value.copy(
                shippingDataModel = value.shippingDataModel.copy(
                    isShippingMethodSelected = !value.shippingDataModel.isShippingMethodSelected
                ),
                formFields = value.formFields.map { inputFieldModel ->
                    inputFieldModel.copy(
                        showError = true
                    )
                }
            )
        }
        // Validity is read after the update above, so it sees the state with errors shown.
        if (state.value.isFormValid) {
            // An unverified or edited phone number sends `UserNotFound` instead of starting a
            // transaction.
            if (state.value.isPhoneNumberNotVerified || state.value.isPhoneNumberChanged) {
                _events.trySend(ContactEvent.UserNotFound)
            } else {
                initTransaction()
            }
        } else {
            tracker.event(
                name = "delivery_buyer_form_error",
                dataBuilder = {
                    ad(ad)
                    shippingMethod(state.value.shippingDataModel.selectedShippingMethod)
                    returningBuyer(adDeliveryInfo.isReturningBuyer)
                }
            )
        }
    }

    /**
     * Replaces the field entry whose `field` matches the input. If no entry matches, the list is
     * left unchanged.
     */
    fun updateFromData(newInput: InputFieldModel) {
        _state.update { value ->
            value.copy(
                formFields = value.formFields.map { fields ->
                    if (newInput.field == fields.field) newInput else fields
                }
            )
        }
    }

    private fun buildFormFields(user: UserModel) {
        tracker.pageview(
            name = "delivery_purchase_buyer_info",
            dataBuilder = {
                ad(ad)
                returningBuyer(adDeliveryInfo.isReturningBuyer)
                isPrefilled(adDeliveryInfo.delivery.shipping)
            }
        )
        // Rebuilds the field list in the order `InputField.formFields()` gives, replacing any
        // existing fields with values taken from the user.
        _state.update { value ->
            value.copy(
                formFields = InputField.formFields().map {
                    when (it) {
                        FIRSTNAME -> InputFieldModel(field = it, value = user.firstName)
                        LASTNAME -> InputFieldModel(field = it, value = user.lastName)
                        PATRONYMIC -> InputFieldModel(field = it, value = user.patronymic)
                        EMAIL -> InputFieldModel(field = it, value = user.email)
                        PHONE_NUMBER -> InputFieldModel(
                            field = it,
                            value = user.phone
                        )
                    }
                }
            )
        }
    }

    /**
     * Stores the user and refreshes only the phone field's value; any other existing field values
     * stay as typed.
     */
    private fun setUser(user: UserModel) {
        _state.update {
            it.copy(
                user = user,
                formFields = it.formFields.map { fields ->
                    if (fields.field == PHONE_NUMBER) {
                        fields.copy(value = user.phone)
                    } else {
                        fields
                    }
                }
            )
        }
    }

    /**
     * A two-step flow: the transaction is created first, and its payment scheme version and client
     * id then feed session creation.
     */
    private fun initTransaction() {
        updateLoadingState(LoadingState.Loading)

        viewModelScope.launch {
            val transaction = withContext(dispatchers.io) {
                contactDetailsUseCase.initTransaction(
                    adId = ad.id,
                    state.value.toRecipient(),
                    quantity
                )
            }.getOrElse {
                        // A failure moves the state to `CreateTransactionError` and picks the
                        // event from the error code.
                        val error = RetrofitUtils.toDeliveryModelError(it)
                        updateLoadingState(LoadingState.CreateTransactionError(error))

                        // Not-found and forbidden codes are treated like an unknown buyer; any
                        // other code becomes a generic error event.
                        val event = if (error.code == ERROR_NOT_FOUND || error.code == ERROR_FORBIDDEN) {
                            ContactEvent.UserNotFound
                        } else {
                            ContactEvent.Error(error)
                        }
                        _events.send(event)
                        // Exits the coroutine so no session is requested without a transaction.
                        return@launch
                    }

            // `createSession` returns an object carrying either `error` or `data`, not a `Result`,
            // so both are checked below.
            val session = withContext(dispatchers.io) {
                uaPayUseCase.createSession(
                    transaction.paymentSchemeVersion,
                    transaction.clientId
                )
            }

            // A session error is mapped to a delivery error model, shown as an error state and
            // sent as an error event.
            session.error?.mapToModel()?.let { error ->
                updateLoadingState(LoadingState.CreateTransactionError(error))
                _events.send(ContactEvent.Error(error))
            } ?: run {
                // A missing session id falls back to an empty string rather than failing.
                val model = SessionModel(id = session.data?.id ?: "", transaction = transaction)
                _events.send(ContactEvent.Session(model))
                // `Success` is set only after `send` returns, which waits for a collector to take
                // the session event.
                updateLoadingState(LoadingState.Success)
            }
        }
    }

    private fun updateLoadingState(loadingState: LoadingState) {
        _state.update { state ->
            state.copy(loadingState = loadingState)
        }
    }

    /**
     * `LoadFormError` comes from `loadUser` and `CreateTransactionError` from `initTransaction`,
     * so the screen can tell a failed load from a failed purchase.
     */
    sealed class LoadingState {
        data object Loading : LoadingState()
        data object Success : LoadingState()
        class LoadFormError(val error: DeliveryErrorModel) : LoadingState()
        class CreateTransactionError(val error: DeliveryErrorModel) : LoadingState()
    }

    /**
     * One-shot navigation targets; `PostOfficePicker` carries the city whose offices should be
     * listed.
     */
    sealed class NavigationState {
        data class PostOfficePicker(val city: City) : NavigationState()
        data object CityPicker : NavigationState()
        data object PurchaseDetails : NavigationState()
    }

    companion object {
        /**
         * Matched against `DeliveryErrorModel.code` when deciding between `UserNotFound` and a
         * generic error.
         */
        private const val ERROR_FORBIDDEN = "FORBIDDEN"
        private const val ERROR_NOT_FOUND = "NOT_FOUND"

        private const val SINGLE_ITEM_QUANTITY = 1
    }
}
