/*
 * Drives a return confirmation screen: on creation it loads the return overview and then the
 * return's spec chunks, and either raises a one-shot "details reviewed" signal or spreads the
 * chunks across separate state flows for invoice, payment method, personal details, delivery
 * product, service point and fulfillment id. User edits reach those flows through update methods
 * that copy immutable state objects, while the UI reports where each form field sits so the model
 * can scroll to it later. Reviewing submits personal details and the invoice, checks the service
 * point, and merges every validation error into one set that drives field error states, scrolling
 * and messages. returnOverview is only assigned once loading succeeds, so the tracking calls that
 * read it depend on that load having finished.
 */
package com.norravia.delivery.returns.confirmation

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norravia.common.domain.AppCoroutineDispatchers
import com.norravia.delivery.pointpicker.pub.GetOpenHoursAsStringUsecase
import com.norravia.delivery.pointpicker.pub.OpenHourUsecaseInput
import com.norravia.delivery.returns.UiState
import com.norravia.delivery.returns.domain.exception.ChunkValidationError
import com.norravia.delivery.returns.domain.exception.DataValidationException
import com.norravia.delivery.returns.domain.mapper.toUnified
import com.norravia.delivery.returns.domain.model.ReturnSpec
import com.norravia.delivery.returns.domain.usecase.GetReturnSpecsUseCase
import com.norravia.delivery.returns.domain.usecase.GetReturnsOverviewUseCase
import com.norravia.delivery.returns.domain.usecase.GetServicePointLabelUseCase
import com.norravia.delivery.returns.domain.usecase.NextFulfillmentUseCase
import com.norravia.delivery.returns.domain.usecase.SubmitUseCases
import com.norravia.delivery.returns.errorHappened
import com.norravia.delivery.returns.initializationCompleted
import com.norravia.delivery.returns.invoice.data.model.InvoiceFormField
import com.norravia.delivery.returns.invoice.ui.InvoiceUiState
import com.norravia.delivery.returns.model.Address
import com.norravia.delivery.returns.model.DataValidationError
import com.norravia.delivery.returns.model.Return
import com.norravia.delivery.returns.model.ServicePointDetailed
import com.norravia.delivery.returns.model.ServicePointType
import com.norravia.delivery.returns.model.State
import com.norravia.delivery.returns.model.fulfillment.PersonalDetails
import com.norravia.delivery.returns.model.fulfillment.PersonalDetailsFormField
import com.norravia.delivery.returns.personaldetails.ui.AddressState
import com.norravia.delivery.returns.personaldetails.ui.PersonalDetailsUiState
import com.norravia.delivery.returns.servicepoint.ui.ServicePointUiState
import com.norravia.delivery.returns.tracking.TrackerHelper
import com.norravia.delivery.returns.tracking.TrackingEvent
import com.norravia.delivery.returns.tracking.TrackingPage
import com.norravia.delivery.returns.ui.model.TextFieldState
import com.norravia.ui.R
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Hilt-injected view model whose saved state must contain the return id and seller flag keys;
 * requireNotNull throws during construction if either is missing, while the confirmation-completed
 * key falls back to false.
 */
@HiltViewModel
class ConfirmationViewModelImpl @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val dispatchers: AppCoroutineDispatchers,
    private val getReturnSpecs: GetReturnSpecsUseCase,
    private val getReturnsOverviewUseCase: GetReturnsOverviewUseCase,
    private val submitUseCases: SubmitUseCases,
    private val nextFulfillmentUseCases: NextFulfillmentUseCase,
    private val trackerHelper: TrackerHelper,
    private val getOpenHoursAsString: GetOpenHoursAsStringUsecase,
    private val getServicePointLabel: GetServicePointLabelUseCase,
) : ViewModel(), ConfirmationViewModel {

    /**
     * Assigned in refreshChunks only after the overview loads; onToggleOptionalInvoice and
     * onClickReviewDetails read it for tracking, so calling them earlier throws
     * UninitializedPropertyAccessException.
     */
    override lateinit var returnOverview: Return

    /**
     * Reported by the UI through setServicePointPosition; while it is null a lone service point
     * error produces neither a scroll nor a message.
     */
    private var servicePointPosition: Float? = null

    /**
     * Starts as Loading; refreshChunks turns it into NotSelected or Selected from a service point
     * chunk, or NotPresent when no chunk changed it, and addServicePointValidationError treats
     * only NotPresent and Selected as valid.
     */
    private val _servicePointUiState =
        MutableStateFlow<ServicePointUiState>(ServicePointUiState.Loading)
    override val servicePointState: StateFlow<ServicePointUiState> =
        _servicePointUiState.asStateFlow()

    /**
     * Channel() with no capacity is a rendezvous channel, so send suspends until the UI collects,
     * and receiveAsFlow hands each position to a single collector.
     */
    private val _scrollPosition = Channel<Float>()
    override val scrollPosition: Flow<Float> = _scrollPosition.receiveAsFlow()

    /**
     * Null until refreshChunks finds a fulfillment chunk; while null, submitData fails,
     * areAllChunksCompleted returns false and selectPoint never submits.
     */
    private val _fulfillmentId = MutableStateFlow<String?>(null)
    override val fulfillmentId: StateFlow<String?> = _fulfillmentId.asStateFlow()

    private val _paymentMethod = MutableStateFlow<ReturnSpec.PaymentMethodSelection?>(null)
    override val paymentMethod: StateFlow<ReturnSpec.PaymentMethodSelection?> =
        _paymentMethod.asStateFlow()

    /**
     * Set to true after any failed personal details submission, validation failure included;
     * nothing in this class sets it back to false.
     */
    private var _validatedByBackend = MutableStateFlow<Boolean>(false)
    override var validatedByBackend: StateFlow<Boolean> = _validatedByBackend.asStateFlow()

    /**
     * Its invoice stays null when no invoice chunk was loaded, and the invoice edit methods then
     * return the state unchanged.
     */
    private val _invoiceState = MutableStateFlow<InvoiceUiState>(InvoiceUiState())
    override val invoiceState: StateFlow<InvoiceUiState> = _invoiceState.asStateFlow()

    private val _deliveryProductSelection =
        MutableStateFlow<ReturnSpec.Fulfillment.DeliveryProductSelection?>(null)
    override val deliveryProductSelection: StateFlow<ReturnSpec.Fulfillment.DeliveryProductSelection?> =
        _deliveryProductSelection.asStateFlow()

    /**
     * Holds a string resource to show once; the UI clears it by calling onErrorMessageShown.
     */
    private val _errorMessageResId = MutableStateFlow<Int?>(null)
    override val errorMessageResId: StateFlow<Int?> = _errorMessageResId.asStateFlow()
    private val _dialingCode = MutableStateFlow<String?>(null)
    override val dialingCode: StateFlow<String?> = _dialingCode.asStateFlow()
    /**
     * One-shot signal raised when every reviewable chunk is completed, either at load or after a
     * successful review; the UI resets it through onReviewedDetailsConsumed.
     */
    private val _hasReviewedDetails = MutableStateFlow(false)
    override val hasReviewedDetails: StateFlow<Boolean> = _hasReviewedDetails

    /**
     * When true, refreshChunks fills the screen even if every reviewable chunk is completed,
     * instead of raising hasReviewedDetails.
     */
    private val confirmationCompleted =
        savedStateHandle.get<Boolean>("confirmation_extra_confirmation_completed") ?: false

    /**
     * Starts as Loading and only leaves it through initializationCompleted, errorHappened or the
     * review flow, so an early stop in refreshChunks keeps it Loading.
     */
    private val _uiState = MutableStateFlow<UiState>(UiState.Loading)
    override val uiState = _uiState.asStateFlow()

    private val returnId: String = requireNotNull(savedStateHandle["confirmation_extra_return_id"])

    private val isSeller: Boolean = requireNotNull(savedStateHandle["confirmation_extra_is_seller"])

    /**
     * Stays Loading until a personal details chunk arrives; every personal details update method
     * ignores edits while it is Loading.
     */
    private val _personalDetailsState =
        MutableStateFlow<PersonalDetailsUiState>(PersonalDetailsUiState.Loading)
    override val personalDetailsState: StateFlow<PersonalDetailsUiState> = _personalDetailsState

    /**
     * Maps each form field to its on-screen position, with the latest report winning; they are
     * read only when exactly one field of one chunk fails validation.
     */
    private lateinit var personalDetailsFieldsPositions: MutableMap<PersonalDetailsFormField, Float>
    private lateinit var invoiceFieldsPositions: MutableMap<InvoiceFormField, Float>

    init {
        refreshChunks()
        personalDetailsFieldsPositions = mutableMapOf()
        invoiceFieldsPositions = mutableMapOf()
    }

    /**
     * Submits the invoice as the only chunk, or an empty list when there is no invoice. A
     * DataValidationException adds its chunk errors to the shared set and yields null, success
     * also yields null, and any other failure is returned so submitData can give it precedence
     * over validation errors.
     */
    private suspend fun addChunksValidationErrors(
        validationErrors: MutableSet<ChunkValidationError>,
    ): Throwable? {
        val chunks =
            _invoiceState.value.invoice?.let { listOf<ReturnSpec.Invoice>(it) } ?: emptyList()
        val submitResult = submitUseCases.submitReturnsChunks(
            scope = viewModelScope,
            chunks = chunks
        )
        if (submitResult.isFailure) {
            val e = submitResult.exceptionOrNull()
            if (e is DataValidationException) {
                validationErrors.addAll(e.chunkErrors)
            } else {
                return e
            }
        }
        return null
    }

    /**
     * Converts the UI state to PersonalDetails and submits it. Validation errors are merged into
     * the shared set and null is returned; any other exception is returned to the caller instead
     * of being merged.
     */
    private suspend fun addPersonalDetailsValidationErrors(
        fulfillmentId: String,
        personalDetailsUiState: PersonalDetailsUiState.Success,
        validationErrors: MutableSet<ChunkValidationError>,
    ): Throwable? {
        val personalDetails = personalDetailsUiState.toPersonalDetails()
        val submitResult = submitPersonalDetails(
            personalDetails = personalDetails,
            fulfillmentId = fulfillmentId
        )
        if (submitResult.isFailure) {
            val e = submitResult.exceptionOrNull()
            if (e is DataValidationException) {
                validationErrors.addAll(e.chunkErrors)
            } else {
                return e
            }
        }
        return null
    }

    /**
     * Flags the service point chunk unless its state is NotPresent or Selected, so Loading,
     * NotSelected and a previous Error all count as invalid until a point is selected.
     */
    private fun addServicePointValidationError(validationErrors: MutableSet<ChunkValidationError>) {
        if (_servicePointUiState.value !is ServicePointUiState.NotPresent &&
            _servicePointUiState.value !is ServicePointUiState.Selected
        ) {
            validationErrors.add(ChunkValidationError.ServicePoint)
        }
    }

    /**
     * Asks the backend for the fulfillment's next data and returns true only when that call
     * succeeds and every returned chunk is COMPLETED; an empty list also gives true, because all()
     * on an empty list is true.
     */
    private suspend fun areAllChunksCompleted(): Boolean {
        val fulfillmentId = fulfillmentId.value ?: return false
        return nextFulfillmentUseCases.getFulfillmentNextData(fulfillmentId)
            .getOrNull()
            ?.let { chunks -> chunks.all { it.state == State.COMPLETED } }
            ?: false
    }

    /**
     * Keeps the current text and returns Error carrying this field's error when the map has one,
     * otherwise Validated; a null or empty map therefore marks the field Validated.
     */
    private fun TextFieldState.getNewTextFieldState(
        errors: Map<PersonalDetailsFormField, DataValidationError>?,
        field: PersonalDetailsFormField,
    ) =
        errors?.get(field)?.let {
            TextFieldState.Error(value, it)
        } ?: TextFieldState.Validated(value)

    /**
     * On failure it moves the UI to the error state, logs both the confirmation page view and a
     * return error page view, and returns null so refreshChunks stops. On success it logs the page
     * view with the listing and seller ids.
     */
    private suspend fun getReturnDetails(): Return? {
        val result = getReturnsOverviewUseCase(returnId)
        if (result.isFailure) {
            _uiState.errorHappened()
            trackerHelper.pageView(TrackingEvent.CONFIRMATION_SCREEN)
            trackerHelper.pageView(TrackingEvent.RETURN_ERROR, TrackingPage.CONFIRMATION)
            return null
        }
        return result.getOrThrow().also { returnOverview ->
            trackerHelper.pageView(
                event = TrackingEvent.CONFIRMATION_SCREEN,
                listingId = returnOverview.adInfo.id.toString(),
                sellerId = returnOverview.sellerInfo.id,
            )
        }
    }

    /**
     * Every field starts as Filled with the chunk's value. Address fields are built only when the
     * chunk has an addressSpec, with missing parts becoming empty strings; otherwise addressState
     * is null and the address update methods do nothing.
     */
    private fun setPersonalDetails(personalDetails: ReturnSpec.Fulfillment.PersonalDetails) {
        _dialingCode.value = personalDetails.dialingCode
        val addressState = if (personalDetails.addressSpec != null) {
            AddressState(
                street = TextFieldState.Filled(personalDetails.address?.streetName.orEmpty()),
                houseNumber = TextFieldState.Filled(personalDetails.address?.streetNumber.orEmpty()),
                apartmentNumber = TextFieldState.Filled(
                    personalDetails.address?.apartmentNumber.orEmpty()
                ),
                postalCode = TextFieldState.Filled(personalDetails.address?.postalCode.orEmpty()),
                city = TextFieldState.Filled(personalDetails.address?.cityName.orEmpty()),
            )
        } else {
            null
        }
        _personalDetailsState.value = PersonalDetailsUiState.Success(
            fulfillmentId = personalDetails.fulfillmentId,
            dialingCode = personalDetails.dialingCode,
            firstName = TextFieldState.Filled(personalDetails.firstName),
            lastName = TextFieldState.Filled(personalDetails.lastName),
            email = TextFieldState.Filled(personalDetails.email),
            phoneNumber = TextFieldState.Filled(personalDetails.phoneNumber),
            addressState = addressState,
        )
    }

    /**
     * Needs loaded personal details and a fulfillment id, otherwise it fails with
     * IllegalStateException. All three checks run even after one fails, so the set gathers every
     * error. The outcome is picked in a fixed order: a non-validation exception from personal
     * details, then one from chunks, then collected validation errors, then success. Example: an
     * EMAIL error from personal details plus an unselected service point gives one
     * DataValidationException holding both chunk errors.
     */
    private suspend fun submitData(): Result<Unit> {
        val personalDetailsUiState = _personalDetailsState.value
        val fulfillmentId = fulfillmentId.value

        if (personalDetailsUiState !is PersonalDetailsUiState.Success || fulfillmentId == null) {
            return Result.failure(
                IllegalStateException(
                    "personalDetailsUiState isn't success or fulfillmentId is null",
                )
            )
        }

        val validationErrors = mutableSetOf<ChunkValidationError>()
        val personalDetailsException = addPersonalDetailsValidationErrors(
            fulfillmentId = fulfillmentId,
            personalDetailsUiState = personalDetailsUiState,
            validationErrors = validationErrors,
        )
        val chunksException = addChunksValidationErrors(validationErrors)
        addServicePointValidationError(validationErrors)

        return when {
            personalDetailsException != null -> Result.failure(personalDetailsException)
            chunksException != null -> Result.failure(chunksException)
            validationErrors.isNotEmpty() -> Result.failure(
                DataValidationException(
                    validationErrors
                )
            )
            else -> Result.success(Unit)
        }
    }

    /**
     * Passes the submission result through unchanged, and marks the data as checked by the backend
     * whenever that result holds an exception.
     */
    private suspend fun submitPersonalDetails(
        personalDetails: PersonalDetails,
        fulfillmentId: String,
    ) = submitUseCases.submitPersonalDetails(fulfillmentId, personalDetails).also {
        if (it.exceptionOrNull() != null) {
            _validatedByBackend.value = true
        }
    }

    /**
     * The phone number is the dialing code followed by the entered digits, so "+48" and
     * "123456789" give "+48123456789". The address is built positionally as postal code, city,
     * street, house number and apartment number, and it is null when the form has no address
     * section.
     */
    private fun PersonalDetailsUiState.Success.toPersonalDetails() = PersonalDetails(
        firstName = firstName.value,
        lastName = lastName.value,
        phoneNumber = "$dialingCode${phoneNumber.value}",
        email = email.value,
        address = addressState?.let {
            Address(
                it.postalCode.value,
                it.city.value,
                it.street.value,
                it.houseNumber.value,
                it.apartmentNumber.value,
                null
            )
        },
    )

    /**
     * Clears the invoice error first and resets every personal details field to Validated through
     * an empty map, so errors from an earlier attempt disappear before this attempt's errors are
     * applied. Field errors from a previous attempt therefore never outlive a new submission.
     */
    private fun updateChunksUiStates(validationErrors: Set<ChunkValidationError>) {
        _invoiceState.update { it.copy(invoiceValidationError = null) }
        updateValidationOfPersonalDetailsFields(emptyMap())
        validationErrors.forEach { chunkValidationError ->
            when (chunkValidationError) {
                is ChunkValidationError.Invoice -> {
                    updateValidationOfInvoiceFields(chunkValidationError.fieldErrors)
                }
                is ChunkValidationError.PersonalDetails -> {
                    updateValidationOfPersonalDetailsFields(chunkValidationError.fieldErrors)
                }
                ChunkValidationError.ServicePoint -> {
                    // Replaces any service point state with an Error while keeping its current
                    // type, so a later selectPoint can still submit the right point type.
                    _servicePointUiState.update {
                        ServicePointUiState.Error(
                            errorMessageResId = R.string.olx_checkout_pickup_point_section_error,
                            type = it.type,
                        )
                    }
                }
            }
        }
    }

    /**
     * If exactly one chunk failed with exactly one field, it scrolls to that field's recorded
     * position, or does nothing when no position was reported. If a chunk has several failing
     * fields, or several chunks failed, it shows the generic missing fields message. Example: only
     * EMAIL failing, recorded at 420f, sends 420f; invoice and service point errors together show
     * the message. send suspends until the UI collects.
     */
    private suspend fun updateScrollPositionAndErrorMessage(validationErrors: Set<ChunkValidationError>) {
        if (validationErrors.size == 1) {
            when (val validationError = validationErrors.first()) {
                is ChunkValidationError.Invoice -> {
                    if (validationError.fieldErrors.size > 1) {
                        _errorMessageResId.value = R.string.sd_missing_required_fields
                    } else {
                        val fieldWithError = validationError.fieldErrors.keys.first()
                        val fieldPosition = invoiceFieldsPositions[fieldWithError]
                        if (fieldPosition != null) {
                            _scrollPosition.send(fieldPosition)
                        }
                    }
                }
                is ChunkValidationError.PersonalDetails -> {
                    if (validationError.fieldErrors.size > 1) {
                        _errorMessageResId.value = R.string.sd_missing_required_fields
                    } else {
                        val fieldWithError = validationError.fieldErrors.keys.first()
                        val fieldPosition = personalDetailsFieldsPositions[fieldWithError]
                        if (fieldPosition != null) {
                            _scrollPosition.send(fieldPosition)
                        }
                    }
                }
                ChunkValidationError.ServicePoint -> {
                    val servicePointPosition = servicePointPosition
                    if (servicePointPosition != null) {
                        _scrollPosition.send(servicePointPosition)
                    }
                }
            }
        } else {
            _errorMessageResId.value = R.string.sd_missing_required_fields
        }
    }

    /**
     * Derives the point type from the chunk's subclass and falls back to NotSelected when no point
     * is chosen. Otherwise it formats the open hours and the distance label through the use cases
     * before publishing Selected.
     */
    private suspend fun updateServicePointUiStateWithChunk(servicePointChunk: ReturnSpec.Fulfillment.ServicePoint) {
        val selectedServicePoint: ServicePointDetailed? = servicePointChunk.selectedServicePoint
        val type = when (servicePointChunk) {
            is ReturnSpec.Fulfillment.ServicePoint.DropOff -> ServicePointType.DROP_OFF_POINT
            is ReturnSpec.Fulfillment.ServicePoint.PickUp -> ServicePointType.PICK_UP_POINT
        }
        if (selectedServicePoint == null) {
            _servicePointUiState.update {
                ServicePointUiState.NotSelected(type)
            }
            return
        }
        val isOpen24hours = servicePointChunk.selectedServicePoint?.attributes?.open24by7
        val openingTimeAndClosingTime =
            servicePointChunk.selectedServicePoint?.attributes?.openingHours?.toUnified()
        val openHoursString = getOpenHoursAsString(
            OpenHourUsecaseInput(
                isOpen24Hours = isOpen24hours,
                openAndCloseTime = openingTimeAndClosingTime,
            )
        )
        val distanceString = getServicePointLabel(servicePointDetailed = selectedServicePoint)
        _servicePointUiState.value = ServicePointUiState.Selected(
            selectedServicePoint,
            type,
            distanceString = distanceString,
            openHours = openHoursString
        )
    }

    /**
     * Does nothing when there is no invoice. Otherwise it stores the error and marks every other
     * form field as validated, so an error on CITY alone leaves all remaining InvoiceFormField
     * values in validatedFields.
     */
    private fun updateValidationOfInvoiceFields(errors: Map<InvoiceFormField, DataValidationError>) {
        _invoiceState.update {
            it.invoice?.run {
                it.copy(
                    invoiceValidationError = ChunkValidationError.Invoice(errors),
                    validatedFields = InvoiceFormField.values().filter { field ->
                        field !in errors.keys
                    }.toSet(),
                )
            } ?: it
        }
    }

    /**
     * Rebuilds every personal details field from the error map, leaving a Loading state untouched.
     * Address fields are rebuilt only when the form has an address section.
     */
    private fun updateValidationOfPersonalDetailsFields(errors: Map<PersonalDetailsFormField, DataValidationError>) {
        _personalDetailsState.update { personalDetailsUiState ->
            when (personalDetailsUiState) {
                PersonalDetailsUiState.Loading -> personalDetailsUiState
                is PersonalDetailsUiState.Success -> {
                    personalDetailsUiState.copy(
                        firstName = personalDetailsUiState.firstName.getNewTextFieldState(
                            errors,
                            PersonalDetailsFormField.FIRST_NAME
                        ),
                        lastName = personalDetailsUiState.lastName.getNewTextFieldState(
                            errors,
                            PersonalDetailsFormField.LAST_NAME
                        ),
                        email = personalDetailsUiState.email.getNewTextFieldState(
                            errors,
                            PersonalDetailsFormField.EMAIL
                        ),
                        phoneNumber = personalDetailsUiState.phoneNumber.getNewTextFieldState(
                            errors,
                            PersonalDetailsFormField.PHONE_NUMBER
                        ),
                        addressState = personalDetailsUiState.addressState?.let {
                            AddressState(
                                street = it.street.getNewTextFieldState(
                                    errors,
                                    PersonalDetailsFormField.STREET_NAME
                                ),
                                houseNumber = it.houseNumber.getNewTextFieldState(
                                    errors,
                                    PersonalDetailsFormField.STREET_NUMBER
                                ),
                                apartmentNumber = it.apartmentNumber.getNewTextFieldState(
                                    errors,
                                    PersonalDetailsFormField.APARTMENT_NUMBER
                                ),
                                postalCode = it.postalCode.getNewTextFieldState(
                                    errors,
                                    PersonalDetailsFormField.POSTAL_CODE
                                ),
                                city = it.city.getNewTextFieldState(
                                    errors,
                                    PersonalDetailsFormField.CITY
                                ),
                            )
                        },
                    )
                }
            }
        }
    }

    /**
     * Logs select or deselect first, which needs returnOverview to be loaded. Only a private
     * invoice flips its optional address; a business invoice, or no invoice at all, leaves the
     * state as it was.
     */
    override fun onToggleOptionalInvoice(value: Boolean) {
        trackerHelper.event(
            if (value) TrackingEvent.SELECT_INVOICE else TrackingEvent.DESELECT_INVOICE,
            listingId = returnOverview.adInfo.id.toString(),
            sellerId = returnOverview.sellerInfo.id,
        )
        _invoiceState.update {
            it.run {
                invoice?.let { invoice ->
                    copy(
                        invoice = when (invoice) {
                            is ReturnSpec.Invoice.Business -> invoice
                            is ReturnSpec.Invoice.Private -> {
                                val newOptionalAddress =
                                    invoice.optionalAddress.copy(isEnabled = value)
                                invoice.copy(optionalAddress = newOptionalAddress)
                            }
                        },
                    )
                } ?: this
            }
        }
    }

    /**
     * The point is shown as Selected before the backend call, keeping the previous type. Because
     * update may rerun its lambda when the value changes concurrently, the formatting use cases
     * can be called more than once.
     */
    override fun selectPoint(point: ServicePointDetailed) {
        viewModelScope.launch {
            _servicePointUiState.update { uiState ->
                val openHoursString = getOpenHoursAsString(
                    OpenHourUsecaseInput(
                        isOpen24Hours = point.attributes.open24by7,
                        openAndCloseTime = point.attributes.openingHours?.toUnified(),
                    )
                )
                val distanceString = getServicePointLabel(servicePointDetailed = point)
                ServicePointUiState.Selected(
                    servicePointDetailed = point,
                    type = uiState.type,
                    distanceString = distanceString,
                    openHours = openHoursString
                )
            }
            // Without a fulfillment id the selection stays local and is never submitted.
            val fulfillmentId = fulfillmentId.value ?: return@launch

            // Submits using the type now held in the state, which is the type the Selected state
            // above kept.
            val result = submitUseCases.servicePointSubmit(
                fulfillmentId = fulfillmentId,
                servicePointId = point.id,
                servicePointType = _servicePointUiState.value.type
            )

            // A failed submit moves the whole screen to its error state, but the Selected point
            // stays in place.
            if (result.isFailure) {
                _uiState.errorHappened()
                return@launch
            }
        }
    }

    /**
     * Overwrites any earlier position for the same invoice field.
     */
    override fun setInvoiceFieldsPosition(fieldPosition: Pair<InvoiceFormField, Float>) {
        invoiceFieldsPositions[fieldPosition.first] = fieldPosition.second
    }

    /**
     * Overwrites any earlier position for the same personal details field.
     */
    override fun setPersonalDetailsFieldsPosition(fieldPosition: Pair<PersonalDetailsFormField, Float>) {
        personalDetailsFieldsPositions[fieldPosition.first] = fieldPosition.second
    }

    /**
     * A business invoice edits its address, while a private invoice edits the address inside its
     * optional address. The edited field leaves validatedFields so it stops showing as validated,
     * and nothing changes when there is no invoice.
     */
    override fun updateInvoiceApartmentNumber(value: String) {
        _invoiceState.update {
            it.run {
                invoice?.let { invoice ->
                    copy(
                        invoice = when (invoice) {
                            is ReturnSpec.Invoice.Business -> invoice.copy(
                                address = invoice.address.copy(
                                    apartmentNumber = value
                                )
                            )
                            is ReturnSpec.Invoice.Private -> {
                                val newAddress =
                                    invoice.optionalAddress.address.copy(apartmentNumber = value)
                                val newOptionalAddress = invoice.optionalAddress.copy(
                                    address = newAddress
                                )
                                invoice.copy(optionalAddress = newOptionalAddress)
                            }
                        },
                        validatedFields = this.validatedFields.filter { field ->
                            field != InvoiceFormField.APARTMENT_NUMBER
                        }.toSet(),
                    )
                } ?: this
            }
        }
    }

    /**
     * Same pattern as the apartment number edit, applied to the city and removing CITY from
     * validatedFields.
     */
    override fun updateInvoiceCity(value: String) {
        _invoiceState.update {
            it.run {
                invoice?.let { invoice ->
                    copy(
                        invoice = when (invoice) {
                            is ReturnSpec.Invoice.Business -> invoice.copy(
                                address = invoice.address.copy(city = value)
                            )
                            is ReturnSpec.Invoice.Private -> {
                                val newAddress = invoice.optionalAddress.address.copy(city = value)
                                val newOptionalAddress = invoice.optionalAddress.copy(
                                    address = newAddress
                                )
                                invoice.copy(optionalAddress = newOptionalAddress)
                            }
                        },
                        validatedFields = this.validatedFields.filter { field ->
                            field != InvoiceFormField.CITY
                        }.toSet(),
                    )
                } ?: this
            }
        }
    }

    /**
     * Same pattern as the other invoice edits; a house number edit un-validates BUILDING_NUMBER.
     */
    override fun updateInvoiceHouseNumber(value: String) {
        _invoiceState.update {
            it.run {
                invoice?.let { invoice ->
                    copy(
                        invoice = when (invoice) {
                            is ReturnSpec.Invoice.Business -> invoice.copy(
                                address = invoice.address.copy(houseNumber = value)
                            )
                            is ReturnSpec.Invoice.Private -> {
                                val newAddress =
                                    invoice.optionalAddress.address.copy(houseNumber = value)
                                val newOptionalAddress = invoice.optionalAddress.copy(
                                    address = newAddress
                                )
                                invoice.copy(optionalAddress = newOptionalAddress)
                            }
                        },
                        validatedFields = this.validatedFields.filter { field ->
                            field != InvoiceFormField.BUILDING_NUMBER
                        }.toSet(),
                    )
                } ?: this
            }
        }
    }

    /**
     * Same pattern as the other invoice edits; a postal code edit un-validates POST_CODE.
     */
    override fun updateInvoicePostalCode(value: String) {
        _invoiceState.update {
            it.run {
                invoice?.let { invoice ->
                    copy(
                        invoice = when (invoice) {
                            is ReturnSpec.Invoice.Business -> invoice.copy(
                                address = invoice.address.copy(postalCode = value)
                            )
                            is ReturnSpec.Invoice.Private -> {
                                val newAddress =
                                    invoice.optionalAddress.address.copy(postalCode = value)
                                val newOptionalAddress = invoice.optionalAddress.copy(
                                    address = newAddress
                                )
                                invoice.copy(optionalAddress = newOptionalAddress)
                            }
                        },
                        validatedFields = this.validatedFields.filter { field ->
                            field != InvoiceFormField.POST_CODE
                        }.toSet(),
                    )
                } ?: this
            }
        }
    }

    /**
     * Same pattern as the other invoice edits; a street edit un-validates STREET_NAME.
     */
    override fun updateInvoiceStreet(value: String) {
        _invoiceState.update {
            it.run {
                invoice?.let { invoice ->
                    copy(
                        invoice = when (invoice) {
                            is ReturnSpec.Invoice.Business -> invoice.copy(
                                address = invoice.address.copy(street = value)
                            )
                            is ReturnSpec.Invoice.Private -> {
                                val newAddress =
                                    invoice.optionalAddress.address.copy(street = value)
                                val newOptionalAddress = invoice.optionalAddress.copy(
                                    address = newAddress
                                )
                                invoice.copy(optionalAddress = newOptionalAddress)
                            }
                        },
                        validatedFields = this.validatedFields.filter { field ->
                            field != InvoiceFormField.STREET_NAME
                        }.toSet(),
                    )
                } ?: this
            }
        }
    }

    /**
     * Any edit replaces an Error or Validated state with Filled, and it does nothing while Loading
     * or when the form has no address section.
     */
    override fun updatePersonalDetailsApartmentNumber(value: String) {
        _personalDetailsState.update { personalDetailsUiState ->
            when (personalDetailsUiState) {
                PersonalDetailsUiState.Loading -> personalDetailsUiState
                is PersonalDetailsUiState.Success -> {
                    personalDetailsUiState.copy(
                        addressState = personalDetailsUiState.addressState?.copy(
                            apartmentNumber = TextFieldState.Filled(
                                value,
                            )
                        )
                    )
                }
            }
        }
    }

    /**
     * Same as the other address edits: the city becomes Filled, with no effect while Loading or
     * without an address section.
     */
    override fun updatePersonalDetailsCity(value: String) {
        _personalDetailsState.update { personalDetailsUiState ->
            when (personalDetailsUiState) {
                PersonalDetailsUiState.Loading -> personalDetailsUiState
                is PersonalDetailsUiState.Success -> personalDetailsUiState.copy(
                    addressState = personalDetailsUiState.addressState?.copy(
                        city = TextFieldState.Filled(
                            value
                        )
                    )
                )
            }
        }
    }

    /**
     * The email becomes Filled, dropping any earlier error, and nothing changes while Loading.
     */
    override fun updatePersonalDetailsEmail(value: String) {
        _personalDetailsState.update { personalDetailsUiState ->
            when (personalDetailsUiState) {
                PersonalDetailsUiState.Loading -> personalDetailsUiState
                is PersonalDetailsUiState.Success -> personalDetailsUiState.copy(
                    email = TextFieldState.Filled(
                        value
                    )
                )
            }
        }
    }

    /**
     * The first name becomes Filled, dropping any earlier error, and nothing changes while
     * Loading.
     */
    override fun updatePersonalDetailsFirstName(value: String) {
        _personalDetailsState.update { personalDetailsUiState ->
            when (personalDetailsUiState) {
                PersonalDetailsUiState.Loading -> personalDetailsUiState
                is PersonalDetailsUiState.Success -> personalDetailsUiState.copy(firstName = TextFieldState.Filled(value))
            }
        }
    }

    /**
     * The house number becomes Filled only when the form has an address section.
     */
    override fun updatePersonalDetailsHouseNumber(value: String) {
        _personalDetailsState.update { personalDetailsUiState ->
            when (personalDetailsUiState) {
                PersonalDetailsUiState.Loading -> personalDetailsUiState
                is PersonalDetailsUiState.Success -> personalDetailsUiState.copy(
                    addressState = personalDetailsUiState.addressState?.copy(
                        houseNumber = TextFieldState.Filled(
                            value
                        )
                    )
                )
            }
        }
    }

    /**
     * The last name becomes Filled, dropping any earlier error, and nothing changes while Loading.
     */
    override fun updatePersonalDetailsLastName(value: String) {
        _personalDetailsState.update { personalDetailsUiState ->
            when (personalDetailsUiState) {
                PersonalDetailsUiState.Loading -> personalDetailsUiState
                is PersonalDetailsUiState.Success -> personalDetailsUiState.copy(lastName = TextFieldState.Filled(value))
            }
        }
    }

    /**
     * The phone number stores only the digits typed here; the dialing code is prepended later in
     * toPersonalDetails.
     */
    override fun updatePersonalDetailsPhoneNumber(value: String) {
        _personalDetailsState.update { personalDetailsUiState ->
            when (personalDetailsUiState) {
                PersonalDetailsUiState.Loading -> personalDetailsUiState
                is PersonalDetailsUiState.Success -> personalDetailsUiState.copy(
                    phoneNumber = TextFieldState.Filled(
                        value
                    )
                )
            }
        }
    }

    /**
     * The postal code becomes Filled only when the form has an address section.
     */
    override fun updatePersonalDetailsPostalCode(value: String) {
        _personalDetailsState.update { personalDetailsUiState ->
            when (personalDetailsUiState) {
                PersonalDetailsUiState.Loading -> personalDetailsUiState
                is PersonalDetailsUiState.Success -> personalDetailsUiState.copy(
                    addressState = personalDetailsUiState.addressState?.copy(
                        postalCode = TextFieldState.Filled(
                            value
                        )
                    )
                )
            }
        }
    }

    /**
     * The street becomes Filled only when the form has an address section.
     */
    override fun updatePersonalDetailsStreet(value: String) {
        _personalDetailsState.update { personalDetailsUiState ->
            when (personalDetailsUiState) {
                PersonalDetailsUiState.Loading -> personalDetailsUiState
                is PersonalDetailsUiState.Success -> personalDetailsUiState.copy(
                    addressState = personalDetailsUiState.addressState?.copy(
                        street = TextFieldState.Filled(
                            value
                        )
                    )
                )
            }
        }
    }

    /**
     * Loads the overview before the specs, because the specs path and later tracking rely on the
     * lateinit returnOverview. Either failure moves the UI to its error state and stops the load.
     */
    private fun refreshChunks() {
        viewModelScope.launch(dispatchers.main) {
            val returnOverview = getReturnDetails() ?: return@launch
            this@ConfirmationViewModelImpl.returnOverview = returnOverview
            val result = getReturnSpecs(returnId = returnId, scope = viewModelScope)
            if (result.isFailure) {
                _uiState.errorHappened()
                return@launch
            }
            val chunks = result.getOrThrow()
            // Confirmation and payment chunks don't count towards the reviewed details
            val isReturnDetailsCompletelyReviewed = chunks
                .filterNot { chunk ->
                    chunk is ReturnSpec.Confirmation || chunk is ReturnSpec.Payment
                }.let {
                    // An empty remainder counts as reviewed; for example, chunks holding only a
                    // payment and a confirmation give true.
                    it.isEmpty() || it.all { chunk -> chunk.state == State.COMPLETED }
                }
            // Stops before filling any state or calling initializationCompleted, so uiState stays
            // Loading while the UI reacts to hasReviewedDetails.
            if (isReturnDetailsCompletelyReviewed && !confirmationCompleted) {
                _hasReviewedDetails.value = true
                return@launch
            }
            chunks.forEach { chunk ->
                when (chunk) {
                    is ReturnSpec.Invoice.Business, is ReturnSpec.Invoice.Private -> {
                        // The safe cast always succeeds here, because the branch matched only the
                        // two invoice subtypes.
                        _invoiceState.update { it.copy(invoice = chunk as? ReturnSpec.Invoice) }
                    }
                    is ReturnSpec.PaymentMethodSelection -> {
                        _paymentMethod.value = chunk
                    }
                    is ReturnSpec.Fulfillment.PersonalDetails -> {
                        setPersonalDetails(chunk)
                    }
                    is ReturnSpec.Fulfillment.DeliveryProductSelection -> {
                        _deliveryProductSelection.value = chunk
                    }
                    is ReturnSpec.Fulfillment.ServicePoint -> {
                        // Suspends while the open hours and distance label are formatted, and
                        // chunks are handled in list order.
                        updateServicePointUiStateWithChunk(chunk)
                    }
                    is ReturnSpec.Confirmation -> {
                    }
                    is ReturnSpec.Payment -> {
                    }
                }
            }
            // Only the first fulfillment chunk supplies the id, even if the list holds several.
            val fulfillmentChunk = chunks.filterIsInstance<ReturnSpec.Fulfillment>().firstOrNull()
            if (fulfillmentChunk != null) {
                _fulfillmentId.value = fulfillmentChunk.fulfillmentId
            }
            // No service point chunk changed the state from Loading, so it becomes NotPresent,
            // which keeps validation from flagging a section the return lacks.
            if (_servicePointUiState.value is ServicePointUiState.Loading) {
                _servicePointUiState.value = ServicePointUiState.NotPresent
            }
            _uiState.initializationCompleted()
        }
    }

    /**
     * Exposes the seller flag read from saved state at construction.
     */
    fun isSeller() = isSeller

    /**
     * Shows Loading during submission and switches to Success whatever the outcome. A successful
     * submit raises hasReviewedDetails only if the backend then reports every chunk completed.
     * Validation failures mark fields and scroll or show a message, and any other failure, such as
     * the missing-data IllegalStateException, shows the generic error.
     */
    override fun onClickReviewDetails() {
        viewModelScope.launch(dispatchers.main) {
            trackerHelper.event(
                TrackingEvent.CLICK_CONFIRM_DETAILS_2STEP,
                listingId = returnOverview.adInfo.id.toString(),
                sellerId = returnOverview.sellerInfo.id,
            )
            _uiState.value = UiState.Loading
            val result = submitData()
            _uiState.value = UiState.Success
            if (result.isSuccess) {
                if (areAllChunksCompleted()) {
                    _hasReviewedDetails.value = true
                }
            } else {
                val throwable = result.exceptionOrNull()
                if (throwable is DataValidationException) {
                    val validationErrors = throwable.chunkErrors
                    updateChunksUiStates(validationErrors)
                    updateScrollPositionAndErrorMessage(validationErrors)
                } else if (throwable != null) {
                    _errorMessageResId.value = R.string.sd_returns_generic_error
                }
            }
        }
    }

    /**
     * Clears the message so the same error is not shown again.
     */
    override fun onErrorMessageShown() {
        _errorMessageResId.value = null
    }

    /**
     * Resets the one-shot signal after the UI has acted on it.
     */
    override fun onReviewedDetailsConsumed() {
        _hasReviewedDetails.value = false
    }

    /**
     * Records where the service point section sits so a lone service point error can scroll to it.
     */
    override fun setServicePointPosition(position: Float) {
        servicePointPosition = position
    }
}
