package com.norravia.useraccounts.ui.steps.country

import androidx.compose.runtime.Composable
import com.norravia.common.util.FakeTracker
import com.norravia.useraccounts.DataCollectionTracker

/**
 * Holds the screen content as a single stored lambda, so the same instance is reused rather than
 * rebuilt each time it is referenced.
 */
internal object ComposableSingletonsBusinessDeclarationCountryScreenKt {
    // Preview content: the screen with no-op callbacks and a tracker that records nothing
    val lambda1: @Composable () -> Unit = {
        BusinessDeclarationCountryScreen(
            currentStep = 2f,
            totalSteps = 4f,
            onBackClick = {},
            onCountryFieldClick = {},
            onCountrySelected = {},
            tracker = DataCollectionTracker(FakeTracker()) { true },
        )
    }
}
