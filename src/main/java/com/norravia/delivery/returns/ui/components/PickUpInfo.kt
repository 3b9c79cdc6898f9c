/*
 * Shows a fixed card of two localized texts: a bold, brand-coloured heading above a smaller
 * description paragraph, both drawn from string resources. The caller's modifier is applied first,
 * so its size and placement wrap the background and the inner padding.
 */
package com.norravia.delivery.returns.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.dp

import com.norravia.design.core.compose.OlxTheme
import com.norravia.design.core.compose.tokens
import com.norravia.design.core.compose.typography.bold
import com.norravia.design.core.compose.typography.h4
import com.norravia.design.core.compose.typography.p3

import com.norravia.ui.R

@Composable
fun PickUpInfo(
    modifier: Modifier = Modifier
) {
    // The 16 dp spacing only separates the two texts, while the 16 dp padding keeps both inside
    // the coloured background.
    Column(
        modifier = modifier
            .background(tokens.global.backgroundGlobalPrimary)
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = stringResource(R.string.sd_returns_pick_up_at_your_door),
            color = tokens.text.textBrandPrimary,
            style = bold(h4)
        )

        Text(
            text = stringResource(R.string.sd_returns_pick_up_at_your_door_description),
            color = tokens.text.textGlobalPrimary,
            style = p3
        )
    }
}

/**
 * This preview renders the card once in light mode and once in dark mode, inside the theme and
 * with the default modifier.
 */
@Composable
@PreviewLightDark
private fun PreviewPickUpInfo() {
    OlxTheme {
        PickUpInfo()
    }
}
