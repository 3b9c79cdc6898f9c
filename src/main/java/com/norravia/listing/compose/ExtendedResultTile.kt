/*
 * Draws a rounded, brand-tinted notification row with a fixed search illustration on the left, and
 * an optional bold label stacked above an optional smaller message on the right. Callers pass
 * styled AnnotatedStrings and an outer modifier. The tile then adds its own background, shape and
 * inner padding after that modifier.
 */
package com.norravia.listing.compose

import android.content.res.Configuration
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.norravia.design.core.compose.OlxTheme
import com.norravia.design.core.compose.shapes
import com.norravia.design.core.compose.tokens
import com.norravia.design.core.compose.typography.bold
import com.norravia.design.core.compose.typography.p3
import com.norravia.design.core.compose.typography.p4
import com.norravia.listing.common.R

@Composable
fun ExtendedResultTile(
    modifier: Modifier = Modifier,
    label: AnnotatedString? = null,
    message: AnnotatedString? = null
) {
    // Background comes before padding, so the tinted shape also covers the padded area. The
    // caller's modifier is applied first and so sizes the whole tile.
    Row(
        modifier = modifier
            .background(
                color = tokens.notifications.backgroundBrandNotificationNeutral,
                shape = shapes.small
            )
            .padding(horizontal = 16.dp, vertical = 8.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // With a null contentDescription, accessibility services treat the illustration as
        // decorative.
        Image(painterResource(R.drawable.ic_search_happy), contentDescription = null)
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Each text is emitted only when it is non-null. If both are null, only the image
            // shows.
            label?.let {
                Text(text = it, style = p3.bold())
            }
            message?.let {
                Text(text = it, style = p4)
            }
        }
    }
}

/**
 * The two annotations render the same tile in light mode and night mode.
 */
@Preview(showBackground = true)
@Preview(showBackground = true, uiMode = Configuration.UI_MODE_NIGHT_YES)
@Composable
private fun Preview() {
    OlxTheme {
        ExtendedResultTile(label = AnnotatedString("Something went wrong"),
            message = AnnotatedString("We’re working on it. Do check after some time."))
    }
}
