/*
 * Draws a medium Material 3 top app bar with a one-line title that is cut off with an ellipsis and
 * coloured from the design tokens. A local Typography maps the design headings onto the slots the
 * bar reads, and a nested MaterialTheme limits that mapping to this bar. When a drawable id is
 * passed, a navigation icon is shown, and tapping it forwards to the back dispatcher; otherwise
 * the navigation slot stays empty.
 */
package com.norravia.design.components

import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.annotation.DrawableRes
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.MediumTopAppBar
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.sp
import com.norravia.design.core.compose.tokens
import com.norravia.design.core.compose.typography.h2
import com.norravia.design.core.compose.typography.h4

@Composable
fun OlxTopAppBar(
    text: String,
    modifier: Modifier = Modifier,
    scrollBehavior: TopAppBarScrollBehavior? = null,
    @DrawableRes navigationIconResourceId: Int? = null
) {
    // MediumTopAppBar takes its expanded title style from headlineSmall and the collapsed one from titleLarge
    val typography = Typography(
        headlineSmall = h2.copy(lineHeight = 34.sp),
        titleLarge = h4
    )
    // Only typography is overridden, so the colour scheme and shapes default to the enclosing
    // theme's current values.
    MaterialTheme(typography = typography) {
        // Both states get the same background, so the bar keeps one colour when content scrolls
        // beneath it.
        val colors = TopAppBarDefaults.mediumTopAppBarColors(
            containerColor = tokens.global.backgroundGlobalPrimary,
            scrolledContainerColor = tokens.global.backgroundGlobalPrimary
        )
        MediumTopAppBar(
            title = {
                Text(
                    text = text,
                    color = tokens.text.textGlobalPrimary,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
            },
            modifier = modifier,
            navigationIcon = {
                navigationIconResourceId?.let {
                    // The owner can be absent, for example outside an activity; then the
                    // dispatcher is null and tapping does nothing.
                    val dispatcher = LocalOnBackPressedDispatcherOwner.current
                        ?.onBackPressedDispatcher
                    IconButton(onClick = { dispatcher?.onBackPressed() }) {
                        Icon(painter = painterResource(id = it), contentDescription = null)
                    }
                }
            },
            colors = colors,
            scrollBehavior = scrollBehavior
        )
    }
}
