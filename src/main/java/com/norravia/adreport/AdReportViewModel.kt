/*
 * Drives the ad report screen. It loads a tree of report reasons, tracks the chosen reason and the
 * user's free text, and then either sends the report or asks the screen to collect user data
 * first. loadReasons must run first: it moves uiState from Loading to Loaded and keeps the result
 * whose experiment id and variant go into every later report. Sending sets Loading, then emits a
 * one-shot Success event, restores Loaded with validation messages, or shows Error with a retry
 * callback. Tracker events fire on selection, text focus, continue, send and going back.
 */
package com.norravia.adreport

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norravia.adreport.AdReportViewModel.UiState.Error
import com.norravia.adreport.AdReportViewModel.UiState.Loaded
import com.norravia.adreport.AdReportViewModel.UiState.Loading
import com.norravia.adreport.data.dto.AdReportInput
import com.norravia.adreport.data.mappers.ReasonTrackerMapper
import com.norravia.adreport.data.model.AdReportBaseModel
import com.norravia.adreport.data.model.AdReportReasonModel
import com.norravia.adreport.data.model.Reason
import com.norravia.adreport.usecase.AdReasonRetrievalUseCase
import com.norravia.adreport.usecase.AdReportUseCase
import com.norravia.adreport.usecase.IsUserDataCollectionRequiredUseCase
import com.norravia.common.network.FieldValidationException
import com.norravia.common.tracker.adId
import com.norravia.common.util.Tracker
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import javax.inject.Named
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.getAndUpdate
import kotlinx.coroutines.launch

@HiltViewModel
class AdReportViewModel @Inject internal constructor(
    @Named("BRAND_NAME") private val brandName: String,
    private val savedStateHandle: SavedStateHandle,
    private val tracker: Tracker,
    private val reasonTrackerMapper: ReasonTrackerMapper,
    private val adReasonRetrievalUseCase: AdReasonRetrievalUseCase,
    private val adReportUseCase: AdReportUseCase,
    private val isUserDataCollectionRequiredUseCase: IsUserDataCollectionRequiredUseCase,
) : ViewModel() {
    /**
     * Makes onTextInputFocus track the text-field event at most once per selection; onItemChange
     * resets it to false.
     */
    private val _inputTextClicked = MutableStateFlow(value = false)

    /**
     * Read from saved state on every access; throws if the navigation arguments carry no "adId".
     */
    val adId: String
        get() = requireNotNull(savedStateHandle["adId"])

    private val _selectedReason = MutableStateFlow<Reason?>(value = null)
    val selectedReason: StateFlow<Reason?> = _selectedReason

    /**
     * Compose state so the text field recomposes; set back to null whenever the selection changes.
     */
    var reportInput: String? by mutableStateOf(value = null)

    /**
     * Set by a successful loadReasons; while it is null, reports go out with a null experimentId
     * and variant.
     */
    private var _adReportResult: AdReportReasonModel? by mutableStateOf(value = null)

    private val _uiState = MutableStateFlow<UiState>(value = Loading)
    val uiState = _uiState.asStateFlow()

    /**
     * A default Channel has no buffer, so send suspends until a collector takes the event, and
     * each event reaches only one collector.
     */
    private val _event = Channel<Event>()

    val event: Flow<Event> = _event.receiveAsFlow()

    // Length of the input without trailing whitespace
    fun inputCount(): Int {
        // Leading and inner whitespace still count: " hi \n" becomes " hi", so the count is 3, and
        // null input gives 0.
        return reportInput?.replace(regex = """\s+$""".toRegex(), replacement = "")?.length ?: 0
    }

    private fun createAdReportInput(selectedReason: Reason): AdReportInput {
        return AdReportInput(
            adId = adId,
            siteCode = brandName,
            reportType = selectedReason.reportType,
            path = selectedReason.path,
            text = reportInput,
            experimentId = _adReportResult?.experiment?.id,
            variant = _adReportResult?.variant,
        )
    }

    private suspend fun emitErrorStateWhenAdReportSendingFailed() {
        // The retry calls submit again, using whatever reason is selected at that moment.
        _uiState.emit(Error(retry = ::submit))
    }

    private suspend fun handleAdReportSendingError(
        error: Throwable,
        selectedReason: Reason,
        previousState: UiState,
    ) {
        // Only a field validation failure that names at least one field keeps the user on the
        // form; any other error shows the error state.
        if (error is FieldValidationException) {
            val errorFields = error.errorFields

            if (errorFields.isEmpty()) {
                emitErrorStateWhenAdReportSendingFailed()
            } else {
                // A reason with children shows those children; a leaf reason restores the list
                // from before Loading, which is empty if the prior state was Loading or Error.
                val modifiedData = if (selectedReason.children.isNotEmpty()) {
                    selectedReason.children
                } else {
                    previousState.data
                }

                // Only the messages, the map's values, are kept; the field keys are dropped.
                _uiState.emit(Loaded(data = modifiedData, validationErrors = errorFields.values.toList()))
            }
        } else {
            emitErrorStateWhenAdReportSendingFailed()
        }
    }

    private suspend fun handleAdReportSendingSuccess(data: AdReportBaseModel) {
        // A successful call whose body has isValid false is treated the same as a failed send.
        if (data.isValid) _event.send(element = Event.Success) else emitErrorStateWhenAdReportSendingFailed()
    }

    fun isUserDataCollectionRequired(): Boolean {
        return _selectedReason.value?.let {
            // With no reason selected, this returns false.
            isUserDataCollectionRequiredUseCase.isRequired(it.config)
        } ?: false
    }

    fun loadReasons() {
        viewModelScope.launch {
            adReasonRetrievalUseCase().fold(
                onSuccess = {
                    if (it != null) {
                        _uiState.value = Loaded(it.data)
                        _adReportResult = it
                    } else {
                        // A successful call that returns null is handled like a failure, offering
                        // a retry of the load.
                        _uiState.emit(Error(retry = ::loadReasons))
                    }
                },
                onFailure = {
                    _uiState.emit(Error(retry = ::loadReasons))
                }
            )
        }
    }

    private fun sendReport(selectedReason: Reason) {
        viewModelScope.launch {
            // Swaps in Loading atomically and keeps the prior state, so a validation failure can
            // restore its reason list.
            val previousState = _uiState.getAndUpdate { Loading }

            adReportUseCase.report(adReportInput = createAdReportInput(selectedReason)).fold(
                onSuccess = {
                    handleAdReportSendingSuccess(data = it)
                },
                onFailure = {
                    handleAdReportSendingError(error = it, selectedReason = selectedReason, previousState = previousState)
                }
            )
        }
    }

    private fun showDataCollection(selectedReason: Reason) {
        viewModelScope.launch {
            // The report is not sent from here; the data collection screen gets the reason path
            // and the current text.
            _event.send(
                element = Event.ShowDataCollection(
                    adId = adId,
                    reasonPath = selectedReason.path,
                    userInput = reportInput
                )
            )
        }
    }

    private fun trackContinueClick() {
        selectedReason.value?.let {
            trackEventWithTouchPoint(eventName = "ad_report_continue", reason = it)
        }
    }

    private fun trackEvent(eventName: String) {
        tracker.event(name = eventName) {
            adId(adId)
        }
    }

    private fun trackEventWithTouchPoint(eventName: String, reason: Reason) {
        tracker.event(name = eventName) {
            adId(adId)
            touchPointButton(reasonTrackerMapper.map(reason))
        }
    }

    private fun trackReportSendClick() {
        selectedReason.value?.let {
            trackEventWithTouchPoint(eventName = "ad_report_sent", reason = it)
        }
    }

    private fun trackSelectedReason(selectedReason: Reason) {
        // Only levels up to 3 are tracked, and the level goes into the name: level 2 gives
        // "ad_report_select_l2".
        if (selectedReason.level <= 3) {
            trackEventWithTouchPoint(eventName = "ad_report_select_l${selectedReason.level}", reason = selectedReason)
        }
    }

    fun onGoBackAction() {
        // Passing null clears the selection, the text and the focus flag without tracking a select
        // event.
        onItemChange(newChange = null)
        trackEvent(eventName = "ad_report_go_back")
    }

    fun onItemChange(newChange: Reason?) {
        newChange?.let {
            trackSelectedReason(selectedReason = it)
        }

        // Any change, even to the same reason, clears the typed text and resets the once-only
        // focus tracking.
        _selectedReason.value = newChange
        _inputTextClicked.value = false
        reportInput = null
    }

    fun onTextInputFocus() {
        if (!_inputTextClicked.value) {
            selectedReason.value?.let { reason ->
                trackEventWithTouchPoint(eventName = "ad_report_textfield_selected", reason = reason)
            }

            _inputTextClicked.value = true
        }
    }

    /**
     * Does nothing when no reason is selected; the reason's config picks between data collection
     * and a direct send.
     */
    fun submit() {
        selectedReason.value?.let {
            if (isUserDataCollectionRequired()) {
                trackContinueClick()
                showDataCollection(selectedReason = it)
            } else {
                trackReportSendClick()
                sendReport(selectedReason = it)
            }
        }
    }

    sealed class UiState {
        /**
         * Defaults let Loading and Error expose an empty list and no errors, so previousState.data
         * can be read for any state.
         */
        open val data: List<Reason> = emptyList()
        open val validationErrors: List<String>? = null

        object Loading : UiState()

        data class Loaded(override val data: List<Reason>, override val validationErrors: List<String>? = null) : UiState()

        /**
         * The retry holds either submit or loadReasons, depending on which step failed.
         */
        data class Error(val retry: () -> Unit) : UiState()
    }

    sealed interface Event {
        data object Success : Event
        /**
         * userInput is null when the user typed nothing.
         */
        data class ShowDataCollection(val adId: String, val reasonPath: String, val userInput: String?) : Event
    }
}
