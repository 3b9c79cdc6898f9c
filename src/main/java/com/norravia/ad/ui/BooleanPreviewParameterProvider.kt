package com.norravia.ad.ui

import androidx.compose.ui.tooling.preview.PreviewParameterProvider

/** Both values of a boolean preview parameter. */
class BooleanPreviewParameterProvider : PreviewParameterProvider<Boolean> {
    override val values: Sequence<Boolean> = sequenceOf(true, false)
}
