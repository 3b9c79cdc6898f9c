/*
 * Backs a chat message composer: it holds the typed text, a Compose list of attachments with
 * per-file upload state, and one-shot signals for the screen. Picked URIs are trimmed to the file
 * limit, then checked for duplicates, extension and size. Each one that passes is read into bytes,
 * added to the list and uploaded, and every upload result is written back onto its matching entry.
 * Sending builds a message from the text and attachments and routes it by the ids from
 * setInputParams, so that call must come first. Outcomes reach the UI through channels, a shared
 * flow and Compose state.
 */
package com.syletia.chat.impl.conversation.input

import android.net.Uri
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norravia.common.core.helpers.ExperimentHelper
import com.norravia.common.core.helpers.UserSession
import com.norravia.common.util.FileHelper
import com.norravia.common.util.FileUtils
import com.norravia.common.util.MimeUtils
import com.syletia.chat.ChatInputComponentViewModel
import com.syletia.chat.ChatInputProvider
import com.syletia.chat.eventbus.ChatEvent
import com.syletia.chat.impl.attachments.AttachmentModel
import com.syletia.chat.impl.attachments.FileDetailsModel
import com.syletia.chat.impl.attachments.toChatAttachment
import com.syletia.chat.impl.conversation.SnackbarMessage
import com.syletia.chat.impl.network.apollo.ApolloService
import com.syletia.chat.impl.network.models.ApolloAttachment
import com.syletia.chat.impl.network.models.MessageDetails
import com.syletia.chat.impl.network.newchat.usecase.ChatSendMessageUseCase
import com.syletia.chat.impl.utils.ErrorHelper
import com.syletia.chat.impl.utils.MimeTypeUtils
import com.syletia.chat.impl.utils.eventbus.ChatEventBus
import dagger.hilt.android.lifecycle.HiltViewModel
import java.io.File
import java.util.UUID
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Provided through Hilt. Every coroutine runs in viewModelScope, so pending uploads and sends are
 * cancelled when the ViewModel is cleared.
 */
@HiltViewModel
internal class ChatInputViewModel @Inject constructor(
    private val sendMessageUseCase: ChatSendMessageUseCase,
    private val apolloService: ApolloService,
    private val userSession: UserSession,
    private val experimentHelper: ExperimentHelper,
    private val fileHelper: FileHelper
) : ViewModel(), ChatInputComponentViewModel {

    /**
     * Until setInputParams is called, the category, ad id and conversation id all come from a
     * default ChatInputParams.
     */
    private var inputParams: ChatInputProvider.ChatInputParams = ChatInputProvider.ChatInputParams()
    private val adCategoryType get() = inputParams.categoryType
    private val adId get() = inputParams.adId
    private val conversationId get() = inputParams.conversationId

    /**
     * The flag is read once, on first access, and cached for the life of the ViewModel.
     */
    private val allowAllTypesOfFilesFlag by lazy { experimentHelper.isFeatureFlagEnabled("OEU2U-387") }
    /**
     * Document extensions are added to the image set when the flag is on or the category is "job"
     * or "real_estate". For any other category with the flag off, only jpg, jpeg and png are
     * accepted.
     */
    private val allowedExtensions
        get() = if (allowAllTypesOfFilesFlag || adCategoryType == "job" || adCategoryType == "real_estate") ALLOWED_FILE_EXTENSIONS_IMAGES + ALLOWED_FILE_EXTENSIONS_DOCS else ALLOWED_FILE_EXTENSIONS_IMAGES

    /**
     * The UI observes this snapshot list directly. Entries are matched by uri when their upload
     * status changes.
     */
    private val _attachmentsToSend = mutableStateListOf<AttachmentModel>()
    val attachmentsToSend: SnapshotStateList<AttachmentModel> get() = _attachmentsToSend

    private val _showProgress = MutableStateFlow(false)
    val showProgress: StateFlow<Boolean> get() = _showProgress

    /**
     * Starts with Uri.EMPTY paired with a new pictures-directory file, and keeps that value until
     * createNewCameraFile finds a camera file.
     */
    private val _cameraFile: MutableState<Pair<File, Uri>> =
        mutableStateOf(FileUtils.newPhotoFileOnPicturesDirectory to Uri.EMPTY)
    val cameraFile: State<Pair<File, Uri>> get() = _cameraFile

    /**
     * These rendezvous channels make send suspend until a collector receives, and receiveAsFlow
     * hands each value to only one collector.
     */
    private val _keyboardAction = Channel<Boolean>()
    private val _backButtonAction = Channel<Unit>()
    private val _conversationsLimitReached = Channel<Unit>()
    private val _messageSent = Channel<Unit>()
    private val _loginNeeded = Channel<Unit>()

    /**
     * The flow has no replay, so snackbar messages emitted while nothing is collecting are lost.
     */
    private val _snackbarMessage: MutableSharedFlow<SnackbarMessage> = MutableSharedFlow()

    val keyboardAction: Flow<Boolean> = _keyboardAction.receiveAsFlow()
    val snackbarMessage: SharedFlow<SnackbarMessage> = _snackbarMessage.asSharedFlow()
    override val backButtonClicked: Flow<Unit> = _backButtonAction.receiveAsFlow()
    override val conversationsLimitReached: Flow<Unit> = _conversationsLimitReached.receiveAsFlow()
    override val messageSent: Flow<Unit> = _messageSent.receiveAsFlow()
    override val loginNeeded: Flow<Unit> = _loginNeeded.receiveAsFlow()

    var textValue: TextFieldValue by mutableStateOf(TextFieldValue())
        private set

    /**
     * A new map is built on every access, so it always reflects the current inputParams. Either
     * value may be null.
     */
    private val defaultEventParams: Map<String, String?>
        get() = mapOf(
            "chat_event_ad_id_key" to adId,
            "chat_event_conversation_id_key" to conversationId
        )

    val withBackButton: Boolean get() = inputParams.withBackButton

    /**
     * Returns the login state. When the user is logged out, it also queues a loginNeeded signal
     * for the host.
     */
    fun loginCheck(): Boolean {
        return userSession.isUserLoggedIn().also { isLoggedIn ->
            if (!isLoggedIn) viewModelScope.launch { _loginNeeded.send(Unit) }
        }
    }

    fun setInputParams(params: ChatInputProvider.ChatInputParams) {
        inputParams = params
    }

    fun onBackClick() {
        viewModelScope.launch {
            _backButtonAction.send(Unit)
        }
    }

    /**
     * The caller's params are added after the defaults, so on a key clash the caller's value wins.
     */
    fun publishEvent(actionName: ChatEvent.Action, params: Map<String, String> = emptyMap()) {
        viewModelScope.launch {
            val chatEvent = ChatEvent(action = actionName, properties = defaultEventParams + params)
            ChatEventBus.publish(chatEvent)
        }
    }

    override fun showKeyboard(show: Boolean) {
        viewModelScope.launch { _keyboardAction.send(show) }
    }

    fun showSnackbar(message: SnackbarMessage) {
        viewModelScope.launch { _snackbarMessage.emit(message) }
    }

    /**
     * Changes that stay within MAX_CHARS_COUNT, or that don't lengthen the text, are accepted as
     * they are. A change that lengthens the text past the limit always shows the snackbar.
     */
    fun textValueChanged(textFieldValue: TextFieldValue = TextFieldValue()) {
        if (textFieldValue.text.length > MAX_CHARS_COUNT && textFieldValue.text.length > textValue.text.length) {
            showSnackbar(SnackbarMessage.CharLimitExceeded)
            // Past the limit, a growth of one or two characters is dropped, but a larger jump is
            // kept. For example, going from 5000 to 5001 characters is rejected, while pasting
            // 5000 to 5010 is stored.
            if (textFieldValue.text.length - textValue.text.length > 2)
                textValue = textFieldValue
        } else {
            textValue = textFieldValue
        }
    }

    /**
     * Marks the entry as uploading with its error cleared, then runs the lazy upload to
     * completion.
     */
    fun retryUploadingAttachment(file: FileDetailsModel) {
        updateUploadStatus(file, true)
        viewModelScope.launch { uploadAsync(this, file).await() }
    }

    /**
     * When the helper returns null, the previous camera file and uri stay in place.
     */
    fun createNewCameraFile() {
        fileHelper.getCameraFile()?.let {
            _cameraFile.value = it
        }
    }

    /**
     * Passing null clears every attachment. Otherwise only the given entry is removed.
     */
    fun removeAttachments(attachment: AttachmentModel? = null) {
        if (attachment == null) _attachmentsToSend.clear()
        else _attachmentsToSend.remove(attachment)
    }

    /**
     * Checks each picked uri and tells the user about any rejection. The accepted files are then
     * added to the list and uploaded.
     */
    fun checkIfFileExistsAndAddOrInformUser(uris: Array<Uri>) {
        publishEvent(ChatEvent.Action.InputAddAttachmentClick)
        // This is how many picked files go over the limit, never below zero. For example, with 7
        // attached and 4 picked, 7 + 4 - 9 = 2.
        val numberOverFilesLimit = (_attachmentsToSend.size + uris.size - MAX_FILES_COUNT)
            .coerceAtLeast(0)
        if (numberOverFilesLimit > 0) showSnackbar(
            SnackbarMessage.AttachmentsLimitReached(
                MAX_FILES_COUNT
            )
        )
        // The extra uris are cut from the end, so with 7 attached and 4 picked, the first 2 are
        // kept.
        val uriListCorrectSize =
            uris.dropLast(numberOverFilesLimit) //allow only the uris that we can send

        val filesToUpload = uriListCorrectSize.filterNot { uri ->
            val mimeType = fileHelper.getMimeTypeFromUri(uri).orEmpty()
            val extension = MimeUtils.guessExtensionFromMimeType(mimeType)
            // Images skip the size check. For any other extension, including an unknown one, a
            // size the helper can't read counts as too big.
            var isCorrect = if (extension in ALLOWED_FILE_EXTENSIONS_IMAGES) {
                true //no need for file size check
            } else {
                val fileSize = fileHelper.getFileSizeInBytes(uri)
                fileSize?.let { it < MAX_FILE_SIZE } ?: false
            }

            when {
                // The branches are checked in order, so only the first failing check shows its
                // snackbar: a duplicate, then an unknown extension, then size, then an extension
                // that isn't allowed.
                _attachmentsToSend.any { it.uri == uri } -> {
                    showSnackbar(SnackbarMessage.FileAlreadyAdded)
                    isCorrect = false
                }

                extension == null -> {
                    showSnackbar(SnackbarMessage.FileDoesNotExist)
                    isCorrect = false
                }

                !isCorrect -> {
                    showSnackbar(SnackbarMessage.FileSizeTooBig)
                    isCorrect = false
                }

                // By this point the extension is not null. Document types such as pdf reach this
                // branch when only images are allowed.
                extension !in allowedExtensions -> {
                    showSnackbar(SnackbarMessage.ExtensionNotSupported(extension.uppercase()))
                    isCorrect = false
                }

                else -> publishEvent(
                    ChatEvent.Action.InputAttachmentUploadSuccess,
                    params = mapOf("chat_event_file_type_key" to mimeType)
                )
            }
            // filterNot drops the uri when this is true, so only uris that passed every check are
            // kept.
            !isCorrect
        }
        .map { uri ->
            val mimeType = fileHelper.getMimeTypeFromUri(uri)
            // The mime type is looked up again here, and the file's bytes are read from the uri
            // before the entry is built.
            FileDetailsModel(
                attachmentModel = AttachmentModel(
                    uri = uri,
                    fileName = fileHelper.getFileName(uri),
                    isImage = MimeUtils.isImageMimeType(mimeType)),
                data = fileHelper.getBytesFromUri(uri),
                mimeType = mimeType
            )
        }
        // An empty list still launches a coroutine, but it adds and uploads nothing.
        uploadNewAttachments(filesToUpload)
    }

    /**
     * Converts each allowed extension to a mime type, and distinct drops repeats when several
     * extensions map to the same type.
     */
    val allowedMimeTypes: Array<String> get() {
        return allowedExtensions.map { MimeTypeUtils.getMimeType(it) }.distinct().toTypedArray()
    }

    fun uploadNewAttachments(files: List<FileDetailsModel>) {
        viewModelScope.launch {
            // Entries are shown right away, before their uploads start. Each one is updated as its
            // own upload finishes.
            _attachmentsToSend.addAll(files.map { it.attachmentModel })
            files.map { uploadAsync(this, it) }.awaitAll()
        }
    }

    /**
     * Wraps one upload in a lazily started Deferred. It begins only when awaited, so callers must
     * await it.
     */
    private fun uploadAsync(
        scope: CoroutineScope,
        file: FileDetailsModel
    ): Deferred<Result<ApolloAttachment>> {
        return scope.async(start = CoroutineStart.LAZY) {
            val body = file.data.toRequestBody(file.mimeType?.toMediaTypeOrNull())
            // runCatching turns a thrown upload error into a failed Result instead of letting it
            // cancel the scope.
            val apolloAttachment = runCatching {
                apolloService.uploadFileToApollo(body)
            }
            when {
                apolloAttachment.isSuccess ->
                    updateUploadStatus(file, error = false, apolloId = apolloAttachment.getOrNull()?.apolloFilename)

                apolloAttachment.isFailure ->
                    updateUploadStatus(file, error = true)
            }
            return@async apolloAttachment
        }
    }

    /**
     * With loading true, the matching entry is marked as uploading with no error. Otherwise
     * uploading is cleared and the error flag and apolloId are written, where a failed upload
     * leaves apolloId null.
     */
    private fun updateUploadStatus(
        file: FileDetailsModel,
        loading: Boolean = false,
        error: Boolean = false,
        apolloId: String? = null
    ) {
        // Every entry with the same uri as the file is replaced by an updated copy, and all other
        // entries are kept unchanged.
        val newAttachments = _attachmentsToSend.map { attachment ->
            if (attachment.uri == file.attachmentModel.uri) {
                if (loading) {
                    attachment.copy(uploading = loading, error = false)
                } else attachment.copy(
                    uploading = false,
                    error = error,
                    apolloId = apolloId
                )
            } else {
                attachment
            }
        }
        // Refilling the list in place keeps the same SnapshotStateList instance, so observers see
        // the new entries.
        _attachmentsToSend.clear()
        _attachmentsToSend.addAll(newAttachments)
    }

    /**
     * Progress turns on before the coroutine starts and off at its end, whether the send succeeded
     * or failed.
     */
    fun sendMessage() {
        _showProgress.value = true
        viewModelScope.launch {
            val messageText = textValue.text
            val messageId = UUID.randomUUID().toString()
            val attachments = _attachmentsToSend.mapNotNull { it.toChatAttachment() }
            val messageDetails = MessageDetails(
                text = messageText,
                attachments = attachments,
                id = messageId,
            )
            // A conversation id takes precedence and sends an answer. An ad id alone sends a first
            // message. When neither is set, nothing is sent.
            val messageParam: ChatSendMessageUseCase.Param? = when {
                conversationId != null -> {
                    ChatSendMessageUseCase.Param.AnswerMessage(conversationId!!, messageDetails)
                }

                adId != null -> {
                    ChatSendMessageUseCase.Param.FirstMessage(adId!!.toLong(), messageDetails)
                }

                else -> null
            }
            // On success, the attachments and text are cleared before the sent signal and the
            // confirmation snackbar go out.
            messageParam?.let {
                val sendMessageResult = sendMessageUseCase(it)
                if (sendMessageResult.isSuccess) {
                    removeAttachments()
                    textValue = TextFieldValue()
                    _messageSent.send(Unit)
                    _snackbarMessage.emit(SnackbarMessage.MessageSent)
                } else {
                    sendMessageResult.exceptionOrNull()?.let { throwable ->
                        val error = with(ErrorHelper) { throwable.getChatError() }
                        // A validation entry whose field equals LIMITER_ERROR sends the
                        // conversations-limit signal instead of an error snackbar.
                        val limitError =
                            error?.validation?.find { it.field == LIMITER_ERROR } != null
                        if (limitError) {
                            _conversationsLimitReached.send(Unit)
                        } else {
                            _snackbarMessage.emit(SnackbarMessage.Error(throwable))
                        }
                    }

                }
            } ?: run {
                _snackbarMessage.emit(SnackbarMessage.Error())
            }
            _showProgress.value = false
        }
    }

    val withAttachments get() = inputParams.withAttachments

    val charactersLimitExceeded get() = textValue.text.length > MAX_CHARS_COUNT
    /**
     * This counts the slots left, for example 9 - 3 = 6 with three attachments, and it goes
     * negative if the list ever holds more than MAX_FILES_COUNT.
     */
    val filesToAttachCount get() = MAX_FILES_COUNT - _attachmentsToSend.size

    companion object {
        private const val LIMITER_ERROR = "newConversationsLimiter"
        const val MAX_CHARS_COUNT = 5000
        const val MAX_FILES_COUNT = 9
        /**
         * Enforced only for files whose extension is not in the image set.
         */
        private const val MAX_FILE_SIZE = 2 * 1024 * 1024L //2MB
        private val ALLOWED_FILE_EXTENSIONS_IMAGES = setOf("jpg", "jpeg", "png")
        private val ALLOWED_FILE_EXTENSIONS_DOCS = setOf("doc", "docx", "pdf", "xls", "xlsx")
    }
}
