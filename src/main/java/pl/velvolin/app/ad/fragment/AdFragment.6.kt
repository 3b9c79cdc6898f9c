package pl.velvolin.app.ad.fragment

import android.view.View
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.core.view.isVisible
import com.norravia.ad.phone.ContactDialogFragment
import com.norravia.ad.ui.viewmodel.RecommendedAdsState
import com.norravia.ad.ui.widgets.AdIdReportView
import com.norravia.ad.ui.widgets.AdParamsSection
import com.norravia.common.core.android.collectLatestLifecycleFlow
import com.norravia.common.data.openapi.extension.hasDelivery
import com.norravia.common.data.openapi.extension.isJobAd
import com.norravia.design.core.compose.tokens
import com.norravia.design.core.compose.withOlxTheme
import com.norravia.cyrolia.infrastructure.entities.compatibility.AdCompatibility
import com.norravia.useraccounts.data.getTradingTypeStringValue
import com.syletia.olx.contact.ContactFormFragment
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.filterNotNull
import pl.norravia.cee.R
import pl.velvolin.features.safedeal.domain.model.Banner
import pl.velvolin.features.safedeal.utils.SafeDealHelper

@AndroidEntryPoint
class AdFragment : Hilt_AdFragment(), ContactFormFragment.AdPageTrackingParametersProvider {
    private val isOnTopOfScreen = mutableStateOf(true)
    private var isFirstRun = true
    private lateinit var compatibility: AdCompatibility
    val contactDialogParams = ContactDialogFragment.Params()

    private fun prepareViewCount() {
        val viewCount = adViewModel.viewsCount.value?.views
        binding.adIdViews.withOlxTheme {
            AdIdReportView(
                modifier = Modifier
                    .background(color = tokens.global.backgroundGlobalSecondary)
                    .padding(horizontal = 16.dp, vertical = 4.dp),
                adId = adViewModel.ad.id,
                adViewsCount = viewCount
            )
        }
        adViewModel.adUser.value?.let { adUser ->
            if (isFirstRun && binding.chatBar.contactFormContainer.visibility == View.VISIBLE) {
                // A response time message takes precedence over the generic online text; when
                // neither is set the indicator is left untouched.
                when {
                    adUser.responseTimeMessage != null -> {
                        binding.chatBar.textIsOnline.text = adUser.responseTimeMessage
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

    private fun restoreInstanceState() {
        // Skipped while detached, since the restored parameters are used only for the contact
        // dialog of an attached fragment.
        if (context == null) return
        contactDialogParams.ad = ad
        // Phone numbers are copied only when the phone view model holds a list, so an earlier
        // value is kept otherwise.
        phoneViewModel.phoneList?.let { contactDialogParams.phoneNumbers = it }
    }

    private fun selectAndAttachDeliveryWidgets() {
        if (ad.hasDelivery) {
            attachDeliveryPricesWidget()
            attachRomaniaDeliveryWidget()
            attachPolandAskForDelivery()
        }
    }

    private fun setContactBarState() {
        if (adViewModel.isOwnAd) {
            val contactFormContainer = binding.chatBar.contactFormContainer
            contactFormContainer.visibility = View.GONE

            // Reuses the fragment already registered under "OwnerActionsFragment" when present, so
            // the owner actions are replaced by the same instance rather than a new one on each
            // call; the provider is asked only when none exists.
            childFragmentManager.beginTransaction().replace(
                R.id.ownerActionsContainer,
                this.childFragmentManager.findFragmentByTag("OwnerActionsFragment")
                    ?: myAdsWidgetsProvider.provideOwnerActionsFragment(adViewModel.deeplinkAction),
                "OwnerActionsFragment"
            ).commit()
            // Cleared after handing it to the owner actions fragment so the deeplink action is
            // passed on at most once; a later call creates no fragment carrying the same action
            // again.
            adViewModel.deeplinkAction = null
        }
    }

    private fun setFragmentResultListener() {
        childFragmentManager.setFragmentResultListener(
            "request_contact_form",
            viewLifecycleOwner
        ) { _, bundle ->
            when {
                // Checked in order, so a bundle with several flags set triggers only the first
                // matching action.
                bundle.getBoolean("result_contact_form_message_sent") -> {
                    // Requires compatibility to be initialised before a message-sent result
                    // arrives, since reading an unset lateinit property throws.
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

    private fun setLoginWallVisibility(isPhoneProtected: Boolean) {
        (childFragmentManager.findFragmentByTag("ContactFormFragment") as? ContactFormFragment)?.setPhoneProtected(
            isPhoneProtected
        )
    }

    private fun setObservers() {
        // Delivery observers are registered only when SafeDeal is available for the current
        // configuration; otherwise no delivery info ever reaches the ad.
        if (SafeDealHelper.isAvailable(configurationPreference)) {
            viewLifecycleOwner.collectLatestLifecycleFlow(deliveryViewModel.showPromoBanner) {
                if (it is Banner.Image) {
                    binding.safedealBtnFirst.showBanner(it)
                }
            }
            // Null delivery info is filtered out, so the block runs only for loaded info and the
            // ad gains weight and allowed quantity before the price title and delivery button are
            // rebound with it.
            viewLifecycleOwner.collectLatestLifecycleFlow(deliveryViewModel.adDeliveryInfo.filterNotNull()) {
                adViewModel.adDeliveryInfo = it
                adViewModel.safeDealFetched = true
                ad.weight = (it.product.weight)
                ad.allowedQuantity = it.delivery.allowedQuantity
                binding.safedealBtnFirst.inflate(ad, it) { }
                binding.deliveryUaContainer.isVisible = it.delivery.enabled
                binding.adDetailsPriceTitle.setAd(ad)
                // The ad view is tracked here, after the delivery info is applied to the ad.
                trackAdView()
                val isAnyDeliveryMethodAvailable: Boolean =
                    (it.delivery.shipping.shippingMethods.isNotEmpty())
                if (isAnyDeliveryMethodAvailable) {
                    binding.safedealBtnFirst.setEstimatedDeliveryCost(it.delivery.shipping.shippingMethods)
                }
                // Reported on every emission, including when no shipping method exists, in which
                // case no estimated cost is shown.
                trackerHelper.pageDeliveryCost(isAnyDeliveryMethodAvailable)
            }
        }
    }

    private fun setOnTopOfScreen(isOnTop: Boolean) {
        isOnTopOfScreen.value = isOnTop
    }

    private fun setPartnerBottomBar(
        partnerCode: String?
    ) {
        // With no partner code, only job ads change the message button, relabelling it as an apply
        // action; other ads keep the default bar.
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
            // The partner bar's apply action goes through the same path as the message button,
            // which is hidden in its place.
            partnerBottomBarFragment.setOnApplyClickListener {
                onMessageButtonClick()
            }

            binding.chatBar.btnMsg.isVisible = false
        }
    }
    private fun setTraderTypeToPhoneButtonsController() {
        if(isTraderBoxFF()) {
            viewLifecycleOwner.collectLatestLifecycleFlow(
                lifecycleFlow = adSectionSellerViewModel.traderInfo,
            ) {
                it?.let {
                    // A trader type is set only when it resolves to a string; a null trader info
                    // or value leaves the previous text in the dialog params.
                    it.getTradingTypeStringValue()?.let { traderTypeString ->
                        contactDialogParams.traderTypeString = traderTypeString
                    }
                }
            }
        }
    }

    private fun setUpAdSectionParameters() {
        binding.adSectionParameters.withOlxTheme {
            // Delivery is shown in the parameters only when the ad supports it and the view
            // configuration enables the parameter.
            val showDelivery =
                ad.hasDelivery && adDetailViewConfiguration.enableDeliveryParam
            AdParamsSection(
                ad = ad,
                adParams = adViewModel.displayAdParams,
                shouldShowDelivery = showDelivery,
                modifier = Modifier.padding(4.dp),
                callbacks = { },
            )
        }
    }
}
