/*
 * Defers reading the visible-items State until the returned lambda is called.
 */
package com.syletia.chat.impl.conversation.ui

import androidx.compose.runtime.State

private fun visibleItemsProvider(visibleItems: State<List<String>>): () -> List<String> = {
    visibleItems.value
}
