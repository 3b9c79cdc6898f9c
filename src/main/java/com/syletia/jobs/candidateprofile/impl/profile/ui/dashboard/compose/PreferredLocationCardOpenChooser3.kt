/*
 * Forwards each invoke to the action given at construction, with no extra behavior or state.
 */
package com.syletia.jobs.candidateprofile.impl.profile.ui.dashboard.compose

internal class PreferredLocationCardOpenChooser3(
    private val openLocationChooserAction: () -> Unit
) : () -> Unit {
    override fun invoke() = openLocationChooserAction.invoke()
}
