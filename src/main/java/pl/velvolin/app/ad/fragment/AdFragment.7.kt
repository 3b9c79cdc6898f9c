package pl.velvolin.app.ad.fragment

import android.content.Intent
import android.view.View
import android.widget.PopupWindow
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.norravia.ad.phone.ContactDialogFragment
import com.norravia.ad.ui.AdDetailViewConfigurationUseCase
import com.norravia.category.Categories
import com.norravia.common.core.Country
import com.norravia.common.core.helpers.ExperimentHelper
import com.norravia.common.core.helpers.UserSession
import com.norravia.common.data.openapi.Ad
import com.norravia.common.data.openapi.Partner
import com.norravia.common.domain.AppCoroutineDispatchers
import com.norravia.common.parameter.ParamFieldsControllerHelper
import com.norravia.common.util.BugTrackerInterface
import com.norravia.common.util.HintsPreferences
import com.norravia.common.util.Tracker
import com.norravia.delivery.ad.DeliveryAdViewFactory
import com.norravia.delivery.pl.ad.AskForDeliveryFragmentProvider
import com.norravia.listing.AdTargeting
import com.norravia.listing.activities.AdDeliveryInfoBottomSheetActivityContract
import com.norravia.cyrolia.infrastructure.entities.compatibility.AdCompatibility
import com.norravia.cyrolia.infrastructure.repository.CompatibilityPartsRepository
import com.norravia.cyrolia.infrastructure.repository.SellerSettingsRepository
import com.norravia.cyrolia.infrastructure.repository.interfaces.ConfigurationManagementRepository
import com.norravia.cyrolia.view.ui.interfaces.ComposableFactoryView
import com.norravia.cyrolia.view.ui.interfaces.FactoryView
import com.norravia.myads.MyAdsWidgetsProvider
import com.norravia.ui.view.OlxSnackbar
import com.norravia.ui.widget.showTooltialog
import com.syletia.olx.contact.ContactFormFragment
import com.syletia.services.booking.adpage.ServicesAdBookingHelper
import dagger.hilt.android.AndroidEntryPoint
import java.util.Optional
import javax.inject.Inject
import pl.norravia.android.util.ViewUtils
import pl.norravia.cee.R
import pl.velvolin.app.ad.tracking.AdPageTrackerHelper
import pl.velvolin.app.baxterads.BaxterAdManagerFactory
import pl.velvolin.app.startup.helper.ConfigurationPreference
import pl.velvolin.fragments.postad.CarPartsCompatibilityAdDetailsPageExperimentWrapper
import pl.velvolin.fragments.postad.CarPartsPostingExperimentWrapper
import pl.velvolin.fragments.postad.CarsPostingPartnerLinkWrapper
import pl.velvolin.helpers.DevUtils

@AndroidEntryPoint
class AdFragment :
    Hilt_AdFragment(),
    ContactFormFragment.AdPageTrackingParametersProvider {
    @Inject
    lateinit var adDetailViewConfiguration: AdDetailViewConfigurationUseCase

    @Inject
    lateinit var adTargeting: AdTargeting

    @Inject
    lateinit var askForDeliveryFragmentProvider: Optional<AskForDeliveryFragmentProvider>

    @Inject
    lateinit var baxterAdManagerFactory: BaxterAdManagerFactory

    @Inject
    lateinit var bugTracker: BugTrackerInterface

    @Inject
    lateinit var carPartsExperimentWrapper: CarPartsPostingExperimentWrapper

    @Inject
    lateinit var carPartsCompatibilityAdDetailsPageExperimentWrapper: CarPartsCompatibilityAdDetailsPageExperimentWrapper

    @Inject
    lateinit var carsPostingPartnerLinkWrapper: CarsPostingPartnerLinkWrapper

    @Inject
    lateinit var categories: Categories

    @Inject
    lateinit var compatibilityPartsRepository: CompatibilityPartsRepository

    @Inject
    lateinit var configurationPreference: ConfigurationPreference

    @Inject
    lateinit var country: Country

    @Inject
    lateinit var devUtils: DevUtils

    @Inject
    lateinit var dispatchers: AppCoroutineDispatchers

    @Inject
    lateinit var experimentHelper: ExperimentHelper

    @Inject
    lateinit var myAdsWidgetsProvider: MyAdsWidgetsProvider

    @Inject
    lateinit var paramFieldsControllerHelper: ParamFieldsControllerHelper

    @Inject
    lateinit var partsConfigurationManagementRepository: ConfigurationManagementRepository

    @Inject
    lateinit var roAdDeliveryViewFactory: Optional<DeliveryAdViewFactory>

    @Inject
    lateinit var sellerSettingsRepository: SellerSettingsRepository

    @Inject
    lateinit var servicesAdBookingHelper: ServicesAdBookingHelper

    @Inject
    lateinit var tracker: Tracker

    @Inject
    lateinit var trackerHelperFactory: AdPageTrackerHelper.Factory

    @Inject
    lateinit var userSession: UserSession

    @Inject
    lateinit var widgetFactoryView: FactoryView

    @Inject
    lateinit var widgetComposableFactoryView: ComposableFactoryView

    val contactDialogParams: ContactDialogFragment.Params = ContactDialogFragment.Params()
    private var compatibility: AdCompatibility = AdCompatibility()
    lateinit var checkoutNextStep: () -> Unit

    private var contactFormFragment: ContactFormFragment? = null
    private var showPhoneDialog = false
    private var showFavTooltig: PopupWindow? = null
    private val recommendedAdsList: MutableList<Ad> = mutableListOf()

    private fun setupContactForm() {
        // A contact form restored by the child fragment manager after recreation is reused under
        // the same tag instead of adding a second one.
        val previousContactFormFragment = childFragmentManager.findFragmentByTag("ContactFormFragment") as? ContactFormFragment

        contactFormFragment = previousContactFormFragment

        // Only when no restored form exists is a new one built; a restored form keeps its existing
        // container visibility.
        if (previousContactFormFragment == null) {
            // Chat is forced only for an ad with chat contact that is neither an apply offer nor a
            // partner ad with its own contact button.
            val forceChat = !isApplyOffer() && !Partner.isPartnerWithContactButton(getAd().externalUrl) && getAd().contact.isChat

            // Without chat and phone there is nothing to contact the seller with
            if (forceChat || getAd().contact.isPhone) {
                // The wrapper decides asynchronously, tied to the view lifecycle, whether chat is
                // shown for this seller; the form is committed in its callback, so it may appear
                // after setup returns.
                carsPostingPartnerLinkWrapper.applyChatForPartnerUsers(
                    partsConfigurationManagementRepository,
                    viewLifecycleOwner,
                    getAd().user.id,
                    forceChat
                ) { showChat ->
                    createContactFormAndCommit(showChat)
                }
            } else {
                // Neither forced chat nor phone is available, so the whole contact bar is hidden.
                getBinding().chatBar.contactFormContainer.visibility = View.GONE
            }
        }
    }

    private fun setupFloatingFavoriteButton() {
        // The favourite tooltip is never shown on the user's own ad, and only while the hint
        // preference still allows it.
        if (!getAdViewModel().isOwnAd && HintsPreferences.showObservedAdTooltipHint(requireContext())) {
            showFavouriteTooltipText(getFloatingButtonController().floatingButton)
        }
        // The floating button state is derived from the current scroll offset so it matches a
        // restored scroll position.
        val scrollY = getBinding().adScrollContent.scrollY
        getFloatingButtonController().onPrepareOptionsMenu(scrollY)
    }

    private fun showContact(phoneNo: ArrayList<String>) {
        contactDialogParams.phoneNumbers = phoneNo
        contactDialogParams.categoryChanged = getAdViewModel().shouldReportCategoryChange
        // Adding a fragment after the state is saved would throw, and a destroyed manager cannot
        // take transactions, so the dialog is silently skipped in those states.
        if (!childFragmentManager.isDestroyed && !childFragmentManager.isStateSaved) {
            childFragmentManager.beginTransaction().also { ft ->
                ft.add(
                    ContactDialogFragment.newInstance(contactDialogParams),
                    "ContactDialogFragment"
                )
            }.commit()
        }
        // The keyboard is hidden and the pending flag cleared even when the dialog was skipped, so
        // a request made while the state was saved is dropped rather than retried.
        activity?.let { ViewUtils.hideKeyboard(it) }
        showPhoneDialog = false
    }

    private fun showDeliveryBottomSheet() {
        startActivity(
            AdDeliveryInfoBottomSheetActivityContract.createIntent(
                requireContext(),
                getAdViewModel().deliveryFormattedAdCosts.value ?: return
            )
        )
    }

    private fun showErrorMessage(message: String) {
        // No snackbar is shown when the view is already gone.
        view?.let {
            OlxSnackbar.make(it, message = message).show()
        }
    }

    private fun showFavouriteTooltipText(floatingFavoriteButton: FloatingActionButton?) {
        if (floatingFavoriteButton != null) {
            // The tooltip is posted with a 750 ms delay; isAdded is checked again because the
            // fragment may have been detached in the meantime, and getString would then fail.
            floatingFavoriteButton.postDelayed(
                {
                    if (isAdded) {
                        val text = getString(R.string.ad_favourite_tooltip_text)
                        showFavTooltig = floatingFavoriteButton.showTooltialog(text)
                    }
                },
                750L
            )
        }
    }

    /**
     * Page views and delivery events both report whether the ad was reached from a compatible
     * part, taken from the current compatibility state.
     */
    internal fun trackAdView() {
        getTrackerHelper().pageAdView(
            recommendedAds = recommendedAdsList,
            campaignSource = getAd().campaignSource,
            fromCompatibleAd = compatibility.hasCompatibility()
        )
    }

    /**
     * Defaults give a delivery event with no service fee and an empty currency code.
     */
    private fun trackDeliveryEvent(eventName: String, serviceFeeTotal: Int? = null, currencyCode: String = "") {
        getTrackerHelper().eventDelivery(
            eventName = eventName,
            serviceFee = serviceFeeTotal,
            currencyCode = currencyCode,
            fromCompatibleAd = compatibility.hasCompatibility()
        )
    }

    internal fun showCopyTextSnackBar(view: View) {
        OlxSnackbar.make(
            view,
            -1,
            message = getString(R.string.ad_page_copied_to_clipboard),
        ).show()
    }

    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results are forwarded to child fragments, which would otherwise not receive results for
        // requests started through this fragment.
        passOnActivityResultToChildFragments(requestCode, resultCode, data)
    }

    /**
     * Contact form tracking uses the same recommended ads and campaign source as the page view
     * event.
     */
    override fun getAdPageTrackingParameters(): Map<String, Any> = getTrackerHelper().buildAdPageParameters(recommendedAdsList, getAd().campaignSource)
}
