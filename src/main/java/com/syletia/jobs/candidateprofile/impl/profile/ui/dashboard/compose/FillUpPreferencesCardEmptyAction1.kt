/*
 * A no-op zero-argument callback: calling it does nothing and returns Unit.
 */
package com.syletia.jobs.candidateprofile.impl.profile.ui.dashboard.compose

internal object FillUpPreferencesCardEmptyAction1 : () -> Unit {
    override fun invoke() = Unit
}
