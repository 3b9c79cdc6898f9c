/*
 * Shows a fragment where the buyer picks how many units of an ad to buy, then opens the purchase
 * details screen with that quantity. The ad and its delivery info go into the arguments in
 * newInstance, and lazy properties read them back when the view is built. QuantityPicker is
 * limited by the delivery's allowed quantity. Its confirm callback tracks the choice, starts
 * PurchaseDetailsActivity and dismisses the fragment.
 */
package pl.velvolin.features.safedeal.ui.buyer.quantitypicker

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Surface
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import com.norravia.common.data.openapi.Ad
import com.norravia.common.parameter.ParametersController
import com.norravia.common.tracker.ad
import com.norravia.common.util.Tracker
import com.norravia.design.core.compose.tokens
import com.norravia.design.core.compose.withOlxTheme
import dagger.hilt.android.AndroidEntryPoint
import kotlin.LazyThreadSafetyMode
import pl.velvolin.features.safedeal.domain.model.AdDeliveryInfo
import pl.velvolin.features.safedeal.tracking.itemQuantity
import pl.velvolin.features.safedeal.tracking.itemQuantitySelected
import pl.velvolin.features.safedeal.tracking.returningBuyer
import pl.velvolin.features.safedeal.ui.buyer.purchasedetails.PurchaseDetailsActivity
import javax.inject.Inject

@AndroidEntryPoint
class QuantityPickerBottomSheetFragment : Hilt_QuantityPickerBottomSheetFragment() {

    companion object {
        const val EXTRA_AD = "QuantityPickerBottomSheetFragment.ad"
        const val EXTRA_AD_INFO = "QuantityPickerBottomSheetFragment.ad_info"

        /**
         * Use this instead of the constructor, because the lazy getters below need both arguments.
         */
        fun newInstance(ad: Ad, adInfo: AdDeliveryInfo) = QuantityPickerBottomSheetFragment().also {
            it.arguments = Bundle().apply {
                putParcelable(EXTRA_AD, ad)
                putParcelable(EXTRA_AD_INFO, adInfo)
            }
        }
    }

    @Inject
    lateinit var parametersController: ParametersController

    @Inject
    lateinit var tracker: Tracker

    /**
     * Throws IllegalArgumentException if the argument is missing or not an Ad. Because of
     * LazyThreadSafetyMode.NONE, this must only be read on one thread, here the main thread.
     */
    private val ad by lazy(LazyThreadSafetyMode.NONE) {
        requireNotNull(arguments?.get(EXTRA_AD) as? Ad)
    }
    private val adInfo by lazy(LazyThreadSafetyMode.NONE) {
        requireNotNull(arguments?.get(EXTRA_AD_INFO) as? AdDeliveryInfo)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ComposeView = ComposeView(requireContext()).apply {
        // Disposes the composition when the view tree's lifecycle is destroyed, not only when the
        // view is detached.
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)

        withOlxTheme {
            Surface(
                modifier = Modifier.fillMaxWidth(),
                color = tokens.global.backgroundGlobalPrimary
            ) {
                QuantityPicker(
                    ad = ad,
                    allowedQuantity = adInfo.delivery.allowedQuantity,
                    parametersController = parametersController
                ) { confirmedQuantity ->
                    trackQuantitySelectionConfirmed(quantity = confirmedQuantity)
                    // The context comes from the ComposeView. The activity is started before
                    // dismiss() tears this fragment down.
                    PurchaseDetailsActivity.startActivity(
                        context, ad, adInfo, confirmedQuantity
                    )
                    dismiss()
                }
            }
        }

        trackPageLoaded(savedInstanceState)
    }

    private fun trackPageLoaded(savedInstanceState: Bundle?) {
        // A null bundle means this is the first creation, so recreating the fragment after a
        // configuration change does not send a second page event.
        if (savedInstanceState == null) {
            tracker.event("delivery_quantity_selection") {
                ad(ad)
                returningBuyer(adInfo.isReturningBuyer)
                itemQuantity(ad)
            }
        }
    }

    private fun trackQuantitySelectionConfirmed(quantity: Int) {
        tracker.event("delivery_quantity_selection_confirmation") {
            ad(ad)
            returningBuyer(adInfo.isReturningBuyer)
            itemQuantity(ad)
            // Has the same fields as the page event, plus the quantity the buyer confirmed.
            itemQuantitySelected(quantity)
        }
    }
}
