/*
 * Builds the chat conversation screen in Compose, plus a standalone fraud warning card.
 * ConversationContent collects the view model's StateFlows into state and draws a fixed vertical
 * stack: a toolbar, the ad bar with booking status, then either a loading or error view or the
 * message list, a blocked-user prompt, and finally the input with its fraud tooltip. User actions
 * publish ChatEvent analytics and call back into the view model. The list's scroll position and
 * visible item keys are fed back to the view model through snapshotFlow effects. FraudWarning only
 * renders the values it is given.
 */
package com.syletia.chat.impl.conversation.ui

import android.app.Activity
import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Divider
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import com.norravia.design.components.OlxProgressIndicator
import com.norravia.design.components.OlxTertiaryButton
import com.norravia.design.components.tooltip.AnchorEdge
import com.norravia.design.components.tooltip.OlxTooltip
import com.norravia.design.components.tooltip.rememberTooltipStyle
import com.norravia.design.core.compose.tokens
import com.norravia.design.core.compose.typography.p2
import com.norravia.design.core.compose.typography.p3
import com.norravia.ui.extensions.htmlToAnnotatedString
import com.norravia.ui.view.OlxError
import com.syletia.chat.ChatBookingStatusViewProvider
import com.syletia.chat.ChatConversationContract
import com.syletia.chat.ChatExternalContracts
import com.syletia.chat.ChatInputProvider
import com.syletia.chat.eventbus.ChatEvent
import com.syletia.chat.impl.block.UserBlockedPrompt
import com.syletia.chat.impl.conversation.SnackbarMessage
import com.syletia.chat.impl.conversation.show
import com.syletia.chat.impl.conversation.input.ChatInputViewModel
import com.syletia.chat.impl.conversation.input.ui.ChatInput
import com.syletia.chat.impl.conversation.newconversation.ChatConversationViewModel
import com.syletia.chat.impl.map.LocationDialog
import com.syletia.chat.impl.views.ChatSnackbarHost
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collectLatest
import pl.norravia.android.controller.toOlxError

/**
 * Set on the error view so UI tests can find it when loading fails.
 */
const val CONVERSATION_ERROR_TEST_TAG = "conversation_error_test_tag"

/**
 * Draws the whole conversation from ChatConversationViewModel state. Both external arguments are
 * nullable; when they are null, the ad and user page launchers or the booking status view are
 * simply left out.
 */
@Suppress("LongMethod", "CyclomaticComplexMethod")
@Composable
internal fun ConversationContent(
    modifier: Modifier = Modifier,
    menuShowClick: () -> Unit,
    chatBookingStatusViewProvider: ChatBookingStatusViewProvider?,
    externalContracts: ChatExternalContracts?,
    viewModel: ChatConversationViewModel = viewModel()
) {
    // Shared by the LazyColumn, the scroll-down button and the two derived states below. Because
    // the list uses reverseLayout, index 0 is the bottom item.
    val listState = rememberLazyListState()

    // Only one of the two branch boxes is composed at a time, and each hosts this same state,
    // which ChatInput also uses to show its own snackbars.
    val snackbarHostState = remember { SnackbarHostState() }
    val coroutineScope = rememberCoroutineScope()
    val context = LocalContext.current
    // Can be null when no owner is provided; the back arrow then only publishes its event.
    val backPressedDispatcher = LocalOnBackPressedDispatcherOwner.current?.onBackPressedDispatcher

    val showConversation by viewModel.showMessages.collectAsStateWithLifecycle()
    val messages by viewModel.messages.collectAsStateWithLifecycle()
    val conversation by viewModel.conversation.collectAsStateWithLifecycle()
    val respondent by viewModel.respondentProfile.collectAsStateWithLifecycle()
    val error by viewModel.error.collectAsStateWithLifecycle()
    val ad by viewModel.ad.collectAsStateWithLifecycle()

    // Set to true by the input's location button and read by LocationDialog, which receives the
    // MutableState itself.
    val showLocationDialog = remember { mutableStateOf(false) }

    // Keyed on Unit, so it runs for as long as this composable stays composed. collectLatest
    // cancels the handler still running for an older message when a newer one arrives.
    LaunchedEffect(Unit) {
        viewModel.snackbarMessage.collectLatest { message ->
            snackbarHostState.show(context, message)
        }
    }

    // The activity result is ignored: returning from the ad page only republishes
    // ConversationDisplayed.
    val adPageLauncher = externalContracts?.adContract?.let { contract ->
        rememberLauncherForActivityResult(contract = contract) {
            viewModel.publishEvent(ChatEvent.Action.ConversationDisplayed)
        }
    }

    val userPageLauncher = externalContracts?.userContract?.let { contract ->
        rememberLauncherForActivityResult(contract = contract) {
            viewModel.publishEvent(ChatEvent.Action.ConversationDisplayed)
        }
    }

    Column(
        modifier = modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // With no conversation loaded yet, the screen is treated as writable and not blocked, so
        // the menu button is shown.
        val readOnly = conversation?.isReadOnly ?: false
        val showOnlineStatus = respondent.isOnline
        val respondentBlocked = conversation?.respondent?.isBlocked ?: false
        val dateFromState = viewModel.dateUtils
            .generateOnlineStatus(context, respondent.isOnline, respondent.lastSeen)
        val title = respondent.name.orEmpty()

        ConversationToolbar(
            isOnline = showOnlineStatus,
            isBlocked = respondentBlocked,
            onlineStatusText = dateFromState,
            photoUrl = null,
            respondentName = title,
            showMenuButton = !readOnly,
            showOtherUserAdsClick = {
                viewModel.publishEvent(ChatEvent.Action.ConversationUserProfileClick)
                if (respondent.url.isNullOrEmpty().not()) {
                    // The whole respondent object is the launch input, and the page opens only
                    // when its url is non-empty; the click event is published either way.
                    userPageLauncher?.launch(respondent)
                }
            },
            showMenuClick = {
                viewModel.publishEvent(ChatEvent.Action.ConversationSettingsMenuClick)
                if (conversation != null) {
                    // The event is always published, but the menu opens only once a conversation
                    // exists.
                    menuShowClick.invoke()
                }
            },
            onBackClick = {
                viewModel.publishEvent(ChatEvent.Action.ConversationBackArrowClick)
                backPressedDispatcher?.onBackPressed()
            }
        )

        Divider(
            color = tokens.global.backgroundBrandTertiary,
            thickness = 0.5.dp
        )

        // The bar and the booking status view appear only while an ad is loaded.
        ad?.let { adData ->
            ConversationAdBar(
                adId = adData.id,
                adTitle = adData.title,
                adPrice = adData.priceLabel,
                adIconPath = adData.photoUrl,
                adPartOfExperiment = (adData.id.toLong() % 2).toInt(),
                notAvailable = !adData.isAvailable
            ) {
                // Reads the flow's current value at click time rather than the captured adData, so
                // the click reflects the latest ad.
                val currentAd = viewModel.ad.value
                currentAd?.let {
                    if (it.isAvailable) {
                        // When the chat was opened with the Ad source, the host Activity is
                        // finished instead of opening another ad page; a non-Activity context does
                        // nothing.
                        if (viewModel.source == ChatConversationContract.Source.Ad) {
                            (context as? Activity)?.finish()
                        } else {
                            adPageLauncher?.launch(it.id)
                        }
                    } else {
                        // An unavailable ad never navigates; it only shows a snackbar.
                        viewModel.showSnackbarMessage(SnackbarMessage.AdNotAvailable)
                    }
                    // Published for both available and unavailable ads, but not when the current
                    // ad is null.
                    viewModel.publishEvent(ChatEvent.Action.ConversationAdClick)
                }
            }
            conversation?.let { chatConversation ->
                chatBookingStatusViewProvider?.GetAdBookingStatusView(
                    adId = adData.id,
                    conversationId = chatConversation.id,
                    buyerId = if (viewModel.isBuyer.value) null else chatConversation.respondent.id,
                    sellerId = adData.userId.orEmpty(),
                    status = null,
                    onAction = { viewModel.updateConversationMessages(chatConversation.id) },
                )
            }
        }

        // While messages are hidden, the error view replaces the spinner. OlxError returns a
        // non-null Unit from let, so the elvis branch runs only when error is null.
        if (!showConversation) {
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .weight(1f),
                contentAlignment = Alignment.BottomCenter
            ) {
                error?.let { errorResult ->
                    OlxError(
                        modifier = Modifier
                            .fillMaxSize()
                            .verticalScroll(rememberScrollState())
                            .height(IntrinsicSize.Max)
                            .testTag(CONVERSATION_ERROR_TEST_TAG),
                        error = errorResult.toOlxError(viewModel::reloadAll),
                    )
                } ?: Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                    OlxProgressIndicator(modifier = Modifier.padding(vertical = 16.dp))
                }
                ChatSnackbarHost(state = snackbarHostState)
            }
        } else {
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .weight(1f),
                contentAlignment = Alignment.BottomEnd
            ) {
                // Receives the view model callbacks for fetching map data and sending a location;
                // the trailing lambda shows the LocationNotFound snackbar.
                LocationDialog(
                    showLocationDialog,
                    viewModel::getMapDataFromCurrentLocation,
                    viewModel::sendLocation
                ) {
                    viewModel.showSnackbarMessage(SnackbarMessage.LocationNotFound)
                }

                Column(
                    modifier = Modifier.fillMaxSize(),
                    verticalArrangement = Arrangement.Bottom,
                    horizontalAlignment = Alignment.Start
                ) {
                    // Reverse layout stacks items upward from the bottom, in this order:
                    // DateSeparator, the optional typing indicator, then the messages with the
                    // last list element lowest.
                    LazyColumn(
                        modifier = Modifier.testTag("ChatMessagesList"),
                        state = listState,
                        reverseLayout = true
                    ) {
                        item { DateSeparator() }
                        if (viewModel.typingIndicator) {
                            item(key = "TYPING") { TypingIndicator() }
                        }

                        // asReversed is a reversed view, not a copy; null messages give an empty
                        // list.
                        val reversedMessages = messages?.asReversed() ?: listOf()

                        // Keys must be unique message ids, because LazyColumn rejects duplicate
                        // keys; stable keys also keep item state across updates.
                        items(reversedMessages, key = { it.id }) { message ->
                            MessageItem(
                                message = message,
                                viewModel = viewModel,
                                context = context
                            )
                        }
                    }
                }
                // Threshold and new-message state come from the view model. A click scrolls to
                // index 0, the bottom of the reversed list.
                ScrollDownButtonView(
                    viewModel.scrollButtonThreshold,
                    viewModel.scrollButtonNewMessage,
                    {
                        viewModel.publishEvent(
                            ChatEvent.Action.ConversationScrollDownButtonClick
                        )
                        // animateScrollToItem suspends, so it needs the composition's coroutine
                        // scope rather than the click callback.
                        coroutineScope.launch {
                            listState.animateScrollToItem(0)
                        }
                    }
                )
                ChatSnackbarHost(state = snackbarHostState)
            }

            // derivedStateOf keeps the snapshotFlow below from re-reading layout on every frame;
            // it emits only when the index changes.
            val firstItemIndex by remember {
                derivedStateOf { listState.firstVisibleItemIndex }
            }
            // indicate visible ones to VM
            val visibleItems by remember {
                derivedStateOf {
                    // Only items with String keys are reported. That includes the "TYPING"
                    // indicator and, if ids are Strings, the messages; DateSeparator's default key
                    // is dropped.
                    listState.layoutInfo.visibleItemsInfo.mapNotNull { it.key as? String }
                }
            }

            // Both effects live only while this branch is composed, and they restart when
            // showConversation turns true again.
            LaunchedEffect(Unit) {
                snapshotFlow { firstItemIndex }
                    .collect {
                        viewModel.onScroll(it)
                    }
            }

            LaunchedEffect(Unit) {
                snapshotFlow { visibleItems }
                    .collect {
                        viewModel.onMessagesDisplayed(it)
                    }
            }

            // Restarts whenever messageBeingSent changes and jumps to the bottom without animation
            // only while it is non-null.
            LaunchedEffect(viewModel.messageBeingSent) {
                if (viewModel.messageBeingSent != null) {
                    listState.scrollToItem(0)
                }
            }
        }

        // Composed whenever a conversation exists, with its flags passed through; the action calls
        // blockedAction and then publishes the unblock event.
        conversation?.let { chatConversation ->
            UserBlockedPrompt(
                isReadOnly = chatConversation.isReadOnly,
                isBlocked = chatConversation.respondent.isBlocked,
                action = {
                    viewModel.blockedAction()
                    viewModel.publishEvent(ChatEvent.Action.ConversationUserUnblock)
                }
            )
        }

        // A null conversation passes both != true checks, so the input appears as soon as messages
        // are shown, even before the conversation loads.
        if (showConversation && conversation?.isReadOnly != true && conversation?.respondent?.isBlocked != true) {
            Box(contentAlignment = Alignment.TopStart) {
                // Obtained from the same ViewModelStoreOwner, so it persists across recompositions
                // and while the input is hidden.
                val inputViewModel = viewModel<ChatInputViewModel>()
                // Keyed only on category type; adId and conversationId are read when it runs, so
                // changing only those does not resend the params.
                LaunchedEffect(ad?.categoryType) {
                    inputViewModel.setInputParams(
                        ChatInputProvider.ChatInputParams(
                            categoryType = ad?.categoryType,
                            adId = viewModel.adId,
                            conversationId = viewModel.conversationId,
                        )
                    )
                }
                ChatInput(
                    viewModel = inputViewModel,
                    snackbarHostState = snackbarHostState,
                    fraudTooltipState = viewModel.fraudTooltipState,
                    onTextChanged = { value ->
                        if (value.text.isNotEmpty()) {
                            viewModel.typingStarted()
                        }
                        viewModel.checkIfTypingSensitiveData(value.text)
                    },
                    onLocationClick = {
                        viewModel.publishEvent(ChatEvent.Action.ShareLocationClick)
                        showLocationDialog.value = true
                    },
                    sendConversationMessage = viewModel::sendMessage
                )
                // Shares fraudTooltipState with ChatInput and sits above the input with an 8 dp
                // offset; dismissing sets the state to false.
                OlxTooltip(
                    anchorEdge = AnchorEdge.Top,
                    visibilityState = viewModel.fraudTooltipState,
                    tooltipStyle = rememberTooltipStyle(
                        color = tokens.misc.backgroundBrandHighlight,
                    ),
                    anchorOffset = DpOffset(0.dp, 8.dp)
                ) {
                    // The pair holds string resource ids, which are resolved with stringResource
                    // at composition.
                    val (titleRes, textRes) = viewModel.fraudDetectionController.getTooltipCopy()
                    FraudTooltip(
                        onPrimaryClick = FraudTooltipAcceptAction(viewModel),
                        onSecondaryClick = FraudTooltipDeclineAction(viewModel),
                        onDismiss = { viewModel.fraudTooltipState.value = false },
                        title = stringResource(titleRes),
                        text = stringResource(textRes),
                    )
                }
            }
        }
    }
}

/**
 * Shows a highlighted card with a title and HTML-formatted text. The reveal button stays visible
 * until isRevealed is true; the default click does nothing.
 */
@Composable
internal fun FraudWarning(
    warningTitle: String,
    warningText: String,
    revealButtonText: String,
    isRevealed: Boolean,
    onRevealClick: () -> Unit = {}
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(tokens.misc.backgroundBrandHighlight)
            .padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Spacer(Modifier.height(4.dp))
        Text(
            text = warningTitle,
            style = p2.copy(
                color = tokens.text.textGlobalPrimary,
                fontWeight = FontWeight.Medium
            )
        )
        Spacer(Modifier.height(8.dp))
        // The warning text is parsed as HTML, so markup in it is rendered as styling.
        Text(
            text = warningText.htmlToAnnotatedString(),
            style = p3.copy(color = tokens.text.textGlobalPrimary)
        )
        if (isRevealed.not()) {
            Spacer(Modifier.height(8.dp))
            // Alignment.End inside the Column puts the button at the trailing edge.
            OlxTertiaryButton(
                modifier = Modifier.align(Alignment.End),
                text = revealButtonText,
                onClick = onRevealClick
            )
        }
    }
}
