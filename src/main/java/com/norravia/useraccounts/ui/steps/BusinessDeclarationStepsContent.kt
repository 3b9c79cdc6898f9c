/*
 * Builds the composable content of the business declaration steps activity. It creates a
 * navigation controller, a coroutine scope and two callbacks, then shows the sheet body inside the
 * activity's bottom sheet with those objects provided as composition locals. invoke must be called
 * from within a composition.
 */
package com.norravia.useraccounts.ui.steps

import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.navigation.compose.rememberNavController

internal class BusinessDeclarationStepsContent(
    private val activity: BusinessDeclarationStepsActivity,
    private val sheetState: ModalBottomSheetState,
    private val keyboard: SoftwareKeyboardController?
) {

    @Composable
    operator fun invoke() {
        val navController = rememberNavController()
        val coroutineScope = rememberCoroutineScope()
        // The callbacks are not remembered, so new ones are built on every recomposition; the nav
        // controller and scope are remembered and stay the same.
        val onSkip = OnSkip(keyboard, activity, coroutineScope, sheetState)
        val onShowResult = OnShowResult(navController, activity)

        activity.BottomSheet(sheetState, coroutineScope) {
            CompositionLocalProvider(LocalOnSkip provides onSkip) {
                CompositionLocalProvider(LocalOnShowResult provides onShowResult) {
                    // SheetBody and everything below it can read all three locals.
                    CompositionLocalProvider(LocalNavController provides navController) {
                        SheetBody()
                    }
                }
            }
        }
    }
}
