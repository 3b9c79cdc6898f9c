/*
 * Fills the modal bottom sheet that asks whether to skip the declaration. One HideSheetAction per
 * composition serves both the back press and the skip confirmation, so both close the sheet the
 * same way through the given coroutine scope and sheet state.
 */
package com.norravia.useraccounts.ui.steps

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import com.norravia.useraccounts.ui.ConfirmSkipModalScreen
import kotlinx.coroutines.CoroutineScope

internal class BottomSheetContent(
    private val sheetState: ModalBottomSheetState,
    private val scope: CoroutineScope,
    private val activity: BusinessDeclarationStepsActivity,
) : @Composable ColumnScope.() -> Unit {

    @Composable
    override fun invoke(columnScope: ColumnScope) {
        val hideSheet = HideSheetAction(
            scope = scope,
            sheetState = sheetState
        )
        // Back press closes the sheet while it is shown
        BackHandler(enabled = sheetState.isVisible, onBack = hideSheet)
        // Dismissal and confirmation go to activity-level actions, and only confirmation also gets
        // hideSheet.
        ConfirmSkipModalScreen(
            onDismiss = SkipDismissAction(activity),
            onConfirmSkip = SkipConfirmAction(activity, hideSheet),
        )
    }
}
