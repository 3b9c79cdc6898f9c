package com.norravia.common.core.helpers

/**
 * Reads feature flags and A/B experiment variants by key.
 */
interface ExperimentHelper {
    /**
     * True once the experiment data has been loaded; before that every lookup gives its default.
     */
    fun isReady(): Boolean = true

    fun isFeatureFlagEnabled(key: String): Boolean

    fun isBVariantOfABExperiment(key: String): Boolean

    /**
     * Exactly one slot is true: (a, b, c).
     */
    fun getABCExperimentResult(key: String): Triple<Boolean, Boolean, Boolean>

    /**
     * Exactly one slot is true: (a, b, c, d).
     */
    fun getABCDExperimentResult(key: String): Quadruple<Boolean, Boolean, Boolean, Boolean>

    fun getRawExperimentVariant(key: String): String
}
