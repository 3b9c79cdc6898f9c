/*
 * Backs the screen where a user replies to a dispute by writing a message, attaching files and
 * sending them as one comment. Three private flows hold the reply text, the attachment list and
 * the send request state, and uiState combines them so that the send state picks which screen
 * variant is shown. The init block loads the ad details once, for the preview and for tracking.
 * Reply validation is debounced per keystroke, uploads run concurrently with a placeholder item
 * each, and sendReply posts whatever the flows hold at that moment.
 */
package com.norravia.delivery.report.ui.contactCs

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norravia.common.data.openapi.AdPhoto
import com.norravia.common.tracker.extraData
import com.norravia.common.util.Tracker
import com.norravia.delivery.domain.useCase.FormatPrice
import com.norravia.delivery.report.domain.ClaimRepository
import com.norravia.delivery.report.domain.FileRepository
import com.norravia.delivery.report.domain.config.ReportFormConfig
import com.norravia.delivery.report.domain.model.AdDetails
import com.norravia.delivery.report.domain.model.DraftAttachment
import com.norravia.delivery.report.domain.model.DraftComment
import com.norravia.delivery.report.domain.usecase.ValidateFile
import com.norravia.delivery.report.domain.usecase.ValidateTextInput
import com.norravia.delivery.report.domain.usecase.ValidationResult
import com.norravia.delivery.report.extensions.updateBy
import com.norravia.delivery.report.navigation.screens.ReplySuccessArgs
import com.norravia.delivery.report.ui.components.AttachmentItemUiState
import com.norravia.delivery.report.ui.state.AdPreviewArguments
import com.norravia.delivery.report.ui.state.AttachmentsUiState
import com.norravia.delivery.report.ui.state.NetworkRequestState
import com.norravia.delivery.report.ui.state.NetworkRequestState.BlockingError
import com.norravia.delivery.report.ui.state.NetworkRequestState.FixableError
import com.norravia.delivery.report.ui.state.NetworkRequestState.Loading
import com.norravia.delivery.report.ui.state.NetworkRequestState.Success
import com.norravia.delivery.report.ui.state.NetworkRequestState.Uninitialized
import com.norravia.delivery.report.ui.state.TextInputUiState
import com.norravia.ui.R
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import javax.inject.Named
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.flow.updateAndGet
import kotlinx.coroutines.launch

@HiltViewModel
internal class ContactCsViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val claimRepository: ClaimRepository,
    private val fileRepository: FileRepository,
    @param:Named("DELAY_TO_VALIDATE_FORM") private val delayToValidateForm: Long,
    private val tracker: Tracker,
    private val validateFile: ValidateFile,
    private val validateTextInput: ValidateTextInput,
    private val reportFormConfig: ReportFormConfig,
    formatPrice: FormatPrice,
) : ViewModel() {

    /**
     * requireNotNull throws while the ViewModel is being built if the saved state has no
     * "disputeId", so every later call can rely on it being set.
     */
    private val disputeId: String = requireNotNull(savedStateHandle["disputeId"])

    /**
     * Written only by the init coroutine when getAdDetails succeeds; until then, or after a
     * failure, tracking and ReplySuccessArgs get null ad, seller and buyer ids.
     */
    private var adDetails: AdDetails? = null

    private val replyUiState = MutableStateFlow<TextInputUiState>(TextInputUiState.Content(""))
    private val attachmentUiStates = MutableStateFlow<AttachmentsUiState>(AttachmentsUiState())
    /**
     * sendReply moves it from Uninitialized to Loading and then to Success or BlockingError;
     * onClickGoBackFromErrorScreen resets it to Uninitialized.
     */
    private val sendReplyState = MutableStateFlow<NetworkRequestState>(NetworkRequestState.Uninitialized)

    /**
     * Stays null until the ad details load, and remains null if that request fails.
     */
    val adPreviewArguments = MutableStateFlow<AdPreviewArguments?>(null)

    /**
     * Holds the pending debounced validation so that the next setReply call can cancel it.
     */
    private var replyValidationJob: Job? = null

    /**
     * combine emits again whenever any of the three flows changes. WhileSubscribed(5000L) keeps
     * that upstream running for five seconds after the last collector leaves, and the initial
     * value is an empty Contact form.
     */
    val uiState: StateFlow<ContactCsUiState> = combine(
        replyUiState, attachmentUiStates, sendReplyState
    ) { reply, attachments, sendReplyState ->
        when (sendReplyState) {
            BlockingError -> ContactCsUiState.BlockingError
            Loading -> ContactCsUiState.Loading
            is FixableError -> ContactCsUiState.Contact(
                reply,
                attachments,
                replySubmitted = false,
                errorMessageResId = sendReplyState.errorMessageResId,
                characterUpperLimit = reportFormConfig.maxMessageLength
            )

            // Only Success items are counted, which matches getDraftCommentFromState; an
            // attachment still Loading at send time is neither sent nor counted. adDetails is read
            // when this emits, so it can be null.
            Success -> ContactCsUiState.ReplySent(
                ReplySuccessArgs(
                    disputeId = disputeId,
                    adId = adDetails?.id,
                    sellerId = adDetails?.sellerId,
                    buyerId = adDetails?.buyerId,
                    numAttachmentsSent = attachments.items.count { it is AttachmentItemUiState.Success }
                )
            )

            // Same form as FixableError but without an error message.
            Uninitialized -> ContactCsUiState.Contact(
                reply,
                attachments,
                replySubmitted = false,
                errorMessageResId = null,
                characterUpperLimit = reportFormConfig.maxMessageLength
            )
        }
    }.stateIn(
        viewModelScope,
        SharingStarted.WhileSubscribed(5000L),
        ContactCsUiState.Contact(
            characterUpperLimit = reportFormConfig.maxMessageLength
        )
    )

    init {
        viewModelScope.launch {
            adPreviewArguments.value = claimRepository
                .getAdDetails(disputeId)
                .getOrNull()?.let { details ->
                    adDetails = details
                    // adPhoto is null when the ad has no imageUrl.
                    AdPreviewArguments(
                        title = details.title,
                        price = formatPrice(details.price.cents, details.price.currency),
                        adPhoto = details.imageUrl?.let { AdPhoto(it) }
                    )
                }
        }
    }

    /**
     * Takes the reply content whatever its validation state, and keeps only uploaded attachments
     * as name and token pairs; Loading items are dropped.
     */
    private fun getDraftCommentFromState() = DraftComment(
        content = replyUiState.value.content,
        attachments = attachmentUiStates.value.items
            .filterIsInstance<AttachmentItemUiState.Success>()
            .map { DraftAttachment(it.fileName, it.token) }
    )

    private fun trackOnSendReply() {
        tracker.event("delivery_sd_report_reply_sent") {
            safeDealStandardParameters(adDetails?.id, adDetails?.sellerId)
            touchPointPage("delivery_sd_report_details")
            // Counts every item, including ones still uploading, so with three items of which one
            // is Loading it tracks 3 while only 2 are sent.
            extraData("num_attachments", attachmentUiStates.value.items.size)
        }
    }

    /**
     * The display name falls back to the uri itself when the name lookup fails. If the stream
     * cannot be opened the function returns without adding any item or error message.
     */
    internal suspend fun uploadSingleAttachment(uri: String) {
        val uploadingFilename = fileRepository.getName(uri).getOrElse { uri }
        val inputStream = fileRepository.getInputStream(uri).getOrNull() ?: return

        val loadingItem = AttachmentItemUiState.Loading(uploadingFilename)
        // The check and the append happen in one atomic update, so concurrent uploads each see a
        // count that includes the others' Loading items. The identity search on the result then
        // tells whether this item was actually added.
        attachmentUiStates.updateAndGet { currentState ->
            if (validateFile(uri, currentState.items.size))
                currentState.copy(
                    items = currentState.items + loadingItem,
                    errorMessageResId = null
                )
            else
                currentState.copy(errorMessageResId = R.string.sd_report_attachment_error)
        }.items.find { it === loadingItem }
            ?: run {
                // Not found when the file failed validation
                inputStream.close()
                // Returns from uploadSingleAttachment itself; the error message was already set in
                // the update above.
                return
            }

        // The upload runs only after a Loading item is present; success swaps that item in place
        // and failure removes it, both matched by the Loading item added above.
        try {
        // Items are matched by identity (===) rather than equality, so two uploads with the same
        // file name each replace or remove only their own Loading item.
        claimRepository.uploadAttachment(
            disputeId,
            inputStream,
            uploadingFilename
        ).onSuccess { successfullyUploadedAttachment ->
            attachmentUiStates.updateAndGet { currentState ->
                currentState.copy(
                    items = currentState.items.updateBy(
                        { it === loadingItem },
                        {
                            // The Success item takes the file name returned by the server, which
                            // can differ from the name shown while loading.
                            AttachmentItemUiState.Success(
                                fileName = successfullyUploadedAttachment.fileName,
                                token = successfullyUploadedAttachment.token
                            )
                        }
                    )
                )
            }
        }.onFailure { ex ->
            attachmentUiStates.updateAndGet { currentState ->
                currentState.copy(
                    // Keep the same list, but remove the item to be uploaded
                    items = currentState.items.filter { it !== loadingItem },
                    // Set the attachment error message
                    errorMessageResId = R.string.sd_report_attachment_error
                )
            }
        }

        } finally {
        // Closes the stream after success or failure, and also when the upload throws, for example
        // on cancellation.
        inputStream.close()
        }
    }

    fun onClickGoBackFromErrorScreen() {
        // Returns to the form with the reply text and attachments kept, since those flows are left
        // unchanged.
        sendReplyState.value = Uninitialized
    }

    fun removeAttachment(fileName: String) {
        // Filters by name, so every item sharing that file name is removed; any attachment error
        // message is cleared too.
        attachmentUiStates.updateAndGet { it.copy(items = it.items.filter { item -> item.fileName != fileName }, errorMessageResId = null) }
    }

    fun sendReply() {
        // Tracked before the request starts, whatever its outcome.
        trackOnSendReply()
        viewModelScope.launch {
            sendReplyState.value = Loading
            // The draft is a snapshot taken after Loading is set. A failed send ends in
            // BlockingError, never in FixableError.
            val draftComment = getDraftCommentFromState()
            claimRepository.addComment(disputeId, draftComment).onSuccess {
                sendReplyState.value = Success
            }.onFailure {
                sendReplyState.value = BlockingError
            }
        }
    }

    fun setReply(reply: String) {
        replyUiState.value = TextInputUiState.Content(reply)

        // Validation runs only once delayToValidateForm has passed with no newer input. Until then
        // the state is plain Content, which drops any earlier Valid or Error shown.
        replyValidationJob?.cancel()
        replyValidationJob = viewModelScope.launch {
            delay(delayToValidateForm)
            replyUiState.update {
                // Reads the state's current content; this equals the latest reply, because a newer
                // setReply would have cancelled this job.
                val content = it.content
                when (val validationResult = validateTextInput(content)) {
                    ValidationResult.VALID -> TextInputUiState.Valid(content)
                    ValidationResult.MIN_CHARS_ERROR -> TextInputUiState.Error(content, R.string.sd_reply_lower_limit_error)
                    ValidationResult.MAX_CHARS_ERROR -> TextInputUiState.Error(content, R.string.sd_reply_higher_limit_error)
                }
            }
        }
    }

    /**
     * If this runs before the init request finishes, adDetails is still null and the ad and seller
     * ids go out as null.
     */
    fun trackPageView() {
        tracker.pageview("delivery_sd_report_reply_msg") {
            safeDealStandardParameters(adDetails?.id, adDetails?.sellerId)
            touchPointPage("delivery_sd_report_details")
        }
    }

    fun uploadAttachments(attachmentUris: List<String>) {
        viewModelScope.launch {
            // Each uri gets its own async child and awaitAll waits for all of them. Upload
            // failures come back as Result values and are handled inside uploadSingleAttachment. A
            // thrown exception instead cancels the launching coroutine and the sibling uploads.
            attachmentUris.map { async { uploadSingleAttachment(it) } }.awaitAll()
        }
    }

    companion object {
        const val MAX_NUMBER_OF_ATTACHMENTS = 10
    }
}
