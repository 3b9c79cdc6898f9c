/*
 * Draws one tappable entry of a selectable tree list as a flat card. The card shows the node's
 * label, a chevron when the node has children, and a check image whose visibility
 * `shouldBeVisible` decides. The card keeps no selection of its own: the caller passes the current
 * selection and the top-"all" flag, and handles taps through `onClick`. `PreviewTaxonomyItemCard`
 * renders a sample card in light and dark modes.
 */
package com.norravia.cyrolia.impl.view.ui.widgets.selecttreeoption.compose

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

import com.norravia.cyrolia.impl.R
import com.norravia.cyrolia.view.ui.widgets.models.WidgetEntryNode

import kotlinx.coroutines.ExperimentalCoroutinesApi

/**
 * The caller must recompose with a new `currentSelectedItem` after `onClick` for the check mark to
 * move, because the card only reads it.
 */
@Composable
@ExperimentalCoroutinesApi
fun TaxonomyItemCard(
    item: WidgetEntryNode,
    currentSelectedItem: WidgetEntryNode,
    shouldBeMarkedAsTopAllItem: Boolean,
    onClick: () -> Unit
) {
    // The chevron is shown only for items that have children
    val visibility = rememberSaveable(item) {
        // The state is keyed on `item`, so a different node recomputes it, and the value survives
        // configuration changes; nothing here ever writes to it.
        mutableStateOf(!item.children.isEmpty())
    }
    // `clickable` comes after `padding`, so the 6dp gaps above and below the card do not respond
    // to taps.
    Card(
        modifier = Modifier
            .padding(top = 6.dp, bottom = 6.dp)
            .fillMaxWidth()
            .clickable(onClick = onClick),
        shape = MaterialTheme.shapes.small,
        elevation = 0.dp
    ) {
        Column {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 8.dp, top = 12.dp, end = 8.dp, bottom = 12.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The label may take at most 85% of the row width, which leaves room for the
                // chevron and check after the 8dp spacing; `wrapContentWidth(Start)` keeps short
                // labels left-aligned.
                Text(
                    modifier = Modifier
                        .fillMaxWidth(0.85f)
                        .wrapContentWidth(Alignment.Start),
                    text = item.label,
                )
                if (visibility.value) {
                    Icon(
                        painter = painterResource(R.drawable.ic_icon_navigation_chevron_right),
                        contentDescription = "",
                        tint = MaterialTheme.colors.onSecondary
                    )
                }

                // The check depends only on labels. For example, selected "Label" and item "Label"
                // gives true; any label with the flag set also gives true. Two nodes sharing a
                // label would both show the check.
                val isVisible =
                    shouldBeVisible(item, currentSelectedItem, shouldBeMarkedAsTopAllItem)

                if (isVisible) {
                    Image(
                        painter = painterResource(R.drawable.ic_shape_cb),
                        contentDescription = ""
                    )
                }
            }
        }
    }
}

// The check mark is shown for the selected item or when the item is the top "all" entry
fun shouldBeVisible(
    currentItem: WidgetEntryNode,
    currentSelectedItem: WidgetEntryNode,
    shouldBeMarkedAsTopAllItem: Boolean
) = currentItem.label == currentSelectedItem.label || shouldBeMarkedAsTopAllItem

@Preview(name = "Light Mode", showBackground = false)
@Preview(
    name = "Dark Mode",
    showBackground = false,
    uiMode = android.content.res.Configuration.UI_MODE_NIGHT_YES
)
@Composable
fun PreviewTaxonomyItemCard() {
    Column(
        modifier = Modifier.padding(4.dp)
    ) {
        // The two children make the chevron appear; matching labels and the set flag both turn the
        // check on.
        TaxonomyItemCard(
            item = WidgetEntryNode(
                key = "key",
                label = "Label",
                children = mutableListOf("1", "2")
            ),
            currentSelectedItem = WidgetEntryNode(
                key = "key",
                label = "Label",
                children = emptyList()
            ),
            shouldBeMarkedAsTopAllItem = true,
        ) {
        }
    }
}
