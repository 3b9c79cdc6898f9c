/*
 * Builds the verify-phone banner's content: a localized body with one phrase in bold and a link
 * phrase underlined, placed in the shared BannerLayout under a localized CTA label. Tapping the
 * body sends an OpenUrl input that points to a fixed help article. The same input callback is also
 * given to BannerLayout for the layout's own actions.
 */
package com.norravia.loyaltyhub.impl.outsideintegration.listingbanner.banner.verifyphone

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.tooling.preview.Preview
import com.norravia.design.components.addBoldStyle
import com.norravia.design.components.addClickableStyle
import com.norravia.design.core.compose.OlxTheme
import com.norravia.loyaltyhub.impl.outsideintegration.listingbanner.banner.BannerData
import com.norravia.loyaltyhub.impl.outsideintegration.listingbanner.banner.BannerInput
import com.norravia.loyaltyhub.impl.outsideintegration.listingbanner.banner.BannerLayout
import com.norravia.ui.R
import java.util.Locale

/**
 * A stateless singleton, so VerifyPhoneBanner can publish it straight into its state; repeated
 * shows put the same instance in the StateFlow.
 */
data object VerifyPhoneBannerData : BannerData {

    @Composable
    override fun Composable(locale: Locale, input: (BannerInput) -> Unit) {

        // stringResource calls work here because the builder lambda runs inline inside this
        // composable.
        val annotatedString = buildAnnotatedString {
            val fullString = stringResource(R.string.loyalty_search_page_verify_phone_banner_welcome_program_body)

            append(fullString)

            addBoldStyle(
                text = fullString,
                boldPhrase = listOf(stringResource(R.string.loyalty_search_page_verify_phone_banner_welcome_program_body_bold))
            )

            // The link phrase maps to an empty target; the URL that opens comes from onBodyClick
            // below, not from this map.
            addClickableStyle(
                text = fullString,
                clickableItems = mapOf(
                    stringResource(R.string.loyalty_search_page_banner_welcome_program_link) to ""
                ),
                clickableTextStyle = TextStyle(textDecoration = TextDecoration.Underline)
            )
        }

        BannerLayout(
            bodyText = annotatedString,
            ctaText = stringResource(R.string.loyalty_search_page_verify_phone_banner_welcome_program_cta),
            onBodyClick = {
                input(BannerInput.OpenUrl("https://support.example/article/program-start"))
            },
            input = input
        )
    }
}

/**
 * A design-time preview that uses the default locale and a no-op input callback.
 */
@Composable
@Preview
private fun Preview() {
    OlxTheme {
        VerifyPhoneBannerData.Composable(Locale.getDefault(), {})
    }
}
