/*
 * Shows a modal bottom sheet that lets the chat input pick an attachment action and reports the
 * choice as an InputAction. InputActionsBottomSheet owns a sheet state that starts hidden and is
 * shown once on first composition. ActionsSheetContent draws a handle bar, one row per action and
 * a close button, and passes each tapped row's InputAction to the caller. The close button and
 * back press hide the sheet in a coroutine and then call onFinish, while any change to Hidden that
 * passes through confirmValueChange also calls onFinish.
 */
package com.syletia.chat.impl.conversation.input.ui

import androidx.activity.compose.BackHandler
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Text
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import com.norravia.design.components.OlxDivider
import com.norravia.design.components.OlxTertiaryButton
import com.norravia.design.core.compose.OlxTheme
import com.norravia.design.core.compose.setDrawableId
import com.norravia.design.core.compose.tokens
import com.norravia.design.core.compose.typography.p2
import com.norravia.ui.R
import com.norravia.ui.common.PreviewLightDark
import com.syletia.chat.impl.conversation.input.InputActionsBottomSheetActivity.InputAction
import kotlinx.coroutines.launch

/**
 * Draws one full-width tappable row with a 28dp icon and a label. The icon has a null content
 * description, so the label text carries the row's meaning, and setDrawableId tags the icon's
 * semantics with iconRes.
 */
@Composable
private fun ActionRowItem(
    @DrawableRes iconRes: Int,
    @StringRes nameRes: Int,
    onClick: () -> Unit
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .padding(horizontal = 32.dp, vertical = 16.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        Icon(
            imageVector = ImageVector.vectorResource(iconRes),
            contentDescription = null,
            modifier = Modifier
                .size(28.dp)
                .semantics(mergeDescendants = false) {
                    setDrawableId(iconRes)
                }
        )
        Spacer(Modifier.width(16.dp))
        Text(
            text = stringResource(nameRes),
            style = p2
        )
    }
}

/**
 * Lays out the sheet body and maps each row to its InputAction. Back handling depends on visible,
 * so a back press only closes the sheet while it is shown and otherwise falls through to the next
 * handler.
 */
@Composable
internal fun ActionsSheetContent(
    visible: Boolean,
    withLocation: Boolean,
    onClose: () -> Unit,
    onItemClick: (InputAction) -> Unit
) {
    // close the sheet on back press while it is visible
    BackHandler(enabled = visible, onBack = onClose)

    Column(
        modifier = Modifier
            .background(tokens.global.backgroundGlobalPrimary)
            .padding(vertical = 16.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Top
    ) {
        // The short, thick divider sits at the top of the sheet as its drag handle.
        OlxDivider(
            modifier = Modifier.width(40.dp),
            thickness = 4.dp
        )
        Spacer(Modifier.height(16.dp))
        ActionRowItem(
            iconRes = R.drawable.olx_ic_gallery,
            nameRes = R.string.chat_conversation_action_attach_image,
            onClick = {
                onItemClick(InputAction.Gallery)
            }
        )
        ActionRowItem(
            iconRes = R.drawable.olx_ic_camera_square,
            nameRes = R.string.chat_conversation_action_take_photo,
            onClick = {
                onItemClick(InputAction.Camera)
            }
        )
        ActionRowItem(
            iconRes = R.drawable.olx_ic_attachment,
            nameRes = R.string.chat_conversation_action_attach_file,
            onClick = {
                onItemClick(InputAction.File)
            }
        )
        // Without location the sheet has three rows (Gallery, Camera, File), and with it a fourth
        // Location row is added.
        if (withLocation) {
            ActionRowItem(
                iconRes = R.drawable.olx_ic_location_thick,
                nameRes = R.string.chat_conversation_action_share_location,
                onClick = {
                    onItemClick(InputAction.Location)
                }
            )
        }
        // Calls the same onClose as the back handler, so both exits hide the sheet before
        // finishing.
        OlxTertiaryButton(
            modifier = Modifier.padding(top = 8.dp),
            text = stringResource(R.string.close),
            onClick = onClose
        )
    }
}

/**
 * Uses withLocation = true so the preview shows all four rows in both light and dark themes.
 */
@PreviewLightDark
@Composable
private fun ActionsSheetContentPreview() {
    OlxTheme {
        ActionsSheetContent(
            visible = true,
            withLocation = true,
            onClose = {},
            onItemClick = {}
        )
    }
}

/**
 * Hosts the sheet with no background content and shows it right after it enters composition.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun InputActionsBottomSheet(
    modifier: Modifier = Modifier,
    withLocation: Boolean = true,
    onFinish: () -> Unit,
    onItemClick: (InputAction) -> Unit
) {
    // Starts Hidden so that the LaunchedEffect below can animate the sheet in.
    val state = rememberModalBottomSheetState(
        initialValue = ModalBottomSheetValue.Hidden,
        confirmValueChange = {
            if (it == ModalBottomSheetValue.Hidden) {
                // A swipe-down or a scrim tap that asks to move to Hidden reaches onFinish here,
                // because it does not go through onClose.
                onFinish()
            }
            // always allow the sheet to change
            true
        },
        // skip the half-expanded state
        skipHalfExpanded = true
    )
    // The Unit key runs this once per entry into composition. Because half-expanded is skipped,
    // show() goes straight to the expanded state.
    LaunchedEffect(Unit) {
        state.show()
    }

    // safely handle coroutine context in response to UI events
    val coroutineScope = rememberCoroutineScope()

    // hide the sheet first, then notify the caller
    val onClose: () -> Unit = {
        coroutineScope.launch {
            // hide() suspends until the animation ends, so onFinish runs only after the sheet is
            // gone.
            state.hide()
            onFinish()
        }
    }

    // The empty content leaves only the scrim, drawn as black at 75% alpha, and the sheet, padded
    // above the navigation bar.
    ModalBottomSheetLayout(
        sheetContent = {
            ActionsSheetContent(
                visible = state.isVisible,
                withLocation = withLocation,
                onClose = onClose,
                onItemClick = onItemClick
            )
        },
        modifier = modifier.navigationBarsPadding(),
        sheetState = state,
        content = {},
        scrimColor = Color.Black.copy(alpha = 0.75f)
    )
}
