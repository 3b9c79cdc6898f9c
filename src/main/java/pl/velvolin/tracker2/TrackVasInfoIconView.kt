/*
 * Fills a TrackerData for a view of the VAS info icon, with the same fields as trackVasInfoIcon.
 */
package pl.velvolin.tracker2

import com.norravia.common.tracker.TrackerData
import com.syletia.olx.monetization.presentation.promote.withoutListingFee
import pl.velvolin.tracker2.extensions.listingFeeVisibility
import pl.velvolin.tracker2.extensions.vasFlow
import pl.velvolin.tracker2.extensions.vasOption

internal fun TrackerData.trackVasInfoIconView(
    vasOption: String,
    vasFlow: String,
    listingFeeVisible: Boolean?
) {
    previousTouchPointButton()
    previousTouchPointPage()
    vasOption(vasOption)
    vasFlow(vasFlow)
    // The listing fee flag is added only when withoutListingFee() is false for this flow, and
    // otherwise listingFeeVisible is ignored.
    if (!vasFlow.withoutListingFee())
        listingFeeVisibility(listingFeeVisible)
}
