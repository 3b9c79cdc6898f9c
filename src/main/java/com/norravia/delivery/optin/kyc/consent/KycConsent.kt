/*
 * Builds the KYC consent block from top to bottom: an optional header label, an optional terms
 * section from the caller, then the data-privacy text. Tapping a link span in that text opens its
 * URL through the current Android context.
 */
package com.norravia.delivery.optin.kyc.consent

import android.content.Context
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import com.norravia.customtabshelper.openUrl
import com.norravia.design.components.OlxClickableSpannedText
import com.norravia.design.core.compose.LocalOlxColors
import com.norravia.design.core.compose.typography.p4
import com.norravia.ui.R

@Composable
fun KycConsent(includeHeaderStatement: Boolean = false,
               dataPrivacy: TextWithLinks,
               termsAndConditionsComposable: (@Composable () -> Unit)? = null) {
    // The context is read during composition because the click lambda runs later, outside
    // composition, where LocalContext cannot be read.
    val context: Context = LocalContext.current
    if (includeHeaderStatement) {
        Text(
            text = stringResource(R.string.dlv_kyc_consent_label),
            modifier = Modifier.padding(top = 16.dp),
            style = p4.copy(color = LocalOlxColors.current.olxGrey5),
        )
    }

    // A null lambda skips the terms section, so only the privacy text follows the header.
    termsAndConditionsComposable?.invoke()

    OlxClickableSpannedText(
        text = dataPrivacy.text,
        clickableItems = dataPrivacy.links,
        textStyle = p4.copy(color = LocalOlxColors.current.olxGrey5),
        clickableTextStyle = p4.copy(color = LocalOlxColors.current.olxCharcoal, textDecoration = TextDecoration.Underline)
    ) { url ->
        context.openUrl(url)
    }
}
