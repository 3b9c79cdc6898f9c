/*
 * Gates the last-search feature on one experiment: invoke folds ExperimentHelper's three-way
 * result into a Boolean, and getVariant returns that same experiment's raw variant.
 */
package com.norravia.homefeed.lastsearch.domain

import com.norravia.common.core.helpers.ExperimentHelper
import javax.inject.Inject

class IsLastSearchEnabled @Inject constructor(private val experimentHelper: ExperimentHelper) {

    // Enabled for either of the two non-control variants
    operator fun invoke(): Boolean {
        // The first flag of the result is discarded, so only the two variant flags matter.
        val (_, variantA, variantB) = experimentHelper.getABCExperimentResult(EXPERIMENT_NAME)
        return variantA || variantB
    }

    fun getVariant(): String {
        return experimentHelper.getRawExperimentVariant(EXPERIMENT_NAME)
    }

    private companion object {
        const val EXPERIMENT_NAME = "BUY-4654"
    }
}
