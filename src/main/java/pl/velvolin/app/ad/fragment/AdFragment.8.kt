package pl.velvolin.app.ad.fragment

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.commit
import com.norravia.ad.phone.ContactDialogFragment
import com.norravia.ad.ui.AdDetailViewConfigurationUseCase
import com.norravia.category.Categories
import com.norravia.common.core.Country
import com.norravia.common.core.android.collectLatestLifecycleFlow
import com.norravia.common.core.helpers.UserSession
import com.norravia.common.data.openapi.extension.getCategoryId
import com.norravia.common.domain.AppCoroutineDispatchers
import com.norravia.common.util.BugTrackerInterface
import com.norravia.delivery.pl.ad.AskForDeliveryFragmentProvider
import com.norravia.listing.AdTargeting
import com.norravia.cyrolia.infrastructure.repository.CompatibilityPartsRepository
import com.norravia.sellerreputation.dev.RateSellerButtonLifecycleObserver
import com.syletia.olx.contact.ContactFormFragment
import dagger.hilt.android.AndroidEntryPoint
import java.util.Optional
import javax.inject.Inject
import javax.inject.Provider
import pl.norravia.cee.R
import pl.norravia.cee.databinding.PartialAdDetailsReportAdBinding
import pl.velvolin.app.baxterads.BaxterAdManagerFactory
import pl.velvolin.app.startup.helper.ConfigurationPreference
import pl.velvolin.fragments.postad.CarPartsCompatibilityAdDetailsPageExperimentWrapper
import pl.velvolin.fragments.postad.CarPartsPostingExperimentWrapper
import pl.velvolin.fragments.postad.CarsPostingPartnerLinkWrapper
import pl.velvolin.helpers.DevUtils

@AndroidEntryPoint
class AdFragment : Hilt_AdFragment(), ContactFormFragment.AdPageTrackingParametersProvider {

    @Inject lateinit var configurationPreference: ConfigurationPreference
    @Inject lateinit var carsPostingPartnerLinkWrapper: CarsPostingPartnerLinkWrapper
    @Inject lateinit var categories: Categories
    @Inject lateinit var country: Country
    @Inject lateinit var baxterAdManagerFactory: BaxterAdManagerFactory
    @Inject lateinit var userSession: UserSession
    @Inject lateinit var devUtils: DevUtils
    @Inject lateinit var carPartsCompatibilityAdDetailsPageExperimentWrapper: CarPartsCompatibilityAdDetailsPageExperimentWrapper
    @Inject lateinit var compatibilityPartsRepository: CompatibilityPartsRepository
    @Inject lateinit var askForDeliveryFragmentProvider: Optional<AskForDeliveryFragmentProvider>
    @Inject lateinit var bugTracker: BugTrackerInterface
    @Inject lateinit var dispatchers: AppCoroutineDispatchers
    @Inject lateinit var adTargeting: AdTargeting
    @Inject lateinit var adDetailViewConfiguration: AdDetailViewConfigurationUseCase
    @Inject lateinit var carPartsExperimentWrapper: CarPartsPostingExperimentWrapper

    private var adSectionSellerFragment: AdSectionSellerFragment? = null

    lateinit var checkoutNextStep: () -> Unit

    private val contactDialogParams = ContactDialogFragment.Params()
    private var isFirstRun = true

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The view model observes the lifecycle from attach onward, before onCreate runs.
        adViewModel.observeLifecycle(lifecycle)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        contactDialogParams.setAd(ad)
        if (ad.contact.isPhone) {
            observePhones()
        }

        // Only on a fresh creation: after recreation the child fragment manager restores the
        // seller section itself, and adding it again would create a second instance under the same
        // tag.
        if (savedInstanceState == null) {
            childFragmentManager.commit {
                add(R.id.adSectionSellerFragment, AdSectionSellerFragment::class.java, null, SELLER_SECTION_TAG)
            }
        }

        if (devUtils.rateSellerButton) {
            lifecycle.addObserver(
                RateSellerButtonLifecycleObserver(
                    requireActivity(),
                    ad,
                    Provider {
                        // A Provider is passed so the user id is read when it is needed, not
                        // captured at creation time.
                        userSession.userId
                    }
                )
            )
        }

        // Registered with this fragment as lifecycle owner, so results from child fragments are
        // delivered only while it is at least started.
        childFragmentManager.setFragmentResultListener(
            CHECKOUT_NOT_AVAILABLE_FRAGMENT_REQUEST_KEY,
            this
        ) { _: String, _: Bundle ->
            this.onCheckoutNotAvailable()
        }
    }

    override fun onPause() {
        super.onPause()
        // Ads are reset on pause and set up again in onResume against the current view, so each
        // visible period gets its own configuration.
        baxterAdDetailsController.resetBaxterAds()
        // Leaving for the gallery or being recreated for a configuration change also pauses the
        // fragment, so neither is counted as leaving the ad page.
        if (!adViewModel.isOpenGallery && !requireActivity().isChangingConfigurations) {
            trackerHelper.eventAdPageLeave()
        }
    }

    override fun onResume() {
        super.onResume()
        baxterAdDetailsController.handleAdvertConfig(requireView())
        if (adViewModel.isFirstVisible) {
            onFirstVisible()
        }
        trackerHelper.eventAdClick(
            categoryId = paramFieldsController.category.value,
            searchId = ad.searchId
        )

        motorsPartsCompatibilityExperimentInit(ad.id)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        activity?.let { activity ->
            if (!adViewModel.isOwnAd) {
                binding.reportAdViewStub.inflate().run {
                    PartialAdDetailsReportAdBinding.bind(this).reportAdLayout.setOnClickListener { v -> onReportAdClick(v) }
                }
            }
        }
        if (adViewModel.isOwnAd) {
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
        // The feature flag takes priority: when it is on, the car report view is never attached,
        // even for Romanian car ads.
        if (experimentHelper.isFeatureFlagEnabled("EUADS-3204")) {
            attachBaxterUnderParametersView()
        } else if (ad.getCategoryId()?.let { categories.findCategory(it) }?.fullPathIds?.contains(CARS_CATEGORY_ID) == true &&
            country == Country.Romania
        ) {
            attachCarReportView()
        }
        floatingButtonController.init()
        setupFloatingFavoriteButton()
        prepareTopBar()
        observeScrollEvents()
        fillViewsBasedOnAd()
        setObservers()
        // A saved state means this is a recreation, so later logic that checks isFirstRun treats
        // it as not the first run.
        if (savedInstanceState != null) {
            isFirstRun = false
        }
        setFragmentResultListener()
        setupContactForm()

        viewLifecycleOwner.collectLatestLifecycleFlow(adViewModel.isPhoneProtectedInCategory()) {
            // A null value is skipped, so the login wall keeps its previous visibility until a
            // definite answer arrives.
            it?.apply { setLoginWallVisibility(it) }
        }

        viewLifecycleOwner.collectLatestLifecycleFlow(adViewModel.isAdObserved()) {
            // The options menu is rebuilt so its favourite item matches the observed state,
            // alongside the floating button.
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
            if (it) {
                trackAdView()
            }
        }

        setTraderTypeToPhoneButtonsController()
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)

        // The seller fragment is looked up here instead of being kept from onCreate, because after
        // recreation the instance is the one restored by the child fragment manager. The listener
        // is set again each time the view state is restored.
        adSectionSellerFragment = childFragmentManager.findFragmentByTag(SELLER_SECTION_TAG) as? AdSectionSellerFragment
        adSectionSellerFragment?.setOnRatingFetched(RatingFetchedListener(this))
    }

    private companion object {
        private const val CARS_CATEGORY_ID = "84"

        private const val SELLER_SECTION_TAG = "AdSectionSellerFragment"

        private const val CHECKOUT_NOT_AVAILABLE_FRAGMENT_REQUEST_KEY = "result_checkout_not_available_anymore"
    }
}
