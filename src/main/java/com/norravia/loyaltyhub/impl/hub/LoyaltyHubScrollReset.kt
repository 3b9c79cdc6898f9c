/*
 * Suspend wrapper that passes the delay and scroll state unchanged to resetScrollPosition.
 */
package com.norravia.loyaltyhub.impl.hub

import androidx.compose.foundation.ScrollState

internal suspend fun resetScrollPositionAfterDelay(
    resetScrollPositionDelay: Long,
    scrollState: ScrollState,
) {
    resetScrollPosition(resetScrollPositionDelay, scrollState)
}
