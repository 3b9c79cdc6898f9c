/*
 * A boolean callback that writes each received value straight into the shared expanded state, so
 * Compose readers of it recompose.
 */
package com.syletia.jobs.candidateprofile.impl.profile.ui.dashboard.compose.recommendations

import androidx.compose.runtime.MutableState

internal class PreferredOccupationCardExpandedChangeCallback(
    private val isExpanded: MutableState<Boolean>,
) : (Boolean) -> Unit {
    override fun invoke(expanded: Boolean) {
        isExpanded.value = expanded
    }
}
