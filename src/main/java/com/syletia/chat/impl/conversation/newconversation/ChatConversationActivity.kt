/*
 * Shows a single chat conversation in Compose and keeps it live by forwarding WebSocket message,
 * typing and action callbacks to ChatConversationViewModel. The three listeners are registered in
 * onStart and unregistered in onStop, so they only deliver events while the screen is visible.
 * Push notifications reach the view model through a listener bound to the activity lifecycle. The
 * screen reports changes back to its caller by writing extras into one shared result Intent as
 * view-model flows emit.
 */
package com.syletia.chat.impl.conversation.newconversation

import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.core.view.WindowCompat
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.norravia.common.core.android.collectLatestLifecycleFlow
import com.norravia.common.core.getOrNull
import com.norravia.design.core.compose.OlxTheme
import com.norravia.design.core.compose.tokens
import com.syletia.chat.ChatBookingStatusViewProvider
import com.syletia.chat.ChatDeliveryOptInViewProvider
import com.syletia.chat.ChatExternalContracts
import com.syletia.chat.impl.conversation.ui.ConversationActionsBottomSheet
import com.syletia.chat.impl.conversation.ui.ConversationContent
import com.syletia.chat.impl.utils.PushReceivedListener
import com.syletia.chat.impl.websocket.ChatWebSocketService
import com.syletia.chat.impl.websocket.listeners.WSActionListener
import com.syletia.chat.impl.websocket.listeners.WSMessageListener
import com.syletia.chat.impl.websocket.listeners.WSTypingListener
import com.syletia.chat.impl.websocket.models.WSConversationMessage
import com.syletia.chat.impl.websocket.models.WSTypingEvent
import com.syletia.chat.impl.websocket.models.toConversationMessage
import dagger.hilt.android.AndroidEntryPoint
import java.time.OffsetDateTime
import java.util.Optional
import javax.inject.Inject
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import pl.norravia.android.util.ViewUtils

@AndroidEntryPoint
class ChatConversationActivity :
    Hilt_ChatConversationActivity(),
    WSMessageListener.Callback,
    WSTypingListener.Callback,
    WSActionListener.Callback {

    /**
     * Each Optional feature provider may be absent; getOrNull turns an absent one into null, and
     * the matching UI is then simply not shown.
     */
    @Inject
    lateinit var chatBookingStatusViewProvider: Optional<ChatBookingStatusViewProvider>

    @Inject
    lateinit var chatDeliveryViewProvider: Optional<ChatDeliveryOptInViewProvider>

    @Inject
    lateinit var chatExternalContracts: Optional<ChatExternalContracts>

    @Inject
    lateinit var chatWebSocketService: ChatWebSocketService

    @Inject
    lateinit var pushReceivedListenerFactory: PushReceivedListener.Factory

    internal val conversationViewModel: ChatConversationViewModel by viewModels()

    /**
     * Each listener gets this activity as its callback, so the overrides below receive events only
     * while the listener is registered.
     */
    private val wsMessageListener = WSMessageListener(this)
    private val wsTypingListener = WSTypingListener(this)
    private val wsActionListener = WSActionListener(this)

    /**
     * The id comes from the incoming message rather than the screen's own conversationId, so the
     * view model decides what to do with messages for other conversations.
     */
    override fun onNewMessage(message: WSConversationMessage) {
        conversationViewModel.updateConversationMessages(message.conversationId)
    }

    /**
     * Registering and then updating messages re-syncs after a stop, because WebSocket events sent
     * while the listeners were unregistered never reached this screen.
     */
    override fun onStart() {
        super.onStart()

        chatWebSocketService.openConnection()
        chatWebSocketService.registerListeners(wsMessageListener, wsTypingListener, wsActionListener)
        conversationViewModel.updateConversationMessages(conversationViewModel.conversationId)
    }

    /**
     * Listeners are removed before super.onStop, but the connection opened in onStart is not
     * closed here.
     */
    override fun onStop() {
        chatWebSocketService.unregisterListeners(wsMessageListener, wsTypingListener, wsActionListener)

        super.onStop()
    }

    override fun onTypingEvent(event: WSTypingEvent) {
        conversationViewModel.handleTypingEvent(event)
    }

    override fun onConversationAction(
        conversationId: String,
        timestamp: OffsetDateTime,
        userId: Int?,
        wsAction: WSActionListener.WSConversationAction,
    ) {
        conversationViewModel.handleWSConversationAction(conversationId, timestamp, wsAction, userId)
    }

    override fun onUserAction(
        userId: String,
        timestamp: OffsetDateTime,
        wsAction: WSActionListener.WSUserAction,
    ) {
        conversationViewModel.handleWSUserAction(userId, timestamp, wsAction)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The two lambdas let the push listener ask for the current conversation id and request a
        // message update for a given id, scoped to this lifecycle.
        pushReceivedListenerFactory.create(this.lifecycle, { conversationViewModel.updateConversationMessages(it) }) { conversationViewModel.conversationId }

        // Drawing edge to edge is why the content below applies system bar, navigation bar and IME
        // padding itself.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        setContent {
            OlxTheme {
                window.statusBarColor = Color.Transparent.toArgb()
                window.navigationBarColor = tokens.global.backgroundGlobalPrimary.toArgb()

                val scope = rememberCoroutineScope()
                // Rejecting HalfExpanded together with skipHalfExpanded leaves the sheet with only
                // Hidden and Expanded states.
                val sheetState = rememberModalBottomSheetState(
                    ModalBottomSheetValue.Hidden,
                    confirmValueChange = {
                        when (it) {
                            ModalBottomSheetValue.HalfExpanded -> {
                                false
                            }

                            else -> {
                                true
                            }
                        }
                    },
                    skipHalfExpanded = true,
                )

                ConversationActionsBottomSheet(
                    modifier = Modifier.navigationBarsPadding(),
                    sheetState = sheetState,
                    scope = scope,
                ) {
                    Column(
                        modifier =
                        Modifier
                            .systemBarsPadding()
                            .imePadding(),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start,
                    ) {
                        ConversationContent(
                            modifier = Modifier.weight(1F).background(tokens.global.backgroundGlobalSecondary),
                            menuShowClick = {
                                scope.launch {
                                    // The keyboard is hidden before the sheet opens, so the IME
                                    // does not cover the actions.
                                    ViewUtils.hideKeyboard(this@ChatConversationActivity)
                                    sheetState.show()
                                }
                            },
                            chatBookingStatusViewProvider = chatBookingStatusViewProvider.getOrNull(),
                            externalContracts = chatExternalContracts.getOrNull(),
                        )

                        val isBuyer by conversationViewModel.isBuyer.collectAsStateWithLifecycle()
                        val ad by conversationViewModel.ad.collectAsStateWithLifecycle()
                        // The delivery footer appears only when the ad is loaded, the user is the
                        // buyer and the optional provider exists; if any is missing, nothing
                        // renders.
                        ad?.id
                            ?.takeIf { isBuyer }
                            ?.let { adId ->
                                chatDeliveryViewProvider.getOrNull()?.ChatFooterWidget(
                                    adId = adId,
                                )
                            }
                    }
                }
            }
        }

        // One Intent is shared by both collectors, so its extras add up and each setResult call
        // sends everything gathered so far.
        val intent = Intent()
        collectLatestLifecycleFlow(conversationViewModel.conversation.filterNotNull()) { conversation ->
            setResult(intent) {
                putExtra("refresh", conversation)
            }
        }
        // Every emission puts refresh_all as true, whatever its value. For example, false still
        // marks the result but keeps the screen open, and true also finishes it.
        collectLatestLifecycleFlow(conversationViewModel.refreshListing) { refreshAll ->
            setResult(intent) {
                putExtra("refresh_all", true)
            }

            if (refreshAll) finish()
        }
    }

    /**
     * Applies the extras to the shared intent in place and then sets RESULT_OK. A later call adds
     * to the earlier extras and never replaces them.
     */
    private fun setResult(
        intent: Intent,
        extras: Intent.() -> Unit,
    ) {
        intent.apply { extras() }
        setResult(RESULT_OK, intent)
    }

    /**
     * A message sent over the WebSocket is converted and added locally instead of triggering a
     * full message update.
     */
    override fun onMessageSent(message: WSConversationMessage) {
        conversationViewModel.addConversationMessage(message.toConversationMessage())
    }
}
