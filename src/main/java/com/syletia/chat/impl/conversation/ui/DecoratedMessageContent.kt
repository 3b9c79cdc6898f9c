package com.syletia.chat.impl.conversation.ui

import androidx.compose.runtime.Composable
import com.syletia.chat.impl.conversation.newconversation.ChatConversationViewModel

/** Renders message text decorated by the view model. */
@Composable
internal fun DecoratedMessageContent(viewModel: ChatConversationViewModel, formattedText: String) =
    with(viewModel) { decoratedMessage(formattedText) }
