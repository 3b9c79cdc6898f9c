/*
 * Routes the job ad screens to destinations outside this module. It builds intents, fragments and
 * dialogs for those destinations. Some methods only return an Intent for the caller to launch,
 * while others start the activity themselves or show a dialog on the FragmentManager passed in.
 * The three injected helpers supply the candidate profile screens, the owner actions fragment and
 * the contact dialog. The class holds no mutable state, and the companion constants are the extra
 * keys it writes into intents.
 */
package com.syletia.jobs.ad.impl.utils.routing

import android.content.Context
import android.content.Intent
import android.os.Parcelable
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.norravia.actions.Actions
import com.norravia.adreport.AdReportActivity
import com.norravia.common.data.openapi.Ad
import com.norravia.common.data.openapi.JobsAdTrackingParams
import com.norravia.common.location.map.model.MapObject
import com.norravia.common.util.IntentOpenHelper
import com.norravia.myads.MyAdsWidgetsProvider
import com.syletia.jobs.ad.impl.locationmap.LocationMapActivity
import com.syletia.jobs.ad.impl.recommendations.domain.model.JobAdRecommendationActionData
import com.syletia.jobs.ad.impl.recommendations.domain.model.JobAdRecommendationsList
import com.syletia.jobs.ad.model.JobAd
import com.syletia.jobs.candidateprofile.CandidateProfileHelper
import com.syletia.jobs.candidateprofile.JobsAdDetailsHelper
import com.syletia.jobs.candidateprofile.helpers.mapToInput
import com.syletia.jobs.candidateprofile.model.CandidateProfileRecommendation
import javax.inject.Inject

class ExternalRouting @Inject constructor(
    private val candidateProfileHelper: CandidateProfileHelper,
    private val myAdsWidgetsProvider: MyAdsWidgetsProvider,
    private val jobsAdDetailsHelper: JobsAdDetailsHelper
) {

    companion object {
        const val RESULT_LOCATION_OBJECT = "location"
        /**
         * Extra key that openLocationChooser always sets to true on the chooser intent.
         */
        const val IS_ADDING = "isAdding"
        /**
         * Extra key under which getOpenCPDashboardActivity stores the converted recommendations.
         */
        const val RECOMMENDED_ADS = "recommendations"
    }

    fun getApplyFormV2ActivityIntent(context: Context, ad: Ad): Intent {
        return Actions.applyFormV2Open(context, ad)
    }

    /**
     * The dashboard gets the recommendations as a Parcelable list and a fixed touch point label.
     * An empty input list still adds the extra, just with no items.
     */
    fun getOpenCPDashboardActivity(context: Context, recommendations: List<CandidateProfileRecommendation>): Intent {
        val intent = Actions.candidateProfileDashboardOpen(context)
        val recommendationsJobsListCompressed = arrayListOf<Parcelable>()
        // Each recommendation is converted with mapToInput and appended in input order, so the
        // extra keeps the same order as the argument.
        recommendations.map { recommendation -> recommendationsJobsListCompressed.add(recommendation.mapToInput()) }
        intent.putParcelableArrayListExtra(RECOMMENDED_ADS, recommendationsJobsListCompressed)
        intent.putExtra("touch_point_button", "view_more_recos_link")
        // This assignment replaces any flags the base intent already had. NEW_TASK lets a
        // non-activity context start it, and CLEAR_TOP brings an existing dashboard forward by
        // closing the activities above it.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
        return intent
    }

    fun getOpenCPDashboardActivityWithScroll(context: Context): Intent {
        val intent = Actions.candidateProfileDashboardOpen(context)
        // Unlike the method above, this carries no recommendations, only the scroll flag.
        intent.putExtra("scrollToCDB", true)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
        return intent
    }

    fun getOpenJobsSearchActivity(context: Context, jobsCategoryId: String): Intent {
        return Actions.homepageWithCategory(context, jobsCategoryId, "apply_success")
    }

    fun getOpenLoginActivity(context: Context): Intent {
        return Actions.openLogin(context)
    }

    /**
     * Despite the get prefix, this starts the browser activity at once and returns nothing.
     */
    fun getOpenWebBrowser(context: Context, url: String) {
        val intent = IntentOpenHelper.generateShowWebIntent(url)
        context.startActivity(intent)
    }

    fun getOwnerActionsBarFragment(deeplinkActions: String?): Fragment {
        return myAdsWidgetsProvider.provideOwnerActionsFragment(deeplinkActions)
    }

    fun getPhonesDialog(
        phoneNumbers: List<String>,
        ad: Ad,
        jobsAdTrackingParams: JobsAdTrackingParams?,
        adViews: Int?,
        adPosition: Int?
    ): BottomSheetDialogFragment {
        // A null view count is sent as 0, while a null position is passed through unchanged.
        return jobsAdDetailsHelper.getContactDialogFragment(
            phoneNumbers,
            ad,
            adViews ?: 0,
            jobsAdTrackingParams,
            adPosition
        )
    }

    fun onSeeMyApplicationsStartActivity(context: Context) {
        // The helper may return null, and in that case no activity starts. When it returns an
        // intent, the flags overwrite whatever it set.
        candidateProfileHelper.getCandidateProfileOpenProfileTabActivity(context, "APPLICATIONS_TAB")?.let {
            it.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
            context.startActivity(it)
        }
    }

    fun openAdReportActivity(context: Context, adId: String) {
        AdReportActivity.startActivity(
            context,
            adId
        )
    }

    /**
     * This opens the recommended ad itself, tagged as coming from the apply success page. For
     * example, a recommendationSource of "x" gives the source string "apply_success|x", and with
     * %s a null value becomes the text null.
     */
    fun openApplySuccessPageRecommendedAdActivity(context: Context, jobAd: JobAd, recommendationsList: JobAdRecommendationsList) {
        context.startActivity(
            Actions.singleAdWithData(
                context,
                jobAd.id,
                "apply_success|%s".format(jobAd.recommendationSource),
                JobsAdTrackingParams(
                    touchPointPage = "apply_success",
                    touchPointButton = "apply_confirmation_recos",
                    sourceAdItems = recommendationsList.sourceAdItems
                )
            )
        )
    }

    /**
     * Shows the dialog only when the helper returns one, with no fragment tag.
     */
    fun openApplySuccessPageDialog(childFragmentManager: FragmentManager, ad: Ad, isFromListing: Boolean) {
        candidateProfileHelper.getApplyFormSentDialog(ad, isFromListing)
            ?.show(childFragmentManager, null)
    }

    fun openEmployerProfileActivity(context: Context, employerUuid: String, employerId: String) {
        context.startActivity(Actions.employerProfileOpen(context, employerUuid, employerId))
    }

    fun openExternalApplyDialog(childFragmentManager: FragmentManager, ad: Ad) {
        // Ads without an external URL open nothing. A null dialog from the helper is skipped as
        // well.
        ad.externalUrl?.let { url ->
            val dialog = candidateProfileHelper.getApplyOutsideOlxDialog(url, adId = ad.id)
            dialog?.show(childFragmentManager, null)
        }
    }

    fun openLocationChooser(context: Context): Intent {
        val intent = Actions.locationChooser(context)
        intent.putExtra(IS_ADDING, true)
        return intent
    }

    fun openMapLocationActivity(context: Context, mapObject: MapObject?) {
        val intent = Intent(context, LocationMapActivity::class.java)
        // The key is a literal here, not a shared constant, so the receiving activity has to read
        // exactly this text. The extra is put even when mapObject is null.
        intent.putExtra("com.syletia.jobs.ad.impl.locationmap.EXTRA_MAP_OBJECT", mapObject)
        context.startActivity(intent)
    }

    fun openOtherSellerAdsActivity(
        context: Context,
        isSellerBusinessUser: Boolean,
        isOtherAdsEnabled: Boolean,
        userId: String,
        userUUID: String?
    ) {
        // Branch order matters. A business seller always opens the business ads screen,
        // whatever the other flag says. A non-business seller opens user ads only when other ads are
        // enabled, and otherwise nothing happens.
        when {
            isSellerBusinessUser -> context.startActivity(Actions.businessUserAdsOpen(context, userId, userUUID))
            isOtherAdsEnabled -> context.startActivity(Actions.userAdsOpen(context, userId, userUUID))
        }
    }

    /**
     * The intent opens the recommended ad, not the main one. The main ad's id goes into the
     * tracking params as the source, together with the scores and ad ids of the recommendations.
     */
    fun openRecommendedAdActivity(context: Context, mainJobAdId: String, jobAdRecommendationActionData: JobAdRecommendationActionData) {
        context.startActivity(
            Actions.singleAdWithData(
                context,
                jobAdRecommendationActionData.jobAd.id,
                jobAdRecommendationActionData.jobAd.campaignSource,
                JobsAdTrackingParams(
                    sourceAdId = mainJobAdId,
                    sourceAdScores = jobAdRecommendationActionData.recommendationsMetadataScores,
                    sourceAdItems = jobAdRecommendationActionData.recommendationsAdIds
                )
            )
        )
    }

}
