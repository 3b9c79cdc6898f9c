/*
 * Shows one ad's detail page. The ad and its derived state come from AdViewModel, and helper view
 * models supply phones, delivery info, recommendations and seller data. Lifecycle-aware flow
 * collectors push that data into views, Compose sections and child fragments, and user actions go
 * back to the view models and to trackerHelper. contactDialogParams is shared mutable state:
 * several paths fill it with the ad, view count, phone numbers and trader type before showContact
 * hands it to ContactDialogFragment. onCreate wires phones and the seller section, onViewCreated
 * must build floatingButtonController before the scroll listener and collectors use it, and
 * onResume starts first-visible work and the compatibility fetch.
 */
package pl.velvolin.app.ad.fragment

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.unit.dp
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentTransaction
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.commit
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.norravia.actions.Actions
import com.norravia.ad.phone.AdPhoneViewModel
import com.norravia.ad.phone.AdPhoneViewModelImpl
import com.norravia.ad.phone.ContactDialogFragment
import com.norravia.ad.phone.PhonesErrorResponse
import com.norravia.ad.ui.AdDetailViewConfigurationUseCase
import com.norravia.ad.ui.AdRecommendedAdsSection
import com.norravia.ad.tracking.RecommendedAndMoreFromSellerAdsTracker
import com.norravia.ad.ui.AdTopBar
import com.norravia.ad.ui.viewmodel.RecommendedAdsState
import com.norravia.ad.ui.widgets.AdDeliveryPricesFragment
import com.norravia.ad.ui.widgets.AdDescription
import com.norravia.ad.ui.widgets.AdIdReportView
import com.norravia.ad.ui.widgets.AdParamsSection
import com.norravia.adreport.AdReportActivity
import com.norravia.auth.ui.Login
import com.norravia.category.Categories
import com.norravia.common.core.Country
import com.norravia.common.core.android.collectLatestLifecycleFlow
import com.norravia.common.core.getOrNull
import com.norravia.common.core.helpers.ExperimentHelper
import com.norravia.common.core.helpers.UserSession
import com.norravia.common.data.openapi.Ad
import com.norravia.common.data.openapi.Partner
import com.norravia.common.data.openapi.extension.categoryId
import com.norravia.common.data.openapi.extension.getCategoryId
import com.norravia.common.data.openapi.extension.getPriceInCents
import com.norravia.common.data.openapi.extension.hasDelivery
import com.norravia.common.data.openapi.extension.isActive
import com.norravia.common.data.openapi.extension.isJobAd
import com.norravia.common.data.openapi.extension.isMedicalCategory
import com.norravia.common.data.openapi.extension.partnerCode
import com.norravia.common.data.openapi.parameters.AdParam
import com.norravia.common.domain.AppCoroutineDispatchers
import com.norravia.common.extensions.htmlToSpanned
import com.norravia.common.extensions.viewBinding
import com.norravia.common.legacy.util.ToastUtil
import com.norravia.common.network.mappers.getErrorBodyAs
import com.norravia.common.parameter.ParamFieldsController
import com.norravia.common.parameter.ParamFieldsControllerHelper
import com.norravia.common.util.BugTrackerInterface
import com.norravia.common.util.HintsPreferences
import com.norravia.common.util.IntentOpenHelper
import com.norravia.common.tracker.ad
import com.norravia.common.util.Tracker
import com.norravia.cyrolia.infrastructure.entities.compatibility.AdCompatibility
import com.norravia.cyrolia.infrastructure.entities.compatibility.Compatibility
import com.norravia.cyrolia.infrastructure.entities.compatibility.CompatibilityData
import com.norravia.cyrolia.infrastructure.repository.CompatibilityPartsRepository
import com.norravia.cyrolia.infrastructure.repository.SellerSettingsRepository
import com.norravia.cyrolia.infrastructure.repository.interfaces.ConfigurationManagementRepository
import com.norravia.cyrolia.view.ui.interfaces.ComposableFactoryView
import com.norravia.cyrolia.view.ui.interfaces.FactoryView
import com.norravia.cyrolia.view.ui.interfaces.Widget
import com.norravia.cyrolia.view.ui.widgets.models.WidgetEntryNode
import com.norravia.delivery.ad.AdDeliveryViewParams
import com.norravia.delivery.ad.DeliveryAdViewFactory
import com.norravia.delivery.ad.IsUserDifferentThanSeller
import com.norravia.delivery.checkout.FormattedAdCosts
import com.norravia.delivery.pl.ad.AskForDeliveryFragmentProvider
import com.norravia.delivery.pl.ad.DeliveryAdHelper
import com.norravia.design.core.compose.getTokens
import com.norravia.design.core.compose.tokens
import com.norravia.design.core.compose.withOlxTheme
import com.norravia.listing.AdTargeting
import com.norravia.listing.activities.AdDeliveryInfoBottomSheetActivityContract
import com.norravia.myads.MyAdsWidgetsProvider
import com.norravia.sellerreputation.dev.RateSellerButtonLifecycleObserver
import com.norravia.sellerreputation.ratings.RatingViewModel
import com.norravia.ui.view.OlxSnackbar
import com.norravia.ui.widget.showTooltialog
import com.norravia.useraccounts.data.getTradingTypeStringValue
import com.syletia.olx.contact.ContactFormFragment
import com.syletia.olx.jobs.details.BaxterAdDetailsController
import com.syletia.services.booking.adpage.ServicesAdBookingHelper
import com.syletia.services.booking.adpage.model.BookingDataOptions
import dagger.hilt.android.AndroidEntryPoint
import java.util.Optional
import java.util.UUID
import javax.inject.Inject
import javax.inject.Named
import javax.inject.Provider
import kotlin.jvm.JvmField
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import pl.norravia.android.util.ViewUtils
import pl.norravia.android.util.animateFadeInAndOutDelayed
import pl.norravia.cee.R
import pl.norravia.cee.databinding.FragmentAdBinding
import pl.norravia.cee.databinding.PartialAdDetailsReportAdBinding
import pl.velvolin.app.ad.AdSectionSellerViewModel
import pl.velvolin.app.ad.tracking.AdPageTrackerHelper
import pl.velvolin.app.ad.views.PhoneViewState
import pl.velvolin.app.ad.views.BaxterAdsUnderParameters
import pl.velvolin.app.ad.views.CarReportView
import pl.velvolin.app.baxterads.BaxterAdManagerFactory
import pl.velvolin.app.recommended.viewmodel.RecommendedAdsViewModelImpl
import pl.velvolin.app.startup.helper.ConfigurationPreference
import pl.velvolin.config.FrictionSdkConfig
import pl.velvolin.data.ad.AdItemMessage
import pl.velvolin.features.safedeal.domain.model.Banner
import pl.velvolin.features.safedeal.domain.viewmodel.DeliveryViewModel
import pl.velvolin.features.safedeal.utils.SafeDealHelper
import pl.velvolin.fragments.advert.MapOnClickListener
import pl.velvolin.fragments.postad.CarPartsCompatibilityAdDetailsPageExperimentWrapper
import pl.velvolin.fragments.postad.CarPartsPostingExperimentWrapper
import pl.velvolin.fragments.postad.CarsPostingPartnerLinkWrapper
import pl.velvolin.helpers.DevUtils
import pl.velvolin.widgets.duplicateVisibility
import retrofit2.HttpException

/**
 * Holds the same text as the tag the contact form is committed under, so observePhones looks up
 * the contact form fragment by this tag.
 */
private const val CONTACT_DIALOG_TAG = "ContactFormFragment"

/**
 * Passed with the next constant to animateFadeInAndOutDelayed, as the show delay and the fade-out
 * delay of the online indicator.
 */
const val ONLINE_STATUS_SHOWN_DELAY = 400L
const val ONLINE_STATUS_FADE_OUT_DELAY = 3500L


@AndroidEntryPoint
class AdFragment : Hilt_AdFragment(R.layout.fragment_ad), ContactFormFragment.AdPageTrackingParametersProvider {
    /**
     * Scoped to this fragment. The ad getter reads from it on every access, so everything below
     * sees whatever ad the view model currently holds.
     */
    internal val adViewModel: AdViewModel by viewModels()

    private val phoneViewModel: AdPhoneViewModelImpl by viewModels()

    private val recommendedAdsViewModel: RecommendedAdsViewModelImpl by viewModels()

    private val deliveryViewModel by viewModels<DeliveryViewModel>()

    private val adSectionSellerViewModel by viewModels<AdSectionSellerViewModel>()

    /**
     * Activity-scoped, so it is shared with other fragments of the same activity rather than
     * recreated with this page.
     */
    private val ratingViewModel by activityViewModels<RatingViewModel>()

    @Inject lateinit var categories: Categories

    @Inject lateinit var userSession: UserSession

    @Inject
    lateinit var widgetFactoryView: FactoryView

    @Inject
    lateinit var myAdsWidgetsProvider: MyAdsWidgetsProvider

    @Inject lateinit var widgetComposableFactoryView: ComposableFactoryView

    /**
     * An empty Optional makes getOrNull return null, which leaves roAdDeliveryView null and turns
     * attachRomaniaDeliveryWidget into a no-op.
     */
    @Inject
    lateinit var roAdDeliveryViewFactory: Optional<DeliveryAdViewFactory>

    @Inject
    lateinit var adTargeting: AdTargeting

    @Inject
    lateinit var baxterAdManagerFactory: BaxterAdManagerFactory

    @Inject lateinit var trackerHelperFactory: AdPageTrackerHelper.Factory

    @Inject lateinit var dispatchers: AppCoroutineDispatchers

    @Inject lateinit var configurationPreference: ConfigurationPreference

    @Inject lateinit var paramFieldsControllerHelper: ParamFieldsControllerHelper

    @Inject lateinit var bugTracker: BugTrackerInterface

    @Inject lateinit var servicesAdBookingHelper: ServicesAdBookingHelper

    @Inject
    lateinit var sellerSettingsRepository: SellerSettingsRepository

    @Inject
    lateinit var carPartsExperimentWrapper: CarPartsPostingExperimentWrapper

    @Inject
    lateinit var partsConfigurationManagementRepository: ConfigurationManagementRepository

    @Inject
    lateinit var compatibilityPartsRepository: CompatibilityPartsRepository

    @Inject
    lateinit var carPartsCompatibilityAdDetailsPageExperimentWrapper: CarPartsCompatibilityAdDetailsPageExperimentWrapper

    @Inject
    lateinit var experimentHelper: ExperimentHelper

    @Inject
    lateinit var adDetailViewConfiguration: AdDetailViewConfigurationUseCase

    @Inject
    lateinit var devUtils: DevUtils

    @Inject
    lateinit var country: Country

    @Inject
    lateinit var tracker: Tracker

    @Inject
    @Named("DELIVERY_AVAILABLE")
    @JvmField
    var deliveryAvailable: Boolean = false

    @Inject
    lateinit var askForDeliveryFragmentProvider: Optional<AskForDeliveryFragmentProvider>

    @Inject
    lateinit var deliveryAdHelper: DeliveryAdHelper

    @Inject
    lateinit var carsPostingPartnerLinkWrapper: CarsPostingPartnerLinkWrapper

    /**
     * Set either to the fragment found by tag in setupContactForm or to the one just committed in
     * createContactFormAndCommit; it stays null for own ads and for ads with no contact method.
     */
    private var contactFormFragment: ContactFormFragment? = null

    /**
     * Assigned in onViewStateRestored once the child fragment manager has the seller section, and
     * used in onFirstVisible to fetch the rating badge.
     */
    private var adSectionSellerFragment: AdSectionSellerFragment? = null

    /**
     * Looked up in fillViewsBasedOnAd from the layout and driven by scroll offsets in
     * observeScrollEvents; calls through a null reference are skipped.
     */
    private var adSectionImageFragment: AdSectionImageFragment? = null

    /**
     * Becomes false when the view is rebuilt from saved state and stays false for this instance;
     * prepareViewCount shows the online indicator only while it is true.
     */
    private var isFirstRun: Boolean = true

    /**
     * Backed by Compose snapshot state, so the top bar composition started in prepareTopBar
     * recomposes whenever the scroll listener flips it.
     */
    private var isOnTopOfScreen: Boolean by mutableStateOf(true)

    /**
     * The tooltip popup shown over the favourite button. The first scroll event dismisses it and
     * clears the reference, so it is dismissed only once.
     */
    private var showFavTooltig: PopupWindow? = null

    /**
     * Starts with empty compatibility data until fetchCompatibilityData replaces it. Tracking
     * calls read hasCompatibility from whatever value is current, so events sent before the fetch
     * finishes report the empty default.
     */
    private var compatibility: AdCompatibility = AdCompatibility(CompatibilityData())

    /**
     * Snapshot list handed to the compatibility wrapper. fetchCompatibilityData appends to it with
     * addAll rather than replacing its contents.
     */
    private val stateCompatibility = mutableStateListOf<Compatibility>()

    /**
     * Set when onCallButtonClick starts a phone fetch, and cleared by showContact. The phone
     * observer opens the contact dialog only while this is true, so a phone result that arrives
     * without a pending call click shows nothing.
     */
    private var showPhoneDialog: Boolean = false

    /**
     * Keeps the chat reply click event to one send per fragment instance, whether the click comes
     * from the contact form or from the partner bar.
     */
    private var isChatClickTracked: Boolean = false

    /**
     * Accumulates what ContactDialogFragment needs: the ad from onCreate and restoreInstanceState,
     * adViews from the view count, traderTypeString from the seller view model, and phone numbers
     * and categoryChanged from showContact.
     */
    internal val contactDialogParams = ContactDialogFragment.Params()

    /**
     * Built on first access, which is onResume or onPause. It captures the ad and the position
     * from adViewModel at that moment, so later changes to them don't reach it.
     */
    private val baxterAdDetailsController: BaxterAdDetailsController by lazy {
        BaxterAdDetailsController(
            lifecycle,
            baxterAdManagerFactory,
            adTargeting,
            tracker,
            ad,
            adViewModel.adPosition
        )
    }

    /**
     * Evaluated once per fragment instance; the flag's value is fixed from the first read until
     * the fragment is recreated.
     */
    private val isTraderBoxFF: Boolean by lazy {
        experimentHelper.isFeatureFlagEnabled("DECISION-317")
    }

    /**
     * Created lazily because it needs the activity-scoped ratingViewModel, which can only be
     * resolved once the fragment is attached. It is passed the view models themselves, so it can
     * read their current state when each event is sent.
     */
    internal val trackerHelper: AdPageTrackerHelper by lazy {
        trackerHelperFactory.create(
            adViewModel,
            ratingViewModel,
            adSectionSellerViewModel,
            isTraderBoxFF
        )
    }

    /**
     * Assigned through CheckoutNextStepSetter from the delivery view.
     * handleUnifiedBuyWithDeliveryLogIn invokes it after a successful login, and reading it before
     * any assignment throws UninitializedPropertyAccessException.
     */
    lateinit var checkoutNextStep: () -> Unit

    /**
     * Shared with AdDeliveryPricesFragment as the same MutableState object.
     * onCheckoutNotAvailableResult only ever sets it to true, and nothing in this class sets it
     * back.
     */
    private val checkoutWasReportedNotAvailableAnymore = mutableStateOf(false)

    /**
     * Built once per fragment instance, not once per view, so the same View object outlives a
     * destroyed fragment view; attachRomaniaDeliveryWidget therefore detaches it from any old
     * parent before adding it again.
     */
    private val roAdDeliveryView: View? by lazy {
        roAdDeliveryViewFactory.getOrNull()?.let { factory ->
            val context = requireContext()
            // The ad is read once here, so every parameter below describes the same ad snapshot.
            val ad = this.ad
            // trackCheckoutEvent drops null-valued entries before calling mapValues with !!, so
            // the assertion can't fail; for example {a=1, b=null} becomes {a=1}. A missing city or
            // region id becomes the text "null", because toString is called on the null value.
            factory.create(
                AdDeliveryViewParams(
                    context = context,
                    lifecycleOwner = this,
                    viewModelStoreOwner = this,
                    ad = ad,
                    isUserDifferentThanSeller = DeliveryUserDifferenceProvider(this),
                    trackEvent = DeliveryEventHandler(this),
                    trackCheckoutEvent = { event, parameters ->
                        trackerHelper.eventDelivery(event, parameters = parameters.filterValues { it != null }.mapValues { it.value!! })
                    },
                    setCheckoutNextStep = CheckoutNextStepSetter(this),
                    cityId = ad.location.city?.id.toString(),
                    city = ad.location.city?.name,
                    regionId = ad.location.region?.id.toString(),
                    region = ad.location.region?.name,
                    isBusiness = ad.isBusiness,
                    categoryId = ad.getCategoryId().toString(),
                    sellerId = ad.user.id,
                    adPrice = ad.getPriceInCents(context).toString()
                )
            )
        }
    }

    /**
     * Built anew in each onViewCreated for that view, so it may only be touched between
     * onViewCreated and onDestroyView.
     */
    private lateinit var floatingButtonController: AdPageFloatingButtonController

    /**
     * Valid only between onViewCreated and onDestroyView; reading it outside that window has no
     * view to bind to.
     */
    internal val binding by viewBinding(FragmentAdBinding::bind)

    /**
     * A ViewStub can be inflated only once. Making the stub visible inflates it on the first call
     * and afterwards shows the inflated view instead of inflating again; it is read from the
     * current binding, so a recreated view gets its own banner.
     */
    private val medicalWarningBannerStub get() = binding.medicalWarningBannerStub

    /**
     * Registered in a property initializer, so registration happens before the fragment reaches
     * the created state, as registerForActivityResult requires. The launcher is started by the
     * signed-out branch of isUserDifferentThanSeller.
     */
    private val deliveryLoginLauncher =
        registerForActivityResult(Login) { didSignIn ->
            handleUnifiedBuyWithDeliveryLogIn(didSignIn)
        }

    /**
     * Filled from each Loaded recommended-ads emission with addAll, and passed to page-view
     * tracking and to getAdPageTrackingParameters.
     */
    private val recommendedAdsList: MutableList<Ad> = mutableListOf()

    /**
     * Given to the booking view so that its login action goes through bookingLoginLauncher, whose
     * result handler rebuilds the booking section.
     */
    internal val bookingLoginLauncherCallBack: () -> Unit = {
        bookingLoginLauncher.launch(
            Actions.openLogin(requireContext())
        )
    }

    private val bookingLoginLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        // Only a successful login result continues the booking flow; a cancelled or failed result
        // is ignored. The follow-up runs on the IO dispatcher within the fragment's lifecycle
        // scope, so it is cancelled if the fragment is destroyed. Options without booking data
        // leave the page unchanged.
        if (result.resultCode == Activity.RESULT_OK) {
            lifecycleScope.launch(dispatchers.io) {
                (getBookingDataOptions() as? BookingDataOptions.BookingData)?.let { buildBookingView(it) }
            }
        }
    }

    companion object {
        /**
         * The delays and tags below are in milliseconds where they feed timing calls;
         * TOP_BAR_ANIMATION_TIME is the tween duration in milliseconds.
         */
        private const val ANIMATION_DELAY = 3500L
        /**
         * Compared against the ad category's fullPathIds in onViewCreated, so any ad anywhere
         * below that category matches, not only ads directly in it.
         */
        private const val CATEGORY_AUTOMOTURISM = "84"
        /**
         * Pixels subtracted from the compatibility container's top before smoothScrollTo. For
         * example, a container top of 1200 scrolls to 950, leaving some content above the section
         * visible.
         */
        private const val DELTA_Y_COMPATIBILITY_UI = 250
        private const val FADEIN_DELAY = 400L
        private const val TAG_OWNER_ACTIONS_FRAGMENT = "OwnerActionsFragment"
        private const val TOP_BAR_ANIMATION_TIME = 800
        private const val VEHICLE_IDENTIFICATION_NUMBER = "vin"
        private const val CONTACT_FORM_TAG = "ContactFormFragment"
        private const val SELLER_SECTION_TAG = "AdSectionSellerFragment"
        /**
         * Public so that a child fragment can post a result under this key; onCreate registers the
         * listener that records it.
         */
        const val CHECKOUT_NOT_AVAILABLE_FRAGMENT_REQUEST_KEY = "checkout_not_available"

        /**
         * Entry from a listing. The keys stored here are read back by the view model and by
         * getBookingDataOptions, which reads "adId".
         */
        fun newInstance(adId: String, position: Int, isFromListing: Boolean): AdFragment {
            return AdFragment().apply {
                arguments = bundleOf(
                    "adId" to adId,
                    "advert_position" to position,
                    "wasNavigatedFromListing" to isFromListing
                )
            }
        }

        /**
         * Entry with status, message, ownership and deep-link action. The "adId" key matches the
         * one used by the listing entry point.
         */
        fun newInstance(adId: String, adStatus: String?, adMessage: AdItemMessage?, isOwn: Boolean, deepLinkAction: String?, isRelatedAd: Boolean): AdFragment {
            return AdFragment().apply {
                arguments = bundleOf(
                    "adId" to adId,
                    "adStatus" to adStatus,
                    "advertMessageKey" to adMessage,
                    "isOwn" to isOwn,
                    "deepLinkAction" to deepLinkAction,
                    "is_related_ad" to isRelatedAd
                )
            }
        }
    }

    /**
     * Does nothing without an external URL. Tracking runs before the launch attempt, so the event
     * is recorded even when no app can open the link.
     */
    internal fun applyToOfferClickListener() {
        val externalUrl: String? = ad.externalUrl
        if (!externalUrl.isNullOrEmpty()) {
            trackerHelper.eventContactViaPartner(
                ad.categoryId,
                ad.searchId,
                compatibility.hasCompatibility()
            )

            val context: Context = requireContext()
            val intent: Intent = IntentOpenHelper.generateShowWebIntentForRedirectUrl(context, externalUrl)
            try {
                startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                bugTracker.log(e)
                ToastUtil.show(requireContext(), R.string.error_json_parsing)
            }

        }
    }

    /**
     * The wrapper decides from the category, the configuration repository and the experiment
     * helper whether to run the callback; only then is the batch widget added.
     */
    private fun attachAdCompatibilityUiBatchComponent() {
        carPartsExperimentWrapper
            .establishAdCompatibilityUiComponentIfAvailableBasedOn(
                ad.categoryId,
                partsConfigurationManagementRepository,
                experimentHelper
            ) {
                createAdCompatibilityBatchViewAndMakeItVisible()
            }
    }

    private fun attachBaxterUnderParametersView() {
        // Disposing with the view tree lifecycle ties the composition to the current fragment
        // view, so a rebuilt view starts a fresh one.
        binding.adSectionBaxterUnderParameters.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        binding.adSectionBaxterUnderParameters.withOlxTheme {
            BaxterAdsUnderParameters(
                baxterAdDetailsController::setUpAdUnderParameters,
                modifier = Modifier.fillMaxWidth()
            )
        }
    }

    /**
     * Reuses the container that attachBaxterUnderParametersView would otherwise fill;
     * onViewCreated picks only one of the two.
     */
    private fun attachCarReportView() {
        binding.adSectionBaxterUnderParameters.withOlxTheme {
            // Takes the value map of the first parameter keyed "vin" and reads its "key" entry.
            // When there is no such parameter, the value is not a String, or the entry is null,
            // the result is an empty string.
            val carVin: String =
                ad.params.find { param -> param.key == "vin" }?.value?.get("key") as? String ?: ""
            context?.let { CarReportView(it, carVin) }
        }
    }

    private fun attachDeliveryPricesWidget() {
        // Needs both the configuration switch and delivery on the ad; otherwise neither the
        // fragment nor the divider appears.
        if (adDetailViewConfiguration.enableDeliveryPrices && ad.hasDelivery) {
            val transaction: FragmentTransaction = childFragmentManager.beginTransaction()
            val adDeliveryPricesFragment: AdDeliveryPricesFragment =
                AdDeliveryPricesFragment.getInstance(ad)

            // The costs are stored before showDeliverySheet is called, because the
            // onShowDeliverySheet collector opens the sheet with deliveryFormattedAdCosts and
            // returns early when they are null.
            adDeliveryPricesFragment.onDeliveryCostInfoClick = { formattedAdCosts: FormattedAdCosts ->
                adViewModel.deliveryFormattedAdCosts.value = formattedAdCosts
                adViewModel.showDeliverySheet()
                trackerHelper.priceBreakdownClick()
            }
            adDeliveryPricesFragment.checkoutWasReportedNotAvailableAnymore =
                checkoutWasReportedNotAvailableAnymore

            // replace removes any fragment already in the delivery container before adding this
            // one.
            transaction.replace(binding.deliveryContainer.id, adDeliveryPricesFragment)
            transaction.commit()
            binding.deliveryDivider.visibility = View.VISIBLE
        }
    }

    /**
     * The delivery section for the ad's delivery mode, where delivery is available; it is added below the prices
     * widget in the same container, which it tells when checkout can't be offered.
     */
    private fun attachDeliveryWidget() {
        if (!deliveryAvailable) return
        // The helper may return null, and then nothing is added. A null currency from the widget
        // is tracked as an empty string, and a null fromPopUp counts as false.
        val fragment = deliveryAdHelper.getDeliveryWidget(
            ad.toAdData(requireContext()),
            DeliveryParametersHandler(this),
            { event, serviceFee, currency -> trackDeliveryEvent(event, serviceFee, currency.orEmpty()) },
            { event, fromPopUp -> trackerHelper.eventSdTermsAndConditions(event, fromPopUp == true) },
            { costs -> adViewModel.deliveryFormattedAdCosts.value = costs; adViewModel.showDeliverySheet() },
        ) ?: return
        // add rather than replace, so a prices fragment already in the container stays next to
        // this widget.
        childFragmentManager.beginTransaction().add(binding.deliveryContainer.id, fragment).commit()
        binding.deliveryDivider.visibility = View.VISIBLE
    }

    private fun attachPolandAskForDelivery() {
        // Skipped entirely when the provider Optional is empty or the provider returns no fragment
        // for this ad.
        askForDeliveryFragmentProvider.getOrNull()?.let { provider ->

            val fragment = provider.getFragment(ad)
            if (fragment != null) {
                val transaction: FragmentTransaction = childFragmentManager.beginTransaction()
                // A random UUID tag gives every commit a distinct tag, so this fragment is never
                // found again under a fixed tag.
                transaction.replace(
                    binding.deliveryContainer.id,
                    fragment,
                    UUID.randomUUID().toString()
                )
                transaction.commit()

                binding.deliveryDivider.visibility = View.VISIBLE
            }
        }
    }

    private fun attachRomaniaDeliveryWidget() {
        roAdDeliveryView?.let {
            // The delivery view goes in right before the delivery container
            val parent = (binding.deliveryContainer.parent as? ViewGroup)
            // The cached view may still sit in the parent of an earlier, destroyed fragment view.
            (it.parent as? ViewGroup)?.removeView(it)
            // Inserting at the container's current index places the view before the container and
            // pushes the container down one slot. When the parent isn't a ViewGroup, parent is
            // null and the addView call is skipped.
            val index = parent?.indexOfChild(binding.deliveryContainer) ?: 0
            parent?.addView(it, index)
            binding.deliveryDivider.duplicateVisibility(it)
        }
    }

    /**
     * Callers run on the IO dispatcher, so the switch to the main dispatcher is what makes the
     * view changes below legal.
     */
    internal suspend fun buildBookingView(bookingData: BookingDataOptions.BookingData) {
        withContext(dispatchers.main) {
            binding.adBooking.visibility = View.VISIBLE
            binding.adBookingSeparator.visibility = View.VISIBLE
            binding.adBooking.withOlxTheme {
                servicesAdBookingHelper.GetAdBookingView(requireContext(), bookingLoginLauncherCallBack, bookingData)
            }
        }
    }

    /**
     * The composable content is set after the view is made visible; prepareSpecializationsSection
     * calls this only when a label exists.
     */
    private fun buildSpecializationsView(specializationsLabel: String) {
        binding.adSpecializations.visibility = View.VISIBLE
        binding.adSpecializations.withOlxTheme {
            servicesAdBookingHelper.GetAdPageSpecializationsView(specializationsLabel)
        }
    }

    /**
     * Only starts the request; the result arrives through deliveryViewModel.adDeliveryInfo, which
     * setObservers collects.
     */
    private fun checkSafeDealState() {
        deliveryViewModel.getAdDeliveryInfo(ad.id, ad.categoryId)
    }

    /**
     * Runs only in markets where the experiment is enabled. The wrapper then calls back either the
     * first or the second view builder, depending on the category refresh it performs.
     */
    private fun compatibilityExperiment(adId: String) {
        if (carPartsCompatibilityAdDetailsPageExperimentWrapper.isPartsExperimentEnableInThisMarket(
                resources
            )
        ) {
            carPartsCompatibilityAdDetailsPageExperimentWrapper
                .refreshListOfAllowedCategoriesForExperiment(
                    ad.categoryId,
                    lifecycleScope,
                    stateCompatibility,
                    partsConfigurationManagementRepository,
                    experimentHelper,
                    {
                        createAdCompatibilityViewAndMakeItVisible(
                            adId,
                            ad.categoryId,
                            Widget.Type.PART_COMPATIBILITY_AD_PAGE
                        )
                    },
                    {
                        createAdCompatibilityV2ViewAndMakeItVisible(
                            adId,
                            ad.categoryId,
                            Widget.Type.PART_COMPATIBILITY_AD_PAGE_V2
                        )
                    })
        }
    }

    /**
     * Adds a new widget view each time it runs, so every call appends another child to the batch
     * container.
     */
    private fun createAdCompatibilityBatchViewAndMakeItVisible() {
        binding.adCompatibilityBatchContainer.apply {
            addView(
                widgetFactoryView.createViewWithAdId(
                    adId = ad.id,
                    scope = lifecycleScope,
                    type = Widget.Type.PART_COMPATIBILITY,
                    context = requireActivity(),
                    fragmentManager = parentFragmentManager,
                    alreadySelectedItem = WidgetEntryNode()
                )
            )
            isVisible = true
        }
    }

    /**
     * A getter with no backing field: each read returns adViewModel.ad at that moment.
     */
    internal val ad: Ad

        get() = adViewModel.ad

    private fun fillViewsBasedOnAd() {
        // Returns without doing anything while detached from an activity. The image section is a
        // child declared in the layout, found by id rather than by tag.
        activity?.apply {
            adSectionImageFragment =
                childFragmentManager
                    .findFragmentById(R.id.adSectionImageFragment) as? AdSectionImageFragment
            adSectionImageFragment?.render(ad)
            binding.adDetailsPriceTitle.ad = ad
            prepareAdDescription()
            prepareBookingSection()
            prepareSpecializationsSection()
            prepareAdMap(this)
            prepareViewCount()
            prepareContactBar()
            handleSafedeal()
            if (ad.isMedicalCategory) {
                // Making a ViewStub visible inflates it the first time; later calls only show the
                // already inflated banner.
                medicalWarningBannerStub.visibility = View.VISIBLE
            }
        }
    }

    /**
     * An absent "adId" argument is passed as an empty string. Tracking parameters are built at
     * call time, so they include the recommended ads gathered so far.
     */
    internal suspend fun getBookingDataOptions(): BookingDataOptions? =
        servicesAdBookingHelper.getBookingDataOptions(
            ad.categoryId,
            ad.id,
            arguments?.getString("adId") ?: "",
            getAdPageTrackingParameters(),
        )

    private fun handleSafedeal() {
        // Courier ads with the delivery feature enabled wait for the delivery info, and the
        // observer in setObservers sends the page view. Every other ad is marked as fetched and
        // tracked at once, so page-view tracking doesn't wait on a request that never starts.
        if (ad.contact.isCourier && SafeDealHelper.isAvailable(configurationPreference)) {
            checkSafeDealState()
        } else {
            adViewModel.isSafeDealFetched = true
            trackAdView()
        }
    }

    private fun getParamFieldsController(): ParamFieldsController = paramFieldsControllerHelper.currentParamFieldsController

    /**
     * Acts only on results marked reFetch. Loading shows the phone spinner in the contact form,
     * Loaded waits and retries the call click, and Error clears the spinner and shows a generic
     * message.
     */
    private fun handleAdViewCountResult(adViewCountFetchResult: AdViewModel.AdViewCountFetchResult) {
        if (adViewCountFetchResult.reFetch) {
            if (adViewCountFetchResult is AdViewModel.AdViewCountFetchResult.Loading) {
                getContactFormFragment()?.showPhoneLoading(true)
            } else if (adViewCountFetchResult is AdViewModel.AdViewCountFetchResult.Loaded) {
                lifecycleScope.launch {
                    // Keep the minimum gap between the view count and the phone requests
                    delay(FrictionSdkConfig.adViewsAndLimitedPhonesRequestMinTimeDiff)
                    getContactFormFragment()?.showPhoneLoading(false)
                    // Re-enters onCallButtonClick after the view count has loaded, so the same
                    // click continues to the phone list or to the phone fetch.
                    onCallButtonClick()
                }
            } else if (adViewCountFetchResult is AdViewModel.AdViewCountFetchResult.Error) {
                getContactFormFragment()?.showPhoneLoading(false)
                showErrorMessage(getString(R.string.something_went_wrong))
            }
        }
    }

    /**
     * Checked in order: a signed-out user gets a login action whose successful result runs
     * checkoutNextStep; a signed-in user who owns the ad gets No; every other user gets Yes.
     */
    internal fun isUserDifferentThanSeller(): IsUserDifferentThanSeller =
        when {
            !userSession.isUserLoggedIn ->
                IsUserDifferentThanSeller.UserIsSignedOut { deliveryLoginLauncher.launch(Unit) }
            ad.user.id == userSession.userId -> IsUserDifferentThanSeller.No
            else -> IsUserDifferentThanSeller.Yes
        }

    /**
     * True only for an ad with a non-empty external URL whose partner does not use a contact form;
     * for example, an external URL with a contact-form partner gives false.
     */
    private fun isApplyOffer(): Boolean =
        !ad.externalUrl.isNullOrEmpty() &&

            !Partner.isPartnerWithContactForm(ad.partnerCode)

    private fun isPageViewRetryEnabled(): Boolean = experimentHelper.isFeatureFlagEnabled("UP-557")

    private fun createContactFormAndCommit(isChat: Boolean) {
        // The form reads the ad, its categories and the phone rules itself; the call button shows
        // for an ad whose seller takes calls.
        val fragment =
            ContactFormFragment.newInstance(
                adId = ad.id,
                mConversationId = null,
                hasLeadOptIn = ad.contact.isPhone,
                isTransactionActive = false,
            )

        // commitNow runs the transaction synchronously, so the form is already in the manager when
        // the field is set and when later tag lookups run.
        childFragmentManager
            .beginTransaction()
            .replace(R.id.contactFormContainer, fragment, CONTACT_FORM_TAG)
            .commitNow()
        contactFormFragment = fragment
    }

    private fun createAdCompatibilityViewAndMakeItVisible(
        adId: String,
        categoryId: String?,
        widgetType: Widget.Type,
    ) {
        // Passes the shared compatibility value and snapshot list, so this widget reads the data
        // that fetchCompatibilityData stored.
        carPartsCompatibilityAdDetailsPageExperimentWrapper.createAdCompatibilityViewAndMakeItVisible(
            widgetType = widgetType,
            adId = adId,
            context = requireContext(),
            scope = lifecycleScope,
            binding = binding,
            compatibility = compatibility,
            stateCompatibility = stateCompatibility,
            factoryView = widgetComposableFactoryView,
            fragmentManager = parentFragmentManager,
            categories = categories,
            sellerSettingsRepository = sellerSettingsRepository,
            categoryId = categoryId,
        )
    }

    private fun createAdCompatibilityV2ViewAndMakeItVisible(
        adId: String,
        categoryId: String?,
        widgetType: Widget.Type,
    ) {
        // Same as the first builder, plus a click action that records the check click and scrolls
        // to DELTA_Y_COMPATIBILITY_UI pixels above the compatibility container.
        carPartsCompatibilityAdDetailsPageExperimentWrapper.createAdCompatibilityV2ViewAndMakeItVisible(
            widgetType = widgetType,
            adId = adId,
            context = requireContext(),
            scope = lifecycleScope,
            binding = binding,
            compatibility = compatibility,
            stateCompatibility = stateCompatibility,
            factoryView = widgetComposableFactoryView,
            fragmentManager = parentFragmentManager,
            categories = categories,
            categoryId = categoryId,
            sellerSettingsRepository = sellerSettingsRepository,
            action = {
                tracker.event("ad_compatibility_check_click") { ad(this@AdFragment.ad) }
                binding.adScrollContent.smoothScrollTo(
                    0,
                    binding.adCompatibilityContainer.top - DELTA_Y_COMPATIBILITY_UI,
                )
            },
        )
    }

    private fun handleUnifiedBuyWithDeliveryLogIn(isSucceed: Boolean) {
        // A failed or cancelled login leaves checkout where it was; only success continues to the
        // next step.
        if (isSucceed) checkoutNextStep.invoke()
    }

    /**
     * Returns null when no contact form was committed, for example on an own ad or an ad with no
     * contact method.
     */
    private fun getContactFormFragment(): ContactFormFragment? =
        childFragmentManager.findFragmentByTag(CONTACT_FORM_TAG) as? ContactFormFragment?

    private suspend fun fetchCompatibilityData(adId: String) {
        // Runs the fetch on the IO dispatcher with the wrapper's retry context element. The new
        // data replaces compatibility, and its entries are appended sorted by make, so Audi comes
        // before Opel whatever order the server returns.
        withContext(dispatchers.io + carPartsCompatibilityAdDetailsPageExperimentWrapper.retry) {
            compatibility = compatibilityPartsRepository.fetchCompatibilityBasedOn(adId)
            stateCompatibility.addAll(
                compatibility.compatibilityData.compatibility.sortedBy { it.make },
            )
        }
    }

    private fun motorsPartsCompatibilityExperimentInit(stringMake: String) {
        // initialize motors parts compatibility experiment data fetch only if the ad page actually is visible to the user
        if (isVisible && isResumed) {
            // Called from onResume with the ad id. The fetch completes before
            // compatibilityExperiment runs, so the view builders it triggers see the filled list.
            lifecycleScope.launch(carPartsCompatibilityAdDetailsPageExperimentWrapper.retry) {
                fetchCompatibilityData(stringMake)
                compatibilityExperiment(stringMake)
            }
        }
    }

    private fun observePhones() {
        // Registered only in onCreate for phone-contact ads; the flow is collected with the
        // fragment's lifecycle.
        collectLatestLifecycleFlow(this, phoneViewModel.phoneState) {
            val contactFormFragment = childFragmentManager.findFragmentByTag(CONTACT_DIALOG_TAG) as? ContactFormFragment
            contactFormFragment?.showPhoneLoading(it is PhoneViewState.Loading)

            if (it is PhoneViewState.Loaded) {
                // Error text is chosen in order: the detail from an HTTP error body, then the
                // exception message, then the default error string. For example, a non-HTTP
                // exception with no message shows error_default.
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

                        // Without a view there is nowhere to anchor the snackbar, so the error is
                        // dropped.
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

    /**
     * Each scroll event animates the image section, moves the floating button, dismisses a pending
     * tooltip and updates the top bar state. For example, with a threshold of 300 a scrollY of 120
     * keeps the bar transparent, while 400 makes it opaque.
     */
    private fun observeScrollEvents() {
        binding.adScrollContent.setOnScrollChangeListener { _: View?, _: Int, scrollY: Int, _: Int, _: Int ->
            adSectionImageFragment?.animateScrolling(scrollY)
            floatingButtonController.onScroll(scrollY)
            showFavTooltig?.also {
                it.dismiss()
                showFavTooltig = null
            }
            setOnTopOfScreen(scrollY < floatingButtonController.scrollThreshold)
        }
    }

    private fun onCallButtonClick() {
        // Copies the latest view count into the dialog parameters before any branch below, so the
        // dialog shows the current count.
        adViewModel.viewsCount.value?.apply {
            contactDialogParams.adViews = views
        }

        val phoneList = phoneViewModel.getPhoneList()
        // Cases are tried in order: cached phones open the dialog at once; with the retry flag on
        // and no successful view count, the count is fetched again and handleAdViewCountResult
        // re-enters this method; otherwise phone-contact ads fetch their phones. Any other ad does
        // nothing.
        if (phoneList != null) {
            showContact(phoneList)
        } else if (isPageViewRetryEnabled() && !adViewModel.isViewsCountSuccessfullyFetched) {
            adViewModel.fetchCountViewsAd(true)
        } else if (ad.contact.isPhone) {
            // Fetching phone numbers from server
            // The observer will handle adding the fetched phones to ContactForm if available
            phoneViewModel.fetchPhones(ad.id)
            showPhoneDialog = true
        }
    }

    /**
     * Both arguments are ignored; any result posted under the key marks checkout as unavailable.
     */
    private fun onCheckoutNotAvailableResult(requestKey: String, result: Bundle) {
        checkoutWasReportedNotAvailableAnymore.value = true
    }

    /**
     * Runs from onResume only when the view model reports the first visible resume.
     */
    private fun onFirstVisible() {
        adSectionSellerFragment?.fetchRatingBadge()

        collectLatestLifecycleFlow(viewLifecycleOwner, adViewModel.viewsCount) {
            it?.let { prepareViewCount() }
        }

        adViewModel.fetchAdUserDetail()

        var isPageViewCallMade = false
        with(binding) {
            adScrollContent.viewTreeObserver.addOnScrollChangedListener {
                // The content child reaches the viewport bottom when its bottom is at most height
                // plus scrollY; for example, with bottom 3000, height 1800 and scrollY 1200, 3000
                // ≤ 3000 triggers the fetch.
                val view: View = adScrollContent.getChildAt(0)
                if (view.bottom <= adScrollContent.height + adScrollContent.scrollY) {
                    if (!isPageViewCallMade && !adViewModel.isViewsCountSuccessfullyFetched) {
                        adViewModel.fetchCountViewsAd()
                        isPageViewCallMade = true
                    }
                } else {
                    // Scrolling back up resets the flag, so a later arrival at the bottom can
                    // request the count again until a fetch succeeds.
                    isPageViewCallMade = false
                }
            }
        }
    }

    private fun onMessageButtonClick() {
        // The first click is tracked and also copies the view count into the dialog parameters;
        // later clicks do nothing here.
        if (!isChatClickTracked) {
            trackerHelper.eventChatReplyClick()
            isChatClickTracked = true
            adViewModel.viewsCount.value?.also { contactDialogParams.adViews = it.views }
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
        // Every child receives every result, whatever the request code; each child decides itself
        // whether the code is its own.
        childFragmentManager.fragments
            .forEach { fragment -> fragment.onActivityResult(requestCode, resultCode, data) }
    }

    private fun prepareAdDescription() {
        // The view is made visible before the null check, so a null description leaves it visible
        // with no content set.
        binding.adDescription.isVisible = true
        ad.description
            ?.also { description ->
                val descriptionComposeView = binding.adDescription
                descriptionComposeView.withOlxTheme {
                    AdDescription(
                        Modifier.padding(16.dp),
                        description,
                        trackTextHidden = { trackerHelper.eventAdPageHidden() },
                        trackExpanded = { trackerHelper.eventAdPageUncover() },
                        onCopyDescription = { view?.let { showCopyTextSnackBar(it) } },
                    )
                }
            }
    }

    /**
     * Prepare the AdMap
     */
    private fun prepareAdMap(
        activity: FragmentActivity,
    ) {
        // The map widget is given the ad, and its click is routed through MapOnClickListener with
        // the same ad and the tracker.
        val mapWidget = binding.adMap
        mapWidget.ad = ad
        // A click on the map opens it for the ad's place.
        val mapClickListener = MapOnClickListener(activity, ad, tracker)
        mapWidget.onClick = { mapClickListener.onClick(mapWidget) }
    }

    private fun prepareAndShowIsOnlineIndicator() {
        // Without a context the fragment is detached, so no animation is started.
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
        // The options request runs on IO; when it yields anything other than booking data, the
        // container is hidden on the main dispatcher.
        lifecycleScope.launch(dispatchers.io) {
            when (val options = getBookingDataOptions()) {
                is BookingDataOptions.BookingData -> buildBookingView(options)
                else -> withContext(dispatchers.main) {
                    binding.bookingContainer.isVisible = false
                }
            }
        }
    }

    private fun prepareContactBar() {

        val message = adViewModel.message
        val partnerCode = ad.partnerCode

        val isApplyOfferAvailable = isApplyOffer()
        // Partner and apply-offer ads get their bottom bar from a callback that runs once the
        // wrapper has checked the seller's partner link. btnMsg then opens the external URL and is
        // hidden on the owner's own ad.
        if (isApplyOfferAvailable ||
            Partner.isPartnerWithContactButton(partnerCode)
        ) {
            carsPostingPartnerLinkWrapper.applyPartnerLinkLogoBasedUsers(
                partsConfigurationManagementRepository,
                viewLifecycleOwner,
                ad.user.id
            ) {
                setPartnerBottomBar(partnerCode)
                binding.chatBar.btnMsg.setOnClickListener {
                    applyToOfferClickListener()
                }
                binding.chatBar.btnMsg.isVisible = !adViewModel.isOwnAd()
            }
        }
        // The text is read before the check below, so a message that has parameters or renders
        // empty falls through to the regular chat bar.
        val messageContent = message?.getMessage(context)

        if (message != null && !message.hasParams() && !messageContent.isNullOrEmpty()) {

            // The ad message replaces the chat bar
            binding.chatBar.contactChatContainer.isVisible = false

            binding.adMessage.messageContainer.apply {

                isVisible = true

                setOnClickListener { view: View ->
                    if (view.id == R.id.btnMsg) {
                        val partnerLink = ad.externalUrl
                        if (!partnerLink.isNullOrEmpty()) {
                            trackerHelper.eventContactViaPartner(getParamFieldsController().getCategory().value, ad.searchId, compatibility.hasCompatibility())
                            startActivity(IntentOpenHelper.generateShowWebIntent(partnerLink))
                        }
                    }
                }
            }

            // htmlToSpanned turns the message's HTML markup into styled text.
            binding.adMessage.message.text = messageContent.htmlToSpanned()
        } else {
            // Keeps the scroll content clear of the contact bar
            binding.chatBar.contactChatContainer.addOnLayoutChangeListener { _, _, top, _, bottom, _, _, _, _ ->
                binding.adScrollContent.setPadding(0, 0, 0, bottom - top)
            }
        }

        // Runs after either branch, so an owner's actions fragment replaces the contact form in
        // both cases.
        setContactBarState()
    }

    private fun prepareOtherAdsFromSellerView() {

        // Starts the request; the section composed below collects otherAdsFromSellerState and
        // shows results as they arrive.
        recommendedAdsViewModel.getOtherAdsFromSeller(ad.id, ad.user.id)

        showAdsSection(
            container = binding.otherAdsFromSellerContainer,
            isOtherAds = true,
            sectionTracker = trackerHelper.otherAds,
        ) { adIdsAndCampaignSources -> OtherAdsVisibleIdsChangedHandler(this, adIdsAndCampaignSources) }
    }

    private fun prepareRecommendedAdsView() {

        recommendedAdsViewModel.getRecommendedAds(ad.id, ad.user.id)

        // The handler factory receives the id-to-campaign-source map rebuilt for each state, so
        // visibility events carry each ad's source.
        showAdsSection(
            container = binding.recommendedAdsContainer,
            isOtherAds = false,
            sectionTracker = trackerHelper.recommendedAds,
        ) { adIdsAndCampaignSources -> RecommendedAdsVisibleIdsChangedHandler(this, adIdsAndCampaignSources) }

        viewLifecycleOwner.collectLatestLifecycleFlow(recommendedAdsViewModel.recommendedAdState) {
            // Loaded and Error both mark the section prepared and send the page view, so a failed
            // recommendation request doesn't hold back page-view tracking.
            if (it is RecommendedAdsState.Loaded) {
                // Appends rather than replaces, so each further Loaded emission adds its ads to
                // the tracked list again.
                it.adListModel.data?.let { adList -> recommendedAdsList.addAll(adList) }
                adViewModel.isRecommendedAdViewPrepared = true
                trackAdView()
            } else if (it is RecommendedAdsState.Error) {
                adViewModel.isRecommendedAdViewPrepared = true
                trackAdView()
            }
        }
    }

    /**
     * The recommended ads and the seller's other ads: one row of cards, whose clicks open the ad
     * and whose visibility the section's tracker counts.
     */
    private fun showAdsSection(
        container: ComposeView,
        isOtherAds: Boolean,
        sectionTracker: RecommendedAndMoreFromSellerAdsTracker,
        visibleIdsHandler: (Map<String, String>) -> (List<String>) -> Unit,
    ) {
        container.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        container.withOlxTheme {
            // Chooses which view model flow feeds this section, so one method serves both the
            // recommended ads and the seller's other ads.
            val stateFlow =
                if (isOtherAds) recommendedAdsViewModel.otherAdsFromSellerState else recommendedAdsViewModel.recommendedAdState
            val state by stateFlow.collectAsStateWithLifecycle()
            // Recomputed only when state changes, so recompositions with the same state keep the
            // same map.
            val adIdsAndCampaignSources = rememberAdIdsAndCampaignSources(state)
            AdRecommendedAdsSection(
                recommendedAdsViewModel = recommendedAdsViewModel,
                recommendedAdsState = state,
                isOtherAds = isOtherAds,
                onRecommendedAdClick = RecommendedAdClickHandler(this),
                onVisibleVertically = RecommendedAdsVisibleVerticallyAction(sectionTracker),
                onHorizontallyVisibleAdIdsChanged = visibleIdsHandler(adIdsAndCampaignSources),
            )
            if (!isOtherAds) Spacer(Modifier.height(16.dp))
        }
    }

    private fun prepareSpecializationsSection() = with(binding) {
        // Hidden first, so an ad without a showable label never keeps a section from an earlier
        // view.
        adSpecializations.visibility = View.GONE
        val specializations = ad.params.firstOrNull { param: AdParam ->
            param.key == "specializations"
        }

        // The helper judges the parameter, and a null parameter is passed to it as is; the label
        // must also resolve to non-null before the view is built.
        if (servicesAdBookingHelper.shouldShowAdPageSpecializations(specializations)) {
            context?.let { context ->
                val specializationsLabel = specializations?.getValueParamFormatter(context)?.label
                if (specializationsLabel != null) {
                    buildSpecializationsView(specializationsLabel)
                }
            }
        }
    }

    private fun prepareTopBar() = with(binding.adTopBar) {
        setViewCompositionStrategy(
            ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
        )

        withOlxTheme {
            val isAdObserved by adViewModel.isAdObserved.collectAsStateWithLifecycle()
            // The same colour at alpha 0 while at the top and at alpha 1 after scrolling, animated
            // linearly over TOP_BAR_ANIMATION_TIME so the bar fades in rather than jumping.
            val background = if(isOnTopOfScreen)
                getTokens().global.backgroundGlobalPrimary.copy(alpha = 0f) else
                getTokens().global.backgroundGlobalPrimary.copy(alpha = 1f)
            val appBarColor by
            animateColorAsState(
                background,
                tween(TOP_BAR_ANIMATION_TIME, easing = LinearEasing), ""
            )
            Box(Modifier.fillMaxWidth().background(appBarColor)) {
                AdTopBar(
                    isFavorite = isAdObserved,
                    onBackPressAction = TopBarBackAction(this@AdFragment),
                    onShareClick = TopBarShareAction(this@AdFragment),
                    onFavoriteAdToggleAction = TopBarFavoriteToggleAction(this@AdFragment),
                    isOnTopOfScreen = isOnTopOfScreen,
                )
            }
        }
    }

    private fun prepareViewCount() {
        val viewCount = adViewModel.viewsCount.value?.views
        // A null view count is passed through, so the id row appears before the count arrives and
        // is recomposed on later emissions.
        binding.adIdViews.withOlxTheme {
            AdIdReportView(
                modifier = Modifier
                    .background(color = tokens.global.backgroundGlobalSecondary)
                    .padding(horizontal = 16.dp, vertical = 4.dp),
                adId = adViewModel.ad.id,
                adViewsCount = viewCount
            )
        }
        // The indicator is shown only on the first run and only while the contact form is visible.
        // A response time wins over the online flag, so when both exist only the response time
        // text is shown.
        adViewModel.adUser.value?.let { adUser ->
            if (isFirstRun && binding.chatBar.contactFormContainer.visibility == View.VISIBLE) {
                when {
                    adUser.messageResponseTime != null -> {
                        binding.chatBar.textIsOnline.text = adUser.messageResponseTime
                        prepareAndShowIsOnlineIndicator()
                    }

                    adUser.isOnline -> {
                        binding.chatBar.textIsOnline.text = getString(R.string.user_is_online)
                        prepareAndShowIsOnlineIndicator()
                    }
                }
            }
        }
    }

    // Maps every recommended ad id to the campaign source it belongs to.
    @Composable
    private fun rememberAdIdsAndCampaignSources(
        state: RecommendedAdsState?,
    ): Map<String, String> =
        remember(state) {
            (state as? RecommendedAdsState.Loaded)?.adListModel?.metadata?.campaignSource?.entries
                ?.flatMap { (key, value) ->
                    value.map { adId ->
                        (adId to key)
                    }
                }?.toMap() ?: emptyMap()
        }

    /**
     * Fills the dialog parameters again after a view rebuild. Phone numbers cached in the view
     * model are reused, so a recreated page doesn't fetch them again.
     */
    private fun restoreInstanceState() {
        if (context == null) return
        contactDialogParams.ad = ad
        phoneViewModel.getPhoneList()?.let { contactDialogParams.phoneNumbers = it }
    }

    private fun selectAndAttachDeliveryWidgets() {
        // Each attach method checks its own condition, so which delivery widgets appear depends on
        // configuration and injected options.
        if (ad.hasDelivery) {
            attachDeliveryPricesWidget()
            attachDeliveryWidget()
            attachRomaniaDeliveryWidget()
            attachPolandAskForDelivery()
        }
    }

    private fun setContactBarState() {
        // An owner sees no contact form; the owner actions fragment is reused by tag when it
        // already exists, otherwise a new one is created for the pending deep-link action.
        if (adViewModel.isOwnAd()) {
            val contactFormContainer = binding.chatBar.contactFormContainer
            contactFormContainer.visibility = View.GONE

            childFragmentManager.beginTransaction().replace(
                R.id.ownerActionsContainer,
                this.childFragmentManager.findFragmentByTag("OwnerActionsFragment")
                    ?: myAdsWidgetsProvider.provideOwnerActionsFragment(adViewModel.deeplinkAction),
                "OwnerActionsFragment"
            ).commit()
            // The deep-link action is cleared after use, so rebuilding the view doesn't trigger it
            // a second time.
            adViewModel.deeplinkAction = null
        }
    }

    private fun setFragmentResultListener() {
        // Tied to the view lifecycle, so the listener is removed with the view and registered
        // again by the next onViewCreated.
        childFragmentManager.setFragmentResultListener(
            "request_contact_form",
            viewLifecycleOwner
        ) { _, bundle ->
            when {
                bundle.getBoolean("result_contact_form_message_sent") -> {
                    trackerHelper.eventChatReplySent(compatibility.hasCompatibility())
                }

                bundle.getBoolean("result_message_button_click") -> {
                    onMessageButtonClick()
                }

                bundle.getBoolean("result_call_button_click") -> {
                    onCallButtonClick()
                }
            }
        }
    }

    /**
     * Does nothing until a contact form has been committed under its tag.
     */
    private fun setLoginWallVisibility(isPhoneProtected: Boolean) {
        (childFragmentManager.findFragmentByTag("ContactFormFragment") as? ContactFormFragment)?.setPhoneProtected(
            isPhoneProtected
        )
    }

    private fun setObservers() {
        // All delivery observers are skipped when the feature check fails, and handleSafedeal then
        // tracks the page view itself.
        if (SafeDealHelper.isAvailable(configurationPreference)) {
            viewLifecycleOwner.collectLatestLifecycleFlow(deliveryViewModel.showPromoBanner) {
                if (it is Banner.Image) {
                    binding.safedealBtnFirst.showBanner(it)
                }
            }
            viewLifecycleOwner.collectLatestLifecycleFlow(deliveryViewModel.adDeliveryInfo.filterNotNull()) {
                adViewModel.adDeliveryInfo = it
                adViewModel.isSafeDealFetched = true
                // The ad's weight and allowed quantity are changed in place, so the price title is
                // bound again afterwards to show the updated ad.
                ad.weight = (it.product.weight)
                ad.allowedQuantity = it.delivery.allowedQuantity
                binding.safedealBtnFirst.inflate(ad, it, QuantityPickerOpener(this, it))
                binding.deliveryUaContainer.isVisible = it.delivery.enabled
                binding.adDetailsPriceTitle.ad = ad
                trackAdView()
                val isAnyDeliveryMethodAvailable: Boolean =
                    (it.delivery.shipping.shippingMethods.isNotEmpty())
                // The estimated delivery cost is set only when at least one shipping method
                // exists, but tracking reports either outcome.
                if (isAnyDeliveryMethodAvailable) {
                    binding.safedealBtnFirst.setEstimatedDeliveryCost(it.delivery.shipping.shippingMethods)
                }
                trackerHelper.pageDeliveryCost(isAnyDeliveryMethodAvailable)
            }
        }
    }

    /**
     * On the JVM a property called isOnTopOfScreen has a setter named setOnTopOfScreen, so this
     * function needs a different JVM name to avoid a clashing signature.
     */
    @JvmName("updateOnTopOfScreen")
    private fun setOnTopOfScreen(isOnTop: Boolean) {
        isOnTopOfScreen = isOnTop
    }

    private fun setPartnerBottomBar(
        partnerCode: String?
    ) {
        // With no partner code, only job ads change the button, labelling it with the apply text.
        // With a partner code, the partner fragment takes over, its apply click is tracked like a
        // chat click, and btnMsg is hidden.
        if (partnerCode.isNullOrEmpty()) {
            if (ad.isJobAd) {
                binding.chatBar.btnMsg.isVisible = true
                binding.chatBar.btnMsg.text = getString(R.string.apply)
            }
        } else {
            val partnerBottomBarFragment = PartnerBottomBarFragment.newInstance(
                partnerCode = partnerCode,
                isJobAd = ad.isJobAd
            )
            childFragmentManager.beginTransaction()
                .replace(
                    R.id.partnerBottomBarContainer,
                    partnerBottomBarFragment,
                    "PartnerBottomBarFragment"
                )
                .commit()
            // The listener is set right after commit; commit runs later, so the fragment receives
            // the listener before it is shown.
            partnerBottomBarFragment.setOnApplyClickListener {
                onMessageButtonClick()
            }

            binding.chatBar.btnMsg.isVisible = false
        }
    }

    private fun setTraderTypeToPhoneButtonsController() {
        // Runs only with the flag on; emissions with no trader info or no string value leave the
        // earlier traderTypeString in place.
        if (isTraderBoxFF) {
            viewLifecycleOwner.collectLatestLifecycleFlow(
                lifecycleFlow = adSectionSellerViewModel.traderInfo,
            ) {
                it?.let {
                    it.getTradingTypeStringValue()?.let { traderTypeString ->
                        contactDialogParams.traderTypeString = traderTypeString
                    }
                }
            }
        }
    }

    private fun setUpAdSectionParameters() {
        binding.adSectionParameters.withOlxTheme {
            // The delivery row appears only when the ad has delivery and the configuration allows
            // the delivery parameter.
            val showDelivery =
                ad.hasDelivery && adDetailViewConfiguration.enableDeliveryParam
            AdParamsSection(
                ad = ad,
                params = adViewModel.displayAdParams,
                includeDelivery = showDelivery,
                modifier = Modifier.padding(4.dp),
            )
        }
    }

    private fun setupContactForm() {
        // A restored form is reused, so a view rebuild doesn't commit a second form.
        val previousContactFormFragment = childFragmentManager.findFragmentByTag("ContactFormFragment") as? ContactFormFragment

        contactFormFragment = previousContactFormFragment

        if (previousContactFormFragment == null) {
            // Chat is forced only when the ad has no apply offer, no partner contact button and
            // chat enabled; for example, a plain ad with chat on gives true. The wrapper then
            // decides, per seller, whether chat shows.
            val forceChat = !isApplyOffer() && !Partner.isPartnerWithContactButton(ad.partnerCode) && ad.contact.isChat

            // Without chat and phone there is nothing to contact the seller with
            if (forceChat || ad.contact.isPhone) {
                carsPostingPartnerLinkWrapper.applyChatForPartnerUsers(
                    partsConfigurationManagementRepository,
                    viewLifecycleOwner,
                    ad.user.id,
                    forceChat
                ) { showChat ->
                    createContactFormAndCommit(showChat)
                }
            } else {
                binding.chatBar.contactFormContainer.visibility = View.GONE
            }
        }
    }

    private fun setupFloatingFavoriteButton() {
        // Owners never get the tooltip; other users get it only while the hint preference allows
        // it.
        if (!adViewModel.isOwnAd() && HintsPreferences.showObservedAdTooltipHint(requireContext())) {
            showFavouriteTooltipText(floatingButtonController.floatingButton)
        }
        val scrollY = binding.adScrollContent.scrollY
        // Syncs the floating button with the current scroll offset rather than assuming the top.
        floatingButtonController.onPrepareOptionsMenu(scrollY)
    }

    private fun showContact(phoneNo: ArrayList<String>) {
        contactDialogParams.phoneNumbers = phoneNo
        contactDialogParams.categoryChanged = adViewModel.shouldReportCategoryChange
        // Committing after the state is saved throws IllegalStateException, so in that case the
        // dialog is skipped but the parameters are still updated.
        if (!childFragmentManager.isDestroyed && !childFragmentManager.isStateSaved) {
            childFragmentManager.beginTransaction().also { ft ->
                ft.add(
                    ContactDialogFragment.newInstance(contactDialogParams),
                    "ContactDialogFragment"
                )
            }.commit()
        }
        activity?.let { ViewUtils.hideKeyboard(it) }
        showPhoneDialog = false
    }

    private fun showDeliveryBottomSheet() {
        // The elvis return exits the method when no costs are stored, so no sheet opens without
        // costs.
        startActivity(
            AdDeliveryInfoBottomSheetActivityContract.createIntent(
                requireContext(),
                adViewModel.deliveryFormattedAdCosts.value ?: return
            )
        )
    }

    private fun showErrorMessage(message: String) {
        view?.let {
            OlxSnackbar.make(it, message = message).show()
        }
    }

    private fun showFavouriteTooltipText(floatingFavoriteButton: FloatingActionButton?) {
        if (floatingFavoriteButton != null) {
            // Shown after a 750 ms delay. isAdded is checked because the fragment may have been
            // removed during the wait, and getString would then fail.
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

    internal fun trackAdView() {
        // Sends the recommended ads gathered so far with the current compatibility flag. Callers
        // include the delivery, recommendation, rating and resume paths.
        trackerHelper.pageAdView(
            recommendedAds = recommendedAdsList,
            adReason = ad.campaignSource,
            hasCompatibility = compatibility.hasCompatibility()
        )
    }

    /**
     * Defaults let callers that have no fee report a null fee and an empty currency.
     */
    internal fun trackDeliveryEvent(eventName: String, serviceFeeTotal: Int? = null, currencyCode: String = "") {
        trackerHelper.eventDelivery(
            actionName = eventName,
            serviceFee = serviceFeeTotal,
            currency = currencyCode,
            hasCompatibility = compatibility.hasCompatibility()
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
        // The superclass runs first, then every child fragment receives the same result.
        passOnActivityResultToChildFragments(requestCode, resultCode, data)
    }

    /**
     * Read by the contact form and by the booking lookup; it includes the recommended ads loaded
     * so far.
     */
    override fun getAdPageTrackingParameters(): Map<String, Any> = trackerHelper.buildAdPageParameters(recommendedAdsList, ad.campaignSource)

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Called after super.onAttach, where injection has already happened, so the view model
        // starts observing the fragment lifecycle from attach onward.
        adViewModel.observeLifecycle(lifecycle)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The ad is read this early, so the view model must already hold it when the fragment is
        // created.
        contactDialogParams.ad = ad
        if (ad.contact.isPhone) {
            observePhones()
        }

        // After recreation the child fragment manager restores the seller section by itself;
        // adding it again would create a second copy.
        if (savedInstanceState == null) {
            childFragmentManager.commit {
                add(R.id.adSectionSellerFragment, AdSectionSellerFragment::class.java, null, SELLER_SECTION_TAG)
            }
        }

        if (devUtils.rateSellerButton) {
            // The Provider reads the user id each time it is asked, so a later login is seen.
            lifecycle.addObserver(
                RateSellerButtonLifecycleObserver(
                    requireActivity(),
                    ad,
                    Provider {
                        userSession.userId
                    }
                )
            )
        }

        // Bound to the fragment lifecycle, not the view lifecycle, so a result arriving while the
        // view is rebuilt is still recorded.
        childFragmentManager.setFragmentResultListener(
            CHECKOUT_NOT_AVAILABLE_FRAGMENT_REQUEST_KEY,
            this
        ) { requestKey: String, result: Bundle ->
            onCheckoutNotAvailableResult(requestKey, result)
        }
    }

    override fun onPause() {
        super.onPause()
        baxterAdDetailsController.resetBaxterAds()
        // Leaving for the gallery or a configuration change is not tracked as leaving the page.
        if (!adViewModel.isOpenGallery && !requireActivity().isChangingConfigurations) {
            trackerHelper.eventAdPageLeave()
        }
    }

    override fun onResume() {
        super.onResume()
        // Needs the view, so it runs on resume, after onViewCreated.
        baxterAdDetailsController.handleAdvertConfig(requireView())
        if (adViewModel.isFirstVisible()) {
            onFirstVisible()
        }
        trackerHelper.eventAdClick(
            categoryId = getParamFieldsController().getCategory().value,
            searchId = ad.searchId
        )

        // Runs on every resume; the method itself checks that the page is visible and resumed.
        motorsPartsCompatibilityExperimentInit(ad.id)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        activity?.let { activity ->
            if (!adViewModel.isOwnAd()) {
                // inflate works only once per ViewStub; each new view gets a fresh binding and a
                // fresh stub.
                binding.reportAdViewStub.inflate().run {
                    PartialAdDetailsReportAdBinding.bind(this).reportAdLayout.setOnClickListener { v -> onAdReportClick(v) }
                }
            }
        }
        if (adViewModel.isOwnAd()) {
            binding.chatBar.contactFormContainer.visibility = View.GONE
        }
        selectAndAttachDeliveryWidgets()
        attachAdCompatibilityUiBatchComponent()
        if (ad.user.isOtherAdsEnabled) {
            prepareOtherAdsFromSellerView()
        }
        prepareRecommendedAdsView()
        restoreInstanceState()
        setUpAdSectionParameters()
        if (experimentHelper.isFeatureFlagEnabled("EUADS-3204")) {
            attachBaxterUnderParametersView()
        } else if (ad.getCategoryId()?.let { categories.findCategory(it) }?.fullPathIds?.contains(CATEGORY_AUTOMOTURISM) == true &&
            country == Country.Romania
        ) {
            attachCarReportView()
        }
        // Created before setupFloatingFavoriteButton, the scroll listener and the isAdObserved
        // collector, all of which use it. The button is enabled for active ads unless the user
        // owns the ad and a message is present.
        floatingButtonController = AdPageFloatingButtonController(
            view = view,
            viewModel = adViewModel,
            adProvider = { ad },
            enabledState = { (!adViewModel.isOwnAd() || adViewModel.message == null) && ad.isActive },
            trackerHelper = trackerHelper
        )
        floatingButtonController.init()
        setupFloatingFavoriteButton()
        prepareTopBar()
        observeScrollEvents()
        fillViewsBasedOnAd()
        setObservers()
        // A non-null saved state means a rebuilt view, so the online indicator is not shown again.
        if (savedInstanceState != null) {
            isFirstRun = false
        }
        setFragmentResultListener()
        setupContactForm()

        viewLifecycleOwner.collectLatestLifecycleFlow(adViewModel.isPhoneProtectedInCategory) {
            // A null value leaves the contact form's protection state unchanged.
            it?.apply { setLoginWallVisibility(it) }
        }

        viewLifecycleOwner.collectLatestLifecycleFlow(adViewModel.isAdObserved) {
            // Refreshes the options menu and the floating button with each change in the favourite
            // state.
            activity?.invalidateOptionsMenu()
            floatingButtonController.updateFavoriteButton(it)
        }
        viewLifecycleOwner.collectLatestLifecycleFlow(adViewModel.onShowDeliverySheet) {
            showDeliveryBottomSheet()
        }
        viewLifecycleOwner.collectLatestLifecycleFlow(adViewModel.adViewCountFetchResult) { result ->
            handleAdViewCountResult(result)
        }
        viewLifecycleOwner.collectLatestLifecycleFlow(adViewModel.wasResumed) {
            // Only true emissions send a page view.
            if (it) {
                trackAdView()
            }
        }

        setTraderTypeToPhoneButtonsController()
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)

        // onViewStateRestored runs after each onViewCreated, so the seller section and its rating
        // callback are picked up for every view; if no seller section is present yet, the field
        // stays null and the callback isn't set.
        adSectionSellerFragment = childFragmentManager.findFragmentByTag(SELLER_SECTION_TAG) as? AdSectionSellerFragment
        adSectionSellerFragment?.onRatingFetched = { trackAdView() }
    }
}
