package com.syletia.olx.chat

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import com.norravia.ui.R
import com.syletia.chat.ChatConversationActionsDecorator
import com.syletia.chat.UserBlockedStateChangeUseCase
import com.syletia.chat.impl.conversation.ui.ConversationActionRowItem
import com.syletia.chat.models.ChatConversation
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

/** Adds the block/unblock row for the conversation's respondent to the conversation's actions sheet. */
class ChatConversationActionsDecoratorImpl @AssistedInject constructor(
    @Assisted private val conversationFlow: Flow<ChatConversation>,
    private val userBlockedStateChange: UserBlockedStateChangeUseCase,
) : ChatConversationActionsDecorator {

    @Composable
    override fun Actions(onDone: () -> Unit) {
        val conversation by conversationFlow.collectAsState(initial = null)
        val scope = rememberCoroutineScope()
        val current = conversation ?: return
        val blocked = current.isRespondentBlocked
        ConversationActionRowItem(
            resId = R.drawable.olx_ic_block_user,
            stringRes = if (blocked) R.string.conversation_unblock else R.string.chat_actions_block,
            enabled = !current.isReadOnly,
        ) {
            scope.launch { userBlockedStateChange(current.respondentId, !blocked) }
            onDone()
        }
    }

    @AssistedFactory
    interface Factory : ChatConversationActionsDecorator.Factory {
        override fun create(conversationFlow: Flow<ChatConversation>): ChatConversationActionsDecoratorImpl
    }
}
