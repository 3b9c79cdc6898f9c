/*
 * Holds a ready-made composable that shows the business declaration address screen.
 */
package com.norravia.useraccounts.ui.steps.address

import androidx.compose.runtime.Composable
import com.norravia.common.util.FakeTracker
import com.norravia.useraccounts.DataCollectionTracker

/**
 * Every callback ignores its input; the tracker wraps FakeTracker with an always-true lambda.
 */
internal val lambda1: @Composable () -> Unit = {
    BusinessDeclarationAddressScreen(
        onBackClick = {},
        onAddressChanged = {},
        onAcknowledgeClick = {},
        dataCollectionTracker = DataCollectionTracker(FakeTracker()) { true },
    )
}
