package com.syletia.candidateprofile

import android.content.Context
import android.content.Intent
import androidx.fragment.app.DialogFragment
import com.norravia.actions.Actions
import com.norravia.common.data.openapi.Ad
import com.syletia.jobs.candidateprofile.CandidateProfileHelper
import com.syletia.jobs.candidateprofile.impl.applyform.ui.popup.ApplyOutsideOlxDialogFragment
import com.syletia.jobs.candidateprofile.impl.applysuccesspage.ApplySuccessPageFragment
import com.syletia.jobs.candidateprofile.impl.profile.ui.CandidateProfileAdapter
import com.syletia.jobs.candidateprofile.impl.recommendations.GetRecommendationsUseCase
import javax.inject.Inject

/**
 * Entry point other modules use to get candidate-profile dialogs and intents without depending on
 * its UI classes.
 */
class CandidateProfileHelperImpl @Inject constructor(
    private val getRecommendationsUseCase: GetRecommendationsUseCase,
) : CandidateProfileHelper {

    override fun getCandidateProfileActivity(context: Context): Intent =
        Actions.candidateProfileDashboardOpen(context)

    /**
     * The tab is passed by enum ordinal, so reordering CandidateProfileTabs changes which tab
     * opens. Coming from the settings' CV entry, the profile scrolls down to its CV section.
     */
    override fun getCandidateProfileOpenProfileTabActivity(context: Context, tab: String, fromSettings: Boolean): Intent =
        Actions.candidateProfileTabOpen(
            context,
            CandidateProfileAdapter.CandidateProfileTabs.valueOf(tab).ordinal,
            scrollToBottom = fromSettings,
        )

    override fun getApplyFormActivity(context: Context, ad: Ad): Intent =
        Actions.applyFormOpen(context, ad)

    override fun getApplyFormSentDialog(ad: Ad, isFromListing: Boolean): DialogFragment =
        ApplySuccessPageFragment.newInstance(ad, isFromListing)

    override fun getApplyOutsideOlxDialog(externalUrl: String, adId: String?): DialogFragment =
        ApplyOutsideOlxDialogFragment.newInstance(externalUrl)

    /** The candidate's recommendations ([com.syletia.jobs.candidateprofile.model.CandidateProfileRecommendation]); none when the call fails. */
    override suspend fun getRecommendedAdsListing(): List<Any> =
        getRecommendationsUseCase().getOrDefault(emptyList())

    // The employer check reads a query that no file gives.
    override suspend fun isUserEmployer(): Boolean = false
}
