/*
 * Renders a settings screen in Compose: a centered indeterminate spinner for the loading state, or
 * a lazy list of menu rows. SettingsContent turns each SettingsMenuItem into a private
 * SettingsItem row by resolving its text resource. A tap on a row is passed back up as the item
 * itself, so the caller decides what each entry does. Rows take their text and divider colors from
 * the shared design tokens.
 */
package com.norravia.useraccounts.profile.settings

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView

import com.norravia.design.core.compose.tokens
import com.norravia.design.core.compose.typography.p2
import com.norravia.ui.view.OlxIndefiniteProgressBar

@Composable
public fun LoadingScreen(
    modifier: Modifier = Modifier
) {
    Box(
        modifier = modifier.fillMaxSize(),
        contentAlignment = Alignment.Center
    ) {
        // The spinner is a classic Android View hosted through AndroidView, and the factory runs
        // only when that view is created, so the style set in apply is not set again on
        // recomposition.
        AndroidView(
            factory = {
                OlxIndefiniteProgressBar(
                    context = it
                ).apply {
                    style = OlxIndefiniteProgressBar.Style(3)
                }
            },
            modifier = Modifier.padding(vertical = 16.dp)
        )
    }
}

@Composable
public fun SettingsContent(
    modifier: Modifier = Modifier,
    menuItems: List<SettingsMenuItem> = emptyList(),
    onMenuItemClicked: (SettingsMenuItem) -> Unit
) {
    // Each item is its own key, so entries must differ by equals; duplicate items in menuItems
    // would make LazyColumn throw for repeated keys.
    LazyColumn(modifier, content = {

        items(
            count = menuItems.size,
            key = { menuItems[it] },
            contentType = { null },
        ) { index ->
            menuItems[index].also { menuItem ->

                val label = stringResource(menuItem.textRes)
                // The click lambda captures this row's menuItem, so the callback gets the tapped
                // item rather than an index.
                SettingsItem(
                    label = label,
                    onClicked = {
                        onMenuItemClicked.invoke(menuItem)
                    }
                )
            }

        }

    })
}

@Composable
private fun SettingsItem(
    modifier: Modifier = Modifier,
    label: String,
    onClicked: () -> Unit
) {
    // Because clickable comes before padding, the tap area and ripple also cover the 16dp side
    // padding.
    Column(
        modifier
            .clickable(
                onClick = onClicked
            )
            .padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Row(
            modifier = Modifier.height(56.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {

            androidx.compose.material.Text(
                text = label,
                style = p2.copy(
                    color = tokens.text.textGlobalPrimary
                )
            )
            // The weighted spacer takes all leftover width and pushes the chevron to the row's
            // end, whatever the label length.
            Spacer(
                Modifier.weight(1f)
            )
            // Padding applied after size insets the 24dp box, so the icon draws at 16dp. A null
            // description marks it decorative, so the label is what gets read out.
            Image(
                painter = painterResource(com.norravia.ui.R.drawable.olx_ic_chevron_end_thick),
                contentDescription = null,
                modifier = Modifier
                    .size(24.dp)
                    .padding(4.dp)
            )
        }
        // A divider follows every row, including the last one.
        Divider(
            color = tokens.border.bordersGlobalTertiary
        )
    }
}
