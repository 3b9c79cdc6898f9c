/*
 * Renders a parameterless section on a full-width white background, showing a bold heading above a
 * body line, with both texts read from string resources. A private preview draws the same section
 * inside OlxTheme.
 */
package com.norravia.delivery.returns.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.norravia.design.core.compose.LocalOlxColors
import com.norravia.design.core.compose.OlxTheme
import com.norravia.design.core.compose.typography.bold
import com.norravia.design.core.compose.typography.h4
import com.norravia.design.core.compose.typography.p3
import com.norravia.ui.R

@Preview(showBackground = true)
@Composable
private fun PreviewRefundDetailsSection() {
    // The section reads LocalOlxColors.current, so the preview runs it inside OlxTheme to get the
    // theme's colors.
    OlxTheme {
        RefundDetailsSection()
    }
}

@Composable
fun RefundDetailsSection() {
    // There are no parameters and no modifier argument, so callers cannot change the section's
    // width, background or padding. fillMaxWidth spans the parent, and the white background also
    // fills the space left by the inner padding.
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = Modifier
            .fillMaxWidth()
            .background(LocalOlxColors.current.olxWhite)
    ) {
        // The heading uses h4, made bold and recolored through copy. It has no bottom padding, so
        // the body's 8dp top padding is the only gap between the two texts.
        Text(
            text = stringResource(R.string.sd_returns_confirmation_buyer_refund_details_title),
            style = h4.bold().copy(color = LocalOlxColors.current.olxCharcoal),
            textAlign = TextAlign.Start,
            modifier = Modifier
                .padding(start = 16.dp, top = 16.dp, end = 16.dp)
        )
        // The body keeps p3 as it is, and its 16dp bottom padding matches the heading's 16dp top
        // padding, so the section has even outer margins.
        Text(
            text = stringResource(R.string.sd_returns_confirmation_buyer_refund_details_value),
            style = p3,
            textAlign = TextAlign.Start,
            modifier = Modifier
                .padding(start = 16.dp, top = 8.dp, end = 16.dp, bottom = 16.dp)
        )
    }
}
