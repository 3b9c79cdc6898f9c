/*
 * Shows a grid of ads loaded from a single URL, with an optional toolbar title. It is a
 * Hilt-injected subclass of a base list fragment. onCreate reads the URL and title from the
 * arguments and builds the grid layout factory before the base class starts. The base class then
 * asks this fragment for its page source, adapter, layout manager and layouts through the
 * overridden factory methods. The load callbacks show or hide the progress indicator.
 */
package pl.velvolin.app.adslist.fragment

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.norravia.ad.buyertakerate.BtrResult
import com.norravia.listing.AdListModel
import com.norravia.listing.ListItemType
import com.norravia.listing.recycler.ListingTypeLayoutAndIntermediaryFactory
import com.norravia.listing.recycler.adapters.AdsAdapter
import com.norravia.listing.recycler.handleListingAds
import common.ads.list.domain.paging.PageSource
import common.ads.list.ui.domain.SimpleAdsUseCase
import common.ads.list.ui.fragment.SimpleAdsListFragmentArgs
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import pl.tablica.R

@AndroidEntryPoint
class SimpleAdsListFragment : Hilt_SimpleAdsListFragment() {
    var adsListUrl: String? = null
    var title: String? = null

    /**
     * Set only in onCreate when a context exists. If it is left unset, createLayoutManager throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mManagerAndLayoutFactory: ListingTypeLayoutAndIntermediaryFactory

    @Inject
    lateinit var simpleAdsUseCase: SimpleAdsUseCase

    companion object {
        /**
         * Puts the URL under "adsListUrl". It adds a "title" entry only when title is non-null, so
         * a null title leaves that key absent.
         */
        fun newInstance(url: String,
                        title: String?): SimpleAdsListFragment {
            val fragment = SimpleAdsListFragment()

            val arguments = Bundle()
            arguments.putString("adsListUrl", url)

            if (title != null) {
                arguments.putString("title", title)
            }

            fragment.arguments = arguments
            return fragment
        }
    }

    /**
     * Passes the URL read in onCreate, which is still null if the fragment had no arguments.
     */
    override fun createPageSource(): PageSource<AdListModel> {
        return simpleAdsUseCase.getAds(adsListUrl)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The fields are filled before super.onCreate, so any base-class work done in that call
        // already sees the URL, title and factory.
        val arguments = arguments
        if (arguments != null) {
            val adsListArgs = SimpleAdsListFragmentArgs.fromBundle(arguments)
            adsListUrl = adsListArgs.adsListUrl
            title = adsListArgs.title
        }

        val context = context
        if (context != null) {
            mManagerAndLayoutFactory = ListingTypeLayoutAndIntermediaryFactory(context, ListItemType.Grid)
        }
        super.onCreate(savedInstanceState)

        // The page view is logged only on first creation, not when the fragment is rebuilt from
        // saved state.
        if (savedInstanceState == null) {
            getTracker().pageview("listing")
        }
    }

    /**
     * The ads are drawn in the grid's rows, as the layout manager lays them out; the list shows no buyer take rates.
     */
    override fun createAdapter(context: Context): AdsAdapter {
        return AdsAdapter().apply {
            handleListingAds(context, getItemListener(), { ListItemType.Grid }, MutableStateFlow(emptyMap<String, BtrResult>()))
        }
    }

    override fun setupViews(root: View) {
        super.setupViews(root)

        // The toolbar becomes the action bar, with the title and up button, only when the host is
        // an AppCompatActivity. Otherwise the toolbar is left as it is.
        if (this.activity is AppCompatActivity) {
            (this.activity as AppCompatActivity).setSupportActionBar(root.findViewById(R.id.toolbar))
            val actionBar = (this.activity as AppCompatActivity).supportActionBar
            actionBar?.title = title
            actionBar?.setDisplayHomeAsUpEnabled(true)
        }
    }

    override fun getLayoutResId(): Int {
        return R.layout.fragment_simple_ads_list
    }

    override fun getEmptyLayoutResId(): Int {
        return R.layout.user_ads_content_empty
    }

    override fun createLayoutManager(context: Context): RecyclerView.LayoutManager {
        return mManagerAndLayoutFactory.createLayoutManager()
    }

    /**
     * Progress is hidden after both a successful load and an error, and shown again while a reload
     * runs.
     */
    override fun onContentLoaded() {
        super.onContentLoaded()
        hideProgress()
    }

    override fun onContentError() {
        super.onContentError()
        hideProgress()
    }

    override fun onContentReloading() {
        super.onContentReloading()
        showProgress()
    }
}
