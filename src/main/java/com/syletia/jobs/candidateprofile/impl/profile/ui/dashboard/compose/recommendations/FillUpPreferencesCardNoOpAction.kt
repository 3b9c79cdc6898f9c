/*
 * Supplies a stateless no-argument callback whose invocation does nothing at all.
 */
package com.syletia.jobs.candidateprofile.impl.profile.ui.dashboard.compose.recommendations

internal object FillUpPreferencesCardNoOpAction : () -> Unit {
    override fun invoke() {
    }
}
