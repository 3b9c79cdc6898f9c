/*
 * Answers employer panel questions: a params map built from the employer segment, and whether the
 * panel or its native variant is switched on through ExperimentHelper feature flags. Nothing is
 * cached here, so each call asks the use case or the flags again.
 */
package com.syletia.jobs.employerpanel

import com.norravia.common.core.helpers.ExperimentHelper
import com.syletia.jobs.employerpanel.shared.employer.domain.usecase.GetEmployerSegmentUseCase
import com.syletia.jobs.employerpanel.shared.extensions.createEmployerParams

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class EmployerPanelHelperImpl @Inject constructor(
    private val experimentHelper: ExperimentHelper,
    private val getEmployerSegmentUseCase: GetEmployerSegmentUseCase
) : EmployerPanelHelper {

    override suspend fun getEmployerParams(isEmployer: Boolean): Map<String, Any?>? {
        // Non-employers get null without the segment use case being called.
        if (!isEmployer) return null

        val employerSegment = getEmployerSegmentUseCase()

        return employerSegment.createEmployerParams()
    }

    override fun isEmployerPanelActive(): Boolean =
        experimentHelper.isFeatureFlagEnabled("JOBS-978")

    /**
     * Native counts as enabled when either of its two flags is on, and the second flag is checked
     * only when the first is off.
     */
    override fun isEmployerPanelNativeEnabled(): Boolean =
        experimentHelper.isFeatureFlagEnabled(
            "JOBS-6173"
        ) ||
            experimentHelper.isFeatureFlagEnabled("JOBS-4340")
}
