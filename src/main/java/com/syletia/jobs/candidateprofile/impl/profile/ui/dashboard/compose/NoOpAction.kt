package com.syletia.jobs.candidateprofile.impl.profile.ui.dashboard.compose

// Tapping the tooltip's OK button does nothing
internal object NoOpAction : () -> Unit {
    /**
     * Shared singleton, so the same instance goes to every tooltip.
     */
    override fun invoke() {}
}
