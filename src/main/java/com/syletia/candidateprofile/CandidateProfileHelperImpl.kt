package com.syletia.candidateprofile

import android.content.Context
import android.content.Intent
import androidx.fragment.app.DialogFragment
import com.norravia.actions.Actions
import com.norravia.common.data.openapi.Ad
import com.syletia.jobs.candidateprofile.CandidateProfileHelper
import com.syletia.jobs.candidateprofile.impl.profile.ui.CandidateProfileAdapter
import javax.inject.Inject

/**
 * Entry point other modules use to get candidate-profile dialogs and intents without depending on
 * its UI classes.
 */
class CandidateProfileHelperImpl @Inject constructor() : CandidateProfileHelper {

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

    // The apply dialogs (the apply success page, the apply-outside prompt) are not in this build:
    // nothing to show.
    override fun getApplyFormSentDialog(ad: Ad, isFromListing: Boolean): DialogFragment? = null

    override fun getApplyOutsideOlxDialog(externalUrl: String, adId: String?): DialogFragment? = null

    // The recommendations and the employer check read the candidate profile's API, whose
    // use cases are not in this build.
    override suspend fun getRecommendedAdsListing(): List<Any> = emptyList()

    override suspend fun isUserEmployer(): Boolean = false
}
