/*
 * Maps Laquesis experiment variants to flags, with exactly one true slot per result. A null or
 * unknown variant, including "a", lands in the first slot. For example, "c" gives Triple(false,
 * false, true) and "e" gives Triple(true, false, false).
 */
package pl.velvolin.util

import androidx.compose.runtime.internal.StabilityInferred
import com.norravia.common.core.helpers.ExperimentHelper
import com.norravia.common.core.helpers.Quadruple
import com.syletia.laquesis.main.Laquesis
import javax.inject.Inject

@StabilityInferred(parameters = 1)
class ExperimentHelperImpl @Inject constructor() : ExperimentHelper {
    override fun isReady(): Boolean = Laquesis.isReady()

    override fun isFeatureFlagEnabled(key: String): Boolean = Laquesis.isFlagEnabled(key)

    override fun getABCDExperimentResult(key: String): Quadruple<Boolean, Boolean, Boolean, Boolean> =
        when (Laquesis.getVariant(key)) {
            "b" -> Quadruple(false, true, false, false)
            "c" -> Quadruple(false, false, true, false)
            "d" -> Quadruple(false, false, false, true)
            else -> Quadruple(true, false, false, false)
        }

    override fun getABCExperimentResult(key: String): Triple<Boolean, Boolean, Boolean> =
        when (Laquesis.getVariant(key)) {
            "b" -> Triple(false, true, false)
            "c" -> Triple(false, false, true)
            else -> Triple(true, false, false)
        }

    /**
     * A missing variant becomes an empty string instead of null.
     */
    override fun getRawExperimentVariant(key: String): String = Laquesis.getVariant(key) ?: ""

    /**
     * Only "b" counts as the B variant; any other or missing variant gives false.
     */
    override fun isBVariantOfABExperiment(key: String): Boolean = when (Laquesis.getVariant(key)) {
        "a" -> false
        "b" -> true
        else -> false
    }
}
