/*
 * Shows a paged list of ads in a RecyclerView and switches the screen between loading, content,
 * empty and error states. Lifecycle callbacks run in a fixed order: onCreateView inflates and
 * binds views, onViewCreated builds the mediator, layout manager and adapter, and
 * onActivityCreated starts the first load and attaches the scroll listeners. Subclasses supply
 * loadUseCase. loadData runs it on the IO dispatcher and sends the result to onResponse or
 * handleError. The mediator and BaseAdsListViewModel share one data list, so changes made through
 * the view model show up in the adapter. Opening an ad shares that list through
 * CurrentAdsController, and it is read back when the details screen returns.
 */
package pl.velvolin.app.adslist.fragment

import android.content.Context
import android.content.Intent
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.ViewPropertyAnimatorListenerAdapter
import androidx.fragment.app.viewModels
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import coil.Coil
import coil.request.ImageRequest
import com.norravia.common.data.AdListItem
import com.norravia.common.data.CurrentAdsController
import com.norravia.common.data.openapi.Ad
import com.norravia.common.domain.AppCoroutineDispatchers
import com.norravia.common.legacy.recycler.layout.WrapContentLinearLayoutManager
import com.norravia.common.legacy.util.ToastUtil
import com.norravia.common.tracker.ad
import com.norravia.common.util.BugTrackerInterface
import com.norravia.common.util.Tracker
import com.norravia.listing.AdInterface
import com.norravia.listing.AdListModel
import com.norravia.listing.ViewTypeManager
import com.norravia.listing.observed.ObservedAdsManager
import com.norravia.listing.recycler.BaseAdsMediator
import com.norravia.listing.recycler.BaseRecyclerViewHolder
import com.norravia.listing.recycler.IRecyclerViewMediator
import com.norravia.listing.recycler.RecyclerViewAdapter
import com.norravia.listing.recycler.RecyclerViewScrollListener
import com.norravia.listing.tracker.adPositionById
import com.norravia.listing.tracker.searchReason
import com.norravia.listing.views.getFirstVisibleIndex
import com.norravia.listing.views.getLastVisibleIndex
import com.norravia.ui.view.OlxSnackbar
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.withContext
import pl.norravia.android.controller.ErrorController
import pl.norravia.android.net.AppError
import pl.norravia.android.util.isNullOrNotVisible
import pl.norravia.interfaces.Scrollable
import pl.velvolin.receivers.ObservedAdReceiverHelper
import pl.velvolin.routing.Routing

/**
 * Abstract base for ad list screens: subclasses give loadUseCase and may override the layouts,
 * hiding and swipe flags, the mediator, the adapter and the content-state methods.
 */
@AndroidEntryPoint
abstract class BaseAdsListFragment : Hilt_BaseAdsListFragment(), ObservedAdReceiverHelper.OnAdObservingListener,
    Scrollable {

    /**
     * Created in onCreateView from the inflated root, so showContentError must not run before the
     * view exists.
     */
    private lateinit var errorController: ErrorController
    /**
     * Created in onCreate; registered in onResume and unregistered in onPause.
     */
    private lateinit var observedAdReceiverHelper: ObservedAdReceiverHelper

    /**
     * Every view reference below is set while the view exists and set back to null in
     * onDestroyView, because the fragment and its view model outlive the view.
     */
    var mainList: RecyclerView? = null
    var contentEmpty: View? = null
    var swipeRefreshLayout: SwipeRefreshLayout? = null
    private var refreshBtn: View? = null
    private var contentLoading: View? = null
    private var contentError: View? = null
    private var loadingIndicator: View? = null
    private var container: ViewGroup? = null

    @LayoutRes
    open val layoutId = pl.norravia.cee.R.layout.fragment_base_ads_list

    open val isSwipeRefreshEnabled: Boolean = true

    @Suppress("LeakingThis")
    val adsListViewModel by viewModels<BaseAdsListViewModel>()

    open val isMainListHidable = true
    @LayoutRes
    open val emptyContentLayoutId = pl.norravia.cee.R.layout.content_empty

    var layoutManager: RecyclerView.LayoutManager? = null
    /**
     * Assigned in onViewCreated only when a context is available, after the mediator it wraps.
     */
    lateinit var adapter: RecyclerViewAdapter<AdListItem, BaseRecyclerViewHolder>
    private var recyclerViewScrollListener: RecyclerViewScrollListener? = null

    private var recyclerOnScrollListener: RecyclerView.OnScrollListener? = null

    /**
     * Set to true when a load coroutine starts and cleared by stopIsLoading; onLoadMore checks it
     * so that only one page load runs at a time.
     */
    var isLoading = false

    // Maps a position among ads only to the adapter position, skipping non-ad items
    private fun getAdaptersPosition(position: Int): Int {
        // Example: items [header, ad, ad, banner, ad] with position 2: index 0 makes the reduction
        // 1, indexes 1 and 2 give ad positions 0 and 1, the banner makes it 2, and index 4 gives
        // 4-2=2, so 4 is returned. If no ad matches, the position comes back unchanged.
        var positionReduction = 0

        (0 until mediator.itemCount).forEach {
            if (mediator.getItem(it) !is Ad) {
                positionReduction++
            } else if (it - positionReduction == position) {
                return it
            }
        }

        return position
    }

    lateinit var mediator: IRecyclerViewMediator<AdListItem, BaseRecyclerViewHolder>

    @Inject
    lateinit var viewTypeManager: ViewTypeManager

    @Inject
    lateinit var observedAdsManager: ObservedAdsManager

    @Inject
    lateinit var currentAdsController: CurrentAdsController

    @Inject
    lateinit var tracker: Tracker

    @Inject
    lateinit var bugTrackerInterface: BugTrackerInterface

    @Inject
    lateinit var dispatchers: AppCoroutineDispatchers

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?,
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            // Handles results only for this request code, which is the one used when the ad
            // details screen is opened.
            42219 -> {
                // Waits until the fragment is started, so the adapter and list exist before the
                // ads are restored.
                lifecycleScope.launchWhenStarted {
                    restoreAdsAfterActivityResult()

                    // A missing extra defaults to 0; null data ends the block after the restore
                    // without scrolling.
                    val position = data?.getIntExtra("position", 0) ?: return@launchWhenStarted
                    val pos = getAdaptersPosition(position)
                    // Posted so the visible range is read after the list has laid out the items
                    // restored just above.
                    mainList?.post {
                        val firstVisibleIndex = mainList?.getFirstVisibleIndex() ?: 0
                        val lastVisibleIndex = mainList?.getLastVisibleIndex() ?: 0

                        // Scrolls only when the returned ad lies outside the visible range, so an
                        // ad already on screen keeps the scroll position.
                        if (pos < firstVisibleIndex || pos > lastVisibleIndex) {
                            layoutManager?.scrollToPosition(pos)
                        }
                    }
                }
            }
        }
    }

    /**
     * With nothing loaded yet, a failure replaces the list with the error screen; with data
     * already shown, only a toast appears and the list stays.
     */
    private fun handleError(exception: Throwable) {
        stopIsLoading()
        if (adsListViewModel.data.isEmpty()) {
            showContentError(AppError(error = exception as Exception))
        } else {
            ToastUtil.show(context, pl.norravia.cee.R.string.connection_error)
        }
    }

    private fun handleResults(data: List<AdListItem>) {
        // The clear-load flag set by reloadData goes with this page and is then reset, so later
        // pages from onLoadMore are passed false.
        adapter.addItems(data, adsListViewModel.isClearLoad)
        stopIsLoading()
        adsListViewModel.isClearLoad = false
    }

    private fun prepareEmptyContentView(inflater: LayoutInflater, container: ViewGroup?) {
        // Inserted at index 0 of the container, so it is drawn beneath the container's other
        // children; if no container was found it is inflated but never attached.
        contentEmpty = inflater.inflate(emptyContentLayoutId, container, false)
        contentEmpty?.let { container?.addView(it, 0) }
    }

    /**
     * Sends an extra tracking event for ads whose campaign source comes from an expanded or
     * extended search. It then publishes the current list to CurrentAdsController before opening
     * the details screen, and restoreAdsAfterActivityResult reads that list back.
     */
    private fun showAdDetails(ad: Ad) {
        val adListSource = ad.campaignSource
        if (ad.campaignSource == "expand_results" ||
            adListSource?.contains("extended_search_") == true
        ) {
            tracker.event("extend_result_ads_click") {
                ad(ad)
            }
        }
        currentAdsController.adList = adsListViewModel.ads
        Routing.startAdActivityForResult(
            this,
            ad.id,
            adsListViewModel.sourceUrl,
            adsListViewModel.totalRows,
            quickView = false,
            isNavigationEnabled = false,
        )
    }

    /**
     * Each view is looked up in the root first and then in the activity, so any of them may be
     * null if neither has it.
     */
    open fun bindViews(root: View) {
        mainList = findView(root, pl.norravia.cee.R.id.mainList)
        contentError = findView(root, pl.norravia.cee.R.id.contentError)
        contentLoading = findView(root, pl.norravia.cee.R.id.contentLoading)
        refreshBtn = findView<View>(root, pl.norravia.cee.R.id.refreshBtn)?.apply {
            setOnClickListener { reloadData() }
        }
        swipeRefreshLayout = findView<SwipeRefreshLayout>(root, pl.norravia.cee.R.id.swipeRefreshLayout)?.apply {
            // When swipe refresh is turned off, the layout stays but gesture refreshing is
            // disabled.
            if (isSwipeRefreshEnabled) setOnRefreshListener { reloadData() } else isEnabled = false
        }
        loadingIndicator = findView<View>(root, pl.norravia.cee.R.id.progress_bar)?.apply {
            (this as? ProgressBar)?.indeterminateDrawable?.apply {
                // Tints only the indeterminate drawable, and only when the indicator really is a
                // ProgressBar.
                colorFilter =
                    PorterDuffColorFilter(
                        ContextCompat.getColor(context, pl.tablica.R.color.olx_charcoal),
                        PorterDuff.Mode.SRC_IN,
                    )
            }
        }
    }

    /**
     * Fades the indicator to transparent and sets it to GONE only when the animation ends; it does
     * nothing if the indicator is not visible.
     */
    fun hideLoadingIndicator() {
        loadingIndicator?.run {
            if (visibility == View.VISIBLE) {
                ViewCompat.animate(this)
                    .alpha(0f)
                    .setInterpolator(FastOutSlowInInterpolator())
                    .setDuration(ANIMATION_DURATION.toLong())
                    .setListener(object : ViewPropertyAnimatorListenerAdapter() {
                        override fun onAnimationEnd(view: View) {
                            visibility = View.GONE
                        }
                    })
                    .start()
            }
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Loads only when the view model holds no data, so a recreated view reuses the retained
        // list instead of fetching it again.
        if (adsListViewModel.data.isEmpty()) {
            loadInitData()
        }
        // Uses the layout manager set in onViewCreated; if the list or its layout manager is null,
        // no load-more listener is attached.
        mainList?.layoutManager?.let {
            createRecyclerViewScrollListener(it).apply {
                recyclerViewScrollListener = this
            }
        }?.let {
            mainList?.addOnScrollListener(it)
        }

        prepareScrollListeners()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        observedAdReceiverHelper = ObservedAdReceiverHelper(this)
        // Restores the stored list view type once before any view is built.
        viewTypeManager.restoreViewTypeIfNotRestored()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        val view = inflater.inflate(layoutId, container, false)
        this.container = findView(view, com.norravia.ui.R.id.container)
        // The error controller draws into the whole root view.
        errorController = ErrorController(view as ViewGroup)
        prepareEmptyContentView(inflater, this.container)
        bindViews(view)
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Hides any error before dropping view references. Detaching the adapter stops the
        // RecyclerView from holding on to it after the view is gone.
        errorController.hideError()
        mainList?.adapter = null
        mainList = null
        swipeRefreshLayout = null
        container = null
        contentEmpty = null
        contentError = null
        contentLoading = null
        refreshBtn = null
        loadingIndicator = null
        layoutManager = null
        recyclerViewScrollListener = null
    }

    override fun onLowMemory() {
        super.onLowMemory()
        // Removes only the photo-preloading listener; the load-more listener stays.
        recyclerOnScrollListener?.run {
            mainList?.removeOnScrollListener(this)
        }
    }

    override fun onObservedAdActionError(message: String) {
        OlxSnackbar.make(this.snackBarParentView, message = message).show()
        // Rebinds every row so favourite icons match the current state in observedAdsManager after
        // the failed action.
        adapter.notifyDataSetChanged()
    }

    override fun onObservedAdActionReady(adId: String?, addedToObserved: Boolean) {
        // The broadcast can arrive after detach, and then no toast is shown.
        if (context != null) {
            if (addedToObserved) {
                ToastUtil.show(this, com.norravia.ui.R.string.added_to_observed)
            } else {
                ToastUtil.show(this, com.norravia.ui.R.string.removed_from_observed)
            }
        }
    }

    override fun onPause() {
        super.onPause()
        context?.run { observedAdReceiverHelper.onPause(this) }
    }

    /**
     * The view model takes the response first, so paging state is current before the items reach
     * the adapter.
     */
    open fun onResponse(response: AdListModel) {
        adsListViewModel.onResponse(response)
        response.data?.run { handleResults(this) }
    }

    override fun onResume() {
        super.onResume()
        context?.run { observedAdReceiverHelper.onResume(this) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        context?.let { context ->
            mediator = getMediator(context)
            layoutManager = prepareLayoutManager(context)
            adapter = createAdapter()
            mainList?.apply {
                layoutManager = this@BaseAdsListFragment.layoutManager
                adapter = this@BaseAdsListFragment.adapter
            }
        }
    }

    open fun prepareLayoutManager(context: Context): RecyclerView.LayoutManager =
        WrapContentLinearLayoutManager(context, bugTrackerInterface)

    open fun prepareScrollListeners() {
        recyclerOnScrollListener = object : RecyclerView.OnScrollListener() {
            private fun preloadPhotos(recyclerView: RecyclerView) {
                val lastVisibleItem = recyclerView.getLastVisibleIndex()
                val ads = adsListViewModel.data
                // Preloads only when the last visible index is odd and at least three items follow
                // it. Example: last visible 5 with 10 items goes on and requests indexes 6 to 9;
                // last visible 4, or 5 with 7 items, returns at once.
                if (lastVisibleItem % 2 != 1 || ads.size <= lastVisibleItem + 2) {
                    return
                }
                var count = 1
                while (count < PRELOADED_PHOTOS_COUNT + 1) {
                    // Each index is checked against the size and skipped unless it holds an Ad;
                    // only the first photo at the view model's photo size is queued in Coil.
                    if (ads.size > lastVisibleItem + count && ads[lastVisibleItem + count] is Ad) {
                        (ads[lastVisibleItem + count] as Ad).photos?.firstOrNull()?.getUrlFor(
                            adsListViewModel.photoSize,
                        )?.let {
                            ImageRequest.Builder(requireContext()).data(it).build()
                        }
                            ?.let { imageRequest ->
                                context?.let { context -> Coil.imageLoader(context) }?.enqueue(imageRequest)
                            }
                    }
                    count++
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Preloads only while scrolling down.
                if (dy > 0) {
                    preloadPhotos(recyclerView)
                }
            }
        }

        recyclerOnScrollListener?.run {
            mainList?.addOnScrollListener(this)
        }
    }

    /**
     * The full-screen loading state appears only when nothing is shown yet; otherwise the current
     * list stays visible while it refreshes. The source URL is cleared and a clear load is marked
     * before loading.
     */
    open fun reloadData() {
        if (adsListViewModel.data.isEmpty()) {
            showContentLoading()
        }
        adsListViewModel.sourceUrl = null
        adsListViewModel.isClearLoad = true
        loadData()
    }

    open fun restoreAdsAfterActivityResult() {
        currentAdsController.adList?.run {
            // The identity check matters: if both are the same list, clearing it first would empty
            // it before addAll copies it.
            if (adsListViewModel.data !== this) {
                adsListViewModel.data.clear()
                adsListViewModel.data.addAll(this)
            }
            // The restored list is always passed as a clear load.
            adapter.addItems(adsListViewModel.data, true)
        }
    }

    /**
     * The content states below each show one view and hide the others. When isMainListHidable is
     * false, the list and swipe layout stay visible under the empty, error and loading views.
     */
    open fun showContent() {
        contentEmpty?.visibility = View.GONE
        contentError?.visibility = View.GONE
        contentLoading?.visibility = View.GONE
        swipeRefreshLayout?.visibility = View.VISIBLE
        mainList?.visibility = View.VISIBLE
    }

    open fun showContentEmpty() {
        if (isMainListHidable) {
            mainList?.visibility = View.GONE
            swipeRefreshLayout?.visibility = View.GONE
        }
        contentError?.visibility = View.GONE
        contentLoading?.visibility = View.GONE
        contentEmpty?.visibility = View.VISIBLE
    }

    open fun showContentError(error: AppError) {
        if (isMainListHidable) {
            mainList?.visibility = View.GONE
            swipeRefreshLayout?.visibility = View.GONE
        }
        contentEmpty?.visibility = View.GONE
        contentLoading?.visibility = View.GONE

        // The error view's retry action runs a full reload.
        errorController.showError(error) {
            reloadData()
        }
    }

    open fun showContentLoading() {
        if (isMainListHidable) {
            mainList?.visibility = View.GONE
            swipeRefreshLayout?.visibility = View.GONE
        }
        contentEmpty?.visibility = View.GONE
        contentError?.visibility = View.GONE
        contentLoading?.visibility = View.VISIBLE
    }

    fun showLoadingIndicator() {
        loadingIndicator?.run {
            // Skipped while the full-screen loading view is visible, so the two loaders never show
            // together.
            if (visibility != View.VISIBLE && contentLoading.isNullOrNotVisible) {
                alpha = 0f
                visibility = View.VISIBLE
                ViewCompat.animate(this)
                    .alpha(1f)
                    .setInterpolator(FastOutSlowInInterpolator())
                    .setDuration(ANIMATION_DURATION.toLong())
                    .setListener(null)
                    .start()
            }
        }
    }

    fun stopIsLoading() {
        isLoading = false
        // Chooses the empty or content state from the adapter, not from the view model data.
        if (adapter.isEmpty) {
            showContentEmpty()
        } else {
            showContent()
        }
        swipeRefreshLayout?.run {
            if (isRefreshing) isRefreshing = false
        }
        hideLoadingIndicator()
    }

    open fun getMediator(context: Context): IRecyclerViewMediator<AdListItem, BaseRecyclerViewHolder> {
        // The mediator gets the view model's data list itself, so changes to that list reach the
        // adapter. The view lifecycle owner is supplied through a lambda, so it is read only when
        // needed.
        return BaseAdsMediator(
            context,
            adsListViewModel.data,
            adInterface,
        ) { viewLifecycleOwner }
    }

    private fun createRecyclerViewScrollListener(layoutManager: RecyclerView.LayoutManager) =
        object : RecyclerViewScrollListener(layoutManager) {
            override fun onLoadMore() {
                if (!isLoading) {
                    if (adsListViewModel.nextPageAvailable) {
                        // Resets the loading state and picks the content view before showing the
                        // small indicator and requesting the next page; nothing happens when no
                        // next page is available.
                        stopIsLoading()
                        showLoadingIndicator()
                        loadData()
                    }
                }
            }

            override fun onCurrentVisibleItemChange(currentVisibleItem: Int) {
            }
        }

    private fun <V : View> findView(root: View, @IdRes id: Int): V? {
        // Falls back to the activity's views when the id is not in the fragment layout.
        return root.findViewById(id) ?: activity?.findViewById(id)
    }

    open fun createAdapter() =
        RecyclerViewAdapter(mediator)

    val adInterface: AdInterface
        get() = object : AdInterface {
            override fun onFavoriteButtonPressed(ad: Ad) {
                // The tracking event is picked from the favourite state before the toggle, so a
                // favourited ad logs a deletion.
                if (observedAdsManager.isFavorited(ad.id)) {
                    tracker.event("favourite_ad_deleted") {
                        ad(ad)
                        touchPointButton("single")
                    }
                } else {
                    tracker.event("favourite_ad_click") {
                        ad(ad)
                        adPositionById(ad.id)
                        orderType()
                        ad.adListSource?.let { searchReason -> searchReason(searchReason) }
                    }
                }
                // The toggle runs once the fragment is started; the result arrives through
                // onObservedAdActionReady or onObservedAdActionError.
                lifecycleScope.launchWhenStarted {
                    observedAdsManager.toggle(ad.id)
                }
            }

            override fun isFavoriteAd(ad: Ad): Boolean {
                return observedAdsManager.isFavorited(ad.id)
            }

            override fun onAdClick(ad: Ad) {
                showAdDetails(ad)
            }

            override fun isJobsAdAlreadyVisited(adId: String) = false
        }

    open val snackBarParentView: View
        get() = requireView()

    /**
     * Called on the IO dispatcher from loadData; failures must come back as a failed Result.
     */
    abstract suspend fun loadUseCase(): Result<AdListModel>

    open fun loadInitData() {
        reloadData()
    }

    open fun loadData() {
        lifecycleScope.launchWhenStarted {
            isLoading = true
            // The use case runs on the IO dispatcher; the handlers that follow run on the
            // lifecycle scope's dispatcher again.
            val response = withContext(dispatchers.io) { loadUseCase() }
            if (response.isFailure) {
                handleError(response.exceptionOrNull()!!)
            } else {
                val adsListModel = response.getOrThrow()
                if (adsListModel.isDataValid) {
                    onResponse(adsListModel)
                } else {
                    // When the data is not valid, loading stops, and the empty state is forced
                    // only when the view model holds no ads.
                    stopIsLoading()
                    if (adsListViewModel.data.isEmpty()) {
                        showContentEmpty()
                    }
                }
            }
        }
    }

    override fun scrollToTop() {
        mainList?.smoothScrollToPosition(0)
    }

    companion object {
        /**
         * Length of the loading indicator fade in milliseconds, used both to show and to hide it.
         */
        private const val ANIMATION_DURATION = 100
        /**
         * The number of ads after the last visible one whose first photo is preloaded.
         */
        private const val PRELOADED_PHOTOS_COUNT = 4
    }
}
