/*
 * Draws the top bar of a conversation screen as a single 56dp row. The left part holds a back
 * button, a round avatar, and either a blocked badge or the respondent's name with an optional
 * online dot and status line. The right part holds an optional menu button. The flags decide which
 * parts appear, and `userDoesNotExist` fades the avatar and name block and stops taps on the bar.
 */
package com.syletia.chat.impl.conversation.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.norravia.design.core.compose.LocalOlxColors
import com.norravia.design.core.compose.OlxTheme
import com.norravia.design.core.compose.tokens
import com.norravia.design.core.compose.typography.bold
import com.norravia.design.core.compose.typography.p2
import com.norravia.design.core.compose.typography.p4
import com.norravia.ui.common.PreviewLightDark
import com.norravia.ui.R
import com.syletia.chat.impl.block.UserBlockedBadge

/**
 * Used as the online dot's content description, so tests and accessibility services can find the
 * dot by this text.
 */
const val CONVERSATION_TOOLBAR_ONLINE_CONTENT = "conversation_toolbar_online_content"

@Composable
fun ConversationToolbar(
    isOnline: Boolean,
    isBlocked: Boolean,
    onlineStatusText: String?,
    photoUrl: String?,
    respondentName: String,
    userDoesNotExist: Boolean = false,
    showMenuButton: Boolean = true,
    showOtherUserAdsClick: () -> Unit = {},
    showMenuClick: () -> Unit = {},
    onBackClick: () -> Unit = {},
) {
    // A missing user fades the avatar and the badge or name row to 40% opacity, but not the
    // buttons or the status line.
    val alpha = if (userDoesNotExist) 0.4f else 1f
    // The whole bar is one tap target that opens the other user's ads. The nested IconButtons
    // handle their own taps, so back and menu presses do not reach this handler.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(56.dp)
            .background(tokens.global.backgroundGlobalPrimary)
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                onClick = {
                    if (!userDoesNotExist) {
                        // This is guarded so that a deleted or missing user's bar accepts taps but
                        // does nothing.
                        showOtherUserAdsClick()
                    }
                },
            ),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // `weight(1f)` gives this block all width left over after the menu button. A long name is
        // then ellipsized instead of pushing the kebab icon off screen.
        Row(
            modifier = Modifier.weight(1f),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            // The back icon has an empty content description. Screen readers treat it as
            // unlabeled, and tests locate it by the test tag.
            IconButton(
                onClick = onBackClick,
                modifier = Modifier
                    .align(Alignment.CenterVertically)
                    .testTag(CONVERSATION_TOOLBAR_BACK_BUTTON_TEST_TAG),
            ) { Icon(painterResource(id = R.drawable.olx_ic_arrow_left), contentDescription = "") }
            // The same profile drawable is used in three cases: while loading, when the load
            // fails, and when `photoUrl` is null. For example, the previews pass null and always
            // show this icon.
            AsyncImage(
                model = ImageRequest.Builder(LocalContext.current)
                    .data(photoUrl)
                    .error(R.drawable.olx_ic_user_profile)
                    .fallback(R.drawable.olx_ic_user_profile)
                    .placeholder(R.drawable.olx_ic_user_profile)
                    .build(),
                contentDescription = null,
                modifier = Modifier
                    .size(40.dp)
                    .align(Alignment.CenterVertically)
                    .clip(CircleShape)
                    .alpha(alpha),
            )
            Column(
                modifier = Modifier
                    .align(Alignment.CenterVertically)
                    .padding(start = 10.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // A blocked user shows only the badge. The online dot and status line are hidden
                // even when `isOnline` is true, as `ConversationToolbarPreviewBlocked` shows.
                if (isBlocked) {
                    UserBlockedBadge(Modifier.alpha(alpha), userName = respondentName)
                } else {
                    Row(
                        modifier = Modifier
                            .padding(bottom = 2.dp)
                            .alpha(alpha),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top,
                    ) {
                        if (isOnline) {
                            // The size is applied before the end padding, so the 12dp slot leaves
                            // 8dp of width for the tinted dot. The remaining 4dp is the gap before
                            // the name.
                            Icon(
                                painter = painterResource(com.syletia.chat.impl.R.drawable.ic_user_online_circle_8),
                                contentDescription = CONVERSATION_TOOLBAR_ONLINE_CONTENT,
                                modifier = Modifier
                                    .size(12.dp)
                                    .padding(end = 4.dp)
                                    .align(Alignment.CenterVertically),
                                tint = LocalOlxColors.current.olxTealDark,
                            )
                        }
                        // The name is limited to one line and ellipsized, so the block keeps its
                        // height inside the 56dp bar.
                        Text(
                            text = respondentName,
                            textAlign = TextAlign.Start,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                            style = bold(p2).copy(
                                color = tokens.text.textBrandPrimary,
                                fontSize = 16.sp,
                            ),
                        )
                    }
                    // The status line appears only for online users. If `onlineStatusText` is
                    // null, an empty text is drawn instead of being skipped.
                    if (isOnline) {
                        Text(
                            text = onlineStatusText ?: "",
                            textAlign = TextAlign.Start,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                            style = p4.copy(
                                color = LocalOlxColors.current.teal._06_tealDark,
                            ),
                        )
                    }
                }
            }
        }
        // Callers can hide the kebab menu. The weighted left block then stretches to the full
        // width.
        if (showMenuButton) {
            IconButton(
                onClick = showMenuClick,
                modifier = Modifier
                    .align(Alignment.CenterVertically)
                    .padding(end = 4.dp)
                    .testTag(CONVERSATION_TOOLBAR_MENU_BUTTON_TEST_TAG),
            ) { Icon(painterResource(id = R.drawable.olx_ic_menu_kebab_vertical), contentDescription = "") }
        }
    }
}

/**
 * These tags are attached through `testTag` to the back and menu buttons. UI tests can find those
 * buttons by these strings.
 */
const val CONVERSATION_TOOLBAR_BACK_BUTTON_TEST_TAG = "conversation_toolbar_back_button_test_tag"
const val CONVERSATION_TOOLBAR_MENU_BUTTON_TEST_TAG = "conversation_toolbar_menu_button_tag"

@PreviewLightDark
@Composable
private fun ConversationToolbarPreview() {
    // Renders an online, unblocked user with no photo, in the light and dark previews.
    OlxTheme {
        ConversationToolbar(
            respondentName = "John",
            isOnline = true,
            onlineStatusText = "Online",
            photoUrl = null,
            isBlocked = false,
        )
    }
}

@PreviewLightDark
@Composable
private fun ConversationToolbarPreviewOnline() {
    // Uses the same arguments as `ConversationToolbarPreview`, so both previews render
    // identically.
    OlxTheme {
        ConversationToolbar(
            respondentName = "John",
            isOnline = true,
            onlineStatusText = "Online",
            photoUrl = null,
            isBlocked = false,
        )
    }
}

@PreviewLightDark
@Composable
private fun ConversationToolbarPreviewBlocked() {
    // Passes `isOnline` as true together with `isBlocked`. The preview shows that blocking takes
    // precedence, so no dot or status line is drawn.
    OlxTheme {
        ConversationToolbar(
            respondentName = "John",
            isOnline = true,
            onlineStatusText = "Online",
            photoUrl = null,
            isBlocked = true,
        )
    }
}

@PreviewLightDark
@Composable
private fun ConversationToolbarPreviewNoUser() {
    // Shows the faded avatar and name that appear when `userDoesNotExist` is true.
    OlxTheme {
        ConversationToolbar(
            respondentName = "John",
            isOnline = true,
            onlineStatusText = "Online",
            photoUrl = null,
            isBlocked = false,
            userDoesNotExist = true,
        )
    }
}
