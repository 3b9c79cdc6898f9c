/*
 * Drives the return confirmation screen: it loads one return and its spec chunks, keeps editable
 * form state for invoice, personal details and the service point, and submits the edits for
 * validation by the server. Loading starts in init, where refreshChunks fetches the return, checks
 * its status against the seller flag, and then sends each chunk into its own MutableStateFlow. The
 * UI edits those flows through the update and select methods and reports field positions on
 * screen. When the user confirms, onClickReviewDetails submits personal details and then the other
 * chunks, and maps validation errors back onto field states, error messages or scroll requests. A
 * successful submit whose fulfillment chunks all report completed raises hasReviewedDetails, which
 * the UI clears again after acting on it.
 */
package com.norravia.delivery.returns.ui.confirmation

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norravia.common.domain.AppCoroutineDispatchers
import com.norravia.delivery.rebuild.publicApi.FormatOpenHours
import com.norravia.delivery.returns.data.model.Address
import com.norravia.delivery.returns.data.model.DataValidationError
import com.norravia.delivery.returns.data.model.InvoiceFormField
import com.norravia.delivery.returns.data.model.Return
import com.norravia.delivery.returns.data.model.ServicePointDetailed
import com.norravia.delivery.returns.data.model.ServicePointType
import com.norravia.delivery.returns.data.model.State
import com.norravia.delivery.returns.data.model.fulfillment.PersonalDetails
import com.norravia.delivery.returns.data.model.fulfillment.PersonalDetailsFormField
import com.norravia.delivery.returns.domain.ReturnRepository
import com.norravia.delivery.returns.domain.exception.ChunkValidationError
import com.norravia.delivery.returns.domain.exception.DataValidationException
import com.norravia.delivery.returns.domain.mapper.toUnified
import com.norravia.delivery.returns.domain.model.ReturnSpec
import com.norravia.delivery.returns.domain.model.ReturnStatus
import com.norravia.delivery.returns.domain.usecase.GetReturnSpecsUseCase
import com.norravia.delivery.returns.domain.usecase.GetServicePointLabelUseCase
import com.norravia.delivery.returns.domain.usecase.IsSellerUseCase
import com.norravia.delivery.returns.domain.usecase.NextFulfillmentUseCase
import com.norravia.delivery.returns.domain.usecase.SubmitUseCases
import com.norravia.delivery.returns.tracking.TrackerHelper
import com.norravia.delivery.returns.tracking.TrackingEvent
import com.norravia.delivery.returns.tracking.TrackingPage
import com.norravia.delivery.returns.ui.invoice.InvoiceUiState
import com.norravia.delivery.returns.ui.mapper.PriceDetailsStateMapper
import com.norravia.delivery.returns.ui.model.TextFieldState
import com.norravia.delivery.returns.ui.personaldetails.AddressState
import com.norravia.delivery.returns.ui.personaldetails.PersonalDetailsUiState
import com.norravia.delivery.returns.ui.servicepoint.ServicePointUiState
import com.norravia.ui.R
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Hilt builds this ViewModel with the returnId from its SavedStateHandle. Most public state is
 * read-only StateFlows backed by private mutable flows, and only this class writes to them.
 * returnOverview is lateinit and is set only after a successful load with a valid status, so any
 * handler that reads it needs that load to have finished first.
 */
@HiltViewModel
internal class ConfirmationViewModelImpl @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val dispatchers: AppCoroutineDispatchers,
    private val getReturnSpecs: GetReturnSpecsUseCase,
    private val returnRepository: ReturnRepository,
    private val submitUseCases: SubmitUseCases,
    private val nextFulfillmentUseCases: NextFulfillmentUseCase,
    private val trackerHelper: TrackerHelper,
    private val formatOpenHours: FormatOpenHours,
    private val getServicePointLabel: GetServicePointLabelUseCase,
    private val isSellerUseCase: IsSellerUseCase,
    private val priceDetailsStateMapper: PriceDetailsStateMapper
) : ViewModel(), ConfirmationViewModel {

    /**
     * The navigation argument is required: requireNotNull throws IllegalArgumentException while
     * the ViewModel is being built if "returnId" is missing from the saved state.
     */
    private val returnId: String = requireNotNull(savedStateHandle["returnId"])

    /**
     * Written once per load from IsSellerUseCase, before the status check and before StaticInfo
     * chunks are handled, because both of those read it.
     */
    private val _isSeller = MutableStateFlow(false)
    val isSeller = _isSeller.asStateFlow()

    private val _invoiceState = MutableStateFlow(InvoiceUiState())
    override val invoiceState = _invoiceState.asStateFlow()

    private val _personalDetailsState = MutableStateFlow<PersonalDetailsUiState>(PersonalDetailsUiState.Loading)
    override val personalDetailsState: StateFlow<PersonalDetailsUiState> = _personalDetailsState

    private val _dialingCode = MutableStateFlow<String?>(null)
    override val dialingCode: StateFlow<String?> = _dialingCode.asStateFlow()

    override lateinit var returnOverview: Return

    private val _fulfillmentId = MutableStateFlow<String?>(null)
    override val fulfillmentId: StateFlow<String?> = _fulfillmentId.asStateFlow()

    private val _paymentMethod = MutableStateFlow<ReturnSpec.PaymentMethodSelection?>(null)
    override val paymentMethod: StateFlow<ReturnSpec.PaymentMethodSelection?> = _paymentMethod.asStateFlow()

    private val _servicePointUiState = MutableStateFlow<ServicePointUiState>(ServicePointUiState.Loading)
    override val servicePointState: StateFlow<ServicePointUiState> = _servicePointUiState.asStateFlow()

    private val _deliveryProductSelection = MutableStateFlow<ReturnSpec.Fulfillment.DeliveryProductSelection?>(null)
    override val deliveryProductSelection: StateFlow<ReturnSpec.Fulfillment.DeliveryProductSelection?> = _deliveryProductSelection.asStateFlow()

    /**
     * A rendezvous Channel: each send suspends until the UI receives the value, and receiveAsFlow
     * hands each position to exactly one collector, so a scroll request is used once and not
     * replayed.
     */
    private val _scrollPosition = Channel<Float>()
    override val scrollPosition: Flow<Float> = _scrollPosition.receiveAsFlow()

    private val _errorMessageResId: MutableStateFlow<Int?> = MutableStateFlow(null)
    override val errorMessageResId: StateFlow<Int?> = _errorMessageResId.asStateFlow()
    /**
     * Becomes true the first time a personal-details submission fails for any reason, and nothing
     * in this class sets it back to false.
     */
    private var _validatedByBackend = MutableStateFlow(false)
    override var validatedByBackend: StateFlow<Boolean> = _validatedByBackend.asStateFlow()

    private val _hasReviewedDetails = MutableStateFlow(false)
    /**
     * A one-shot signal: it is raised after a load or a successful submit and lowered by
     * onReviewedDetailsConsumed.
     */
    override val hasReviewedDetails: StateFlow<Boolean> = _hasReviewedDetails

    /**
     * Vertical positions reported by the UI for each form field and for the service point section.
     * The last value reported for a key wins, and they are used only to pick a scroll target after
     * a validation error.
     */
    private var personalDetailsFieldsPositions = mutableMapOf<PersonalDetailsFormField, Float>()
    private var invoiceFieldsPositions = mutableMapOf<InvoiceFormField, Float>()
    private var servicePointPosition: Float? = null
    /**
     * The service point chunk from the last load, updated by selectPoint. It is sent again in
     * submitChunks, and it is null when the return has no service point chunk.
     */
    private var servicePointChunk: ReturnSpec.Fulfillment.ServicePoint? = null

    /**
     * Defaults to false when the caller did not pass the flag, and it stops the load step from
     * raising hasReviewedDetails.
     */
    private val confirmationCompleted: Boolean = savedStateHandle.get<Boolean>("confirmation_extra_confirmation_completed") ?: false


    private val viewModelState = MutableStateFlow(ConfirmationViewModelState())
    /**
     * SharingStarted.Eagerly begins collecting as soon as the ViewModel exists. The initial value
     * is mapped from the starting state, so collectors never see a gap before the first emission.
     */
    override val uiState = viewModelState.map(ConfirmationViewModelState::toScreenState)
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.Eagerly,
            initialValue = viewModelState.value.toScreenState()
        )

    private val _isDoorToDoorInfoVisible = MutableStateFlow(false)
    val isDoorToDoorInfoVisible = _isDoorToDoorInfoVisible.asStateFlow()

    /**
     * Returns false when there is no fulfillment id yet or the next-data call fails. Kotlin's all
     * returns true on an empty list, so a successful call that returns no items counts as
     * completed.
     */
    private suspend fun areAllChunksCompleted(): Boolean {
        val fulfillmentId = fulfillmentId.value ?: return false
        val result = nextFulfillmentUseCases.getFulfillmentNextData(fulfillmentId).getOrNull()
            ?: return false
        return result.all { it.state == State.COMPLETED }
    }

    init {
        refreshChunks()
    }

    /**
     * Passes the 24/7 flag and the opening hours, converted by toUnified, to the injected
     * formatter, and turns a blank result into null so the UI can hide the line.
     */
    private fun ServicePointDetailed.formatOpenHours(): String? = formatOpenHours(
        this.attributes.open24by7,
        this.attributes.openingHours?.toUnified()
    ).ifBlank { null }

    /**
     * Keeps the field's current text and only changes its status. For example, if the map holds an
     * error for EMAIL, the email field becomes Error(value, error), and a field missing from the
     * map (or a null map) becomes Validated(value).
     */
    private fun getNewTextFieldState(
        defaultTextFieldState: TextFieldState,
        validationErrorDetails: Map<PersonalDetailsFormField, DataValidationError>?,
        formField: PersonalDetailsFormField
    ): TextFieldState {
        return validationErrorDetails?.get(formField)?.let {
            TextFieldState.Error(defaultTextFieldState.value, it)
        } ?: TextFieldState.Validated(defaultTextFieldState.value)
    }

    /**
     * Runs on the main dispatcher. Each failure path marks the screen as errored and stops early,
     * leaving returnOverview unset and the chunk flows at their initial values.
     */
    private fun refreshChunks() {
        viewModelScope.launch(dispatchers.main) {
            val returnOverview = getReturnDetails()
            if (returnOverview == null){
                viewModelState.update {
                    it.copy(isError = true)
                }
                return@launch
            }

            // This must happen before isReturnStatusValid, which chooses the expected status from
            // this flag.
            _isSeller.value = isSellerUseCase(returnOverview.sellerInfo.id)
            // For example, a seller looking at a return in AWAITING_RESPONSES fails this check and
            // gets the error screen.
            if (!isReturnStatusValid(returnOverview.status)) {
                viewModelState.update {
                    it.copy(isError = true)
                }
                return@launch
            }
            this@ConfirmationViewModelImpl.returnOverview = returnOverview

            getReturnSpecs(returnId, viewModelScope).onSuccess { chunks ->
                // Details count as reviewed once every editable chunk is already completed
                if (chunks
                        .filter { it !is ReturnSpec.Confirmation && it !is ReturnSpec.Payment }
                        .all { it.state == State.COMPLETED } && !confirmationCompleted
                ) {
                    // Skipped when the saved-state flag says confirmation is already completed. If
                    // the only chunks are Confirmation and Payment, the filtered list is empty,
                    // which also counts as all completed.
                    _hasReviewedDetails.value = true
                }

                for (chunk in chunks) {
                    when (chunk) {
                        is ReturnSpec.Invoice.Business,
                        is ReturnSpec.Invoice.Private -> {
                            // Business and Private both reach this branch, so the safe cast always
                            // succeeds here. Other fields of the invoice state, such as errors and
                            // validatedFields, keep their values.
                            _invoiceState.update {
                                it.copy(
                                    invoice = chunk as? ReturnSpec.Invoice
                                )
                            }
                        }

                        is ReturnSpec.PaymentMethodSelection -> {
                            _paymentMethod.value = chunk
                        }

                        is ReturnSpec.Fulfillment -> {
                            // PersonalDetails, ServicePoint and DeliveryProductSelection each get
                            // their own handler. If several chunks of one kind arrive, the last
                            // one in list order wins.
                            when (chunk) {
                                is ReturnSpec.Fulfillment.PersonalDetails -> {
                                    setPersonalDetails(chunk)
                                }

                                is ReturnSpec.Fulfillment.ServicePoint -> {
                                    updateServicePointUiStateWithChunk(chunk)
                                }

                                is ReturnSpec.Fulfillment.DeliveryProductSelection -> {
                                    _deliveryProductSelection.value = chunk
                                }
                            }
                        }

                        is ReturnSpec.Confirmation,
                        is ReturnSpec.Payment -> Unit

                        is ReturnSpec.StaticInfo -> {
                            // Reads the seller flag that was set earlier in this load, so the
                            // door-to-door info is shown only to buyers.
                            _isDoorToDoorInfoVisible.value = !isSeller.value
                        }

                    }

                }

                // Only the first fulfillment chunk in list order supplies the id used by submit,
                // selectPoint and the completion check.
                chunks.filterIsInstance<ReturnSpec.Fulfillment>().firstOrNull()?.let { fulfillment ->
                    _fulfillmentId.value = fulfillment.fulfillmentId
                }

                // If no ServicePoint chunk moved the state out of Loading during the loop, the
                // return has no service point section, and the state is marked NotPresent so the
                // UI stops waiting for one.
                if (_servicePointUiState.value is ServicePointUiState.Loading) {
                    _servicePointUiState.value = ServicePointUiState.NotPresent
                }
                // Replaces the whole screen state with a new instance that carries only the price
                // details, so every other field, including isError and isLoading, takes its
                // constructor default.
                viewModelState.value = ConfirmationViewModelState(
                    priceDetailsState = priceDetailsStateMapper.mapPriceComposite(
                        returnOverview.order.price,
                        titleResId = R.string.sd_returns_confirmation_buyer_refund_payment_back_title,
                        totalResId = R.string.sd_returns_confirmation_buyer_refund_payment_back_total_refund,
                        paymentTypeResId = null
                    ))
            }
                .onFailure {
                viewModelState.update {
                    it.copy(isError = true)
                }
            }
        }
    }

    /**
     * The failure path tracks two page views, the plain confirmation view and a return error
     * tagged with the confirmation page, then returns null. The return inside onFailure is a
     * non-local return from this function, which works because onFailure is inline. The success
     * path tracks one page view with the ad and seller ids.
     */
    private suspend fun getReturnDetails(): Return? {
        val result = returnRepository.getReturnDetails(returnId)

        result.onFailure {
            trackerHelper.pageView(event = TrackingEvent.CONFIRMATION_SCREEN)
            trackerHelper.pageView(event = TrackingEvent.RETURN_ERROR, page = TrackingPage.CONFIRMATION)
            return null
        }
        return result.getOrThrow().also { returnOverview ->
            trackerHelper.pageView(
                event = TrackingEvent.CONFIRMATION_SCREEN,
                adId = returnOverview.adInfo.id.toString(),
                sellerId = returnOverview.sellerInfo.id,
            )
        }
    }

    // A seller confirms after the buyer responded, a buyer while responses are awaited
    private fun isReturnStatusValid(returnStatus: ReturnStatus): Boolean {
        // Reads _isSeller, which refreshChunks sets just before calling this method.
        return if (_isSeller.value) {
            returnStatus == ReturnStatus.BUYER_RESPONDED
        } else {
            returnStatus == ReturnStatus.AWAITING_RESPONSES
        }
    }

    /**
     * Personal details are submitted first and the other chunks second, and both always run once
     * the precondition holds. Errors then take precedence in this order: a non-validation error
     * from personal details, then one from the chunks, then all collected validation errors merged
     * into one DataValidationException. For example, an EMAIL error from personal details together
     * with an invoice CITY error gives one exception holding two chunk errors.
     */
    private suspend fun submitData(): Result<Unit> {
        val personalDetailsUiState = _personalDetailsState.value
        val fulfillmentId = fulfillmentId.value

        // Submitting needs loaded personal details and a known fulfillment id. Without them
        // nothing is sent and the caller receives a plain failure, which shows the generic error.
        if (personalDetailsUiState !is PersonalDetailsUiState.Success || fulfillmentId == null) {
            return Result.failure(IllegalStateException("personalDetailsUiState isn't success or fulfillmentId is null"))
        }

        // A shared set that both submit helpers add field-level validation errors to. The helpers
        // return only errors that are not validation errors.
        val validationErrorDetails = mutableSetOf<ChunkValidationError>()

        val personalDetailErrorOrNull =
            submitPersonalDetails(fulfillmentId, personalDetailsUiState, validationErrorDetails)
        val chunksErrorOrNull = submitChunks(validationErrorDetails)

        return when {
            personalDetailErrorOrNull != null -> Result.failure(personalDetailErrorOrNull)
            chunksErrorOrNull != null -> Result.failure(chunksErrorOrNull)
            validationErrorDetails.isNotEmpty() -> Result.failure(DataValidationException(validationErrorDetails))
            else -> Result.success(Unit)
        }
    }

    /**
     * Sends the invoice and the remembered service point chunk together. Null entries are dropped,
     * so a return with neither still makes the call with an empty list.
     */
    private suspend fun submitChunks(validationErrorDetails: MutableSet<ChunkValidationError>): Throwable? {
        val chunksRequestData =
            listOfNotNull(_invoiceState.value.invoice, servicePointChunk)
        return submitUseCases.submitReturnsChunks(
            viewModelScope,
            chunksRequestData
        ).fold(
            onSuccess = { null },
            onFailure = {
                if (it is DataValidationException) {
                    // Validation failures are collected into the shared set and do not count as a
                    // hard error, so submitData can report them together with any from personal
                    // details.
                    validationErrorDetails.addAll(it.chunkErrors)
                    null
                } else {
                    it
                }
            }
        )
    }

    /**
     * Maps the form state to the request model, submits it, and splits the outcome the same way
     * submitChunks does: validation errors go into the shared set and any other failure is
     * returned.
     */
    private suspend fun submitPersonalDetails(
        fulfillmentId: String,
        personalDetailsUiState: PersonalDetailsUiState.Success,
        validationErrorDetails: MutableSet<ChunkValidationError>
    ): Throwable? {
        val requestData = personalDetailsUiState.toPersonalDetails()

        return submitPersonalDetails(requestData, fulfillmentId)
            .fold(
                onSuccess = { null },
                onFailure = {
                    if (it is DataValidationException) {
                        validationErrorDetails.addAll(it.chunkErrors)
                        null
                    } else {
                        it
                    }
                }
            )
    }

    /**
     * Any failure, whether validation or otherwise, sets validatedByBackend before the result is
     * returned unchanged.
     */
    private suspend fun submitPersonalDetails(
        details: PersonalDetails,
        fulfillmentId: String
    ): Result<Unit> {
        val result = submitUseCases.submitPersonalDetails(
                fulfillmentId,
                details,
            )
        val error = result.exceptionOrNull()
        if (error != null) {
            _validatedByBackend.value = true
        }
        return result
    }

    /**
     * Copies the text values out of each TextFieldState. The address is built only when the form
     * has an address section, and its last Address argument is passed as null.
     */
    private fun PersonalDetailsUiState.Success.toPersonalDetails(): PersonalDetails {
        return PersonalDetails(
            firstName = firstName.value,
            lastName = lastName.value,
            phoneNumber = "$dialingCode${phoneNumber.value}",
            email = email.value,
            address = addressState?.let {
                Address(
                    postalCode = it.postalCode.value,
                    cityName = it.city.value,
                    streetName = it.street.value,
                    streetNumber = it.houseNumber.value,
                    apartmentNumber = it.apartmentNumber.value,
                    null
                )
            }
        )
    }

    /**
     * Exactly one failing chunk gives a targeted reaction; any other count shows the generic
     * missing-fields message. Inside a single invoice or personal-details chunk, two or more bad
     * fields also show the message, while one bad field scrolls to its recorded position. Nothing
     * happens if the UI never reported that position.
     */
    private suspend fun updateScrollPositionAndErrorMessage(validationErrorDetails: Set<ChunkValidationError>) {
        if (validationErrorDetails.size == 1) {
            val error = validationErrorDetails.first()
            when (error) {
                is ChunkValidationError.Invoice -> {
                    if (error.fieldErrors.size > 1) {
                        _errorMessageResId.value = R.string.sd_missing_required_fields
                    } else {
                        val field = error.fieldErrors.keys.first()
                        invoiceFieldsPositions[field]?.let { position ->
                            _scrollPosition.send(position)
                        }
                    }
                }

                is ChunkValidationError.PersonalDetails -> {
                    if (error.fieldErrors.size > 1) {
                        _errorMessageResId.value = R.string.sd_missing_required_fields
                    } else {
                        val field = error.fieldErrors.keys.first()
                        personalDetailsFieldsPositions[field]?.let { position ->
                            _scrollPosition.send(position)
                        }
                    }
                }

                // ServicePoint carries no field map, so a single service point error always means
                // scrolling to the section, provided its position is known.
                ChunkValidationError.ServicePoint -> {
                    servicePointPosition?.let { position ->
                        _scrollPosition.send(position)
                    }
                }
            }
        } else {
            _errorMessageResId.value = R.string.sd_missing_required_fields
        }
    }

    /**
     * Errors from the previous attempt are cleared first: invoice errors become null and every
     * personal-details field is reset to Validated through an empty error map. The current errors
     * are then applied, so fields that are now fine do not keep stale error marks.
     */
    private fun updateChunksUiStates(validationErrorDetails: Set<ChunkValidationError>) {
        _invoiceState.update { it.copy(errors = null) }
        updateValidationOfPersonalDetailsFields(emptyMap())
        for (chunkError in validationErrorDetails) {
            when (chunkError) {
                is ChunkValidationError.Invoice -> {
                    updateValidationOfInvoiceFields(chunkError.fieldErrors)
                }

                is ChunkValidationError.PersonalDetails -> {
                    updateValidationOfPersonalDetailsFields(chunkError.fieldErrors)
                }

                // Keeps the current service point type and replaces any selection with an error
                // message.
                ChunkValidationError.ServicePoint -> {
                    _servicePointUiState.update {
                        ServicePointUiState.Error(
                            R.string.olx_checkout_pickup_point_section_error,
                            it.type
                        )
                    }
                }
            }
        }
    }

    /**
     * Reads returnOverview for tracking, so it needs a completed load. Otherwise the lateinit
     * access throws UninitializedPropertyAccessException.
     */
    override fun onClickReviewDetails() {
        viewModelScope.launch(dispatchers.main) {
            trackerHelper.event(
                event = TrackingEvent.CLICK_CONFIRM_DETAILS_2STEP,
                adId = returnOverview.adInfo.id.toString(),
                sellerId = returnOverview.sellerInfo.id,
            )
            // The loading flag covers only the submit call and is cleared whether the result is a
            // success or a failure.
            viewModelState.update { it.copy(isLoading = true) }

            val result = submitData()
            viewModelState.update { it.copy(isLoading = false) }

            result.onFailure { error ->
                when (error) {
                    is DataValidationException -> {
                        // Field states are updated before the scroll request, so the fields are
                        // already marked when the UI scrolls to them. Because the scroll send
                        // suspends until the UI receives it, the rest of this coroutine waits on
                        // that as well.
                        updateChunksUiStates(error.chunkErrors)
                        updateScrollPositionAndErrorMessage(error.chunkErrors)
                    }

                    else -> {
                        _errorMessageResId.value = R.string.sd_returns_generic_error
                    }
                }
            }

            result.onSuccess {
                // A successful submit does not raise the reviewed flag by itself: the server must
                // also report every fulfillment step as COMPLETED.
                val areAllChunksCompleted = areAllChunksCompleted()
                if (areAllChunksCompleted) {
                    _hasReviewedDetails.value = true
                }
            }
        }
    }

    /**
     * Clearing the id after the UI shows it stops the same message from appearing again on the
     * next collection.
     */
    override fun onErrorMessageShown() {
        _errorMessageResId.value = null
    }

    /**
     * Resets the one-shot flag so a configuration change does not repeat the navigation or action
     * tied to it.
     */
    override fun onReviewedDetailsConsumed() {
        _hasReviewedDetails.value = false
    }

    /**
     * Tracks a select or deselect event, then changes only Private invoices by setting
     * invoiceWanted on their optional address. A Business invoice is left as it is, and nothing
     * changes when there is no invoice.
     */
    override fun onToggleOptionalInvoice(value: Boolean) {
        val event = if (value) TrackingEvent.SELECT_INVOICE else TrackingEvent.DESELECT_INVOICE
        trackerHelper.event(
            event = event,
            adId = returnOverview.adInfo.id.toString(),
            sellerId = returnOverview.sellerInfo.id,
        )
        _invoiceState.update { currentState ->
            val invoice = currentState.invoice ?: return@update currentState

            val toggledInvoice = when (invoice) {
                is ReturnSpec.Invoice.Business -> invoice
                is ReturnSpec.Invoice.Private -> {
                    invoice.copy(optionalAddress = invoice.optionalAddress.copy(invoiceWanted = value))
                }
            }
            currentState.copy(invoice = toggledInvoice)
        }
    }

    /**
     * Runs in viewModelScope on its default main dispatcher. The remembered chunk and the UI state
     * are updated at once, before the network call, and the selection is then submitted straight
     * away instead of waiting for confirm.
     */
    override fun selectPoint(point: ServicePointDetailed) {
        viewModelScope.launch {
            // Copies the chunk with the new point and keeps its DropOff or PickUp subtype. If no
            // service point chunk was loaded, it stays null while the UI still shows the
            // selection.
            servicePointChunk = when (servicePointChunk) {
                is ReturnSpec.Fulfillment.ServicePoint.DropOff -> {
                    (servicePointChunk as ReturnSpec.Fulfillment.ServicePoint.DropOff).copy(
                        selectedServicePoint = point
                    )
                }

                is ReturnSpec.Fulfillment.ServicePoint.PickUp -> {
                    (servicePointChunk as ReturnSpec.Fulfillment.ServicePoint.PickUp).copy(
                        selectedServicePoint = point
                    )
                }

                null -> null
            }
            // The point type is carried over from whatever service point state is current, and the
            // open hours and label are worked out again for the new point.
            _servicePointUiState.update { state ->
                ServicePointUiState.Selected(
                    point,
                    state.type,
                    point.formatOpenHours(),
                    getServicePointLabel(point)
                )
            }

            // Without a fulfillment id, the selection stays local only and is not submitted.
            val currentFulfillmentId = fulfillmentId.value ?: return@launch
            val result = submitUseCases.servicePointSubmit(
                fulfillmentId = currentFulfillmentId,
                pointId = point.id,
                servicePointType = _servicePointUiState.value.type,
            )

            // A failed selection submit puts the whole screen into the error state, not just the
            // service point section.
            result.onFailure {
                viewModelState.update {
                    it.copy(
                        isError = true
                    )
                }
            }
        }
    }

    /**
     * Called by the UI as fields are laid out. A later report for the same field replaces the
     * earlier one.
     */
    override fun setInvoiceFieldsPosition(fieldPosition: Pair<InvoiceFormField, Float>) {
        invoiceFieldsPositions[fieldPosition.first] = fieldPosition.second
    }

    override fun setPersonalDetailsFieldsPosition(fieldPosition: Pair<PersonalDetailsFormField, Float>) {
        personalDetailsFieldsPositions[fieldPosition.first] = fieldPosition.second
    }

    override fun setServicePointPosition(position: Float) {
        servicePointPosition = position
    }

    /**
     * The same pattern holds for every invoice address setter: a Business invoice edits its
     * address, a Private invoice edits the address inside optionalAddress, and nothing changes
     * when there is no invoice. The edited field is removed from validatedFields, so it loses its
     * validated mark until the next server check.
     */
    override fun updateInvoiceApartmentNumber(value: String) {
        _invoiceState.update { currentState ->
            val invoice = currentState.invoice ?: return@update currentState

            val updatedInvoice = when (invoice) {
                is ReturnSpec.Invoice.Business -> invoice.copy(
                    address = invoice.address.copy(apartmentNumber = value)
                )

                is ReturnSpec.Invoice.Private -> invoice.copy(
                    optionalAddress = invoice.optionalAddress.copy(
                        address = invoice.optionalAddress.address.copy(apartmentNumber = value)
                    )
                )
            }

            currentState.copy(
                invoice = updatedInvoice,
                validatedFields = currentState.validatedFields.filter { it != InvoiceFormField.APARTMENT_NUMBER }.toSet()
            )
        }
    }

    /**
     * Writes cityName and removes CITY from the validated set.
     */
    override fun updateInvoiceCity(value: String) {
        _invoiceState.update { currentState ->
            val invoice = currentState.invoice ?: return@update currentState

            val updatedInvoice = when (invoice) {
                is ReturnSpec.Invoice.Business -> invoice.copy(
                    address = invoice.address.copy(cityName = value)
                )

                is ReturnSpec.Invoice.Private -> invoice.copy(
                    optionalAddress = invoice.optionalAddress.copy(
                        address = invoice.optionalAddress.address.copy(cityName = value)
                    )
                )
            }

            currentState.copy(
                invoice = updatedInvoice,
                validatedFields = currentState.validatedFields.filter { it != InvoiceFormField.CITY }
                    .toSet()
            )
        }
    }

    /**
     * The house number is stored as streetNumber and clears BUILDING_NUMBER from the validated
     * set.
     */
    override fun updateInvoiceHouseNumber(value: String) {
        _invoiceState.update { currentState ->
            val invoice = currentState.invoice ?: return@update currentState

            val updatedInvoice = when (invoice) {
                is ReturnSpec.Invoice.Business -> invoice.copy(
                    address = invoice.address.copy(streetNumber = value)
                )

                is ReturnSpec.Invoice.Private -> invoice.copy(
                    optionalAddress = invoice.optionalAddress.copy(
                        address = invoice.optionalAddress.address.copy(streetNumber = value)
                    )
                )
            }

            currentState.copy(
                invoice = updatedInvoice,
                validatedFields = currentState.validatedFields.filter { it != InvoiceFormField.BUILDING_NUMBER }
                    .toSet()
            )
        }
    }

    /**
     * Writes postalCode and removes POST_CODE from the validated set.
     */
    override fun updateInvoicePostalCode(value: String) {
        _invoiceState.update { currentState ->
            val invoice = currentState.invoice ?: return@update currentState

            val updatedInvoice = when (invoice) {
                is ReturnSpec.Invoice.Business -> invoice.copy(
                    address = invoice.address.copy(postalCode = value)
                )

                is ReturnSpec.Invoice.Private -> invoice.copy(
                    optionalAddress = invoice.optionalAddress.copy(
                        address = invoice.optionalAddress.address.copy(postalCode = value)
                    )
                )
            }

            currentState.copy(
                invoice = updatedInvoice,
                validatedFields = currentState.validatedFields.filter { it != InvoiceFormField.POST_CODE }
                    .toSet()
            )
        }
    }

    /**
     * Writes streetName and removes STREET_NAME from the validated set.
     */
    override fun updateInvoiceStreet(value: String) {
        _invoiceState.update { currentState ->
            val invoice = currentState.invoice ?: return@update currentState

            val updatedInvoice = when (invoice) {
                is ReturnSpec.Invoice.Business -> invoice.copy(
                    address = invoice.address.copy(streetName = value)
                )

                is ReturnSpec.Invoice.Private -> invoice.copy(
                    optionalAddress = invoice.optionalAddress.copy(
                        address = invoice.optionalAddress.address.copy(streetName = value)
                    )
                )
            }

            currentState.copy(
                invoice = updatedInvoice,
                validatedFields = currentState.validatedFields.filter { it != InvoiceFormField.STREET_NAME }
                    .toSet()
            )
        }
    }

    /**
     * Every invoice field without an error counts as validated after a submit. For example, errors
     * for CITY and POST_CODE leave all other InvoiceFormField values in validatedFields. Nothing
     * changes when there is no invoice.
     */
    private fun updateValidationOfInvoiceFields(errors: Map<InvoiceFormField, DataValidationError>) {
        _invoiceState.update { currentState ->
            if (currentState.invoice == null) return@update currentState

            val validatedFields = InvoiceFormField.values()
                .filter { !errors.keys.contains(it) }
                .toSet()

            currentState.copy(
                errors = ChunkValidationError.Invoice(errors),
                validatedFields = validatedFields
            )
        }
    }

    /**
     * The same pattern holds for every personal-details setter: edits are ignored while Loading,
     * and in Success the field is replaced with Filled(value), which drops any earlier Error or
     * Validated status.
     */
    override fun updatePersonalDetailsFirstName(value: String) {
        _personalDetailsState.update { currentState ->
            when (currentState) {
                PersonalDetailsUiState.Loading -> {
                    currentState
                }

                is PersonalDetailsUiState.Success -> {
                    currentState.copy(
                        firstName = TextFieldState.Filled(value)
                    )
                }
            }

        }
    }

    override fun updatePersonalDetailsLastName(value: String) {
        _personalDetailsState.update { currentState ->
            when (currentState) {
                PersonalDetailsUiState.Loading -> {
                    currentState
                }

                is PersonalDetailsUiState.Success -> {
                    currentState.copy(
                        lastName = TextFieldState.Filled(value)
                    )
                }
            }

        }
    }

    override fun updatePersonalDetailsPhoneNumber(value: String) {
        _personalDetailsState.update { currentState ->
            when (currentState) {
                PersonalDetailsUiState.Loading -> {
                    currentState
                }

                is PersonalDetailsUiState.Success -> {
                    currentState.copy(
                        phoneNumber = TextFieldState.Filled(value)
                    )
                }
            }

        }
    }

    override fun updatePersonalDetailsEmail(value: String) {
        _personalDetailsState.update { currentState ->
            when (currentState) {
                PersonalDetailsUiState.Loading -> {
                    currentState
                }

                is PersonalDetailsUiState.Success -> {
                    currentState.copy(
                        email = TextFieldState.Filled(value)
                    )
                }
            }

        }
    }

    /**
     * Address setters act only when the form has an address section. A null addressState stays
     * null, so the edit is dropped.
     */
    override fun updatePersonalDetailsStreet(value: String) {
        _personalDetailsState.update { currentState ->
            when (currentState) {
                PersonalDetailsUiState.Loading -> {
                    currentState
                }

                is PersonalDetailsUiState.Success -> {
                    currentState.copy(
                        addressState = currentState.addressState?.copy(
                            street = TextFieldState.Filled(value)
                        )
                    )
                }
            }

        }
    }

    /**
     * Updates the houseNumber field, which later becomes streetNumber in the request.
     */
    override fun updatePersonalDetailsHouseNumber(value: String) {
        _personalDetailsState.update { currentState ->
            when (currentState) {
                PersonalDetailsUiState.Loading -> {
                    currentState
                }

                is PersonalDetailsUiState.Success -> {
                    currentState.copy(
                        addressState = currentState.addressState?.copy(
                            houseNumber = TextFieldState.Filled(value)
                        )
                    )
                }
            }

        }
    }

    /**
     * Updates the apartmentNumber field when the address section exists.
     */
    override fun updatePersonalDetailsApartmentNumber(value: String) {
        _personalDetailsState.update { currentState ->
            when (currentState) {
                PersonalDetailsUiState.Loading -> {
                    currentState
                }

                is PersonalDetailsUiState.Success -> {
                    currentState.copy(
                        addressState = currentState.addressState?.copy(
                            apartmentNumber = TextFieldState.Filled(value)
                        )
                    )
                }
            }

        }
    }

    /**
     * Updates the postalCode field when the address section exists.
     */
    override fun updatePersonalDetailsPostalCode(value: String) {
        _personalDetailsState.update { currentState ->
            when (currentState) {
                PersonalDetailsUiState.Loading -> {
                    currentState
                }

                is PersonalDetailsUiState.Success -> {
                    currentState.copy(
                        addressState = currentState.addressState?.copy(
                            postalCode = TextFieldState.Filled(value)
                        )
                    )
                }
            }

        }
    }

    /**
     * Updates the city field, which later becomes cityName in the request.
     */
    override fun updatePersonalDetailsCity(value: String) {
        _personalDetailsState.update { currentState ->
            when (currentState) {
                PersonalDetailsUiState.Loading -> {
                    currentState
                }

                is PersonalDetailsUiState.Success -> {
                    currentState.copy(
                        addressState = currentState.addressState?.copy(
                            city = TextFieldState.Filled(value)
                        )
                    )
                }
            }

        }
    }

    /**
     * Fills the form from the server chunk and stores the dialing code on its own flow as well.
     * The address section appears only when the chunk has an addressSpec. If the spec exists but
     * the address is null, each address field starts as an empty Filled value.
     */
    private fun setPersonalDetails(
        chunk: ReturnSpec.Fulfillment.PersonalDetails,
    ) {
        _dialingCode.value = chunk.dialingCode
        val addressState = if (chunk.addressSpec != null) {
            AddressState(
                street = TextFieldState.Filled(chunk.address?.streetName ?: ""),
                houseNumber = TextFieldState.Filled(chunk.address?.streetNumber ?: ""),
                apartmentNumber = TextFieldState.Filled(chunk.address?.apartmentNumber ?: ""),
                postalCode = TextFieldState.Filled(chunk.address?.postalCode ?: ""),
                city = TextFieldState.Filled(chunk.address?.cityName ?: "")
            )
        } else null

        _personalDetailsState.value = PersonalDetailsUiState.Success(
            fulfillmentId = chunk.fulfillmentId,
            dialingCode = chunk.dialingCode,
            firstName = TextFieldState.Filled(chunk.firstName),
            lastName = TextFieldState.Filled(chunk.lastName),
            email = TextFieldState.Filled(chunk.email),
            phoneNumber = TextFieldState.Filled(chunk.phoneNumber),
            addressState = addressState,
        )
    }

    /**
     * Every field is recomputed by getNewTextFieldState, so a field absent from the map always
     * ends up Validated. The form is left untouched while it is still Loading.
     */
    private fun updateValidationOfPersonalDetailsFields(errors: Map<PersonalDetailsFormField, DataValidationError>) {
        _personalDetailsState.update { currentState ->
            if (currentState == PersonalDetailsUiState.Loading) return@update currentState
            if (currentState !is PersonalDetailsUiState.Success) {
                throw NoWhenBranchMatchedException()
            }
            currentState.copy(
                firstName = getNewTextFieldState(
                    currentState.firstName,
                    errors,
                    PersonalDetailsFormField.FIRST_NAME
                ),
                lastName = getNewTextFieldState(
                    currentState.lastName,
                    errors,
                    PersonalDetailsFormField.LAST_NAME
                ),
                phoneNumber = getNewTextFieldState(
                    currentState.phoneNumber,
                    errors,
                    PersonalDetailsFormField.PHONE_NUMBER
                ),
                email = getNewTextFieldState(
                    currentState.email,
                    errors,
                    PersonalDetailsFormField.EMAIL
                ),
                addressState = currentState.addressState?.copy(
                    street = getNewTextFieldState(
                        currentState.addressState.street,
                        errors,
                        PersonalDetailsFormField.STREET_NAME
                    ),
                    houseNumber = getNewTextFieldState(
                        currentState.addressState.houseNumber,
                        errors,
                        PersonalDetailsFormField.STREET_NUMBER
                    ),
                    apartmentNumber = getNewTextFieldState(
                        currentState.addressState.apartmentNumber,
                        errors,
                        PersonalDetailsFormField.APARTMENT_NUMBER
                    ),
                    postalCode = getNewTextFieldState(
                        currentState.addressState.postalCode,
                        errors,
                        PersonalDetailsFormField.POSTAL_CODE
                    ),
                    city = getNewTextFieldState(
                        currentState.addressState.city,
                        errors,
                        PersonalDetailsFormField.CITY
                    )
                )
            )
        }
    }

    /**
     * Remembers the chunk for selectPoint and submitChunks, then maps its subtype to a point type.
     * The section shows Selected when the server already holds a point, and NotSelected with that
     * type otherwise.
     */
    private fun updateServicePointUiStateWithChunk(servicePointChunk: ReturnSpec.Fulfillment.ServicePoint) {
        this.servicePointChunk = servicePointChunk
        val type = when (servicePointChunk) {
            is ReturnSpec.Fulfillment.ServicePoint.DropOff -> ServicePointType.DROP_OFF_POINT
            is ReturnSpec.Fulfillment.ServicePoint.PickUp -> ServicePointType.PICK_UP_POINT
        }
        // Copied into a local val so the smart cast to non-null holds inside the branch.
        val selectedServicePoint = servicePointChunk.selectedServicePoint
        if (selectedServicePoint != null) {
            _servicePointUiState.value = ServicePointUiState.Selected(
                selectedServicePoint,
                type,
                selectedServicePoint.formatOpenHours(),
                getServicePointLabel(selectedServicePoint),
            )
        } else {
            _servicePointUiState.update {
                ServicePointUiState.NotSelected(
                    type,
                )
            }
        }
    }
}
