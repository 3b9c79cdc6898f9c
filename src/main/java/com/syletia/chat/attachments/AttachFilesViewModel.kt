/*
 * Holds a chat screen's attachment list and uploads it, exposing LiveData and an ObservableBoolean
 * for the UI to bind. Attachments enter from saved state and addAttachments and leave through
 * removeAttachment. uploadFiles turns them into payloads on the IO dispatcher and sends them by
 * multipart upload or by Apollo upload, as newChatFlag selects. Both paths rebuild the list with
 * per-item error marks and post a final UploadState. submitEnabled combines canUpload and
 * uploadState, so the Idle state set at upload start disables it until a Result arrives.
 */
package com.syletia.chat.attachments

import android.content.Context
import androidx.databinding.ObservableBoolean
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.chat.base.apollo.ApolloUploadResult
import app.chat.base.flags.MigrationFlag
import app.chat.base.payload.AttachmentPayload
import app.core.common.coroutines.Dispatchers
import app.core.common.provider.CategoriesProvider
import app.core.common.result.DataResult
import app.core.common.result.fieldErrorMessage
import app.core.common.tracking.BugTracker
import com.syletia.chat.network.apollo.ApolloUploadUseCase
import com.syletia.chat.network.usecase.FileUploadUseCase
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody
import java.io.IOException

class AttachFilesViewModel(
    private val savedStateHandle: SavedStateHandle,
    private val dispatchers: Dispatchers,
    private val uploadFilesUseCase: FileUploadUseCase,
    private val categoriesProvider: CategoriesProvider,
    private val apolloUploadUseCase: ApolloUploadUseCase,
    private val bugTracker: BugTracker,
    private val allowAllCategories: Boolean,
    private val newChatFlag: MigrationFlag
) : ViewModel() {

    /**
     * Restored from the "filesInit" saved-state key; when absent the list starts empty.
     */
    private val attachments: List<AttachmentModel>? =
        savedStateHandle["filesInit"]

    private val uploadEnabled = ObservableBoolean(true)

    private val isUploading = MutableLiveData(false)
    private val uploadState = MutableLiveData<UploadState>()
    private val attachmentList = MutableLiveData(attachments ?: arrayListOf())

    /**
     * This is recomputed only when the attachment list changes, and it copies whatever isUploading
     * holds at that moment. add sets isUploading before it sets the list, and remove sets it before
     * the list updates through postValue, so the flag is already true when this source fires.
     */
    private val canUpload = MediatorLiveData<Boolean>().apply {
        addSource(attachmentList) {
            value = isUploading.value ?: false
        }
    }

    /**
     * True only when canUpload is true and uploadState holds anything but Idle, including no value
     * yet. Example: after a file is added this is true, uploadFiles sets Idle and it turns false,
     * and a posted Success or Failure makes it true again.
     */
    private val submitEnabled = MediatorLiveData<Boolean>().apply {
        addSource(uploadState) {
            val isUploadIdle = uploadState.value !is UploadState.Idle
            value = canUpload.value == true && isUploadIdle
        }
        addSource(canUpload) {
            val isUploadIdle = uploadState.value !is UploadState.Idle
            value = canUpload.value == true && isUploadIdle
        }
    }

    /**
     * Idle marks an upload in progress. Success carries the last returned file id on the multipart
     * path and none on the Apollo path.
     */
    sealed class UploadState {
        object Idle : UploadState()
        sealed class Result : UploadState() {
            class Success internal constructor(val fileId: String? = null) : Result()
            class Failure internal constructor(val exception: Throwable) :
                Result()
        }
    }

    fun getUploadEnabled() = uploadEnabled
    fun getAttachments(): LiveData<List<AttachmentModel>> = attachmentList
    fun getUploadState(): LiveData<UploadState> = uploadState

    fun getSubmitEnabled() = submitEnabled
    fun getCanUpload() = canUpload

    /** Adds attachments to the current list in live data and updates live data */
    internal fun addAttachments(attachments: List<AttachmentModel>) {
        // setValue requires the main thread; a null current list yields null.
        val uploadedImages = attachmentList.value
        isUploading.value = true
        attachmentList.value = uploadedImages?.plus(attachments)
    }

    /** Uploads attachments one by one through [FileUploadUseCase].
     *  @param attachmentPayload Objects that contain all data required for upload*/
    suspend fun proceedUploading(attachmentPayload: List<AttachmentPayload>) {
        // Shadows the field; collects attachments in payload order, then replaces the whole list.
        val attachmentList = arrayListOf<AttachmentModel>()
        var fileUploadUseCaseUploadError: Exception? = null
        var messageFileId: String? = null

        attachmentPayload.forEach {
            val requestOctetStream = it.bytes.toRequestBody(it.mimeType?.toMediaTypeOrNull())
            val bodyPart = MultipartBody.Part.createFormData(
                FILE_MULTIPART_FORM_DATA_KEY,
                it.filename,
                requestOctetStream
            )
            // Uploads run one after another, each passing the id of the most recent successful
            // upload; a failure leaves that id unchanged. Example: A returns 1, B fails, C is sent
            // with prevFileId 1 and returns 2, so messageFileId ends as 2.
            when (val fileUploadResult = uploadFilesUseCase.uploadFile(
                bodyPart = bodyPart,
                prevFileId = messageFileId
            )) {
                is DataResult.Success -> {
                    messageFileId = fileUploadResult.data
                    val attachmentModel = it.attachment.apply { isError = false }
                    attachmentList.add(attachmentModel)
                }
                is DataResult.Error -> {
                    // Failures don't stop the loop and only the last is kept. Http errors become
                    // an AttachFileException from the "file" field error, messages are wrapped and
                    // thrown errors pass through.
                    fileUploadUseCaseUploadError = when (fileUploadResult) {
                        is DataResult.Error.Http ->
                            AttachFileException(
                                fileUploadResult.error.fieldErrorMessage(FILE_MULTIPART_FORM_DATA_KEY)
                            )
                        is DataResult.Error.Message -> AttachFileException(fileUploadResult.error)
                        is DataResult.Error.Thrown -> fileUploadResult.error
                    }
                    val attachmentModel = it.attachment.apply { isError = true }
                    attachmentList.add(attachmentModel)
                }
            }
        }

        this.attachmentList.postValue(attachmentList)
        // Needs no failures and at least one id, so an empty payload list ends in Failure with a
        // default AttachFileException, and the example above ends in Failure despite id 2.
        if (fileUploadUseCaseUploadError == null && messageFileId != null) {
            uploadState.postValue(
                UploadState.Result.Success(
                    messageFileId
                )
            )
        } else {
            uploadState.postValue(
                UploadState.Result.Failure(
                    (
                        fileUploadUseCaseUploadError
                            ?: AttachFileException()
                        )
                )
            )
        }
    }

    suspend fun proceedUploadingToApollo(attachmentPayload: List<AttachmentPayload>) {
        val attachmentList = arrayListOf<AttachmentModel>()
        var fileUploadUseCaseUploadError: Throwable? = null
        attachmentPayload.forEach {
            val requestOctetStream = it.bytes.toRequestBody(it.mimeType?.toMediaTypeOrNull())
            // Sends the raw bytes, not a multipart part; success stores the server file name as
            // apolloId plus the payload filename.
            when (val fileUploadResult = apolloUploadUseCase.invoke(requestBody = requestOctetStream)) {
                is ApolloUploadResult.Success -> {
                    val attachmentModel = it.attachment
                        .apply {
                            apolloId = fileUploadResult.data().apolloFilename
                            filename = it.filename
                        }
                    attachmentList.add(attachmentModel)
                }
                is ApolloUploadResult.Failure -> {
                    // Keeps the last failure's cause, or a default AttachFileException.
                    fileUploadUseCaseUploadError = fileUploadResult.error.cause ?: AttachFileException()
                    val attachmentModel = it.attachment.apply { isError = true }
                    attachmentList.add(attachmentModel)
                }
            }
        }
        // The same replacement as the other path. The state depends only on whether any failure
        // occurred.
        this.attachmentList.postValue(attachmentList)
        val uploadError = fileUploadUseCaseUploadError
        if (uploadError == null) {
            uploadState.postValue(UploadState.Result.Success())
        } else {
            uploadState.postValue(
                UploadState.Result.Failure(
                    (
                        uploadError
                        )
                )
            )
        }
    }

    /**
     * Removes attachment from preview
     * Updates live data with new list
     * */
    fun removeAttachment(attachment: AttachmentModel) {
        val attachmentsList = attachmentList.value
        // Drops every entry equal to the argument; a null list stays null.
        attachmentList.postValue(attachmentsList?.filter { it != attachment })
        isUploading.value = true
    }

    internal fun onCategorySelected(categoryId: String) {
        val category = categoriesProvider.category(categoryId)
        category?.let {
            // Unknown category ids change nothing. Otherwise this is allowAllCategories or the
            // category allowing images or files, so false plus a category allowing neither
            // disables uploads.
            uploadEnabled.set(
                allowAllCategories || (
                    !allowAllCategories &&
                        (category.canAttachImages() || category.canAttachFiles())
                    )
            )
        }
    }

    fun uploadFiles(context: Context) {
        // Set synchronously so submitEnabled turns off at once; later updates are posted from the
        // IO dispatcher.
        uploadState.value = UploadState.Idle
        viewModelScope.launch(dispatchers.io()) {
            try {
                val files = attachmentList.value?.map { it.toPayload(context) } ?: arrayListOf()
                // No files with canUpload true reports Success without a network call. With
                // canUpload false, an empty list still reaches an upload path, giving Failure on
                // the multipart path and Success on the Apollo one.
                if (canUpload.value == true && files.isEmpty()) {
                    uploadState.postValue(UploadState.Result.Success())
                } else if (newChatFlag.isEnabled()) {
                    proceedUploadingToApollo(files)
                } else {
                    proceedUploading(files)
                }
            } catch (e: IOException) {
                e.localizedMessage
                bugTracker.log(e)
                uploadState.postValue(UploadState.Result.Failure(e))
            }
        }
    }

    companion object {
        /**
         * Used as the multipart field name and as the field read from HTTP error responses.
         */
        private const val FILE_MULTIPART_FORM_DATA_KEY = "file"
    }
}
