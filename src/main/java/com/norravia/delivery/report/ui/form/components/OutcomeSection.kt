/*
 * Renders a form section where the user picks one outcome from the list in OutcomeState and
 * reports each pick to the caller through onPickOutcome. Each outcome is mapped to a pair of title
 * and description string resources and drawn as a radio option, which shows as selected when it
 * equals outcomeState.selected. A non-null errorMessage flags every option as in error and prints
 * the message below the list. Two previews show the error state with nothing selected and the
 * normal state with RETURN selected.
 */
package com.norravia.delivery.report.ui.form.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.norravia.delivery.report.domain.model.Outcome
import com.norravia.delivery.report.ui.form.state.OutcomeState
import com.norravia.design.components.OlxRadioOption
import com.norravia.design.core.compose.OlxTheme
import com.norravia.design.core.compose.tokens
import com.norravia.design.core.compose.typography.bold
import com.norravia.design.core.compose.typography.h4
import com.norravia.design.core.compose.typography.p4
import com.norravia.design.utils.asAnnotatedString
import com.norravia.ui.R
import com.norravia.ui.common.PreviewLightDark

/**
 * Holds no selection of its own: a tap only calls onPickOutcome, so the caller must pass a new
 * outcomeState for the chosen option to show as selected.
 */
@Composable
fun OutcomeSection(
    modifier: Modifier = Modifier,
    outcomeState: OutcomeState,
    errorMessage: String? = null,
    onPickOutcome: (Outcome) -> Unit
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(tokens.global.backgroundGlobalPrimary)
            .padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The 24dp spacing applies only to the header and options, so the error text below gets
        // just the 8dp spacer.
        Column(
            verticalArrangement = Arrangement.spacedBy(24.dp),
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = stringResource(R.string.claims_buyer_report_solution),
                color = tokens.text.textBrandPrimary,
                style = bold(h4)
            )
            outcomeState.outcomes.forEach { outcome ->
                val (title, info) = when (outcome) {
                    Outcome.RETURN -> R.string.claims_buyer_report_return_item to R.string.claims_buyer_report_return_item_info
                    Outcome.ESCALATE_TO_CS -> R.string.claims_buyer_report_get_help to R.string.claims_buyer_report_get_help_info
                    // error throws IllegalStateException during composition, so outcomes must
                    // never contain NONE; for example, listOf(RETURN, NONE) crashes on reaching
                    // the second item.
                    Outcome.NONE -> error("Mapping Outcome.NONE to resource id")
                }

                // When selected is null or is not in outcomes, no option shows as selected.
                OlxRadioOption(
                    titleText = stringResource(title).asAnnotatedString(),
                    isError = errorMessage != null,
                    isSelected = outcome == outcomeState.selected,
                    onSelect = { onPickOutcome(outcome) },
                    descriptionText = stringResource(info).asAnnotatedString(),
                )
            }
        }
        if (errorMessage != null) {
            Spacer(Modifier.height(8.dp))
            Text(
                text = errorMessage,
                color = tokens.text.textGlobalError,
                style = p4
            )
        }
    }
}

@Preview
@Composable
private fun PreviewOutcomeErrorSection() {
    // selected = null with an error message shows every option unselected and flagged.
    val outcomeState = OutcomeState(
        selected = null,
        outcomes = listOf(Outcome.RETURN, Outcome.ESCALATE_TO_CS)
    )

    OlxTheme {
        OutcomeSection(
            outcomeState = outcomeState,
            errorMessage = "This is an error message",
            onPickOutcome = {}
        )
    }
}

@PreviewLightDark
@Composable
private fun PreviewOutcomeSection() {
    // With no errorMessage, RETURN shows as selected and no error text is drawn.
    val outcomeState = OutcomeState(
        selected = Outcome.RETURN,
        outcomes = listOf(Outcome.RETURN, Outcome.ESCALATE_TO_CS)
    )

    OlxTheme {
        OutcomeSection(
            outcomeState = outcomeState,
            onPickOutcome = {}
        )
    }
}
