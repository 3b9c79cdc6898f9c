/*
 * Drives an invoice form section whose whole UI state is one MutableStateFlow of
 * InvoiceSectionData, changed by inputs passed to updateState. Turning the invoice on or choosing
 * a type posts the type through the abstract submitInvoiceState, then reloads the spec to rebuild
 * the radio options and fields. Reading a spec also sets endpoint and toggleOffState, which later
 * type submissions and validate depend on. validate posts the field values to endpoint and maps
 * the reply to field errors, or to a full-screen error sent on a buffered channel together with a
 * retry callback. Init has to arrive before inputs that reach the API, because transactionId is
 * lateinit.
 */
package com.norravia.delivery.sectionflow.input.sections.invoice

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norravia.common.util.BugTrackerInterface
import com.norravia.delivery.sectionflow.FullScreenError
import com.norravia.delivery.sectionflow.HasLoadingState
import com.norravia.delivery.sectionflow.HasTracking
import com.norravia.delivery.sectionflow.IllegibleArgumentException
import com.norravia.delivery.sectionflow.RadioGroupData
import com.norravia.delivery.sectionflow.SectionScreenError
import com.norravia.delivery.sectionflow.SectionViewModel
import com.norravia.delivery.sectionflow.SubmitResponse
import com.norravia.delivery.sectionflow.SubmitUsecaseResult
import com.norravia.delivery.sectionflow.TrackingEvent
import com.norravia.delivery.sectionflow.Validatable
import com.norravia.delivery.sectionflow.ValidationResult
import com.norravia.delivery.sectionflow.api.InvoiceApi
import com.norravia.delivery.sectionflow.api.models.request.InvoiceTypeRequest
import com.norravia.delivery.sectionflow.api.models.response.InvoiceTypeResponse
import com.norravia.delivery.sectionflow.api.models.response.validationerror.InputFieldsErrors
import com.norravia.delivery.sectionflow.fromState
import com.norravia.delivery.sectionflow.input.sections.inputfields.InputFieldState
import com.norravia.delivery.sectionflow.input.sections.inputfields.InputFieldType
import com.norravia.delivery.sectionflow.input.sections.inputfields.allValid
import com.norravia.delivery.sectionflow.input.sections.inputfields.handleInput
import com.norravia.delivery.sectionflow.input.sections.inputfields.handleValidation
import com.norravia.delivery.sectionflow.input.sections.inputfields.toListOfErrors
import com.norravia.delivery.sectionflow.throwableToSectionScreenError
import com.norravia.delivery.sectionflow.toValidationResult
import com.norravia.delivery.sectionflow.tracking.Click
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import retrofit2.HttpException

const val PRIVATE = "private"
const val BUSINESS = "business"

/**
 * Gives the click event for a focused field; county, address line, phone number and email map to
 * null, so focusing them sends no event.
 */
internal fun InputFieldType.toInvoiceTrackingEvent(): TrackingEvent? {
    return when(this) {
        InputFieldType.FIRSTNAME -> Click.INVOICE_FIRST_NAME
        InputFieldType.LASTNAME -> Click.INVOICE_LAST_NAME
        InputFieldType.STREET -> Click.INVOICE_STREET_NAME
        InputFieldType.HOUSE_NUMBER -> Click.INVOICE_HOUSE_NUMBER
        InputFieldType.APARTMENT_NUMBER -> Click.INVOICE_APARTMENT_NUMBER
        InputFieldType.POSTAL_CODE -> Click.INVOICE_POSTAL_CODE
        InputFieldType.CITY -> Click.INVOICE_CITY_NAME
        InputFieldType.COMPANY -> Click.INVOICE_COMPANY
        InputFieldType.TAX_ID -> Click.INVOICE_TAX_ID
        InputFieldType.COUNTY,
        InputFieldType.ADDRESS_LINE,
        InputFieldType.PHONE_NUMBER,
        InputFieldType.EMAIL -> null
    }?.let { TrackingEvent(it) }
}

/**
 * Subclasses supply only how the invoice type is read and written for a transaction; loading the
 * spec, field state, validation and tracking are shared here.
 */
abstract class InvoiceSectionViewModel(
    private val invoiceApi: InvoiceApi,
    internal val bugTracker: BugTrackerInterface,
    private val getInvoiceSectionUsecase: GetInvoiceSectionUsecase,
) : ViewModel(),
    SectionViewModel<InvoiceSectionData, InvoiceSectionInput>,
    HasTracking,
    HasLoadingState,
    Validatable {

    /**
     * The private keys are the per-field error names that validate reports for each
     * InputFieldType.
     */
    companion object {
        const val SERVICE_FEE_INVOICE = "service-fee-invoice"
        const val SELLER_INVOICE = "seller-invoice"
        private const val COMPANY = "invoice_company"
        private const val TAX_ID = "invoice_tax_id"
        private const val FIRSTNAME = "invoice_first_name"
        private const val LASTNAME = "invoice_last_name"
        private const val STREET = "invoice_street"
        private const val HOUSE_NUMBER = "invoice_street_number"
        private const val CITY = "invoice_city_name"
        private const val POSTAL_CODE = "invoice_postal_code"
        private const val APARTMENT_NUMBER = "invoice_apartment_number"
        private const val EMAIL = "invoice_email"
        private const val COUNTY = "invoice_county"
        private const val PHONE_NUMBER = "invoice_phone_number"
        private const val ADDRESS_LINE = "invoice_address_line"
    }

    /**
     * Buffered, so send does not suspend until the buffer is full; receiveAsFlow delivers each
     * error to only one collector.
     */
    internal val _genericError = Channel<FullScreenError>(Channel.BUFFERED)
    override val genericError: Flow<FullScreenError> =
        _genericError.receiveAsFlow()

    /**
     * Input and every type submission reset this to NotValidated, so an earlier Valid does not
     * survive a change; validate and Init set it.
     */
    override var validationStatus: ValidationResult = ValidationResult.NotValidated
    /**
     * Set only by Init; a Required(true), type change or required validate that runs before Init
     * fails when it reads this.
     */
    internal lateinit var transactionId: String
    /**
     * True when the toggle-off and toggle-on types are equal; then every type submission reloads
     * the spec, and invoiceRequired is true whatever type is selected.
     */
    internal var invoiceIsMandatory = false
    /**
     * Init clears this, and reading an InvoiceSpec sets it to the spec's type; validate uses it as
     * the submit endpoint.
     */
    internal lateinit var endpoint: String
    /**
     * The type that means the invoice is off; set from metadata, then overwritten by the first
     * invoice type whenever a spec with a ServiceFeeInvoice is read.
     */
    internal var toggleOffState = ""

    /**
     * Kept equal to state.loading by updateLoadingState.
     */
    override val isLoading = MutableStateFlow(false)
    internal val trackingEvents = Channel<TrackingEvent>(Channel.BUFFERED)
    override val trackingEventsFlow: Flow<TrackingEvent> =
        trackingEvents.receiveAsFlow()

    override val state: MutableStateFlow<InvoiceSectionData> =
        MutableStateFlow(InvoiceSectionData())

    /**
     * Each input runs in its own viewModelScope coroutine, so a branch that suspends on the
     * network can overlap inputs that arrive later.
     */
    override fun updateState(input: InvoiceSectionInput) {
        viewModelScope.launch {
            when (input) {
                is InvoiceSectionInput.Init -> {
                    // Stays cleared when the spec has no InvoiceSpec entry.
                    endpoint = ""
                    transactionId = input.transactionId
                    validationStatus = ValidationResult.fromState(input.state)
                    toggleOffState =
                        input.metadata.toggleOff
                    // Computed from metadata here, before the spec helpers below overwrite
                    // toggleOffState.
                    invoiceIsMandatory =
                        input.metadata.toggleOff == input.metadata.toggleOn
                    // invoiceRequired example: toggleOff "A", toggleOn "B", invoiceType "B" gives
                    // true, and invoiceType "A" gives false. The argument order matters: the types
                    // helper runs before the fields helper, and each writes toggleOffState or
                    // endpoint as a side effect. A null spec yields no options and no fields, and
                    // leaves endpoint cleared.
                    state.update {
                        InvoiceSectionData(
                            flow = input.flow,
                            toggleIsVisible = input.toggleIsVisible,
                            invoiceRequired = invoiceIsMandatory ||
                                input.invoiceType != input.metadata.toggleOff,
                            invoiceType = RadioGroupData(
                                input.spec?.getInvoiceTypesAndSetToggleOffState()
                                    ?: emptyList(),
                                input.invoiceType,
                            ),
                            fields = input.spec?.getInvoiceSpecAndUpdateEndpoint()
                                ?: emptyMap(),
                            sectionInfo = input.sectionInfo,
                        )
                    }
                }

                is InvoiceSectionInput.Required -> {
                    // The flag is updated first, so the UI reflects the toggle before any request
                    // runs.
                    state.update { it.copy(invoiceRequired = input.required) }
                    trackingEvents.send(
                        TrackingEvent(
                            if (input.required) Click.INVOICE_SELECT else Click.INVOICE_UNSELECT,
                        ),
                    )
                    // Off: this submits the toggle-off type, which launches its own coroutine and
                    // returns at once, so the reset below does not wait for the request; unless
                    // the invoice is mandatory, that request reloads no spec.
                    if (input.required.not()) {
                        submitTypeAndReceiveNewSpec(toggleOffState)
                        // Keeps only toggleIsVisible and sectionInfo; flow, type options, fields
                        // and loading go back to their defaults.
                        state.update {
                            InvoiceSectionData(
                                toggleIsVisible = state.value.toggleIsVisible,
                                sectionInfo = it.sectionInfo,
                            )
                        }
                    } else {
                        // On: the toggle values are re-read before the toggle-on type is
                        // submitted. On success, submitTypeAndReceiveNewSpec clears loading when
                        // it finishes; on failure, loading is cleared here and the retry replays
                        // this whole Required input.
                        updateLoadingState(true)
                        try {
                            val invoiceState = getInvoiceState(transactionId)
                            toggleOffState =
                                invoiceState.metadata.toggleOff
                            invoiceIsMandatory =
                                invoiceState.metadata.toggleOff == invoiceState.metadata.toggleOn
                            submitTypeAndReceiveNewSpec(
                                invoiceState.metadata.toggleOn,
                            )
                        } catch (t: Throwable) {
                            val error = t.throwableToSectionScreenError(
                                bugTracker,
                            )
                            _genericError.send(
                                FullScreenError(error, retry = { updateState(input) }),
                            )
                            updateLoadingState(false)
                        }
                    }
                }

                is InvoiceSectionInput.ChangeType -> {
                    // No local state changes before the request; the spec reload updates the
                    // selected type.
                    submitTypeAndReceiveNewSpec(input.invoiceType)
                }

                is InvoiceSectionInput.Input -> {
                    // Any edit invalidates the last validation, so validate has to run again
                    // before the section counts as valid.
                    validationStatus = ValidationResult.NotValidated
                    state.update {
                        it.copy(fields = it.fields.handleInput(input))
                    }
                    return@launch
                }

                is InvoiceSectionInput.FieldFocused -> {
                    // Fields without a tracking event end the coroutine without sending anything.
                    val event = input.field.toInvoiceTrackingEvent() ?: return@launch
                    trackingEvents.send(event)
                    return@launch
                }
            }
        }
    }

    /**
     * Valid without a request when the invoice is switched off; retry is passed on only if a
     * generic error occurs.
     */
    override suspend fun validate(retry: () -> Unit) {
        if (state.value.invoiceRequired.not()) {
            validationStatus = ValidationResult.Valid
            return
        }
        // Folds the submit into one of three results: success is Valid, and a failure becomes
        // either field errors or a generic error.
        val result = runCatching {
            invoiceApi.submitInvoiceData(
                transactionId = transactionId,
                endpoint = endpoint,
                body = state.value.fields.toBeData(),
            )
        }.fold(
            onSuccess = {
                SubmitUsecaseResult.Valid
            },
            onFailure = { t ->
                runCatching {
                    // Any step that throws here goes to getOrElse: a throwable that is not an
                    // HttpException, a missing response or error body, or a body that does not
                    // decode.
                    val errorBody = (t as HttpException).response()!!.errorBody()!!.string()
                    val errors = Json.decodeFromString(
                        SubmitResponse.serializer(InputFieldsErrors.serializer()),
                        errorBody,
                    ).data.errors
                    SubmitUsecaseResult.NotValid(errors.errors)
                }.getOrElse {
                    // The check is on the parsing failure; otherwise the screen error is built
                    // from the original submit throwable t, not from the parsing failure.
                    if (it is IllegibleArgumentException) {
                        SubmitUsecaseResult.GenericError(SectionScreenError.ILLEGIBLE)
                    } else {
                        SubmitUsecaseResult.GenericError(
                            t.throwableToSectionScreenError(
                                bugTracker,
                                SectionScreenError.GENERIC_ERROR,
                            ),
                        )
                    }
                }
            },
        )
        // Valid marks every field valid and NotValid marks the returned field errors; on a generic
        // error the fields stay unchanged and the caller's retry goes with the error.
        when (result) {
            is SubmitUsecaseResult.Valid -> {
                state.update { it.copy(fields = it.fields.allValid()) }
            }

            is SubmitUsecaseResult.NotValid -> {
                state.update {
                    it.copy(fields = it.fields.handleValidation(result))
                }
            }

            is SubmitUsecaseResult.GenericError -> {
                _genericError.send(
                    FullScreenError(
                        errorType = result.error,
                        retry = retry,
                    ),
                )
            }
        }
        // Set after the state update. The lambda turns the keys of the error map into this
        // section's error-key strings, for example TAX_ID becomes "invoice_tax_id".
        validationStatus = result.toValidationResult { errors ->
            errors.keys.toListOfErrors { type ->
                when (type) {
                    InputFieldType.COMPANY -> COMPANY
                    InputFieldType.TAX_ID -> TAX_ID
                    InputFieldType.FIRSTNAME -> FIRSTNAME
                    InputFieldType.LASTNAME -> LASTNAME
                    InputFieldType.STREET -> STREET
                    InputFieldType.HOUSE_NUMBER -> HOUSE_NUMBER
                    InputFieldType.CITY -> CITY
                    InputFieldType.POSTAL_CODE -> POSTAL_CODE
                    InputFieldType.APARTMENT_NUMBER -> APARTMENT_NUMBER
                    InputFieldType.EMAIL -> EMAIL
                    InputFieldType.COUNTY -> COUNTY
                    InputFieldType.PHONE_NUMBER -> PHONE_NUMBER
                    InputFieldType.ADDRESS_LINE -> ADDRESS_LINE
                }
            }
        }
    }

    // Address fields are sent nested under "address", all others at the top level.
    open fun Map<InputFieldType, InputFieldState>.toBeData(): JsonObject = buildJsonObject {
        // For example, a map with COMPANY and STREET produces a top-level entry for COMPANY's
        // value and an "address" object holding STREET's value; each key is InputFieldType.value.
        val addressFields: MutableMap<String, JsonElement> = mutableMapOf()
        this@toBeData.forEach {
            if (InputFieldType.addressFields().contains(it.key)) {
                addressFields[it.key.value] = JsonPrimitive(it.value.value)
            } else {
                put(it.key.value, it.value.value)
            }
        }
        // Without address fields the body has no "address" entry at all.
        if (addressFields.isNotEmpty()) {
            put("address", JsonObject(addressFields))
        }
    }

    /**
     * Launches separately and returns at once. The type is posted before the spec reload, and the
     * reload happens only when the invoice is on or mandatory, so submitting the toggle-off type
     * leaves the state as it is. Loading is cleared after both success and failure, and the retry
     * repeats the same type.
     */
    private fun submitTypeAndReceiveNewSpec(invoiceType: String) {
        viewModelScope.launch {
            validationStatus = ValidationResult.NotValidated
            updateLoadingState(true)
            try {
                submitInvoiceState(transactionId, InvoiceTypeRequest(invoiceType))
                if (invoiceIsMandatory || invoiceType != toggleOffState) {
                    // The format argument is the submitted type in lower case.
                    trackingEvents.send(
                        TrackingEvent(
                            eventType = Click.INVOICE_OF_TYPE_SELECTED,
                            format = listOf(invoiceType.lowercase()),
                        ),
                    )
                    // Both helpers below update toggleOffState and endpoint from the new spec
                    // before the fields are replaced; the submitted type becomes the selected
                    // radio value.
                    val data = getInvoiceSectionUsecase.invoke(transactionId)
                    val newRadioGroupData =
                        data.getInvoiceTypesAndSetToggleOffState()
                    val newFields =
                        data.getInvoiceSpecAndUpdateEndpoint()
                    state.update {
                        it.copy(
                            invoiceType = RadioGroupData(
                                values = newRadioGroupData,
                                selected = invoiceType,
                            ),
                            fields = newFields,
                        )
                    }
                }
            } catch (t: Throwable) {
                _genericError.send(
                    FullScreenError(
                        errorType = t.throwableToSectionScreenError(
                            bugTracker,
                        ),
                        retry = {
                            submitTypeAndReceiveNewSpec(invoiceType)
                        },
                    ),
                )
            }
            updateLoadingState(false)
        }
    }

    /**
     * Writes both loading signals, so state.loading and isLoading never disagree.
     */
    internal fun updateLoadingState(isLoading: Boolean) {
        state.update {
            it.copy(loading = isLoading)
        }
        this.isLoading.value = isLoading
    }

    /**
     * Only the first InvoiceSpec counts; with none, endpoint is left as it was and the fields are
     * empty.
     */
    private fun List<InvoiceData>.getInvoiceSpecAndUpdateEndpoint() =
        filterIsInstance<InvoiceData.InvoiceSpec>().firstOrNull()?.let {
            endpoint = it.type
            it.fields
        } ?: emptyMap()

    // The first invoice type is the toggle-off option; the remaining ones are the selectable types.
    private fun List<InvoiceData>.getInvoiceTypesAndSetToggleOffState() =
        filterIsInstance<InvoiceData.ServiceFeeInvoice>().firstOrNull()
            ?.invoiceTypes?.let {
                // Example: types [A, B, C] set toggleOffState to A and return [B, C]. With no
                // ServiceFeeInvoice or null invoiceTypes, toggleOffState is unchanged and the
                // result is empty.
                toggleOffState = it.firstOrNull() ?: ""
                it.drop(1)
            } ?: emptyList()

    /**
     * Read when the invoice is switched on, to refresh the toggle-off and toggle-on values.
     */
    abstract suspend fun getInvoiceState(transactionId: String): InvoiceTypeResponse

    /**
     * Called before every spec reload, and also when the toggle-off type is submitted.
     */
    abstract suspend fun submitInvoiceState(
        transactionId: String,
        invoiceTypeRequest: InvoiceTypeRequest,
    )
}
