package pl.velvolin.app.ad.fragment

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.lifecycleScope
import com.norravia.ad.ui.widgets.AdDeliveryPricesFragment
import com.norravia.common.core.getOrNull
import com.norravia.common.data.openapi.extension.categoryId
import com.norravia.common.data.openapi.extension.hasDelivery
import com.norravia.common.legacy.util.ToastUtil
import com.norravia.common.util.IntentOpenHelper
import com.norravia.delivery.checkout.FormattedAdCosts
import com.norravia.design.core.compose.withOlxTheme
import com.norravia.cyrolia.infrastructure.entities.compatibility.AdCompatibility
import com.norravia.cyrolia.infrastructure.entities.compatibility.Compatibility
import com.norravia.cyrolia.view.ui.interfaces.Widget
import com.norravia.cyrolia.view.ui.widgets.models.WidgetEntryNode
import com.syletia.olx.contact.ContactFormFragment
import com.syletia.services.booking.adpage.model.BookingDataOptions
import dagger.hilt.android.AndroidEntryPoint
import java.util.UUID
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import pl.norravia.cee.R
import pl.velvolin.app.ad.views.BaxterAdsUnderParameters
import pl.velvolin.app.ad.views.CarReportView
import pl.velvolin.widgets.duplicateVisibility

@AndroidEntryPoint
class AdFragment : Hilt_AdFragment(), ContactFormFragment.AdPageTrackingParametersProvider {
    private lateinit var compatibility: AdCompatibility

    private val stateCompatibility: SnapshotStateList<Compatibility> = SnapshotStateList()

    private val checkoutWasReportedNotAvailableAnymore: MutableState<Boolean> = mutableStateOf(false)

    internal fun applyToOfferClickListener() {
        val externalUrl: String? = ad.externalUrl
        // The partner event is tracked and the browser opened only when the ad has a non-empty
        // external URL; otherwise the click does nothing.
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
                ToastUtil.show(this.context, R.string.error_json_parsing)
            }

        }
    }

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
        // The composition is disposed with the view tree lifecycle rather than the fragment's, so
        // it is released when the fragment view is destroyed.
        binding.adSectionBaxterUnderParameters.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        binding.adSectionBaxterUnderParameters.withOlxTheme {
            BaxterAdsUnderParameters(
                baxterAdDetailsController::baxterAdsCallback,
                modifier = Modifier.fillMaxWidth()
            )
        }
    }

    private fun attachCarReportView() {
        // This sets content on the same compose view the Baxter ads section uses, so whichever of
        // the two is set last is the one displayed.
        binding.adSectionBaxterUnderParameters.withOlxTheme {
            val carVin: String =
                ad.params.find { param -> param.key == "vin" }?.value?.get("key") as? String ?: ""
            context?.let { CarReportView(it, carVin) }
        }
    }

    /**
     * Shown only when delivery prices are enabled in the configuration and the ad offers delivery.
     */
    private fun attachDeliveryPricesWidget() {
        if (adDetailViewConfiguration.enableDeliveryPrices && ad.hasDelivery) {
            val transaction: FragmentTransaction = childFragmentManager.beginTransaction()
            val adDeliveryPricesFragment: AdDeliveryPricesFragment =
                AdDeliveryPricesFragment.getInstance(ad)

            adDeliveryPricesFragment.setOnDeliveryCostInfoClick { formattedAdCosts: FormattedAdCosts ->
                adViewModel.deliveryFormattedAdCosts.setValue(formattedAdCosts)
                adViewModel.showDeliverySheet()
                trackerHelper.priceBreakdownClick()
            }
            // The shared state holder is passed in so the child fragment and this fragment see the
            // same "not available anymore" flag.
            adDeliveryPricesFragment.setCheckoutWasReportedNotAvailableAnymore(
                checkoutWasReportedNotAvailableAnymore
            )

            // Both delivery widgets replace into the same container, so whichever commits last is
            // the one shown.
            transaction.replace(binding.deliveryContainer.id, adDeliveryPricesFragment)
            transaction.commit()
            binding.deliveryDivider.visibility = View.VISIBLE
        }
    }

    private fun attachPolandAskForDelivery() {
        // Nothing is attached when the provider is absent or returns no fragment for this ad; the
        // divider then keeps its current visibility.
        askForDeliveryFragmentProvider.getOrNull()?.let { provider ->

            val fragment = provider.getFragment(ad)
            if (fragment != null) {
                val transaction: FragmentTransaction = childFragmentManager.beginTransaction()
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
        getRoAdDeliveryView()?.let {
            // The delivery view goes in right before the delivery container
            val parent = (binding.deliveryContainer.parent as? ViewGroup)
            // If the container has no ViewGroup parent the index falls back to 0, but the addView
            // on the next line is then skipped because parent is null.
            val index = parent?.indexOfChild(binding.deliveryContainer) ?: 0
            parent?.addView(it, index)
            // The divider's visibility is copied onto the added view, so the Romania widget shows
            // and hides together with the delivery divider.
            binding.deliveryDivider.duplicateVisibility(it)
        }
    }

    /**
     * Only a successful login result continues the booking flow; a cancelled or failed result is
     * ignored.
     */
    private fun bookingLoginLauncher(thisFragment: AdFragment, result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            // The follow-up runs on the IO dispatcher within the fragment's lifecycle scope, so it
            // is cancelled if the fragment is destroyed.
            thisFragment.lifecycleScope.launch(thisFragment.dispatchers.io) {
                bookingLoginLauncherCoroutine(thisFragment)
            }
        }
    }

    internal suspend fun buildBookingView(bookingData: BookingDataOptions.BookingData) {
        // Views are touched only on the main dispatcher, so this may be called from a background
        // coroutine.
        withContext(dispatchers.main) {
            binding.adBooking.visibility = View.VISIBLE
            binding.adBookingSeparator.visibility = View.VISIBLE
            binding.adBooking.withOlxTheme {
                bookingDataContent(bookingData)
            }
        }
    }

    private fun buildSpecializationsView(specializationsLabel: String) {
        binding.adSpecializations.visibility = View.VISIBLE
        binding.adSpecializations.withOlxTheme {
            servicesAdBookingHelper.GetAdPageSpecializationsView(specializationsLabel)
        }
    }

    private fun checkSafeDealState() {
        deliveryViewModel.getAdDeliveryInfo(ad.id, ad.categoryId)
    }

    private fun compatibilityExperiment(adId: String) {
        // Categories are refreshed only in markets where the parts experiment is enabled; the two
        // lambdas give the v1 and v2 widget builders the wrapper can choose between.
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

    private fun createAdCompatibilityBatchViewAndMakeItVisible() {
        binding.adCompatibilityBatchContainer.apply {
            // Each call adds another widget to the container, so repeated calls stack duplicates.
            addView(
                widgetFactoryView.createViewWithAdId(
                    adId = ad.id,
                    lifecycleScope = lifecycleScope,
                    type = Widget.Type.PART_COMPATIBILITY,
                    activity = requireActivity(),
                    fragmentManager = parentFragmentManager,
                    entryNode = WidgetEntryNode()
                )
            )
            isVisible = true
        }
    }

}
