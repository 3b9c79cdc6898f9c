package common.ads.list.ui.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.cachedIn
import androidx.recyclerview.widget.RecyclerView
import com.norravia.actions.Actions
import com.norravia.common.data.openapi.Ad
import com.norravia.common.legacy.util.ToastUtil
import com.norravia.common.util.Tracker
import com.norravia.listing.AdInterface
import com.norravia.listing.AdListModel
import com.norravia.listing.observed.ObservedAdsManager
import com.norravia.listing.recycler.adapters.AdsAdapter
import common.ads.list.domain.paging.PageSource
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.EntryPointAccessors
import dagger.hilt.components.SingletonComponent
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import pl.tablica.R

/**
 * A list of ads read page by page from [createPageSource] into the adapter of [createAdapter], in the layout of
 * [getLayoutResId] (its `adsList`, `adsListContent` and `adsListProgress`); the layout of [getEmptyLayoutResId] shows
 * when the list has no ads. A tapped ad opens its page, its heart saves or removes it from the observed ads.
 */
abstract class BaseAdsListFragment : Fragment() {

    @EntryPoint
    @InstallIn(SingletonComponent::class)
    interface Dependencies {
        val tracker: Tracker
        val observedAdsManager: ObservedAdsManager
    }

    private val dependencies by lazy {
        EntryPointAccessors.fromApplication(requireContext(), Dependencies::class.java)
    }

    /** Each invalidation reads the list again from a new page source. */
    private val pages by lazy {
        Pager(PagingConfig(pageSize = PAGE_SIZE)) { createPageSource() }.flow.cachedIn(lifecycleScope)
    }

    private var adapter: AdsAdapter? = null
    private var observedIds: Set<String> = emptySet()
    private var progress: View? = null
    private var empty: View? = null

    abstract fun createPageSource(): PageSource<AdListModel>

    abstract fun createAdapter(context: Context): AdsAdapter

    abstract fun createLayoutManager(context: Context): RecyclerView.LayoutManager

    @LayoutRes
    abstract fun getLayoutResId(): Int

    @LayoutRes
    abstract fun getEmptyLayoutResId(): Int

    open fun setupViews(root: View) {}

    /** The first page came: with no ads, the empty layout shows. */
    open fun onContentLoaded() {
        empty?.isVisible = adapter?.itemCount == 0
    }

    open fun onContentError() {
        context?.let { ToastUtil.show(it, R.string.connection_error) }
    }

    open fun onContentReloading() {
        empty?.isVisible = false
    }

    fun showProgress() {
        progress?.isVisible = true
    }

    fun hideProgress() {
        progress?.isVisible = false
    }

    fun getTracker(): Tracker = dependencies.tracker

    fun getItemListener(): AdInterface = object : AdInterface {
        override fun onAdClick(ad: Ad) {
            startActivity(Actions.adOpen(requireContext(), ad.id, null, adapter?.itemCount ?: 0))
        }

        override fun onFavoriteButtonPressed(ad: Ad) {
            lifecycleScope.launch { dependencies.observedAdsManager.toggle(ad.id) }
        }

        override fun isFavoriteAd(ad: Ad): Boolean = ad.id in observedIds

        override fun isJobsAdAlreadyVisited(adId: String): Boolean = false
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(getLayoutResId(), container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        progress = view.findViewById(R.id.adsListProgress)
        val content = view.findViewById<ViewGroup>(R.id.adsListContent)
        empty = layoutInflater.inflate(getEmptyLayoutResId(), content, false).also {
            it.isVisible = false
            content.addView(it)
        }
        val adapter = createAdapter(view.context).also { adapter = it }
        view.findViewById<RecyclerView>(R.id.adsList).let {
            it.layoutManager = createLayoutManager(view.context)
            it.adapter = adapter
        }
        // The adapter starts as not loading before its first page is asked for: a page counts as loaded only after a load.
        var loading = false
        adapter.addLoadStateListener { states ->
            when (states.refresh) {
                is LoadState.Loading -> if (!loading) {
                    loading = true
                    onContentReloading()
                }
                is LoadState.Error -> if (loading) {
                    loading = false
                    onContentError()
                }
                is LoadState.NotLoading -> if (loading) {
                    loading = false
                    onContentLoaded()
                }
            }
        }
        setupViews(view)
        viewLifecycleOwner.lifecycleScope.launch { pages.collectLatest(adapter::submitData) }
        // The hearts follow the observed ads, saved here or elsewhere.
        viewLifecycleOwner.lifecycleScope.launch {
            dependencies.observedAdsManager.getAdIds().collect {
                observedIds = it
                adapter.notifyDataSetChanged()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        adapter = null
        progress = null
        empty = null
    }

    private companion object {
        const val PAGE_SIZE = 40
    }
}
