/*
 * Draws a Material top app bar for a shop screen, with a back button, a title that can fade in and
 * out, and observe and share action buttons. ShopAppBar reads its colours from the design tokens
 * and fills each slot with a private composable, passing the caller's click lambdas straight
 * through. It holds no state of its own, so the caller owns showTitle and isObserved and must
 * recompose with new values to change the bar. The previews show the bar with and without the
 * title and in both observed states.
 */
package com.norravia.listing.shops.ui.component

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview

import com.norravia.common.coverage.ExcludeGeneratedCoverage
import com.norravia.design.core.compose.OlxTheme
import com.norravia.design.core.compose.tokens
import com.norravia.ui.R

/**
 * Each click lambda defaults to an empty one, so an unwired button does nothing when tapped. The
 * brand content colour applies to text and to icons without their own tint.
 */
@Composable
fun ShopAppBar(
    title: String,
    showTitle: Boolean,
    isObserved: Boolean,
    onNavigateUpClick: () -> Unit = {},
    onObserveClick: () -> Unit = {},
    onShareClick: () -> Unit = {}
) {
    val contentColor = tokens.icon.iconBrandPrimary
    val backgroundColor = tokens.global.backgroundGlobalPrimary
    TopAppBar(
        title = { Title(showTitle, title) },
        navigationIcon = { NavigateBackIcon(onNavigateUpClick) },
        actions = { Actions(onObserveClick, isObserved, onShareClick) },
        backgroundColor = backgroundColor,
        contentColor = contentColor
    )
}

/**
 * When showTitle turns false, the text fades out and then leaves the composition. Ellipsis with
 * maxLines = 1 keeps a long shop name on one line.
 */
@Composable
private fun Title(
    showTitle: Boolean,
    title: String
) = AnimatedVisibility(
    visible = showTitle,
    enter = fadeIn(),
    exit = fadeOut()
) {
    Text(
        text = title,
        modifier = Modifier.testTag("shop_screen_appBarTitle"),
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
    )
}

@Composable
private fun NavigateBackIcon(
    onNavigateUpClick: () -> Unit
) = IconButton(
    onClick = onNavigateUpClick
) {
    // The neutral tint overrides the bar's brand content colour for this icon.
    Icon(
        painter = painterResource(id = R.drawable.olx_ic_back),
        contentDescription = stringResource(id = R.string.content_description_back_icon),
        tint = tokens.icon.iconNeutralPrimary
    )
}

/**
 * The RowScope receiver matches the type of TopAppBar's actions slot, so the observe and share
 * buttons sit side by side in that order.
 */
@Composable
private fun RowScope.Actions(
    onObserveClick: () -> Unit,
    isObserved: Boolean,
    onShareClick: () -> Unit,
) {
    IconButton(
        onClick = onObserveClick,
        modifier = Modifier.testTag("shop_screen_observe")
    ) {
        // The outlined icon is always drawn, and the filled one stacks on top inside the same
        // button. Switching isObserved therefore only cross-fades the icons and never changes the
        // button's size.
        Icon(
            painter = painterResource(id = R.drawable.olx_ic_like_thick),
            contentDescription = null,
            modifier = Modifier.testTag("shop_screen_unobservedIcon"),
            tint = tokens.icon.iconBrandPrimary
        )
        // Filled icon fades in over the outlined one while the shop is observed
        AnimatedVisibility(
            visible = isObserved,
            enter = fadeIn(),
            exit = fadeOut()
        ) {
            Icon(
                painter = painterResource(id = R.drawable.olx_ic_like_filled),
                contentDescription = null,
                modifier = Modifier.testTag("shop_screen_observedIcon"),
                tint = tokens.icon.iconBrandPrimary
            )
        }
    }

    IconButton(
        onClick = onShareClick,
        modifier = Modifier.testTag("shop_screen_share")
    ) {
        Icon(
            painter = painterResource(id = R.drawable.olx_ic_share),
            contentDescription = stringResource(id = R.string.olx_hidden_listing_action_label_add_share),
            tint = tokens.icon.iconNeutralPrimary
        )
    }
}

/**
 * The previews leave every click lambda at its empty default.
 */
@ExcludeGeneratedCoverage
@Preview
@Composable
fun CompanyBannerAppBarPreview() = OlxTheme {
    ShopAppBar(
        title = "Test company title",
        showTitle = true,
        isObserved = true,
    )
}

@ExcludeGeneratedCoverage
@Preview
@Composable
fun CompanyBannerAppBarPreview_NoTitle() = OlxTheme {
    // With showTitle false, only the back and action icons appear.
    ShopAppBar(
        title = "Test company title",
        showTitle = false,
        isObserved = true,
    )
}

@ExcludeGeneratedCoverage
@Preview
@Composable
fun CompanyBannerAppBarPreview_NotObserved() = OlxTheme {
    ShopAppBar(
        title = "Test company title",
        showTitle = true,
        isObserved = false,
    )
}
