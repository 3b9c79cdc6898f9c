/*
 * Callback that sets the shared expansion state to false each time it is called, whatever its
 * argument.
 */
package com.syletia.jobs.candidateprofile.impl.profile.ui

import androidx.compose.runtime.MutableState

internal class SearchFocusHandler(private val isExpanded: MutableState<Boolean>) :
    (Boolean) -> Unit {
    override fun invoke(focus: Boolean) {
        isExpanded.value = false
    }
}
