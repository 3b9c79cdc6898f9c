package pl.velvolin.app.ad.fragment

import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.norravia.ad.phone.AdPhoneViewModel
import com.norravia.common.data.openapi.Ad
import com.norravia.common.data.openapi.Partner
import com.norravia.common.data.openapi.extension.categoryId
import com.norravia.common.data.openapi.extension.isMedicalCategory
import com.norravia.common.data.openapi.extension.partnerCode
import com.norravia.common.extensions.viewBinding
import com.norravia.common.parameter.ParamFieldsController
import com.norravia.delivery.ad.IsUserDifferentThanSeller
import com.norravia.cyrolia.infrastructure.entities.compatibility.AdCompatibility
import com.norravia.cyrolia.infrastructure.entities.compatibility.Compatibility
import com.norravia.cyrolia.infrastructure.repository.CompatibilityPartsRepository
import com.norravia.cyrolia.view.ui.interfaces.Widget
import com.norravia.sellerreputation.ratings.RatingViewModel
import com.syletia.olx.contact.ContactFormFragment
import com.syletia.olx.jobs.details.BaxterAdDetailsController
import com.syletia.services.booking.adpage.model.BookingDataOptions
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import pl.norravia.cee.R
import pl.norravia.cee.databinding.FooterDeliveryRoAdBinding
import pl.norravia.cee.databinding.FragmentAdBinding
import pl.velvolin.app.ad.AdSectionSellerViewModel
import pl.velvolin.app.ad.tracking.AdPageTrackerHelper
import pl.velvolin.app.recommended.viewmodel.RecommendedAdsViewModelImpl
import pl.velvolin.config.FrictionSdkConfig
import pl.velvolin.features.safedeal.domain.viewmodel.DeliveryViewModel
import pl.velvolin.features.safedeal.utils.SafeDealHelper

@AndroidEntryPoint
class AdFragment : Hilt_AdFragment(), ContactFormFragment.AdPageTrackingParametersProvider {

    internal val adViewModel: AdViewModel by viewModels()
    private val phoneViewModel: AdPhoneViewModel by viewModels()
    private val recommendedAdsViewModel: RecommendedAdsViewModelImpl by viewModels()
    private val deliveryViewModel: DeliveryViewModel by viewModels()
    private val adSectionSellerViewModel: AdSectionSellerViewModel by viewModels()
    private val ratingViewModel: RatingViewModel by viewModels()

    internal val binding by viewBinding(FragmentAdBinding::bind)
    private var contactFormFragment: ContactFormFragment? = null
    private var adSectionImageFragment: AdSectionImageFragment? = null
    private var isOnTopOfScreen by mutableStateOf(false)

    private lateinit var compatibility: AdCompatibility

    @Inject
    lateinit var compatibilityPartsRepository: CompatibilityPartsRepository

    private val stateCompatibility =
        mutableStateListOf<Compatibility>()
    private val isTraderBoxFF by lazy {
        FrictionSdkConfig.isTraderBoxEnabled
    }

    internal val trackerHelper by lazy { AdPageTrackerHelper(lifecycle, adViewModel) }

    private val floatingButtonController: AdPageFloatingButtonController by lazy {
        AdPageFloatingButtonControllerImpl(
            binding,
            context,
            lifecycleScope,
            deeplinkAction = {
                adViewModel.deeplinkAction
            },
            contactFormFragment = {
                contactFormFragment
            },
            actionClickListener = {
                contactFormFragment?.onCallButtonClicked?.invoke()
            },
            isAllowedToShow = {
                contactFormFragment?.isEligibleToShowActionsMoreBt() ?: false ||
                    (isUserDifferentThanSeller() != IsUserDifferentThanSeller.Yes && ad.user.phone.showPhone)
            },
            isOnTopOfScreen = {
                isOnTopOfScreen
            },
        )
    }

    /**
     * Inflating attaches the footer to the root at once, so the first access adds it to the
     * layout. The lazy keeps it from being added twice.
     */
    private val roAdDeliveryView: View by lazy {
        FooterDeliveryRoAdBinding.inflate(
            layoutInflater,
            binding.root,
            true,
        ).root
    }

    private val baxterAdDetailsController: BaxterAdDetailsController by lazy {
        buildBaxterAdDetailsController(
            fragment = this@AdFragment,
            roAdDeliveryViewProvider = lazy { roAdDeliveryView },
            adViewModel = adViewModel,
            isEligibleForCallsAdAndSellerEi = {
                adViewModel.isEligibleForCallsAdAndSellerEi
            },
            phoneViewModel = phoneViewModel,
            recommendedAdsViewModel = recommendedAdsViewModel,
        )
    }

    /**
     * Registered at construction because activity-result launchers must be registered before the
     * fragment reaches STARTED; a lazy or later registration would throw. The callback chooses the
     * unified checkout path or the profile check depending on the delivery flag read when the
     * result arrives.
     */
    private val deliveryLoginLauncher: ActivityResultLauncher<Unit> =
        registerForActivityResult(deliveryResultProvider.createLogInContract(this)) { isSucceed ->
            if (deliveryViewModel.isUnifiedBuyWithDeliveryTmpAd) {
                handleUnifiedBuyWithDeliveryLogIn(isSucceed)
            } else {
                adViewModel.checkUserProfile(isSucceed)
            }
        }

    /**
     * Inflating a ViewStub works only once, and the lazy keeps later accesses returning the same
     * inflated view.
     */
    private val medicalWarningBannerStub: View by lazy {
        binding.medicalWarningContainer.medicalWarningBannerStub.inflate()
    }

    internal val ad: Ad
        get() = adViewModel.ad

    private fun fillViewsBasedOnAd() {
        // Does nothing while the fragment is detached from an activity. The activity is passed as
        // the context for the map section.
        activity?.apply {
            adSectionImageFragment =
                childFragmentManager
                    .findFragmentById(R.id.adSectionImageFragment) as? AdSectionImageFragment
            adSectionImageFragment?.render(ad)
            binding.adDetailsPriceTitle.setAd(ad)
            prepareAdDescription()
            prepareBookingSection()
            prepareSpecializationsSection()
            prepareAdMap(this)
            prepareViewCount()
            prepareContactBar()
            handleSafedeal()
            // The warning banner is only ever set to visible here, never hidden again.
            if (ad.isMedicalCategory) {
                medicalWarningBannerStub.visibility = View.VISIBLE
            }
        }
    }

    internal suspend fun getBookingDataOptions(): BookingDataOptions =
        servicesAdBookingHelper.getBookingDataOptions(
            ad.categoryId,
            ad.id,
            arguments?.getString("adId") ?: "",
            adPageTrackingParameters,
        )

    /**
     * When safe deal does not apply, the fetch is marked as done and the ad view is tracked right
     * away. Otherwise tracking is left to the safe deal check.
     */
    private fun handleSafedeal() {
        if (ad.contact.isCourier && SafeDealHelper.isAvailable(configurationPreference)) {
            checkSafeDealState()
        } else {
            adViewModel.setSafeDealFetched(true)
            trackAdView()
        }
    }

    private fun getParamFieldsController(): ParamFieldsController = paramFieldsControllerHelper.currentParamFieldsController

    private fun handleAdViewCountResult(adViewCountFetchResult: AdViewModel.AdViewCountFetchResult) {
        // Results with reFetch false are ignored, so only a retried fetch changes the phone
        // loading state or starts a call.
        if (adViewCountFetchResult.reFetch) {
            if (adViewCountFetchResult is AdViewModel.AdViewCountFetchResult.Loading) {
                getContactFormFragment()?.showPhoneLoading(true)
            } else if (adViewCountFetchResult is AdViewModel.AdViewCountFetchResult.Loaded) {
                // Only a Loaded result triggers the call flow, and only after the configured
                // delay, so the phone request never follows the view-count request closer than
                // that minimum gap.
                lifecycleScope.launch {
                    // Keep the minimum gap between the view count and the phone requests
                    delay(FrictionSdkConfig.adViewsAndLimitedPhonesRequestMinTimeDiff)
                    getContactFormFragment()?.showPhoneLoading(false)
                    onCallButtonClick()
                }
            } else if (adViewCountFetchResult is AdViewModel.AdViewCountFetchResult.Error) {
                getContactFormFragment()?.showPhoneLoading(false)
                showErrorMessage(getString(R.string.something_went_wrong))
            }
        }
    }

    /**
     * Checked in order: a signed-out user is reported first, carrying the login launcher so the
     * caller can start sign-in. Only then are user IDs compared, so the ID comparison never runs
     * without a session.
     */
    internal fun isUserDifferentThanSeller(): IsUserDifferentThanSeller =
        when {
            !userSession.isUserLoggedIn ->
                IsUserDifferentThanSeller.UserIsSignedOut(deliveryLoginLauncher::launch)
            ad.user.id == userSession.userId -> IsUserDifferentThanSeller.No
            else -> IsUserDifferentThanSeller.Yes
        }

    /**
     * An ad with an external URL counts as an apply offer unless its partner uses the contact
     * form.
     */
    private fun isApplyOffer(): Boolean =
        !ad.externalUrl.isNullOrEmpty() &&
            !Partner.isPartnerWithContactForm(ad.partnerCode)

    private fun isPageViewRetryEnabled(): Boolean = experimentHelper.isFeatureFlagEnabled("UP-557")

    private fun createContactFormAndCommit(isChat: Boolean) {
        val fragment =
            ContactFormFragment.newInstance(
                ad,
                categoryType = ad.category?.type,
                showPhoneBanner = ad.contact.isPhone,
                showChatBanner = isChat,
                isPhoneProtectedInCategory = adViewModel.isPhoneProtectedInCategory.value == true,
                deeplinkAction = adViewModel.deeplinkAction,
            )

        // commitNow keeps the transaction synchronous, so the fragment is attached before the
        // reference is stored below and before any lookup by tag. The fixed tag lets
        // getContactFormFragment find it again after recreation.
        childFragmentManager
            .beginTransaction()
            .replace(R.id.contactFormContainer, fragment, CONTACT_FORM_TAG)
            .commitNow()
        // Stored after the commit so the floating button lambdas never see a fragment that is not
        // yet attached.
        contactFormFragment = fragment
    }

    private fun createAdCompatibilityViewAndMakeItVisible(
        adId: String,
        categoryId: String?,
        widgetType: Widget.Type,
    ) {
        carPartsCompatibilityAdDetailsPageExperimentWrapper.createAdCompatibilityViewAndMakeItVisible(
            widgetType = widgetType,
            adId = adId,
            context = requireContext(),
            lifecycleScope = lifecycleScope,
            binding = binding,
            compatibility = compatibility,
            stateCompatibility = stateCompatibility,
            composableFactoryView = widgetComposableFactoryView,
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
        carPartsCompatibilityAdDetailsPageExperimentWrapper.createAdCompatibilityV2ViewAndMakeItVisible(
            widgetType = widgetType,
            adId = adId,
            context = requireContext(),
            lifecycleScope = lifecycleScope,
            binding = binding,
            compatibility = compatibility,
            stateCompatibility = stateCompatibility,
            composableFactoryView = widgetComposableFactoryView,
            fragmentManager = parentFragmentManager,
            categories = categories,
            categoryId = categoryId,
            sellerSettingsRepository = sellerSettingsRepository,
            onCompatibilityButtonClick = {
                tracker.event("ad_compatibility_check_click") { ad(this@AdFragment.ad) }
                binding.adScrollContent.smoothScrollTo(
                    0,
                    binding.adCompatibilityContainer.top - 250,
                )
            },
        )
    }

    private fun handleUnifiedBuyWithDeliveryLogIn(isSucceed: Boolean) {
        if (isSucceed) checkoutNextStep.invoke()
    }

    private fun getContactFormFragment(): ContactFormFragment? =
        childFragmentManager.findFragmentByTag(CONTACT_FORM_TAG) as? ContactFormFragment?

    private suspend fun fetchCompatibilityData(adId: String) {
        // Runs on the IO dispatcher combined with the wrapper's retry element, so the network
        // fetch stays off the main thread. The result is assigned to the lateinit field, and the
        // two widget builders read that field, so they must not run before this fetch completes or
        // they throw UninitializedPropertyAccessException.
        withContext(dispatchers.io + carPartsCompatibilityAdDetailsPageExperimentWrapper.retry) {
            compatibility = compatibilityPartsRepository.fetchCompatibilityBasedOn(adId)
            // Appends rather than replaces, so calling this twice for the same ad leaves duplicate
            // entries in the observed list. Entries are sorted by make so the widget shows them
            // alphabetically.
            stateCompatibility.addAll(
                compatibility.compatibilityData.compatibility.sortedBy { it.make },
            )
        }
    }

    companion object {
        private const val CONTACT_FORM_TAG = "ContactFormFragment"
    }
}
