/*
 * Preview-only entry point that draws the ad card with fixed sample arguments inside the design
 * theme, once in light and once in night UI mode, so its layout can be checked in the IDE.
 */
package com.norravia.delivery.report.ui.components

import android.content.res.Configuration
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.norravia.delivery.report.ui.state.AdPreviewArguments
import com.norravia.design.core.compose.OlxDesignTheme
import com.norravia.design.core.compose.tokens

@Preview(name = "AdPreview - Light")
@Preview(name = "AdPreview - Dark", uiMode = Configuration.UI_MODE_NIGHT_YES)
@Composable
internal fun AdPreview(){
    OlxDesignTheme {
        // Named arguments match the two-parameter AdPreview, not this zero-argument preview;
        // adPhoto is null, so the sample covers an ad without a photo.
        AdPreview(
            modifier = Modifier
                .background(
                    color = tokens.global.backgroundGlobalPrimary
                )
                .padding(
                    16.dp
                ),
            adPreviewArguments = AdPreviewArguments(
                title = "GT GTR Series 4 Roadbike",
                price = "55,00 zl",
                adPhoto = null,
            )
        )
    }
}
