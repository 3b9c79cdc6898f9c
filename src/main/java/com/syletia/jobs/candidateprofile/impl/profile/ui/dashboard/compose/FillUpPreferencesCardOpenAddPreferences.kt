/*
 * Wraps a zero-argument action and forwards every invoke straight to it, adding nothing of its
 * own.
 */
package com.syletia.jobs.candidateprofile.impl.profile.ui.dashboard.compose

internal class FillUpPreferencesCardOpenAddPreferences(
    private val openAddPreferencesAction: () -> Unit
) : () -> Unit {
    override fun invoke() = openAddPreferencesAction.invoke()
}
