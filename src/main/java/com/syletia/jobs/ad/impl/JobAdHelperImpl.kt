/*
 * Implements JobAdHelper as one shared instance that hands each call to an injected use case or a
 * newInstance factory. Ad data requests pass straight to GetJobAdsDataUseCase, while the consent
 * check joins a feature flag, the login state and two use case results, all of which must agree
 * before it returns true.
 */
package com.syletia.jobs.ad.impl

import android.os.Parcelable
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.norravia.common.core.helpers.ExperimentHelper
import com.norravia.common.core.helpers.UserSession
import com.norravia.common.data.openapi.Ad
import com.syletia.jobs.ad.JobAdHelper
import com.syletia.jobs.ad.impl.cdbconsent.dialog.domain.usecases.GetCdbConsentUseCase
import com.syletia.jobs.ad.impl.cdbconsent.dialog.domain.usecases.GetCdbDialogShowUseCase
import com.syletia.jobs.ad.impl.cdbconsent.dialog.ui.CdbBottomSheetDialogFragment
import com.syletia.jobs.ad.impl.jobad.domain.usecase.GetJobAdsDataUseCase
import com.syletia.jobs.ad.impl.jobad.ui.JobAdFragment
import com.syletia.jobs.ad.model.JobAdsData
import com.syletia.jobs.candidateprofile.model.CandidateDatabaseConsent
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class JobAdHelperImpl @Inject constructor(
    private val experimentHelper: ExperimentHelper,
    private val userSession: UserSession,
    private val getCdbConsentUseCase: GetCdbConsentUseCase,
    private val getCdbDialogShowUseCase: GetCdbDialogShowUseCase,
    private val getJobAdsDataUseCase: GetJobAdsDataUseCase,
) : JobAdHelper {

    override fun getCdbConsentBottomSheetDialogFragment(): BottomSheetDialogFragment {
        return CdbBottomSheetDialogFragment.newInstance()
    }

    override suspend fun getJobAdsAdditionalData(jobAdsList: List<Ad>): Result<JobAdsData> {
        return getJobAdsDataUseCase.invoke(jobAdsList)
    }

    /**
     * Returns true only when the flag is on, the user is logged in, the fetched consent calls for
     * the popup and the dialog-show use case succeeds with true.
     */
    override suspend fun isCdbConsentDialogAvailable(): Boolean {
        val isExperimentActive = experimentHelper.isFeatureFlagEnabled("JOBS-5872")
        val isUserLoggedIn = userSession.isUserLoggedIn

        // Returning here skips both use case calls, so no consent is fetched for logged-out users
        // or with the flag off.
        if (!isExperimentActive || !isUserLoggedIn) return false

        val result = getCdbConsentUseCase()
        // A failed result becomes null, which makes the popup flag false.
        val consent = result.getOrNull()
        val shouldShowCdbConsentPopup =
            consent != null && CandidateDatabaseConsent.shouldShowCdbConsentPopup(consent)
        // Runs even when the popup is not needed; a failure or a null value counts as false.
        val canConsentDialogBeShown = getCdbDialogShowUseCase().getOrNull() ?: false

        return shouldShowCdbConsentPopup && canConsentDialogBeShown
    }

    /**
     * Narrows the return type to JobAdFragment, so callers holding the implementation get that
     * type directly.
     */
    override fun getJobAdByIdFragment(
        adId: String,
        position: Int,
        isOwnerActionBar: Boolean,
        isFromListing: Boolean
    ): JobAdFragment {
        return JobAdFragment.newInstance(adId, position, isOwnerActionBar, isFromListing)
    }

    override fun getJobAdFragment(
        ad: Parcelable,
        adId: String,
        isRelatedAd: Boolean,
        isOwnerActionBar: Boolean,
        deepLinkAction: String?,
        jobsAdTrackingParams: Parcelable?,
        adPosition: Int?
    ): JobAdFragment {
        return JobAdFragment.newInstance(
            ad,
            adId,
            isRelatedAd,
            isOwnerActionBar,
            deepLinkAction,
            jobsAdTrackingParams,
            adPosition
        )
    }
}
