/*
 * Delegates every ExperimentHelper call to the injected helper, except that isFeatureFlagEnabled
 * returns false for one fixed key without consulting it.
 */
package pl.velvolin.util

import com.norravia.common.core.helpers.ExperimentHelper
import javax.inject.Inject

class CustomExperimentHelper @Inject constructor(
    private val experimentHelper: ExperimentHelper
) : ExperimentHelper {
    override fun isFeatureFlagEnabled(key: String): Boolean {
        // Keys match by exact string equality, so differently cased or padded keys reach the
        // wrapped helper.
        return when(key) {
            // This flag is forced off regardless of the wrapped helper
            "SD-1602" -> false
            else -> experimentHelper.isFeatureFlagEnabled(key)
        }
    }

    /**
     * The remaining overrides pass results through unchanged.
     */
    override fun getABCDExperimentResult(key: String) = experimentHelper.getABCDExperimentResult(key)

    override fun getABCExperimentResult(key: String) = experimentHelper.getABCExperimentResult(key)

    override fun getRawExperimentVariant(key: String) = experimentHelper.getRawExperimentVariant(key)

    override fun isBVariantOfABExperiment(key: String) = experimentHelper.isBVariantOfABExperiment(key)

    override fun isReady() = experimentHelper.isReady()
}
