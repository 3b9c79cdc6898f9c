/*
 * Forwards each invocation to the location-chooser action given at construction, with nothing
 * added.
 */
package com.syletia.jobs.candidateprofile.impl.profile.ui.dashboard.compose.recommendations

internal class PreferredLocationCardOpenChooserAction2(
    private val openLocationChooserAction: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        openLocationChooserAction.invoke()
    }
}
