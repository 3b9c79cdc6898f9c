/*
 * Supplies Compose previews with two PrefillDecisionData samples, one with consent true and one
 * with it false, so both states can be shown.
 */
package com.norravia.delivery.sellerconfirmation.summary.prefillDecision

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import kotlin.sequences.Sequence
import kotlin.sequences.sequenceOf

internal class PrefillDecisionPreview : PreviewParameterProvider<PrefillDecisionData> {
    override val values: Sequence<PrefillDecisionData>
        get() = sequenceOf(
            PrefillDecisionData(consent = true),
            PrefillDecisionData(consent = false),
        )
}
