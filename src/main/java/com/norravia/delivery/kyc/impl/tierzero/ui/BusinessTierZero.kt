/*
 * Renders the informational block for the business KYC opt-in step. It shows an info icon next to
 * a column holding a title, an HTML-formatted body and a link-styled text. Tapping that text looks
 * up a URL in `legalUrls` using the given market and opens it through the context's `openUrl`
 * helper.
 */
package com.norravia.delivery.kyc.impl.tierzero.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.norravia.customtabshelper.openUrl
import com.norravia.delivery.kyc.impl.legalUrls
import com.norravia.design.core.compose.OlxTheme
import com.norravia.design.core.compose.tokens
import com.norravia.design.core.compose.typography.h4
import com.norravia.design.core.compose.typography.p4
import com.norravia.ui.R
import com.norravia.ui.extensions.htmlToAnnotatedString

/**
 * `market` does not change the layout; it is only used as the first half of the `legalUrls` lookup
 * key.
 */
@Composable
internal fun BusinessKycTierZero(market: String) {
    // The context is read here, during composition, because the click lambda runs outside
    // composition and cannot read `LocalContext.current` itself.
    val context = LocalContext.current

    Column(
        modifier = Modifier
            .padding(vertical = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            verticalAlignment = Alignment.Top, horizontalArrangement = Arrangement.Start
        ) {

            // A null content description makes accessibility services skip the icon, so the title
            // text carries the meaning.
            Icon(
                painter = painterResource(R.drawable.olx_ic_info_shape),
                contentDescription = null,
                modifier = Modifier.padding(top = 4.dp, end = 8.dp),
                tint = tokens.text.textBrandPrimary
            )

            Column(
                verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = stringResource(R.string.dlv_kyc_bs_optin_info_title), style = h4
                )
                // The resource string contains HTML markup. Converting it to an annotated string
                // lets tags like bold render as styling instead of literal text.
                Text(
                    text = htmlToAnnotatedString(stringResource(R.string.dlv_kyc_bs_optin_info_text)),
                    modifier = Modifier
                        .padding(top = 4.dp),
                    style = p4
                )
                val link = stringResource(R.string.dlv_kyc_bs_optin_info_link)
                // Opens the market's "learn about KYC" page, if one is configured
                Text(text = link, modifier = Modifier.clickable {
                    // The key is a Pair such as (market, "LEARN_KYC"). When the map has no entry
                    // for that market, `url` is null and the tap does nothing, although the text
                    // still looks like a link.
                    val url = legalUrls[market to "LEARN_KYC"]
                    url?.let {
                        context.openUrl(it)
                    }
                }, style = p4.copy(
                    color = tokens.text.textBrandAlternative,
                    textDecoration = TextDecoration.Underline
                )
                )
            }
        }

    }
}

@Preview
@Composable
private fun PreviewBusinessKycTierZero() {
    OlxTheme {
    }
}
