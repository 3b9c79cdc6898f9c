/*
 * Draws an ad screen's top app bar with no title, a back button, a share button and, unless the
 * bar is over the top of the screen, a favorite toggle. The caller owns all state and callbacks.
 * AdTopBar picks one icon tint and hands it to every icon, including the private FavoriteButton,
 * which picks the filled or outlined like icon from isFavorite. A preview renders the bar inside
 * OlxTheme.
 */
package com.norravia.ad.ui

import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.norravia.design.core.compose.OlxTheme
import com.norravia.design.core.compose.olxWhiteDay
import com.norravia.design.core.compose.tokens
import com.norravia.ui.R
import com.norravia.ui.common.PreviewLightDark

@Composable
fun AdTopBar(
    isFavorite: Boolean,
    onBackPressAction: () -> Unit,
    onShareClick: () -> Unit,
    onFavoriteAdToggleAction: () -> Unit,
    isOnTopOfScreen: Boolean = false,
    color: Color = Color.Transparent,
) {
    // When the bar sits over the top of the screen, icons switch to olxWhiteDay; otherwise they
    // use the primary icon token, so all three icons share one tint.
    val iconColor = if (isOnTopOfScreen) olxWhiteDay else tokens.icon.iconGlobalPrimary
    // contentColor is only the bar's default for its children; each icon below passes its own
    // tint, so this value does not colour them.
    val colorGlobalBackgroundPrimary = tokens.global.backgroundBrandPrimary
    TopAppBar(
        title = { /*NO TITLE*/ },
        navigationIcon = {
            IconButton(onClick = onBackPressAction) {
                Icon(
                    painter = painterResource(R.drawable.olx_ic_chevron_left),
                    contentDescription = stringResource(R.string.menubar_back),
                    tint = iconColor,
                )
            }
        },
        actions = {
            IconButton(onClick = onShareClick) {
                Icon(
                    painter = painterResource(R.drawable.olx_ic_share),
                    contentDescription = stringResource(R.string.share_ad),
                    tint = iconColor,
                )
            }
            if (!isOnTopOfScreen) {
                FavoriteButton(
                    isFavorite,
                    onFavoriteAdToggleAction,
                    iconColor
                )
            }
        },
        backgroundColor = color,
        contentColor = colorGlobalBackgroundPrimary,
        elevation = 0.dp,
    )
}

@PreviewLightDark
@Composable
private fun AdTopBarPreview() {
    OlxTheme {
        // isOnTopOfScreen keeps its default false here, so the favorite button appears, filled
        // because isFavorite is true.
        AdTopBar(
            true,
            onBackPressAction = {},
            onShareClick = {},
            onFavoriteAdToggleAction = {},
        )
    }


}

@Composable
private fun FavoriteButton(
    isFavorite: Boolean,
    onFavoriteClick: () -> Unit,
    iconColor: Color,

    ) {
    val favoriteIcon = R.drawable.olx_ic_like_filled
    val notFavoriteIcon = R.drawable.olx_ic_like_thick
    // The button only reports the click; the icon changes only when the caller recomposes with a
    // new isFavorite.
    IconButton(onClick = onFavoriteClick) {
        Icon(
            painter = painterResource(
                if (isFavorite) favoriteIcon else notFavoriteIcon
            ),
            contentDescription = stringResource(R.string.mark_as_favorite),
            tint = iconColor
        )
    }

}
