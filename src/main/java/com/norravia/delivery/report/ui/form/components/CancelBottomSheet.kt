/*
 * Draws a confirmation sheet as a bottom-sheet handle followed by a padded content column holding
 * a centred title, a centred description and a row of two buttons. The sheet holds no state: the
 * secondary button calls onDismissCancel and the primary button calls onConfirmCancel. The caller
 * decides what each choice does and whether the sheet closes.
 */
package com.norravia.delivery.report.ui.form.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.windowInsetsBottomHeight
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.dp

import com.norravia.delivery.returns.ui.howReturnsWork.components.BottomSheetHandle
import com.norravia.design.components.OlxPrimaryButton
import com.norravia.design.components.OlxSecondaryButton
import com.norravia.design.core.compose.OlxTheme
import com.norravia.design.core.compose.tokens
import com.norravia.design.core.compose.typography.bold
import com.norravia.design.core.compose.typography.h3
import com.norravia.design.core.compose.typography.p3
import com.norravia.ui.R

/**
 * The tag is set on the inner content column, not the outer one, so a test node found by it covers
 * the text and buttons but not the handle.
 */
internal const val CANCEL_BOTTOM_SHEET_TAG = "CANCEL_BOTTOM_SHEET_TAG"

@Composable
fun CancelBottomSheet(
    modifier: Modifier = Modifier,
    onDismissCancel: () -> Unit,
    onConfirmCancel: () -> Unit,
) {
    // The caller's modifier reaches only this outer column; the inner column's background, padding
    // and tag are fixed and cannot be overridden from outside.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        BottomSheetHandle()

        // The background comes before both padding calls, so it also fills the padded margins. The
        // two paddings add 16dp on the left, right and bottom, and nothing at the top.
        Column(
            modifier = Modifier
                .background(color = tokens.global.backgroundGlobalPrimary)
                .padding(
                    horizontal = 16.dp
                )
                .padding(
                    bottom = 16.dp
                )
                .testTag(tag = CANCEL_BOTTOM_SHEET_TAG),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                modifier = Modifier.fillMaxWidth(),
                text = stringResource(R.string.sd_cancel_dialog_title),
                textAlign = TextAlign.Center,
                style = h3.bold(),
                color = tokens.text.textGlobalPrimary
            )

            Spacer(modifier = Modifier.height(height = 16.dp))

            Text(
                modifier = Modifier.fillMaxWidth(),
                text = stringResource(R.string.sd_cancel_dialog_description),
                textAlign = TextAlign.Center,
                style = p3,
                color = tokens.text.textGlobalPrimary
            )

            Spacer(modifier = Modifier.height(height = 24.dp))

            // Each button has weight 1f, so after the 8dp gap the row's width is split evenly; a
            // 360dp row gives each button 176dp.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(space = 8.dp),
                verticalAlignment = Alignment.Top
            ) {
                OlxSecondaryButton(
                    text = stringResource(R.string.sd_cancel_dialog_cancel_btn_text),
                    onClick = onDismissCancel,
                    modifier = Modifier.weight(weight = 1f)
                )

                OlxPrimaryButton(
                    text = stringResource(R.string.sd_cancel_dialog_confirm_btn_text),
                    onClick = onConfirmCancel,
                    modifier = Modifier.weight(weight = 1f)
                )
            }

            // This fixed 8dp gap, the safe-drawing inset spacer and the column's 16dp bottom
            // padding add up. The buttons end up 24dp plus the system bottom inset above the
            // sheet's edge.
            Spacer(modifier = Modifier.height(height = 8.dp))

            Spacer(
                modifier = Modifier.windowInsetsBottomHeight(
                    insets = WindowInsets.safeDrawing
                )
            )
        }
    }
}

@PreviewLightDark
@Composable
private fun PreviewCancelDialog() {
    OlxTheme {
        CancelBottomSheet(
            onDismissCancel = {},
            onConfirmCancel = {}
        )
    }
}
