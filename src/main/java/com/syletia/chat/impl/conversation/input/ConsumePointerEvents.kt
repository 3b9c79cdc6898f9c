package com.syletia.chat.impl.conversation.input

import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerInputChange

// Swallows every pointer change in the initial pass so children never receive gestures
internal suspend fun AwaitPointerEventScope.consumePointerEvents() {
    // Loops until the pointer input coroutine is cancelled, usually when the modifier leaves
    // composition.
    while (true) {
        // The Initial pass reaches this node before its children, so consuming here hides every
        // change from them.
        awaitPointerEvent(pass = PointerEventPass.Initial)
            .changes
            .forEach(PointerInputChange::consume)
    }
}
