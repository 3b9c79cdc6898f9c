/*
 * Wraps CardContent in OlxTheme and a Surface, and gives a preview that uses the default modifier.
 */
package com.norravia.delivery.kyc.impl.profile.ui

import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import com.norravia.design.core.compose.OlxTheme

@Composable
fun KycNotSupportedCardWidget(modifier: Modifier = Modifier) {
    OlxTheme {
        Surface {
            // The modifier goes to CardContent, not to the Surface, so callers shape the content
            // inside it.
            CardContent(modifier)
        }
    }
}

@Preview
@Composable
private fun PreviewKycProfileCardWidget() {
    KycNotSupportedCardWidget()
}
