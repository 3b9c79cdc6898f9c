/*
 * Forwards each invocation to the add-occupation action given at construction, adding no further
 * behaviour.
 */
package com.syletia.jobs.candidateprofile.impl.profile.ui.dashboard.compose.recommendations

internal class PreferredOccupationCardOpenAddAction2(
    private val openAddOccupationAction: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        openAddOccupationAction.invoke()
    }
}
