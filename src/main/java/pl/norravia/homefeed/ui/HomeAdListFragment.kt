/*
 * Hosts the home feed's ad list: builds an AdsAdapter with ad and tile handlers, feeds it paging
 * data from HomeAdsListViewModel, and reacts to state callbacks from HomepageListController by
 * toggling list visibility and calling the hook lambdas a host sets. The controller and location
 * helper are built in onCreate and outlive the view, while the adapter, list and layout manager
 * are recreated in onViewCreated and dropped in onDestroyView. Location permission requests go
 * from the location helper through PermissionsHelper and back through privilegeCallbackListener.
 * Impressions go to HomeTrackingHelper in windows of ten items from scrolling, from onResume and
 * from the first page. Category and promo selections rewrite the shared search fields and then
 * navigate to search results or open another screen.
 */
package pl.norravia.homefeed.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.maps.model.LatLng
import com.norravia.actions.Actions
import com.norravia.common.category.CategoriesProvider
import com.norravia.common.category.CategoryFilteringActivityContract
import com.norravia.common.category.model.PromoCategory
import com.norravia.common.category.model.SimpleCategory
import com.norravia.common.category.toSimpleCategory
import com.norravia.common.core.android.collectLatestLifecycleFlow
import com.norravia.common.core.helpers.ExperimentHelper
import com.norravia.common.data.AdListItem
import com.norravia.common.data.CurrentAdsController
import com.norravia.common.data.openapi.Ad
import com.norravia.common.parameter.ApiParameterField
import com.norravia.common.parameter.DefaultParameterFactory
import com.norravia.common.parameter.ParamFieldUtils
import com.norravia.common.parameter.ParamFieldsController
import com.norravia.common.parameter.ParametersController
import com.norravia.common.permissions.PermissionsHelper
import com.norravia.common.search.Search
import com.norravia.common.util.BugTrackerInterface
import com.norravia.common.util.Tracker
import com.norravia.customtabshelper.openUrl
import com.norravia.homefeed.category.getCampaignSource
import com.norravia.homefeed.category.isCandidateProfileCategory
import com.norravia.listing.AdTargeting
import com.norravia.listing.GridPaddingItemDecoration
import com.norravia.listing.ListItemType
import com.norravia.listing.ViewTypeManager
import com.norravia.listing.setCategoryViewType
import com.norravia.listing.actions.ListingActions
import com.norravia.listing.observed.ObservedAdsManager
import com.norravia.listing.recycler.adapters.AdsAdapter
import com.norravia.listing.recycler.handleListingAds
import com.norravia.listing.tile.NoResultTileLabel
import com.norravia.listing.tile.ObservedAdsTileView
import com.norravia.listing.tile.RecentAdsTileView
import com.norravia.listing.tile.handleListingTiles
import com.norravia.listing.tile.handleObservedAds
import com.norravia.listing.tile.handleRecentAds
import com.norravia.listing.views.ImpressionScrollListener
import com.norravia.listing.views.getFirstVisibleIndex
import com.norravia.searchsuggestion.HistoryStorage
import com.norravia.ui.view.OlxSnackbar
import com.syletia.jobs.candidateprofile.CandidateProfileHelper
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import javax.inject.Named
import kotlinx.coroutines.launch
import pl.norravia.android.net.AppError
import pl.norravia.cee.R
import pl.norravia.homefeed.ui.mediator.HorizontalCategoriesTileView
import pl.norravia.homefeed.ui.mediator.handleHorizontalCategories
import pl.norravia.interfaces.Scrollable
import pl.norravia.location.viewmodel.GetUserCityViewModel
import pl.velvolin.activities.navigateSafe
import pl.velvolin.app.baxterads.BaxterTileView
import pl.velvolin.app.baxterads.handleBaxterAds
import pl.velvolin.app.newhomepage.HomeAdsListViewModel
import pl.velvolin.app.newhomepage.controller.HomepageListController
import pl.velvolin.config.AppConfig
import pl.velvolin.data.location.AcquiredLocation
import pl.velvolin.fragments.categories.v2.AdsListLocationHelper
import pl.velvolin.fragments.recycler.ListingTypeLayoutAndIntermediaryFactory
import pl.velvolin.helpers.managers.UserNameProvider
import pl.velvolin.initialiser.isBaxterInitialized
import pl.velvolin.logic.UserManager
import pl.velvolin.privileges.PrivilegeCallbackListener
import pl.velvolin.receivers.collectObservedAdsSnackbarEvents
import pl.velvolin.routing.Routing
import pl.velvolin.util.FeedTheDogManager
import pl.velvolin.util.friendlylinks.FriendlyLinksParameterProvider

/**
 * Hilt injects the lateinit fields below when the fragment attaches, so they are usable from
 * onCreate onward; the implemented interfaces let the controller, the scroll-to-top caller and the
 * location helper call back into this fragment.
 */
@AndroidEntryPoint
class HomeAdListFragment :
    Hilt_HomeAdListFragment(R.layout.olx_homefeed_fragment_ads), HomepageListController.HomepageListControllerCallback,
    Scrollable, AdsListLocationHelper.LocationAcquired {

    @Inject
    lateinit var userManager: UserManager

    @Inject
    lateinit var userNameProvider: UserNameProvider

    @Inject
    lateinit var feedTheDogManager: FeedTheDogManager

    @Inject
    lateinit var baxterTileViewFactory: BaxterTileView.Factory

    @Inject
    lateinit var categoriesTileViewFactory: HorizontalCategoriesTileView.Factory

    @Inject
    lateinit var recentAdsTileViewFactory: RecentAdsTileView.Factory

    @Inject
    lateinit var observedAdsTileViewFactory: ObservedAdsTileView.Factory

    @Inject
    lateinit var observedAdsManager: ObservedAdsManager

    @Inject
    lateinit var tracker: Tracker

    @Inject
    lateinit var appConfig: AppConfig

    @Inject
    lateinit var experimentHelper: ExperimentHelper

    @Inject
    lateinit var bugTracker: BugTrackerInterface

    @Inject
    lateinit var currentAdsController: CurrentAdsController

    @Inject
    lateinit var noResultTileLabel: NoResultTileLabel

    @Inject
    lateinit var defaultParameterFactory: DefaultParameterFactory

    @Inject
    lateinit var viewTypeManager: ViewTypeManager

    /**
     * Set in onViewCreated and cleared in onDestroyView, so every use goes through a safe call.
     */
    var mainList: RecyclerView? = null
    /**
     * Rebuilt for each view by buildList; its scroll state is saved and restored under
     * RECYCLERVIEW_STATE.
     */
    private var layoutManager: RecyclerView.LayoutManager? = null
    /**
     * Exists only between onViewCreated and onDestroyView; callbacks arriving outside that span
     * see null and do nothing.
     */
    private var adapter: AdsAdapter? = null

    /**
     * Created once in onCreate and kept across view recreation, unlike the list fields.
     */
    private var locationHelper: AdsListLocationHelper? = null
    @Inject
    lateinit var adsListLocationHelperFactory: AdsListLocationHelper.Factory

    @Inject
    lateinit var search: Search

    @Inject
    lateinit var adTargeting: AdTargeting

    @Inject
    lateinit var historyStorage: HistoryStorage

    @Inject
    lateinit var parametersController: ParametersController

    /**
     * The qualified instance is shared with the controller and the location helper, so field
     * changes made here are seen by both.
     */
    @Inject
    @Named("current_param_fields")
    lateinit var paramFieldsController: ParamFieldsController

    private var permissionsHelper: PermissionsHelper? = null

    /**
     * The listener reports a first visible index to trackImpressions; the same 10 is the window
     * width used there and in onResume.
     */
    private val impressionScrollListener = ImpressionScrollListener(
        10,
        ::trackImpressions
    )

    /**
     * Sends the window from the first visible index up to ten items on, clamped to the list size,
     * so first 25 with 30 items gives 25 to 30; an index at or past the size sends nothing, and
     * index 0 marks the initial request.
     */
    private fun trackImpressions(
        firstVisibleItemIndex: Int,
    ) {
        adapter?.snapshot()?.items?.let { items ->
            if (firstVisibleItemIndex < items.size) {
                val lastVisibleIndex =
                    Math.min(firstVisibleItemIndex + 10, items.size)

                homeTrackingHelper.onTrackItemRequested(
                    items,
                    firstVisibleItemIndex to lastVisibleIndex,
                    isInitialRequest = firstVisibleItemIndex == 0
                )
            }
        }
    }

    /**
     * Created on first use with the fragment lifecycle, not the view's; the adapter is passed as a
     * lambda so the tile always reads the current adapter after view recreation, and a shown
     * advert redraws the whole list.
     */
    private val baxterTileView: BaxterTileView by lazy {
        baxterTileViewFactory.create("home", lifecycle).apply {
            adapter = { this@HomeAdListFragment.adapter }
            onAdvertShow = { this@HomeAdListFragment.adapter?.notifyDataSetChanged() }
        }
    }

    /**
     * Both tile views are bound to the same controller, so building either one also builds the
     * controller.
     */
    private val recentAdsTileView: RecentAdsTileView by lazy {
        recentAdsTileViewFactory.create(adsListController)
    }

    private val observedAdsTileView: ObservedAdsTileView by lazy {
        observedAdsTileViewFactory.create(adsListController)
    }

    /**
     * Hooks set by the host; the onState callbacks below invoke them after changing the list's
     * visibility.
     */
    var onLoading: ((initialLoad: Boolean) -> Unit)? = null
    var onLoadContent: (() -> Unit)? = null
    var onLoadEmpty: (() -> Unit)? = null
    var onLoadError: ((AppError, initialLoading: Boolean) -> Unit)? = null

    /**
     * Both view models are scoped to this fragment, so they survive view recreation with it.
     */
    private val dataViewModel: HomeAdsListViewModel by viewModels()
    private val getUserCityViewModel: GetUserCityViewModel by viewModels()

    /**
     * First built during onCreate, when createLocationHelper reads its location listener, so no
     * view exists yet; the view lifecycle owner is passed as a lambda because reading it before a
     * view exists throws.
     */
    private val adsListController: HomepageListController by lazy {
        HomepageListController(
            { viewLifecycleOwner },
            this,
            dataViewModel,
            initialParamFieldsController = paramFieldsController,
            paramFactory = defaultParameterFactory,
            config = appConfig,
            adTargeting = adTargeting,
            categories = categories,
            bugTracker = bugTracker,
            userNameProvider = userNameProvider,
            historyStorage = historyStorage,
            search = search,
            currentAdsController = currentAdsController,
            tracker = tracker,
            viewTypeManager = viewTypeManager
        )
    }

    /**
     * Turns index windows into tracking calls using the controller's state.
     */
    private val homeTrackingHelper: HomeTrackingHelper by lazy {
        HomeTrackingHelper(controller = adsListController, tracker = tracker)
    }

    /**
     * Replaced each time the location helper asks for privileges; PermissionsHelper's onGranted
     * calls whichever listener was set last.
     */
    private var privilegeCallbackListener: PrivilegeCallbackListener? = null

    /**
     * Keeps "gps_accepted" to at most one send per fragment instance.
     */
    private var locationGrantedTracked = false

    private var isAfterPermissionResult = false

    /**
     * Registered during construction, as the result API requires before the fragment is created; a
     * null result, such as a cancelled picker, changes nothing.
     */
    private val categoryLauncher: ActivityResultLauncher<CategoryFilteringActivityContract.Params> =
        registerForActivityResult(CategoryFilteringActivityContract) { result ->
            result?.let { onCategorySelected(it.selectedCategory) }
        }

    @Inject
    lateinit var categories: CategoriesProvider

    @Inject
    lateinit var candidateProfileHelper: CandidateProfileHelper

    /**
     * Opens the candidate profile dashboard only when login returns RESULT_OK; any other result
     * leaves the screen as it was.
     */
    private val candidateProfileLoginLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                Routing.startCandidateProfileActivityDashboard(
                    requireContext(),
                    candidateProfileHelper
                )
            }
        }

    /**
     * When category "0" is found, clears every non-location field, resets the currency to the
     * default code, sets that category and restores the default view type; when it is missing,
     * only the query is set to an empty string.
     */
    private fun clearCategoryAndRestoreViews() {
        categories.findCategory("0")?.let { category ->
            clearValuesExceptLocation(paramFieldsController.fields)
            paramFieldsController.currency?.value = parametersController.defaultCurrency?.code
            search.setCategoryFieldAndOtherFields(
                category.toSimpleCategory(),
                null
            )
            // Launched in lifecycleScope, so the view type reset is cancelled if the fragment is
            // destroyed first.
            lifecycleScope.launch {
                viewTypeManager.setDefaultView()
            }
        } ?: search.setQueryParameterFieldValue("")
    }

    /**
     * Location fields are kept so a reset leaves the user's chosen area in place.
     */
    private fun clearValuesExceptLocation(searchFields: Map<String, ApiParameterField>) {
        searchFields.values.forEach { apiItem ->
            if (!ParamFieldUtils.isLocationParameter(apiItem)) {
                apiItem.clearValue()
            }
        }
    }

    /**
     * The factory's lambda runs when the helper needs privileges: it wraps the helper's callback
     * so PermissionsHelper's grant reaches it, loads the requested privileges and checks them; the
     * city lookup result comes back through getUserCityViewModel.locationData, collected in
     * onViewCreated.
     */
    private fun createLocationHelper(): AdsListLocationHelper {
        return adsListLocationHelperFactory.create(
            lifecycleScope,
            paramFieldsController,
            { callbackListener, privileges ->
                this.privilegeCallbackListener = object : PrivilegeCallbackListener {
                    override fun onPrivilegeGranted() {
                        callbackListener.onPrivilegeGranted()
                    }
                }
                permissionsHelper?.setPrivileges(privileges)
                // Denial and rationale get empty listeners, so neither case shows anything from
                // here.
                permissionsHelper?.deniedListener = { }
                permissionsHelper?.rationaleListener = { }
                permissionsHelper?.checkPrivileges(true)
            },
            getUserCityViewModel::getUserCity
        ).apply {
            locationFilterChangeListener = adsListController.locationFilterChangeListener
            // Lets the helper deliver coordinates to onLocationAcquired.
            locationAcquiredInterface = this@HomeAdListFragment
        }
    }

    /**
     * Uses VIEW_TYPE, a grid, so the layout matches the grid view type given to the ad handler in
     * onViewCreated.
     */
    private fun prepareLayoutManager(): RecyclerView.LayoutManager {
        return ListingTypeLayoutAndIntermediaryFactory(
            requireContext(),
            VIEW_TYPE
        ).createLayoutManager()
    }

    /**
     * Starts with no privileges; the real list arrives later through setPrivileges when the
     * location helper asks. onGranted sends "gps_accepted" only for a grant that follows
     * onRequestPermissionsResult and was not tracked before.
     */
    private fun preparePermissionHelper() {
        permissionsHelper = PermissionsHelper(
            baseFragment = this,
            requestCode = REQUEST_CODE_PRIVILEGE,
            privileges = arrayOf(),
            onGranted = {
                privilegeCallbackListener?.onPrivilegeGranted()

                if (isAfterPermissionResult && !locationGrantedTracked) {
                    locationGrantedTracked = true
                    tracker.trackEvent("gps_accepted")
                }
            }
        )

        locationHelper = createLocationHelper()
        locationHelper?.locationFilterChangeListener = adsListController.locationFilterChangeListener

        // The helper was assigned just above, so the assertion holds; observing the fragment
        // lifecycle lets it react to lifecycle events without manual calls.
        lifecycle.addObserver(locationHelper!!)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        preparePermissionHelper()
    }

    /**
     * Drops the view-bound objects because the fragment can outlive its view, and resets the
     * advert tile so it starts fresh with the next view.
     */
    override fun onDestroyView() {
        mainList = null
        layoutManager = null
        adapter = null
        baxterTileView.reset()

        super.onDestroyView()
    }

    /**
     * The decoration's lambda returns true, so grid padding applies to every item; the adapter
     * must already exist, which onViewCreated ensures by building it first.
     */
    override fun buildList() {
        layoutManager = prepareLayoutManager()
        mainList?.apply {
            layoutManager = this@HomeAdListFragment.layoutManager
            addItemDecoration(GridPaddingItemDecoration { true })
            adapter = this@HomeAdListFragment.adapter
        }
    }

    /**
     * Tiles and other non-Ad items fail the cast and never match; -1 is returned both when no ad
     * has the id and when there is no adapter.
     */
    override fun getPositionByAdId(adId: String): Int {
        return adapter?.snapshot()?.items?.let { items ->
            items.indexOfFirst { (it as? Ad)?.id == adId }
        } ?: -1
    }

    /**
     * Resets the search fields to defaults before setting the category, so filters from an earlier
     * search do not carry over, then tracks two events and navigates to results.
     */
    override fun onCategorySelected(category: SimpleCategory) {
        paramFieldsController.searchFields = defaultParameterFactory.createDefaultParameterFields()
        viewTypeManager.setCategoryViewType(category)

        search.setQueryParameterFieldValue(null)
        search.setCategoryFieldAndOtherFields(category, null)
        tracker.let {
            it.event(
                "category_change_click"
            ) { }
            it.trackEvent(
                "home_l1_click",
                mapOf(
                    "category_id" to category.id
                )
            )
        }

        // Called from the picker result and from the intent extra; navigation runs only while
        // attached, because findNavController needs a host.
        if (context != null) {
            findNavController().navigateSafe(R.id.action_search_result)
        }
    }

    override fun onFeedTheDogCategoryClicked() {
        feedTheDogManager.trackCategoryClick()
        feedTheDogManager.navigateToVotingPage(requireContext())
    }

    override fun onFeedTheDogClicked() {
        feedTheDogManager.trackHomeTileClick()
        feedTheDogManager.navigateToVotingPage(requireContext())
    }

    /**
     * firstAcquire is computed before the stored location is overwritten, so data reloads only on
     * the first home open or when no location was stored; coordinates are stored only when both
     * latitude and longitude are present.
     */
    override fun onLocationAcquired(location: AcquiredLocation) {
        val firstAcquire =
            userManager.isFirstHomeOpen || userManager.userRawLocation == null
        location.latitude?.let { latitude ->
            location.longitude?.let { longitude ->
                userManager.userRawLocation =
                    LatLng(latitude.toDouble(), longitude.toDouble())
            }
        }
        if (firstAcquire) {
            reloadData()
        }
        userManager.isFirstHomeOpen = false
    }

    /**
     * Picks one of three paths: rebuild the search from friendly-link parameters and open results,
     * open the candidate profile flow, or open the category's URL.
     */
    override fun onPromoCategorySelected(category: PromoCategory) {
        val friendlyLinksResult = category.friendlyLinksResult

        if (!category.isExternal && (friendlyLinksResult != null)) {
            search.restoreSearchFieldsFromObservedSearch(
                FriendlyLinksParameterProvider(
                    friendlyLinksResult
                )
            )
            findNavController().navigateSafe(
                HomeFeedFragmentDirections
                    .actionSearchResult()
                    .apply {
                        // The campaign source is set only when the category has one.
                        category.getCampaignSource()?.let { setCampaignSource(it) }
                    }
            )
        } else if (category.isCandidateProfileCategory() && isCandidateProfileCategoryActive()) {
            tracker.trackEvent(
                "home_l1_click_cp"
            )
            // When isUserLoggedOutAfterSaveAction returns false, the dashboard opens at once;
            // otherwise login is launched, and candidateProfileLoginLauncher opens the dashboard
            // after a RESULT_OK.
            if (!dataViewModel.isUserLoggedOutAfterSaveAction()) {
                Routing.startCandidateProfileActivityDashboard(
                    requireContext(),
                    candidateProfileHelper
                )
            } else {
                candidateProfileLoginLauncher.launch(Actions.openLogin(requireContext()))
            }
        } else {
            // Reached for external categories, categories without friendly-link data, and
            // candidate profile categories while the flag is off.
            requireContext().openUrl(category.linkUrl)
        }
    }

    private fun isCandidateProfileCategoryActive() =
        experimentHelper.isFeatureFlagEnabled("JOBS-1225")

    /**
     * The tile is reset only when isBaxterInitialized returns true.
     */
    override fun onReloadData() {
        if (isBaxterInitialized()) {
            baxterTileView.reset()
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        // Set before the helper runs its grant callback, so onGranted sees it and can send
        // "gps_accepted". It is cleared by the next onResume, so only that resume skips impression
        // tracking.
        isAfterPermissionResult = true
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Runs after the flag is set, so the helper's onGranted callback sees it.
        permissionsHelper?.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    /**
     * Sends the visible window on return to the screen unless the controller declines or the
     * resume follows a permission dialog; with the first visible index 12 and 40 items, the window
     * is 12 to 22, and without a list the index defaults to 0.
     */
    override fun onResume() {
        super.onResume()
        adapter?.snapshot()?.items?.let { items ->
            if (adsListController.shouldTrackOnResume() && !isAfterPermissionResult) {
                val firstVisibleItemIndex = mainList?.getFirstVisibleIndex() ?: 0
                val lastVisibleIndex =
                    Math.min(firstVisibleItemIndex + 10, items.size)

                // Rejects a negative first index, which the range check excludes, and an index
                // past the list end.
                if (firstVisibleItemIndex in 0..lastVisibleIndex && firstVisibleItemIndex < items.size) {
                    homeTrackingHelper.onTrackItemRequested(
                        items,
                        firstVisibleItemIndex to lastVisibleIndex,
                        firstVisibleItemIndex == 0
                    )
                }
            }
        }
        // Cleared after every resume, so only the first resume after a permission result is
        // skipped.
        isAfterPermissionResult = false
    }

    override fun onSaveInstanceState(state: Bundle) {
        super.onSaveInstanceState(state)
        // Stores the layout manager's state, or null when there is no layout manager, for
        // onViewStateRestored to reapply.
        state.putParcelable(RECYCLERVIEW_STATE, layoutManager?.onSaveInstanceState())
    }

    /**
     * Clears the category and filters before opening the picker, so the picker starts from the
     * reset search.
     */
    override fun onSeeAllCategories() {
        clearCategoryAndRestoreViews()
        tracker.trackEvent("show_all_categories", emptyMap())
        categoryLauncher.launch(CategoryFilteringActivityContract.Params())
    }

    /**
     * Empty and error states hide the list and leave the host's hooks to show the matching screen.
     */
    override fun onStateEmpty() {
        mainList?.visibility = View.GONE
        onLoadEmpty?.invoke()
    }

    override fun onStateError(
        error: AppError,
        initialLoad: Boolean
    ) {
        mainList?.visibility = View.GONE
        onLoadError?.invoke(error, initialLoad)
    }

    /**
     * Extended search needs no handling on the home list.
     */
    override fun onStateExtendedSearch(searchId: String?) {}

    override fun onStateLoaded(initialLoad: Boolean) {
        mainList?.visibility = View.VISIBLE
        onLoadContent?.invoke()
    }

    /**
     * Keeps the list visible during a refresh when it already has items, and hides it only while
     * nothing has loaded yet.
     */
    override fun onStateLoading(initialLoad: Boolean) {
        mainList?.visibility = if ((adapter?.itemCount ?: 0) > 0) {
            View.VISIBLE
        } else {
            View.GONE
        }

        onLoading?.invoke(initialLoad)
    }

    /**
     * Order matters: the adapter and its handlers exist before buildList attaches them, flows are
     * collected with the view lifecycle so they stop with the view, and loadData starts the
     * controller last.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        adapter = AdsAdapter().apply {
            handleListingAds(requireContext(), adsListController) { VIEW_TYPE }
            handleListingTiles(adsListController, noResultTileLabel, experimentHelper)
            handleBaxterAds(baxterTileView)
            handleRecentAds(recentAdsTileView)
            handleHorizontalCategories(categoriesTileViewFactory.create(adsListController))
            handleObservedAds(observedAdsTileView)
        }

        // Searched from the root view, so the list can sit anywhere in the window's view
        // hierarchy.
        mainList = view.rootView.findViewById<RecyclerView>(R.id.adsList)?.apply {
            addOnScrollListener(impressionScrollListener)
        }

        // locationHelper is set in onCreate, so this collection starts for every view; null
        // location results are skipped.
        locationHelper?.also { locationHelper ->
            viewLifecycleOwner.collectLatestLifecycleFlow(getUserCityViewModel.locationData) { dataAdapter ->
                dataAdapter?.let { locationHelper.handleLocationResult(it) }
            }
        }

        viewLifecycleOwner.collectObservedAdsSnackbarEvents(
            observedAdsManager = observedAdsManager,
            anchorView = view,
            isUserLoggedOutAfterSaveAction = { dataViewModel.isUserLoggedOutAfterSaveAction() },
            onShowLoginWall = { showLoginWall() }
        )

        viewLifecycleOwner.collectLatestLifecycleFlow(dataViewModel.adsPagingFlow) { pagingData ->
            adapter?.submitData(pagingData)
            onStateLoading(adapter?.itemCount == 0)

        }

        // A category slug passed in the activity intent opens that category once; the extra is
        // removed even when no category matches, so recreating the view does not apply it again.
        activity?.intent?.getStringExtra("home.category")?.let { slug ->
            categories.findCategory(slug)?.let {
                onCategorySelected(it.toSimpleCategory())
            }
            activity?.intent?.removeExtra("home.category")
        }

        buildList()
        loadData()
        // Refreshes which ads are observed, so saved markers in the new list are current.
        dataViewModel.refreshObservedAdIds()
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        // Restores the saved scroll state; with no saved bundle, null is passed.
        layoutManager?.onRestoreInstanceState(savedInstanceState?.getParcelable(RECYCLERVIEW_STATE))
    }

    override fun openAdDetails(
        ad: Ad,
        nextPageUrl: String?,
        noOfAds: Int,
    ) {
        // Passes the next page URL and ad count so the details screen can continue paging the same
        // results.
        startActivity(Actions.adOpen(requireContext(), ad.id, nextPageUrl, noOfAds))
    }

    /**
     * Also refreshes the recent ads tile, which the controller reload does not cover.
     */
    fun reloadData() {
        adsListController.reloadData()
        recentAdsTileView.refresh()
    }

    /**
     * The scroll is posted so it runs after the next layout pass; when this block runs without
     * error the pending position is cleared to -1, and when it throws the position is stored for a
     * later retry.
     */
    override fun scrollToPosition(position: Int) {
        runCatching {
            mainList?.post {
                layoutManager?.scrollToPosition(position)
            }
            dataViewModel.scrollToPosition(-1)
        }.onFailure {
            dataViewModel.scrollToPosition(position)
        }
    }

    /**
     * Negative values mean no scroll is pending, such as the -1 stored after a scroll succeeds.
     */
    override fun scrollToPositionAfterFetch() {
        val position = dataViewModel.currentPositionToReach.value
        if (position >= 0) {
            scrollToPosition(position)
        }
    }

    /**
     * Users logged out after a save action see the login wall instead of the message; otherwise a
     * snackbar is anchored on the root view, which is cast to ViewGroup.
     */
    override fun showFeedbackToUser(message: Int) {
        if (dataViewModel.isUserLoggedOutAfterSaveAction()) {
            showLoginWall()
        } else {
            OlxSnackbar.make(view = view as ViewGroup, text = getString(message)).show()
        }
    }

    /**
     * Same rule as the resource variant, but a null message shows nothing.
     */
    override fun showFeedbackToUser(message: String?) {
        if (dataViewModel.isUserLoggedOutAfterSaveAction()) {
            showLoginWall()
        } else {
            message?.let {
                OlxSnackbar.make(view = view as ViewGroup, text = it).show()
            }
        }
    }

    private fun showLoginWall() {
        startActivity(ListingActions.favoritesLogin(requireContext()))
    }

    override fun totalNumberOfAdsChanged() {}

    /**
     * Starts the controller observing; onViewCreated calls it once per view.
     */
    override fun loadData() {
        adsListController.observe()
    }

    override fun openAdsList() {
        findNavController().navigateSafe(R.id.action_search_result)
    }

    /**
     * Smooth scrolling animates through the loaded items to the top.
     */
    override fun scrollToTop() {
        mainList?.smoothScrollToPosition(0)
    }

    /**
     * Tracks the first tracked items of the list on the initial load.
     */
    override fun trackNewData(
        newData: List<AdListItem>,
        initialLoad: Boolean,
        searchId: String?,
        headerRequestId: String?,
    ) {
        if (initialLoad) {
            homeTrackingHelper.onTrackItemRequested(
                newData,
                0 to 10,
                isInitialRequest = initialLoad
            )
        }
    }

    companion object {
        /**
         * Key under which the layout manager state is saved and restored.
         */
        private const val RECYCLERVIEW_STATE = "recyclerState"
        /**
         * Request code given to PermissionsHelper for location permission requests.
         */
        private const val REQUEST_CODE_PRIVILEGE = 23
        /**
         * The grid type used both for the layout manager and for the ad view type given to the
         * adapter.
         */
        private val VIEW_TYPE = ListItemType.Grid
    }

}
