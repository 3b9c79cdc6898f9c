/*
 * Renders one entry of an expandable list as a clickable card with the entry's label, a chevron
 * when the entry has children, and a marker image when the entry is the current selection or the
 * caller forces the mark. The card composable reads only its parameters plus one saved flag. It
 * hands the marker decision to shouldBeVisible and reports taps through onClick without changing
 * any state itself. The preview exercises both indicators at once.
 */
package com.norravia.cyrolia.impl.view.ui.widgets.expandablelist.v2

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
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.norravia.cyrolia.impl.R
import com.norravia.cyrolia.view.ui.widgets.models.WidgetEntryNode

import kotlinx.coroutines.ExperimentalCoroutinesApi

/**
 * Draws the card for item. onClick fires on a tap anywhere on the card, and the caller decides
 * what selection change follows.
 */
@ExperimentalCoroutinesApi
@Composable
internal fun TaxonomyItemCardV2(
    item: WidgetEntryNode,
    currentSelectedItem: WidgetEntryNode,
    shouldBeMarkedAsTopAllItem: Boolean,
    onClick: () -> Unit
) {
    // The chevron is shown only for items that have children
    val visibility by rememberSaveable(item) { mutableStateOf(item.children.isNotEmpty())}
    Card(
        modifier = Modifier
            .padding(top = 6.dp, bottom = 6.dp)
            .fillMaxWidth()
            .clickable(onClick = onClick),
        shape = MaterialTheme.shapes.small,
        elevation = 0.dp,
    ) {
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // When item.label is null nothing is drawn inside the card, so it shows as an empty
            // clickable surface.
            item.label?.let { label ->
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(
                            start = 8.dp,
                            top = 12.dp,
                            end = 8.dp,
                            bottom = 12.dp,
                        ),
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The label takes 85% of the row width, leaving the rest, with 8dp gaps, for
                    // the chevron and the marker.
                    Text(
                        modifier = Modifier
                            .fillMaxWidth(0.85f)
                            .wrapContentWidth(Alignment.Start),
                        text = label,
                    )
                    // visibility is keyed on item, so it is recomputed only when a different item
                    // is passed, not when the same item's children change.
                    if (visibility){
                        Icon(
                            painter = painterResource(R.drawable.ic_icon_navigation_chevron_right),
                            contentDescription = "",
                            tint = MaterialTheme.colors.onSecondary
                        )
                    }

                    if (shouldBeVisible(item, currentSelectedItem, shouldBeMarkedAsTopAllItem)) {
                        Image(
                            painter = painterResource(R.drawable.ic_shape_cb),
                            contentDescription = ""
                        )
                    }
                }
            }
        }
    }
}

/**
 * Matches by label, not by key. In the preview both items are labelled "Label", so the marker
 * would show even with the flag false, and the flag alone forces true whatever the labels.
 */
fun shouldBeVisible(
    currentItem: WidgetEntryNode, currentSelectedItem: WidgetEntryNode, shouldBeMarkedAsTopAllItem: Boolean
): Boolean {
    return (currentItem.label == currentSelectedItem.label) || shouldBeMarkedAsTopAllItem
}

@Preview(showBackground = false, name = "Light Mode")
@Preview(showBackground = false, uiMode = UI_MODE_NIGHT_YES, name = "Dark Mode")
@Composable
fun PreviewTaxonomyItemCard() {
    Column(
        modifier = Modifier.padding(4.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        val item1 = WidgetEntryNode(
            key = "key",
            label = "Label",
            children = mutableListOf("1", "2")
        )

        val item2 = WidgetEntryNode(
            key = "key",
            label = "Label",
            children = listOf()
        )

        // item1 has two children and the flag is true, so this preview shows both the chevron and
        // the marker.
        TaxonomyItemCardV2(
            item = item1,
            currentSelectedItem = item2,
            shouldBeMarkedAsTopAllItem =true,
            onClick = {}
        )
    }
}
