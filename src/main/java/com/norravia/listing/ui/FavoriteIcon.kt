/*
 * Draws the favourite heart as an icon button, filled or outlined according to isFavorite. The
 * caller owns that state and handles the click.
 */
package com.norravia.listing.ui

import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.norravia.design.components.icons.OlxIcons
import com.norravia.design.components.icons.action.HeartFilled
import com.norravia.design.components.icons.action.HeartOutline

/** The heart of the ad cards, filled while the ad is observed. */
@Composable
fun FavoriteIcon(
    onFavoriteClick: () -> Unit,
    isFavorite: Boolean,
    modifier: Modifier = Modifier,
) {
    // The modifier goes on the button, so the caller sets the touch size, as the compact card does
    // with 32 dp and 8 dp padding.
    IconButton(onClick = onFavoriteClick, modifier = modifier) {
        Icon(
            imageVector = if (isFavorite) OlxIcons.Action.HeartFilled else OlxIcons.Action.HeartOutline,
            contentDescription = null,
        )
    }
}
