/*
 * Renders a toolbar row with an optional up-navigation icon, a title that fills the remaining
 * width, and optional menu actions at the end. The theme is chosen first and wraps the whole row,
 * so every token read inside resolves against that theme. The private Menu picks between a single
 * text action and an overflow dropdown, whose open state is held locally with remember. Clicks go
 * back to the caller only through onBackPressed and onMenuClick.
 */
package com.norravia.myads.impl.bulk.actions.ui

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.norravia.design.core.compose.OlxTheme
import com.norravia.design.core.compose.Theme
import com.norravia.design.core.compose.tokens
import com.norravia.design.core.compose.typography.bold
import com.norravia.design.core.compose.typography.h4
import com.norravia.design.core.compose.typography.label1
import com.norravia.myads.impl.bulk.actions.BulkActionsDestination
import com.norravia.ui.R
import com.norravia.ui.common.PreviewLightDark

@Composable
fun BulkActionsToolbar(
    isToolbarAlwaysDark: Boolean,
    title: String?,
    onBackPressed: () -> Unit,
    modifier: Modifier = Modifier,
    hasUpNavigation: Boolean = true,
    menuItems: List<BulkActionsDestination.Menu> = emptyList(),
    onMenuClick: (BulkActionsDestination.Menu) -> Unit = {},
    @DrawableRes upNavigationIcon: Int = R.drawable.olx_ic_chevron_left_thick
) {
    // Forced dark is checked before the system setting, so isToolbarAlwaysDark gives Charcoal even
    // when the device is in light mode.
    val theme = when {
        isToolbarAlwaysDark -> Theme.Charcoal
        isSystemInDarkTheme() -> Theme.Dark
        else -> Theme.Light
    }

    OlxTheme(theme) {
        Row(
            modifier = modifier.let {
                // Only the forced-dark toolbar paints its own background; otherwise the row draws
                // no background and whatever lies behind it shows through.
                if (isToolbarAlwaysDark) {
                    it.fillMaxWidth().background(color = tokens.global.backgroundGlobalPrimary)
                } else {
                    it.fillMaxWidth()
                }
            },
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // With hasUpNavigation false, the title starts at the row's left edge and
            // onBackPressed is never called from here.
            if (hasUpNavigation) {
                IconButton(onClick = onBackPressed) {
                    Icon(
                        painter = painterResource(id = upNavigationIcon),
                        contentDescription = stringResource(R.string.navigate_up),
                        tint = tokens.icon.iconGlobalPrimary
                    )
                }
            }
            // weight(1f) gives the title all width left after the icon and menu, which pushes the
            // menu to the end; a null title becomes empty text but still takes that space.
            Text(
                text = title.orEmpty(),
                modifier = Modifier
                    .padding(horizontal = 8.dp)
                    .weight(1f, fill = true),
                style = if (isToolbarAlwaysDark) {
                    // The color override is applied only when the theme is forced; in the other
                    // cases h4 keeps the color it already has.
                    h4.copy(color = tokens.text.textGlobalPrimary)
                } else {
                    h4
                }
            )

            // An empty list renders nothing, so no menu padding is added either.
            if (menuItems.isNotEmpty()) {
                Menu(
                    menuItems,
                    onClick = onMenuClick,
                    modifier = Modifier
                        .padding(horizontal = 16.dp)
                        .align(Alignment.CenterVertically)
                )
            }
        }
    }
}

// A single item is shown as a text action; several items go into an overflow dropdown.
@Composable
private fun Menu(
    menuItems: List<BulkActionsDestination.Menu>,
    onClick: (BulkActionsDestination.Menu) -> Unit,
    modifier: Modifier = Modifier
) {
    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart
    ) {
        // Exactly one item becomes a plain text action; two or more go into the dropdown, so a
        // list of three shows the overflow icon and three entries.
        if (menuItems.size == 1) {
            Text(
                text = stringResource(menuItems[0].textRes),
                modifier = Modifier
                    .clickable {
                        onClick(menuItems[0])
                    },
                style = bold(label1)
            )
        } else {
            // remember keeps the open flag across recompositions, but it resets to closed if this
            // branch leaves composition, for example when the list shrinks to one item.
            var expanded by remember { mutableStateOf(false) }

            Box(
                modifier = Modifier,
                contentAlignment = Alignment.Center
            ) {
                Image(
                    painter = painterResource(id = R.drawable.olx_ic_action),
                    contentDescription = null,
                    modifier = Modifier
                        .clickable {
                            // Clicking the icon only opens the menu; closing happens through
                            // dismissal or an item click.
                            expanded = true
                        },
                    alignment = Alignment.Center
                )

                DropdownMenu(
                    expanded = expanded,
                    onDismissRequest = {
                        expanded = false
                    }
                ) {
                    menuItems.forEach {
                        // The handler calls onClick before clearing expanded, so the menu closes
                        // after each selection instead of staying open.
                        DropdownMenuItem(
                            onClick = {
                                onClick(it)
                                expanded = false
                            }
                        ) {
                            Text(
                                text = stringResource(it.textRes),
                                modifier = Modifier.align(Alignment.CenterVertically)
                            )
                        }
                    }
                }
            }
        }
    }
}

@PreviewLightDark
@Composable
private fun ToolbarPreview() {
    OlxTheme {
    }
}
