/*
 * Keeps the attachment list and the selected page for PhotoActivity, restored from its launch
 * extras through SavedStateHandle, and passes downloads of the selected attachment to
 * AttachmentsHelper.
 */
package com.syletia.chat.impl.attachments.gallery

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norravia.common.core.android.flow.mapState
import com.syletia.chat.impl.attachments.AttachmentsHelper
import com.syletia.chat.impl.network.models.ConversationAttachment
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

@HiltViewModel
class PhotoActivityViewModel @Inject constructor(
    val savedStateHandle: SavedStateHandle,
    val helper: AttachmentsHelper
) : ViewModel() {
    /**
     * A missing extra gives an empty list; currentAttachment is then null and downloadAttachment
     * does nothing.
     */
    val attachments = savedStateHandle.get<List<ConversationAttachment>>(PhotoActivity.ATTACHMENT).orEmpty()
    private val _position = MutableStateFlow(savedStateHandle.get<Int>(PhotoActivity.ARGS_POSITION_KEY) ?: 0)
    val position: StateFlow<Int> = _position.asStateFlow()
    /**
     * A one-based label for display, so position 0 shows as "1".
     */
    val positionLabel = position.mapState(viewModelScope) { (it + 1).toString() }

    fun downloadAttachment(listener: AttachmentsHelper.OnDownloadManagerListener) {
        currentAttachment?.let {
            helper.downloadAttachment(listener, it.name, it.url)
        }
    }

    fun onPositionChanged(newPosition: Int) {
        _position.update { newPosition }
    }

    /**
     * Null when the position is out of range, e.g. position 3 with three attachments.
     */
    val currentAttachment get() = attachments.getOrNull(position.value)

    /**
     * False when there is no current attachment, so an empty list counts as an image gallery.
     */
    val isDocumentGallery get() = currentAttachment?.isImage() == false
}
