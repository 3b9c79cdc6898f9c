/*
 * Renders a checkout summary row with a checkbox and a consent label, and turns each checkbox
 * toggle into a PrefillDecisionSummary.Edit input sent through the caller's callback.
 * PrefillDecisionSectionLayout is the public entry: it draws nothing when data is null, otherwise
 * it passes consent and readOnly to the private row. Previews show the section in light and dark
 * modes, using sample data from PrefillDecisionPreview.
 */
package com.norravia.delivery.checkout.summary.prefillDecision

import android.content.res.Configuration.UI_MODE_NIGHT_YES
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
import com.norravia.design.core.compose.typography.P2
import com.norravia.ui.R

@Composable
private fun PrefillDecision(consent: Boolean, readOnly: Boolean, onCheckedChangeListener: (Boolean) -> Unit) {
    SummarySectionLayout {
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Checkbox(
                checked = consent,
                onCheckedChange = onCheckedChangeListener,
                modifier = Modifier.size(24.dp),
                enabled = !readOnly
            )

            Text(
                text = stringResource(R.string.dlv_checkout_prefill_consent_title),
                modifier = Modifier.padding(start = 16.dp),
                style = globalPrimaryColor(P2)
            )
        }
    }
}

@Composable
fun PrefillDecisionSectionLayout(data: PrefillDecisionData? = null, input: (SectionInput) -> Unit) {
    // With no keys, remember keeps the first lambda across recompositions, which gives Checkbox a
    // stable callback but keeps the input captured on the first composition.
    val onCheckedChangeListener = remember {
        { checked: Boolean -> input(PrefillDecisionSummary.Edit(checked)) }
    }
    if (data != null) {
        PrefillDecision(data.consent, data.readOnly, onCheckedChangeListener)
    }
}

@Preview(name = "Light Mode", showBackground = true)
@Preview(name = "Dark Mode", uiMode = UI_MODE_NIGHT_YES)
@Composable
private fun PreviewPrefillDecisionSectionLayout(
    @PreviewParameter(PrefillDecisionPreview::class) data: PrefillDecisionData
) {
    OlxTheme {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The empty callback drops edits, so the checkbox stays at the sample consent value.
            PrefillDecisionSectionLayout(data) { }
        }
    }
}
