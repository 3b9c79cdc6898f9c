/*
 * Collapses the chip list first and then forwards the new text, so the list is already collapsed
 * when the search callback runs.
 */
package com.syletia.jobs.candidateprofile.impl.profile.ui

import androidx.compose.runtime.MutableState

internal class SearchInputChangedHandler(
    private val onSearchInputChanged: (String) -> Unit,
    private val isExpanded: MutableState<Boolean>
) : ((String) -> Unit) {
    override fun invoke(input: String) {
        isExpanded.value = false
        onSearchInputChanged(input)
    }
}
