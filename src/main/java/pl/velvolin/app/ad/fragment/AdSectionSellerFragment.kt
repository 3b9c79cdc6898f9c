/*
 * Shows the seller section of an ad page: a Compose seller box, a rating view, seller badges, a
 * link to the seller's other ads and either a plain "about the business" text or a trader-info
 * box. onViewCreated first sets the views that depend only on the ad, then collects flows from
 * view models shared with the activity (badges, rating) and with the parent fragment (ad, trader
 * info, UI state), and rewrites parts of the binding on each emission. A feature flag picks the
 * about-section: with it on, trader info is fetched and its box replaces the plain text, which
 * comes back when the info is null or loading fails. This fragment requests ratings and badges
 * only in fetchRatingBadge, and onRatingFetched runs after each rating emission.
 */
package pl.velvolin.app.ad.fragment

import android.os.Bundle
import android.view.View
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.unit.dp
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.norravia.actions.Actions
import com.norravia.ad.phone.ContactDialogFragment
import com.norravia.common.core.android.collectLatestLifecycleFlow
import com.norravia.common.core.helpers.ExperimentHelper
import com.norravia.common.core.helpers.UserSession
import com.norravia.common.data.openapi.Ad
import com.norravia.common.data.openapi.extension.isBusinessAdPage
import com.norravia.common.extensions.viewBinding
import com.norravia.common.tracker.ad
import com.norravia.common.util.Tracker
import com.norravia.design.components.OlxProgressIndicator
import com.norravia.design.core.compose.OlxTheme
import com.norravia.sellerreputation.RatingComposablesFactory
import com.norravia.sellerreputation.badges.Badge
import com.norravia.sellerreputation.badges.BadgesController
import com.norravia.sellerreputation.badges.ui.BadgesViewModel
import com.norravia.sellerreputation.ratings.Rating
import com.norravia.sellerreputation.ratings.RatingController
import com.norravia.sellerreputation.ratings.RatingViewModel
import com.norravia.sellerreputation.ratings.usecase.RatingFetchSection
import com.norravia.sellerreputation.tracking.RatingTrackingHelper
import com.norravia.sellerreputation.tracking.RATING_SECTION_AD_PAGE
import com.norravia.sellerreputation.tracking.rating
import com.norravia.ui.extensions.doOnFullyVisible
import com.norravia.useraccounts.data.TraderInfo
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import javax.inject.Named
import pl.norravia.cee.R
import pl.norravia.cee.databinding.FragmentAdSectionSellerBinding
import pl.velvolin.app.ad.AdSectionSellerViewModel
import pl.velvolin.app.ad.AdSectionSellerViewModel.UiState
import pl.velvolin.app.ad.fragment.category.RatingAllowedCategoriesFilter
import pl.velvolin.app.ad.views.SellerBox
import pl.velvolin.helpers.UserProfileHelper

@AndroidEntryPoint
class AdSectionSellerFragment :
    Hilt_AdSectionSellerFragment(R.layout.fragment_ad_section_seller) {

    private val binding by viewBinding(FragmentAdSectionSellerBinding::bind)

    /**
     * Getters rather than stored views, so each read goes through the binding of the current view.
     */
    private val aboutBusinessSellerSection
        get() = binding.aboutBusinessSellerSection

    private val aboutBusinessSeller
        get() = binding.tvExpandable

    /**
     * Stays false until injection sets it; isNewRatingVisible reads it lazily, so that must not
     * happen before injection.
     */
    @Inject
    @Named("NEW_RATING_SYSTEM_ENABLED")
    @JvmField
    var newRatingSystemEnabled: Boolean = false

    @Inject
    lateinit var ratingAllowedCategoriesFilter: RatingAllowedCategoriesFilter

    @Inject
    lateinit var ratingComposablesFactory: RatingComposablesFactory

    @Inject
    lateinit var ratingController: RatingController

    @Inject
    lateinit var ratingTrackingHelper: RatingTrackingHelper

    @Inject
    lateinit var badgesController: BadgesController

    @Inject
    lateinit var tracker: Tracker

    @Inject
    lateinit var userSession: UserSession

    @Inject
    lateinit var experimentHelper: ExperimentHelper

    /**
     * Set by the owner and invoked after every rating emission, once the rating view and the
     * contact dialog params have been updated.
     */
    var onRatingFetched: (() -> Unit)? = null

    /**
     * Activity-scoped, so the badges and rating are shared with other screens of the same
     * activity.
     */
    private val badgesViewModel: BadgesViewModel by activityViewModels()

    private val ratingViewModel: RatingViewModel by activityViewModels()

    /**
     * Scoped to the parent fragment; requireParentFragment throws if this fragment is not nested
     * in another fragment.
     */
    private val adViewModel: AdViewModel by viewModels(
        ownerProducer = { requireParentFragment() }
    )

    private val adSectionSellerViewModel: AdSectionSellerViewModel by viewModels(ownerProducer = { requireParentFragment() })

    /**
     * Evaluated once on first access and cached, so a flag change during the fragment's life does
     * not switch between the two about-sections.
     */
    private val isTraderBoxFF by lazy {
        experimentHelper.isFeatureFlagEnabled("DECISION-317")
    }

    internal val ad: Ad
        get() = adViewModel.ad

    internal val userUUID: String?
        get() = ad.user.uuid

    /**
     * Cached on first use, so the category is read only once. The value decides both whether the
     * seller box gets a score widget and which screen startRatingsActivity opens.
     */
    private val isNewRatingVisible by lazy {
        if (newRatingSystemEnabled) {
            // A null category type is passed to the filter as it is; the result decides the
            // ratings screen.
            ratingAllowedCategoriesFilter.isAllowed(ad.category?.type)
        } else {
            false
        }
    }

    /**
     * The click event is sent before navigating. The listener is attached only when the seller
     * allows other ads.
     */
    private val userAdsClickListener =
        View.OnClickListener {
            tracker.event("seller_listing_click") {
                ad(ad)
            }
            startUserAdsActivity(ad)
        }

    /**
     * Null when the parent is not an AdFragment; the rating is then not copied into the contact
     * dialog params.
     */
    private val contactDialogParams: ContactDialogFragment.Params?
        get() = (parentFragment as? AdFragment)?.contactDialogParams

    internal fun injectBadgeViews(badges: List<Badge>) {
        // An empty list returns early and leaves any badges already shown in the container.
        if (badges.isEmpty()) return
        val badgeContainer = binding.badgeContainer
        badgesController.showBadges(badges, badgeContainer, false) { itemTrackingId ->
            tracker.event(itemTrackingId) { trackSellerBadge(this) }
        }
    }

    private fun injectLoadingView() {
        binding.aboutBusinessSellerSectionFF.setContent { OlxTheme { OlxProgressIndicator() } }
    }

    private fun injectTraderInfoView(traderInfo: TraderInfo) {
        binding.aboutBusinessSellerSectionFF.setContent(AdSectionSellerFragmentTraderInfoView(traderInfo, this))
    }

    /**
     * A seller counts as a business only when subDomain is non-null and non-empty.
     */
    private fun isBusinessUser(ad: Ad): Boolean = !ad.subDomain.isNullOrEmpty()

    private fun observeViews() {
        collectLatestLifecycleFlow(viewLifecycleOwner, badgesViewModel.badges, ::injectBadgeViews)
        // Null trader info falls back to the plain text, which fillBusinessAdPage sets only on
        // business ad pages.
        collectLatestLifecycleFlow(viewLifecycleOwner, adSectionSellerViewModel.traderInfo) { traderInfo ->
            traderInfo?.let {
                injectTraderInfoView(
                    traderInfo
                )
            } ?: fillBusinessAdPage()
        }
        // Loading shows a spinner in the flag container and hides the plain section. Success shows
        // exactly one of the two containers. Error falls back to the plain text and hides the flag
        // container.
        collectLatestLifecycleFlow(viewLifecycleOwner, adSectionSellerViewModel.uiState) { uiState ->
            when (uiState) {
                UiState.Uninitialized -> {
                }
                UiState.Loading -> {
                    binding.aboutBusinessSellerSectionFF.isVisible = true
                    binding.aboutBusinessSellerSection.isVisible = false
                    injectLoadingView()
                }
                UiState.Success -> {
                    // Reads the trader info's current value, not an emission, so the result
                    // depends on trader info being set before the state becomes Success.
                    val isTraderBoxVisible = adSectionSellerViewModel.traderInfo.value != null
                    binding.aboutBusinessSellerSectionFF.isVisible = isTraderBoxVisible
                    binding.aboutBusinessSellerSection.isVisible = !isTraderBoxVisible
                }
                UiState.Error -> {
                    fillBusinessAdPage()
                    binding.aboutBusinessSellerSectionFF.isVisible = false
                }
            }
        }
        collectLatestLifecycleFlow(viewLifecycleOwner, ratingViewModel.rating) { rating ->
            showRating(rating, ratingController, null, AdSectionSellerFragmentRatingInfoClick(this))
            // Reads the flow's current value rather than the lambda's rating; the two differ only
            // if a newer rating arrived in between.
            contactDialogParams?.rating = ratingViewModel.rating.value
            onRatingFetched?.invoke()
        }
    }

    /**
     * render runs first, so visibility set from the ad and the flag, and the trader fetch, are in
     * place before any collector can change them.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        render()
        observeViews()
        with(binding.sellerDetailsBox) {
            // The composition is disposed when the view tree's lifecycle is destroyed, tying it to
            // the fragment's view rather than to window detachment.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                OlxTheme {
                    // collectAsState recomposes the seller box whenever trader info changes, for
                    // example after it is fetched.
                    val traderInfo = adSectionSellerViewModel.traderInfo.collectAsState()
                    val userUUID = userUUID
                    SellerBox(
                        user = ad.user,
                        modifier = Modifier.padding(horizontal = 16.dp),
                        userProfileHelper = UserProfileHelper,
                        adUserModel = adViewModel.adUser.collectAsState().value,
                        traderInfo = traderInfo.value,
                        sellerBoxClick = AdSectionSellerFragmentSellerProfileClick(this@AdSectionSellerFragment),
                        tooltipClick = AdSectionSellerFragmentTraderTypeTooltip(this@AdSectionSellerFragment, traderInfo),
                        // The seller's score, with the note that ratings are verified, for a known seller
                        // where the new rating applies
                        ratingContent = if (userUUID != null && isNewRatingVisible) {
                            {
                                ratingComposablesFactory.GetScoreWidget(
                                    Modifier.padding(bottom = 2.dp), userUUID, ad.user.id, RatingFetchSection.AdPage, null,
                                )
                            }
                        } else {
                            null
                        }
                    )
                }
            }
        }
        with(binding.ratingContainer) {
            // Fires when the rating container is fully on screen; trackRatingViewed sends at most
            // one event per ad until the view is destroyed.
            doOnFullyVisible {
                trackRatingViewed()
            }
        }
    }

    private fun render() {
        // When other ads are disabled, the link and its separator are hidden and the root view is
        // made non-clickable.
        if (ad.user.isOtherAdsEnabled) {
            binding.linkUserAdsSeparator.isVisible = true
            binding.linkUserAds.isVisible = true
            binding.linkUserAds.setOnClickListener(userAdsClickListener)
        } else {
            binding.linkUserAdsSeparator.isVisible = false
            binding.linkUserAds.isVisible = false
            view?.isClickable = false
        }
        // On the user's own ad the whole section is hidden, but observeViews still runs and its
        // collectors keep updating the hidden views.
        if (adViewModel.isOwnAd()) view?.isVisible = false
        renderAdDetails()
    }

    private fun renderAdDetails() {
        // Without the flag, a business ad page shows the plain text at once. With the flag, trader
        // info is fetched and the flag container stays shown until the UI state resolves.
        if (ad.isBusinessAdPage && !isTraderBoxFF) {
            fillBusinessAdPage()
        }
        if (isTraderBoxFF) {
            adSectionSellerViewModel.fetchTrader(ad.user.id, ad.user.uuid)
            binding.aboutBusinessSellerSection.isVisible = false
            binding.aboutBusinessSellerSectionFF.isVisible = true
        }
    }

    /**
     * The observer passes null for onRatingClicked, so only the tooltip click is wired.
     */
    private fun showRating(
        rating: Rating?,
        ratingController: RatingController,
        onRatingClicked: (() -> Unit)?,
        onTooltipClicked: () -> Unit
    ) {
        ratingController.injectRatingView(
            lifecycleOwner = viewLifecycleOwner,
            inflater = layoutInflater,
            container = binding.ratingContainer,
            rating = rating,
            userIsSeller = false,
            onRatingClicked = onRatingClicked,
            onTooltipClicked = onTooltipClicked
        )
    }

    internal fun startRatingsActivity(ad: Ad) {
        val user = ad.user
        // For example, with the new rating system on and an allowed category this opens the user's
        // ratings; in every other case it opens the user's ads with the same arguments.
        val intent = if (isNewRatingVisible) {
            Actions.userRatingsOpen(
                requireContext(),
                isBusiness = isBusinessUser(ad),
                userId = user.id,
                userUUID = user.uuid
            )
        } else {
            Actions.userAdsOpen(
                requireContext(),
                isBusiness = isBusinessUser(ad),
                userId = user.id,
                userUUID = user.uuid
            )
        }
        startActivity(intent)
    }

    private fun startUserAdsActivity(ad: Ad) {
        val user = ad.user
        // A business seller always gets the business ads screen. A private seller gets the user
        // ads screen only when other ads are enabled; otherwise nothing starts.
        if (isBusinessUser(ad)) {
            startActivity(
                Actions.businessUserAdsOpen(requireContext(), user.id, user.uuid)
            )
        } else {
            if (user.isOtherAdsEnabled) {
                startActivity(
                    Actions.userAdsOpen(requireContext(), userId = user.id, userUUID = user.uuid)
                )
            }
        }
    }

    private fun fillBusinessAdPage() {
        // On a non-business ad page nothing changes, so the section keeps whatever visibility it
        // had. The text shows only when companyAbout is non-null and non-empty.
        if (ad.isBusinessAdPage) {
            if (ad.user.companyAbout?.isNotEmpty() == true) {
                aboutBusinessSeller.setText(ad.user.companyAbout)
                aboutBusinessSellerSection.isVisible = true
            } else {
                aboutBusinessSellerSection.isVisible = false
            }
        }
    }

    private fun trackRatingViewed() {
        // Per-ad once-only check: the flag is read, the event sent and the flag set, in that
        // order.
        if (ratingTrackingHelper.isRatingViewed(ad.id)) return
        tracker.event("rating_viewed") {
            rating(ad.user.id, RATING_SECTION_AD_PAGE)
        }
        ratingTrackingHelper.setRatingViewed(ad.id)
    }

    fun fetchRatingBadge() {
        // The rating is always requested; badges are requested only when the badges controller
        // reports any badge type enabled.
        ratingViewModel.fetchRatingForUser(ad.user.id, section = RatingFetchSection.AdPage)
        if (badgesController.isAnyEnabled()) badgesViewModel.fetchBadgesForUser(ad.user.id)
    }

    override fun onDestroyView() {
        // Clearing the flag lets a recreated view send the rating-viewed event again. It runs
        // before super, while the ad is still read from the parent-scoped view model.
        ratingTrackingHelper.resetRatingViewed(ad.id)
        super.onDestroyView()
    }

    companion object {
        const val TAG = "AdSectionSellerFragment"
    }
}
