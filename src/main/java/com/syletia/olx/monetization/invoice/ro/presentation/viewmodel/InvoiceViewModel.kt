/*
 * Drives the invoice details screen: it loads the invoice on creation, publishes screen state
 * through a StateFlow and sends one-shot requests through a channel-backed flow. The lateinit
 * currState holds the latest Success snapshot, and type switches, location picks and collected
 * form data update it before it is republished. Saving and location selection each take two steps:
 * a click sends a Collect event carrying a copy of the current invoice, and the matching
 * onInvoiceDataCollectedFor method takes the collected invoice to carry on. A successful save
 * triggers a fresh load.
 */
package com.syletia.olx.monetization.invoice.ro.presentation.viewmodel

import androidx.annotation.IdRes
import androidx.annotation.StringRes
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norravia.common.core.helpers.ExperimentHelper
import com.norravia.common.network.Result
import com.norravia.common.location.Location
import com.norravia.ui.R
import com.syletia.olx.monetization.data.model.NetworkException
import com.syletia.olx.monetization.invoice.ro.model.Invoice
import com.syletia.olx.monetization.invoice.ro.model.InvoiceType
import com.syletia.olx.monetization.invoice.ro.model.isValidated
import com.syletia.olx.monetization.invoice.ro.usecase.GetInvoiceUseCase
import com.syletia.olx.monetization.invoice.ro.usecase.PutInvoiceUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import java.net.HttpURLConnection
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

@HiltViewModel
class InvoiceViewModel @Inject constructor(
    private val getInvoiceUseCase: GetInvoiceUseCase,
    private val putInvoiceUseCase: PutInvoiceUseCase,
    private val experimentHelper: ExperimentHelper,
) : ViewModel() {

    /**
     * Assigned only when a load succeeds; every method that reads it throws
     * UninitializedPropertyAccessException if called before the first successful load.
     */
    private lateinit var currState: UiState.Success
    private val _uiState: MutableStateFlow<UiState> = MutableStateFlow(UiState.Uninitialized)
    val uiState: StateFlow<UiState> = _uiState.asStateFlow()
    /**
     * A rendezvous channel: send suspends until a collector takes the event, and receiveAsFlow
     * hands each event to just one collector.
     */
    private val _uiEvents: Channel<UiEvent> = Channel()
    val uiEvents: Flow<UiEvent> = _uiEvents.receiveAsFlow()

    init {
        // Loading starts at construction, so the state moves from Uninitialized to Loading
        // straight away.
        loadInvoiceData()
    }

    private fun loadInvoiceData() {
        _uiState.value = UiState.Loading
        viewModelScope.launch {
            getInvoiceUseCase()
                .onSuccess { invoice ->
                    val isValidated = invoice.isValidated(experimentHelper)
                    // Title and hint resources pick the private or office variants, and the
                    // business part is shown only for BUSINESS.
                    currState = UiState.Success(
                        data = invoice,
                        addressTitle = if (invoice.type == InvoiceType.PRIVATE) R.string.multipay_invoice_address_title else R.string.multipay_invoice_office_address_title,
                        addressHint = if (invoice.type == InvoiceType.PRIVATE) R.string.multipay_invoice_address_hint else R.string.multipay_invoice_office_address_hint,
                        showBusinessPart = invoice.type == InvoiceType.BUSINESS,
                        isCtaEnabled = isValidated,
                    )
                    _uiState.value = currState
                    if (!isValidated) {
                        // An invoice that fails validation is put back at once with validation =
                        // true; that flag travels in the DataSaved event, and on success the data
                        // is loaded again.
                        onInvoiceDataCollectedForSaving(invoice, validation = true)
                    }
                }
                .onFailure {
                    when (it) {
                        is NetworkException.Http -> {
                            when (it.code) {
                                // A 404 ends the coroutine without a new state, so the UI stays on
                                // Loading.
                                HttpURLConnection.HTTP_NOT_FOUND -> return@launch
                                else -> _uiState.value = UiState.Error(it)
                            }
                        }

                        else -> _uiState.value = UiState.Error(it)
                    }
                }
        }
    }

    /**
     * Stores the data collected in the UI and starts the location selection
     *
     * @param invoice the [Invoice] in state with newest data collected in the UI
     */
    fun onInvoiceDataCollectedForLocation(invoice: Invoice) {
        // Update current state
        currState = currState.copy(data = invoice)
        // currState is updated first, so the later location pick and save start from the collected
        // form data.
        viewModelScope.launch {
            _uiEvents.send(UiEvent.GoToLocationSelection)
        }
    }

    /**
     * Saves the new invoice data
     *
     * @param invoice the [Invoice] has to be in state with newest data collected in the UI
     */
    fun onInvoiceDataCollectedForSaving(invoice: Invoice, validation: Boolean = false) {
        // Saving lasts until the result arrives: success starts a reload (Loading), and a failure
        // sets one of the error states.
        _uiState.value = UiState.Saving
        viewModelScope.launch {
            val result = putInvoiceUseCase(invoice)
            when (result) {
                is Result.Success, Result.Empty -> {
                    _uiEvents.send(UiEvent.DataSaved(validation))
                    // Reload data
                    loadInvoiceData()
                }

                is Result.Failure -> {
                    when (result) {
                        is Result.Failure.Error -> {
                            val validationErrors = result.error.validation
                            val messages = result.error.messages
                            // Message of the first entry whose code matches the ANAF constant;
                            // null when there are no messages or none match.
                            val anafMessage =
                                messages?.find { it.code == ANAF_WEBSERVICE_UNAVAILABLE_CODE }?.message
                            // Without field errors, a non-empty ANAF message becomes a warning
                            // banner and otherwise the error title is shown; with field errors
                            // both go into FormError.
                            if (validationErrors.isNullOrEmpty()) {
                                if (anafMessage.isNullOrEmpty()) {
                                    _uiState.value = UiState.ErrorMessage(result.error.title)
                                } else {
                                    _uiState.value = UiState.WarningBanner(anafMessage)
                                }
                            } else {
                                _uiState.value = UiState.FormError(
                                    validationErrors
                                        .mapNotNull {
                                            val errorField = it.field
                                            val errorMessage = it.title
                                            // Entries missing a field or a title are dropped, and
                                            // toMap keeps the last title for a repeated field,
                                            // e.g. (name,"A"), (name,"B"), (null,"C") gives
                                            // {name="B"}.
                                            if (errorField == null || errorMessage == null) {

                                                null
                                            } else {

                                                errorField to errorMessage
                                            }
                                        }
                                        .toMap(),
                                    anafMessage
                                )
                            }
                        }

                        is Result.Failure.ExceptionError -> _uiState.value = UiState.Error(result.exception)
                        is Result.Failure.ErrorMessage -> _uiState.value = UiState.ErrorMessage(result.message)
                    }
                }
            }
        }
    }

    /**
     * Initiates the address selection flow
     * */
    fun onLocationChooseClicked() {
        viewModelScope.launch {
            // collectBusinessPart is true only for BUSINESS invoices, so business fields are
            // collected just for that type.
            _uiEvents.send(UiEvent.CollectDataForLocation(currState.data.copy(), currState.data.type == InvoiceType.BUSINESS))
        }
    }

    fun onLocationChosen(location: Location) {
        // City and district ids come from the location, cityId falls back to "" when absent and
        // the district name is cleared; isCtaEnabled keeps its earlier value.
        currState = currState.copy(
            data = currState.data.copy(
                city = location.name,
                cityId = location.cityId ?: "",
                district = null,
                districtId = location.districtId,
            )
        )
        _uiState.value = currState
    }

    /**
     * Initiates the invoice data save flow
     */
    fun onSaveInvoiceDataClicked() {
        // Saving is shown as soon as the click happens, before the form data has been collected.
        _uiState.value = UiState.Saving
        viewModelScope.launch {
            _uiEvents.send(UiEvent.CollectDataForSaving(currState.data.copy(), currState.data.type == InvoiceType.BUSINESS))
        }
    }

    fun onTypeChanged(@IdRes id: Int) {
        val type = InvoiceType.fromId(id)
        // Title, hint and business visibility are worked out the same way as after a load, but
        // isCtaEnabled is not recomputed.
        currState = currState.copy(
            data = currState.data.copy(
                type = type,
            ),
            addressTitle = if (type == InvoiceType.PRIVATE) R.string.multipay_invoice_address_title else R.string.multipay_invoice_office_address_title,
            addressHint = if (type == InvoiceType.PRIVATE) R.string.multipay_invoice_address_hint else R.string.multipay_invoice_office_address_hint,
            showBusinessPart = type == InvoiceType.BUSINESS
        )
        _uiState.value = currState
    }

    companion object {
        /**
         * Compared with the code of each server message to find the ANAF-unavailable notice.
         */
        private const val ANAF_WEBSERVICE_UNAVAILABLE_CODE = "anaf_webservice_unavailable"
    }

    sealed class UiState {
        data object Uninitialized : UiState()
        data object Loading : UiState()
        data object Saving : UiState()
        data class Success(
            val data: Invoice,
            @StringRes val addressTitle: Int,
            @StringRes val addressHint: Int,
            val showBusinessPart: Boolean,
            val isCtaEnabled: Boolean,
        ) : UiState()

        /**
         * formErrors maps a field name to its error title; bannerMessage carries the ANAF message
         * or null.
         */
        data class FormError(val formErrors: Map<String, String>, val bannerMessage: String?) : UiState()
        data class ErrorMessage(val message: String?) : UiState()
        data class WarningBanner(val message: String) : UiState()
        data class Error(val error: Throwable) : UiState()
    }

    sealed class UiEvent {
        /**
         * Event used to collect the form data before the location selection
         */
        data class CollectDataForLocation(
            val invoice: Invoice,
            val collectBusinessPart: Boolean,
        ) : UiEvent()

        /**
         * Event used to start the location selection flow
         */
        data object GoToLocationSelection : UiEvent()

        /**
         * Event used to start the invoice data save flow
         */
        data class CollectDataForSaving(
            val invoice: Invoice,
            val collectBusinessPart: Boolean,
        ) : UiEvent()

        /**
         * validation is true only when the save was started automatically after loading an
         * unvalidated invoice.
         */
        data class DataSaved(
            val validation: Boolean,
        ) : UiEvent()
    }
}
