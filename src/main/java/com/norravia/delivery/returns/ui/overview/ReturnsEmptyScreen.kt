/*
 * Renders the empty state of the returns overview as a centered, scrollable column: a decorative
 * illustration sits above a centered message in which the safety-package phrase is styled as a
 * link. A tap on that link reaches the caller only through the onClickSafetyPackage callback. The
 * screen keeps no state of its own beyond the remembered scroll position.
 */
package com.norravia.delivery.returns.ui.overview

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.norravia.delivery.returns.R
import com.norravia.design.components.OlxClickableSpannedText
import com.norravia.design.core.compose.OlxTheme
import com.norravia.design.core.compose.tokens
import com.norravia.design.core.compose.typography.p3
import com.norravia.ui.R as OlxUiR

/**
 * The preview passes an empty callback, so tapping the link in the preview does nothing.
 */
@Preview(showBackground = true)
@Composable
fun PreviewEmptyScreen() {
    OlxTheme {
        ReturnsEmptyScreen {

        }
    }
}

@Composable
fun ReturnsEmptyScreen(
    onClickSafetyPackage: () -> Unit
) {
    // Vertical scrolling keeps the image and the text reachable when the available height is too
    // small to fit both.
    Column(
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Center,
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .background(tokens.global.backgroundGlobalSecondary)
    ) {
        // A null content description marks the illustration as decorative, so accessibility
        // services skip it.
        Image(
            painter = painterResource(id = R.drawable.ic_delivery_illustration),
            contentDescription = null,
            modifier = Modifier.size(180.dp)
        )


        // The link key is the localized safety-package phrase, and the link style applies only
        // where that phrase appears inside the empty-state message. The onClick lambda does not
        // check which link was tapped, so every tap is forwarded to the callback.
        OlxClickableSpannedText(
            text = stringResource(id = OlxUiR.string.dlv_dop_returns_empty),
            linkMap = mapOf(stringResource(id = OlxUiR.string.dlv_dop_safety_package) to ""),
            baseTextStyle = p3.copy(
                color = tokens.text.textGlobalSecondary,
                textAlign = TextAlign.Center
            ),
            linkTextStyle = p3.copy(color = tokens.text.textBrandAlternative),
            modifier = Modifier
                .padding(24.dp)
                .align(Alignment.CenterHorizontally),
            onClick = {
                onClickSafetyPackage()
            }
        )
    }
}
