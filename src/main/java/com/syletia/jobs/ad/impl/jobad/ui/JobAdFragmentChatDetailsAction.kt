/*
 * Asks the fragment's chat input view model to show the keyboard when run inside a coroutine.
 */
package com.syletia.jobs.ad.impl.jobad.ui

import kotlinx.coroutines.CoroutineScope

internal class JobAdFragmentChatDetailsAction(
    private val fragment: JobAdFragment
) {

    suspend fun run(scope: CoroutineScope) {
        fragment.chatInputProvider.viewModel.showKeyboard(true)
    }
}
