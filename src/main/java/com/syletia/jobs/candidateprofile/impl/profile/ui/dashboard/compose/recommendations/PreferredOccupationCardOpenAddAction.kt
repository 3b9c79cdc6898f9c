/*
 * Forwards each invocation to the add-occupation action supplied at construction, with no extra
 * logic.
 */
package com.syletia.jobs.candidateprofile.impl.profile.ui.dashboard.compose.recommendations

internal class PreferredOccupationCardOpenAddAction(
    private val openAddOccupationAction: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        openAddOccupationAction.invoke()
    }
}
