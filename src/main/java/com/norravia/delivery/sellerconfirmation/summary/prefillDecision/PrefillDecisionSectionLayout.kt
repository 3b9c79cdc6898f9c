/*
 * Renders a summary section holding a checkbox and label for prefill consent, and reports each
 * toggle upward as a PrefillDecisionSummary.Edit input. The public layout draws nothing without
 * data. The private row only shows the consent value it is given, so the checkbox changes only
 * when the caller supplies new data. Previews render it in light and dark modes.
 */
package com.norravia.delivery.sellerconfirmation.summary.prefillDecision

import android.content.res.Configuration
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Checkbox
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp

import com.norravia.delivery.sectionflow.SectionInput
import com.norravia.delivery.sectionflow.globalPrimaryColor
import com.norravia.delivery.sectionflow.summary.view.SummarySectionLayout
import com.norravia.design.core.compose.OlxTheme
import com.norravia.design.core.compose.typography.p2
import com.norravia.ui.R

@Composable
private fun PrefillDecision(consent: Boolean, onCheckedChangeListener: (Boolean) -> Unit) =
    SummarySectionLayout {
        Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically) {
            // Checked state comes only from consent; a tap just calls the listener with the new
            // value and leaves the box as it was.
            Checkbox(checked = consent, onCheckedChange = onCheckedChangeListener, modifier = Modifier.size(24.dp))
            Text(
                text = stringResource(R.string.dlv_checkout_prefill_consent_title),
                modifier = Modifier.padding(start = 16.dp),
                style = globalPrimaryColor(p2)
            )
        }
    }

@Composable
fun PrefillDecisionSectionLayout(
    data: PrefillDecisionData? = null,
    input: (SectionInput) -> Unit
) {
    // Built once per composition and remembered with no keys, so the Checkbox receives the same
    // lambda instance on every recomposition.
    val onCheckedChangeListener: (Boolean) -> Unit = remember {
        { consent ->
            input(PrefillDecisionSummary.Edit(consent))
        }
    }

    // With null data nothing is emitted, not even the section frame.
    data?.let {
        PrefillDecision(
            consent = it.consent,
            onCheckedChangeListener = onCheckedChangeListener
        )
    }
}

@Composable
@Preview(name = "Light Mode", showBackground = true)
@Preview(name = "Dark Mode", uiMode = Configuration.UI_MODE_NIGHT_YES)
private fun PreviewPrefillDecisionSectionLayout(
    @PreviewParameter(PrefillDecisionPreview::class) data: PrefillDecisionData
) {
    OlxTheme {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The empty input ignores toggles, so the preview checkbox never changes.
            PrefillDecisionSectionLayout(data) { }
        }
    }
}
