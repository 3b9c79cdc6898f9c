package com.norravia.delivery.optin.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Card
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.norravia.design.core.compose.LocalOlxColors
import com.norravia.design.core.compose.OlxTheme
import com.norravia.design.core.compose.typography.p3
import com.norravia.ui.R

/**
 * The forced-update layout: the header with its switch off and locked, then the update banner and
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
                // No toggle is given, so delivery can't be turned on until the app is updated.
                OptInHeader(isEnabled = false)
                ForceUpdateBanner(
                    modifier = Modifier.padding(top = 24.dp)
                )
                // Smaller top gap than the update banner, keeping both banners visually grouped.
                OptInBanner(modifier = Modifier.padding(top = 16.dp))
            }
        }
    }
}

/**
 * Tells the seller that this app version can't sell with delivery until it is updated.
 */
@Composable
fun ForceUpdateBanner(modifier: Modifier = Modifier) {
    Card(
        modifier = modifier.fillMaxWidth(),
        elevation = 0.dp,
        backgroundColor = LocalOlxColors.current.yellow._02_yellowLight,
    ) {
        Text(
            text = stringResource(R.string.delivery_force_update_seller),
            modifier = Modifier.padding(16.dp),
            style = p3,
        )
    }
}
