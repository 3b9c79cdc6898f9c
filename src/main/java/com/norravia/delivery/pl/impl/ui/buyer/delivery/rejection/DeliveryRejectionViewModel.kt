/*
 * Runs the buyer's delivery-rejection form: it validates picked files, uploads them and submits
 * the rejection report. A picked Uri goes through handleUriUpdate and validateUri, then fileUpload
 * copies it into the cache directory, and uploadFile sends it and records the server's
 * AttachmentUpload against the Uri. Two maps carry shared state, each replaced by a new copy on
 * every change so the flows emit: per-Uri upload statuses and uploaded attachments. sendReport
 * runs only after at least one upload has succeeded, because validateForm requires a non-empty
 * attachments map.
 */
package com.norravia.delivery.pl.impl.ui.buyer.delivery.rejection

import android.content.Context
import android.net.Uri
import androidx.annotation.VisibleForTesting
import androidx.databinding.ObservableBoolean
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norravia.common.core.helpers.ExperimentHelper
import com.norravia.common.domain.AppCoroutineDispatchers
import com.norravia.delivery.pl.impl.data.remote.DeliveryApi
import com.norravia.delivery.pl.impl.data.remote.OrderConflictErrorResponse
import com.norravia.delivery.pl.impl.data.remote.extractOrderConflictError
import com.norravia.delivery.pl.impl.domain.models.safedeal.AttachmentUpload
import com.norravia.delivery.pl.impl.domain.models.safedeal.AttachmentUpload.AttachmentUploadAttributes
import com.norravia.delivery.pl.impl.domain.models.safedeal.report.DeliveryRejectionReason
import com.norravia.delivery.pl.impl.domain.models.safedeal.report.DeliveryRejectionReport
import com.norravia.delivery.pl.impl.domain.models.safedeal.report.MissingDataException
import com.norravia.delivery.pl.impl.ui.buyer.delivery.rejection.AttachmentValidationResult.ALREADY_UPLOADED
import com.norravia.delivery.pl.impl.ui.buyer.delivery.rejection.AttachmentValidationResult.NOT_VALID_EXTENSION
import com.norravia.delivery.pl.impl.ui.buyer.delivery.rejection.AttachmentValidationResult.TOO_BIG_FILE
import com.norravia.delivery.pl.impl.ui.buyer.delivery.rejection.AttachmentValidationResult.VALID
import com.norravia.delivery.pl.impl.ui.models.UiEmpty
import com.norravia.delivery.pl.impl.ui.models.UiError
import com.norravia.delivery.pl.impl.ui.models.UiLoading
import com.norravia.delivery.pl.impl.ui.models.UiStatus
import com.norravia.delivery.pl.impl.ui.models.UiSuccess
import com.norravia.delivery.pl.impl.utils.getName
import com.norravia.ui.R
import dagger.hilt.android.lifecycle.HiltViewModel
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

@HiltViewModel
internal class DeliveryRejectionViewModel @Inject constructor(
    private val api: DeliveryApi,
    private val dispatchers: AppCoroutineDispatchers,
    private val experimentHelper: ExperimentHelper,
) : ViewModel() {

    /**
     * The feature flag is read only on first access, so the title, description, icon and icon
     * width stay fixed for this ViewModel's lifetime.
     */
    val uiState by lazy {
        if (experimentHelper.isFeatureFlagEnabled("SD-855")) {
            DeliveryRejectionUiState(
                messageTitle = R.string.sd_information_safe_description_shared_with_seller,
                messageDescription = R.string.sd_information_safe_explanation_shared_with_seller,
                messageIcon = R.drawable.client_support,
                messageIconWidth = 48,
            )
        } else {
            DeliveryRejectionUiState(
                messageTitle = R.string.sd_information_safe_description,
                messageDescription = R.string.sd_information_safe_explanation,
                messageIcon = com.norravia.delivery.pl.impl.R.drawable.ic_simple_lock,
                messageIconWidth = 32,
            )
        }
    }

    /**
     * Keys are the upload responses and values are the local Uris. sendReport sends the keys, and
     * removeUri looks up entries by their value.
     */
    val uploadedAttachments = MutableStateFlow<HashMap<AttachmentUpload, Uri>?>(null)
    val rejectionFormUiStatus = MutableStateFlow<UiStatus>(UiEmpty)
    val orderConflictError = MutableStateFlow<OrderConflictErrorResponse?>(null)

    val formValidLiveData = MutableStateFlow<Boolean?>(null)
    val messageValidLiveData = MutableStateFlow<Boolean?>(null)
    val messageInputErrorLiveData = MutableStateFlow<Boolean?>(null)
    val rejectionRequestResultLiveData = MutableStateFlow<Result<Unit>?>(null)
    /**
     * Holds one entry per Uri whose upload has started, whatever its status. Its keys are also how
     * validateUri detects duplicates.
     */
    val uploadAttachmentUiStatus = MutableStateFlow<HashMap<Uri, UiStatus>?>(null)

    val uploadAvailable = ObservableBoolean(true)
    val uploadErrorVisible = ObservableBoolean(false)
    val returnMightNeededHintVisibility = ObservableBoolean(false)

    @VisibleForTesting
    fun updateMaximumFileAmountReached() {
        // Every status entry counts, including loading and failed ones. For example, 10 entries
        // with MAX_FILES = 10 disables uploading and shows the error, while 9 entries re-enables
        // it.
        val amountOfFilesReachedLimit =
            (uploadAttachmentUiStatus.value?.size ?: 0) >= MAX_FILES
        if (amountOfFilesReachedLimit) {
            uploadAvailable.set(false)
            uploadErrorVisible.set(true)
        } else {
            uploadAvailable.set(true)
            uploadErrorVisible.set(false)
        }
    }

    /**
     * Kept so each new debounced error check can cancel the one still waiting.
     */
    private var validateDescriptionJob: Job? = null

    private fun publishUriUploadStatus(uri: Uri, status: UiStatus) {
        // A copy of the existing map takes the change and is published, so the state flow sees a
        // new value; a new map is created for the first Uri.
        uploadAttachmentUiStatus.value?.let { currentMap ->
            uploadAttachmentUiStatus.value = HashMap(currentMap).apply { put(uri, status) }
        } ?: run {
            uploadAttachmentUiStatus.value = hashMapOf(uri to status)
        }
    }

    private fun validateFileExtension(fileName: String): Boolean {
        // If the name has no dot, the whole name is compared. The comparison is case-sensitive, so
        // "photo.PNG" is rejected.
        val fileExt = fileName.substringAfterLast(".")
        return fileExt in ALLOWED_FILE_EXTENSIONS
    }

    /**
     * The checks run in order, and the first match wins: duplicate, then extension, then size.
     */
    private fun validateUri(uri: Uri, context: Context): AttachmentValidationResult {
        val attachmentAlreadyUploaded = uploadAttachmentUiStatus.value?.containsKey(uri) == true

        return if (attachmentAlreadyUploaded) {
            ALREADY_UPLOADED
        } else if (!validateFileExtension(uri.getName(context))) {
            NOT_VALID_EXTENSION
        } else {
            // When no bytes can be read, the size becomes Int.MAX_VALUE, so the Uri is reported as
            // TOO_BIG_FILE. A file of exactly 10,485,760 bytes is still VALID.
            val size = getBytArrayFromInputStream(context, uri)?.size ?: Int.MAX_VALUE
            if (size > MAX_FILE_SIZE) {
                TOO_BIG_FILE
            } else {
                VALID
            }
        }
    }

    @VisibleForTesting
    fun fileUpload(
        uri: Uri,
        context: Context,
        orderId: String
    ) {
        // Reading the Uri and writing the file happen on the IO dispatcher. Nothing is published
        // if no bytes come back.
        viewModelScope.launch(dispatchers.io) {
            val name = uri.getName(context = context)
            getBytArrayFromInputStream(context, uri)?.let { byteArray ->
                val file = File(context.cacheDir, name)
                // A name that resolves outside the cache directory (for example "../x" or
                // "a/b.png") ends the coroutine with no status and no upload.
                if (!file.isDirectChildOf(context.cacheDir)) {
                    return@launch
                }
                file.createNewFile()
                file.writeBytes(byteArray)
                uploadFile(uri, file, orderId)
            }
        }
    }

    /**
     * Compares canonical paths, so "." and ".." segments and links are resolved before the parent
     * check.
     */
    private fun File.isDirectChildOf(directory: File): Boolean =
        canonicalFile.parentFile == directory.canonicalFile

    fun handleUriUpdate(
        uris: List<Uri>,
        context: Context,
        orderId: String
    ) {
        // A single too-big file blocks the whole batch: no file in the list is uploaded.
        val tooBigFileExist = uris.find {
            validateUri(
                uri = it,
                context = context
            ) == TOO_BIG_FILE
        }

        if (tooBigFileExist == null) {
            uploadErrorVisible.set(false)
            // Each Uri is validated a second time here. Duplicates and bad extensions are dropped
            // silently, without setting the error flag.
            uris.filter { validateUri(it, context) == VALID }.forEach {
                fileUpload(it, context, orderId)
            }
        } else {
            uploadErrorVisible.set(true)
        }
    }

    /**
     * Publishes copies of both maps without the Uri: the status map drops it directly by key, and
     * the uploaded map by searching for the entry whose value is this Uri.
     */
    fun removeUri(uri: Uri) {
        val statuses = uploadAttachmentUiStatus.value?.let { HashMap(it) }
        statuses?.remove(uri)

        val attachments = uploadedAttachments.value?.let { HashMap(it) }
        // The uploaded map is keyed by the server response, so the Uri is found by scanning
        // values. A Uri that never finished uploading leaves this map unchanged.
        attachments?.entries?.find {
            it.value == uri
        }?.key?.also {
            attachments?.remove(it)
        }
        uploadedAttachments.value = attachments
        uploadAttachmentUiStatus.value = statuses
    }

    fun sendReport(
        orderId: String,
        rejectionReason: DeliveryRejectionReason?,
        message: String
    ) {
        viewModelScope.launch(dispatchers.io) {
            // Loading is emitted before validation, so a form that fails validation still passes
            // through loading to UiError.
            rejectionFormUiStatus.emit(UiLoading())
            val result = kotlin.runCatching {
                // A failed validation throws inside runCatching, so a MissingDataException ends up
                // in the result and the status, not as a crash.
                if (!validateForm(message, rejectionReason)) {
                    throw MissingDataException()
                }
                val attachments = uploadedAttachments.value?.keys?.map {
                    AttachmentUploadAttributes(it.token, it.name)
                }
                val reason = requireNotNull(rejectionReason)
                val report = DeliveryRejectionReport(
                    description = message,
                    rejectionReason = reason.name,
                    attachments = attachments!!,
                    sellerWillReturnItem = experimentHelper.isFeatureFlagEnabled("SD-855")
                )
                api.rejectDelivery(
                    orderId = orderId,
                    rejection = report
                )
            }

            rejectionRequestResultLiveData.value = result

            // Only the failure branch produces a value from let, so the elvis operator picks
            // UiSuccess on success. On failure, the conflict error is emitted first, even when the
            // extraction yields null.
            rejectionFormUiStatus.emit(
                result.exceptionOrNull()?.let {
                    orderConflictError.emit(extractOrderConflictError(it))
                    UiError(it)
                } ?: UiSuccess
            )
        }
    }

    fun setReturnMightNeededHintVisibility(reason: DeliveryRejectionReason?) {
        // The hint is shown only when the flag is on and the reason is WRONG_ITEM. A null reason
        // hides it.
        returnMightNeededHintVisibility.set(
            experimentHelper.isFeatureFlagEnabled("SD-855") && reason == DeliveryRejectionReason.WRONG_ITEM
        )
    }

    fun validateForm(
        message: String,
        reason: DeliveryRejectionReason?,
        changeErrorStatus: Boolean = false
    ): Boolean {
        // The minimum applies to the trimmed text, but the maximum applies to the raw text. For
        // example, 79 letters padded with spaces is invalid, and 8,501 characters is invalid even
        // if most are spaces.
        val validMessage =
            message.trim().length >= MIN_MESSAGE_LENGTH && message.length <= MAX_MESSAGE_LENGTH

        messageValidLiveData.value = validMessage

        // This acts as a debounce. The previous pending check is cancelled, and an invalid message
        // waits 1.5 s before the error is set, so only the last keystroke's result lands. A valid
        // message clears the error immediately.
        if (changeErrorStatus) {
            validateDescriptionJob?.takeIf { it.isActive }?.cancel()

            validateDescriptionJob = viewModelScope.launch(Dispatchers.IO) {
                if (!validMessage) {
                    delay(USER_STOPPED_TYPING_DELAY)
                }
                messageInputErrorLiveData.value = !validMessage
            }
        }

        // The form needs a valid message, a reason and at least one completed upload. Uploads that
        // are still loading or have failed do not count.
        val isFormValid =
            validMessage && reason != null && uploadedAttachments.value?.isNotEmpty() == true

        formValidLiveData.value = isFormValid

        return isFormValid
    }

    /**
     * Expects a file that fileUpload has already written. It publishes loading, then success or
     * error for the Uri.
     */
    internal fun uploadFile(
        uri: Uri,
        file: File,
        orderId: String
    ) {
        viewModelScope.launch(dispatchers.io) {
            publishUriUploadStatus(uri, UiLoading())
            val result = kotlin.runCatching {
                // The form field name "file" and the cached file's name are sent as the multipart
                // part.
                val fileToUpload = MultipartBody.Part.createFormData(
                    "file",
                    file.name,
                    file.asRequestBody()
                )
                val response = api.uploadReportAttachment(
                    orderId = orderId,
                    file = fileToUpload
                )
                // The cached copy is deleted only after the API call returns. If the call throws,
                // this line is skipped.
                file.delete()
                response
            }

            result
                .onSuccess {
                    // The copy-on-write update mirrors publishUriUploadStatus, so the StateFlow
                    // emits a new map each time.
                    val map = uploadedAttachments.value
                    if (map == null) {
                        uploadedAttachments.value = hashMapOf(it to uri)
                    } else {
                        uploadedAttachments.value = HashMap(map).apply { put(it, uri) }
                    }
                    publishUriUploadStatus(uri, UiSuccess)
                }
                .onFailure {
                    publishUriUploadStatus(uri, UiError(it))
                }
        }
    }

    companion object {
        private const val MIN_MESSAGE_LENGTH = 80
        private const val MAX_MESSAGE_LENGTH = 8500
        /**
         * 10 MiB, which is 10,485,760 bytes. validateUri compares the byte count read from the Uri
         * against it.
         */
        private const val MAX_FILE_SIZE = 10 * 1024 * 1024
        /**
         * The delay, in milliseconds, before validateForm shows an invalid-message error.
         */
        private const val USER_STOPPED_TYPING_DELAY = 1500L
        private const val MAX_FILES = 10
        private val ALLOWED_FILE_EXTENSIONS = listOf("jpeg", "jpg", "png", "pdf")
    }
}
