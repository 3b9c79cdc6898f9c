/*
 * Wraps the AdDeliveryPrices composable in a fragment so view-based screens can embed it. The ad
 * travels in the argument bundle written by getInstance and is read back on each access of ad. The
 * click callback and the availability state are plain properties the host assigns, and the
 * composable reads them when setContent runs.
 */
package com.norravia.ad.ui.widgets

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.unit.dp
import androidx.core.os.bundleOf
import com.norravia.common.data.openapi.Ad
import com.norravia.delivery.checkout.FormattedAdCosts
import com.norravia.design.core.compose.OlxTheme
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class AdDeliveryPricesFragment : Hilt_AdDeliveryPricesFragment() {

    companion object {

        const val ARGUMENT_AD = "ad"

        @JvmStatic
        fun getInstance(ad: Ad): AdDeliveryPricesFragment {
            return AdDeliveryPricesFragment().apply {
                arguments = bundleOf(ARGUMENT_AD to ad)
            }
        }
    }

    /**
     * Null unless the host sets it, and handed to the composable unchanged.
     */
    var onDeliveryCostInfoClick: ((FormattedAdCosts) -> Unit)? = null

    /**
     * Its value is read during composition, so changes to the held State recompose the content.
     * Assigning a different State object to this property does not by itself trigger
     * recomposition.
     */
    var checkoutWasReportedNotAvailableAnymore: State<Boolean> = mutableStateOf(value = false)

    /**
     * Throws if the fragment was not created through getInstance, since requireArguments and
     * requireNotNull both fail on missing data.
     */
    val ad: Ad get() = requireNotNull(requireArguments().getParcelable<Ad>(ARGUMENT_AD))

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ComposeView {
        return ComposeView(requireContext()).apply {
            // Disposes the composition when the lifecycle attached to this view tree is destroyed,
            // tying the content to the view's lifetime.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                OlxTheme {
                    AdDeliveryPrices(
                        ad = ad,
                        onDeliveryCostInfoClick =
                            onDeliveryCostInfoClick,
                        checkoutWasReportedNotAvailableAnymore =
                            checkoutWasReportedNotAvailableAnymore.value,
                        modifier =
                            Modifier
                                .padding(horizontal = 16.dp)
                                .padding(bottom = 20.dp)
                    )
                }
            }
        }
    }
}
