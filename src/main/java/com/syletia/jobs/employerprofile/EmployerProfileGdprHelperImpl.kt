/*
 * Implements EmployerProfileGdprHelper as a thin facade that holds no state of its own. Each
 * override forwards its arguments unchanged to one injected collaborator and returns that result.
 * Tracking calls go to GdprClauseTracker, the feature gate goes to ExperimentHelper, and the
 * clause, tooltip, uuid and component calls go to the GDPR use cases. The suspend methods must be
 * called from a coroutine.
 */
package com.syletia.jobs.employerprofile

import com.norravia.common.core.helpers.ExperimentHelper
import com.syletia.jobs.employerprofile.gdpr.domain.GetDefaultGdprClauseUseCase
import com.syletia.jobs.employerprofile.gdpr.domain.GetGdprComponentDataUseCase
import com.syletia.jobs.employerprofile.gdpr.domain.GetGdprForJobOfferUseCase
import com.syletia.jobs.employerprofile.gdpr.domain.GetGdprTooltipSeenUseCase
import com.syletia.jobs.employerprofile.gdpr.domain.GetUserUuidUseCase
import com.syletia.jobs.employerprofile.gdpr.domain.SetGdprTooltipSeenUseCase
import com.syletia.jobs.employerprofile.gdpr.ui.GdprClauseTracker
import javax.inject.Inject

class EmployerProfileGdprHelperImpl @Inject constructor(
    private val getGdprTooltipSeenUseCase: GetGdprTooltipSeenUseCase,
    private val setGdprTooltipSeenUseCase: SetGdprTooltipSeenUseCase,
    private val getUserUuidUseCase: GetUserUuidUseCase,
    private val getDefaultGdprClauseUseCase: GetDefaultGdprClauseUseCase,
    private val getGdprForJobOfferUseCase: GetGdprForJobOfferUseCase,
    private val gdprClauseTracker: GdprClauseTracker,
    private val experimentHelper: ExperimentHelper,
    private val getGdprComponentDataUseCase: GetGdprComponentDataUseCase
) : EmployerProfileGdprHelper {

    /**
     * The uuid is nullable, so callers have to handle the null case before calling
     * buildGdprJsonComponent, which needs a non-null uuid.
     */
    override fun getUserUuid(): String? {
        return getUserUuidUseCase()
    }

    override fun trackGdprSaveChecked() {
        gdprClauseTracker.trackGdprSaveChecked()
    }

    override fun trackGdprSaveUnchecked() {
        gdprClauseTracker.trackGdprSaveUnchecked()
    }

    override fun trackGdprViewed(categoryId: String, postingId: String) {
        gdprClauseTracker.trackGdprViewed(categoryId, postingId)
    }

    /**
     * The helper's name differs from the tracker method it calls (trackGdprClick), so search by
     * both names when tracing the click event.
     */
    override fun trackOnGdprClick() {
        gdprClauseTracker.trackGdprClick()
    }

    override fun trackGdprInputFinished() {
        gdprClauseTracker.trackGdprInputFinished()
    }

    override suspend fun getDefaultGdprClause(): String? {
        return getDefaultGdprClauseUseCase()
    }

    override suspend fun getGdprForJobOfferOnPosting(id: String): String? {
        return getGdprForJobOfferUseCase(id)
    }

    override suspend fun getGdprTooltipSeen(): Boolean {
        return getGdprTooltipSeenUseCase()
    }

    /**
     * It takes no argument, so this helper can only mark the tooltip as seen; it has no way to
     * reset it.
     */
    override suspend fun setGdprTooltipSeen() {
        setGdprTooltipSeenUseCase()
    }

    /**
     * This reads the flag on every call and caches nothing, so the result follows the flag's
     * current state.
     */
    override fun isGdprEnabled(): Boolean {
        return experimentHelper.isFeatureFlagEnabled("JOBS-6530")
    }

    /**
     * The three arguments go to the use case in the same order; a null result comes straight from
     * the use case.
     */
    override fun buildGdprJsonComponent(
        uuid: String,
        gdprClause: String,
        saveAsDefault: Boolean
    ): String? {
        return getGdprComponentDataUseCase.invoke(uuid, gdprClause, saveAsDefault)
    }
}
