/*
 * Draws the multiple-order consent section inside SummarySectionLayout: a bold title beside a
 * switch, then a subtitle in the secondary colour 16dp below. The switch shows state.consent. Each
 * toggle is sent upward through updateState as a ChangeConsent input, and MultipleOrderInput
 * passes that on to its view model.
 */
package com.norravia.delivery.sellerconfirmation.summary.multipleOrder

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.norravia.delivery.sectionflow.SectionInput
import com.norravia.delivery.sectionflow.globalSecondaryColor
import com.norravia.delivery.sectionflow.summary.view.SummarySectionLayout
import com.norravia.design.components.OlxSwitch
import com.norravia.design.core.compose.OlxTheme
import com.norravia.design.core.compose.typography.bold
import com.norravia.design.core.compose.typography.p2
import com.norravia.design.core.compose.typography.p4
import com.norravia.ui.R

@Composable
fun MultipleOrderSectionLayout(
    state: MultipleOrderData,
    updateState: (SectionInput) -> Unit
) {
    // remember keeps one lambda across recompositions, so the switch gets the same callback each
    // time. That lambda is built from the updateState seen on the first composition.
    val onCheckedChangeListener: (Boolean) -> Unit = remember {
        { updateState(MultipleOrderInput.ChangeConsent(it)) }
    }

    SummarySectionLayout {
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // weight(1f) gives the title all the row width left after the switch, so long text
            // wraps instead of pushing the switch out of the row.
            Text(
                text = stringResource(R.string.section_multiple_deliveries_decision_title),
                modifier = Modifier
                    .weight(1f)
                    .padding(end = 16.dp),
                style = p2.bold()
            )

            OlxSwitch(
                checked = state.consent,
                onCheckedChange = onCheckedChangeListener
            )
        }

        Spacer(
            modifier = Modifier.height(16.dp)
        )

        Text(
            text = stringResource(R.string.section_multiple_deliveries_decision_subtitle),
            style = p4.globalSecondaryColor(),
        )
    }
}

@Preview
@Composable
private fun preview() = OlxTheme {
    // Previews the consent-on state with an empty callback, so toggling the switch sends nothing
    // anywhere.
    MultipleOrderSectionLayout(MultipleOrderData(consent = true)) {}
}
