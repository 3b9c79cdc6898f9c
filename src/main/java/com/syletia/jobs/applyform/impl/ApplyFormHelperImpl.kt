/*
 * Decides whether the new apply form is active by asking the ExperimentHelper about one fixed
 * feature-flag key; nothing is cached here, so each call asks again.
 */
package com.syletia.jobs.applyform.impl

import com.norravia.common.core.helpers.ExperimentHelper
import com.syletia.jobs.applyform.ApplyFormHelper

class ApplyFormHelperImpl(
    private val experimentHelper: ExperimentHelper
) : ApplyFormHelper {
    override fun isNewApplyFormActive(): Boolean {
        return experimentHelper.isFeatureFlagEnabled("JOBS-5941")
    }
}
