/*
 * Shows a modal bottom sheet by itself with an empty background, slid open as soon as it enters
 * composition. Closing by gesture or by the close callback given to the sheet content both end in
 * onFinish.
 */
package com.norravia.design.components

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import kotlinx.coroutines.launch

@Composable
fun StandaloneModalBottomSheet(
    modifier: Modifier = Modifier,
    onFinish: () -> Unit,
    sheetContent: @Composable ColumnScope.(onClose: () -> Unit) -> Unit
) {
    val sheetState: ModalBottomSheetState = rememberModalBottomSheetState(
        initialValue = ModalBottomSheetValue.Hidden,
        confirmValueChange = { modalBottomSheetValue: ModalBottomSheetValue ->
            if (modalBottomSheetValue == ModalBottomSheetValue.Hidden) onFinish()
            true
        },
        skipHalfExpanded = true,
    )

    // Keyed on Unit, so it runs once per entry into composition. Because the sheet starts Hidden,
    // the opening is animated.
    LaunchedEffect(Unit) {
        sheetState.show()
    }

    val scope = rememberCoroutineScope()
    val onClose: () -> Unit = {
        scope.launch {
            // hide suspends until its animation ends, so onFinish runs only after the sheet is off
            // screen.
            sheetState.hide()
            onFinish.invoke()
        }
    }

    ModalBottomSheetLayout(
        sheetContent = {
            sheetContent(onClose)
        },
        modifier = modifier,
        sheetState = sheetState,
        scrimColor = Color.Black.copy(alpha = 0.75f),
        content = {}
    )
}
