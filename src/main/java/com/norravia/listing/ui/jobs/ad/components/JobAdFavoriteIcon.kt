/*
 * Places a favorite toggle at the trailing end of a full-width row, sizes it to the given
 * dimension and passes clicks straight through. A preview renders it favorited in light and dark
 * themes.
 */
package com.norravia.listing.ui.jobs.ad.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.norravia.design.core.compose.OlxTheme
import com.norravia.listing.ui.FavoriteIcon
import com.norravia.ui.common.PreviewLightDark

@Composable
fun JobAdFavoriteIcon(isFavorite: Boolean, iconSize: Dp, onFavoriteClick: () -> Unit) {
    // Filling the width is what lets CenterEnd push the icon to the trailing edge, which follows
    // layout direction rather than always being the right side.
    Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.CenterEnd) {
        FavoriteIcon(
            onFavoriteClick = onFavoriteClick,
            isFavorite = isFavorite,
            modifier = Modifier.size(iconSize)
        )
    }
}


@PreviewLightDark
@Composable
private fun PreviewJobAdFavoriteIcon() {
    OlxTheme {
        JobAdFavoriteIcon(
            isFavorite = true,
            onFavoriteClick = {},
            iconSize = 24.dp,

            )
    }
}
