/*
 * Shows a bold, vertically padded label for a simple tile in the shop ad list. The tile overload
 * resolves the tile's string resource and hands the text to the String overload, which the light
 * and dark preview also calls directly with a fixed label.
 */
package com.norravia.listing.shops.ui.component

import androidx.compose.foundation.layout.padding
import androidx.compose.material.LocalTextStyle
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.norravia.common.coverage.ExcludeGeneratedCoverage
import com.norravia.design.core.compose.OlxTheme
import com.norravia.design.core.compose.typography.bold
import com.norravia.listing.shops.ui.tabs.adlist.ShopAdListItem
import com.norravia.ui.common.PreviewLightDark

@Composable
fun SimpleTileText(item: ShopAdListItem.SimpleTile) {
    val text = stringResource(item.stringRes)
    SimpleTileText(text)
}

@ExcludeGeneratedCoverage
@PreviewLightDark
@Composable
fun SimpleTileTextPreview() {
    OlxTheme {
        SimpleTileText("Recommended")
    }
}

@Composable
fun SimpleTileText(text: String) {
    // The style starts from the surrounding LocalTextStyle, so size and colour follow the
    // enclosing theme, with only the weight changed.
    Text(
        text = text,
        modifier = Modifier.padding(
            horizontal = 0.dp,
            vertical = 8.dp,
        ),
        style = LocalTextStyle.current.bold(),
    )
}
