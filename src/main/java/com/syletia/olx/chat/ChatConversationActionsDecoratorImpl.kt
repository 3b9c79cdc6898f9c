/*
 * Collects the conversation flow inside composition and, once a conversation has arrived, hands
 * its ids and flags to the block/report provider, which draws the rows. The assisted factory lets
 * the caller supply the flow at creation, while the provider comes from the graph.
 */
package com.syletia.olx.chat

import android.widget.Toast
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.LocalContext
import com.norravia.blockreport.BlockReportConversationActionsProvider
import com.norravia.ui.R
import com.syletia.chat.ChatConversationActionsDecorator
import com.syletia.chat.models.ChatConversation
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.flow.Flow

/** Adds the block/unblock and report rows for the conversation's respondent to the conversation's actions sheet. */
class ChatConversationActionsDecoratorImpl @AssistedInject constructor(
    @Assisted private val conversationFlow: Flow<ChatConversation>,
    private val blockReportActionsProvider: BlockReportConversationActionsProvider,
) : ChatConversationActionsDecorator {

    @Composable
    override fun Actions(onDone: () -> Unit) {
        // Starts as null until the flow first emits; each later emission recomposes with the newer
        // conversation's values.
        val conversation by conversationFlow.collectAsState(initial = null)
        val context = LocalContext.current
        // Before the first emission nothing is drawn, because returning early from the composable
        // skips the provider call entirely.
        val current = conversation ?: return
        // Choosing a row calls onDone; a failure shows the default error toast using the context
        // captured above.
        blockReportActionsProvider.ConversationActions(
            conversationId = current.id,
            adId = current.adId,
            respondentId = current.respondentId,
            respondentBlocked = current.isRespondentBlocked,
            isReadOnly = current.isReadOnly,
            isBuyer = current.isBuyer,
            onSelected = onDone,
            onError = { Toast.makeText(context, R.string.error_default, Toast.LENGTH_SHORT).show() },
        )
    }

    @AssistedFactory
    interface Factory : ChatConversationActionsDecorator.Factory {
        override fun create(conversationFlow: Flow<ChatConversation>): ChatConversationActionsDecoratorImpl
    }
}
