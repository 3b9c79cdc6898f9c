package com.syletia.jobs.homepage.impl

import com.norravia.common.core.helpers.ExperimentHelper
import com.syletia.jobs.homepage.JobsHomepageHelper
import javax.inject.Inject

/**
 * The jobs homepage is on while its feature flag is (this build's name for the flag, which no file
 * gives), as the other jobs helpers read theirs.
 */
class JobsHomepageHelperImpl @Inject constructor(
    private val experimentHelper: ExperimentHelper,
) : JobsHomepageHelper {

    override fun isJobsHomepageActive(): Boolean = experimentHelper.isFeatureFlagEnabled(FLAG_JOBS_HOMEPAGE)

    private companion object {
        const val FLAG_JOBS_HOMEPAGE = "jobs_homepage"
    }
}
