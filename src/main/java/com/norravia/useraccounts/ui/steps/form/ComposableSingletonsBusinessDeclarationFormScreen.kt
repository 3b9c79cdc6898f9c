package com.norravia.useraccounts.ui.steps.form

import androidx.compose.runtime.Composable
import com.norravia.common.util.FakeTracker
import com.norravia.useraccounts.DataCollectionTracker

/**
 * Form screen with no-op callbacks and a fake tracker that always reports collection as enabled.
 */
internal val `lambda-1` = @Composable {
    // Both step values are 4f, so the form renders as the final step of four.
    BusinessDeclarationFormScreen(
        currentStep = 4f,
        totalSteps = 4f,
        dataCollectionTracker = DataCollectionTracker(FakeTracker()) { true },
        onClosed = {},
        onBusinessDeclarationSubmitted = {},
    )
}
