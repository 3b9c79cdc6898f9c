/*
 * A stateless single-string callback that ignores its argument and has no effect.
 */
package com.syletia.jobs.candidateprofile.impl.profile.ui.dashboard.compose.recommendations

internal object FillUpPreferencesCardStringCallback : (String) -> Unit {
    override fun invoke(it: String) {
    }
}
