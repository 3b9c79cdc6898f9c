/*
 * Test double for ExperimentHelper whose answers come entirely from two public collections that a
 * test fills before running the code under test.
 */
package com.norravia.testing

import com.norravia.common.core.helpers.ExperimentHelper
import com.norravia.common.core.helpers.Quadruple

class FakeExperimentHelper : ExperimentHelper {

    val enabledFeatureFlags = mutableSetOf<String>()
    /**
     * Maps experiment key to variant letter; a key with no entry counts as the control group in
     * the ABC and ABCD results.
     */
    val experimentGroups = mutableMapOf<String, String>()

    override fun isFeatureFlagEnabled(key: String): Boolean {
        return enabledFeatureFlags.contains(key)
    }

    override fun isBVariantOfABExperiment(key: String): Boolean {
        return experimentGroups[key] == "b"
    }

    override fun getABCExperimentResult(key: String): Triple<Boolean, Boolean, Boolean> {
        val grp = experimentGroups[key]
        // Example: with no group set for the key the result is (true, false, false); with "c" it
        // is (false, false, true).
        return Triple(
            grp in CONTROL_VARIANTS,
            grp == "b",
            grp == "c",
        )
    }

    override fun getABCDExperimentResult(key: String): Quadruple<Boolean, Boolean, Boolean, Boolean> {
        val grp = experimentGroups[key]
        return Quadruple(
            grp in CONTROL_VARIANTS,
            grp == "b",
            grp == "c",
            grp == "d",
        )
    }

    override fun getRawExperimentVariant(key: String): String {
        // Unlike the other methods, an unset key throws IllegalArgumentException here instead of
        // falling back to control.
        return requireNotNull(experimentGroups[key])
    }

    companion object {
        /**
         * A collection where both "a" and null are perceived as "control" group and
         * used as one.
         */
        private val CONTROL_VARIANTS = listOf("a", null)
    }
}
