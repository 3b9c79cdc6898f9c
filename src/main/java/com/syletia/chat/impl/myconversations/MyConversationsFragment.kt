/*
 * Shows a paged list of chat conversations in Compose and keeps it current. The fragment renders
 * MyConversationsContent from the view model's paging flow and forwards each row action to the
 * view model together with an analytics event. It also collects ListingAction emissions to refresh
 * the pager or show a snackbar. Results from the conversation screen, push-received callbacks and
 * websocket callbacks all return to the view model, which either patches one conversation or
 * reloads the list. Websocket listeners are registered only between onResume and onPause.
 */
package com.syletia.chat.impl.myconversations

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.paging.compose.collectAsLazyPagingItems
import com.norravia.common.core.helpers.ExperimentHelper
import com.norravia.design.core.compose.withOlxTheme
import com.norravia.ui.R
import com.norravia.ui.view.OlxAlertDialog
import com.syletia.chat.ChatConversationContract
import com.syletia.chat.eventbus.ChatEvent
import com.syletia.chat.impl.conversation.getStringError
import com.syletia.chat.impl.myconversations.newlisting.ListingAction
import com.syletia.chat.impl.myconversations.ui.MyConversationsContent
import com.syletia.chat.impl.network.models.Conversation
import com.syletia.chat.impl.network.models.Filter
import com.syletia.chat.impl.utils.DateUtils
import com.syletia.chat.impl.utils.PushReceivedListener
import com.syletia.chat.impl.websocket.ChatWebSocketService
import com.syletia.chat.impl.websocket.listeners.WSActionListener
import com.syletia.chat.impl.websocket.listeners.WSMessageListener
import com.syletia.chat.impl.websocket.models.WSConversationMessage
import com.syletia.chat.impl.websocket.models.toConversationMessage
import dagger.hilt.android.AndroidEntryPoint
import java.time.OffsetDateTime
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest

/**
 * Acts as the callback for both websocket listeners, so socket events reach the view model through
 * the overrides near the end of the class.
 */
@AndroidEntryPoint
class MyConversationsFragment : Hilt_MyConversationsFragment(), WSMessageListener.Callback, WSActionListener.Callback {

    companion object {
        const val EXTRA_FILTER = "filterType"
        const val EXTRA_CAN_BACK = "canBack"
    }

    @Inject
    lateinit var dateUtils: DateUtils

    @Inject
    lateinit var experimentHelper: ExperimentHelper

    @Inject
    lateinit var pushReceivedListenerFactory: PushReceivedListener.Factory

    @Inject
    lateinit var chatWebSocketService: ChatWebSocketService

    private val viewModel: MyConversationsViewModel by viewModels()

    /**
     * Both listeners are built once per fragment instance, so registerListeners and
     * unregisterListeners always receive the same objects.
     */
    private val wsMessagesListener: WSMessageListener = WSMessageListener(this)
    private val wsActionsListener: WSActionListener = WSActionListener(this)

    /**
     * Registering in a property initializer meets the rule that registerForActivityResult must run
     * before the fragment is created. The result is a pair handled in two steps. If first is a
     * Conversation, it replaces the cached row with that id. If second is true, the whole list is
     * also reloaded; for example, (updatedConversation, false) patches only that row.
     */
    private val conversationActivity = registerForActivityResult(ChatConversationContract) { result ->
        (result.first as? Conversation)?.let { conversation ->
            viewModel.updateConversation(conversation.id) { conversation }
        }

        if (result.second) {
            viewModel.refresh()
        }
    }

    @Suppress("LongMethod")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): ComposeView {
        return ComposeView(requireContext()).apply {
            withOlxTheme {
                // The view model owns the paging flow, so composition only collects it and does
                // not create a new pager.
                val conversations = viewModel.conversations.collectAsLazyPagingItems()
                val snackbarHostState = remember { SnackbarHostState() }
                val context = LocalContext.current

                val showEmptyScreen by viewModel.showEmptyScreen.collectAsStateWithLifecycle()

                MyConversationsContent(
                    items = conversations,
                    filterType = viewModel.filter,
                    showEmptyScreen = showEmptyScreen,
                    dateUtils = dateUtils,
                    canBack = viewModel.canBack,
                    snackbarHostState = snackbarHostState,
                    onConversationClick = { conversation ->
                        onConversationClick(conversation)
                    },
                    onConversationContextMenuOpen = { conversation ->
                        viewModel.publishEvent(ChatEvent.Action.ConversationsListItemContextMenuOpen, conversation.id)
                    },
                    onConversationObserve = { conversation ->
                        onConversationObserve(conversation)
                    },
                    onConversationMoveToTrash = { conversation ->
                        onConversationMoveToTrash(conversation)
                    },
                    onConversationRemove = { conversation ->
                        onConversationRemove(conversation)
                    }
                )
                // Used for ListingAction
                LaunchedEffect(Unit) {
                    // LaunchedEffect(Unit) starts this collector once for the composition's
                    // lifetime. Because collectLatest cancels the previous block, a snackbar still
                    // suspended in showSnackbar is cancelled when the next action arrives.
                    viewModel.action.collectLatest { action ->
                        when (action) {
                            is ListingAction.RefreshPage -> {
                                // This reloads from the first page through the LazyPagingItems
                                // held by the UI.
                                conversations.refresh()
                            }
                            is ListingAction.ShowSnackbar -> {
                                // getStringError turns the action's message into text using the
                                // composition's context.
                                snackbarHostState.showSnackbar(action.message.getStringError(context))
                            }
                            is ListingAction.ScrollToTop -> Unit
                        }
                    }
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The listener is bound to the view's lifecycle rather than the fragment's, and each
        // callback triggers a full reload.
        pushReceivedListenerFactory.create(viewLifecycleOwner.lifecycle, {
            viewModel.refresh()
        })

        // Publish only on first creation, not after recreation
        if (savedInstanceState == null) {
            viewModel.publishEvent(ChatEvent.Action.ConversationsListDisplayed)
        }
        // Pass the ad id back to the calling activity
        if (viewModel.filter == Filter.SingleAd) {
            // The ad id taken from filter.value is set as an OK result each time the view is
            // created. The calling activity therefore receives it however the screen is left.
            val intent = Intent().putExtra("extra_ad_id", viewModel.filter.value)
            activity?.setResult(Activity.RESULT_OK, intent)
        }
    }

    private fun onConversationClick(conversation: Conversation) {
        conversationActivity.launch(
            ChatConversationContract.Params(
                conversationId = conversation.id,
                source = ChatConversationContract.Source.MyConversations
            )
        )
    }

    private fun onConversationMoveToTrash(conversation: Conversation) {
        // The event is chosen from the state before the toggle. For example, an archived
        // conversation publishes Untrash and is then set to archived = false.
        val event = if (conversation.isArchived) {
            ChatEvent.Action.ConversationsListItemUntrash
        } else {
            ChatEvent.Action.ConversationsListItemTrash
        }
        viewModel.publishEvent(event, conversation.id)
        viewModel.setConversationArchived(conversation, !conversation.isArchived)
    }

    private fun onConversationObserve(conversation: Conversation) {
        // This mirrors the trash toggle: an observed conversation publishes Unbookmark and is then
        // set to observed = false.
        val event = if (conversation.isObserved) {
            ChatEvent.Action.ConversationsListItemUnbookmark
        } else {
            ChatEvent.Action.ConversationsListItemBookmark
        }
        viewModel.publishEvent(event, conversation.id)
        viewModel.setConversationObserved(conversation, !conversation.isObserved)
    }

    private fun onConversationRemove(conversation: Conversation) {
        // Remove is logged as soon as the dialog opens. The confirm event and the actual removal
        // happen only in onConfirmAction, so dismissing the dialog leaves the conversation in
        // place.
        viewModel.publishEvent(ChatEvent.Action.ConversationsListItemRemove, conversation.id)

        OlxAlertDialog(
            context = requireContext(),
            titleRes = R.string.chat_actions_delete_permanently_title,
            descriptionRes = R.string.chat_actions_delete_permanently_body,
            confirmButtonLabel = R.string.chat_actions_delete_permanently_confirm,
            onConfirmAction = {
                viewModel.publishEvent(ChatEvent.Action.ConversationsListItemRemoveConfirm, conversation.id)
                viewModel.removeConversation(conversation.id)
            }
        ).show()
    }

    override fun onUserAction(userId: String, timestamp: OffsetDateTime, wsAction: WSActionListener.WSUserAction) {
        // The user id, timestamp and action pass through unchanged; the view model decides how the
        // list changes.
        viewModel.handleWSUserAction(userId, timestamp, wsAction)
    }

    override fun onConversationAction(
        conversationId: String,
        timestamp: OffsetDateTime,
        userTo: Int?,
        wsAction: WSActionListener.WSConversationAction
    ) {
        // The argument order differs from this method's parameters: wsAction is passed before
        // userTo.
        viewModel.handleWSConversationAction(conversationId, timestamp, wsAction, userTo)
    }

    override fun onNewMessage(message: WSConversationMessage) {
        // A message received from anyone reloads the whole list, while onMessageSent below patches
        // only the affected conversation.
        viewModel.refresh()
    }

    override fun onMessageSent(message: WSConversationMessage) {
        // The websocket message is converted to the conversation message model before the
        // single-row update.
        viewModel.updateSingleConversationMessage(message.toConversationMessage())
    }

    override fun onPause() {
        super.onPause()
        // Unregistering on pause pairs with registering in onResume, so socket callbacks reach the
        // fragment only while it is resumed.
        chatWebSocketService.unregisterListeners(wsMessagesListener, wsActionsListener)
    }

    override fun onResume() {
        super.onResume()
        // Registration happens on every resume, including the first.
        chatWebSocketService.registerListeners(wsMessagesListener, wsActionsListener)
    }
}
