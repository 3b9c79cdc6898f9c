/*
 * Renders one chat message row inside a lazy list and wires each ChatMessageView callback to its
 * view model handler. Map data is resolved from the text only for map messages. Messages with a
 * masked body get a tap handler that calls the view model's maskedMessage with the current reveal
 * flag and then resyncs the flag from the fraud detection controller; other messages get no
 * handler.
 */
package com.syletia.chat.impl.conversation.ui

import android.content.Context
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import com.syletia.chat.impl.conversation.newconversation.ChatConversationViewModel
import com.syletia.chat.impl.conversation.newconversation.ChatMessageItem

@Composable
private fun LazyItemScope.ConversationItemContent(
    items: List<ChatMessageItem>,
    index: Int,
    viewModel: ChatConversationViewModel,
    context: Context
) {
    // Throws if index is outside items, so callers must pass an index within bounds.
    val item = items[index]
    // Reveal state is kept per composition slot and re-read from the controller after a tap
    // on the masked message.
    val isRevealed = remember { mutableStateOf(viewModel.fraudDetectionController.isRevealed(item.id)) }
    ChatMessageView(
        item,
        { message -> viewModel.onClickChatMessage(message, context) },
        { chatMap -> viewModel.onChatMapClicked(chatMap) },
        { viewModel.onMapClick() },
        { action -> viewModel.onApiErrorAction(action) },
        // Map data is only resolved for map messages
        (if (item.isMap()) item.text else null)?.let { viewModel.getMapDataFromText(it) },
        if (item.maskedMessage != null) {
            {
                viewModel.maskedMessage(isRevealed.value, item)
                // The flag is read back from the controller rather than inverted locally, so it
                // matches whatever state the controller now holds.
                isRevealed.value = viewModel.fraudDetectionController.isRevealed(item.id)
            }
        } else null,
        isRevealed.value,
        { isEnabled -> viewModel.markerEnable(isEnabled) }
    )
}
