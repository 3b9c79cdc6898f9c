package com.syletia.jobs.employerpanel.views

import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.norravia.design.core.compose.OlxTheme
import com.norravia.design.core.compose.olxPainterResources
import com.norravia.design.core.compose.tokens
import com.norravia.ui.common.PreviewLightDark
import com.syletia.jobs.employerpanel.R

/**
 * Draws a flat top bar whose back icon sends taps to the nearest back-press dispatcher, so the
 * host's back handling decides what happens.
 */
@Composable
fun JobTopBar(title: String? = null) {
    // Null when no dispatcher owner is provided in composition; then tapping the back icon does
    // nothing.
    val backDispatcher = LocalOnBackPressedDispatcherOwner.current?.onBackPressedDispatcher
    TopAppBar(title = {
        title?.let {
            // A long title is cut to one line ending in an ellipsis; a null title leaves the title
            // slot empty.
            Text(it, overflow = TextOverflow.Ellipsis, maxLines = 1)
        }
    }, navigationIcon = {
        IconButton(onClick = {
            backDispatcher?.onBackPressed()
        }) {
            // With a null content description, accessibility services get no label for this icon.
            Icon(
                painter = olxPainterResources(drawable = R.drawable.olx_ic_back),
                contentDescription = null,
                tint = tokens.global.backgroundBrandPrimary
            )
        }
    }, backgroundColor = tokens.global.backgroundGlobalPrimary, contentColor = tokens.global.backgroundBrandPrimary, elevation = 0.dp)
}


@PreviewLightDark
@Composable
private fun JobTopBarPreview() {
    OlxTheme{
        // Called without a title, so the preview shows only the back icon.
        JobTopBar()
    }
}
