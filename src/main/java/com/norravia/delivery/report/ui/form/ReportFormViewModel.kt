/*
 * Drives a form for reporting a problem with a delivery for the dispute id found in saved state:
 * it loads the ad details once, collects a reason, a description, photo attachments and a
 * preferred outcome, and submits them as a rejected-delivery report. All form data lives in one
 * MutableStateFlow that every method updates and that is mapped into the UI state. Attachments are
 * validated, shown as loading items and uploaded concurrently. Typed text is validated after a
 * debounce, and submission succeeds only once every field passes. Most user actions also send a
 * tracking event.
 */
package com.norravia.delivery.report.ui.form

import android.content.SharedPreferences
import android.net.Uri
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.edit
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norravia.common.data.openapi.AdPhoto
import com.norravia.common.tracker.TrackerData
import com.norravia.common.tracker.extraData
import com.norravia.common.util.Tracker
import com.norravia.delivery.domain.useCase.FormatPrice
import com.norravia.delivery.report.domain.ClaimRepository
import com.norravia.delivery.report.domain.FileRepository
import com.norravia.delivery.report.domain.config.ReportFormConfig
import com.norravia.delivery.report.domain.model.DraftAttachment
import com.norravia.delivery.report.domain.model.DraftRejectReport
import com.norravia.delivery.report.domain.model.Outcome
import com.norravia.delivery.report.domain.model.Reason
import com.norravia.delivery.report.domain.usecase.UploadAttachment
import com.norravia.delivery.report.domain.usecase.ValidateFile
import com.norravia.delivery.report.domain.usecase.ValidateTextInput
import com.norravia.delivery.report.domain.usecase.ValidationResult
import com.norravia.delivery.report.extensions.updateBy
import com.norravia.delivery.report.navigation.screens.ReportSuccessArgs
import com.norravia.delivery.report.tracking.preferredOutcome
import com.norravia.delivery.report.ui.components.AttachmentItemUiState
import com.norravia.delivery.report.ui.form.state.OutcomeState
import com.norravia.delivery.report.ui.form.state.ReasonState
import com.norravia.delivery.report.ui.form.state.ReportFormUiState
import com.norravia.delivery.report.ui.form.state.ReportFormViewModelState
import com.norravia.delivery.report.ui.state.AdPreviewArguments
import com.norravia.delivery.report.ui.state.TextInputUiState
import com.norravia.ui.R.string
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.flow.updateAndGet
import kotlinx.coroutines.launch

/**
 * Hilt-injected ViewModel whose public methods are UI callbacks; all of them funnel into the
 * private state flow, so the UI only ever observes uiState and never this class's fields.
 */
@HiltViewModel
internal class ReportFormViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val validateTextInput: ValidateTextInput,
    private val preferences: SharedPreferences,
    private val validateFile: ValidateFile,
    private val uploadAttachment: UploadAttachment,
    private val fileRepository: FileRepository,
    private val claimRepository: ClaimRepository,
    private val reportFormConfig: ReportFormConfig,
    private val formatPrice: FormatPrice,
    private val tracker: Tracker,
) : ViewModel() {

    /**
     * Read once at construction; requireNotNull throws IllegalArgumentException if the navigation
     * arguments lack "disputeId", so the screen cannot be created without it.
     */
    private val disputeId: String = requireNotNull(savedStateHandle.get<String>("disputeId"))

    /**
     * Starts in loading mode until the init block resolves the ad details; the tooltip is shown
     * unless the preference was previously written as false by onClickConfirmTooltip.
     */
    private val state = MutableStateFlow(
        ReportFormViewModelState(
            isLoading = true,
            disputeId = disputeId,
            reason = ReasonState(
                reasons = REASONS,
            ),
            outcome = OutcomeState(
                outcomes = OUTCOMES,
            ),
            characterUpperLimit = reportFormConfig.maxMessageLength,
            isTooltipVisible = preferences.getBoolean(
                TOOLTIP_VISIBILITY_PREF_KEY,
                true,
            ),
        ),
    )

    /**
     * WhileSubscribed(5_000) keeps the mapping running for five seconds after the last collector
     * leaves, and until the first mapped value arrives collectors see Loading.
     */
    val uiState = state
        .map { it.toUiState() }
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(5_000),
            initialValue = ReportFormUiState.Loading,
        )

    /**
     * Holds the pending debounced validation so that each new call to setReportText can cancel the
     * previous one before it runs.
     */
    private var textInputValidationJob: Job? = null

    init {
        // Both branches clear isLoading, so the form leaves the loading state whether the ad
        // details arrive or the request fails; on failure adDetails stays null and tracking ids
        // are sent as null.
        viewModelScope.launch {
            claimRepository.getAdDetails(disputeId)
                .onSuccess { adDetails ->
                    state.update { oldState ->
                        oldState.copy(
                            isLoading = false,
                            adDetails = adDetails,
                            adPreviewArguments = AdPreviewArguments(
                                title = adDetails.title,
                                price = formatPrice(adDetails.price.cents, adDetails.price.currency),
                                adPhoto = adDetails.imageUrl?.let(::AdPhoto),
                            ),
                        )
                    }
                }
                .onFailure { error ->
                    state.update { oldState ->
                        oldState.copy(
                            isLoading = false,
                            error = error,
                        )
                    }
                }
        }
    }

    /**
     * The tracking event is sent before the state change, and selecting any outcome also clears a
     * required-outcome error left by a failed submit.
     */
    fun chooseOutcome(outcome: Outcome) {
        tracker.event("delivery_sd_report_solution_filled") {
            defaultParameters()
            preferredOutcome(outcome)
        }
        state.update { oldState ->
            oldState.copy(
                outcome = oldState.outcome.copy(
                    selected = outcome,
                    errorMessageResId = null,
                ),
            )
        }
    }

    fun chooseReason(reason: String) {
        tracker.event("delivery_sd_report_issue_filled") {
            defaultParameters()
        }
        // The reason arrives as an enum name; an unknown name makes valueOf throw, which is turned
        // into null and ends the call with the state unchanged, though the tracking event above
        // has already been sent.
        val selectedReason = try {
            Reason.valueOf(reason)
        } catch (e: IllegalArgumentException) {
            null
        } ?: return
        state.update { oldState ->
            oldState.copy(
                reason = oldState.reason.copy(
                    selected = selectedReason,
                    errorMessageResId = null,
                ),
            )
        }
    }

    /**
     * Limits the picker to the slots still free, e.g. a limit of 5 with 2 items gives
     * PickMultipleVisualMedia(3); the count constructor requires a value above one, so with one or
     * no slot left the no-argument picker with its own default limit is used instead.
     */
    fun getActivityContract(): ActivityResultContract<PickVisualMediaRequest, List<@JvmSuppressWildcards Uri>> {
        val currentState = state.value
        val remaining =
            reportFormConfig.maxNumberOfAttachments -
                currentState.attachments.items.size
        return if (remaining > 1) {
            ActivityResultContracts.PickMultipleVisualMedia(remaining)
        } else {
            ActivityResultContracts.PickMultipleVisualMedia()
        }
    }

    fun onClickCancel() {
        state.update { oldState ->
            oldState.copy(
                isCancelConfirmationVisible = true,
            )
        }
    }

    /**
     * Persisting false means the tooltip stays hidden the next time this screen's state is
     * created, not just for this instance.
     */
    fun onClickConfirmTooltip() {
        tracker.event("delivery_sd_report_info_ok_click") {
            defaultParameters()
        }
        preferences.edit {
            putBoolean(TOOLTIP_VISIBILITY_PREF_KEY, false)
        }
        state.update { oldState ->
            oldState.copy(
                isTooltipVisible = false,
            )
        }
    }

    /**
     * Clearing reportSuccessArgs after the success has been handled means the same success
     * arguments are not still in state the next time it is observed.
     */
    fun onDeliveryRejected() {
        state.update {
            it.copy(
                reportSuccessArgs = null,
            )
        }
    }

    fun onDismissCancel() {
        state.update { oldState ->
            oldState.copy(
                isCancelConfirmationVisible = false,
            )
        }
    }

    /**
     * Resets the flag that rejectDelivery sets on an invalid submit, so the next invalid submit
     * raises it again.
     */
    fun onFailedSubmission() {
        state.update { oldState ->
            oldState.copy(
                formContainsErrors = false,
            )
        }
    }

    /**
     * Tracks first, then validates a snapshot of the state; an invalid form only gains error
     * messages and formContainsErrors, while a valid one is sent with isLoading true and ends in
     * either reportSuccessArgs or error.
     */
    fun rejectDelivery() {
        tracker.event("delivery_sd_report_submit_click") {
            defaultParameters()
            state.value.outcome.selected?.let {
                preferredOutcome(it)
            }
        }
        viewModelScope.launch {
            val formState = state.value
            if (!isFormValid(formState)) {
                // The errors are computed from the freshest state inside update, not from the
                // formState snapshot used for the validity check.
                state.update { oldState ->
                    getFormStateWithErrors(oldState).copy(
                        formContainsErrors = true,
                    )
                }
                return@launch
            }
            // Null here only when no reason is selected, which isFormValid has already ruled out.
            val draftReport = getDraftRejectReportFromState() ?: return@launch
            state.update {
                it.copy(
                    isLoading = true,
                )
            }
            claimRepository.rejectDelivery(disputeId, draftReport)
                .onSuccess { report ->
                    state.update { oldState ->
                        oldState.copy(
                            isLoading = false,
                            reportSuccessArgs = ReportSuccessArgs(
                                disputeId = report.disputeId,
                                adId = report.adDetails.id,
                                sellerId = report.adDetails.sellerId,
                                buyerId = report.adDetails.buyerId,
                                preferredOutcome = report.outcome.name,
                                sellerAcceptanceTimeFrameHours = report.sellerAcceptanceTimeFrameHours,
                            ),
                        )
                    }
                }
                .onFailure { error ->
                    state.update { oldState ->
                        oldState.copy(
                            isLoading = false,
                            error = error,
                        )
                    }
                }
        }
    }

    /**
     * Every item with this file name is removed, and any attachment error is cleared even if other
     * uploads caused it.
     */
    fun removeAttachment(fileName: String) {
        state.update { oldState ->
            oldState.copy(
                attachments = oldState.attachments.copy(
                    items = oldState.attachments.items.filterNot { it.fileName == fileName },
                    errorMessageResId = null,
                ),
            )
        }
    }

    /**
     * The text is stored as plain Content at once; since isFormValid requires Valid, a submit
     * before the debounce finishes is treated as invalid.
     */
    fun setReportText(text: String) {
        state.update { oldState ->
            oldState.copy(
                text = TextInputUiState.Content(content = text),
            )
        }
        textInputValidationJob?.cancel()
        textInputValidationJob = viewModelScope.launch {
            // Adding a delay (Debounce) so that we do not validate after each keystroke
            delay(reportFormConfig.delayToValidateForm)

            // The content is read from the state at the moment validation runs, so it always
            // checks the latest text rather than the text captured when this job started.
            state.update { oldState ->
                val content = oldState.text.content
                val validation = validateTextInput(content)
                oldState.copy(
                    text = when (validation) {
                        ValidationResult.VALID ->
                            TextInputUiState.Valid(content = content)
                        ValidationResult.MIN_CHARS_ERROR ->
                            TextInputUiState.Error(
                                content = content,
                                errorMessageResId = string.sd_reply_lower_limit_error,
                            )
                        ValidationResult.MAX_CHARS_ERROR ->
                            TextInputUiState.Error(
                                content = content,
                                errorMessageResId = string.sd_reply_higher_limit_error,
                            )
                    },
                )
            }
        }
    }

    /**
     * Gaining focus always sends the click event; losing focus sends the filled event only if the
     * description contains non-blank text.
     */
    fun trackFocusChange(hasFocus: Boolean) {
        val eventName = if (hasFocus) {
            "delivery_sd_report_descr_click"
        } else {
            "delivery_sd_report_descr_filled"
        }
        val currentState = state.value

        val shouldSendEvent = hasFocus || currentState.text.content.isNotBlank()

        if (shouldSendEvent) {
            tracker.event(eventName) {
                defaultParameters()
            }
        }
    }

    fun trackOnClickSelectIssue() {
        tracker.event("delivery_sd_report_issue_click") {
            defaultParameters()
        }
    }

    fun trackPageView() {
        tracker.pageview("delivery_sd_report") {
            defaultParameters()
            touchPointPage("delivery_orders_buyer")
        }
    }

    fun trackPickPhoto() {
        tracker.event("delivery_sd_report_photo_click") {
            defaultParameters()
        }
    }

    /**
     * Errors are cleared only when something was picked; each URI then uploads in its own async
     * child, and awaitAll keeps the launched job alive until all of them finish.
     */
    fun uploadAttachments(attachmentUris: List<String>) {
        tracker.event("delivery_sd_report_photo_filled") {
            defaultParameters()
        }
        viewModelScope.launch {
            if (attachmentUris.isNotEmpty()) {
                state.update { oldState ->
                    oldState.copy(
                        attachments = oldState.attachments.copy(
                            errorMessageResId = null,
                        ),
                    )
                }
            }
            // Concurrent uploads each add their item through updateAndGet, so the item count that
            // validateFile sees is never stale for an item that ends up in the list.
            attachmentUris.map { uri ->
                async { uploadSingleAttachment(uri) }
            }.awaitAll()
        }
    }

    /**
     * Ad and seller ids are null until the ad details load, and the photo count is null whenever
     * uiState is not currently a Form.
     */
    private fun TrackerData.defaultParameters() {
        safeDealStandardParameters(
            state.value.adDetails?.id,
            state.value.adDetails?.sellerId,
        )
        extraData(
            key = "delivery_sd_report_photo_count",
            value = (uiState.value as? ReportFormUiState.Form)
                ?.attachments
                ?.items
                ?.size,
        )
    }

    /**
     * Only successfully uploaded attachments are sent, items still loading are dropped, and the
     * claim is always marked as shared with the seller.
     */
    private fun getDraftRejectReportFromState(): DraftRejectReport? {
        val formState = state.value

        val selectedReason = formState.reason.selected ?: return null
        val reportText = formState.text.content
        val attachments = formState.attachments.items
            .filterIsInstance<AttachmentItemUiState.Success>()
            .map { success ->
                DraftAttachment(
                    fileName = success.fileName,
                    token = success.token,
                )
            }
        // Falls back to NONE when no outcome is chosen; through rejectDelivery this fallback is
        // never reached because isFormValid requires a selected outcome.
        val outcome = formState.outcome.selected ?: Outcome.NONE

        return DraftRejectReport(
            content = reportText,
            reason = selectedReason,
            shareClaimWithSeller = true,
            uploads = attachments,
            preferredOutcome = outcome,
        )
    }

    /**
     * Adds a required-field error only to fields that are empty; non-empty fields keep their
     * current state, so non-blank text that is still unvalidated or already in error is left as it
     * is.
     */
    private fun getFormStateWithErrors(
        formState: ReportFormViewModelState,
    ): ReportFormViewModelState {
        val reasonError = if (formState.reason.selected != null) {
            formState.reason
        } else {
            formState.reason.copy(errorMessageResId = string.claims_issue_required_error)
        }
        val textError = if (formState.text.content.isNotBlank()) {
            formState.text
        } else {
            TextInputUiState.Error(
                content = formState.text.content,
                errorMessageResId = string.claims_content_required_error,
            )
        }
        val attachmentError = if (formState.attachments.items.isNotEmpty()) {
            formState.attachments
        } else {
            formState.attachments.copy(
                errorMessageResId = string.claims_attachment_required_error,
            )
        }
        val outcomeError = if (formState.outcome.selected != null) {
            formState.outcome
        } else {
            formState.outcome.copy(
                errorMessageResId = string.claims_outcome_required_error,
            )
        }

        return formState.copy(
            reason = reasonError,
            text = textError,
            attachments = attachmentError,
            outcome = outcomeError,
        )
    }

    /**
     * All must hold: a reason, text already validated as Valid, at least one attachment with every
     * item uploaded successfully and no attachment error, and a selected outcome.
     */
    private fun isFormValid(state: ReportFormViewModelState) =
        state.reason.selected != null &&
            state.text is TextInputUiState.Valid &&
            state.attachments.items.isNotEmpty() && state.attachments.items.all { it is AttachmentItemUiState.Success } && state.attachments.errorMessageResId == null &&
            state.outcome.selected != null

    private suspend fun uploadSingleAttachment(uri: String) {
        // If the name cannot be resolved the URI string itself becomes the file name, and so the
        // key for this item.
        val fileName = fileRepository.getName(uri).getOrNull() ?: uri
        val loadingItem = AttachmentItemUiState.Loading(fileName = fileName)
        val stateAfterValidationAndLoading = validateAndAddAttachment(uri = uri, loadingItem = loadingItem)
        // An accepted file is this very loading item in the returned state; otherwise validation
        // rejected it, so nothing is uploaded. After that the file name is the only key linking
        // this upload to its list item: two picks with the same name share one key, and updates
        // or removals then hit both.
        val isValid = stateAfterValidationAndLoading.attachments.items.any { it === loadingItem }

        if (!isValid) {
            return
        }

        // On success every item with the matching name becomes Success, named by the upload
        // result; only the required-attachment error is cleared, so an error from a sibling upload
        // that failed stays visible.
        uploadAttachment(uri = uri, disputeId = disputeId)
            .onSuccess { attachment ->
                state.update { oldState ->
                    oldState.copy(
                        attachments = oldState.attachments.copy(
                            items = oldState.attachments.items.updateBy(
                                filter = { it.fileName == fileName },
                                update = {
                                    AttachmentItemUiState.Success(
                                        fileName = attachment.fileName,
                                        token = attachment.token,
                                    )
                                },
                            ),
                            errorMessageResId = oldState.attachments.errorMessageResId.takeIf {
                                it != string.claims_attachment_required_error
                            },
                        ),
                    )
                }
            }
            .onFailure {
                // A failed upload removes the item again and shows the generic attachment error.
                state.update { oldState ->
                    oldState.copy(
                        attachments = oldState.attachments.copy(
                            items = oldState.attachments.items.filterNot { it.fileName == fileName },
                            errorMessageResId = string.sd_report_attachment_error,
                        ),
                    )
                }
            }
    }

    /**
     * Validates the file and, if it is accepted, appends it as a loading item;
     * otherwise sets the attachment error.
     *
     * @return The updated [ReportFormViewModelState] after the attachment check.
     */
    private suspend fun validateAndAddAttachment(
        uri: String,
        loadingItem: AttachmentItemUiState.Loading,
    ): ReportFormViewModelState = state.updateAndGet { oldState ->
        if (validateFile(uri, oldState.attachments.items.size)) {
            // updateAndGet may rerun this lambda if another upload changes the state first, so
            // validateFile can be called more than once for one URI, each time with the current
            // item count.
            oldState.copy(
                attachments = oldState.attachments.copy(
                    items = oldState.attachments.items + loadingItem,
                ),
            )
        } else {
            oldState.copy(
                attachments = oldState.attachments.copy(
                    errorMessageResId = string.sd_report_attachment_error,
                ),
            )
        }
    }

    /**
     * The selectable lists exclude UNKNOWN and NONE, so neither can be chosen in the form, though
     * NONE is still used as the draft's fallback outcome.
     */
    companion object {
        @Suppress("ktlint:standard:property-naming")
        private val REASONS = Reason.entries.filter {
            it != Reason.UNKNOWN
        }

        @Suppress("ktlint:standard:property-naming")
        private val OUTCOMES = Outcome.entries.filter {
            it != Outcome.NONE
        }

        /**
         * Key under which onClickConfirmTooltip stores false and that is read when the initial
         * state is built.
         */
        private const val TOOLTIP_VISIBILITY_PREF_KEY = "prefs_safe_deal_file_tooltip_shown"
    }
}
