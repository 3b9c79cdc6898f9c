/*
 * Holds a preview lambda that renders ExtendedResultTile with two string resources, each wrapped
 * in a plain AnnotatedString that carries no styling spans.
 */
package com.norravia.listing.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import com.norravia.ui.R

private val ExtendedResultTilePreview: @Composable () -> Unit = @Composable {
    ExtendedResultTile(
        message = AnnotatedString(stringResource(R.string.extended_search_tile_message_pay_and_ship_bold)),
        message2 = AnnotatedString(stringResource(R.string.extended_search_tile_message_pay_and_ship)),
    )
}
