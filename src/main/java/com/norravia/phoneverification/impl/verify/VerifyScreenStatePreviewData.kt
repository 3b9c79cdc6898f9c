/*
 * Supplies sample states to Compose previews: the defaults, one with a code just sent, and one
 * with an error.
 */
package com.norravia.phoneverification.impl.verify

import androidx.compose.ui.tooling.preview.PreviewParameterProvider

import com.norravia.phoneverification.impl.TextWrapper

internal class VerifyScreenStatePreviewData : PreviewParameterProvider<VerifyScreenState> {
    /**
     * Each value renders as a separate preview.
     */
    override val values = sequenceOf(
        VerifyScreenState(),
        VerifyScreenState(recentlySentCode = true),
        VerifyScreenState(error = TextWrapper.StringValue("Some error")),
    )
}
