/*
 * Keeps one composable lambda in a shared internal object so each caller reuses the same instance;
 * its tracker wraps FakeTracker, and isE2eTest always returns true.
 */
package com.norravia.useraccounts.ui.steps.result

import androidx.compose.runtime.Composable
import com.norravia.common.util.FakeTracker
import com.norravia.useraccounts.DataCollectionTracker

@Suppress("ktlint:standard:function-naming", "ktlint:standard:property-naming")
internal object ComposableSingletonsBusinessDeclarationResultScreenKt {
    // Screen with no-op actions and a fake tracker, result left at its default
    val `lambda-1`: @Composable () -> Unit = {
        BusinessDeclarationResultScreen(
            onPrimaryAction = {
            },
            onSecondaryAction = {
            },
            onRetryAction = {
            },
            tracker = DataCollectionTracker(
                tracker = FakeTracker(),
                isE2eTest = { true }
            )
        )
    }
}
