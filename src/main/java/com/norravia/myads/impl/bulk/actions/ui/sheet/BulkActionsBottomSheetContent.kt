/*
 * Renders a bottom sheet of bulk ad actions as one lazy column holding a handle divider, a title
 * and text, the action rows and a close button. Three boolean flags decide which entries appear.
 * getActions turns the flags into an ordered list, and BulkActionsEntries draws that list row by
 * row. Tapping a row passes its entry to the caller's onClick, and the close button calls
 * onDismiss. No state is kept here, so the caller decides what happens after either callback.
 */
package com.norravia.myads.impl.bulk.actions.ui.sheet

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.norravia.design.components.OlxDivider
import com.norravia.design.components.OlxTertiaryButton
import com.norravia.design.core.compose.OlxTheme
import com.norravia.design.core.compose.tokens
import com.norravia.design.core.compose.typography.bold
import com.norravia.design.core.compose.typography.h4
import com.norravia.design.core.compose.typography.p3
import com.norravia.ui.R
import com.norravia.ui.common.PreviewLightDark

@Composable
internal fun BulkActionsBottomSheet(
    showManageDelivery: Boolean,
    showBulkActions: Boolean,
    showBulkActivate: Boolean,
    onClick: (BulkActionsEntry) -> Unit,
    onDismiss: () -> Unit,
    modifier: Modifier = Modifier
) {
    // The whole sheet is a single lazy item, so everything is laid out together. Background comes
    // before padding, so the padded margin is painted too.
    LazyColumn(
        modifier = modifier
            .background(tokens.global.backgroundGlobalPrimary)
            .padding(
                start = 24.dp,
                top = 16.dp,
                end = 24.dp,
                bottom = 24.dp
            )
    ) {
        item {
            Column(horizontalAlignment = Alignment.CenterHorizontally, verticalArrangement = Arrangement.spacedBy(24.dp)) {
                // A centred 40 dp by 4 dp divider at the top acts as the sheet's visual handle.
                OlxDivider(modifier = Modifier.width(40.dp), thickness = 4.dp)
                BulkActionsHeader()
                BulkActionsEntries(
                    showManageDelivery = showManageDelivery,
                    showBulkActions = showBulkActions,
                    showBulkActivate = showBulkActivate,
                    onClick = onClick
                )
                OlxTertiaryButton(
                    text = stringResource(R.string.close),
                    onClick = onDismiss
                )
            }
        }
    }

}

@PreviewLightDark
@Composable
private fun BulkActionsBottomSheetPreview() {
    OlxTheme {
        // With all three flags on, the preview shows every entry: seven rows.
        BulkActionsBottomSheet(
            showManageDelivery = true,
            showBulkActions = true,
            showBulkActivate = true,
            onClick = {},
            onDismiss = {}
        )
    }
}

@Composable
private fun BulkActionsEntries(showManageDelivery: Boolean, showBulkActions: Boolean, showBulkActivate: Boolean, onClick: (BulkActionsEntry) -> Unit) {
    Column(
        verticalArrangement = Arrangement.spacedBy(24.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // The list is rebuilt from the flags on each recomposition. If it is empty, no rows are
        // drawn, but the header and close button still show.
        val action = getActions(showManageDelivery, showBulkActions, showBulkActivate)
        action.forEach { entry ->
            BulkActionsEntry(entry = entry, onClick = onClick)
        }
    }
}

@Composable
private fun BulkActionsEntry(entry: BulkActionsEntry, onClick: (BulkActionsEntry) -> Unit) {
    // The clickable sits on the full-width row, so taps beside the icon or text also pick the
    // entry. The entry is handed back as is.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable { onClick(entry) },
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The text next to the icon already names the action, so the icon has no content
        // description. The tint applies the primary icon token over the drawable's own colours.
        Image(
            painter = painterResource(id = entry.iconRes),
            contentDescription = null,
            modifier = Modifier.size(24.dp),
            colorFilter = ColorFilter.tint(tokens.icon.iconGlobalPrimary)
        )
        Text(
            text = stringResource(id = entry.textRes),
            modifier = Modifier.padding(start = 8.dp),
            style = p3.copy(color = tokens.text.textBrandPrimary)
        )
    }
}

@Composable
private fun BulkActionsHeader() {
    Column(
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        Text(
            text = stringResource(R.string.bulk_actions_menu_title),
            style = bold(h4)
        )
        Text(
            text = stringResource(R.string.bulk_actions_menu_text),
            style = p3
        )
    }
}

/**
 * Entries come out in a fixed order: the extend group, Activate, ManageDelivery, EndAds, then
 * History. For example, only showBulkActivate true gives [Activate, History], and all flags false
 * gives an empty list.
 */
private fun getActions(
    showManageDelivery: Boolean,
    showBulkActions: Boolean,
    showBulkActivate: Boolean
): List<BulkActionsEntry> {
    val list = mutableListOf<BulkActionsEntry>()

    if (showBulkActions) {
        list.addAll(
            listOf(
                BulkActionsEntry.ExtendAds,
                BulkActionsEntry.AutoExtendEnable,
                BulkActionsEntry.AutoExtendDisable,
            )
        )
    }

    if (showBulkActivate) {
        list.add(BulkActionsEntry.Activate)
    }

    if (showManageDelivery) {
        list.add(BulkActionsEntry.ManageDelivery)
    }

    // The showBulkActions check is repeated so EndAds lands after Activate and ManageDelivery
    // rather than next to the extend actions.
    if (showBulkActions) {
        list.add(BulkActionsEntry.EndAds)
    }

    // History is added only when at least one other entry was added, so it never appears alone.
    if (showBulkActions || showBulkActivate || showManageDelivery) {
        list.add(BulkActionsEntry.History)
    }

    return list
}
