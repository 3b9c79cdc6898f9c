/*
 * Shows a prefill consent section as a checkbox, with an optional title, inside the summary
 * section container. The public composable unpacks PrefillDecisionData and passes its fields to a
 * private layout. Checkbox toggles go upstream as PrefillDecisionSummary.Edit through the input
 * callback. The checked state shown comes only from the consent value passed back in.
 */
package com.norravia.delivery.sectionflow.summary.sections.prefillDecision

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
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp

import com.norravia.delivery.sectionflow.SectionInfo
import com.norravia.delivery.sectionflow.SectionInput
import com.norravia.delivery.sectionflow.globalPrimaryColor
import com.norravia.delivery.sectionflow.summary.view.SummarySectionLayout
import com.norravia.design.core.compose.OlxTheme
import com.norravia.design.core.compose.typography.p2

@Composable
fun PrefillDecisionSectionLayout(
    data: PrefillDecisionData? = null,
    input: (SectionInput) -> Unit
) {
    // Created once and kept across recompositions
    val onCheckedChangeListener = remember<(Boolean) -> Unit> {
        { checked -> input(PrefillDecisionSummary.Edit(checked)) }
    }
    // With null data nothing is drawn at all, not even the surrounding section container.
    data?.let {
        with(data) {
            PrefillDecision(
                info = sectionInfo,
                consent = consent,
                readOnly = readOnly,
                onCheckedChangeListener = onCheckedChangeListener
            )
        }
    }
}

@Composable
private fun PrefillDecision(
    info: SectionInfo?,
    consent: Boolean,
    readOnly: Boolean,
    onCheckedChangeListener: (Boolean) -> Unit,
) {
    SummarySectionLayout {
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The box is checked only when consent is true. When readOnly is true, enabled becomes
            // false, so the current consent is still shown but taps are ignored.
            Checkbox(
                checked = consent,
                onCheckedChange = onCheckedChangeListener,
                modifier = Modifier.size(24.dp),
                enabled = !readOnly
            )
            // The title text is added only when both info and its title are non-null; otherwise
            // the row holds just the checkbox.
            info?.title()?.let { title ->
                globalPrimaryColor(p2).let {
                    Text(
                        text = title,
                        modifier = Modifier.padding(start = 16.dp),
                        style = it,
                    )
                }
            }
        }
    }
}

/**
 * Each data value supplied by PrefillDecisionPreview is rendered twice, once in light mode and
 * once in night mode.
 */
@Preview(showBackground = true, name = "Light Mode")
@Preview(name = "Dark Mode", uiMode = Configuration.UI_MODE_NIGHT_YES)
@Composable
private fun PreviewPrefillDecisionSectionLayout(
    @PreviewParameter(PrefillDecisionPreview::class) data: PrefillDecisionData
) = OlxTheme {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The empty input lambda drops every toggle, so the preview checkbox keeps the consent
        // value from its data.
        PrefillDecisionSectionLayout(data) { }
    }
}
