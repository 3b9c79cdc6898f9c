/*
 * Holds three feature flag identifiers as compile-time string constants, so every caller uses the
 * same spelling.
 */
package com.syletia.jobs.employerpanel.names

object EPFeatureFlagNames {

    const val FEATURE_FLAG_PL_EMPLOYER_PANEL = "JOBS-978"
    const val FEATURE_FLAG_PL_EMPLOYER_PANEL_NATIVE = "JOBS-6173"
    const val FEATURE_FLAG_PL_EMPLOYER_PANEL_NATIVE_DEV = "JOBS-4340"
}
