/*
 * Defines a preview lambda showing NoResultTile with a long no-results sentence as message1 and a
 * short non-ASCII word as message2.
 */
package com.norravia.listing.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.AnnotatedString

private val NoResultTilePreview: @Composable () -> Unit = @Composable {
    NoResultTile(
        message1 = AnnotatedString("No results found with these specific listing filters, please widen your search"),
        message2 = AnnotatedString("chuśtawka"),
    )
}
