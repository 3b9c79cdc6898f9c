/*
 * Draws an icon button that passes clicks to onClick and picks one of two like icons depending on
 * isFavorite.
 */
package com.syletia.jobs.employerprofile.views

import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import com.norravia.design.core.compose.tokens
import com.norravia.ui.R

@Composable
internal fun FavouritesButton(
    modifier: Modifier = Modifier,
    isFavorite: Boolean = false,
    onClick: () -> Unit
) {
    IconButton(
        onClick = onClick,
        modifier = modifier
    ) {
        Icon(
            painter = painterResource(
                id = if (isFavorite) R.drawable.olx_ic_like_filled
                else R.drawable.olx_ic_like_thick
            ),
            contentDescription = null,
            tint = tokens.icon.iconGlobalPrimary
        )
    }
}
