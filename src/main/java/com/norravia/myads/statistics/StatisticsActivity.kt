/*
 * Shows the statistics screen for one ad: a header with its title and photo, a tabbed pager of
 * statistics pages and an optional refresh button. Callers open it through startActivity, which
 * puts the ad id and list type into the intent extras. Once the activity is started, the view
 * model's state stream drives the screen: Loading shows the spinner, Error shows a message and
 * closes the screen, and Success fills the header, builds the pager and wires the refresh button.
 * Each page selection then sends a pageview tagged with the ad id and a touch point page.
 */
package com.norravia.myads.statistics

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import coil.ImageLoader
import coil.request.ImageRequest
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayoutMediator
import com.norravia.common.tracker.adId
import com.norravia.common.util.Tracker
import com.norravia.myads.MyAdListType
import com.norravia.myads.databinding.StatisticsActivityBinding
import com.norravia.myads.statistics.model.StatisticsPaidFeatureModel
import com.norravia.ui.R
import com.norravia.ui.view.OlxSnackbar
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class StatisticsActivity : Hilt_StatisticsActivity() {

    private val viewModel: StatisticsActivityViewModel by viewModels()

    @Inject
    lateinit var navigation: StatisticsNavigation

    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        StatisticsActivityBinding.inflate(layoutInflater)
    }

    @Inject
    lateinit var tracker: Tracker

    companion object {

        const val KEY_MY_AD_LIST_TYPE = "myAdListType"

        private const val KEY_AD_ID = "adId"

        private const val INDEX_VIEWS = 0

        /**
         * myAdListType defaults to null, in which case a null extra is stored under
         * KEY_MY_AD_LIST_TYPE.
         */
        fun startActivity(context: Context, adId: Int, myAdListType: String? = null) {
            val intent = Intent(context, StatisticsActivity::class.java).apply {
                putExtra(KEY_AD_ID, adId)
                putExtra(KEY_MY_AD_LIST_TYPE, myAdListType)
            }

            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        // Collection runs only while the activity is at least started and suspends when it stops;
        // null states are skipped.
        lifecycleScope.launchWhenStarted {
            viewModel.state.collect { state ->
                state?.let { onLoaded(it) }
            }
        }
    }

    /**
     * Shows a generic error message on the root view and then closes the screen.
     */
    private fun onError() {
        val message = resources.getString(R.string.error_default)
        OlxSnackbar.make(binding.root, message = message).show()
        finish()
    }

    private fun onLoaded(state: StatisticsActivityViewModel.State) {
        when (state) {
            is StatisticsActivityViewModel.State.Error -> onError()
            is StatisticsActivityViewModel.State.Loading -> binding.loadingContainer.contentLoading.visibility =
                View.VISIBLE

            is StatisticsActivityViewModel.State.Success -> {
                with(binding) {
                    loadingContainer.contentLoading.visibility = View.GONE
                    screenContent.visibility = View.VISIBLE
                }

                setAdDetails(state.title, state.photoUrl)
                setViewPagerAdapter(state.adId, state.paidFeature)

                binding.refreshAdButton.visibility =
                    if (state.hasRefreshAction) View.VISIBLE else View.GONE

                // The listener is set only when the state allows a refresh; it passes
                // viewModel.adId through toInt, which throws if that id is not numeric.
                if (state.hasRefreshAction) {
                    binding.refreshAdButton.setOnClickListener {
                        navigation.refreshAd(adId = viewModel.adId.toInt())
                    }
                }
            }
        }
    }

    private fun setAdDetails(title: String, photoUrl: String?) {
        // Both views are nullable bindings, so a layout without them simply skips the title or the
        // photo.
        binding.adTitle?.text = title
        binding.photo?.apply {
            // The same drawable serves as the placeholder while loading and as the error image, so
            // a failed or null photoUrl still shows it.
            val loader = ImageLoader.Builder(context)
                .placeholder(R.drawable.olx_ic_o_noimg)
                .error(R.drawable.olx_ic_o_noimg)
                .build()
            loader.enqueue(ImageRequest.Builder(context).data(photoUrl).target(this).build())
        }
    }

    private fun setViewPagerAdapter(
        adId: String,
        paidFeatures: StatisticsPaidFeatureModel
    ) {
        binding.pager.adapter = StatisticsAdapter(adId, paidFeatures, this)
        // Tab titles come from StatisticsType.values() by position, so tab order follows the enum
        // declaration order and the adapter must not have more pages than the enum has entries.
        TabLayoutMediator(binding.tabs, binding.pager) { tab, position ->
            tab.text = resources.getString(StatisticsType.values()[position].label)
        }.attach()

        binding.pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // Only position INDEX_VIEWS (0) maps to the views page; position 1 or any later
                // position reports as replies.
                val pageName =
                    if (position == INDEX_VIEWS) {
                        "ad_statistics_views"
                    } else {
                        "ad_statistics_replies"
                    }

                // This pageview is sent whenever a page is selected, including the first page
                // shown.
                tracker.pageview(pageName) {
                    this.adId(viewModel.adId)
                    val myAdListType = viewModel.myAdListType
                    // Active gives "my_ads_active" and Archive gives "my_ads_archived"; any other
                    // value, including null, passes null as the touch point page.
                    val page = when (myAdListType) {
                        MyAdListType.Active -> "my_ads_active"
                        MyAdListType.Archive -> "my_ads_archived"
                        else -> null
                    }
                    touchPointPage(page)
                }
            }
        })
    }
}
