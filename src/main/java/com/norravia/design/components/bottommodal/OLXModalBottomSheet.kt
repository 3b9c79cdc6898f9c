package com.norravia.design.components.bottommodal

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ModalBottomSheetDefaults as MaterialSheetDefaults
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.norravia.design.core.compose.tokens

typealias ModalBottomSheetValue = androidx.compose.material.ModalBottomSheetValue

typealias ModalBottomSheetState = androidx.compose.material.ModalBottomSheetState

/**
 * Sheet state that remembers its value across recompositions. [confirmStateChange] may veto a
 * change; [isSkipCollapsed] leaves out the half-expanded stop.
 */
@Composable
fun rememberOLXModalBottomSheetState(
    initialValue: ModalBottomSheetValue,
    animationSpec: AnimationSpec<Float> = MaterialSheetDefaults.AnimationSpec,
    confirmStateChange: (ModalBottomSheetValue) -> Boolean = { true },
    isSkipCollapsed: Boolean = false,
): ModalBottomSheetState = rememberModalBottomSheetState(
    initialValue = initialValue,
    animationSpec = animationSpec,
    confirmValueChange = confirmStateChange,
    skipHalfExpanded = isSkipCollapsed,
)

/**
 * Modal bottom sheet over [content], in the design's colours: the sheet on the primary
 * background with rounded top corners, and a scrim that dims the content while the sheet is open.
 */
@Composable
fun OLXModalBottomSheetLayout(
    sheetContent: @Composable ColumnScope.() -> Unit,
    modifier: Modifier = Modifier,
    sheetState: ModalBottomSheetState = rememberOLXModalBottomSheetState(ModalBottomSheetValue.Hidden),
    sheetShape: Shape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp),
    sheetElevation: Dp = ModalBottomSheetDefaults.Elevation,
    sheetBackgroundColor: Color = tokens.global.backgroundGlobalPrimary,
    sheetContentColor: Color = tokens.text.textGlobalPrimary,
    scrimColor: Color = ModalBottomSheetDefaults.scrimColor,
    content: @Composable () -> Unit,
) = ModalBottomSheetLayout(
    sheetContent = sheetContent,
    modifier = modifier,
    sheetState = sheetState,
    sheetShape = sheetShape,
    sheetElevation = sheetElevation,
    sheetBackgroundColor = sheetBackgroundColor,
    sheetContentColor = sheetContentColor,
    scrimColor = scrimColor,
    content = content,
)
