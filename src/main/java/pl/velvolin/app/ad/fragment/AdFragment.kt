package pl.velvolin.app.ad.fragment

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.PopupWindow
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.norravia.actions.Actions
import com.norravia.ad.phone.AdPhoneViewModelImpl
import com.norravia.ad.phone.ContactDialogFragment
import com.norravia.ad.ui.AdDetailViewConfigurationUseCase
import com.norravia.auth.ui.Login
import com.norravia.category.Categories
import com.norravia.common.core.Country
import com.norravia.common.core.getOrNull
import com.norravia.common.core.helpers.ExperimentHelper
import com.norravia.common.core.helpers.UserSession
import com.norravia.common.data.openapi.Ad
import com.norravia.common.data.openapi.extension.getCategoryId
import com.norravia.common.data.openapi.extension.getPriceInCents
import com.norravia.common.domain.AppCoroutineDispatchers
import com.norravia.common.extensions.viewBinding
import com.norravia.common.parameter.ParamFieldsControllerHelper
import com.norravia.common.util.BugTrackerInterface
import com.norravia.common.util.Tracker
import com.norravia.delivery.ad.AdDeliveryViewParams
import com.norravia.delivery.ad.DeliveryAdViewFactory
import com.norravia.delivery.pl.ad.AskForDeliveryFragmentProvider
import com.norravia.listing.AdTargeting
import com.norravia.cyrolia.infrastructure.entities.compatibility.AdCompatibility
import com.norravia.cyrolia.infrastructure.entities.compatibility.Compatibility
import com.norravia.cyrolia.infrastructure.repository.CompatibilityPartsRepository
import com.norravia.cyrolia.infrastructure.repository.SellerSettingsRepository
import com.norravia.cyrolia.infrastructure.repository.interfaces.ConfigurationManagementRepository
import com.norravia.cyrolia.view.ui.interfaces.ComposableFactoryView
import com.norravia.cyrolia.view.ui.interfaces.FactoryView
import com.norravia.myads.MyAdsWidgetsProvider
import com.norravia.sellerreputation.ratings.RatingViewModel
import com.syletia.olx.contact.ContactFormFragment
import com.syletia.olx.jobs.details.BaxterAdDetailsController
import com.syletia.services.booking.adpage.ServicesAdBookingHelper
import dagger.hilt.android.AndroidEntryPoint
import java.util.Optional
import javax.inject.Inject
import kotlin.jvm.JvmField
import pl.norravia.cee.R
import pl.norravia.cee.databinding.FragmentAdBinding
import pl.velvolin.app.ad.AdSectionSellerViewModel
import pl.velvolin.app.ad.tracking.AdPageTrackerHelper
import pl.velvolin.app.baxterads.BaxterAdManagerFactory
import pl.velvolin.app.recommended.viewmodel.RecommendedAdsViewModelImpl
import pl.velvolin.app.startup.helper.ConfigurationPreference
import pl.velvolin.features.safedeal.domain.viewmodel.DeliveryViewModel
import pl.velvolin.fragments.postad.CarPartsCompatibilityAdDetailsPageExperimentWrapper
import pl.velvolin.fragments.postad.CarPartsPostingExperimentWrapper
import pl.velvolin.fragments.postad.CarsPostingPartnerLinkWrapper
import pl.velvolin.helpers.DevUtils

@AndroidEntryPoint
class AdFragment : Hilt_AdFragment(R.layout.fragment_ad), ContactFormFragment.AdPageTrackingParametersProvider {

    internal val adViewModel: AdViewModel by viewModels()
    private val phoneViewModel: AdPhoneViewModelImpl by viewModels()
    private val recommendedAdsViewModel: RecommendedAdsViewModelImpl by viewModels()
    private val deliveryViewModel by viewModels<DeliveryViewModel>()
    private val adSectionSellerViewModel by viewModels<AdSectionSellerViewModel>()
    /**
     * Scoped to the activity, so the rating state is shared with other fragments of the same
     * activity and outlives this fragment.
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
     * Optional so that builds without a delivery factory binding still inject. Absence is handled
     * through getOrNull.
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

    /**
     * lateinit is not allowed on a primitive Boolean. JvmField exposes a plain field so Hilt can
     * inject it, and false is kept until injection runs.
     */
    @Inject
    @JvmField
    var deliveryAvailable: Boolean = false

    @Inject
    lateinit var askForDeliveryFragmentProvider: Optional<AskForDeliveryFragmentProvider>

    @Inject
    lateinit var carsPostingPartnerLinkWrapper: CarsPostingPartnerLinkWrapper

    private var contactFormFragment: ContactFormFragment? = null
    private var adSectionSellerFragment: AdSectionSellerFragment? = null
    private var adSectionImageFragment: AdSectionImageFragment? = null
    private var isFirstRun: Boolean = true
    /**
     * Compose state, so composables reading this flag recompose when the scroll position crosses
     * the top.
     */
    private var isOnTopOfScreen: Boolean by mutableStateOf(true)

    private var showFavTooltig: PopupWindow? = null

    private var compatibility: AdCompatibility = AdCompatibility()
    /**
     * Snapshot list, so Compose observes additions and removals of compatibility entries.
     */
    private val stateCompatibility = mutableStateListOf<Compatibility>()
    private var showPhoneDialog: Boolean = false
    private var isChatClickTracked: Boolean = false
    private val contactDialogParams = ContactDialogFragment.Params()

    /**
     * Created lazily so lifecycle, the injected dependencies and the ad are all available on first
     * use. The same controller instance is kept for the rest of the fragment's life.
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
     * Read once per fragment instance. Later flag changes take effect only on a new fragment.
     */
    private val isTraderBoxFF: Boolean by lazy {
        experimentHelper.isFeatureFlagEnabled("DECISION-317")
    }

    /**
     * Lazy because it needs view models that are safe to resolve only after the fragment is
     * attached. It captures the flag value at creation.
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
     * Must be assigned before it is invoked. Reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var checkoutNextStep: () -> Unit
    private val checkoutWasReportedNotAvailableAnymore = mutableStateOf(false)

    /**
     * Built on first access and reused after that. It calls requireContext, so it must not be read
     * before the fragment is attached. It is null when no delivery view factory is bound in the
     * injected Optional.
     */
    private val roAdDeliveryView: View? by lazy {
        roAdDeliveryViewFactory.getOrNull()?.let { factory ->
            val context = requireContext()
            val lifecycleOwner = this
            val ad = this.ad
            // Stores the latest availability reported by the delivery view so Compose state
            // readers recompose when checkout stops being available.
            val onAvailabilityUpdated: (Boolean) -> Unit = {
                checkoutWasReportedNotAvailableAnymore.value = it
            }
            val onAddressChanged: () -> Unit = {
                setUpDeliveryAddress()
            }
            val onTouButtonClicked: () -> Unit = {
                adViewModel.copyShippingTouUrlAndGetLoginIntent {
                    findNavController()
                        .navigate(R.id.webViewFragment, this)
                }
            }
            // Pops the current destination first so that the delivery selection screen replaces it
            // instead of stacking on top. Nothing is opened when no provider is bound.
            val onAskForDeliveryButtonClicked: () -> Unit = {
                findNavController().navigateUp()
                askForDeliveryFragmentProvider.getOrNull()?.let {
                    findNavController().navigate(it.provideDeliverySelectionFragment())
                }
            }
            factory.create(
                AdDeliveryViewParams(
                    context = context,
                    lifecycle = lifecycleOwner,
                    lifecycleOwner = lifecycleOwner,
                    ad = ad,
                    onAvailabilityUpdated = onAvailabilityUpdated,
                    onAddressChanged = onAddressChanged,
                    onTouButtonClicked = onTouButtonClicked,
                    onAskForDeliveryButtonClicked = onAskForDeliveryButtonClicked,
                    city = ad.location.city?.id.toString(),
                    cityName = ad.location.city?.name,
                    region = ad.location.region?.id.toString(),
                    regionName = ad.location.region?.name,
                    isSafeDealAd = ad.isBusiness,
                    catId = ad.getCategoryId().toString(),
                    sellerId = ad.user.id,
                    priceValueCents = ad.getPriceInCents(context).toString()
                )
            )
        }
    }

    /**
     * Built on first access. It calls requireView, so it may only be touched between onViewCreated
     * and onDestroyView.
     */
    private val floatingButtonController: AdPageFloatingButtonController by lazy {
        AdPageFloatingButtonController(
            view = requireView(),
            viewModel = adViewModel,
            onApplyOfferClick = ::openMakeOffer,
            onStickyChatButtonClick = ::openChat,
            trackerHelper = trackerHelper
        )
    }

    internal val binding by viewBinding(FragmentAdBinding::bind)
    /**
     * A ViewStub can be inflated only once. The lazy delegate keeps later accesses returning the
     * same inflated view instead of inflating again.
     */
    private val medicalWarningBannerStub by lazy {
        binding.medicalWarningBannerStub.inflate()
    }

    /**
     * Activity result launchers must be registered before the fragment reaches CREATED, so this
     * stays a property initializer rather than being set up in a lifecycle callback.
     */
    private val deliveryLoginLauncher =
        registerForActivityResult(Login) { didSignIn ->
            handleUnifiedBuyWithDeliveryLogIn(didSignIn)
        }

    private val recommendedAdsList: MutableList<Ad> = mutableListOf()

    /**
     * Declared above the launcher it uses, which is fine because the lambda body reads the
     * launcher only when invoked, after construction has finished.
     */
    internal val bookingLoginLauncherCallBack: () -> Unit = {
        bookingLoginLauncher.launch(
            Actions.openLogin(requireContext())
        )
    }

    /**
     * Registered at construction for the same reason as the delivery login launcher. Only
     * RESULT_OK leads to the booking landing deeplink; a cancelled login leaves the page
     * unchanged.
     */
    private val bookingLoginLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            servicesAdBookingHelper.goToLandingDeeplink(ad.id)
        }
    }

    companion object {
        private const val ANIMATION_DELAY = 3500L
        private const val CATEGORY_AUTOMOTURISM = "84"
        private const val DELTA_Y_COMPATIBILITY_UI = 250
        private const val FADEIN_DELAY = 400L
        private const val TAG_OWNER_ACTIONS_FRAGMENT = "OwnerActionsFragment"
        private const val TOP_BAR_ANIMATION_TIME = 800
        private const val VEHICLE_IDENTIFICATION_NUMBER = "vin"
    }

}
