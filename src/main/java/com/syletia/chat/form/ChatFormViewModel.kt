/*
 * Holds the state of a chat message form: the private toggle, the draft text, the picked
 * attachments with their file bucket id, whether the input box is expanded, and the progress and
 * error signals. Views read the LiveData fields and feed events back through the layout listener,
 * the text watcher, onActivityResult and the setters. send picks either the chat API path or the
 * old API path from the migration flag. Both paths post to the same loading, sent, error and limit
 * signals, and on success they clear the attachment list.
 */
package com.syletia.chat.form

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.syletia.chat.attachments.AttachmentModel
import com.syletia.chat.conversation.input.ExpandableState
import com.syletia.chat.network.models.MessageDetails
import com.syletia.chat.network.models.MessageSent
import com.syletia.chat.network.usecase.SendMessageUseCase
import java.util.UUID
import kotlinx.coroutines.launch
import lib.base.common.coroutines.DispatcherProvider
import lib.base.common.ui.Event
import lib.base.common.ui.Text
import lib.chat.core.R
import lib.chat.core.dao.ConversationsDao
import lib.chat.core.domain.SendMessageResult
import lib.chat.core.domain.newchat.ChatStateResult
import lib.chat.core.domain.newchat.usecase.ChatSendMessageUseCase
import lib.chat.core.domain.oldchat.SendMessageParams
import lib.chat.core.mapper.ChatAttachmentMapper
import lib.chat.core.util.ChatStatusDisplay
import lib.chat.core.util.MigrationFlag

class ChatFormViewModel(
    private val dispatchers: DispatcherProvider,
    private val sendMessageUseCase: SendMessageUseCase,
    private val chatSendMessageUseCase: ChatSendMessageUseCase,
    private val myConversationsDao: ConversationsDao,
    private val newChatFlag: MigrationFlag,
    val chatApiEnabled: Boolean,
    val sourceId: String?
) : ViewModel() {

    companion object {
        /**
         * onActivityResult handles only results carrying this request code; FILE_RESULT and
         * FILE_ID are the extras it reads from the returned intent.
         */
        const val FILE_SELECT_REQUEST_CODE = 9983
        const val FILE_RESULT = "filesResult"
        const val FILE_ID = "filesBucketId"
    }

    private val _isPrivate = MutableLiveData<Boolean>()
    val isPrivate: LiveData<Boolean>
        get() = _isPrivate

    private val _attachmentCount = MutableLiveData<Int>()
    val attachmentCount: LiveData<Int>
        get() = _attachmentCount
    /**
     * onActivityResult replaces this list outright, and a successful send clears it. Its size
     * reaches observers only through _attachmentCount, so each change has to be followed by a
     * count update.
     */
    var attachments = ArrayList<AttachmentModel>()
        private set

    private val _draftText = MutableLiveData<String>()
    val draftText: LiveData<String>
        get() = _draftText

    private val _expandableState: MutableLiveData<ExpandableState> = MutableLiveData(ExpandableState.COLLAPSED)
    val expandableState: LiveData<ExpandableState>
        get() = _expandableState

    var messageText: String? = null

    private val _sentMessage: MutableLiveData<Event<MessageSent>> = MutableLiveData()
    val sentMessage: LiveData<Event<MessageSent>>
        get() = _sentMessage

    var adId: String? = null
        set(value) {
            // a different ad invalidates the files picked for the previous one
            if (field != value) {
                bucketId = null
                attachments.clear()
                _attachmentCount.postValue(0)
            }

            field = value
        }

    var title: String? = null

    /**
     * Sent as fileBucketId by both send paths. It is set from the file picker's result and reset
     * when adId changes.
     */
    var bucketId: String? = null

    private val _errors: MutableLiveData<Text<Any>> = MutableLiveData()
    val errors: LiveData<Text<Any>>
        get() = _errors

    val isLoading = MutableLiveData(false)

    /**
     * Starts as Event(false). Both send paths post Event(true) when the server reports the
     * newConversationsLimiter condition.
     */
    val limitReached = MutableLiveData(Event(false))
    fun isLimitReached(): Boolean = limitReached.value?.get() == true

    /**
     * Returns false both when messageText is null and when it is an empty string.
     */
    fun hasMessageText(): Boolean {
        return messageText?.let {
            it.isNotEmpty()
        } ?: false
    }

    val layoutChangeListener =
        View.OnLayoutChangeListener { view, _, _, _, _, _, oldTop, _, oldBottom ->
            val diffHeight = (oldBottom - oldTop)
            // Expands when the view grew. For example, an old height of 120 with a current height
            // of 200 satisfies 0 < 120 < 200.
            if (diffHeight > 0 && diffHeight < view.height) {
                _expandableState.value = ExpandableState.EXPANDED
            } else if (diffHeight > view.height && view.height == view.minimumHeight ||
                diffHeight == 0 && view.height <= view.minimumHeight
            ) {
                _expandableState.value = ExpandableState.COLLAPSED
            }
        }

    val textWatcher = TextViewBindingAdapter.AfterTextChanged {
        // Uses value rather than postValue, so this must run on the main thread. That holds for a
        // text watcher callback.
        _draftText.value = it.toString()
    }

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // A cancelled picker or another screen's result leaves the current attachments untouched.
        if (resultCode != Activity.RESULT_OK || requestCode != FILE_SELECT_REQUEST_CODE) {
            return
        }

        data?.let {
            // requireNotNull throws if the intent lacks the FILE_RESULT list.
            attachments = requireNotNull(it.getParcelableArrayListExtra(FILE_RESULT))
            updateAttachmentCount()
            bucketId = it.getStringExtra(FILE_ID)
        } ?: run {
            // The list, the published count and bucketId are all cleared here.
            attachments.clear()
            updateAttachmentCount()
            bucketId = null
        }
    }

    fun send(text: String, reCaptchaKey: String?) {
        // The flag is read on every call, so switching it takes effect on the next send.
        if (newChatFlag.isEnabled())
            sendViaChatApi(text, reCaptchaKey)
        else
            sendViaOldApi(text, reCaptchaKey)
    }

    private fun sendViaChatApi(text: String, reCaptchaKey: String?) {
        isLoading.postValue(true)

        // With no ad id nothing is sent and isLoading is reset straight away.
        adId?.let { adId ->
            val details = MessageDetails(
                clientId = UUID.randomUUID().toString(),
                message = text,
                fileBucketId = bucketId,
                isPrivate = _isPrivate.value == true,
                attachments = attachments.mapNotNull {
                    // Attachments the mapper turns into null are left out of the request.
                    ChatAttachmentMapper.toChatAttachment(it)
                }
            )

            // The work runs on the provided dispatcher, so every LiveData update inside uses
            // postValue.
            viewModelScope.launch(dispatchers.dispatcher()) {
                val result = chatSendMessageUseCase.execute(
                    ChatSendMessageUseCase.Params.Request(
                        conversationId = adId.toLong(),
                        messageDetails = details,
                        reCaptchaKey = reCaptchaKey
                    )
                )
                if (result is ChatStateResult.Success) {
                    _sentMessage.postValue(Event(MessageSent("ok", result.value.id, result.value.conversationId)))
                    attachments.clear()
                    _attachmentCount.postValue(attachments.size)
                    myConversationsDao.refresh()
                } else if (result is ChatStateResult.ChatStatusPayload) {
                    val code = result.error.validation
                    val msg = result.error.title
                    // Checks in order: a validation code that ChatStatusDisplay matches against
                    // newConversationsLimiter raises limitReached; otherwise the server title is
                    // shown; otherwise the generic sending error. Any other result type posts
                    // nothing except the final loading reset.
                    val chatError = if (code != null) ChatStatusDisplay.findError(
                        code,
                        "newConversationsLimiter"
                    ) else null
                    if (chatError != null) {
                        limitReached.postValue(Event(true))
                    } else if (msg != null) {
                        _errors.postValue(Text.fromString(msg))
                    } else {
                        _errors.postValue(Text.fromResource(R.string.conversation_error_while_sending_message))
                    }
                }
                // Reached after every result, so the spinner stops whether the send succeeded or
                // not.
                isLoading.postValue(false)
            }
        } ?: isLoading.postValue(false)
    }

    private fun sendViaOldApi(text: String, reCaptchaKey: String?) {
        isLoading.postValue(true)
        // No clientId or attachments list is given here. Files travel only through fileBucketId.
        val detail = MessageDetails(
            message = text,
            fileBucketId = bucketId,
            isPrivate = _isPrivate.value == true
        )

        viewModelScope.launch(dispatchers.dispatcher()) {
            // Returning here resets isLoading first, so the spinner turns off when adId is null.
            val adId = adId ?: run {
                isLoading.postValue(false)
                return@launch
            }

            when (val result =
                sendMessageUseCase.send(SendMessageParams.Request(adId, detail, reCaptchaKey))) {
                is SendMessageResult.Success -> {
                    val message = result.value
                    // A Success result can still report isSuccess false. That case shows the
                    // generic error.
                    if (message.isSuccess) {
                        _sentMessage.postValue(Event(result.value))
                        attachments.clear()
                        _attachmentCount.postValue(attachments.size)
                        myConversationsDao.refresh()
                    } else {
                        _errors.postValue(Text.fromResource(R.string.conversation_error_while_sending_message))
                    }
                }
                is SendMessageResult.Failure -> {
                    // A null fields map is treated as empty. Priority is the limiter key, then the
                    // message field, then toID, then the generic string.
                    val fields = result.error.fields ?: mapOf()
                    if (fields.containsKey("newConversationsLimiter")) {
                        limitReached.postValue(Event(true))
                    } else {
                        val message = fields["message"] ?: fields["toID"]
                        _errors.postValue(
                            message?.let { Text.fromString(it) }
                                ?: Text.fromResource(R.string.conversation_error_while_sending_message)
                        )
                    }
                }
                else -> Unit
            }
            isLoading.postValue(false)
        }
    }

    fun setIsPrivate(toggled: Boolean) {
        // Assigned with value, so call this from the main thread.
        _isPrivate.value = toggled
    }

    fun updateAttachmentCount() {
        // Uses value, so it must run on the main thread. onActivityResult calls it there after
        // replacing or clearing the list.
        _attachmentCount.value = attachments.size
    }

}
