/*
 * Renders the sign-in banner's content in Compose. The body is a resource string with a bold
 * phrase and an underlined link phrase, and the call-to-action is a login label. A tap on the body
 * sends an OpenUrl input, and the same input callback is also handed to BannerLayout, so every
 * user action reaches the caller through one function. The object holds no state, so every sign-in
 * banner shows the same layout.
 */
package com.norravia.loyaltyhub.impl.outsideintegration.listingbanner.banner.signin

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

data object SignInBannerData : BannerData {
    @Composable
    override fun Composable(locale: Locale, input: (BannerInput) -> Unit) {
        BannerLayout(
            bodyText = buildAnnotatedString {
                // The resource is read once and shared through also, so append and both styling
                // calls work on exactly the text that was appended.
                stringResource(R.string.loyalty_search_page_login_banner_welcome_program_body)
                    .also { body ->
                        append(body)
                        addBoldStyle(
                            body,
                            boldPhrase = listOf(
                                stringResource(R.string.loyalty_search_page_login_banner_welcome_program_body_bold)
                            )
                        )
                        // Underlines the link phrase inside body so it reads as clickable.
                        addClickableStyle(
                            text = body,
                            clickableItems = mapOf(
                                stringResource(R.string.loyalty_search_page_banner_welcome_program_link) to ""
                            ),
                            clickableTextStyle = TextStyle(textDecoration = TextDecoration.Underline)
                        )
                    }
            },
            ctaText = stringResource(id = com.norravia.ui.R.string.login),
            onBodyClick = { input(BannerInput.OpenUrl("https://help.example/article/3-2-1-start")) },
            input = input
        )
    }
}

@Composable
@Preview
private fun Preview() = OlxTheme {
    // The preview passes a no-op input callback, so taps in it do nothing.
    SignInBannerData.Composable(Locale.getDefault(), {})
}
