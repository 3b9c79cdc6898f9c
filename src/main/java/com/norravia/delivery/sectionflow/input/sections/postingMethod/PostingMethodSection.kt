/*
 * Renders the posting-method step as a titled input section with one radio option per available
 * method and an optional error message below it. Data flows one way: PostingMethodSectionData sets
 * the options, the selection and the error, and a tap only sends PostingMethodInput.LabelSelected
 * through input. The caller must pass new data for the screen to change.
 */
package com.norravia.delivery.sectionflow.input.sections.postingMethod

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp

import com.norravia.delivery.sectionflow.SectionInput
import com.norravia.delivery.sectionflow.input.InputSectionLayout
import com.norravia.design.components.OlxRadioOption
import com.norravia.design.core.compose.OlxTheme
import com.norravia.design.core.compose.tokens
import com.norravia.design.core.compose.typography.P4
import com.norravia.ui.R

@Composable
fun PostingMethodSection(sectionData: PostingMethodSectionData, input: (SectionInput) -> Unit) {
    InputSectionLayout(
        title = stringResource(id = R.string.dlv_confirmation_labelless_shipment_title),
        subtitle = stringResource(id = R.string.dlv_confirmation_labelless_shipment_subtitle),
    ) {
        PostingMethods(
            sectionData = sectionData,
            input = input
        )
    }
}

@Composable
private fun PostingMethods(
    sectionData: PostingMethodSectionData,
    input: (SectionInput) -> Unit,
) {
    Column(verticalArrangement = Arrangement.spacedBy(24.dp), horizontalAlignment = Alignment.Start) {
        // An option shows as selected only when it equals data.selected, so a null selection
        // leaves every option unselected. Every option gets the error look whenever any error id
        // is set.
        sectionData.data.values.forEach { item ->
            OlxRadioOption(
                titleText = item.title(),
                isError = sectionData.errorTextId != null,
                isSelected = item == sectionData.data.selected,
                onSelect = { input.invoke(PostingMethodInput.LabelSelected(item)) },
                descriptionText = item.description()
            )
        }
    }
    // The message sits after the column with an 8 dp gap, and the !! relies on this same non-null
    // check.
    if (sectionData.errorTextId != null) {
        Spacer(Modifier.height(8.dp))
        Text(
            text = stringResource(sectionData.errorTextId!!),
            style = P4.copy(color = tokens.text.textGlobalError)
        )
    }
}

@[Composable Preview]
/**
 * Draws one preview per state from the provider. The empty lambda drops taps, so the selection
 * never changes here.
 */
private fun Preview(@PreviewParameter(PostingMethodSectionPreview::class) data: PostingMethodSectionData) {
    OlxTheme {
        PostingMethodSection(data) {
        }
    }
}
