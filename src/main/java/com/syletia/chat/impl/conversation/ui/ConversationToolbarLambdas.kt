/*
 * Defines top-level composable lambdas: two icons tinted with the design tokens' brand primary
 * colour, and four ConversationToolbar calls with fixed demo arguments that vary only in the first
 * two boolean flags, the status text and whether a sixth argument is passed.
 */
package com.syletia.chat.impl.conversation.ui

import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import com.norravia.design.core.compose.tokens
import com.norravia.ui.R

/**
 * A null contentDescription marks the icon as decorative, so accessibility services don't announce
 * it.
 */
internal val toolbarBackIcon: @Composable (() -> Unit) = {
    Icon(
        painter = painterResource(R.drawable.olx_ic_chevron_left_thick),
        contentDescription = null,
        modifier = Modifier.size(20.dp),
        tint = tokens.icon.iconBrandPrimary,
    )
}

internal val toolbarActionIcon: @Composable (() -> Unit) = {
    Icon(
        painter = painterResource(R.drawable.olx_ic_action),
        contentDescription = null,
        modifier = Modifier.size(24.dp),
        tint = tokens.icon.iconBrandPrimary,
    )
}

/**
 * Only this sample passes a sixth positional argument, true; otherwise it matches the defaults
 * sample below, so the pair shows that parameter set against its default.
 */
internal val lastSeenToolbarSample: @Composable (() -> Unit) = {
    ConversationToolbar(
        false,
        false,
        "Last seen yesterday",
        null,
        "DemoUser",
        true,
    )
}

internal val lastSeenToolbarDefaultsSample: @Composable (() -> Unit) = {
    ConversationToolbar(
        false,
        false,
        "Last seen yesterday",
        null,
        "DemoUser",
    )
}

internal val onlineToolbarSample: @Composable (() -> Unit) = {
    ConversationToolbar(
        true,
        false,
        "Jest teraz online!",
        null,
        "DemoUser",
    )
}

/**
 * Same as the online sample above except the second flag is true.
 */
internal val onlineToolbarVariantSample: @Composable (() -> Unit) = {
    ConversationToolbar(
        true,
        true,
        "Jest teraz online!",
        null,
        "DemoUser",
    )
}
