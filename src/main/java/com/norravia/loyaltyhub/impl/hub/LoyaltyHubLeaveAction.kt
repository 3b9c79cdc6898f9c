/*
 * Leave handler that runs the caller's callback, then starts the scroll reset in the supplied
 * coroutine scope.
 */
package com.norravia.loyaltyhub.impl.hub

import androidx.compose.foundation.ScrollState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class LoyaltyHubLeaveAction(
    private val onLeave: () -> Unit,
    private val scope: CoroutineScope,
    private val resetScrollPositionDelay: Long,
    private val scrollState: ScrollState,
) : Function0<Unit> {
    override fun invoke() {
        onLeave()
        // Launched, not awaited, so invoke returns right after onLeave.
        scope.launch {
            resetScrollPositionAfterDelay(resetScrollPositionDelay, scrollState)
        }
    }
}
