/*
 * Previews JobsDescriptionInput in its error state in light and dark themes, with an empty span
 * list and a 1000 character limit.
 */
package com.syletia.posting.ui.widgets

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.PreviewLightDark
import com.syletia.jobs.jobposting.description.ui.model.TextSpansList

@PreviewLightDark
@Composable
private fun JobsDescriptionInputPreview() {
    // All callbacks are no-ops and valueTransform returns its input unchanged, so the text stays
    // fixed.
    JobsDescriptionInput(
        value = "Sample description",
        onValueChange = {},
        spansList = TextSpansList(spans = emptyList()),
        title = "Title",
        hasError = true,
        errorMessage = "Error message",
        charLimit = 1000,
        onSpanStyleChange = { _, _ -> },
        valueTransform = { it }
    )
}
