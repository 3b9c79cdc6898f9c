/*
 * Wraps a supplied no-argument action, so invoking this object forwards exactly one call to it.
 */
package com.syletia.jobs.candidateprofile.impl.profile.ui.dashboard.compose.recommendations

internal class FillUpPreferencesCardOpenPreferencesAction(
    private val openAddPreferencesAction: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        openAddPreferencesAction.invoke()
    }
}
