/*
 * Another no-op zero-argument callback; each call just returns Unit with no effect.
 */
package com.syletia.jobs.candidateprofile.impl.profile.ui.dashboard.compose

internal object FillUpPreferencesCardEmptyAction2 : () -> Unit {
    override fun invoke() = Unit
}
