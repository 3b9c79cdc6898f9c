/*
 * Wraps a State in a lambda so the value is read only when the lambda is called.
 */
package com.syletia.chat.impl.conversation.ui

import androidx.compose.runtime.State

private fun firstItemIndexProvider(firstItemIndex: State<Int>): () -> Int = {
    firstItemIndex.value
}
