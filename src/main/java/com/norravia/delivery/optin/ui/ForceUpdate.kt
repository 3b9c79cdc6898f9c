package com.norravia.delivery.optin.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Preview of the forced-update layout: a header with no back button, then the update banner and
 * the opt-in banner stacked top-to-start.
 */
@ComponentPreview
@Composable
fun ForceUpdate() {
    OlxTheme {
        Surface {
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The back button is hidden here, unlike the header preview, so the user cannot
                // leave this screen through the header.
                OptInHeader(showBackButton = false)
                ForceUpdateBanner(
                    modifier = Modifier.padding(top = 24.dp)
                )
                // Smaller top gap than the update banner, keeping both banners visually grouped.
                OptInBanner(modifier = Modifier.padding(top = 16.dp))
            }
        }
    }
}
