/*
 * Shows a business seller's profile screen: a collapsing header with banner, logo, rating, badges
 * and contact buttons, plus a child fragment listing that seller's ads. The seller comes from one
 * of two fragment arguments, a plain user or a full UserProfile, and activeUser picks the profile
 * first. Most data arrives through observers registered in onViewCreated. When UserAdsViewModel
 * emits a profile, the fragment stores it and then fills the ad list, header, badges and ratings.
 * A broadcast helper, registered only between onResume and onPause, reports saved searches back
 * into the view model. A page view is tracked only once both a profile and a rating emission have
 * arrived.
 */
package pl.velvolin.app.userads.fragment

import android.content.Context
import android.content.res.Configuration.ORIENTATION_LANDSCAPE
import android.graphics.Color
import android.os.Bundle
import android.os.Parcelable
import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer

import com.google.android.gms.maps.model.LatLng
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.norravia.common.location.map.model.MapObject
import com.norravia.common.misc.sellerreputation.ratings.Rating
import com.norravia.common.misc.sellerreputation.ratings.usecase.RatingFetchSection
import com.squareup.picasso.Picasso

import javax.inject.Inject

import kotlin.math.roundToInt

import olx.shared.common.binding.viewBinding
import olx.shared.common.tracking.addUserId
import olx.shared.common.ui.message.Messages
import olx.shared.common.util.BugTracker
import olx.shared.common.util.DateUtils
import olx.shared.common.util.ShareUtils
import olx.shared.common.util.Tracker
import olx.shared.reputation.tracking.addRating

import pl.norravia.cee.databinding.FragmentBusinessUserAdsBinding
import pl.norravia.interfaces.UserDataProvider
import pl.tablica.R
import pl.velvolin.app.userads.domain.UserAdsViewModel
import pl.velvolin.data.fields.ParamFieldUtils
import pl.velvolin.data.openapi.UserProfile
import pl.velvolin.fragments.recycler.coordinatorbehaviors.AppBarStateChangeListener
import pl.velvolin.sellerreputation.badges.model.Badge
import pl.velvolin.sellerreputation.badges.ui.BadgesViewModel
import pl.velvolin.sellerreputation.ratings.RatingController
import pl.velvolin.sellerreputation.ratings.RatingViewModel
import pl.velvolin.viewcontroller.PhoneButtonsViewController

import tablica.app.business.view.holder.BusinessContactItemViewHolder
import tablica.app.business.view.holder.BusinessHeaderViewHolder
import tablica.app.phone.PhoneButtonsControllerOwner
import tablica.app.receiver.ObservedSearchReceiverHelper
import tablica.app.reputation.badges.BadgesController
import tablica.app.reputation.feedback.FeedbackController
import tablica.app.tracking.profile.addUserProfile
import tablica.app.ui.base.fragment.BaseFragment
import tablica.app.user.BusinessUtils
import tablica.app.user.search.SearchParams
import tablica.common.android.util.KeyboardHelper
import tablica.common.android.util.ViewUtils
import tablica.common.maps.navigation.MapNavigator

class BusinessUserAdsFragment : BaseFragment(), PhoneButtonsControllerOwner {

    companion object {
        /**
         * Stores the user under "user_arg", which readArguments later reads back and casts to
         * UserDataProvider.
         */
        fun createWithUser(user: UserDataProvider): BusinessUserAdsFragment {
            return BusinessUserAdsFragment().apply {
                arguments = bundleOf(
                    "user_arg" to user
                )
            }
        }

        /**
         * Stores the profile under "user_profile_arg"; readArguments reads this key into
         * userProfileProvider.
         */
        fun createWithProfile(userProfile: UserProfile): BusinessUserAdsFragment {
            return BusinessUserAdsFragment().apply {
                arguments = bundleOf(
                    "user_profile_arg" to userProfile
                )
            }
        }
    }

    /**
     * Set from the "user_arg" argument in readArguments; used when no profile is available yet.
     */
    var userDataProvider: UserDataProvider? = null
    /**
     * Starts from the argument or the saved state, and is replaced each time the view model emits
     * a user profile.
     */
    var userProfileProvider: UserProfile? = null
    /**
     * Assigned in onAttach, which runs before onCreate and onViewCreated, so the lateinit is set
     * before the rating observer or the header buttons use it.
     */
    override lateinit var instance: PhoneButtonsViewController

    /**
     * Both holders are created in onViewCreated; fillBusinessHeader returns early while either is
     * still null.
     */
    private var headerViewHolder: BusinessHeaderViewHolder? = null
    private var contactViewHolder: BusinessContactItemViewHolder? = null

    @Inject lateinit var badgesController: BadgesController

    @Inject lateinit var feedbackController: FeedbackController

    @Inject lateinit var ratingController: RatingController

    @Inject lateinit var bugTracker: BugTracker

    @Inject lateinit var tracker: Tracker

    private val badgesViewModel: BadgesViewModel by viewModels()
    private val ratingViewModel: RatingViewModel by viewModels()
    private val userAdsViewModel: UserAdsViewModel by viewModels()
    private val binding by viewBinding(FragmentBusinessUserAdsBinding::bind)

    /**
     * Becomes true on the first rating emission; trackPageView checks it so no page view is sent
     * before a rating has arrived.
     */
    private var ratingsLoaded: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before activeUser is read below, because activeUser depends on the fields this
        // call fills.
        readArguments()

        if (savedInstanceState != null) {
            // A restored profile overwrites the one read from arguments, and a null saved value
            // also clears it, leaving activeUser to fall back to userDataProvider.
            userProfileProvider = savedInstanceState.getParcelable("user_profile_key")
        } else {
            // The user-id parameters are set only on first creation; after recreation the view
            // model is expected to still hold them.
            userAdsViewModel.setParameters(ParamFieldUtils.generateUserIdParametersMap(activeUser.userId))
        }
        // Runs on every creation, passing the profile when one is known.
        loadAds()
    }

    private fun readArguments() {
        arguments?.run {
            // The parcelable is read untyped and then cast, so a missing key gives null instead of
            // failing.
            userDataProvider = getParcelable<Parcelable>("user_arg") as UserDataProvider?
            userProfileProvider = getParcelable("user_profile_arg")

            // The options menu, which holds the share action, is enabled only for a user with a
            // non-empty id. If neither argument is present, activeUser throws here.
            if (activeUser.userId.isNotEmpty()) {
                setHasOptionsMenu(true)
            }
        }
    }

    /**
     * The profile wins over the plain user provider. For example, when both arguments are set, the
     * profile's userId and companyName are used.
     */
    private val activeUser: UserDataProvider
        get() = userProfileProvider
            ?: userDataProvider
            ?: throw NullPointerException("User profile and user are nulls!")

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_user_ads_list, menu)
        KeyboardHelper.tintAll(menu, requireContext(), R.color.icon_tint)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_business_user_ads, container, false)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        val controller = PhoneButtonsViewController(
            context,
            bugTracker,
            childFragmentManager
        )
        this.instance = controller
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Sharing needs a full profile for its company name and URL. Without one, the item goes to
        // the superclass handler.
        if (item.itemId == R.id.action_share) {
            userProfileProvider?.let { p ->
                startActivity(ShareUtils.createShareIntent(requireContext(), p.companyName, p.profileUrl))
                tracker.event("share_user_button") {
                    addUserProfile(p)
                }
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Only the profile is saved; userDataProvider is rebuilt from the fragment arguments in
        // onCreate.
        outState.putParcelable("user_profile_key", userProfileProvider)
    }

    private var receiverHelper: ObservedSearchReceiverHelper? = null
    /**
     * On a saved search, the new search id is applied. On an error, a toast is shown and the
     * observed state is reloaded from the view model so the icon matches it again.
     */
    private val receiverCallback = object : ObservedSearchReceiverHelper.Listener {
        override fun onSearchSaved(searchId: String, observed: Boolean) {
            applySearch(searchId)
        }

        override fun onError(message: String) {
            Messages.showToast(context, message)
            userAdsViewModel.refreshObservedState()
        }
    }

    override fun onPause() {
        super.onPause()
        // Unregistering in onPause pairs with the registration in onResume, so broadcasts are
        // received only while the fragment is resumed.
        context?.let { receiverHelper?.unregister(it) }
    }

    override fun onResume() {
        super.onResume()
        // A new helper is created on every resume and is the one the next onPause unregisters.
        receiverHelper = ObservedSearchReceiverHelper(receiverCallback)
        context?.let { receiverHelper?.register(it) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val toolbar = view.findViewById<Toolbar>(R.id.toolbar)
        val typedValue = TypedValue()
        // The theme's primary colour is read once here and reused by every offset callback to tint
        // the toolbar.
        requireContext().theme.resolveAttribute(R.attr.colorPrimary, typedValue, true)
        val colorPrimary = typedValue.data

        lifecycleActivity?.let { activity ->
            if (toolbar != null && activity is AppCompatActivity) {
                activity.setSupportActionBar(toolbar)
                activity.supportActionBar?.let { actionBar ->
                    actionBar.setDisplayHomeAsUpEnabled(true)
                    actionBar.title = null

                    val appBarLayout: AppBarLayout = view.findViewById(R.id.main_appbar)

                    val collapsingToolbarLayout: CollapsingToolbarLayout =
                        view.findViewById(R.id.main_collapsing)

                    // The collapsing title shows the company name, but only after the app bar has
                    // collapsed far enough, as set below.
                    collapsingToolbarLayout.title = activeUser.companyName

                    appBarLayout.addOnOffsetChangedListener(
                        object : AppBarStateChangeListener() {
                            override fun onStateChanged(
                                appBarLayout: AppBarLayout,
                                state: AppBarStateChangeListener.State
                            ) {
                            }

                            override fun onOffsetPercentChanged(appBarLayout: AppBarLayout, value: Float) {
                                // The value arrives as a percentage fraction. The title is shown
                                // only above 0.85; for example, 0.9 shows it and 0.5 hides it.
                                collapsingToolbarLayout.isTitleEnabled = value > 0.85f
                                updateToolbarColor(toolbar, colorPrimary, value)
                            }
                        }
                    )

                    if (ORIENTATION_LANDSCAPE == activity.resources.configuration.orientation) {
                        // In landscape the header starts collapsed.
                        appBarLayout.setExpanded(false)
                    }
                }
            }
        }

        val bannerMobileView = view.findViewById<ImageView>(R.id.business_premium_banner)
        // A missing banner URL hides the image view, and the placeholder is shown in its place.
        val bannerLoaded = loadImage(activeUser.bannerMobile, bannerMobileView)
        if (!bannerLoaded) {
            ViewUtils.show(view.findViewById(R.id.business_premium_banner_placeholder))
        }

        val logoView = view.findViewById<ImageView>(R.id.ivCompanyLogo)
        loadImage(activeUser.logo, logoView)

        val header = BusinessHeaderViewHolder(view.findViewById(R.id.business_header))
        headerViewHolder = header
        contactViewHolder = BusinessContactItemViewHolder(view.findViewById(R.id.business_contact))

        header.companyName.text = activeUser.companyName

        // Observers use viewLifecycleOwner so they stop with the view and are not registered twice
        // when the view is recreated.
        badgesViewModel.badges.observe(
            viewLifecycleOwner,
            Observer { badges -> fillBadgesView(badges, header.badgesContainer) }
        )
        ratingViewModel.rating.observe(
            viewLifecycleOwner,
            Observer { rating ->
                showRating(rating, header.ratingContainer)
                // The phone controller also gets the rating, read back from the LiveData value.
                instance.setRating(ratingViewModel.rating.value)
                // Setting the flag before trackPageView lets the page view go out here if a
                // profile already exists.
                ratingsLoaded = true
                trackPageView()
            }
        )

        userAdsViewModel.adsTotal.observe(
            viewLifecycleOwner,
            Observer { adsTotal ->
                showAdsCount(adsTotal.totalCount)
                // The menu is invalidated so it is rebuilt after the ad total arrives.
                refreshOptionsMenu()
            }
        )
        userAdsViewModel.isObserved.observe(
            viewLifecycleOwner,
            Observer { isObserved -> updateObserveIcon(isObserved) }
        )

        userAdsViewModel.observedSearchEvent.observe(
            viewLifecycleOwner,
            Observer { event ->
                event.consume(false)?.let { updateObserved(it) }
            }
        )

        userAdsViewModel.userProfile.observe(
            viewLifecycleOwner,
            Observer { userProfile ->
                this.userProfileProvider = userProfile
                trackPageView()
                fillAdsList()
                fillBusinessHeader()
                loadBadges()
                loadRatings()
            }
        )
    }

    private fun refreshOptionsMenu() {
        lifecycleActivity?.invalidateOptionsMenu()
    }

    private fun fillAdsList() {
        val userProfile = userProfileProvider ?: return

        // Each profile emission replaces the child list fragment, so the list always belongs to
        // the latest profile id.
        val adsFragment = BusinessAdsListFragment.create(userProfile.id)

        childFragmentManager
            .beginTransaction()
            .replace(binding.adsListContainer.id, adsFragment)
            .commit()
    }

    private fun loadBadges() {
        // When badges are turned off in BadgesController, no badge request is made and the badge
        // container stays as inflated.
        if (!badgesController.isEnabled()) {
            return
        }

        userProfileProvider?.let {
            badgesViewModel.loadBadges(it.userId)
        }
    }

    private fun loadRatings() {
        userProfileProvider?.let {
            // Ratings are fetched for the seller profile section; the result arrives through the
            // rating observer registered in onViewCreated.
            ratingViewModel.fetchRatings(it.userId, RatingFetchSection.SellerProfile, true)
        }
    }

    /**
     * Returns whether a load was started. A null or empty URL hides the target and returns false;
     * any other URL is handed to Picasso.
     */
    private fun loadImage(imageUrl: String?, target: ImageView): Boolean {
        return if (imageUrl.isNullOrEmpty()) {
            ViewUtils.hide(target)
            false
        } else {
            Picasso.get().load(imageUrl).n().into(target)
            true
        }
    }

    private fun fillBadgesView(badges: List<Badge>, badgesView: ViewGroup) {
        // Each badge reports a tracking name through the callback, which sends an event tagged
        // with the seller profile touch point and the user id.
        badgesController.fillBadges(badges, badgesView, true) { trackingName ->
            tracker.event(trackingName) {
                sellerProfileTouchPoint()
                addUserId(userDataProvider?.userId)
            }
        }
    }

    private fun fillBusinessHeader() {
        // Nothing is filled until a profile exists and both view holders have been created in
        // onViewCreated; a profile without businessData also leaves the header unchanged.
        val userProvider: UserProfile = userProfileProvider ?: return
        val headerViewHolder: BusinessHeaderViewHolder = headerViewHolder ?: return
        val contactViewHolder: BusinessContactItemViewHolder = contactViewHolder ?: return

        userProvider.businessData?.let { businessData ->
            val address = businessData.address

            if (address.isNotEmpty()) {
                // The underline spans the whole address, from 0 to its length, so it reads as a
                // tappable link to the map.
                SpannableString(address).apply {
                    setSpan(UnderlineSpan(), 0, length, 0)
                }.also {
                    headerViewHolder.address.text = it
                }

                headerViewHolder.addressContainer.setOnClickListener {
                    openMap()
                }
                ViewUtils.show(headerViewHolder.addressContainer)
            } else {
                ViewUtils.hide(headerViewHolder.addressContainer)
            }

            headerViewHolder.lastSeen.text =
                BusinessUtils.getWorkingHours(headerViewHolder.lastSeen.context, userProvider)

            val phones = businessData.phones
            if (phones.isNotEmpty()) {
                // Phone numbers are passed to the controller, which shows them when the button is
                // tapped; with no phones, the button is hidden.
                contactViewHolder.phoneButton.setOnClickListener {
                    instance.showPhoneNumbers()
                }
                instance.setContactPhones(phones)
            } else {
                ViewUtils.hide(contactViewHolder.phoneButton)
            }

            val externalWWW = businessData.externalWWW
            if (externalWWW.isNotEmpty()) {
                // The click sends a tracking event first and then opens the site through
                // DateUtils.openWebsite, using the clicked view's context.
                contactViewHolder.websiteButton.setOnClickListener { clickedView ->
                    val clickedContext = clickedView.context
                    tracker.event("seller_listing_website") {
                        addUserProfile(userProvider)
                    }
                    DateUtils.openWebsite(clickedContext, externalWWW)
                }
            } else {
                ViewUtils.hide(contactViewHolder.websiteButton)
            }

            contactViewHolder.observeButton.setOnClickListener {
                // Only the toggle is requested here. The icon changes later through the isObserved
                // observer.
                userAdsViewModel.toggleObservedSearch()
            }

            headerViewHolder.description.text = businessData.description

            // The feedback entry is added only when FeedbackController reports itself enabled.
            if (feedbackController.isEnabled()) {
                injectGiveFeedbackView(contactViewHolder.feedbackContainer, userProvider)
            }
        }
    }

    private fun injectGiveFeedbackView(container: ViewGroup, user: UserProfile) {
        feedbackController.injectGiveFeedbackView(this.layoutInflater, container, true) {
            showFeedbackDialog(user)
        }
    }

    private fun showFeedbackDialog(user: UserProfile) {
        // If the fragment is no longer attached and has no context, the dialog is not shown.
        feedbackController.showFeedbackDialog(context ?: return, user, true)
    }

    private fun openMap() {
        // A profile without a position leaves the tap doing nothing. Otherwise a MapObject built
        // from its coordinates and business company name is shown through MapNavigator.
        val position = userProfileProvider?.position

        position?.let { pos ->
            val latitude = pos.latitude
            val longitude = pos.longitude
            val mapObject = MapObject(
                LatLng(latitude, longitude),
                0,
                15,
                userProfileProvider?.businessData?.companyName,
                null,
                1
            )

            lifecycleActivity?.let {
                MapNavigator.showLocation(it, mapObject)
            }
        }
    }

    private fun showRating(rating: Rating?, ratingView: ViewGroup) {
        // The rating view is built inside the header's rating container; the rating may be null.
        ratingController.injectRatingView(
            layoutInflater,
            ratingView,
            rating,
            false
        )
    }

    private fun showAdsCount(adsCount: Int) {
        context?.let {
            // The count is passed twice: once to choose the plural form and once as the format
            // argument. For example, 1 picks the singular form and fills in "1".
            binding.adsCount.text = it.resources.getQuantityString(
                R.plurals.x_ads_for_you,
                adsCount,
                adsCount
            )
        }
    }

    private fun updateObserved(observedSearch: Boolean) {
        // The current search id and parameters built from the active user's id are passed on, so
        // the view model can update the existing saved search.
        val currentSearchId = userAdsViewModel.searchId.value
        val params = SearchParams.fromMap(ParamFieldUtils.generateUserIdParametersMap(activeUser.userId))
        userAdsViewModel.updateObservedSearch(observedSearch, currentSearchId, params)
    }

    private fun updateObserveIcon(observedSearch: Boolean?) {
        // A null state counts as not observed and shows the outline icon.
        val icon = if (observedSearch == true) {
            R.drawable.olx_ic_like_filled
        } else {
            R.drawable.olx_ic_like_thick
        }
        contactViewHolder?.observeButton?.let { button ->
            button.setCompoundDrawablesWithIntrinsicBounds(icon, 0, 0, 0)
        }
    }

    private fun showObservedMessage() {
        // The message and event name follow the view model's current isObserved value; a null
        // value counts as false.
        val observed = userAdsViewModel.isObserved.value == true

        // Snackbars and events are skipped when the fragment is not attached, because the receiver
        // callback can arrive late.
        if (isAdded) {
            Messages.showSnackbar(
                this,
                getString(
                    if (observed) {
                        R.string.search_removed_form_observed
                    } else {
                        R.string.search_added_to_observed
                    }
                )
            )
            if (observed) {
                tracker.event("seller_listing_save") {
                    saveAdd = "single"
                }
            } else {
                tracker.event("seller_listing_deleted") {
                    saveAdd = "single"
                }
            }
        }
    }

    private fun loadAds() {
        // Both the user id and the possibly null profile are passed, so the view model can load
        // ads before a profile is known.
        userAdsViewModel.loadAds(activeUser.userId, userProfileProvider)
    }

    private fun applySearch(searchId: String) {
        // The saved search id is stored first, then the message is shown, then the menu is rebuilt
        // to reflect it.
        userAdsViewModel.setSearchId(searchId)
        showObservedMessage()
        refreshOptionsMenu()
    }

    private fun updateToolbarColor(
        toolbar: Toolbar,
        toolbarColor: Int,
        alpha: Float
    ) {

        // Opacity reaches full at half of the collapse range and grows linearly before that. For
        // example, alpha 0.25 gives 0.25 / 0.5 * 255 = 127.5, which rounds to 128; alpha 0.5 or
        // more gives 255; alpha 0 gives 0.
        val intAlpha = if (alpha >= 0.5f) 255 else ((alpha / 0.5f) * 255).roundToInt()

        // Only the alpha channel is replaced; red, green and blue come from the theme's primary
        // colour.
        val hex: Int = Color.argb(
            intAlpha,
            Color.red(toolbarColor),
            Color.green(toolbarColor),
            Color.blue(toolbarColor)
        )

        toolbar.setBackgroundColor(hex)
    }

    private fun trackPageView() {
        // Called from both the profile and the rating observers. The event is sent only when a
        // profile exists and ratingsLoaded is true, and again on each later emission of either.
        userProfileProvider?.let { user ->
            if (ratingsLoaded) {
                // Track only if all data is loaded...
                tracker.pageview("seller_listing_sub") {
                    application()
                    addUserProfile(user)
                    addRating(ratingViewModel.rating.value)
                }
            }
        }
    }
}
