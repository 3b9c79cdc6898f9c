/*
 * Renders CpBasicInfoCard in two 400dp-wide Android Studio previews with a background. Every
 * callback is an empty lambda and tracking uses TrackingActions.emptyActions, so clicks in the
 * preview do nothing.
 */
package com.syletia.jobs.applyform.impl.applyform.ui.sections.cpbasicdata

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.syletia.jobs.applyform.impl.applyform.actions.TrackingActions
import com.syletia.jobs.applyform.impl.applyform.domain.model.cp.CpBasicInfoInput
import com.syletia.jobs.applyform.impl.applyform.utils.mock.ApplyFormMock

@Preview(showBackground = true, widthDp = 400)
@Composable
fun CpBasicInfoCardPreview1() {
    // Mock input with the Gmail extension flag on but hasGmail false, and the applicant not yet
    // applied.
    CpBasicInfoCard(
        cpBasicInfo = ApplyFormMock.cpBasicInfoInputMock,
        alreadyApplied = false,
        isGmailExtensionEnabled = true,
        hasGmail = false,
        trackingActions = TrackingActions.emptyActions,
        autoFill = {},
        isEditing = {},
        updateCpBasicInfo = {},
    )
}

@Preview(showBackground = true, widthDp = 400)
@Composable
fun CpBasicInfoCardPreview2() {
    // Uses the empty input and turns the Gmail extension flag off, while alreadyApplied and
    // hasGmail stay false as in the first preview.
    CpBasicInfoCard(
        cpBasicInfo = CpBasicInfoInput.emptyCpBasicInfoInput,
        alreadyApplied = false,
        isGmailExtensionEnabled = false,
        hasGmail = false,
        trackingActions = TrackingActions.emptyActions,
        autoFill = {},
        isEditing = {},
        updateCpBasicInfo = {},
    )
}
