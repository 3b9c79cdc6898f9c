package com.syletia.jobs.candidateprofile

import android.content.Context
import android.content.Intent
import androidx.fragment.app.DialogFragment
import com.norravia.common.data.openapi.Ad

/**
 * What the candidate-profile feature offers other modules: its screens as intents, its apply
 * dialogs, job recommendations and the employer check. A null intent or dialog means the feature
 * has nothing to show, and callers then open nothing.
 */
interface CandidateProfileHelper {

    fun getCandidateProfileActivity(context: Context): Intent?

    /**
     * Opens the candidate profile on the tab named [tab] (e.g. "PROFILE_TAB", "APPLICATIONS_TAB");
     * [fromSettings] is set when the user comes from the account settings' CV entry.
     */
    fun getCandidateProfileOpenProfileTabActivity(context: Context, tab: String, fromSettings: Boolean = false): Intent?

    fun getApplyFormActivity(context: Context, ad: Ad): Intent?

    fun getApplyFormSentDialog(ad: Ad, isFromListing: Boolean): DialogFragment?

    fun getApplyOutsideOlxDialog(externalUrl: String, adId: String? = null): DialogFragment?

    /** Recommended job ads for the home listing; callers keep the recommendation entries they know. */
    suspend fun getRecommendedAdsListing(): List<Any>

    suspend fun isUserEmployer(): Boolean
}
