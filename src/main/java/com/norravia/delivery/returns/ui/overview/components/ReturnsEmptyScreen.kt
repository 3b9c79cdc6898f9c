/*
 * Shows the returns overview's empty state as a full-size, vertically scrollable column on the
 * secondary background. The column centres a 180dp illustration above explanatory text. One phrase
 * in that text is styled as a link, and tapping it calls the caller's onClickSafetyPackage. The
 * preview wraps the screen in the theme and passes a no-op callback.
 */
package com.norravia.delivery.returns.ui.overview.components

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
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.norravia.delivery.returns.R
import com.norravia.design.components.OlxClickableSpannedText
import com.norravia.design.core.compose.OlxTheme
import com.norravia.design.core.compose.tokens
import com.norravia.design.core.compose.typography.P3
import com.norravia.ui.R as OlxUiR

@Composable
internal fun ReturnsEmptyScreen(
    onClickSafetyPackage: () -> Unit,
) {
    // The scroll state is remembered, so the scroll position survives recomposition. Scrolling
    // lets the centred content still be reached when the screen is too short to show it all.
    val rememberScrollState = rememberScrollState()
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState)
            .background(tokens.global.backgroundGlobalSecondary),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The null contentDescription marks the illustration as decorative, so accessibility
        // services skip it.
        Image(
            painter = painterResource(R.drawable.ic_delivery_illustration),
            contentDescription = null,
            modifier = Modifier.size(180.dp)
        )
        // The safety-package phrase is the only clickable item, and it maps to an empty string.
        // The action lambda does not use whatever value it receives, so any tap on the phrase
        // simply calls onClickSafetyPackage.
        OlxClickableSpannedText(
            modifier = Modifier
                .padding(24.dp)
                .align(Alignment.CenterHorizontally),
            text = stringResource(OlxUiR.string.dlv_dop_returns_empty),
            clickableItems = mapOf(stringResource(OlxUiR.string.dlv_dop_safety_package) to ""),
            textStyle = P3.copy(
                color = tokens.text.textGlobalSecondary,
                textAlign = TextAlign.Center
            ),
            clickableTextStyle = P3.copy(
                color = tokens.text.textBrandAlternative,
            ),
            action = { onClickSafetyPackage() },
        )
    }
}

/**
 * The preview renders inside the theme, because the tokens used for colours and text are read from
 * it.
 */
@Preview(showBackground = true)
@Composable
fun PreviewEmptyScreen() {
    OlxTheme {
        ReturnsEmptyScreen {}
    }
}
