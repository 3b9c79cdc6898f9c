/*
 * Suspending function object that, when run, hands the snackbar host state to the fragment's
 * observeUiEvents and suspends for as long as that call does.
 */
package com.syletia.jobs.candidateprofile.impl.profile.ui

import androidx.compose.material.SnackbarHostState
import kotlinx.coroutines.CoroutineScope

internal class ObserveUiEventsAction(
    private val fragment: AutoSuggestEditFragment,
    private val snackbarHostState: SnackbarHostState
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.observeUiEvents(snackbarHostState)
    }
}
