/*
 * Draws a flat top app bar with an optional back icon and title, followed in the same row by
 * optional trailing content from the caller. The bar fills whatever width the trailing content
 * leaves. The preview renders it in light and dark themes with only a title.
 */
package com.syletia.jobs.employerprofile.views

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import com.norravia.design.core.compose.OlxTheme
import com.norravia.design.core.compose.tokens
import com.norravia.ui.common.PreviewLightDark
import com.norravia.ui.R as OLXR

@PreviewLightDark
@Composable
private fun DefaultTopBarPreview() {
    OlxTheme {
        DefaultTopBar(title = "Title")
    }
}

@Composable
fun DefaultTopBar(
    title: String?,
    modifier: Modifier = Modifier,
    leadingIcon: Painter? = painterResource(id = OLXR.drawable.olx_ic_chevron_left_thick),
    trailingIconButton: (@Composable () -> Unit)? = null,
    onBackPressed: () -> Unit = {},
) {
    // The trailing content has no weight, so the Row measures it first. The bar's weight(1f) then
    // gives it all the remaining width, and both are centred vertically.
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // A null title leaves the title slot empty, and a long title is cut to one line ending in
        // an ellipsis.
        TopAppBar(
            title = { title?.let { Text(text = it, overflow = TextOverflow.Ellipsis, maxLines = 1) } },
            modifier = Modifier
                .weight(1f),
            navigationIcon = {
                leadingIcon?.let {
                    // The button appears only when leadingIcon is non-null, so passing null also
                    // removes the only way onBackPressed is called. The default chevron painter is
                    // loaded from resources during composition.
                    IconButton(
                        onClick = { onBackPressed() },
                    ) {
                        Icon(
                            painter = it,
                            contentDescription = null,
                            tint = tokens.icon.iconGlobalPrimary,
                        )
                    }
                }
            },
            backgroundColor = tokens.global.backgroundGlobalPrimary,
            contentColor = tokens.global.backgroundBrandPrimary,
            elevation = 0.dp,
        )
        // This content is composed after the bar, so it sits at the end of the row.
        trailingIconButton?.let {
            it()
        }
    }
}
