/*
 * Handles a skip request as a no-argument callback: it hides the soft keyboard when one is
 * available, tracks the click, then opens the modal bottom sheet.
 */
package com.norravia.useraccounts.ui.steps

import androidx.compose.material.ModalBottomSheetState
import androidx.compose.ui.platform.SoftwareKeyboardController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class SkipAction(
    private val keyboard: SoftwareKeyboardController? ,
    private val activity: BusinessDeclarationStepsActivity,
    private val scope: CoroutineScope,
    private val sheetState: ModalBottomSheetState
) : () -> Unit {

    override fun invoke() {
        keyboard?.hide()
        activity.tracker.trackSkipClick()
        // ModalBottomSheetState.show is a suspend function, so it has to be launched in the given
        // scope rather than called directly.
        scope.launch {
            sheetState.show()
        }
    }
}
