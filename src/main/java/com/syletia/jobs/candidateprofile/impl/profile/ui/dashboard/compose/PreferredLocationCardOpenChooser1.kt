/*
 * Forwards each invoke to the action passed to the constructor, adding no behavior of its own.
 */
package com.syletia.jobs.candidateprofile.impl.profile.ui.dashboard.compose

internal class PreferredLocationCardOpenChooser1(
    private val openLocationChooserAction: () -> Unit
) : () -> Unit {
    override fun invoke() = openLocationChooserAction.invoke()
}
