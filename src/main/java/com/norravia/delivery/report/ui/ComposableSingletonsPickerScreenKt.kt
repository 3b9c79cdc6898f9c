/*
 * Holds one reusable composable lambda that shows PickerScreen with fixed sample data.
 */
package com.norravia.delivery.report.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance

@Suppress("FunctionName", "ktlint:standard:function-naming")
internal object ComposableSingletonsPickerScreenKt {
    @JvmField
    val `lambda-1` = composableLambdaInstance(
        key = -482865524,
        tracked = false,
    ) @Composable {
        // It has two options keyed "1" and "2", with "1" preselected; both callbacks are empty, so
        // picking an option or going back does nothing.
        PickerScreen(
            title = "Select the issue",
            options =
                mapOf(
                    "1" to "Incomplete item",
                    "2" to "Damaged item",
                ),
            selectedValue = "1",
            onOptionPick = { },
            onBack = { },
        )
    }
}
