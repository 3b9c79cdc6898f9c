/*
 * Shows an ad's photos in a full-screen swipeable pager, with a child contact form below it and an
 * options menu for favoriting and sharing. newInstance packs the photo URLs, start page, ad id and
 * tracking data into arguments, and onCreate unpacks them. onViewCreated then installs the contact
 * form and listens for its results, and onActivityCreated builds the pager and starts collecting
 * phone state. A call click either reuses a cached phone list or sets showPhoneDialog and fetches
 * the phones; the phone-state collector opens the contact dialog, and showContact clears the flag.
 * Changes to the observed-ad flow invalidate the menu so that the favorite icon is redrawn.
 */
package pl.velvolin.fragments

import android.annotation.SuppressLint
import android.content.res.Configuration
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.viewpager2.widget.ViewPager2
import com.norravia.ad.phone.AdPhoneViewModel
import com.norravia.ad.phone.AdPhoneViewModelImpl
import com.norravia.ad.phone.ContactDialogFragment
import com.norravia.ad.tracking.buyerDecision
import com.norravia.common.core.android.collectLatestLifecycleFlow
import com.norravia.common.core.helpers.UserSession
import com.norravia.common.data.CurrentAdsController
import com.norravia.common.data.openapi.Ad
import com.norravia.common.data.openapi.Partner
import com.norravia.common.data.openapi.extension.isActive
import com.norravia.common.data.openapi.extension.partnerCode
import com.norravia.common.extensions.viewBinding
import com.norravia.common.parameter.ParamFieldsControllerHelper
import com.norravia.common.parameter.tracker.setKeywordIfExists
import com.norravia.common.tracker.ad
import com.norravia.common.tracker.adSellWithDelivery
import com.norravia.common.ui.FullscreenGalleryAdapter
import com.norravia.common.util.BugTrackerInterface
import com.norravia.common.util.IntentOpenHelper
import com.norravia.common.util.Tracker
import com.norravia.listing.actions.ListingActions
import com.norravia.listing.observed.ObservedAdsManager
import com.norravia.listing.tracker.adPosition
import com.norravia.listing.tracker.searchReason
import com.norravia.sellerreputation.ratings.Rating
import com.norravia.sellerreputation.tracking.rating
import com.norravia.ui.view.OlxSnackbar
import com.syletia.olx.contact.ContactFormFragment
import dagger.hilt.android.AndroidEntryPoint
import java.util.HashMap
import javax.inject.Inject
import javax.inject.Named
import kotlin.jvm.JvmField
import pl.norravia.cee.R
import pl.norravia.cee.databinding.FragmentGalleryBinding
import pl.norravia.android.util.ViewUtils
import pl.velvolin.app.ad.views.PhoneViewState
import pl.velvolin.receivers.collectObservedAdsSnackbarEvents
import com.norravia.ui.R as OlxUiR

@AndroidEntryPoint
class AdGalleryFragment :
    Hilt_AdGalleryFragment(
        R.layout.fragment_gallery,
    ),
    ContactFormFragment.AdPageTrackingParametersProvider {
    /**
     * Holds isAdObserved, which the favorite icon and the favorite event choice read, and
     * toggleObservedAd, which the favorite item calls.
     */
    private val viewModel by viewModels<AdGalleryViewModel>()
    /**
     * Supplies the phoneState flow, a cached phone list and fetchPhones, which together drive the
     * call-button path.
     */
    private val phoneViewModel: AdPhoneViewModel by viewModels<AdPhoneViewModelImpl>()
    private val binding: FragmentGalleryBinding by viewBinding(FragmentGalleryBinding::bind)

    @Inject
    lateinit var paramFieldsControllerHelper: ParamFieldsControllerHelper
    /**
     * Re-reads currentParamFieldsController on every access, so searchKeyword uses whichever
     * controller is current when an event is tracked.
     */
    private val paramFieldsController get() = paramFieldsControllerHelper.currentParamFieldsController

    @Inject
    lateinit var tracker: Tracker

    @Inject
    lateinit var currentAdsController: CurrentAdsController

    /**
     * Injected by name and exposed as a plain field; passed to buyerDecision and
     * adSellWithDelivery in several events.
     */
    @Inject
    @Named("DELIVERY_AVAILABLE")
    @JvmField
    var deliveryAvailable: Boolean = false

    @Inject
    lateinit var userSession: UserSession

    @Inject
    lateinit var observedAdsManager: ObservedAdsManager

    @Inject
    lateinit var bugTracker: BugTrackerInterface

    /**
     * The ad's index in the list it was opened from, read from "ad_position_in_ad_list" in
     * onCreate and attached to the message-sent events.
     */
    private var adListPosition: Int = 0

    /**
     * Assigned only in onCreate; onActivityCreated hands it to the adapter, so the arguments must
     * carry the list.
     */
    private lateinit var photos: ArrayList<String>
    /**
     * Page index: taken from saved state when present, otherwise from the arguments, and refreshed
     * from the pager just before state is saved.
     */
    private var currentPosition = 0
    private var rating: Rating? = null
    private var isPhoneProtected: Boolean = false
    private var contactFormFragment: ContactFormFragment? = null
    /**
     * Set only when a call click starts a fetch, so a Loaded phone state that no click asked for
     * does not open the dialog.
     */
    private var showPhoneDialog = false

    /**
     * Looks the ad up by id on every access; with no arguments the id is the empty string.
     */
    private val ad: Ad get() = currentAdsController.getAd(arguments?.getString(ARGS_AD_ID) ?: "")
    /**
     * False when there are no arguments, because null == false is false; the menu needs the
     * preview flag to be false or absent and the ad to be active.
     */
    private val shouldShowMenu get() = arguments?.getBoolean(ARGS_IS_PREVIEW, false) == false && ad.isActive
    /**
     * May be null; setKeywordIfExists receives it as is.
     */
    private val searchKeyword: String? get() = paramFieldsController.getQuery().value

    companion object {
        private const val ARGS_PHOTOS_KEY = "photos"
        private const val ARGS_POSITION_KEY = "currentPosition"
        private const val ARGS_AD_ID = "adId"
        private const val ARGS_IS_PREVIEW = "is_preview"

        /**
         * The tracking map is copied into a HashMap so that the bundle holds a Serializable value,
         * which getAdPageTrackingParameters reads back with getSerializable.
         */
        fun newInstance(
            photos: ArrayList<String>,
            currentPosition: Int,
            adId: String,
            isPreview: Boolean = false,
            adListPosition: Int,
            rating: Rating?,
            isPhoneProtected: Boolean,
            adPageTrackingParameters: Map<String, Any>,
        ): AdGalleryFragment {
            return AdGalleryFragment().apply {
                // The literal keys here must match the strings read in onCreate and
                // getAdPageTrackingParameters.
                arguments = bundleOf(
                    ARGS_PHOTOS_KEY to photos,
                    ARGS_POSITION_KEY to currentPosition,
                    ARGS_AD_ID to adId,
                    ARGS_IS_PREVIEW to isPreview,
                    "ad_position_in_ad_list" to adListPosition,
                    "rating" to rating,
                    "protect_phone_in_category" to isPhoneProtected,
                    "ad_page_tracking_parameters" to HashMap(adPageTrackingParameters),
                )
            }
        }
    }

    private fun isApplyOffer() = !ad.externalUrl.isNullOrEmpty() && !Partner.isPartnerWithContactForm(ad.partnerCode)

    override fun getAdPageTrackingParameters(): Map<String, Any> {
        // The unchecked cast assumes that newInstance stored this key.
        return arguments?.getSerializable("ad_page_tracking_parameters") as Map<String, Any>
    }

    /**
     * Reads the pager directly, so it needs the view binding to be available.
     */
    fun getImagePosition(): Int = binding.pager.currentItem

    private fun observePhones() {
        collectLatestLifecycleFlow(viewLifecycleOwner, phoneViewModel.phoneState) { state ->
            val contactForm = childFragmentManager.findFragmentByTag("ContactFormFragment") as? ContactFormFragment
            // The loading indicator is on only while the state is Loading and is cleared by every
            // other state.
            contactForm?.showPhoneLoading(state is PhoneViewState.Loading)
            if (state is PhoneViewState.Loaded) {
                // A successful load opens the dialog only if a click requested it; a failure shows
                // a generic error snackbar when the view exists.
                if (state.result.exceptionOrNull() == null) {
                    if (showPhoneDialog) {
                        (state.result.getOrNull() as? ArrayList<String>)?.let { showContact(it) }
                    }
                } else {
                    view?.let {
                        OlxSnackbar.make(it, message = getString(R.string.error_default)).show()
                    }
                }
            } else if (state is PhoneViewState.Blocked) {
                contactForm?.showPhoneBlockedState()
            }
        }
    }

    /**
     * A cached list opens the dialog at once; otherwise, if the ad's contact allows phone, it
     * fetches and leaves the collector to show the dialog; in any other case nothing happens.
     */
    private fun onCallButtonClick() {
        val phoneList = phoneViewModel.getPhoneList()
        if (phoneList != null) {
            showContact(phoneList)
        } else if (ad.contact.isPhone) {
            showPhoneDialog = true
            phoneViewModel.fetchPhones(ad.id)
        }
    }

    private fun onMessageButtonClick() {
        tracker.event("reply_chat_click") {
            ad(ad)
            rating(rating)
        }
    }

    @SuppressLint("RestrictedApi")
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // Skipped for previews and inactive ads. The icon reflects isAdObserved when the menu is
        // built, and invalidateOptionsMenu rebuilds it on change.
        if (shouldShowMenu) {
            inflater.inflate(R.menu.menu_ad_gallery, menu)
            prepareFavorites(menu.findItem(R.id.action_favorite))
        }
        super.onCreateOptionsMenu(menu, inflater)
    }

    @SuppressLint("NonConstantResourceId")
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_favorite -> {
                // Does nothing when detached. The event is chosen from the state before toggling:
                // if the ad is already observed the deletion is tracked, otherwise the click with
                // buyer decision and search reason.
                context?.let {
                    if (viewModel.isAdObserved.value) {
                        tracker.event("favourite_ad_deleted") {
                            ad(ad)
                            touchPointButton("single")
                        }
                    } else {
                        tracker.event("favourite_ad_click") {
                            buyerDecision(ad, currentAdsController.indexOfAdId(ad.id), deliveryAvailable = deliveryAvailable)
                            ad.adListSource?.let { searchReason(it) }
                        }
                    }
                    viewModel.toggleObservedAd()
                }
            }

            R.id.action_share -> {
                tracker.event("share_ad_button") {
                    buyerDecision(
                        ad,
                        currentAdsController.indexOfAdId(ad.id),
                        deliveryAvailable = deliveryAvailable,
                    )
                }
                // Opens the share intent built from the ad's title and URL.
                startActivity(IntentOpenHelper.generateShareText(ad.title, ad.url))
            }
        }
        // Returns the superclass result even for the items handled above.
        return super.onOptionsItemSelected(item)
    }

    private fun prepareFavorites(item: MenuItem) {
        var icon = OlxUiR.drawable.olx_ic_like_thick
        if (viewModel.isAdObserved.value) {
            icon = OlxUiR.drawable.olx_ic_like_filled
        }
        item.setIcon(icon)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Tapping a photo in the adapter finishes the host activity.
        val galleryAdapter = FullscreenGalleryAdapter(photos) {
            activity?.finish()
        }
        with(binding) {
            // Shows the total photo count next to the current position label.
            photosCounter.text = galleryAdapter.itemCount.toString()
            pager.apply {
                adapter = galleryAdapter
                // Jumps to the starting page without animation.
                setCurrentItem(currentPosition, false)

                registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                    override fun onPageSelected(position: Int) {
                        // Label is 1-based: position 0 shows "1".
                        photoPosition.text = (position.plus(1)).toString()
                        // With 5 photos, position 4 gives 4 + 1 == 5, so gallery_swipe_end is
                        // tracked; every other position tracks gallery_swipe.
                        val isLast = position + 1 == galleryAdapter.itemCount
                        trackPageChange(ad, isLast)
                    }
                })
            }
        }
        // Sets the label for the starting page, e.g. currentPosition 2 shows "3".
        binding.photoPosition.text = (currentPosition + 1).toString()
        // Collection is bound to viewLifecycleOwner, so it runs only while the view exists.
        observePhones()
    }

    private fun setupContactForm() {
        // Reuses a form already attached under the tag; otherwise it creates one and uses
        // commitNow so that it is attached before this method returns.
        contactFormFragment =
            childFragmentManager.findFragmentByTag("ContactFormFragment") as? ContactFormFragment
                ?: ContactFormFragment.newInstance(
                    adId = ad.id,
                    mConversationId = null,
                    hasLeadOptIn = ad.contact.isPhone,
                    isTransactionActive = false,
                ).also {
                    childFragmentManager.beginTransaction()
                        .replace(R.id.contactFormContainer, it, "ContactFormFragment")
                        .commitNow()
                }
        // The contact form is hidden for the ad's owner and in landscape
        binding.contactFormContainer.visibility =
            if (userSession.userId == ad.user.id || resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) View.GONE else View.VISIBLE
    }

    private fun trackPageChange(ad: Ad, isLast: Boolean) {
        if (isLast) {
            tracker.event("gallery_swipe_end") {
                ad(ad)
            }
        } else {
            tracker.event("gallery_swipe") {
                ad(ad)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Required for onCreateOptionsMenu and onOptionsItemSelected to be called.
        setHasOptionsMenu(true)
        arguments?.let {
            photos = requireNotNull(it.getStringArrayList(ARGS_PHOTOS_KEY))
            adListPosition = it.getInt("ad_position_in_ad_list")
            rating = it.getParcelable("rating")
            isPhoneProtected = it.getBoolean("protect_phone_in_category")
            // Saved state wins. onSaveInstanceState always writes this key, so a saved bundle
            // carries the last page seen.
            currentPosition = savedInstanceState?.getInt(ARGS_POSITION_KEY) ?: it.getInt(ARGS_POSITION_KEY)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Captures the live pager page, since currentPosition is not updated while swiping.
        currentPosition = binding.pager.currentItem
        outState.putInt(ARGS_POSITION_KEY, currentPosition)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The form reports through flags in the result; the when checks them in order and the
        // first true flag wins.
        childFragmentManager.setFragmentResultListener("request_contact_form", viewLifecycleOwner) { _, result ->
            when {
                // A sent message produces two events: a detailed reply_chat_sent and an emu event
                // with ad and list position.
                result.getBoolean("result_contact_form_message_sent") -> {
                    tracker.event("reply_chat_sent") {
                        buyerDecision(
                            ad,
                            currentAdsController.indexOfAdId(ad.id),
                            deliveryAvailable = deliveryAvailable,
                        )
                        adSellWithDelivery(ad, deliveryAvailable)
                        adPosition(adListPosition)
                        setKeywordIfExists(searchKeyword)
                    }
                    tracker.event("emu") {
                        ad(ad)
                        adPosition(adListPosition)
                    }
                }

                result.getBoolean("result_message_button_click") -> {
                    onMessageButtonClick()
                }

                result.getBoolean("result_call_button_click") -> {
                    onCallButtonClick()
                }

                else -> {}
            }
        }
        // Runs after the listener is registered, so results from the form are received.
        setupContactForm()

        // Snackbars go into snackBarContainer; logged-out users are sent to the login wall.
        collectObservedAdsSnackbarEvents(
            observedAdsManager,
            binding.snackBarContainer,
            isUserLoggedOut = { !userSession.isUserLoggedIn },
            loginWall = ::showLoginWall,
        )
        // Each emission re-runs onCreateOptionsMenu, so prepareFavorites picks the matching icon.
        collectLatestLifecycleFlow(viewLifecycleOwner, viewModel.isAdObserved) {
            activity?.invalidateOptionsMenu()
        }
    }

    private fun showLoginWall() {
        startActivity(ListingActions.favoritesLogin(requireContext()))
    }

    private fun showContact(phoneNo: ArrayList<String>) {
        // Adding after state is saved would throw IllegalStateException, so the dialog is skipped
        // then; the keyboard is still hidden and the flag cleared.
        if (!childFragmentManager.isDestroyed && !childFragmentManager.isStateSaved) {
            childFragmentManager.beginTransaction().apply {
                add(
                    ContactDialogFragment.newInstance(
                        ContactDialogFragment.Params(
                            phoneNo,
                            ad,
                            rating,
                        )
                    ),
                    "ContactDialogFragment",
                )
                commit()
            }
        }
        activity?.let { context -> ViewUtils.hideKeyboard(context) }
        // Cleared so that later Loaded emissions do not reopen the dialog.
        showPhoneDialog = false
    }
}
