/*
 * Opens other screens of the app by building and starting intents from a fragment, activity or
 * context. A single stateless object holds the helpers and the private request code and tab keys
 * they share. Some helpers build intents themselves with extras. Others hand off to Actions,
 * LoyaltyHubContract, DeactivateMyAdActivity or a candidate profile helper and only start what
 * comes back.
 */
package pl.velvolin.routing

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.navigation.NavDeepLinkBuilder
import com.norravia.actions.Actions
import com.norravia.common.data.openapi.Ad
import com.norravia.loyaltyhub.contract.LoyaltyHubContract
import com.norravia.myads.impl.MyAdListType
import com.norravia.myads.impl.actions.deactivate.DeactivateMyAdActivity
import com.norravia.sellerreputation.ratings.Rating
import com.syletia.jobs.candidateprofile.CandidateProfileHelper
import pl.norravia.cee.R
import pl.velvolin.activities.BottomNavigationActivity
import pl.velvolin.activities.postad.AdPreviewActivity
import pl.velvolin.profile.MergeProfileActivity

@Deprecated(message = "Use Actions", ReplaceWith("Actions", "com.norravia.actions.Actions"))
object Routing {

    fun startAdPreviewActivityForResult(
        fragment: Fragment,
        ad: Ad,
        userRating: Rating? = null,
        gdprClause: String?
    ) {
        // The fragment context is null while the fragment is detached; the whole call then does
        // nothing and starts no activity.
        val context = fragment.context
        if (context != null) {
            val intent = Intent(context, AdPreviewActivity::class.java)
            intent.putExtra("ad", ad)
            intent.putExtra("rating", userRating)
            intent.putExtra("gdpr_clause", gdprClause)
            // The preview result returns to this fragment's onActivityResult under request code
            // 9382, so the fragment must check that code to tell this result apart.
            fragment.startActivityForResult(intent, AD_PREVIEW_ACTIVITY_REQUEST_CODE)
        }
    }

    fun startCandidateProfileActivityDashboard(
        context: Context,
        candidateProfileHelper: CandidateProfileHelper
    ) {
        // The helper returns a nullable intent; on null the safe call skips the block and nothing
        // is started.
        candidateProfileHelper.getCandidateProfileActivity(context)?.apply {
            // NEW_TASK lets startActivity run from a non-activity context, and CLEAR_TOP reuses an
            // existing instance in the task by finishing activities above it.
            flags = (Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
            context.startActivity(this)
        }
    }

    fun startCandidateProfileActivityYourApplications(
        context: Context,
        candidateProfileHelper: CandidateProfileHelper
    ) {
        // Same null-skipping pattern as the dashboard call, but the tab key "APPLICATIONS_TAB"
        // selects which profile tab is shown.
        candidateProfileHelper
            .getCandidateProfileOpenProfileTabActivity(context, CP_APPLICATIONS_TAB)
            ?.apply {
                flags = (Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
                context.startActivity(this)
            }
    }

    fun startCandidateProfileActivityYourPreferences(
        context: Context,
        candidateProfileHelper: CandidateProfileHelper
    ) {
        candidateProfileHelper
            .getCandidateProfileOpenProfileTabActivity(context, CP_PREFERENCES_TAB)
            ?.apply {
                flags = (Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
                context.startActivity(this)
            }
    }

    fun startCandidateProfileActivityYourProfile(
        context: Context,
        candidateProfileHelper: CandidateProfileHelper
    ) {
        candidateProfileHelper
            .getCandidateProfileOpenProfileTabActivity(context, CP_PROFILE_TAB)
            ?.apply {
                flags = (Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
                context.startActivity(this)
            }
    }

    fun startDeactivateMyAdActivity(context: Context, adId: String, title: String?) {
        DeactivateMyAdActivity.startActivity(context, adId, title)
    }

    fun startDeliveryPlDetailsActivity(activity: Activity, orderId: String) {
        activity.startActivity(
            Actions.deliveryOverviewDetailsOpen(activity, orderId)
        )
    }

    fun startLoyaltyHubActivity(
        activity: Activity,
        payload: LoyaltyHubContract.DeepLinkingPayload
    ) =
        activity.startActivity(
            LoyaltyHubContract.createIntent(
                activity,
                payload
            )
        )

    fun startMainActivityWithAdsListDeepLinking(context: Context) {
        // Builds a synthetic back stack into the home graph's searchResult destination hosted by
        // BottomNavigationActivity, then sends it at once with request code -1 and no fill-in
        // intent.
        NavDeepLinkBuilder(context)
            .setComponentName(BottomNavigationActivity::class.java)
            .setGraph(R.navigation.home)
            .setDestination(R.id.searchResult)
            .createPendingIntent()
            .send(context, -1, null)
    }

    fun startMyAdsListingActivityWithType(context: Context, type: MyAdListType) {
        // The list type is passed on as its raw value, so Actions receives only type.value and not
        // the enum.
        val intent = Actions.myAdsOpen(context, type.value).apply {
            flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        }

        context.startActivity(intent)
    }

    /** Joins the account with a Facebook account; [fragment] gets the result under [requestCode]. */
    @Suppress("DEPRECATION")
    fun openMergeProfile(fragment: Fragment, requestCode: Int) {
        // requireContext throws IllegalStateException on a detached fragment, unlike the ad
        // preview helper, which silently skips.
        fragment.startActivityForResult(Intent(fragment.requireContext(), MergeProfileActivity::class.java), requestCode)
    }

    private const val AD_PREVIEW_ACTIVITY_REQUEST_CODE = 9382
    /**
     * Tab keys are passed to the candidate profile helper to pick the opened tab.
     */
    private const val CP_APPLICATIONS_TAB = "APPLICATIONS_TAB"
    private const val CP_PROFILE_TAB = "PROFILE_TAB"
    private const val CP_PREFERENCES_TAB = "PREFERENCES_TAB"
}
