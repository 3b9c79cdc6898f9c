/*
 * Jumps the list to its first item without animation and suspends until done.
 */
package com.syletia.chat.impl.conversation.ui

import androidx.compose.foundation.lazy.LazyListState

private suspend fun ScrollToFirstItem(listState: LazyListState) {
    listState.scrollToItem(0)
}
