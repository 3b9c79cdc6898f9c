/*
 * Holds two composable lazy-list item lambdas, an 8dp vertical gap and the typing indicator, as
 * top-level values, so every use shares one lambda instance.
 */
package com.syletia.chat.impl.conversation.ui

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal val contentItemSpacer: @Composable (LazyItemScope.() -> Unit) = { Spacer(Modifier.height(8.dp)) }

internal val typingIndicatorItem: @Composable (LazyItemScope.() -> Unit) = { TypingIndicatorView() }
