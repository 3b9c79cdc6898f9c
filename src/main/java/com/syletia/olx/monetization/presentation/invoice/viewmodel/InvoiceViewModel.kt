/*
 * Loads an invoice through GetInvoiceUseCase, keeps the last shown form in currState, and saves
 * edits through PutInvoiceUseCase. Screen states go out through state, while one-off events go out
 * through events; some of these carry a copy of the current invoice and whether business fields
 * apply. Every method except loadInvoiceData and saveInvoice reads currState, so they need a load
 * to have succeeded first.
 */
package com.syletia.olx.monetization.presentation.invoice.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.core.common.livedata.EventLiveData
import app.core.common.result.DataResult
import app.feature.monetization.multipay.Strings
import app.feature.monetization.multipay.presentation.invoice.extensions.fromPosition
import com.norravia.common.model.Location
import com.syletia.olx.monetization.data.model.NetworkException
import com.syletia.olx.monetization.domain.model.Invoice
import com.syletia.olx.monetization.domain.model.InvoiceType
import com.syletia.olx.monetization.domain.usecase.GetInvoiceUseCase
import com.syletia.olx.monetization.domain.usecase.PutInvoiceUseCase
import kotlinx.coroutines.launch

class InvoiceViewModel(
        private val getInvoiceUseCase: GetInvoiceUseCase,
        private val putInvoiceUseCase: PutInvoiceUseCase,
) : ViewModel() {

    private val state = MutableLiveData<ViewState>()
    fun getState(): LiveData<ViewState> = state

    private val events = EventLiveData<ViewEvent>()
    fun getEvents(): LiveData<ViewEvent> = events
    /**
     * Being lateinit, reading it before the first successful load throws; each edit replaces it
     * with a copy rather than mutating it.
     */
    private lateinit var currState: ViewState.Success

    init {
        loadInvoiceData()
    }

    /**
     * Loading is posted before the request starts and is replaced by Success or Error when the
     * result arrives; postValue delivers on the main thread later, not at once.
     */
    fun loadInvoiceData() {
        state.postValue(ViewState.Loading)

        viewModelScope.launch {
            val result = getInvoiceUseCase.getInvoice()
            if (result.isSuccess) {
                val invoice = result.data
                // PRIVATE gets the plain address title and hint and any other type gets the office
                // ones; the business part shows only for BUSINESS, and the call to action starts
                // enabled.
                currState = ViewState.Success(invoice,
                        if (invoice.type == InvoiceType.PRIVATE) Strings.multipay_invoice_address_title else Strings.multipay_invoice_office_address_title,
                        if (invoice.type == InvoiceType.PRIVATE) Strings.multipay_invoice_address_hint else Strings.multipay_invoice_office_address_hint,
                        invoice.type == InvoiceType.BUSINESS,
                        true
                )
                state.postValue(currState)
            }
            // On an HTTP 404 nothing further is posted, so state stays Loading.
            result.error?.run {
                when(this) {
                    // A missing invoice (404) is not reported as an error
                    is NetworkException.Http -> if(code != 404) state.postValue(ViewState.Error(this))
                    else ->  state.postValue(ViewState.Error(this))
                }
            }
        }
    }

    fun updateInvoice(invoice: Invoice) {
        // Only currState changes here, with no state post, so observers of state are not redrawn;
        // DataUpdated signals the change instead.
        currState = currState.copy(data = invoice)
        events.postValue(ViewEvent.DataUpdated)
    }

    fun saveInvoice(invoice: Invoice) {
        state.postValue(ViewState.Submitting)
        viewModelScope.launch {
            // Loading and Success both count as saved: InvoiceSaved is sent, then a reload posts
            // Loading and the fresh invoice.
            when (val result = putInvoiceUseCase.putInvoice(invoice)) {
                is DataResult.Loading, DataResult.Success -> {
                    events.postValue(ViewEvent.InvoiceSaved)
                    loadInvoiceData()
                }
                is DataResult.Error -> {
                    when (result) {
                        is DataResult.Error.Failure -> state.postValue(ViewState.Error(result.error))
                        is DataResult.Error.Validation -> {
                            // For error params (field=nip, message=Required) and (field=null,
                            // message=Bad), the map holds only nip to Required; a null or empty
                            // list falls back to the response message.
                            result.response.errors.let { invoiceErrorParams ->
                                if (invoiceErrorParams.isNullOrEmpty())
                                    state.postValue(ViewState.ErrorMessage(result.response.message))
                                else {
                                    // Only parameters with both a field and a message become form errors
                                    state.postValue(ViewState.FormError(
                                            invoiceErrorParams.mapNotNull {
                                                (it.field ?: return@mapNotNull null) to (it.message ?: return@mapNotNull null)
                                            }.toMap()
                                    ))
                                }
                            }
                        }
                        is DataResult.Error.Message -> state.postValue(ViewState.ErrorMessage(result.message))
                    }
                }
            }
        }
    }

    fun requestLocation() {
        // copy() gives the event its own Invoice instance, separate from the one held in
        // currState.
        val updatedInvoiceData = currState.data.copy()
        val collectExtraData = currState.data.type == InvoiceType.BUSINESS
        events.postValue(ViewEvent.CollectDataForLocation(updatedInvoiceData, collectExtraData))
    }

    fun updateLocation(location: Location) {
        // A location without a city id stores an empty cityId; posting the new state lets the form
        // show the location name.
        val cityId = location.cityId ?: ""
        currState = currState.copy(data = currState.data.copy(locationName = location.name, cityId = cityId))
        state.postValue(currState)
    }

    fun requestSaveData() {
        // Submitting is posted before any save happens and stays until another state is posted,
        // such as those from saveInvoice.
        state.postValue(ViewState.Submitting)
        val updatedInvoiceData = currState.data.copy()
        val collectExtraData = currState.data.type == InvoiceType.BUSINESS
        events.postValue(ViewEvent.CollectDataForSaving(updatedInvoiceData, collectExtraData))
    }

    fun setInvoiceType(position: Int) {
        // Title, hint and business part follow the same rule as in loadInvoiceData, while
        // isCtaEnabled keeps its previous value.
        val type = InvoiceType.fromPosition(position)
        val invoice = currState.data.copy(type = type)

        val businessPartRequired = type == InvoiceType.BUSINESS
        currState = currState.copy(data = invoice,
                addressTitle = if (type == InvoiceType.PRIVATE) Strings.multipay_invoice_address_title else Strings.multipay_invoice_office_address_title,
                addressHint = if (type == InvoiceType.PRIVATE) Strings.multipay_invoice_address_hint else Strings.multipay_invoice_office_address_hint,
                showBusinessPart = businessPartRequired)
        state.postValue(currState)
    }

    /**
     * Success is the only state carrying form data; addressTitle and addressHint hold string
     * resource ids taken from Strings.
     */
    sealed class ViewState {
        data class Success(
            val data: Invoice,
            val addressTitle: Int,
            val addressHint: Int,
            val showBusinessPart: Boolean,
            val isCtaEnabled: Boolean
        ) : ViewState()
        object Loading : ViewState()
        data class ErrorMessage(val message: String?) : ViewState()
        data class FormError(val formErrors: Map<String, String>): ViewState()
        data class Error(val error: Throwable) : ViewState()
        object Submitting : ViewState()
    }

    /**
     * The collect events pass the invoice copy plus whether the business fields must be gathered
     * too.
     */
    sealed class ViewEvent {
        data class CollectDataForSaving(val invoice: Invoice, val collectBusinessPart: Boolean) :
            ViewEvent()

        data class CollectDataForLocation(
            val invoice: Invoice,
            val collectBusinessPart: Boolean
        ) : ViewEvent()

        object InvoiceSaved : ViewEvent()
        object DataUpdated: ViewEvent()
    }
}
