/*
 * Renders a scrollable feedback sheet with three parts: the options as checkboxes, an optional
 * free-text suggestion field with a character counter, and cancel and submit buttons. It keeps no
 * state of its own. Selection, field visibility and text all come from the caller, and every user
 * action goes back out through callbacks, so the sheet only changes when the caller passes new
 * values. Each option row reports its toggle together with its FeedbackOptions value. Submit is
 * enabled only while at least one option is selected.
 */
package com.norravia.myads.impl.statistics.account

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.norravia.design.components.OlxCheckbox
import com.norravia.design.components.OlxDivider
import com.norravia.design.components.OlxLabeledTextField
import com.norravia.design.components.OlxPrimaryButton
import com.norravia.design.components.OlxTertiaryButton
import com.norravia.design.core.compose.OlxTheme
import com.norravia.design.core.compose.tokens
import com.norravia.design.core.compose.typography.h4
import com.norravia.design.core.compose.typography.bold
import com.norravia.design.core.compose.typography.p2
import com.norravia.design.core.compose.typography.p3
import com.norravia.design.core.compose.typography.p4
import com.norravia.ui.R
import com.norravia.ui.common.PreviewLightDark

@Composable
fun AccountsStatisticsFeedbackBottomSheet(
    feedbackOptions: List<FeedbackOption>,
    suggestionFieldVisible: Boolean,
    suggestionText: String,
    onCheckedChange: (Boolean, FeedbackOptions) -> Unit,
    onSuggestionValueChange: (String) -> Unit,
    onDismiss: () -> Unit,
    onSubmit: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The outer column scrolls so the text field and buttons stay reachable when the content is
    // taller than the space it is given.
    Column(
        modifier = modifier.verticalScroll(rememberScrollState()),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Spacer(modifier = Modifier.padding(top = 16.dp))

        // A 40 by 4 dp divider, centered by the column's horizontal alignment, forms a short bar
        // above the title.
        OlxDivider(modifier = Modifier.width(40.dp), thickness = 4.dp)

        Spacer(modifier = Modifier.padding(top = 16.dp))

        Text(
            text = stringResource(id = R.string.account_statistics_feedback_title),
            style = h4.copy(color = tokens.text.textGlobalPrimary).bold(),
            textAlign = TextAlign.Center
        )

        Spacer(modifier = Modifier.padding(top = 16.dp))

        Column(
            horizontalAlignment = Alignment.Start,
            verticalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            // Each row's one-argument callback is wrapped here to add option.option, so the caller
            // learns which option changed. An empty list renders no rows and leaves submit
            // disabled.
            feedbackOptions.forEach { option ->
                FeedbackOptionCheckbox(
                    option = option,
                    onCheckedChange = { checked -> onCheckedChange(checked, option.option) }
                )
            }
        }

        // The field and counter are composed only while suggestionFieldVisible is true. Hiding
        // them does not clear suggestionText, which stays with the caller.
        if (suggestionFieldVisible) {
            OlxLabeledTextField(
                label = stringResource(id = R.string.account_statistics_feedback_suggestion),
                value = suggestionText,
                textStyle = p3,
                onValueChange = onSuggestionValueChange,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 24.dp),
                textFieldModifier = Modifier
                    .height(126.dp)
                    .fillMaxWidth()
                    .padding(top = 4.dp)
            )
            // The counter shows the length of the text as passed in against 2000. For example, 37
            // characters reads "37/2000".
            Text(
                modifier = Modifier
                    .padding(top = 4.dp)
                    .align(Alignment.Start),
                text = "${suggestionText.length}/2000",
                style = p4.copy(color = tokens.text.textGlobalSecondary)

            )
        }

        Spacer(modifier = Modifier.padding(top = 24.dp))

        // This is recomputed on every recomposition from the options passed in. With all options
        // unselected, as with the preview's last two, submit is disabled while cancel stays
        // active.
        val enabled = feedbackOptions.any { it.selected }

        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {

            OlxTertiaryButton(
                onClick = onDismiss,
                text = stringResource(id = R.string.cancel)
            )

            // Horizontal padding of 16 dp on each side of an empty spacer gives a 32 dp gap
            // between the buttons.
            Spacer(modifier = Modifier.padding(horizontal = 16.dp))

            OlxPrimaryButton(
                onClick = onSubmit,
                enabled = enabled,
                text = stringResource(id = R.string.account_statistics_feedback_submit)
            )

        }
    }
}

@PreviewLightDark
@Composable
fun AccountsStatisticsFeedbackBottomSheetPreview() {
    OlxTheme {
        // The preview shows one of three options selected, so submit renders enabled, and the
        // suggestion field is hidden. All callbacks do nothing, so taps in the preview change
        // nothing.
        AccountsStatisticsFeedbackBottomSheet(
            feedbackOptions = listOf(
                FeedbackOption(
                    option = FeedbackOptions.Costs,
                    selected = true
                ),
                FeedbackOption(
                    option = FeedbackOptions.Revenue,
                    selected = false
                ),
                FeedbackOption(
                    option = FeedbackOptions.Other,
                    selected = false
                )
            ),
            suggestionFieldVisible = false,
            suggestionText = "",
            onCheckedChange = { _: Boolean, _: FeedbackOptions -> },
            onSuggestionValueChange = {},
            onDismiss = {},
            onSubmit = {}
        )
    }
}

@Composable
private fun FeedbackOptionCheckbox(
    option: FeedbackOption,
    onCheckedChange: (Boolean) -> Unit,
    modifier: Modifier = Modifier
) {
    // Tapping anywhere on the row requests the opposite of the current state. The row does not
    // flip anything itself; it waits for the caller to pass a new selected value.
    Row(
        modifier = modifier.clickable { onCheckedChange(!option.selected) },
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // The checkbox reports its proposed value through the same callback, so tapping the box
        // and tapping the row both reach onCheckedChange.
        OlxCheckbox(
            checked = option.selected,
            onCheckedChange = onCheckedChange
        )
        Spacer(modifier = Modifier.padding(horizontal = 4.dp))
        // weight(1f) gives the label the width left after the checkbox and spacer.
        // option.option.text is used as a string resource id.
        Text(
            modifier = Modifier.weight(1f),
            text = stringResource(id = option.option.text),
            style = p2
        )
    }
}
