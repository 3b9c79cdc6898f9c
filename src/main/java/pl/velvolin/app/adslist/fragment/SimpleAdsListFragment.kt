package pl.velvolin.app.adslist.fragment

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.norravia.common.data.AdListItem
import common.ads.config.PhotoConfig
import common.ads.list.domain.paging.PageSource
import common.ads.list.ui.adapter.ads.AdsListAdapter
import common.ads.list.ui.domain.SimpleAdsUseCase
import common.ads.list.ui.fragment.BaseAdsListFragment
import common.ads.list.ui.fragment.SimpleAdsListFragmentArgs
import common.ui.recycler.adapter.base.BaseListAdapter
import common.ui.recycler.adapter.base.BaseViewHolder
import javax.inject.Inject
import pl.tablica.R
import pl.velvolin.app.adslist.data.AdListModel
import pl.velvolin.enums.ListItemType
import pl.velvolin.fragments.recycler.ListingTypeLayoutAndIntermediaryFactory

/**
 * Lists ads from a URL, shown in a grid with a toolbar title and an up button.
 */
class SimpleAdsListFragment : BaseAdsListFragment() {
    var adsListUrl: String? = null
    var title: String? = null

    lateinit var mManagerAndLayoutFactory: ListingTypeLayoutAndIntermediaryFactory

    @Inject
    lateinit var simpleAdsUseCase: SimpleAdsUseCase

    @Inject
    lateinit var photoConfig: PhotoConfig

    companion object {
        /**
         * The keys "adsListUrl" and "title" are the ones SimpleAdsListFragmentArgs reads back in
         * onCreate; title is left out of the bundle when null.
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

    override fun createPageSource(): PageSource<AdListModel> {
        // A URL from the listing data takes precedence; the URL from the arguments is used only
        // when that one is null.
        return simpleAdsUseCase.getAds(getListingData().getAdsUrl()
                ?: adsListUrl)
    }

    /**
     * Arguments and the layout factory are set up before super.onCreate runs, so anything the base
     * class does during creation already sees them.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        val arguments = arguments
        if (arguments != null) {
            val adsListArgs = SimpleAdsListFragmentArgs.fromBundle(arguments)
            adsListUrl = adsListArgs.adsListUrl
            title = adsListArgs.title
        }

        val context = context
        // mManagerAndLayoutFactory is assigned only when a context is present; createLayoutManager
        // reads it later and fails if it was never assigned.
        if (context != null) {
            mManagerAndLayoutFactory = ListingTypeLayoutAndIntermediaryFactory(context, ListItemType.Grid)
        }
        super.onCreate(savedInstanceState)

        // The pageview is sent only on a fresh creation, so recreation from saved state does not
        // count it again.
        if (savedInstanceState == null) {
            getTracker().pageview("listing") {
                addDomain(this)
                addTitle(this)
                addPageType(this)
                addPageName(this)
            }
        }
    }

    override fun createAdapter(context: Context): BaseListAdapter<AdListItem, BaseViewHolder> {
        return AdsListAdapter(context,
                getListingData()
                        .getViewType(),
                getCompositeDisposable(),
                photoConfig,
                getItemListener())
    }

    override fun setupViews(root: View) {
        super.setupViews(root)

        // The toolbar, title and up button are set only when the host is an AppCompatActivity.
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
        return mManagerAndLayoutFactory.getLayoutManager()
    }

    /**
     * Returning false switches off the base fragment's option.
     */
    override fun isOptionEnabled(): Boolean {
        return false
    }

    override fun onContentLoaded() {
        super.onContentLoaded()
        // Progress is hidden after loading or an error, and shown again when a reload starts.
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
