/*
 * Forwards each invoke to the action passed to the constructor, with no extra logic or state.
 */
package com.syletia.jobs.candidateprofile.impl.profile.ui.dashboard.compose

internal class PreferredOccupationCardOpenAdd3(
    private val openAddOccupationAction: () -> Unit
) : () -> Unit {
    override fun invoke() = openAddOccupationAction.invoke()
}
