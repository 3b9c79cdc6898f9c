/*
 * Renders a summary section with one row per input field, showing the field's label on the left
 * and its value on the right, with dividers between rows and an optional edit action. The
 * composable reads HasInputFieldsSummaryData, takes the title from the section info, and reports
 * edit clicks through the input callback as InputFieldsSummaryInput.Edit. A private preview builds
 * a filled, editable data object and renders it in light and dark modes inside OlxTheme.
 */
package com.norravia.delivery.sectionflow.summary.sections.inputfields

import android.content.res.Configuration.UI_MODE_NIGHT_YES
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview

import com.norravia.delivery.sectionflow.PersonalDetailsInfo
import com.norravia.delivery.sectionflow.SectionInfo
import com.norravia.delivery.sectionflow.SectionInput
import com.norravia.delivery.sectionflow.input.sections.inputfields.InputFieldState
import com.norravia.delivery.sectionflow.input.sections.inputfields.InputFieldType
import com.norravia.delivery.sectionflow.summary.view.baseSummaryLine
import com.norravia.delivery.sectionflow.summary.view.SummarySectionLayout
import com.norravia.delivery.sectionflow.summary.view.TwoTextColumnsLayout
import com.norravia.design.components.OlxDivider
import com.norravia.design.core.compose.OlxTheme
import com.norravia.ui.R

@Composable
fun InputFieldsSummary(data: HasInputFieldsSummaryData, input: (InputFieldsSummaryInput) -> Unit) {
    // Remembered with no keys, so the click lambda is built once and the same instance is passed
    // on every recomposition; it calls the input callback captured on first composition.
    val onEditDetailsClick = remember { { input(InputFieldsSummaryInput.Edit) } }
    // Recomputed only when the list instance changes. For three rows it is 2, so dividers follow
    // rows 0 and 1; for an empty list it is -1, so nothing is drawn.
    val lastIndex = remember(data.detailsData) { data.detailsData.lastIndex }

    // A null onEditClick for read-only data removes the edit action, and a null section info gives
    // a null title.
    SummarySectionLayout(
        title = data.sectionInfo?.title(),
        onEditClick = if (data.readOnly) null else onEditDetailsClick
    ) {
        // Rows keep the list order. Each value is shown with its prefix directly in front, with no
        // space, or alone when the prefix is null; a prefix of "€" and a value of "12" show as
        // "€12".
        data.detailsData.forEachIndexed { index, pair ->
            TwoTextColumnsLayout(
                leftLabel = stringResource(pair.first.label),
                rightLabel = "${pair.second.prefix ?: ""}${pair.second.value}",
                modifier = Modifier.baseSummaryLine()
            )
            if (index < lastIndex) {
                OlxDivider()
            }
        }
    }
}

@Preview(name = "Light Mode", showBackground = true)
@Preview(name = "Dark Mode", uiMode = UI_MODE_NIGHT_YES)
@Composable
private fun InputFieldsSummaryPreview() {
    // The anonymous object returns fixed sample values from getters, so each read of detailsData
    // or sectionInfo builds a new instance.
    val recipientDetails = object : HasInputFieldsSummaryData {
        // The preview only renders the summary, not the section's own content
        @Composable
        override fun Composable(updateState: (SectionInput) -> Unit, modifier: Modifier) {
        }

        override val detailsData: List<Pair<InputFieldType, InputFieldState>>
            get() = listOf(
                InputFieldType.FIRSTNAME to InputFieldState("John", required = true),
                InputFieldType.LASTNAME to InputFieldState("Doe", required = true),
                InputFieldType.EMAIL to InputFieldState("john.doe@gmail" + "com", required = true),
                InputFieldType.PHONE_NUMBER to InputFieldState("+48 500 23 456", required = true),

                InputFieldType.HOUSE_NUMBER to InputFieldState("56", required = true),
                InputFieldType.STREET to InputFieldState("buyer Avenue", required = true),
                InputFieldType.APARTMENT_NUMBER to InputFieldState("12", required = true),
                InputFieldType.POSTAL_CODE to InputFieldState("80212", required = true),
                InputFieldType.CITY to InputFieldState("Gdańsk", required = true),
                InputFieldType.COUNTY to InputFieldState("county", required = true),
                InputFieldType.ADDRESS_LINE to InputFieldState(" Str. Exemplului 32 Bloc A1, sc. 2, et. " + "3", required = true),
            )

        override val readOnly: Boolean
            get() = false

        override val sectionInfo: SectionInfo
            get() = PersonalDetailsInfo(
                R.string.dlv_confirmation_personal_details_title,
                R.string.dlv_confirmation_personal_details_subtitle
            )
    }

    // OlxTheme applies the design system theme in both preview modes, and the empty callback
    // ignores edit clicks.
    OlxTheme {
        InputFieldsSummary(data = recipientDetails) {}
    }
}
