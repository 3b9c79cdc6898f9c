/*
 * Renders a bottom navigation bar with one tab for each NavigationItem value. Clicks go to the
 * select, reselect or long-click callbacks, and each tab can show a count badge. mapBadgeColor
 * sets the badge colour, and the badge text colour depends on the dark-theme flag and the
 * background brightness.
 */
package com.norravia.navigation.compose

import androidx.compose.material.Badge
import androidx.compose.material.BottomNavigation
import androidx.compose.material.LocalContentColor
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.graphics.luminance

import com.norravia.design.core.compose.LocalOlxDarkTheme
import com.norravia.design.core.compose.OlxTheme
import com.norravia.design.core.compose.tokens
import com.norravia.navigation.BadgeData
import com.norravia.navigation.mapBadgeColor
import com.norravia.ui.common.PreviewLightDark

/**
 * Larger counts show as this value, so a count of 150 shows "99".
 */
private const val MAX_BADGE_COUNT = 99

@Composable
fun BottomBar(
    selectedItem: NavigationItem? = null,
    onSelectItem: (NavigationItem) -> Unit = { _ -> },
    onReselectItem: (NavigationItem) -> Unit = { _ -> },
    onLongClickItem: (NavigationItem) -> Unit = { _ -> },
    badges: Map<NavigationItem, BadgeData> = emptyMap()
) {
    BottomNavigation(
        backgroundColor = tokens.global.backgroundGlobalPrimary,
        contentColor = tokens.text.textGlobalPrimary
    ) {
        // Tabs follow NavigationItem declaration order; an item missing from badges gets a null
        // badge slot.
        NavigationItem.values().forEach { navigationItem ->
            val isSelected = selectedItem == navigationItem
            // Clicking the already selected tab calls onReselectItem instead of onSelectItem; with
            // selectedItem null every click is a select.
            NavigationTab(
                navigationItem = navigationItem,
                isSelected = isSelected,
                badge = badges[navigationItem]?.let { badgeData ->
                    {
                        BottomBarBadge(badgeData)
                    }
                },
                onClick = if (selectedItem == navigationItem) {
                    { onReselectItem(navigationItem) }
                } else {
                    { onSelectItem(navigationItem) }
                },
                onLongClick = {
                    onLongClickItem(navigationItem)
                }
            )
        }
    }
}

@Composable
private fun BottomBarBadge(badgeData: BadgeData) {
    val backgroundColor = mapBadgeColor(badgeData)

    // A null count leaves the badge without content, so only the coloured badge shows.
    Badge(
        backgroundColor = backgroundColor,
        content = badgeData.count?.let { count ->
            {
                // Brand text is used only on a light theme over a bright background, such as
                // luminance 0.8; otherwise inverse text is used.
                val textColor = if (!LocalOlxDarkTheme.current && backgroundColor.luminance() > 0.5f) {
                    tokens.text.textBrandPrimary
                } else {
                    tokens.text.textGlobalInverse
                }

                // Text takes its colour from LocalContentColor, so providing it here colours the
                // number.
                CompositionLocalProvider(LocalContentColor provides textColor) {
                    // Displayed count is capped at MAX_BADGE_COUNT
                    Text(text = ((badgeData.count ?: 0).coerceAtMost(MAX_BADGE_COUNT)).toString())
                }
            }
        }
    )
}

@PreviewLightDark
@Composable
private fun BottomBarPreview() {
    // OlxTheme supplies the tokens and LocalOlxDarkTheme that the bar reads.
    OlxTheme {
        BottomBar()
    }
}
