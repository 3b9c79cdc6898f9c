/*
 * Opens the quantity picker bottom sheet for the fragment's ad and the delivery info captured at
 * construction.
 */
package pl.velvolin.app.ad.fragment

import pl.velvolin.features.safedeal.domain.model.AdDeliveryInfo
import pl.velvolin.features.safedeal.ui.buyer.quantitypicker.QuantityPickerBottomSheetFragment

internal class QuantityPickerOpener(
    private val fragment: AdFragment,
    private val adInfo: AdDeliveryInfo
) : Function0<Unit> {
    override fun invoke() {
        // The sheet goes into the child fragment manager with no tag, so it belongs to this
        // fragment and repeated calls are not deduplicated by tag.
        QuantityPickerBottomSheetFragment.newInstance(
            fragment.ad,
            adInfo
        ).show(
            fragment.childFragmentManager,
            null
        )
    }
}
