/*
 * Shows a list of ads, either for one seller given by user id or for a search given by a parameter
 * map, under a collapsible profile header with badges, rating and a button to save the seller's
 * search. onCreate reads the arguments and saved state before calling super, and bindViews builds
 * the toolbar and header holders. onViewCreated then ties the view models' LiveData to those
 * holders, so a loaded profile fills the header and starts the badge and rating fetches. Saving
 * the search runs from the favourite click through the view model's observeService event and
 * runObserveService to the broadcast receiver, which is registered in onResume and released in
 * onPause. The page view is sent only after both the ad response and the rating have arrived.
 */
package pl.velvolin.app.userads.fragment

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.AppBarLayout
import com.norravia.common.core.helpers.ExperimentHelper
import com.norravia.common.data.AdListItem
import com.norravia.common.extensions.viewBinding
import com.norravia.common.legacy.util.ToastUtil
import com.norravia.common.location.map.model.MapObject
import com.norravia.common.misc.sellerreputation.ratings.usecase.RatingFetchSection
import com.norravia.common.parameter.ParamFieldUtils
import com.norravia.common.parameter.toStringMap
import com.norravia.common.tracker.sellerId
import com.norravia.common.util.IntentOpenHelper
import com.norravia.listing.AdListModel
import com.norravia.listing.ListItemType
import com.norravia.listing.recycler.BaseRecyclerViewHolder
import com.norravia.listing.recycler.IRecyclerViewMediator
import com.norravia.listing.recycler.MulticolumnAdsMediator
import com.norravia.listing.tracker.searchId
import com.norravia.sellerreputation.ratings.ui.data.RatingController
import com.norravia.ui.view.OlxSnackbar
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import pl.norravia.android.net.AppError
import pl.norravia.android.util.ViewUtils
import pl.norravia.cee.R
import pl.norravia.cee.databinding.FragmentUserAdsListBinding
import pl.norravia.location.map.RouteMapRouting
import pl.velvolin.app.userads.domain.UserAdsUseCase
import pl.velvolin.app.userads.domain.UserAdsViewModel
import pl.velvolin.data.openapi.UserProfile
import pl.velvolin.fragments.dialogs.UserPhotoDialogFragment
import pl.velvolin.fragments.recycler.ListingTypeLayoutAndIntermediaryFactory
import pl.velvolin.fragments.recycler.coordinatorbehaviors.AppBarStateChangeListener
import pl.velvolin.fragments.recycler.viewholders.CollapsibleUserProfileViewHolder
import pl.velvolin.fragments.recycler.viewholders.UserProfileToolbarViewHolder
import pl.velvolin.receivers.ObservedSearchReceiver
import pl.velvolin.sellerreputation.badges.BadgesController
import pl.velvolin.sellerreputation.badges.model.Badge
import pl.velvolin.sellerreputation.badges.ui.BadgesViewModel
import pl.velvolin.sellerreputation.feedback.FeedbackController
import pl.velvolin.sellerreputation.ratings.RatingViewModel
import pl.velvolin.tracker2.extensions.userProfile
import pl.velvolin.widgets.BottomSheetLoginFragment
import com.norravia.common.tracker.TrackerData

/**
 * User specific ads list (fragment).
 */
@AndroidEntryPoint
class UserAdsListFragment : Hilt_UserAdsListFragment(),
    CollapsibleUserProfileViewHolder.UserProfileCallback {

    /**
     * Checked in fetchBadges before any badge request, and passed to the header holder when it
     * draws badges.
     */
    @Inject
    lateinit var badgesController: BadgesController

    @Inject
    lateinit var feedbackController: FeedbackController

    @Inject
    lateinit var trackerData: TrackerData

    /**
     * Supplies the variant flag passed to the header's rating view.
     */
    @Inject
    lateinit var experimentHelper: ExperimentHelper

    /**
     * Passed to the header holder when the rating is shown.
     */
    @Inject
    lateinit var ratingController: RatingController

    /**
     * Performs the actual list load in loadUseCase, given the user id, the source URL and the
     * optional params.
     */
    @Inject
    lateinit var userAdsUseCase: UserAdsUseCase

    /**
     * Null when the fragment was built with the params overload of newInstance; the collapse
     * listener, options menu, profile loading, total-ads fetch and observe calls all skip in that
     * case.
     */
    internal var userId: String? = null
    /**
     * Set only when the arguments contain ARGS_PARAMS; a value that is not a map becomes null
     * through the safe cast in onCreate.
     */
    private var params: Map<String, String>? = null
    /**
     * Comes from the arguments on first creation, from saved state after recreation, and is
     * replaced whenever the view model emits a profile.
     */
    private var userProfileModel: UserProfile? = null
    private var userProfileToolbarViewHolder: UserProfileToolbarViewHolder? = null
    private var searchId: String? = null
    /**
     * Snapshot of observedAdsManager.ids, compared in onActivityResult to see whether observed ads
     * changed meanwhile.
     */
    private var stateOfObservedAds: String? = null
    /**
     * Replaced by a new receiver on every onResume and unregistered in onPause.
     */
    private var mObservedSearchReceiver: ObservedSearchReceiver? = null
    private var userProfileHeaderViewHolder: CollapsibleUserProfileViewHolder? = null
    private lateinit var mManagerAndLayoutFactory: ListingTypeLayoutAndIntermediaryFactory
    private val bindingUserAds: FragmentUserAdsListBinding by viewBinding(FragmentUserAdsListBinding::bind)

    // true means messageContainer will be shown
    private var showMessageContainer = false
    private var messageContainer: View? = null
    override val isMainListHidable: Boolean = false
    override val isSwipeRefreshEnabled: Boolean = false
    /**
     * Written by the app bar listener, saved across recreation, and used in bindViews to collapse
     * the bar again.
     */
    private var isUserProfileCollapsed: Boolean = false
    private var mUserIsObserved: Boolean? = null

    private var userAdsLabel: String? = null

    private val userAdsViewModel: UserAdsViewModel by viewModels()
    private val badgesViewModel: BadgesViewModel by viewModels()
    private val ratingViewModel: RatingViewModel by viewModels()

    /**
     * These two flags gate trackPageView. If the ad response arrives first, only searchIdFetched
     * is true and nothing is sent; the rating callback then makes both true and the page view goes
     * out. Neither flag is reset, so later responses or ratings send it again.
     */
    private var searchIdFetched = false
    private var ratingFetched = false

    override val emptyContentLayoutId = R.layout.user_ads_content_empty
    override val layoutId = R.layout.fragment_user_ads_list

    /**
     * Taken from the arguments with a default of "", and shown in the toolbar while the header is
     * expanded.
     */
    private var title: String = ""
    /**
     * Receives the outcome of the save-search broadcast and passes it to the view model; limit and
     * error cases both end in onObserveSearchError.
     */
    private val mObservedSearchListener =
        object : ObservedSearchReceiver.OnSearchObservingListener {
            // The isObserved flag is not used; the view model gets only the search id.
            override fun onObservedSearchActionReady(searchId: String?, isObserved: Boolean) {
                onObservedSearchReady(searchId)
            }

            override fun onObservedSearchActionLimit() {
                userAdsViewModel.onObserveSearchError()
            }

            // A snackbar appears only for a non-null message, but the view model is told about the
            // error either way.
            override fun onObservedSearchActionError(message: String?) {
                if (message != null) {
                    OlxSnackbar.make(requireView(), message = message).show()
                }

                userAdsViewModel.onObserveSearchError()
            }
        }

    /**
     * The lifecycle owner is passed as a lambda, so it is read when the mediator needs it rather
     * than at creation.
     */
    override fun getMediator(context: Context): IRecyclerViewMediator<AdListItem, BaseRecyclerViewHolder> =
        MulticolumnAdsMediator(context, adsListViewModel.getData(), adInterface) { viewLifecycleOwner }

    override suspend fun loadUseCase() = userAdsUseCase.execute(userId, adsListViewModel.getSourceUrl(), params)

    /**
     * Makes the custom toolbar the action bar, with an up arrow and no built-in title, because the
     * title is drawn by UserProfileToolbarViewHolder. All toolbar setup is skipped when the
     * toolbar is missing or the host is not an AppCompatActivity.
     */
    override fun bindViews(view: View) {
        super.bindViews(view)

        val appBar = view.findViewById<AppBarLayout>(R.id.main_appbar)
        val toolbar: Toolbar? = view.findViewById(R.id.custom_toolbar)
        val activity = activity
        if (toolbar != null && activity is AppCompatActivity) {
            // Clearing the overflow icon hides the three-dot menu icon while keeping menu actions.
            toolbar.overflowIcon = null

            activity.setSupportActionBar(toolbar)

            val actionBar = activity.supportActionBar
            if (actionBar != null) {
                actionBar.setDisplayHomeAsUpEnabled(true)
                // A zero value under the DISPLAY_SHOW_TITLE mask clears only that one option and
                // leaves the home-as-up flag set just above.
                actionBar.setDisplayOptions(0, ActionBar.DISPLAY_SHOW_TITLE)
            }

            val profileToolbarViewHolder = UserProfileToolbarViewHolder(toolbar)
            userProfileToolbarViewHolder = profileToolbarViewHolder
            profileToolbarViewHolder.setTitle(title)

            // Only seller lists swap the title. When collapsed, the profile name replaces the
            // title, if a profile is loaded; when expanded, the argument title returns. States
            // between the two leave the collapsed flag unchanged.
            if (userId != null) {
                appBar.addOnOffsetChangedListener(object : AppBarStateChangeListener() {
                    override fun onStateChanged(
                        appBarLayout: AppBarLayout,
                        state: State
                    ) {
                        if (state == State.COLLAPSED) {
                            val userProfileName: String? = userProfileModel?.name
                            if (userProfileName != null) {
                                profileToolbarViewHolder.setTitleWithAnimation(userProfileName)
                            }

                            isUserProfileCollapsed = true
                        } else if (state == State.EXPANDED) {
                            profileToolbarViewHolder.setTitleWithAnimation(title)

                            isUserProfileCollapsed = false
                        }
                    }
                })

                // Restores the collapsed header after recreation, since isUserProfileCollapsed was
                // read from saved state in onCreate.
                if (isUserProfileCollapsed) {
                    appBar.setExpanded(false)
                }
            }
        }

        messageContainer = view.findViewById(R.id.messageContainer)

        prepareObserveState()
        showHideMessageBaseOnFlag(showMessageContainer)

        // The header holder exists from here on; fillUserProfileView fills it at once if a profile
        // is already known from the arguments or saved state.
        val userProfileHeader = view.findViewById<View>(R.id.user_profile_header)
        userProfileHeaderViewHolder = CollapsibleUserProfileViewHolder(userProfileHeader)

        fillUserProfileView()
    }

    /**
     * Depends on mManagerAndLayoutFactory, which onCreate sets only when a context is available.
     */
    override fun prepareLayoutManager(context: Context): RecyclerView.LayoutManager =
        mManagerAndLayoutFactory.createLayoutManager()

    /**
     * Every observer is bound to viewLifecycleOwner, so it stops when the view is destroyed and is
     * attached again for a new view.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        badgesViewModel.badgesLiveData.observe(viewLifecycleOwner) { badges ->
            fillBadgesView(badges)
        }

        // Shows the rating in the header with a click callback that sends a tracking event, then
        // marks the rating as fetched and tries the page view.
        ratingViewModel.ratingLiveData.observe(viewLifecycleOwner) { rating ->
            userProfileHeaderViewHolder?.showRating(
                rating,
                layoutInflater,
                ratingController,
                {
                    tracker.event("rating_info_click") {
                        touchPointPage("seller_listing")
                    }
                },
                experimentHelper.isBVariantOfABExperiment("DECISION-206")
            )

            ratingFetched = true
            trackPageView()
        }

        // Each new total refreshes the favourite state, the ad count label and the options menu.
        userAdsViewModel.totalAds.observe(viewLifecycleOwner) { totalAds ->
            prepareObserveState()
            refreshAdsCount(totalAds.totalCount)
            invalidateOptionsMenu()
        }

        userAdsViewModel.isObserved().observe(viewLifecycleOwner) { isObserved ->
            userProfileHeaderViewHolder?.updateFavouriteButton(isObserved)
        }

        // Only a non-null value from getIfNotHandled starts the observe call; true adds the search
        // and false removes it.
        userAdsViewModel.observeService.observe(viewLifecycleOwner) { isObserving ->
            isObserving.getIfNotHandled(false)?.let {
                runObserveService(it)
            }
        }

        // A new profile refills the header and starts both the badge and rating fetches, so each
        // profile emission triggers one fetch of each.
        userAdsViewModel.userProfile.observe(viewLifecycleOwner) { userProfile ->
            this.userProfileModel = userProfile
            fillUserProfileView()
            fetchBadges()
            fetchRating()
        }
    }

    /**
     * Fields are filled before super.onCreate is called. The argument profile is used only on
     * first creation; after recreation the saved profile at the KEY_USER_PROFILE entry is used
     * instead.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        val args = arguments
        if (args != null) {
            userId = args.getString(ARGS_USER_ID)

            if (args.containsKey(ARGS_PARAMS)) {
                // The cast is unchecked at runtime for the key and value types; only a value that
                // is not a Map at all becomes null.
                params = args.getSerializable(ARGS_PARAMS) as? Map<String, String>?
            }

            title = args.getString(ARGS_TITLE, "")

            if (savedInstanceState == null && args.containsKey(ARGS_USER_PROFILE)) {
                userProfileModel = args.getParcelable(ARGS_USER_PROFILE)
            }
        }

        if (savedInstanceState != null) {
            stateOfObservedAds = savedInstanceState.getString(BUNDLE_KEY_OBSERVED_ADS_STATE)
            showMessageContainer = savedInstanceState.getBoolean(KEY_SHOW_MESSAGE_CONTAINER)
            userProfileModel = savedInstanceState.getParcelable(KEY_USER_PROFILE)
            userAdsLabel = savedInstanceState.getString(KEY_USER_ADS_LABEL)
            isUserProfileCollapsed =
                savedInstanceState.getBoolean(KEY_IS_USER_PROFILE_COLLAPSED)
        } else {
            // On first creation the current observed ids become the baseline for onActivityResult.
            stateOfObservedAds = observedAdsManager.ids
        }

        // Without a context the lateinit factory stays unset, and prepareLayoutManager would then
        // throw.
        context?.let { mManagerAndLayoutFactory = ListingTypeLayoutAndIntermediaryFactory(it, ListItemType.Grid) }

        super.onCreate(savedInstanceState)

        // Only seller lists with a non-empty id get the share menu.
        if(!userId.isNullOrEmpty()) {
            setHasOptionsMenu(true)
        }
    }

    /**
     * The receiver is registered on each resume. A seller list reloads its total ad count, while a
     * params list only refreshes the favourite state.
     */
    override fun onResume() {
        super.onResume()
        mObservedSearchReceiver = ObservedSearchReceiver(mObservedSearchListener).apply {
            context?.let { context ->
                onResume(context)
            }
        }

        val userId = userId
        if (userId != null) {
            userAdsViewModel.fetchTotalAds(ParamFieldUtils.generateUserIdParametersMap(userId))
        } else {
            prepareObserveState()
        }
    }

    override fun onPause() {
        super.onPause()
        context?.let { mObservedSearchReceiver?.onPause(it) }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean(KEY_SHOW_MESSAGE_CONTAINER, showMessageContainer)
        outState.putString(BUNDLE_KEY_OBSERVED_ADS_STATE, stateOfObservedAds)
        outState.putParcelable(KEY_USER_PROFILE, userProfileModel)
        outState.putString(KEY_USER_ADS_LABEL, userAdsLabel)
        outState.putBoolean(KEY_IS_USER_PROFILE_COLLAPSED, isUserProfileCollapsed)
    }

    /**
     * getQuantityString picks the plural form for the count, and format then inserts the number;
     * for example 1 and 5 choose different forms, each showing its own number.
     */
    private fun refreshAdsCount(adsCount: Int) {
        val context = context ?: return

        bindingUserAds.tvAdsCount.text =
            String.format(context.resources.getQuantityString(R.plurals.x_ads_for_you, adsCount), adsCount)
    }

    /**
     * Only for a params list with no user id, the empty view loses its coordinator behaviour and
     * is pushed down by the toolbar height, so it starts below the toolbar. The loading indicator
     * is hidden in every case.
     */
    override fun showContentEmpty() {
        super.showContentEmpty()
        val context = context

        val contentEmptyView = getContentEmpty()

        if (context != null && contentEmptyView != null && userId.isNullOrEmpty()) {
            val params = contentEmptyView.getLayoutParams() as CoordinatorLayout.LayoutParams
            params.behavior = null
            params.setMargins(0, ViewUtils.getToolBarHeight(context), 0, 0)
            contentEmptyView.requestLayout()
        }
        hideLoadingIndicator()
    }

    override fun showContentLoading() {
        super.showContentLoading()
        showLoadingIndicator()
    }

    override fun showContentError(error: AppError) {
        super.showContentError(error)
        hideLoadingIndicator()
    }

    override fun showContent() {
        super.showContent()
        hideLoadingIndicator()
    }

    /**
     * A reload also reloads the profile, which does nothing when there is no user id.
     */
    override fun reloadData() {
        super.reloadData()
        loadUserProfile()
    }

    /**
     * The search id is kept only while the fragment is attached to a context. It is used for the
     * page view, which waits for the rating as well.
     */
    override fun onResponse(response: AdListModel) {
        super.onResponse(response)

        if (context != null) {
            searchId = response.searchId
            searchIdFetched = true
            trackPageView()
        }
    }

    /**
     * Each badge interaction sends the tracking name it is given, together with user info and this
     * fragment's user id as the seller.
     */
    private fun fillBadgesView(badges: List<Badge>) {
        userProfileHeaderViewHolder?.updateBadges(badges, badgesController) { trackingName ->
            tracker.event(trackingName) {
                userInfo()
                sellerId(this@UserAdsListFragment.userId)
            }
        }
    }

    /**
     * Called both from bindViews and when a profile arrives, and acts only once the context,
     * profile and both holders exist. Whichever of the two comes last fills and shows the header.
     */
    private fun fillUserProfileView() {
        val userProfile = userProfileModel
        val userProfileViewHolder = userProfileHeaderViewHolder
        val toolbarViewHolder = userProfileToolbarViewHolder
        val context = context

        if (context == null) {
            return
        }

        if (userProfile != null && userProfileViewHolder != null && toolbarViewHolder != null) {
            userProfileViewHolder.updateProfile(context, userProfile, this)
            userProfileViewHolder.show()
        }
    }

    /**
     * Profiles with no position are ignored. Otherwise the map opens at the profile's coordinates
     * with the fixed MAP_RADIUS and MAP_ZOOM values.
     */
    override fun onUserProfileClicked(userProfileModel: UserProfile) {
        val positionWrapper = userProfileModel.position ?: return

        val position = positionWrapper.position
        val latLng = MapObject.LatLng(position.latitude, position.longitude)

        // TODO fix it -> currently it's static
        val mapObject = MapObject(latLng, MAP_RADIUS, MAP_ZOOM, userProfileModel.name)

        activity?.let { activity ->
            RouteMapRouting.startRouteMapActivity(activity, mapObject)
        }
    }

    /**
     * The photo dialog is added to the child fragment manager under the tag "user_photo".
     */
    override fun onUserPhotoClicked(userPhotoUrl: String) {
        childFragmentManager
            .beginTransaction()
            .add(UserPhotoDialogFragment.newInstance(userPhotoUrl), "user_photo")
            .commit()
    }

    /**
     * Only asks the view model to toggle; the add or remove itself comes back through
     * observeService.
     */
    override fun onFavouriteClicked() {
        userAdsViewModel.toggleObserveSearch()
    }

    /**
     * Needs a user id, and passes along the profile already held.
     */
    private fun loadUserProfile() {
        val userId = userId ?: return

        userAdsViewModel.loadUserProfile(userId, userProfileModel)
    }

    private fun invalidateOptionsMenu() {
        activity?.invalidateOptionsMenu()
    }

    /**
     * Runs only when at least one badge type is enabled and a profile is loaded, and uses the
     * profile's own user id.
     */
    private fun fetchBadges() {
        if (badgesController.isAnyEnabled()) {
            userProfileModel?.let {
                badgesViewModel.fetchBadgesForUser(it.userId)
            }
        }
    }

    private fun fetchRating() {
        userProfileModel?.let {
            ratingViewModel.fetchRatingForUser(
                it.userId,
                RatingFetchSection.SellerProfile
            )
        }
    }

    private fun onObservedSearchReady(searchId: String?) {
        userAdsViewModel.onObserveSearchReady(searchId)

        trackObserveSearch()
    }

    private fun prepareObserveState() {
        val userObserved = mUserIsObserved

        if (userObserved != null) {
            userProfileHeaderViewHolder?.updateFavouriteButton(userObserved)
        }
    }

    /**
     * Sends the add or remove request with the view model's current observed search id and the
     * user-id parameter map converted to strings.
     */
    private fun runObserveService(isAdding: Boolean) {
        val userId = userId ?: return

        userAdsViewModel.observeSearch(
            isAdding,
            userAdsViewModel.observedSearchId.value,
            ParamFieldUtils.generateUserIdParametersMap(userId).toStringMap()
        )
    }

    private fun showHideMessageBaseOnFlag(showMessage: Boolean) {
        val messageContainer = messageContainer

        if (messageContainer != null) {
            messageContainer.visibility = if (showMessage) View.VISIBLE else View.GONE
        }
    }

    /**
     * Reads the observed state after the view model has been updated. A save by a logged-out user
     * opens the login bottom sheet, with its banner events tracked; every other case shows a
     * toast. A save or delete event follows either way, and nothing runs when the fragment is not
     * added.
     */
    private fun trackObserveSearch() {
        val isObserved = userAdsViewModel.isObserved().value == true

        if (isAdded) {
            if (isObserved && userAdsViewModel.isUserLoggedOutAfterSaveAction()) {
                val fragment = BottomSheetLoginFragment()
                fragment.setBannerListener { eventCode ->
                    tracker.trackEvent(eventCode)
                }
                fragment.show(getParentFragmentManager(), fragment.tag)

                tracker.trackEvent("favourite_login_drawer")
            } else {
                ToastUtil.show(
                    this,
                    getString(
                        if (isObserved)
                            com.norravia.ui.R.string.search_added_to_observed
                        else
                            com.norravia.ui.R.string.search_removed_form_observed
                    )
                )
            }

            if (isObserved) {
                tracker.event("seller_listing_save") {
                    touchPointButton("single")
                }
            } else {
                tracker.event("seller_listing_deleted") {
                    touchPointButton("single")
                }
            }
        }
    }

    /**
     * Sends the page view only once both flags are true; see searchIdFetched above.
     */
    private fun trackPageView() {
        if (searchIdFetched && ratingFetched) {
            tracker.pageview("seller_listing") {
                userLocation()
                userProfile(userProfileModel)
                searchId(this@UserAdsListFragment.searchId)
            }
        }
    }

    /**
     * Other request codes are ignored. The adapter is refreshed only when an earlier snapshot
     * exists and differs from the current ids; the current ids always become the new snapshot.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode != 42219) {
            return
        }

        val ids = observedAdsManager.ids
        val stateOfObservedAds = stateOfObservedAds

        if (stateOfObservedAds != null && stateOfObservedAds != ids) {
            adapter.notifyDataSetChanged()
        }
        this.stateOfObservedAds = ids
    }

    /**
     * Share works only with a loaded profile. It starts a share intent with the profile's name and
     * URL and tracks the share; without a profile the selection goes to super.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == R.id.action_share) {
            val userProfile = userProfileModel

            if (userProfile != null) {
                startActivity(IntentOpenHelper.generateShareText(userProfile.name, userProfile.profileUrl))

                tracker.event("share_user_button") {
                    userProfile(userProfile)
                }

                return true
            } else {
                super.onOptionsItemSelected(item)
            }
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    /**
     * Inflated only for seller lists, since setHasOptionsMenu is enabled only when a user id is
     * present.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_user_ads_list, menu)

        super.onCreateOptionsMenu(menu, inflater)
    }

    companion object {
        private const val ARGS_USER_ID = "userId"
        private const val KEY_IS_USER_PROFILE_COLLAPSED = "is_user_profile_collapsed"
        private const val ARGS_TITLE = "title"
        private const val ARGS_USER_PROFILE = "user_profile"
        private const val ARGS_PARAMS = "params"

        /**
         * Builds a seller list. Title and profile are stored only when they are non-null, and a
         * stored profile lets the header appear before the profile is loaded.
         */
        fun newInstance(
            userId: String?,
            title: String?,
            userProfile: UserProfile?
        ): UserAdsListFragment = UserAdsListFragment().apply {
            arguments = bundleOf(ARGS_USER_ID to userId).apply {
                title?.let { putString(ARGS_TITLE, it) }
                userProfile?.let { putParcelable(ARGS_USER_PROFILE, it) }
            }
        }

        private const val BUNDLE_KEY_OBSERVED_ADS_STATE = "observed_ads_state"
        private const val KEY_SHOW_MESSAGE_CONTAINER = "showMessageContainer"
        private const val KEY_USER_PROFILE = "userProfile"
        private const val KEY_USER_ADS_LABEL = "user_ads_label"
        /**
         * Fixed values passed to MapObject for every profile, whatever its location.
         */
        private const val MAP_ZOOM = 13
        private const val MAP_RADIUS = 2500

        /**
         * Builds a search list from a parameter map with no user id, so the profile, menu and
         * observe paths above are skipped.
         */
        fun newInstance(
            params: Map<String, String>,
            title: String?
        ) = UserAdsListFragment().apply {
            arguments = bundleOf(ARGS_PARAMS to params).apply {
                title?.let { putString(ARGS_TITLE, it) }
            }
        }
    }
}
