package com.syletia.jobs.employerpanel.utils

/**
 * Feature flag keys used by the Employer Panel.
 */
object EPFeatureFlagNames {
    /**
     * Feature flag for the Employer Panel; the native implementation has its own key below.
     */
    const val FEATURE_FLAG_PL_EMPLOYER_PANEL = "JOBS-978"

    /**
     * Feature flag for the native Employer Panel implementation.
     */
    const val FEATURE_FLAG_PL_EMPLOYER_PANEL_NATIVE = "JOBS-4340"
}
