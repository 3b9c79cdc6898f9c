/*
 * Renders a fixed payment-details block: a full-width column with a bold brand-coloured title
 * above a secondary-coloured description, both read from string resources. It takes no parameters
 * and holds no state, so it always shows the same text. A private preview renders it inside
 * OlxTheme.
 */
package com.norravia.delivery.returns.ui.confirmation.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.norravia.design.core.compose.OlxTheme
import com.norravia.design.core.compose.tokens
import com.norravia.design.core.compose.typography.bold
import com.norravia.design.core.compose.typography.h4
import com.norravia.design.core.compose.typography.p3
import com.norravia.ui.R

@Composable
fun PaymentDetails() {
    // Padding comes after background in the modifier chain, so the coloured area also covers the
    // 16dp inset around the texts.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(tokens.text.textGlobalInverse)
            .padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = stringResource(id = R.string.sd_returns_payment_details_title),
            color = tokens.text.textBrandPrimary,
            style = h4.bold(),
        )
        // Fixed 16dp gap between title and description, the same as the outer padding.
        Spacer(Modifier.height(16.dp))
        Text(
            text = stringResource(id = R.string.sd_returns_payment_details_description),
            color = tokens.text.textGlobalSecondary,
            style = p3,
        )
    }
}

/**
 * Design-time preview only; being private, it cannot be called from other files.
 */
@Preview
@Composable
private fun PreviewPaymentDetails() {
    OlxTheme {
        PaymentDetails()
    }
}
