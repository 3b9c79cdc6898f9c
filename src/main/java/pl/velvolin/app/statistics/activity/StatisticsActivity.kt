/*
 * Shows an ad's photo and title, tabs with view and reply statistics, and an optional refresh
 * button. The ad comes either as a parcel in the intent or from an AdLoader keyed by the ad ID,
 * while an owner actions loader always runs to fetch the owner's model and actions. Each
 * successful load stores its result in a field and posts refreshViews to the UI dispatcher, which
 * builds the full view only once both the ad and the owner model are present, so the order in
 * which they arrive does not matter. A failure of either load shows a default error message and
 * closes the activity.
 */
package pl.velvolin.app.statistics.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.loader.app.LoaderManager
import androidx.loader.content.Loader
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.norravia.common.data.ad.PhotoSize
import com.norravia.common.data.openapi.Ad
import com.norravia.common.data.openapi.AdPhoto
import com.syletia.olx.monetization.presentation.pricings.PayActivity
import com.squareup.picasso.Picasso
import core.android.base.adapter.ViewPagerAdapter
import core.android.base.loader.ApiLoaderCallbacks
import core.android.utils.display.KeyboardHelper
import core.data.concurrent.ui.handler.UiDispatcher
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import javax.inject.Provider
import kotlin.math.roundToInt
import pl.norravia.data.myads.domain.GetOwnerActionsUseCase
import pl.norravia.data.myads.model.ActionType
import pl.norravia.data.myads.model.MyAdModel
import pl.tablica.R
import pl.velvolin.app.ad.loader.AdLoader
import pl.velvolin.app.statistics.fragment.StatisticsAnswersFragment
import pl.velvolin.app.statistics.fragment.StatisticsViewsFragment
import pl.velvolin.data.net.responses.openapi.AdModel
import pl.velvolin.logic.loaders.myolx.OwnerActionsLoader
import platform.kit.shared.image.ImageViewTarget
import platform.kit.shared.loading.callbacks.ResultCallbacks
import platform.kit.shared.loading.messages.Messages
import platform.kit.shared.loading.result.LoadResult

/**
 * Statistics Activity showing the views and replies of an ad.
 */
@AndroidEntryPoint
class StatisticsActivity : Hilt_StatisticsActivity() {

    /**
     * Set from the "ad" intent extra or by the AdLoader callback; refreshViews does nothing while
     * it is null.
     */
    private var ad: Ad? = null
    /**
     * Starts from the intent extra and is only ever switched to true later, by owner actions
     * containing REFRESH; it is never reset to false.
     */
    private var refreshAvailable = false
    private var myAd: MyAdModel? = null
    /**
     * Zero when the intent has no ID; this value goes unchanged to both loaders and to
     * PayActivity.
     */
    private var adId = 0

    /**
     * A Provider, so each onCreateLoader call obtains its use case through get().
     */
    @Inject
    lateinit var getOwnerActionsUseCaseProvider: Provider<GetOwnerActionsUseCase>

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == android.R.id.home) {
            onBackPressed()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.statistics_activity)
        readIntentExtras(savedInstanceState)
        // An ad passed in the intent is shown directly while the owner actions are fetched. Otherwise
        // the ad and the owner actions are both fetched, and the full view is built only after both
        // arrive.
        if (ad == null) {
            downloadAd()
        } else {
            setAdPhotoAndTitle()
        }
        // Runs in both branches, because refreshViews also needs myAd and the refresh flag depends
        // on the owner actions.
        downloadOwnerActions()
    }

    private fun readIntentExtras(savedInstanceState: Bundle?) {
        ad = intent.getParcelableExtra("ad")
        refreshAvailable = intent.getBooleanExtra("refresh_button_available", false)
        adId = intent.getIntExtra(PARAM_AD_ID, 0)
    }

    private fun downloadAd() {
        val loaderManager = LoaderManager.getInstance(this)
        loaderManager.initLoader(
            AD_LOADER_ID,
            null,
            ApiLoaderCallbacks(
                loaderManager,
                AdLoader(this, adId.toString()),
                object : ApiLoaderCallbacks.Callback<AdModel> {
                    // Runs off the UI thread's direct path, so the view update is posted rather
                    // than done here.
                    override fun onDataLoaded(data: AdModel) {
                        ad = data.data
                        UiDispatcher.post { refreshViews() }
                    }

                    // Without an ad nothing can be shown, so the activity ends after the message.
                    override fun onError(error: AdModel) {
                        Messages.show(this@StatisticsActivity, resources.getString(R.string.error_default))
                        finish()
                    }

                    override fun onCancelled() {}
                }
            )
        )
    }

    private fun downloadOwnerActions() {
        val ownerActionsCallback: ResultCallbacks<MyAdModel> = object : ResultCallbacks<MyAdModel>() {

            // Remembered from onCreateLoader so onLoadFinished destroys that same loader after
            // super has handled the result.
            var loaderId = 0

            override fun onLoadFinished(loadResult: LoadResult<MyAdModel>) {
                super.onLoadFinished(loadResult)
                val loaderManager = LoaderManager.getInstance(this@StatisticsActivity)
                loaderManager.destroyLoader(loaderId)
            }

            override fun onCreateLoader(id: Int, args: Bundle?): Loader<LoadResult<MyAdModel>> {
                loaderId = id
                // A missing bundle or key gives 0; bundleOf(PARAM_AD_ID to 123) gives 123.
                val adId = args?.getInt(PARAM_AD_ID, 0) ?: 0
                return OwnerActionsLoader(this@StatisticsActivity, getOwnerActionsUseCaseProvider.get(), adId)
            }

            override fun calledSuccessfully(data: MyAdModel) {
                // Stops at the first REFRESH action; for actions [other, REFRESH] the flag becomes
                // true, and with no REFRESH it keeps the intent value.
                for (definition in data.actions) {
                    if (ActionType.REFRESH == definition.type) {
                        refreshAvailable = true
                        break
                    }
                }
                myAd = data
                // Both callbacks post refreshViews, so whichever finishes second finds both fields
                // set and builds the views.
                UiDispatcher.post { refreshViews() }
            }

            override fun onError(e: Exception) {
                Messages.show(this@StatisticsActivity, resources.getString(R.string.error_default))
                finish()
            }
        }
        val loaderManager = LoaderManager.getInstance(this)
        loaderManager.initLoader(
            OWNER_ACTIONS_LOADER_ID,
            bundleOf(PARAM_AD_ID to adId), ownerActionsCallback
        )
    }

    private fun refreshViews() {
        // Example: owner actions arrive first, myAd is set but ad is null, so this returns; when
        // the AdLoader finishes, both are set and the views are built. With an intent ad, photo
        // and title were already set in onCreate and are set again here.
        if (ad == null || myAd == null) {
            return
        }
        setAdPhotoAndTitle()
        setupTabs()
        setupRefreshButton()
    }

    private fun setAdPhotoAndTitle() {
        val title = findViewById<TextView>(R.id.adTitle)
        title?.text = ad?.title
        val photoView = findViewById<ImageView?>(R.id.photo)
        if (photoView != null) {
            val photos: List<AdPhoto>? = ad?.photos
            // A photo is loaded only when the count is above zero and the list exists; the first
            // photo is requested at a square size from dpToPx(100f), rounded, and the
            // ImageViewTarget lambda resets photoView's layout params to wrap content in both
            // directions.
            if ((ad?.let { AdHelper.photoCount(it) } ?: 0) > 0 && photos != null) {
                val photoSizeDp = KeyboardHelper.dpToPx(100f, this).roundToInt()
                val size = PhotoSize(photoSizeDp, photoSizeDp)
                Picasso.get().load(photos[0].getUrl(size)).n().into(ImageViewTarget(photoView) {
                    layoutParams = ConstraintLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                })
            }
        }
    }

    private fun setupTabs() {
        val tabs = findViewById<TabLayout>(R.id.pager_indicator)

        // create tabs
        val viewPager = findViewById<ViewPager>(R.id.pager)
        // Fragments are added in tab order: views first, replies second, both given the same ad.
        val adapter = ViewPagerAdapter(supportFragmentManager)
        adapter.addFragment(StatisticsViewsFragment.newInstance(ad), getString(R.string.statistics_views))
        adapter.addFragment(StatisticsAnswersFragment.newInstance(ad), getString(R.string.replies))
        viewPager.adapter = adapter
        tabs.setupWithViewPager(viewPager)

        // inflate views
        val from = LayoutInflater.from(this)
        // setupWithViewPager makes one tab per adapter page, here two; each gets a custom view
        // inflated with the TabLayout as parent but not attached, so the tab itself holds it.
        val count = tabs.tabCount
        var x = 0
        while (x < count) {
            val tab = tabs.getTabAt(x)
            tab?.customView = from.inflate(R.layout.tab_item_layout, tabs, false)
            x++
        }
    }

    private fun setupRefreshButton() {
        val refreshAdButton = findViewById<Button>(R.id.refreshAdButton)
        // The click starts PayActivity for the stored adId with a one-item list and false.
        if (refreshAvailable) {
            refreshAdButton.visibility = View.VISIBLE
            refreshAdButton.setOnClickListener { PayActivity.start(this@StatisticsActivity, listOf("pushup"), adId, false) }
        } else {
            refreshAdButton.visibility = View.GONE
        }
    }

    companion object {
        /**
         * The two IDs differ so both loaders can live in the same LoaderManager.
         */
        private const val AD_LOADER_ID = 8589
        private const val OWNER_ACTIONS_LOADER_ID = 2423
        private const val PARAM_AD_ID = "adId"

        /**
         * Starts statistics activity for ad with specified ID
         */
        fun start(context: Context, adId: Int) {
            // Only the ID is put in the intent, so ad starts null and onCreate downloads it.
            val intent = Intent(context, StatisticsActivity::class.java)
            intent.putExtra(PARAM_AD_ID, adId)
            context.startActivity(intent)
        }
    }
}
