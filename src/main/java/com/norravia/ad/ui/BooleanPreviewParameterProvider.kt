package com.norravia.ad.ui

import androidx.compose.ui.tooling.preview.PreviewParameterProvider

/** A preview drawn once with the flag on and once with it off. */
class BooleanPreviewParameterProvider : PreviewParameterProvider<Boolean> {
    override val values: Sequence<Boolean> = sequenceOf(true, false)
}
