/*
 * Shows a swipeable pager of ad pages whose data lives in AdDownloadViewModel, which holds the
 * downloaded ads, the server total, the current position and the next-page URL. onCreate wires the
 * layout, back handling and observed-ads snackbars, then either builds the pager when
 * CurrentAdsController has ads or finishes at once. Selecting a page close to the end asks the
 * view model for more ads, and each batch it emits through newDataFetchedEvent is appended to the
 * adapter. On back, the downloaded ads go into CurrentAdsController, and the next URL, total and
 * current ad id are returned as the result.
 */
package pl.velvolin.activities

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.TypedValue
import android.view.View

import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.MarginPageTransformer
import androidx.viewpager2.widget.ViewPager2

import com.norravia.common.core.android.addOnBackPressedCallbackLegacy
import com.norravia.common.core.helpers.ExperimentHelper
import com.norravia.common.core.helpers.UserSession
import com.norravia.common.data.CurrentAdsController
import com.norravia.common.data.openapi.Ad
import com.norravia.common.util.SharedActionProviderMemoryLeakHack
import com.norravia.common.util.Tracker
import com.norravia.listing.actions.ListingActions
import com.norravia.listing.observed.ObservedAdsManager
import com.syletia.jobs.ad.helpers.JobAdFragmentHelper

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import kotlin.LazyThreadSafetyMode

import pl.norravia.cee.R
import pl.norravia.cee.databinding.ActivityAdvertBinding
import pl.velvolin.adapters.adverts.AdFragmentAdapter
import pl.velvolin.fragments.advert.viewmodel.AdDownloadViewModel
import pl.velvolin.receivers.collectObservedAdsSnackbarEvents

@AndroidEntryPoint
class AdActivity : Hilt_AdActivity() {
    companion object {
        val TAG: String = AdActivity::class.java.simpleName
        const val INTENT_AD_URL = "adUrl"
        const val INTENT_TOTAL_ADS = "totalAds"
        /**
         * Distance from the end that starts a fetch: with 20 ads downloaded and 50 in total,
         * selecting position 17 or later fetches (17 >= 20 - 3), while position 16 does not.
         */
        private const val LIMIT_REQUEST_NEW_DATA = 3
        /**
         * Gap between pages in dp, converted to pixels for MarginPageTransformer in setupPager.
         */
        private const val MARGIN = 5f
    }

    @Inject
    lateinit var currentAdsController: CurrentAdsController

    @Inject
    lateinit var tracker: Tracker

    @Inject
    lateinit var experimentHelper: ExperimentHelper

    @Inject
    lateinit var jobAdFragmentHelper: JobAdFragmentHelper

    @Inject
    lateinit var observedAdsManager: ObservedAdsManager

    @Inject
    lateinit var userSession: UserSession

    private val downloadViewModel by viewModels<AdDownloadViewModel>()
    /**
     * No synchronization; the binding is only touched from lifecycle callbacks and pager setup.
     */
    private val binding: ActivityAdvertBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityAdvertBinding.inflate(layoutInflater)
    }
    /**
     * Both getters read the view model on every call, so the page listener always compares against
     * the latest counts.
     */
    private val downloadedAdCount: Int
        get() = downloadViewModel.getDownloadedCount()

    private val totalNoOfAds: Int
        get() = downloadViewModel.totalNoOfAds

    private fun hasAvailableAds(): Boolean = currentAdsController.ads.isNotEmpty()

    private fun onBack() {
        setFetchedAdsInResult()
    }

    /**
     * Built on first use from the ads the view model already holds, so a recreated activity starts
     * with everything downloaded so far.
     */
    private val adapter by lazy {
        AdFragmentAdapter(
            this,
            totalNoOfAds,
            jobAdFragmentHelper
        ).apply { addData(downloadViewModel.data) }
    }

    private fun onNewDataFetched(newAds: List<Ad>) {
        // The total is refreshed before appending, since a later page can report a different
        // total.
        adapter.totalSize = downloadViewModel.totalNoOfAds
        adapter.addData(newAds)
    }

    private fun setFetchedAdsInResult() {
        val intent = Intent()
        // Hands ads loaded in this screen back to the shared controller so the opener sees them.
        currentAdsController.adList = downloadViewModel.data
        intent.putExtra(INTENT_AD_URL, downloadViewModel.nextAdvertsUrl)
        intent.putExtra(INTENT_TOTAL_ADS, downloadViewModel.totalNoOfAds)
        val currentAd: Ad? = downloadViewModel.getCurrentAd()
        // Null when the view model has no current ad.
        intent.putExtra("adId", currentAd?.id)
        setResult(Activity.RESULT_OK, intent)
    }

    private val pagerListener: ViewPager2.OnPageChangeCallback =
        object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // Request the next page once the user gets close to the end of the downloaded ads
                if (position >= downloadedAdCount - LIMIT_REQUEST_NEW_DATA && totalNoOfAds > downloadedAdCount) {
                    downloadViewModel.downloadNextAdverts()
                }
                // Stored so setupPager can restore the page after recreation.
                downloadViewModel.currentPosition = position
                downloadViewModel.saveVisitedJobsAd(position)
            }
        }


    private fun setupPager() {
        // Keeps one neighbouring page on each side alive.
        binding.pager.offscreenPageLimit = 1
        binding.pager.setBackgroundResource(com.norravia.ui.R.color.olx_grey2)
        val isFromListing: Boolean = intent.getBooleanExtra("isFromListing", false)
        binding.pager.setPageTransformer(
            MarginPageTransformer(
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    MARGIN,
                    resources.displayMetrics
                ).toInt()
            )
        )
        adapter.setTrackData(true, isFromListing)
        binding.pager.adapter = adapter
        // The saved position is applied before the callback is registered, so this jump is not
        // handled by pagerListener.
        binding.pager.setCurrentItem(downloadViewModel.currentPosition, false)
        binding.pager.registerOnPageChangeCallback(pagerListener)
    }


    private fun showLoginWall() {
        startActivity(ListingActions.favoritesLogin(this))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Forwards every result to each attached fragment.
        supportFragmentManager.fragments.forEach { fragment ->
            fragment?.onActivityResult(
                requestCode,
                resultCode,
                data
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        supportActionBar?.let {
            it.setDisplayHomeAsUpEnabled(true)
            it.title = null
        }
        // Each back press writes the activity result first.
        addOnBackPressedCallbackLegacy {
            onBack()
        }

        val root = findViewById<View>(R.id.snackbarContainer)
        collectObservedAdsSnackbarEvents(
            observedAdsManager,
            root,
            isUserLoggedOut = { userSession.isUserLoggedIn().not() },
            loginWall = ::showLoginWall
        )
        // With no ads there is nothing to page through, so the activity closes without setting a
        // result.
        if (hasAvailableAds()) {
            setupPager()
            // Collection only runs while the activity is started, so batches are appended only
            // while it is visible.
            lifecycleScope.launchWhenStarted {
                downloadViewModel.newDataFetchedEvent.collect {
                    onNewDataFetched(it)
                }
            }
        } else this.finish()
    }

    override fun onDestroy() {
        SharedActionProviderMemoryLeakHack().patch(this)
        super.onDestroy()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Clears the adapter's fragment state before super writes the bundle.
        adapter.clearFragmentsState()
        super.onSaveInstanceState(outState)
    }
}
