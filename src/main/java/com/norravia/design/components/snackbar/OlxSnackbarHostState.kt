package com.norravia.design.components.snackbar

import androidx.compose.material.SnackbarDuration
import androidx.compose.material.SnackbarResult
import androidx.compose.runtime.Stable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.graphics.painter.Painter
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlin.coroutines.resume

/**
 * State of the [OlxSnackbarHost].
 *
 * [OlxSnackbarHostState] manages the state of the [OlxSnackbar](s) you want to show using
 * [showSnackbar]. It is also possible to observe the [currentSnackbarData] to render the OlxSnackbars.
 */
@Stable
class OlxSnackbarHostState {

    /**
     * A second showSnackbar call waits here until the first snackbar resolves, so only one
     * snackbar is current at a time.
     */
    private val mutex = Mutex()

    /**
     * The current [OlxSnackbarData] to be shown
     */
    var currentSnackbarData: OlxSnackbarData? by mutableStateOf(null)
        private set

    /**
     * Shows an OlxSnackbar with the given [message] and suspends until it is dismissed or its action is performed.
     */
    suspend fun showSnackbar(
        message: String,
        actionLabel: String? = null,
        icon: Painter? = null,
        type: OlxSnackbarType = OlxSnackbarType.Default,
        duration: SnackbarDuration = SnackbarDuration.Short,
    ): SnackbarResult = mutex.withLock {
        try {
            // Suspends until performAction or dismiss resumes the continuation. Cancelling the
            // caller also ends it.
            suspendCancellableCoroutine { continuation ->
                currentSnackbarData = OlxSnackbarDataImpl(
                    message,
                    actionLabel,
                    duration,
                    icon,
                    type,
                    continuation,
                )
            }
        } finally {
            // Runs after a resume and after a cancellation, so the host never keeps showing a
            // resolved snackbar.
            currentSnackbarData = null
        }
    }

    @Stable
    class OlxSnackbarDataImpl(
        override val message: String,
        override val actionLabel: String?,
        override val duration: SnackbarDuration,
        override val icon: Painter?,
        override val type: OlxSnackbarType,
        private val continuation: CancellableContinuation<SnackbarResult>,
    ) : OlxSnackbarData {

        override fun performAction() {
            // The isActive guard turns repeated or late calls into no-ops, because resuming a
            // continuation twice would throw.
            if (continuation.isActive) continuation.resume(SnackbarResult.ActionPerformed)
        }

        override fun dismiss() {
            if (continuation.isActive) continuation.resume(SnackbarResult.Dismissed)
        }

    }
}
