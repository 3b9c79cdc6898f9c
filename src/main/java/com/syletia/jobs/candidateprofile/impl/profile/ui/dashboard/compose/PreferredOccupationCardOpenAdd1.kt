/*
 * Forwards each invoke to the action given at construction, adding no behavior of its own.
 */
package com.syletia.jobs.candidateprofile.impl.profile.ui.dashboard.compose

internal class PreferredOccupationCardOpenAdd1(
    private val openAddOccupationAction: () -> Unit
) : () -> Unit {
    override fun invoke() = openAddOccupationAction.invoke()
}
