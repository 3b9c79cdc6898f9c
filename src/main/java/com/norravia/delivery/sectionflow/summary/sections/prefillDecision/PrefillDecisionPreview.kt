/*
 * Supplies sample PrefillDecisionData values to Compose previews, so a preview renders once per
 * value.
 */
package com.norravia.delivery.sectionflow.summary.sections.prefillDecision

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import kotlin.sequences.Sequence
import kotlin.sequences.sequenceOf

internal class PrefillDecisionPreview : PreviewParameterProvider<PrefillDecisionData> {
    /**
     * Covers all four consent and readOnly combinations, each leaving sectionInfo null, and each
     * read builds a fresh sequence.
     */
    override val values: Sequence<PrefillDecisionData>
        get() = sequenceOf(
            PrefillDecisionData(consent = true, readOnly = false),
            PrefillDecisionData(consent = false, readOnly = false),
            PrefillDecisionData(consent = true, readOnly = true),
            PrefillDecisionData(consent = false, readOnly = true),
        )
}
