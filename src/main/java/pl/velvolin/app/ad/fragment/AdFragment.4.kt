package pl.velvolin.app.ad.fragment

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.PopupWindow
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.norravia.ad.phone.ContactDialogFragment
import com.norravia.ad.phone.PhoneViewState
import com.norravia.ad.phone.PhonesErrorResponse
import com.norravia.adreport.AdReportActivity
import com.norravia.common.core.android.collectLatestLifecycleFlow
import com.norravia.common.network.mappers.getErrorBodyAs
import com.norravia.design.core.compose.withOlxTheme
import com.norravia.ui.view.OlxSnackbar
import com.syletia.olx.contact.ContactFormFragment
import com.syletia.services.booking.adpage.model.BookingDataOptions
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import pl.norravia.android.util.animateFadeInAndOutDelayed
import pl.norravia.cee.R
import pl.velvolin.fragments.advert.MapOnClickListener
import retrofit2.HttpException

private const val CONTACT_DIALOG_TAG = "ContactFormFragment"

@AndroidEntryPoint
class AdFragment : Hilt_AdFragment(), ContactFormFragment.AdPageTrackingParametersProvider {

    private var adSectionSellerFragment: AdSectionSellerFragment? = null
    private var adSectionImageFragment: AdSectionImageFragment? = null
    private var showFavTooltig: PopupWindow? = null
    private var showPhoneDialog = false
    private val contactDialogParams: ContactDialogFragment.Params = ContactDialogFragment.Params()
    private var isChatClickTracked = false
    private val checkoutWasReportedNotAvailableAnymore: MutableState<Boolean> = mutableStateOf(false)

    private fun motorsPartsCompatibilityExperimentInit(stringMake: String) {
        // initialize motors parts compatibility experiment data fetch only if the ad page actually is visible to the user
        if (isVisible && isResumed) {
            lifecycleScope.launch(carPartsCompatibilityAdDetailsPageExperimentWrapper.retry) {
                fetchCompatibilityData(stringMake)
                compatibilityExperiment(stringMake)
            }
        }
    }

    private fun observePhones() {
        collectLatestLifecycleFlow(this, phoneViewModel.phoneState) {
            val contactFormFragment = childFragmentManager.findFragmentByTag(CONTACT_DIALOG_TAG) as? ContactFormFragment
            // Only a dialog currently attached under the tag gets the loading state; otherwise the
            // update is dropped.
            contactFormFragment?.showPhoneLoading(it is PhoneViewState.Loading)

            if (it is PhoneViewState.Loaded) {
                it.result.exceptionOrNull()
                    ?.also { throwable ->
                        // Display the error message to the user
                        val errorMessage = if (throwable is HttpException) {
                            throwable.getErrorBodyAs(PhonesErrorResponse.serializer())?.error?.detail
                        } else {
                            null
                        }
                            ?: throwable.message
                            ?: getString(R.string.error_default)

                        // The view may already be gone when a late result arrives; then nothing is
                        // shown.
                        view?.let { v ->
                            OlxSnackbar.make(v, message = errorMessage)
                                .show()
                        }
                    }
                    ?: run {
                        // Show the contact only if the phone dialog is shown
                        if (showPhoneDialog) it.result.getOrNull()?.let { showContact(it) }
                    }
            } else if (it is PhoneViewState.Blocked) contactFormFragment?.showPhoneBlockedState()
        }
    }

    private fun observeScrollEvents() {
        binding.adScrollContent.setOnScrollChangeListener { _: View?, _: Int, scrollY: Int, _: Int, _: Int ->
            adSectionImageFragment?.animateScrolling(scrollY)
            floatingButtonController.onScroll(scrollY)
            // Any scroll closes an open favourite tooltip and drops the reference so it is
            // dismissed only once.
            showFavTooltig?.also {
                it.dismiss()
                showFavTooltig = null
            }
            // True while the scroll is above the floating button threshold, e.g. scrollY 0 with
            // threshold 200.
            setOnTopOfScreen(scrollY < floatingButtonController.scrollThreshold)
        }
    }

    private fun onCallButtonClick() {
        adViewModel.viewsCount.value?.apply {
            contactDialogParams.setAdViews(views)
        }

        val phoneList = phoneViewModel.phoneList
        // Cached phones are shown directly. Otherwise, while the page-view retry is enabled and
        // the count hasn't loaded, the click only refetches the count, and phones are not
        // requested on this click.
        if (phoneList != null) {
            showContact(phoneList)
        } else if (isPageViewRetryEnabled() && !adViewModel.isViewsCountSuccessfullyFetched) {
            adViewModel.fetchCountViewsAd(true)
        } else if (ad.contact.isPhone) {
            // Fetching phone numbers from server
            // The observer will handle adding the fetched phones to ContactForm if available
            phoneViewModel.fetchPhones(ad.id)
            // Set after the request so the observer shows the result once it loads.
            showPhoneDialog = true
        }
    }

    private fun onCheckoutNotAvailableResult(requestKey: String, result: Bundle) {
        checkoutWasReportedNotAvailableAnymore.value = true
    }

    private fun onFirstVisible() {
        adSectionSellerFragment?.fetchRatingBadge()

        collectLatestLifecycleFlow(viewLifecycleOwner, adViewModel.viewsCount) {
            it?.let { prepareViewCount() }
        }

        adViewModel.fetchAdUserDetail()

        var isPageViewCallMade = false
        with(binding) {
            // Fires on every scroll change. The flag allows one views-count fetch per arrival at
            // the bottom; it is cleared once the content scrolls back above the bottom, so a later
            // return can fetch again if the count still hasn't loaded.
            adScrollContent.viewTreeObserver.addOnScrollChangedListener {
                val view: View = adScrollContent.getChildAt(0)
                // At the bottom when the child's bottom edge is no lower than the visible height
                // plus the scroll offset, e.g. bottom 2400 <= 800 + 1600.
                if (view.bottom <= adScrollContent.height + adScrollContent.scrollY) {
                    if (!isPageViewCallMade && !adViewModel.isViewsCountSuccessfullyFetched) {
                        adViewModel.fetchCountViewsAd()
                        isPageViewCallMade = true
                    }
                } else {
                    isPageViewCallMade = false
                }
            }
        }
    }

    private fun onMessageButtonClick() {
        // Tracks only the first chat click on this fragment instance; the view count is also
        // copied into the dialog params only then.
        if (!isChatClickTracked) {
            trackerHelper.eventChatReplyClick()
            isChatClickTracked = true
            adViewModel.viewsCount.value?.also { contactDialogParams.setAdViews(it.views) }
        }
    }

    private fun onAdReportClick(view: View) {
        AdReportActivity.startActivity(requireActivity(), ad.id)
    }

    /**
     * Passes an activity result on to every child fragment.
     */
    private fun passOnActivityResultToChildFragments(
        requestCode: Int,
        resultCode: Int,
        data: Intent?,
    ) {
        childFragmentManager.fragments
            .forEach { fragment -> fragment.onActivityResult(requestCode, resultCode, data) }
    }

    private fun prepareAdDescription() {
        binding.adDescription.isVisible = true
        ad.description
            ?.also { description ->
                val descriptionComposeView = binding.adDescription
                descriptionComposeView.withOlxTheme {
                    AdDescriptionContent(
                        description = description,
                        viewModel = adViewModel,
                    )
                }
            }
    }

    /**
     * Prepare the AdMap
     */
    private fun prepareAdMap(
        activity: FragmentActivity,
    ) = with(binding.adMap) {
        setAd(ad)

        /**
         * Handle a click on the map
         */

        val onClick =
            MapOnClickListener(activity, ad, tracker)
        setOnClick { onClick.onClick(this) }
    }

    private fun prepareAndShowIsOnlineIndicator() {
        // Returns early when the fragment is detached, since there is no context to animate with.
        context ?: return

        binding.chatBar.textIsOnline.run {
            animateFadeInAndOutDelayed(
                this,
                ONLINE_STATUS_SHOWN_DELAY,
                ONLINE_STATUS_FADE_OUT_DELAY,
            )
        }
    }

    private fun prepareBookingSection() {
        lifecycleScope.launch(dispatchers.io) {
            // Resolved on the IO dispatcher; only the hide step switches back to the main thread
            // because it touches views.
            when (val options = getBookingDataOptions()) {
                is BookingDataOptions.BookingData -> buildBookingView(options)
                else -> withContext(dispatchers.main) {
                    binding.bookingContainer.isVisible = false
                }
            }
        }
    }
}

/**
 * Milliseconds: the indicator appears after 400 and fades out after 3500.
 */
const val ONLINE_STATUS_SHOWN_DELAY = 400L
const val ONLINE_STATUS_FADE_OUT_DELAY = 3500L
