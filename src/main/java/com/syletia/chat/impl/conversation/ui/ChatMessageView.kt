/*
 * Renders one chat message row in Compose: an optional date header, then either a caller-supplied
 * widget or a bubble holding attachments, a map or text, followed by an optional fraud-warning
 * slot and a time or status label. Bubble side comes from xor-ing ownership with right-to-left
 * layout. A small triangular tail is drawn under the bubble unless the message is stacked or has a
 * fraud warning. Tapping an undelivered bubble opens a menu whose retry and remove items pass the
 * message id to caller callbacks. Text shows the masked version until the fraud warning is
 * revealed.
 */
package com.syletia.chat.impl.conversation.ui

import android.content.res.Configuration
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.GenericShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImagePainter
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest
import com.norravia.design.core.compose.LocalOlxColors
import com.norravia.design.core.compose.OlxTheme
import com.norravia.design.core.compose.setDrawableId
import com.norravia.design.core.compose.tintColor
import com.norravia.design.core.compose.tokens
import com.norravia.design.core.compose.typography.P3
import com.norravia.ui.R
import com.syletia.chat.MessageWidgetProvider
import com.syletia.chat.impl.actions.ChatActions
import com.syletia.chat.impl.conversation.newconversation.ChatMessageItem
import com.syletia.chat.impl.conversation.newconversation.MessageDate
import com.syletia.chat.impl.conversation.newconversation.MessageItemStatus
import com.syletia.chat.impl.network.models.ConversationAttachment
import java.util.Locale

/**
 * Draws a 12 by 5 dp triangle whose path runs top-left, top-right, bottom-left, so its point sits
 * at the bottom-left corner; rotating 180 degrees around the Y axis moves the point to the
 * bottom-right for own messages.
 */
@Composable
internal fun Tail(isOwnMessage: Boolean) {
    // Uses the same colours as BubbleRoot's background so the tail reads as part of the bubble.
    val color = if (isOwnMessage) {
        LocalOlxColors.current.blue._02_blueLight
    } else {
        LocalOlxColors.current.grey._01_white
    }

    Box(
        modifier = Modifier
            .size(width = 12.dp, height = 5.dp)
            .testTag("bubbleTail")
            .graphicsLayer(
                rotationY = if (isOwnMessage) 180f else 0f,
            )
            // Triangle hanging below the bubble; mirrored for own messages
            .background(
                color,
                GenericShape { size, _ ->
                    moveTo(0f, 0f)
                    lineTo(size.width, 0f)
                    lineTo(0f, size.height)
                    close()
                },
            )
    )
}

/**
 * Chooses between a widget and a bubble; for widget messages the fraud warning slot and the time
 * label are not shown, because both sit in the bubble branch.
 */
@Composable
internal fun ChatMessageView(
    item: ChatMessageItem,
    attachmentClick: (ConversationAttachment) -> Unit = {},
    resendMessageClick: (String) -> Unit = {},
    removeMessageClick: (String) -> Unit = {},
    composeWidget: @Composable (widgetData: MessageWidgetProvider.MessageWidgetData) -> Unit = {},
    mapData: ChatMessageItem.MapData? = null,
    fraudWarning: (@Composable ColumnScope.() -> Unit)? = null,
    fraudWarningRevealed: Boolean = false,
    decoratedMessage: (@Composable (text: String) -> Unit)? = null,
) {
    val isRtl = LocalLayoutDirection.current == LayoutDirection.Rtl
    // In left-to-right layout an own message gives true xor false = true, so End (right). In
    // right-to-left it gives true xor true = false, so Start, which right-to-left also places on
    // the right; own messages stay on the visual right either way.
    val alignEnd = item.isOwnMessage xor isRtl
    val alignment = if (alignEnd) Alignment.End else Alignment.Start
    // Remembered per message row; it turns true only through a tap on an undelivered bubble and
    // returns to false when the menu is dismissed or an option is chosen.
    var dropdownMenuExpanded by remember { mutableStateOf(false) }

    Column(
        horizontalAlignment = alignment,
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                start = 16.dp,
                end = 16.dp,
                top = if (item.messageDate != null) 0.dp else 4.dp,
                bottom = 4.dp,
            ),
    ) {
        item.messageDate?.let {
            DateHeader(it)
            Spacer(modifier = Modifier.height(4.dp))
        }

        if (item.widgetData != null) {
            // The non-null assertion relies on the check just above.
            composeWidget(item.widgetData!!)
        } else {
            BubbleRoot(
                isOwnMessage = item.isOwnMessage,
                withTail = item.isStacked.not() && fraudWarning == null,
                modifier = Modifier
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null,
                        onClick = {
                            if (item.status == MessageItemStatus.UNDELIVERED) {
                                dropdownMenuExpanded = true
                            }
                        },
                    )
                    .testTag("rootBubble"),
            ) {
                // Placed inside the bubble's content so the dropdown anchors to the bubble.
                UndeliveredDropdownMenu(
                    itemId = item.id,
                    expanded = dropdownMenuExpanded,
                    resendMessageClick = resendMessageClick,
                    removeMessageClick = removeMessageClick,
                    onDismissRequest = { dropdownMenuExpanded = false }
                )

                // Attachments render above the map or text within the same bubble.
                if (item.attachments.isNullOrEmpty().not()) {
                    ChatMessageViewAttachments(
                        attachments = item.attachments,
                        isUserMessage = item.isOwnMessage,
                        onAttachmentClick = attachmentClick,
                    )
                }

                // The map comes from the parameter, not from the item, and when present it
                // replaces the text bubble entirely.
                if (mapData != null) {
                    MapView(mapData)
                } else {
                    TextBubble(
                        text = item.text,
                        maskedText = item.maskedMessage,
                        isOwnMessage = item.isOwnMessage,
                        messageStatus = item.status,
                        fraudWarningRevealed = fraudWarningRevealed,
                        decoratedMessage = if (item.isDecorated) decoratedMessage else null,
                    )
                }
            }

            // Invoked in the outer column's scope, so the warning appears below the bubble with
            // the same horizontal alignment.
            fraudWarning?.invoke(this)

            item.messageTimeLabel?.let {
                // While sending, the status label replaces the time
                val timeLabelText = when (item.status) {
                    // Example: UNDELIVERED with label "20:21" shows the undelivered string, a
                    // space, then "20:21"; SENDING shows only the sending string; other statuses
                    // show the label as given.
                    MessageItemStatus.UNDELIVERED -> stringResource(R.string.chat_message_status_undelivered) + " " + it
                    MessageItemStatus.SENDING -> stringResource(R.string.chat_message_status_sending)
                    else -> it
                }

                Text(
                    text = timeLabelText,
                    style = P3.copy(
                        color = LocalOlxColors.current.grey._06_grey,
                    ),
                    modifier = Modifier.padding(horizontal = 12.dp),
                    fontSize = 12.sp,
                )
            }
        }
    }
}

/**
 * Wraps content in a coloured, rounded column capped at 70% of the available width and optionally
 * adds the tail. The corner next to the tail is squared so the two shapes join; for example, an
 * end-aligned bubble with a tail gets bottomEnd 0 dp and bottomStart 4 dp.
 */
@Composable
internal fun BubbleRoot(
    modifier: Modifier = Modifier,
    isOwnMessage: Boolean = false,
    withTail: Boolean = true,
    content: @Composable ColumnScope.() -> Unit,
) {
    val isRtl = LocalLayoutDirection.current == LayoutDirection.Rtl
    val alignEnd = isOwnMessage xor isRtl
    val alignment = if (alignEnd) Alignment.End else Alignment.Start

    val bgColor = if (isOwnMessage) {
        LocalOlxColors.current.blue._02_blueLight
    } else {
        LocalOlxColors.current.grey._01_white
    }

    // The caller's modifier, including any click handler, applies to this 70% outer column, so
    // taps beside a narrow bubble within that width also count.
    Column(modifier = modifier.fillMaxWidth(0.7f), horizontalAlignment = alignment) {
        Column(
            modifier = Modifier.background(
                bgColor,
                RoundedCornerShape(
                    topStart = 4.dp,
                    topEnd = 4.dp,
                    bottomStart = if (alignEnd || withTail.not()) 4.dp else 0.dp,
                    bottomEnd = if (alignEnd && withTail) 0.dp else 4.dp,
                ),
            ),
            horizontalAlignment = alignment,
            content = content,
        )
        // The tail follows the bubble in the same column and takes the same alignment, so it sits
        // under the squared corner.
        if (withTail) Tail(isOwnMessage = isOwnMessage)
    }
}

/**
 * Shows a centred date label between two dividers; Today and Yesterday come from string resources,
 * while ShortDate text is used as provided.
 */
@Composable
internal fun DateHeader(messageDate: MessageDate) {
    val dateText = when (messageDate) {
        MessageDate.Today -> stringResource(R.string.today)
        MessageDate.Yesterday -> stringResource(R.string.yesterday)
        is MessageDate.ShortDate -> messageDate.date
    }

    Row(
        modifier = Modifier.padding(vertical = 16.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Both dividers take weight 1, so they split the width left over after the label equally.
        Divider(
            modifier = Modifier.weight(1f),
            color = LocalOlxColors.current.grey._04_grey,
        )
        Text(
            text = dateText.uppercase(Locale.ROOT),
            modifier = Modifier
                .padding(horizontal = 36.dp)
                .wrapContentWidth(),
            style = P3.copy(
                color = LocalOlxColors.current.grey._07_charcoal,
                fontWeight = FontWeight.Medium,
            ),
        )
        Divider(
            modifier = Modifier.weight(1f),
            color = LocalOlxColors.current.grey._04_grey,
        )
    }
}

/**
 * Loads a static map image through Coil from a URL built by the item's generator, and opens a map
 * screen at the same coordinates when tapped.
 */
@Composable
internal fun MapView(mapData: ChatMessageItem.MapData) {
    val context = LocalContext.current
    Box(
        modifier = Modifier
            .padding(8.dp)
            .testTag("mapView")
            .background(LocalOlxColors.current.grey._04_grey),
        contentAlignment = Alignment.TopStart,
    ) {
        val painter = rememberAsyncImagePainter(
            model = ImageRequest.Builder(context)
                .data(mapData.mapUrlGenerator(context))
                .crossfade(true)
                .build(),
        )
        // Any state other than Success, including loading and error, keeps the shimmer under the
        // image; painter state is observable, so a successful load recomposes and removes it.
        if (painter.state !is AsyncImagePainter.State.Success) {
            LoadingShimmer()
        }
        Image(
            painter = painter,
            contentDescription = null,
            modifier = Modifier
                .fillMaxWidth()
                .height(190.dp)
                .clickable {
                    ChatActions.openMapActivity(
                        context = context,
                        latitude = mapData.latitude,
                        longitude = mapData.longitude,
                    )
                },
            contentScale = ContentScale.Crop,
        )
    }
}

/**
 * Uses BubbleRoot defaults, not own message and with tail, so the typing bubble appears on the
 * other party's side in white.
 */
@Composable
internal fun TypingIndicatorView() {
    BubbleRoot(
        modifier = Modifier.padding(
            horizontal = 16.dp,
            vertical = 2.dp,
        ),
    ) {
        TypingIndicatorAnimation()
    }
}

/**
 * Maps a delivery status to an icon and tint; statuses without a drawable, such as NONE, render
 * nothing.
 */
@Composable
internal fun StatusIcon(status: MessageItemStatus) {
    val drawableId: Int? = when (status) {
        MessageItemStatus.UNDELIVERED -> R.drawable.olx_ic_warning_thick
        MessageItemStatus.SENT -> R.drawable.olx_ic_tick_thin
        // DELIVERED and READ share the double tick and differ only by tint, charcoal against
        // primary blue.
        MessageItemStatus.DELIVERED, MessageItemStatus.READ -> R.drawable.olx_ic_double_tick_thin
        else -> null
    }

    drawableId?.let {
        val tint = when (status) {
            MessageItemStatus.UNDELIVERED -> LocalOlxColors.current.grey._06_grey
            MessageItemStatus.SENT -> LocalOlxColors.current.grey._06_grey
            MessageItemStatus.DELIVERED -> LocalOlxColors.current.grey._07_charcoal
            MessageItemStatus.READ -> LocalOlxColors.current.blue._05_bluePrimary
            else -> LocalOlxColors.current.grey._06_grey
        }
        Icon(
            imageVector = ImageVector.vectorResource(id = it),
            contentDescription = null,
            tint = tint,
            modifier = Modifier
                .size(20.dp)
                .semantics {
                    // Records the drawable id and tint in the semantics tree so they can be
                    // checked without inspecting pixels.
                    setDrawableId(it)
                    tintColor = tint
                },
        )
    }
}

/**
 * Lays out message text and, for own messages, a status icon in one row aligned to the bottom; a
 * null text leaves only the icon.
 */
@Composable
internal fun TextBubble(
    text: String? = null,
    maskedText: String? = null,
    isOwnMessage: Boolean = false,
    messageStatus: MessageItemStatus = MessageItemStatus.NONE,
    fraudWarningRevealed: Boolean = false,
    decoratedMessage: (@Composable (text: String) -> Unit)? = null,
) {
    Row(
        modifier = Modifier.padding(horizontal = 12.dp, vertical = 8.dp),
        verticalAlignment = Alignment.Bottom,
        horizontalArrangement = Arrangement.Start,
    ) {
        if (text != null) {
            if (decoratedMessage != null) {
                // A decorated renderer takes full control of the text, so the copy gesture and
                // masking below do not apply to it.
                decoratedMessage(text)
            } else {
                val clipboardManager = LocalClipboardManager.current
                val hapticFeedback = LocalHapticFeedback.current
                // Long press copies the text, except for undelivered messages
                val copyTextModifier = if (messageStatus != MessageItemStatus.UNDELIVERED) {
                    // combinedClickable needs an onClick, so an empty one is passed; only the long
                    // press acts.
                    Modifier.combinedClickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null,
                        onClick = {},
                        onLongClick = {
                            clipboardManager.setText(AnnotatedString(if (!fraudWarningRevealed && maskedText != null) maskedText else text))
                            hapticFeedback.performHapticFeedback(HapticFeedbackType.LongPress)
                        },
                    )
                } else {
                    Modifier
                }
                Text(
                    text = if (!fraudWarningRevealed && maskedText != null) maskedText else text,
                    color = tokens.text.textGlobalPrimary,
                    style = P3.copy(color = tokens.text.textGlobalPrimary),
                    modifier = Modifier.weight(weight = 1f, fill = false).then(copyTextModifier),
                )
            }
        }

        // The 8 dp spacer and icon appear only for own messages, since status applies only to sent
        // messages.
        if (isOwnMessage) {
            Spacer(modifier = Modifier.width(8.dp))
            StatusIcon(messageStatus)
        }
    }
}

/**
 * Offers retry and remove for an undelivered message; each item reports the id to its callback and
 * then dismisses, so the menu closes after any choice.
 */
@Composable
internal fun UndeliveredDropdownMenu(
    itemId: String,
    expanded: Boolean,
    resendMessageClick: (String) -> Unit,
    removeMessageClick: (String) -> Unit,
    onDismissRequest: () -> Unit,
) {
    DropdownMenu(
        expanded = expanded,
        onDismissRequest = onDismissRequest,
    ) {
        DropdownMenuItem(
            onClick = {
                resendMessageClick(itemId)
                onDismissRequest()
            },
            content = {
                Text(
                    text = stringResource(R.string.chat_message_option_retry),
                    style = P3,
                )
            },
        )

        DropdownMenuItem(
            onClick = {
                removeMessageClick(itemId)
                onDismissRequest()
            },
            content = {
                Text(
                    text = stringResource(R.string.chat_message_option_remove),
                    style = P3,
                )
            },
        )
    }
}

/**
 * Renders the sample column twice, once on a light background and once on a dark one.
 */
@Preview(
    name = "Light mode",
    showBackground = true,
    backgroundColor = 0xFFF2F4F5,
    uiMode = Configuration.UI_MODE_NIGHT_NO,
)
@Preview(
    name = "Dark mode",
    showBackground = true,
    backgroundColor = 0xFF1E2026,
    uiMode = Configuration.UI_MODE_NIGHT_YES,
)
@Composable
private fun ChatMessagePreview() {
    val item = ChatMessageItem(
        id = "",
        text = "Long message bubble long message bubble with status",
    )
    OlxTheme {
        Column(horizontalAlignment = Alignment.Start) {
            // Stacked with a date shows the Yesterday header and a bubble without a tail.
            ChatMessageView(item.copy(isStacked = true, messageDate = MessageDate.Yesterday))
            ChatMessageView(item.copy(messageTimeLabel = "19:35"))
            // Own undelivered message shows the warning icon and the undelivered prefix before the
            // time.
            ChatMessageView(item.copy(isOwnMessage = true, status = MessageItemStatus.UNDELIVERED, messageTimeLabel = "20:21"))
            ChatMessageView(item.copy(messageDate = MessageDate.Today, messageTimeLabel = "08:59"))
            // With a masked message and a fraud warning slot, the masked label is shown because
            // the warning is not revealed, and the tail is dropped.
            ChatMessageView(
                item.copy(
                    maskedMessage = stringResource(R.string.conversation_fraud_warning_hidden_label),
                    messageTimeLabel = "10:01",
                ),
                fraudWarning = {
                    Spacer(modifier = Modifier.height(4.dp))
                },
            )
            // Typing indicator closes the list to preview the other-party bubble without text.
            TypingIndicatorView()
        }
    }
}
