/*
 * Shows the opt-out screen by wrapping OptOutContent in the app theme on a white, vertically
 * scrollable surface, forwarding two count states and three callbacks; OptOutPreview renders it
 * with fixed values in dark and light mode.
 */
package com.norravia.loyaltyhub.impl.optout

import android.annotation.SuppressLint
import android.content.res.Configuration
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import com.norravia.design.core.compose.LocalOlxColors
import com.norravia.design.core.compose.OlxTheme

/**
 * The State holders pass through unread, so their values are read only inside OptOutContent.
 */
@Composable
fun OptOutComposable(
    balance: State<Int>,
    activeRewardsRealSize: State<Int>,
    onCloseClicked: () -> Unit,
    onCancelClicked: () -> Unit,
    onConfirmClicked: () -> Unit
) {
    OlxTheme {
        Surface(
            color = LocalOlxColors.current.olxWhite,
            modifier = Modifier
                .verticalScroll(rememberScrollState())
        ) {
            // Arguments are positional with the close callback first, unlike this function's own
            // parameter order.
            OptOutContent(
                onCloseClicked,
                balance,
                activeRewardsRealSize,
                onCancelClicked,
                onConfirmClicked
            )
        }
    }
}

/**
 * Needed because derivedStateOf is called without remember below.
 */
@SuppressLint("UnrememberedMutableState")
@Preview(showBackground = true, group = "Dark Mode", uiMode = Configuration.UI_MODE_NIGHT_YES)
@Preview(
    showBackground = true,
    group = "Light Mode"
)
@Composable
fun OptOutPreview() {
    // Fixed states give a balance of 10 and five active rewards.
    OptOutComposable(
        balance = derivedStateOf { 10 },
        activeRewardsRealSize = derivedStateOf { 5 },
        onCloseClicked = {},
        onCancelClicked = {},
        onConfirmClicked = {}
    )
}
