/*
 * A second stateless no-argument callback; invoking it likewise has no effect.
 */
package com.syletia.jobs.candidateprofile.impl.profile.ui.dashboard.compose.recommendations

internal object FillUpPreferencesCardNoOpAction2 : () -> Unit {
    override fun invoke() {
    }
}
