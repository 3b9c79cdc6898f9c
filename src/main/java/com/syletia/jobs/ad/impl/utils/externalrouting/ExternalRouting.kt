/*
 * Routes a jobs ad screen to other screens and dialogs, using three injected helpers and the
 * static Actions factory. The get methods only build and return an Intent, dialog or fragment, so
 * the caller has to launch or show it. The open methods, and onSeeMyApplicationsStartActivity,
 * launch or show right away on the Context or FragmentManager they are given. The class keeps no
 * state beyond its injected helpers, so the methods need no call order.
 */
package com.syletia.jobs.ad.impl.utils.externalrouting

import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.norravia.actions.Actions
import com.norravia.adreport.AdReportActivity
import com.norravia.common.data.openapi.Ad
import com.norravia.common.data.openapi.JobsAdTrackingParams
import com.norravia.common.location.map.model.MapObject
import com.norravia.myads.MyAdsWidgetsProvider
import com.syletia.jobs.ad.impl.locationmap.LocationMapActivity
import com.syletia.jobs.ad.impl.recommendations.domain.model.JobAdRecommendationActionData
import com.syletia.jobs.candidateprofile.CandidateProfileHelper
import com.syletia.jobs.candidateprofile.JobsAdDetailsHelper
import javax.inject.Inject

class ExternalRouting @Inject constructor(
    private val candidateProfileHelper: CandidateProfileHelper,
    private val myAdsWidgetsProvider: MyAdsWidgetsProvider,
    private val jobsAdDetailsHelper: JobsAdDetailsHelper,
) {
    /**
     * The result is nullable and comes straight from the helper, so a caller must check for null
     * before starting it.
     */
    fun getApplyFormActivityIntent(context: Context, ad: Ad): Intent? {
        return candidateProfileHelper.getApplyFormActivity(context, ad)
    }

    fun getOpenLoginActivity(context: Context): Intent {
        return Actions.openLogin(context)
    }

    fun getPhonesDialog(
        phoneNumbers: List<String>,
        ad: Ad,
        jobsAdTrackingParams: JobsAdTrackingParams?,
        adViews: Int?,
    ): BottomSheetDialogFragment {
        // A missing view count is passed to the contact dialog as 0.
        return jobsAdDetailsHelper.getContactDialogFragment(
            phoneNumbers,
            ad,
            adViews ?: 0,
            jobsAdTrackingParams
        )
    }

    fun onSeeMyApplicationsStartActivity(context: Context) {
        val profileActivityIntent =
            candidateProfileHelper.getCandidateProfileOpenProfileTabActivity(context, "APPLICATIONS_TAB")
        // If the helper gives no intent, nothing is started.
        profileActivityIntent?.let {
            // FLAG_ACTIVITY_NEW_TASK lets this start from a non-activity Context, and
            // FLAG_ACTIVITY_CLEAR_TOP reuses an existing profile activity in the task instead of
            // stacking a new one.
            it.flags = (Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
            context.startActivity(it)
        }
    }

    fun openAdReportActivity(context: Context, adId: String) {
        AdReportActivity.startActivity(context, adId)
    }

    fun openApplySuccessPageDialog(childFragmentManager: FragmentManager, ad: Ad, isFromListing: Boolean) {
        // If the helper returns no dialog, nothing is shown; the dialog is shown with a null tag.
        candidateProfileHelper.getApplyFormSentDialog(ad, isFromListing)
            ?.show(childFragmentManager, null)
    }

    fun openExternalApplyDialog(childFragmentManager: FragmentManager, ad: Ad) {
        // An ad with no external URL shows no dialog.
        ad.externalUrl?.let { url ->
            candidateProfileHelper.getApplyOutsideOlxDialog(url, adId = ad.id)
                ?.show(childFragmentManager, null)
        }
    }

    fun openMapLocationActivity(context: Context, mapObject: MapObject?) {
        val intent = Intent(context, LocationMapActivity::class.java)
        // A null mapObject is still stored under this key.
        intent.putExtra("com.syletia.jobs.ad.impl.locationmap.EXTRA_MAP_OBJECT", mapObject)
        context.startActivity(intent)
    }

    fun openOtherSellerAdsActivity(
        context: Context,
        isSellerBusinessUser: Boolean,
        isOtherAdsEnabled: Boolean,
        userId: String,
    ) {
        // A business seller always opens the business ads list, whatever isOtherAdsEnabled is; for
        // example, (false, true) opens the user ads list, and (false, false) starts nothing.
        if (isSellerBusinessUser) {
            context.startActivity(Actions.businessUserAdsOpen(context, userId))
        } else if (isOtherAdsEnabled) {
            context.startActivity(Actions.userAdsOpen(context, userId))
        }
    }

    fun openRecommendedAdActivity(
        context: Context,
        mainJobAdId: String,
        jobAdRecommendationActionData: JobAdRecommendationActionData,
    ) {
        // The opened ad gets tracking parameters built from the main ad id plus the recommendation
        // list's ad ids and scores.
        context.startActivity(
            Actions.singleAdWithData(
                context,
                jobAdRecommendationActionData.jobAd.id,
                jobAdRecommendationActionData.jobAd.campaignSource,
                JobsAdTrackingParams(
                    mainJobAdId,
                    jobAdRecommendationActionData.recommendationsAdIds,
                    jobAdRecommendationActionData.recommendationsMetadataScores,
                )
            )
        )
    }

    /**
     * deeplinkActions is passed to the provider unchanged, and null is allowed.
     */
    fun getOwnerActionsBarFragment(deeplinkActions: String?): Fragment {
        return myAdsWidgetsProvider.provideOwnerActionsFragment(deeplinkActions)
    }
}
