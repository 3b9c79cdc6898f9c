/*
 * Shows a light-yellow banner with a lock icon and a declaration text for the seller. A preview
 * renders the banner for a private seller.
 */
package com.syletia.posting.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.norravia.design.core.compose.LocalOlxColors
import com.norravia.design.core.compose.OlxTheme
import com.norravia.design.core.compose.typography.p2
import com.syletia.olx.posting.R

/** The posting form's private_business value of a private seller. */
const val PRIVATE_SELLER = "private"

/**
 * The comparison is exact and case-sensitive. Only the exact PRIVATE_SELLER value gets the private
 * declaration, and any other tradingType gets the business one.
 */
@Composable
fun OmnibusBanner(tradingType: String) {
    Surface(
        color = LocalOlxColors.current.olxYellowLight,
    ) {
        // No start padding is set, so the icon's cell begins at the banner's left edge, while the
        // other three sides get 16dp.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 16.dp, end = 16.dp, bottom = 16.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.SpaceBetween,
        ) {
            // Weights 1 and 4 give the icon one fifth of the row's width and the text four fifths.
            // A null contentDescription makes accessibility services skip the icon.
            Image(
                modifier = Modifier.weight(1f),
                painter = painterResource(R.drawable.ic_lock_finall),
                contentDescription = null
            )

            Text(
                style = p2.copy(),
                modifier = Modifier
                    .weight(4f)
                    .padding(end = 16.dp),
                text = if(PRIVATE_SELLER == tradingType) stringResource(
                    com.norravia.ui.R.string.omnibus_posting_declaration_private
                ) else stringResource(
                    com.norravia.ui.R.string.omnibus_posting_declaration_business
                ),
                color = MaterialTheme.colors.onSurface,
            )
        }
    }
}

/**
 * The preview covers only the private-seller text, so the business text is never previewed here.
 */
@Preview(showBackground = true)
@Composable
private fun PreviewCollapsedOptInBanner() {
    OlxTheme {
        OmnibusBanner(PRIVATE_SELLER)
    }
}
