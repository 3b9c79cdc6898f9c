/*
 * A callback taking one String that ignores the value and returns Unit.
 */
package com.syletia.jobs.candidateprofile.impl.profile.ui.dashboard.compose

internal object FillUpPreferencesCardStringCallback : (String) -> Unit {
    override fun invoke(value: String) = Unit
}
