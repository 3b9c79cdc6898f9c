/*
 * Forwards each invocation to the location-chooser action given at construction, adding no other
 * behaviour.
 */
package com.syletia.jobs.candidateprofile.impl.profile.ui.dashboard.compose.recommendations

internal class PreferredLocationCardOpenChooserAction(
    private val openLocationChooserAction: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        openLocationChooserAction.invoke()
    }
}
