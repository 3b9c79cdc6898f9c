package com.norravia.delivery.checkout.summary.prefillDecision

import androidx.compose.ui.tooling.preview.PreviewParameterProvider

/**
 * Supplies the four combinations of consent and readOnly, so each layout state can be rendered in
 * a Compose preview.
 */
internal class PrefillDecisionPreview : PreviewParameterProvider<PrefillDecisionData> {
    /**
     * The getter builds a new sequence on each access.
     */
    override val values: Sequence<PrefillDecisionData>
        get() = sequenceOf(
            PrefillDecisionData(consent = true, readOnly = false),
            PrefillDecisionData(consent = false, readOnly = false),
            PrefillDecisionData(consent = true, readOnly = true),
            PrefillDecisionData(consent = false, readOnly = true),
        )
}
