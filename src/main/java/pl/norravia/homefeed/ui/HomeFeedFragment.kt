/*
 * Runs the home feed screen: a search bar, a notification hub icon, a top banner and a child list
 * fragment that does the actual loading. The child list reports its load state through four
 * callbacks, and this fragment maps them onto a pull-to-refresh spinner, two inflated overlay
 * views and an ErrorController. The views are created in onViewCreated and released in
 * onDestroyView, so every callback reaches them through safe calls. On each start it reads the
 * last known location, when a location permission is granted, and passes it to the list. Tapping
 * search first resets the current search parameters, then opens the suggestion screen, and an OK
 * result navigates to search results.
 */
package pl.norravia.homefeed.ui

import android.Manifest
import android.app.Activity
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.work.WorkManager
import com.google.android.gms.location.LocationServices
import com.norravia.category.Categories
import com.norravia.common.category.toSimpleCategory
import com.norravia.common.core.android.collectLatestLifecycleFlow
import com.norravia.common.core.helpers.ExperimentHelper
import com.norravia.common.maps.awaitLastLocation
import com.norravia.common.parameter.ApiParameterField
import com.norravia.common.parameter.ParamFieldUtils
import com.norravia.common.parameter.ParamFieldsController
import com.norravia.common.parameter.ParamFieldsControllerHelper
import com.norravia.common.parameter.ParametersController
import com.norravia.common.permissions.PermissionsUtils
import com.norravia.common.search.Search
import com.norravia.common.util.Tracker
import com.norravia.customtabshelper.openUrl
import com.norravia.design.components.TopBanner
import com.norravia.design.core.compose.withOlxTheme
import com.norravia.homefeed.banner.BannerViewModel
import com.norravia.homefeed.banner.util.getBackgroundColorForTopBanner
import com.norravia.homefeed.banner.util.getProperIcon
import com.norravia.homefeed.banner.util.isSmallIconRequired
import com.norravia.listing.ViewTypeManager
import com.norravia.searchsuggestion.SearchSuggestionActivityContract
import com.norravia.ui.view.OlxSearchBar
import com.syletia.comms.notificationhub.NotificationHubDesignSystem
import com.syletia.comms.notificationhub.ui.icon.NotificationHubIcon
import com.syletia.comms.notificationhub.ui.icon.NotificationHubIconViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import javax.inject.Named
import kotlinx.coroutines.launch
import pl.norravia.android.controller.ErrorController
import pl.norravia.android.net.AppError
import pl.norravia.cee.R
import pl.norravia.interfaces.Scrollable
import pl.velvolin.activities.navigateSafe
import pl.velvolin.data.location.AcquiredLocation
import pl.velvolin.services.workers.StartupWorker
import pl.velvolin.util.FeedTheDogManager

@AndroidEntryPoint
class HomeFeedFragment :
    Hilt_HomeFeedFragment(R.layout.olx_homefeed_fragment_main), Scrollable {

    @Inject
    lateinit var notificationHubDesignSystem: NotificationHubDesignSystem
    @Inject
    lateinit var tracker: Tracker
    @Inject
    lateinit var experimentHelper: ExperimentHelper
    @Inject
    lateinit var globalParamsHelper: ParamFieldsControllerHelper
    @Inject
    lateinit var feedTheDogManager: FeedTheDogManager
    @Inject
    lateinit var viewTypeManager: ViewTypeManager

    /**
     * Holds the fields that onSearchInputClicked clears and whose "currency" entry
     * resetCurrencyField rewrites.
     */
    @Inject
    @Named("current_param_fields")
    lateinit var currentParametersController: ParamFieldsController

    @Inject
    lateinit var categories: Categories

    @Inject
    lateinit var parametersController: ParametersController

    @Inject
    lateinit var search: Search

    /**
     * Assigned in onViewCreated from the child fragment manager; scrollToTop checks isInitialized
     * before it uses this.
     */
    private lateinit var adListFragment: HomeAdListFragment

    private val notificationHubIconViewModel: NotificationHubIconViewModel by viewModels()

    /**
     * Registered as a field initializer, because the Activity Result API requires registration
     * before the fragment is created. On RESULT_OK the result extras, which may be null, become
     * the navigation arguments. Any other result code does nothing.
     */
    private val searchSuggestionLauncher = registerForActivityResult(
        SearchSuggestionActivityContract
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            val args = result.data?.extras
            findNavController().navigateSafe(R.id.action_search_result, args)
        }
    }

    private val bannerViewModel: BannerViewModel by viewModels()
    /**
     * Lazy because requireContext() throws before the fragment is attached; it is first used from
     * onStart.
     */
    private val fusedLocationProviderClient by lazy {
        LocationServices.getFusedLocationProviderClient(requireContext())
    }
    /**
     * Nullable view references so that onDestroyView can drop them while the fragment itself lives
     * on, for example on the back stack.
     */
    private var contentEmpty: View? = null
    private var contentLoading: View? = null
    private var errorController: ErrorController? = null
    private var swipeRefreshLayout: SwipeRefreshLayout? = null
    private var searchBar: OlxSearchBar? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Observed with the fragment, not the view, as lifecycle owner, so it lasts for the
        // fragment's whole life. Only the first WorkInfo for the tag is checked; a null or empty
        // list counts as not finished.
        WorkManager.getInstance(requireContext())
            .getWorkInfosByTagLiveData(StartupWorker.TAG)
            .observe(this) { workInfo ->
                val isWorkFinished = workInfo?.getOrNull(0)?.state?.isFinished == true
                if (isWorkFinished) {
                    // Refresh the first list item once the startup work is done
                    adListFragment.mainList?.adapter?.notifyItemChanged(0)
                }
            }

        // Runs once per fragment creation, not once per view creation, so a view rebuilt from the
        // back stack reuses the banner state already in the view model.
        bannerViewModel.fetchHomeScreenBanner()
    }

    override fun onDestroyView() {
        // Releasing these keeps the destroyed view hierarchy from being held in memory while the
        // fragment outlives its view.
        contentEmpty = null
        contentLoading = null
        errorController = null
        swipeRefreshLayout = null
        searchBar = null

        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        globalParamsHelper.resumeHomeController()
    }

    override fun onStart() {
        super.onStart()
        // onStart runs each time the screen becomes visible, so the location and the icon state
        // are refreshed on every return.
        fetchLastKnownLocation()
        notificationHubIconViewModel.refresh()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val mainContainer = view.findViewById<ViewGroup>(R.id.mainContainer)
        errorController = ErrorController(mainContainer)

        // Both views are inserted at index 0, under the existing children. Example: [list] becomes
        // [empty, list], then [loading, empty, list].
        prepareEmptyContentView(mainContainer)
        prepareLoadingContentView(mainContainer)

        searchBar = view.findViewById<OlxSearchBar>(R.id.searchBar).apply {
            setTextEditable(false)
            setOnSearchInputClicked(::onSearchInputClicked)
        }

        swipeRefreshLayout = view.findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout).apply {
            setOnRefreshListener { adListFragment.reloadData() }
            // A pull starts a refresh only when this returns false. It returns true while the list
            // can still scroll up (direction -1), so a refresh happens only at the top; a null
            // list allows the refresh.
            setOnChildScrollUpCallback { _: SwipeRefreshLayout, _: View? ->
                val recycler = adListFragment.mainList
                recycler?.canScrollVertically(-1) ?: false
            }
        }

        // The "home.search" extra opens suggestions once. It is removed so that a later view
        // creation from the same activity intent does not open them again.
        activity?.intent?.let {
            val shouldOpenSearch = it.getBooleanExtra("home.search", false)
            if (shouldOpenSearch) {
                onSearchInputClicked()
                it.removeExtra("home.search")
            }
        }

        setupNotificationHubIcon(view)
        setUpTopBanner(view)

        val childFragmentManager = childFragmentManager
        // The cast throws if the container is empty or holds a different fragment type, so the
        // layout must declare HomeAdListFragment there.
        adListFragment = childFragmentManager.findFragmentById(
            R.id.adListFragment
        ) as HomeAdListFragment
        adListFragment.apply {
            setOnLoadContent(::onLoadContent)
            setOnLoading(::onLoading)
            setOnLoadError(::onLoadError)
            setOnLoadEmpty(::onLoadEmpty)
        }
    }

    /**
     * Content hides the spinner, the empty view, the loading view and any error, leaving only the
     * list visible.
     */
    internal fun onLoadContent() {
        swipeRefreshLayout?.isRefreshing = false
        contentEmpty?.visibility = View.GONE
        contentLoading?.visibility = View.GONE
        errorController?.hideError()
    }

    internal fun onLoadEmpty() {
        swipeRefreshLayout?.isRefreshing = false
        contentLoading?.visibility = View.GONE
        errorController?.hideError()
        contentEmpty?.visibility = View.VISIBLE
    }

    /**
     * An error screen, whose retry calls reloadData, appears only for an initial load. A later
     * failure only stops the spinner and the loading view, so the current content stays on screen.
     */
    internal fun onLoadError(error: AppError, isInitial: Boolean) {
        swipeRefreshLayout?.isRefreshing = false
        contentLoading?.visibility = View.GONE

        if (isInitial) {
            errorController?.showError(error, adListFragment::reloadData)
        }
    }

    /**
     * Only an initial load shows the full loading view; a later load hides it and clears any
     * error.
     */
    internal fun onLoading(isInitial: Boolean) {
        val visibility = if (isInitial) View.VISIBLE else View.GONE
        contentLoading?.visibility = visibility
        errorController?.hideError()
    }

    /**
     * Tracking comes first, then the reset, then the launch with the current bar text, which may
     * be null.
     */
    internal fun onSearchInputClicked() {
        tracker.trackEvent("search_click")
        clearCategoryAndRestoreViews()
        searchSuggestionLauncher.launch(searchBar?.text)
    }

    /**
     * If category "0" exists, all non-location fields are cleared, the currency is reset, the
     * search category is set to it with null for the other fields, and the default view type is
     * restored. Otherwise only the query parameter is set to an empty value.
     */
    private fun clearCategoryAndRestoreViews() {
        categories.findCategory("0")?.let { category ->
            clearValuesExceptLocation(currentParametersController.fields)
            resetCurrencyField()
            search.setCategoryFieldAndOtherFields(category.toSimpleCategory(), null)
            // Launched without waiting, so the suggestion screen may open before setDefaultView
            // finishes.
            lifecycleScope.launch { viewTypeManager.setDefaultView() }
        } ?: search.setQueryParameterFieldValue("")
    }

    /**
     * Fields that ParamFieldUtils reports as location keep their values; every other field is
     * cleared.
     */
    private fun clearValuesExceptLocation(searchFields: Map<String, ApiParameterField>) {
        searchFields.forEach { (_, field) ->
            if (!ParamFieldUtils.isLocationParameter(field)) {
                field.clearValue()
            }
        }
    }

    // With more than one currency available, the currency field is set back to the default one
    private fun resetCurrencyField() {
        // Example: with a single currency nothing changes. With two, the field takes the default
        // code, but only if both the "currency" field and a default exist.
        if (parametersController.currencies.size > 1) {
            currentParametersController.get("currency")?.let { currencyField ->
                parametersController.defaultCurrency?.let {
                    currencyField.value = it.code
                }
            }
        }
    }

    private fun fetchLastKnownLocation() {
        // Either fine or coarse permission is enough; with neither, no location is requested.
        if (!PermissionsUtils.checkIfAnyGranted(
                arrayOf(
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION
                ),
                this
            )
        ) {
            return
        }
        lifecycleScope.launch {
            // A failed lookup is swallowed by runCatching and the list receives no location. On
            // success the coordinates are passed as strings, flagged as present.
            runCatching {
                fusedLocationProviderClient.awaitLastLocation()
            }.onSuccess { location ->
                AcquiredLocation(
                    latitude = location.latitude.toString(),
                    longitude = location.longitude.toString(),
                    areCoordinatesPresent = true
                ).let(adListFragment::onLocationAcquired)
            }
        }
    }

    private fun prepareEmptyContentView(root: ViewGroup) {
        // Inflated without attaching, so the root's layout params apply, then added at a chosen
        // index.
        contentEmpty =
            layoutInflater.inflate(R.layout.error_layout_no_results_categories, root, false)
        contentEmpty?.let {
            root.addView(it, 0)
        }
    }

    private fun prepareLoadingContentView(root: ViewGroup) {
        contentLoading = layoutInflater.inflate(R.layout.loading_with_bigx, root, false)
        contentLoading?.let {
            root.addView(it, 0)
        }
    }

    private fun setupNotificationHubIcon(view: View) {
        val icon: ComposeView = view.findViewById(R.id.notificationHubIcon)
        icon.apply {
            // The composition is disposed when the view tree's lifecycle is destroyed, matching
            // the view-scoped collection below.
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )
        }
        viewLifecycleOwner.collectLatestLifecycleFlow(
            notificationHubIconViewModel.showIcon
        ) { canShow ->
            icon.visibility = if (canShow) View.VISIBLE else View.GONE
            // Content is set only while the icon may be shown; a false value just hides it and
            // keeps the earlier composition.
            if (canShow) {
                icon.withOlxTheme {
                    NotificationHubIcon(styles = notificationHubDesignSystem)
                }
            }
        }
    }

    private fun setUpTopBanner(view: View) {
        // May be null, in which case banner updates are skipped but the redirection below still
        // runs.
        val topBanner: ComposeView? = view.findViewById(R.id.top_banner)
        topBanner?.setViewCompositionStrategy(
            ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
        )
        viewLifecycleOwner.collectLatestLifecycleFlow(bannerViewModel.homeScreenBanner) { uiState ->
            topBanner?.apply {
                visibility = if (uiState.isVisible) View.VISIBLE else View.GONE
            }

            // A banner is rendered only when its text is non-empty; otherwise the earlier content
            // stays and only the visibility follows isVisible.
            uiState.banner?.takeIf { !it.text.isNullOrEmpty() }?.let { banner ->
                topBanner?.withOlxTheme {
                    TopBanner(
                        text = banner.text ?: "",
                        ctaLabel = banner.ctaLabel,
                        icon = if (bannerViewModel.isPayAndShipIconDefault()) {
                            com.norravia.ui.R.drawable.olx_ic_pay_and_ship
                        } else {
                            getProperIcon(
                                banner
                            )
                        },
                        smallIconRequired = isSmallIconRequired(banner),
                        backgroundColor = getBackgroundColorForTopBanner(banner.bgColor),
                        onClose = { bannerViewModel.onBannerClosed() },
                        onCtaClick = { bannerViewModel.onBannerCTAClicked() },
                        feedbackVisible = experimentHelper.isFeatureFlagEnabled("MART-989") &&
                            uiState.feedbackVisible,
                        feedbackPrompt = getString(R.string.top_banner_feedback_prompt),
                        feedbackMessage = getString(R.string.top_banner_feedback_message_after_clicked),
                        onFeedbackDislike = { bannerViewModel.onFeedbackClicked("olx_homepage_banner_survey_dislike") },
                        onFeedbackLike = { bannerViewModel.onFeedbackClicked("olx_homepage_banner_survey_like") },
                    )
                }
            }

            val redirectionUrl = uiState.ctaRedirection

            // Every emitted state with a non-blank ctaRedirection opens the URL. The state must
            // stop carrying it after onBannerCTARedirectionPerformed, or the next emission would
            // open it again.
            if (!redirectionUrl.isNullOrBlank()) {
                requireContext().openUrl(redirectionUrl)
                bannerViewModel.onBannerCTARedirectionPerformed()
            }
        }
    }

    override fun scrollToTop() {
        // The check is needed because Scrollable callers can invoke this before onViewCreated has
        // assigned the child list.
        if (this::adListFragment.isInitialized) {
            adListFragment.scrollToTop()
        }
    }
}
