/*
 * Backs a business declaration form. It holds ten text fields as Compose state, can prefill them
 * from stored trader data, validates them into per-field error texts and builds a TraderInfo from
 * them. Prefill is started by the first read of uiEvent, because that flow's lazy initializer
 * calls loadExistingData before it creates the flow. validateFields refills errorText and can emit
 * an error event through uiEvent. onFinish saves the typed values as a temporary trader when no
 * trader exists yet.
 */
package com.norravia.useraccounts.ui

import android.content.Context
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norravia.common.domain.AppCoroutineDispatchers
import com.norravia.delivery.pl.validation.Rule
import com.norravia.delivery.pl.validation.Validator
import com.norravia.useraccounts.R
import com.norravia.useraccounts.data.DataCollectionStore
import com.norravia.useraccounts.data.TraderAddress
import com.norravia.useraccounts.data.TraderInfo
import com.norravia.useraccounts.data.TradingType
import com.norravia.useraccounts.datacollection.BusinessDeclarationField
import com.norravia.useraccounts.datacollection.BusinessDeclarationField.CITY
import com.norravia.useraccounts.datacollection.BusinessDeclarationField.COUNTRY
import com.norravia.useraccounts.datacollection.BusinessDeclarationField.COUNTY
import com.norravia.useraccounts.datacollection.BusinessDeclarationField.EMAIL
import com.norravia.useraccounts.datacollection.BusinessDeclarationField.NAME
import com.norravia.useraccounts.datacollection.BusinessDeclarationField.PHONE
import com.norravia.useraccounts.datacollection.BusinessDeclarationField.STREET
import com.norravia.useraccounts.datacollection.BusinessDeclarationField.STREET_NUMBER
import com.norravia.useraccounts.datacollection.BusinessDeclarationField.TAX_ID
import com.norravia.useraccounts.datacollection.BusinessDeclarationField.ZIP_CODE
import com.norravia.useraccounts.datacollection.FormConfiguration
import com.norravia.useraccounts.usecases.FetchMyTraderUseCase
import com.norravia.useraccounts.usecases.FetchMyTraderUseCase.FetchOptions.CACHE
import com.norravia.useraccounts.validation.EmailRule
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import com.norravia.ui.R as UiR

@HiltViewModel
internal class BusinessDeclarationViewModel @Inject constructor(
    @ApplicationContext private val context: Context,
    savedStateHandle: SavedStateHandle,
    private val fetchMyTraderUseCase: FetchMyTraderUseCase,
    private val dataCollectionStore: DataCollectionStore,
    private val dispatchers: AppCoroutineDispatchers,
    val formConfiguration: FormConfiguration,
) : ViewModel() {

    /**
     * A missing key yields null, and null != false is true, so prefill is on unless the saved
     * state holds an explicit false; the next flag works the same way.
     */
    private val formPrefillEnabled =
        savedStateHandle.get<Boolean>("com.norravia.useraccounts.FORM_PREFILL_ENABLED") != false

    val doThisLaterVisible =
        savedStateHandle.get<Boolean>("com.norravia.useraccounts.DO_THIS_LATER_VISIBLE") != false

    /**
     * Nothing else calls loadExistingData, so prefill only happens once something reads this
     * property. The flow has no replay buffer, so an event emitted while nobody collects is lost.
     */
    val uiEvent: MutableSharedFlow<UiEvent> by lazy {
        if (formPrefillEnabled) {
            loadExistingData()
        }
        MutableSharedFlow()
    }

    var companyName by mutableStateOf("")
    var email by mutableStateOf("")
    var phone by mutableStateOf("")
    var taxId by mutableStateOf("")
    var streetName by mutableStateOf("")
    var streetNumber by mutableStateOf("")
    var postalCode by mutableStateOf("")
    var city by mutableStateOf("")
    var county by mutableStateOf("")
    var country by mutableStateOf("")

    /**
     * Built on first use, so the required fields in formConfiguration are read only then.
     */
    val validator by lazy {
        Validator(getValidationFields())
    }

    /**
     * Maps each field to its error message, where null or empty means the field passed. Each
     * validateFields call clears it and fills it again.
     */
    val errorText = mutableStateMapOf<BusinessDeclarationField, String?>()

    private fun fillUpFormData(trader: TraderInfo) {
        // Only the first address is used. Each missing value becomes an empty string, so every
        // call overwrites all ten fields.
        val address = trader.addresses?.firstOrNull()
        companyName = trader.name ?: ""
        email = trader.email ?: ""
        phone = trader.phone ?: ""
        taxId = trader.taxId ?: ""
        streetName = address?.street ?: ""
        streetNumber = address?.number ?: ""
        postalCode = address?.zipCode ?: ""
        city = address?.city ?: ""
        county = address?.county ?: ""
        country = address?.country ?: ""
    }

    /**
     * Pairs each field with its current state value for validateFields.
     */
    private fun getFieldValuePairs() = listOf(
        NAME to companyName,
        EMAIL to email,
        PHONE to phone,
        TAX_ID to taxId,
        STREET to streetName,
        STREET_NUMBER to streetNumber,
        ZIP_CODE to postalCode,
        CITY to city,
        COUNTY to county,
        COUNTRY to country
    )

    /**
     * Keys are the field value strings, matching the fieldName passed to validator.validate.
     * ZIP_CODE and COUNTY get an empty rule list unless formConfiguration lists them as required,
     * so a blank value then passes.
     */
    private fun getValidationFields() = mapOf(
        NAME.value to listOf(Rule.NotEmptyRule()),
        EMAIL.value to listOf(EmailRule),
        STREET.value to listOf(Rule.NotEmptyRule()),
        STREET_NUMBER.value to listOf(Rule.NotEmptyRule()),
        ZIP_CODE.value to listOfNotNull(
            if (ZIP_CODE in formConfiguration.requiredFields) Rule.NotEmptyRule() else null
        ),
        COUNTY.value to listOfNotNull(
            if (COUNTY in formConfiguration.requiredFields) Rule.NotEmptyRule() else null
        ),
        CITY.value to listOf(Rule.NotEmptyRule()),
        COUNTRY.value to listOf(Rule.NotEmptyRule()),
        PHONE.value to listOf(Rule.NotEmptyRule()),
        TAX_ID.value to listOf(Rule.NotEmptyRule()),
    )

    private fun loadExistingData() {
        viewModelScope.launch(dispatchers.io) {
            // Fetch existing trader info
            val temporaryDataAsync = async { dataCollectionStore.getTemporaryTrader() }
            val loadedDataAsync = async { fetchMyTraderUseCase.fetchTrader(CACHE) }

            val temporaryTrader = temporaryDataAsync.await()
            // The cached trader is applied first, then the temporary trader overwrites all fields,
            // so temporary data wins when both exist. Silent validation runs only when a temporary
            // trader was found, because let returns a non-null Unit only then. It skips blank
            // fields so untouched inputs show no errors.
            loadedDataAsync.await()?.let(::fillUpFormData)
            temporaryTrader?.let(::fillUpFormData)?.also {
                validateFields(showErrorMessage = false, validateEmptyFields = false)
            }
        }
    }

    // Builds a business trader from the trimmed form values
    fun generateTraderInfo() = TraderInfo(
        market = context.getString(R.string.brand_name),
        userTradingType = TradingType.BUSINESS,
        name = companyName.trim(),
        taxId = taxId.trim(),
        phone = phone.trim(),
        email = email.trim(),
        addresses = listOf(
            TraderAddress(
                street = streetName.trim(),
                number = streetNumber.trim(),
                city = city.trim(),
                county = county.trim(),
                zipCode = postalCode.trim(),
                country = country.trim(),
                type = TradingType.BUSINESS.name.lowercase()
            )
        )
    )

    /**
     * Does nothing when prefill is disabled.
     */
    fun onFinish() {
        if (formPrefillEnabled) {
            // Runs outside the ViewModel scope so it can complete after the ViewModel is cleared;
            // stores the entered data as a temporary trader when no trader exists yet
            GlobalScope.launch(dispatchers.io) {
                // The check runs inside the coroutine, so the stored state is read when the job
                // runs, not when onFinish is called.
                if (dataCollectionStore.hasTrader().not()) {
                    val trader = generateTraderInfo()
                    dataCollectionStore.storeTemporaryTrader(trader)
                }
            }
        }
    }

    /**
     * Returns true when no checked field has an error, whether or not a message is shown.
     */
    fun validateFields(showErrorMessage: Boolean = true, validateEmptyFields: Boolean = true): Boolean {
        errorText.clear()
        // With validateEmptyFields false, blank fields are filtered out and get no errorText
        // entry. For example, an empty email is left out and a filled one is validated.
        val errors = getFieldValuePairs()
            .filter { it.second.isNotEmpty() or validateEmptyFields }
            .associate { (field, value) ->
                field to validator.validate(
                    context = context,
                    fieldName = field.value,
                    value = value
                )
            }

        errorText.putAll(errors)

        // Any non-null, non-empty message counts as an error.
        val hasError = errorText.any { it.value.isNullOrEmpty().not() }
        if (hasError && showErrorMessage) {
            // Reading uiEvent here can also trigger its lazy prefill if it was not read before.
            viewModelScope.launch {
                uiEvent.emit(
                    UiEvent.Error(context.getString(UiR.string.uacc_data_field_validation_error))
                )
            }
        }

        return hasError.not()
    }

    /**
     * Events the screen collects from uiEvent; Error carries the text to show.
     */
    sealed class UiEvent {
        data class Error(val message: String?) : UiEvent()
    }
}
