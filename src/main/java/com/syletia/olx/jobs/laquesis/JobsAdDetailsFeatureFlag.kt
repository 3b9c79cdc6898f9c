package com.syletia.olx.jobs.laquesis

import com.syletia.laquesis.main.Laquesis

object JobsAdDetailsFeatureFlag {

    /**
     * Flag key passed to Laquesis; the check reads whatever state Laquesis holds each time
     * isActive is called.
     */
    private const val OLD_AD_VIEW_CUSTOM_JOBS_SUBVIEW: String = "OLXEU-35572"

    /**
     * Returns whether the feature flag is enabled
     */
    fun isActive(): Boolean = Laquesis.isFlagEnabled(OLD_AD_VIEW_CUSTOM_JOBS_SUBVIEW)
}
