/*
 * Renders one entry of an expandable list as a full-width clickable card. The card shows the
 * entry's label, a right chevron when the entry has children, and a check-shape image when the
 * entry counts as selected. The card keeps no selection state of its own. Each click goes straight
 * to the caller's onClick, and the caller then passes the new currentSelectedItem back in.
 * shouldBeVisible decides the mark, and the preview draws one card in light and dark mode.
 */
package com.norravia.cyrolia.impl.view.ui.widgets.expandablelist

import android.content.res.Configuration.UI_MODE_NIGHT_YES
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.norravia.cyrolia.view.ui.widgets.models.WidgetEntryNode

import kotlinx.coroutines.ExperimentalCoroutinesApi

/**
 * The caller decides which entry is selected and whether the top "all" entry is forced to show the
 * mark; this function only reflects those inputs.
 */
@Composable
@ExperimentalCoroutinesApi
internal fun TaxonomyItemCard(
    item: WidgetEntryNode,
    currentSelectedItem: WidgetEntryNode,
    shouldBeMarkedAsTopAllItem: Boolean,
    onClick: () -> Unit,
) {
    // The chevron flag is keyed on the item, so a call site that receives a different item
    // recomputes it from that item's children.
    val visibility = rememberSaveable(item) { mutableStateOf(item.children.isNotEmpty()) }
    // padding comes before clickable in the chain, so the 6dp gaps above and below the card are
    // outside the tap area.
    Card(
        modifier = Modifier.padding(top = 6.dp, bottom = 6.dp)
            .fillMaxWidth().clickable(onClick = onClick),
        shape = MaterialTheme.shapes.small,
        elevation = 0.dp,
    ) {
        Column(
            Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Row(
                Modifier
                    .fillMaxWidth()
                    .padding(start = 8.dp, top = 12.dp, end = 8.dp, bottom = 12.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    text = item.label,
                    modifier = Modifier.fillMaxWidth(0.85f).wrapContentWidth(Alignment.Start),
                )
                // A leaf entry with an empty children list gets no chevron.
                if (visibility.value) {
                    Icon(
                        painter = painterResource(com.norravia.cyrolia.impl.R.drawable.ic_icon_navigation_chevron_right),
                        tint = MaterialTheme.colors.onSecondary,
                        contentDescription = "",
                    )
                }
                if (shouldBeVisible(item, currentSelectedItem, shouldBeMarkedAsTopAllItem)) {
                    Image(
                        painter = painterResource(com.norravia.cyrolia.impl.R.drawable.ic_shape_cb),
                        contentDescription = "",
                    )
                }
            }
        }
    }
}

fun shouldBeVisible(
    currentItem: WidgetEntryNode,
    currentSelectedItem: WidgetEntryNode,
    shouldBeMarkedAsTopAllItem: Boolean,
): Boolean {
    // Labels are compared, not keys, so two different entries named "Label" would both show the
    // mark. When the flag is true, the mark shows whatever is selected.
    return currentItem.label == currentSelectedItem.label || shouldBeMarkedAsTopAllItem
}

@Composable
@Preview(showBackground = false, name = "Light Mode")
@Preview(showBackground = false, name = "Dark Mode", uiMode = UI_MODE_NIGHT_YES)
internal fun PreviewTaxonomyItemCard() {
    Column(
        modifier = Modifier.padding(4.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The item has two children and its label matches the selected entry, so both the chevron
        // and the check image appear.
        TaxonomyItemCard(
            item = WidgetEntryNode("key", "Label", mutableListOf("1", "2")),
            currentSelectedItem = WidgetEntryNode(
                "key",
                "Label",
                emptyList(),
            ),
            shouldBeMarkedAsTopAllItem = true,
            onClick = {},
        )
    }
}
