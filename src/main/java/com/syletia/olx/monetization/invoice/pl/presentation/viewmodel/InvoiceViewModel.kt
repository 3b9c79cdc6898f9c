/*
 * Backs an invoice form screen. On creation it fetches the invoicing countries and the saved
 * invoice in parallel, publishes the countries and a UiState through read-only StateFlows, and
 * seeds the mutable selection fields from the loaded invoice. Country lookups resolve a given
 * code, or the loaded default when the code is blank, against the published country list.
 * Submitting an invoice calls the put use case; success triggers a reload with reload set to true,
 * while failures become form errors, messages or exception states.
 */
package com.syletia.olx.monetization.invoice.pl.presentation.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norravia.common.domain.AppCoroutineDispatchers
import com.norravia.common.network.Result
import com.syletia.olx.monetization.data.model.NetworkException
import com.syletia.olx.monetization.invoice.model.Country
import com.syletia.olx.monetization.invoice.model.InvoicingCountries
import com.syletia.olx.monetization.invoice.pl.model.Invoice
import com.syletia.olx.monetization.invoice.pl.model.InvoiceType
import com.syletia.olx.monetization.invoice.pl.usecase.GetInvoiceUseCase
import com.syletia.olx.monetization.invoice.pl.usecase.GetInvoicingCountriesUseCase
import com.syletia.olx.monetization.invoice.pl.usecase.PutInvoiceUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class InvoiceViewModel @Inject constructor(
    private val dispatchers: AppCoroutineDispatchers,
    private val getInvoiceUseCase: GetInvoiceUseCase,
    private val putInvoiceUseCase: PutInvoiceUseCase,
    private val getInvoicingCountriesUseCase: GetInvoicingCountriesUseCase,
) : ViewModel() {

    /**
     * Success.reload is false after the initial load from init and true after a reload that
     * follows a successful save.
     */
    sealed class UiState {
        data class FormError(val formErrors: Map<String, String>) : UiState()
        data class ErrorMessage(val message: String?) : UiState()
        data class Error(val error: Throwable) : UiState()
        data class Success(val reload: Boolean = false) : UiState()
        object Loading : UiState()
    }

    // Currently Selected Data
    var selectedCountryStandalone: Country? = null
    var selectedInvoiceType: InvoiceType? = null
    var invoice: Invoice = Invoice()
    var wantAnInvoice = false

    /**
     * Starts at Loading, so collectors that subscribe before the first load finishes see a loading
     * state.
     */
    private val _uiState: MutableStateFlow<UiState> = MutableStateFlow(UiState.Loading)
    /**
     * Stays null until both initial requests succeed; getCountry and getCountryIndex return null
     * or 0 while it is null.
     */
    private val _invoicingCountries: MutableStateFlow<InvoicingCountries?> = MutableStateFlow(null)

    val uiState: StateFlow<UiState>
        get() = _uiState

    val invoicingCountries: StateFlow<InvoicingCountries?>
        get() = _invoicingCountries

    init {
        loadInvoicingData(false)
    }

    /**
     * A null invoice leaves the current selections unchanged. This must run after
     * _invoicingCountries is emitted because getCountry reads that flow.
     */
    private fun setInitialSelectedData(invoiceData: Invoice?) {
        invoiceData?.let {
            selectedInvoiceType = invoiceData.type
            selectedCountryStandalone = getCountry(invoiceData.countryCode)
            invoice = invoiceData
        }
    }

    /**
     * A null or empty code falls back to the loaded default. Returns null when no countries are
     * loaded or none matches; for example, with countries [A, B] and default B, a null code yields
     * B.
     */
    fun getCountry(countryCode: String?): Country? {
        val selectedCountryCode =
            if (countryCode.isNullOrEmpty()) {
                invoicingCountries.value?.default
            } else {
                countryCode
            }
        return invoicingCountries.value?.countries?.firstOrNull {
            it.code == selectedCountryCode
        }
    }

    /**
     * Returns the matching position, -1 when countries are loaded but none matches, and 0 when
     * none are loaded yet. For example, with countries [A, B], default B and an empty code, the
     * result is 1.
     */
    fun getCountryIndex(countryCode: String?): Int {
        val selectedCountryCode =
            if (countryCode.isNullOrEmpty()) {
                invoicingCountries.value?.default
            } else {
                countryCode
            }
        invoicingCountries.value?.countries?.let {
            it.forEachIndexed { index, country ->
                if (country.code == selectedCountryCode) {
                    return index
                }
            }
            return -1
        }
        // No countries loaded yet
        return 0
    }

    fun loadInvoicingData(reload: Boolean) {
        // Each call starts an independent coroutine, so a reload after a save runs alongside the
        // coroutine that triggered it.
        viewModelScope.launch(dispatchers.io) {
            _uiState.emit(UiState.Loading)

            // Both async calls start before either is awaited, so the two requests run
            // concurrently.
            val invoicingCountriesInProgress =
                async {
                    return@async getInvoicingCountriesUseCase.invoke()
                }
            val invoiceInProgress =
                async {
                    return@async getInvoiceUseCase.invoke()
                }
            val invoicingCountriesResult = invoicingCountriesInProgress.await()
            val invoiceResult = invoiceInProgress.await()

            // State is published only when both requests succeed; if one succeeds and the other
            // fails, its data is discarded.
            if (invoicingCountriesResult.isSuccess && invoiceResult.isSuccess) {
                _invoicingCountries.emit(invoicingCountriesResult.getOrNull())
                setInitialSelectedData(invoiceResult.getOrNull())

                _uiState.emit(UiState.Success(reload))
            } else {
                val errors = listOf(invoicingCountriesResult.exceptionOrNull(), invoiceResult.exceptionOrNull())
                // The countries error takes precedence over the invoice error when both requests
                // failed.
                errors.firstNotNullOf {
                    it
                }.let { error ->
                    if (error is NetworkException.Http) {
                        // An HTTP 404 ends the coroutine without emitting, so uiState stays at
                        // Loading.
                        if (error.code != 404) {
                            _uiState.emit(UiState.Error(error))
                        } else {
                            return@launch
                        }
                    } else {
                        _uiState.emit(UiState.Error(error))
                    }
                }
            }
        }
    }

    /**
     * The parameter shadows the invoice property; the property is refreshed only by the reload
     * after a successful save.
     */
    fun sendInvoiceData(invoice: Invoice) {
        viewModelScope.launch(dispatchers.io) {
            val result = putInvoiceUseCase.invoke(invoice)

            // Result.Empty is matched by equality rather than type, and it counts as a success.
            if (result is Result.Success || result == Result.Empty) {
                loadInvoicingData(true)
            } else if (result is Result.Failure) {
                when (result) {
                    is Result.Failure.Error -> {
                        val validation = result.error.validation
                        // Without field-level validation entries, only the error title is shown.
                        if (validation.isNullOrEmpty()) {
                            _uiState.emit(UiState.ErrorMessage(result.error.title))
                        } else {
                            val formErrors =
                                validation.mapNotNull {
                                    val field = it.field
                                    val title = it.title
                                    if (field != null && title != null) {
                                        return@mapNotNull field to title
                                    } else {
                                        return@mapNotNull null
                                    }
                                }.toMap()
                            _uiState.emit(UiState.FormError(formErrors))
                        }
                    }

                    is Result.Failure.ExceptionError -> _uiState.emit(UiState.Error(result.exception))
                    is Result.Failure.ErrorMessage -> _uiState.emit(
                        UiState.ErrorMessage(
                            result.message,
                        ),
                    )
                }
            }
        }
    }
}
