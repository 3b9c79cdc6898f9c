package com.norravia.delivery.returns.ui.components

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import com.norravia.design.components.icons.OlxIcons
import com.norravia.design.components.icons.navigation.ChevronLeft
import com.norravia.design.core.compose.tokens

/**
 * The icons the returns screens draw, by their icon-set names.
 */
object RemixIcons {
    val ArrowChevronLeft: ImageVector get() = OlxIcons.Navigation.ChevronLeft
}

/**
 * Tint of an icon: dark on light backgrounds, light on dark ones.
 */
enum class SDIconColor {
    Dark,
    Light,
}

/**
 * A decorative icon (no content description) tinted with the theme's icon colours.
 */
@Composable
fun SDIcon(
    modifier: Modifier = Modifier,
    type: ImageVector,
    iconColor: SDIconColor = SDIconColor.Dark,
) {
    Icon(
        modifier = modifier,
        imageVector = type,
        contentDescription = null,
        tint = when (iconColor) {
            SDIconColor.Dark -> tokens.icon.iconGlobalPrimary
            SDIconColor.Light -> tokens.icon.iconGlobalInverse
        }
    )
}
