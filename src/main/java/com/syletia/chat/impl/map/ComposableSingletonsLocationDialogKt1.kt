/*
 * Composes LocationDialogContent once for a fixed ChatMessageItem.MapData built from 0.0, 0.0 and
 * the ComposableSingletonsLocationDialogKt1 function object, so the result does not vary with any
 * input.
 */
package com.syletia.chat.impl.map

import androidx.compose.runtime.Composable
import com.syletia.chat.impl.conversation.newconversation.ChatMessageItem

@Suppress("ObjectPropertyName")
internal object ComposableSingletonsLocationDialogKt {
    @Composable
    operator fun invoke() {
        // The remaining parameters keep their default values
        LocationDialogContent(
            ChatMessageItem.MapData(
                0.0,
                0.0,
                ComposableSingletonsLocationDialogKt1,
            ),
        )
    }
}
