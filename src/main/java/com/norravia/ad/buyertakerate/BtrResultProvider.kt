package com.norravia.ad.buyertakerate

import androidx.compose.ui.tooling.preview.PreviewParameterProvider

/**
 * Every state of the buyer take rate label, for its previews.
 */
internal class BtrResultProvider : PreviewParameterProvider<BtrResult> {
    override val values: Sequence<BtrResult> = sequenceOf(
        BtrResult.NotRequested,
        BtrResult.NotApplicable,
        BtrResult.Loading,
        BtrResult.Failed,
        BtrResult.Success(BtrResult.BtrStatus.Unknown),
        BtrResult.Success(BtrResult.BtrStatus.Disabled),
    )
}
