/*
 * Previews CpBasicDataEditCard with the same mock input in both isInViewMode states, so the two
 * renders differ only in that flag.
 */
package com.syletia.jobs.applyform.impl.applyform.ui.sections.cpbasicdata

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.syletia.jobs.applyform.impl.applyform.actions.TrackingActions
import com.syletia.jobs.applyform.impl.applyform.utils.mock.ApplyFormMock

/**
 * Wrapping these in an object lets them reuse the names CpBasicInfoCardPreview1 and 2, which are
 * already top-level functions in this package.
 */
object CpBasicInfoEditCardPreviews {
    @Preview(showBackground = true, widthDp = 400)
    @Composable
    fun CpBasicInfoCardPreview1() {
        // The second argument is passed by position as false.
        CpBasicDataEditCard(
            ApplyFormMock.cpBasicInfoInputMock,
            false,
            isInViewMode = false,
            trackingActions = TrackingActions.emptyActions,
            updateCpBasicInfo = {}
        )
    }

    @Preview(showBackground = true, widthDp = 400)
    @Composable
    fun CpBasicInfoCardPreview2() {
        CpBasicDataEditCard(
            ApplyFormMock.cpBasicInfoInputMock,
            false,
            isInViewMode = true,
            trackingActions = TrackingActions.emptyActions,
            updateCpBasicInfo = {}
        )
    }
}
