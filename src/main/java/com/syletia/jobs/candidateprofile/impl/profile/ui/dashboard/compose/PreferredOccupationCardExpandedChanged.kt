/*
 * Writes the received Boolean into the held Compose state, so anything reading that state sees the
 * latest value.
 */
package com.syletia.jobs.candidateprofile.impl.profile.ui.dashboard.compose

import androidx.compose.runtime.MutableState

internal class PreferredOccupationCardExpandedChanged(
    private val isExpanded: MutableState<Boolean>
) : (Boolean) -> Unit {
    override fun invoke(expanded: Boolean) {
        isExpanded.value = expanded
    }
}
