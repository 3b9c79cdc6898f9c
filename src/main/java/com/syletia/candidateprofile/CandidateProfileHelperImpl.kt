package com.syletia.candidateprofile

import android.content.Context
import android.content.Intent
import android.os.Parcelable
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.syletia.candidateprofile.applyform.ui.ApplyFormSentDialogFragment
import com.syletia.candidateprofile.applyform.ui.ApplyOutsideOlxDialogFragment
import com.syletia.candidateprofile.profile.domain.usecases.CandidateProfileUseCases
import com.syletia.candidateprofile.profile.ui.CandidateProfileAdapter
import com.syletia.candidateprofile.profile.ui.popup.CandidateProfileSurveyDialogFragment
import d.k.a.ErrorIntents
import d.k.c.o.a.CandidateProfileHelper
import d.k.c.p.DataResult

/**
 * Entry point other modules use to get candidate-profile dialogs and intents without depending on
 * its UI classes.
 */
class CandidateProfileHelperImpl constructor(private val candidateProfileUseCases: CandidateProfileUseCases) : CandidateProfileHelper {
    override fun getSurveyDialog(username: String) =
        CandidateProfileSurveyDialogFragment.newInstance(username)

    override fun getApplyFormSentDialog(ad: Parcelable): BottomSheetDialogFragment =
        ApplyFormSentDialogFragment.newInstance(ad)

    override fun getApplyOutsideOlxDialog(externalUrl: String): BottomSheetDialogFragment =
        ApplyOutsideOlxDialogFragment.newInstance(externalUrl)

    /**
     * The tab is passed by enum ordinal, so reordering CandidateProfileTabs changes which tab
     * opens.
     */
    override fun getPreferencesTabIntent(context: Context): Intent =
        ErrorIntents.candidateProfileTabIntent(context, CandidateProfileAdapter.CandidateProfileTabs.PREFERENCES_TAB.ordinal)

    override fun getProfileTabIntent(context: Context): Intent =
        ErrorIntents.candidateProfileTabIntent(context, CandidateProfileAdapter.CandidateProfileTabs.PROFILE_TAB.ordinal)

    override fun getApplicationIntent(context: Context, applicationId: String, isSent: Boolean): Intent =
        ErrorIntents.applicationIntent(context, applicationId, isSent)

    /**
     * Returns false on any non-success result, so a failed load is reported as "not empty".
     */
    override suspend fun isCandidateProfileEmpty(): Boolean {
        val result = candidateProfileUseCases.isCandidateProfileEmpty()
        return if (result is DataResult.Success) {
            // Throws ClassCastException if a success ever carries data that is not a Boolean.
            result.data as Boolean
        } else false
    }

    override fun getApplyFormIntent(context: Context, ad: Parcelable): Intent =
        ErrorIntents.applyFormIntent(context, ad)

    override fun getCandidateProfileIntent(context: Context): Intent =
        ErrorIntents.candidateProfileIntent(context)
}
