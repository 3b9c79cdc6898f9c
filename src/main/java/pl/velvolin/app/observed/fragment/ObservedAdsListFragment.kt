/*
 * Shows the user's observed ads in a RecyclerView whose layout switches between list, grid and
 * gallery as the shared view model's viewType changes. Each viewType emission replaces the
 * mediator, rebuilds the layout manager and adapter at the old scroll position, and refreshes the
 * toolbar icon. Loading goes through the view model's loadAd with the list view model's source
 * URL. An adapter observer copies totalRows into adTotalCount. When an ad is un-observed, it is
 * removed from the adapter and the backing data, and the empty layout appears once no data is
 * left.
 */
package pl.velvolin.app.observed.fragment

import android.content.Context
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.widget.ImageView
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.norravia.common.core.android.collectLatestLifecycleFlow
import com.norravia.common.data.AdListItem
import com.norravia.common.data.openapi.Ad
import com.norravia.listing.AdListModel
import com.norravia.listing.GridPaddingItemDecoration
import com.norravia.listing.ListItemType
import com.norravia.listing.ViewTypePopupWindowHelper
import com.norravia.listing.recycler.BaseRecyclerViewHolder
import com.norravia.listing.recycler.IRecyclerViewMediator
import com.norravia.listing.recycler.RecyclerViewAdapter
import com.norravia.listing.views.ImpressionScrollListener
import com.norravia.listing.views.getFirstVisibleIndex
import dagger.hilt.android.AndroidEntryPoint
import pl.norravia.cee.R
import pl.velvolin.app.observed.ObservedAdsMediator
import pl.velvolin.fragments.recycler.ListingTypeLayoutAndIntermediaryFactory

@AndroidEntryPoint
class ObservedAdsListFragment : Hilt_ObservedAdsListFragment() {

    /**
     * Scoped to the hosting activity, so viewType and adTotalCount are shared with anything else
     * that uses the same activity view model.
     */
    private val viewModel: ObservedAdsViewModel by activityViewModels()

    override val emptyContentLayoutId: Int
        get() = R.layout.content_empty_obs

    private var viewTypeButton: ImageView? = null

    private lateinit var managerAndLayoutFactory: ListingTypeLayoutAndIntermediaryFactory

    /**
     * Impressions are passed to the view model together with the current ads list; this listener
     * is reset in onViewCreated and after every reloadData.
     */
    private val impressionScrollListener = ImpressionScrollListener(
        visibilityTrackerLimit = 10,
        onChange = { ad -> viewModel.trackAdImpression(adsListViewModel.ads, ad) }
    )

    /**
     * Snackbars attach to tabContent in the root view if it exists, otherwise to this fragment's
     * own view.
     */
    override val snackBarParentView: View
        get() = view?.rootView?.findViewById(R.id.tabContent) ?: requireView()

    private val viewType: ListItemType
        get() = viewModel.viewType.value

    private fun buildList() {
        // Read before the layout manager is replaced, falling back to 0 when there is no list. For
        // example, if item 12 is first visible in grid mode, the new list layout scrolls to item
        // 12.
        val oldIndex = mainList?.getFirstVisibleIndex() ?: 0

        rebuildLayoutManager()
        adapter = createAdapter()
        mainList?.adapter = adapter
        layoutManager?.scrollToPosition(oldIndex)
    }

    private fun rebuildLayoutManager() {
        context?.apply {
            layoutManager = prepareLayoutManager(this)
            mainList?.layoutManager = layoutManager
        }
    }

    private fun refreshViewTypeButton() {
        // Any type other than Gallery or Grid gets the list icon.
        val res = when (viewType) {
            ListItemType.Gallery -> pl.tablica.R.drawable.olx_ic_stack_thick
            ListItemType.Grid -> pl.tablica.R.drawable.olx_ic_grid_thick
            else -> pl.tablica.R.drawable.olx_ic_list_view_thick
        }
        viewTypeButton?.setImageResource(res)
    }

    private fun showViewTypeOptions(anchorView: View) {
        val context = anchorView.context
        val helper = ViewTypePopupWindowHelper(context, anchorView, viewType)
        // The selection only updates the view model; the viewType collector in onViewCreated does
        // the rebuild.
        helper.setOnViewTypeSelected { _, type ->
            viewModel.setViewType(type)
        }
    }

    override fun createAdapter(): RecyclerViewAdapter<AdListItem, BaseRecyclerViewHolder> {
        return super.createAdapter().also { adapter ->
            adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
                override fun onChanged() {
                    viewModel.adTotalCount.value = adsListViewModel.totalRows
                }

                override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
                    viewModel.adTotalCount.value = adsListViewModel.totalRows
                }
            })
        }
    }

    override fun getMediator(context: Context): IRecyclerViewMediator<AdListItem, BaseRecyclerViewHolder> {
        return ObservedAdsMediator(
            requireContext(),
            adsListViewModel.data,
            adInterface,
            lifecycleOwnerProvider = { viewLifecycleOwner },
            listingTypeProvider = { viewType }
        )
    }

    override suspend fun loadUseCase(): Result<AdListModel> {
        return viewModel.loadAd(adsListViewModel.sourceUrl)
    }

    override fun onResume() {
        super.onResume()
        viewModel.refreshIds()
        // Reload is skipped while loading or when the observed count matches the loaded items. For
        // example, 5 observed and 5 loaded skips it, but observing a sixth ad elsewhere gives 6 ≠
        // 5 and triggers a reload.
        if (isLoading || observedAdsManager.count == adsListViewModel.data.size) return
        if (isSwipeRefreshEnabled) swipeRefreshLayout?.isRefreshing = true
        reloadData()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        impressionScrollListener.reset()

        mainList?.addItemDecoration(GridPaddingItemDecoration({ viewType }))
        mainList?.addOnScrollListener(impressionScrollListener)
        // Collected against the view lifecycle; the order is mediator, then list rebuild, then
        // icon.
        collectLatestLifecycleFlow(viewLifecycleOwner, viewModel.viewType) {
            setMediator(getMediator(requireContext()))
            buildList()
            refreshViewTypeButton()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_observed_ads, menu)
        super.onCreateOptionsMenu(menu, inflater)
        val item = menu.findItem(R.id.action_viewtype)
        // The icon is set as soon as the menu is built, so it matches a view type chosen before
        // the menu existed.
        item?.actionView?.apply {
            setOnClickListener { showViewTypeOptions(this) }
            viewTypeButton = findViewById(R.id.viewTypeImage)
            refreshViewTypeButton()
        }
    }

    override fun onResponse(response: AdListModel) {
        super.onResponse(response)
        // Rebuilding the menu runs onCreateOptionsMenu again, which re-binds viewTypeButton.
        activity?.invalidateOptionsMenu()
    }

    override fun onObservedAdActionReady(adId: String?, addedToObserved: Boolean) {
        // Only removals from observed with a known id change the list, but the empty check below
        // runs in every case.
        if (adId != null && !addedToObserved) {
            val index = adsListViewModel.data.indexOfFirst { it is Ad && it.id == adId }
            if (index != -1) {
                // totalRows drops before removeItem so the observer reads the new total; the data
                // entry is removed after the adapter item.
                adsListViewModel.totalRows--
                adapter.removeItem(index)
                adsListViewModel.data.removeAt(index)
            }
        }
        if (adsListViewModel.data.isEmpty()) {
            showContentEmpty()
        }
    }

    override fun prepareLayoutManager(context: Context): RecyclerView.LayoutManager {
        managerAndLayoutFactory = ListingTypeLayoutAndIntermediaryFactory(context, viewType)
        return managerAndLayoutFactory.createLayoutManager().apply {
            if (this is GridLayoutManager) {
                // Every position spans a single column, so no item stretches across the grid.
                spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                    override fun getSpanSize(position: Int): Int {
                        return 1
                    }
                }
            }
        }
    }

    override fun reloadData() {
        super.reloadData()
        // Runs after the base reload so impression tracking starts fresh for the reloaded items.
        impressionScrollListener.reset()
    }

    companion object {
        fun newInstance(): ObservedAdsListFragment {
            return ObservedAdsListFragment()
        }
    }
}
