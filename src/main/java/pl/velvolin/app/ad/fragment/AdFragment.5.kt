package pl.velvolin.app.ad.fragment

import android.view.View
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.unit.dp
import androidx.core.view.isVisible
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.norravia.ad.ui.AdRecommendedAdsSection
import com.norravia.ad.ui.AdTopBar
import com.norravia.ad.ui.viewmodel.RecommendedAdsState
import com.norravia.common.core.android.collectLatestLifecycleFlow
import com.norravia.common.data.openapi.Ad
import com.norravia.common.data.openapi.Partner
import com.norravia.common.data.openapi.extension.partnerCode
import com.norravia.common.data.openapi.parameters.AdParam
import com.norravia.common.extensions.htmlToSpanned
import com.norravia.common.util.IntentOpenHelper
import com.norravia.design.core.compose.getTokens
import com.norravia.design.core.compose.withOlxTheme
import com.norravia.cyrolia.infrastructure.entities.compatibility.AdCompatibility
import com.norravia.cyrolia.infrastructure.repository.interfaces.ConfigurationManagementRepository
import com.syletia.olx.contact.ContactFormFragment
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import pl.norravia.cee.R
import pl.velvolin.fragments.postad.CarsPostingPartnerLinkWrapper

@AndroidEntryPoint
class AdFragment : Hilt_AdFragment(),
    ContactFormFragment.AdPageTrackingParametersProvider {

    @Inject
    lateinit var carsPostingPartnerLinkWrapper: CarsPostingPartnerLinkWrapper

    @Inject
    lateinit var partsConfigurationManagementRepository: ConfigurationManagementRepository

    private var compatibility: AdCompatibility = AdCompatibility()

    private val recommendedAdsList = mutableListOf<Ad>()

    private fun prepareContactBar() {

        val message = adViewModel.message
        val partnerCode = ad.partnerCode

        val isApplyOfferAvailable = isApplyOffer
        // The partner bar is set up when the offer can be applied or the partner code belongs to a
        // partner with a contact button.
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
                // The message button is hidden when the viewer owns the ad, even though its click
                // listener was just set.
                binding.chatBar.btnMsg.isVisible = !adViewModel.isOwnAd
            }
        }
        val messageContent = message?.getMessage(context)

        // The ad message is shown only when it exists, takes no parameters and resolves to
        // non-empty text for the current context; otherwise the chat bar stays and gets the
        // padding listener.
        if (message != null && !message.hasParams() && !messageContent.isNullOrEmpty()) {

            // The ad message replaces the chat bar
            binding.chatBar.contactChatContainer.isVisible = false

            binding.adMessage.messageContainer.apply {

                isVisible = true

                // The listener sits on the message container but acts only when the clicked view's
                // id is btnMsg; clicks that report any other view id do nothing.
                setOnClickListener { view: View ->
                    if (view.id == R.id.btnMsg) {
                        val partnerLink = ad.externalUrl
                        if (!partnerLink.isNullOrEmpty()) {
                            trackerHelper.eventContactViaPartner(paramFieldsController.category.value, ad.searchId, compatibility.hasCompatibility())
                            startActivity(IntentOpenHelper.generateShowWebIntent(partnerLink))
                        }
                    }
                }
            }

            binding.adMessage.message.text = messageContent.htmlToSpanned()
        } else {
            // Keeps the scroll content clear of the contact bar
            binding.chatBar.contactChatContainer.addOnLayoutChangeListener { _, _, top, _, bottom, _, _, _, _ ->
                binding.adScrollContent.setPadding(0, 0, 0, bottom - top)
            }
        }

        // Runs on both branches, after the message or chat bar has been chosen.
        setContactBarState()
    }

    private fun prepareOtherAdsFromSellerView() {

        recommendedAdsViewModel.getOtherAdsFromSeller(ad.id, ad.user.id)

        with(binding) {
            // The composition is disposed with the view tree's lifecycle, so it lives and dies
            // with the fragment's view rather than the fragment.
            otherAdsFromSellerContainer.setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )
            otherAdsFromSellerContainer.withOlxTheme {
                val state by recommendedAdsViewModel.otherAdsFromSellerState.collectAsStateWithLifecycle()
                val ads = rememberAdIdsAndCampaignSources(state)
                AdRecommendedAdsSection(
                    viewModel = recommendedAdsViewModel,
                    state = state,
                    isOtherAdsFromSeller = ad.user.isOtherAdsEnabled,
                    adClickListener = ::onOtherAdsFromSellerClick,
                    onAdTrackListener = trackerHelper.otherAds::trackAd,
                    onAdMappedListener = { mappedAd -> onOtherAdsMapped(mappedAd, ads) }
                )
            }
        }
    }

    private fun prepareRecommendedAdsView() {

        recommendedAdsViewModel.getRecommendedAds(ad.id, ad.user.id)

        with(binding) {
            recommendedAdsContainer.setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )
            recommendedAdsContainer.withOlxTheme {
                val state by recommendedAdsViewModel.recommendedAdState.collectAsStateWithLifecycle()
                val compatibilitiesMap = rememberAdIdsAndCampaignSources(state)
                AdRecommendedAdsSection(
                    viewModel = recommendedAdsViewModel,
                    state = state,
                    isOtherAdsFromSeller = false,
                    adClickListener = ::onRecommendedAdsClick,
                    onAdTrackListener = trackerHelper.recommendedAds::trackAd,
                    onAdMappedListener = { mappedAd ->
                        onRecommendedAdsMapped(mappedAd, compatibilitiesMap)
                    }
                )

                Spacer(Modifier.height(16.dp))
            }
        }


        // Both Loaded and Error mark the recommended section as prepared and track the ad view, so
        // the view is tracked even when recommendations fail; other states are ignored.
        viewLifecycleOwner.collectLatestLifecycleFlow(recommendedAdsViewModel.recommendedAdState) {
            if (it is RecommendedAdsState.Loaded) {
                // Loaded ads are appended, not replaced, so each Loaded emission adds its list
                // again; a null data list adds nothing.
                it.adListModel.data?.let { adList -> recommendedAdsList.addAll(adList) }
                adViewModel.setRecommendedAdViewPrepared(true)
                trackAdView()
            } else if (it is RecommendedAdsState.Error) {
                adViewModel.setRecommendedAdViewPrepared(true)
                trackAdView()
            }
        }
    }

    private fun prepareSpecializationsSection() = with(binding) {
        // The section starts hidden and stays hidden unless the helper allows it and the
        // "specializations" parameter yields a label.
        adSpecializations.visibility = View.GONE
        val specializations = ad.params.firstOrNull { param: AdParam ->
            param.key == "specializations"
        }

        if (servicesAdBookingHelper.shouldShowAdPageSpecializations(specializations)) {
            // With no attached context nothing is built and the section remains gone.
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
            // At the top of the screen the bar uses the primary background at zero alpha and
            // elsewhere at full alpha; the change animates linearly over 800 ms.
            val background = if(isOnTopOfScreen)
                getTokens().global.backgroundGlobalPrimary.copy(alpha = 0f) else
                getTokens().global.backgroundGlobalPrimary.copy(alpha = 1f)
            val appBarColor by
            animateColorAsState(
                background,
                tween(800, easing = LinearEasing), ""
            )
            AdTopBar(
                isAdObserved = isAdObserved,
                ::onTopBarBack,
                ::onTopBarAction,
                ::onTopBarShare,
                isOnTopOfScreen = isOnTopOfScreen,
                backgroundColor = appBarColor
            )
        }
    }
}
