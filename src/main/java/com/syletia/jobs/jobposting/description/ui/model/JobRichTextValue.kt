/*
 * Bundles a text field's value with the selection from before an edit and the current bold and
 * italic toggles.
 */
package com.syletia.jobs.jobposting.description.ui.model

import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue

data class JobRichTextValue(
    val textValue: TextFieldValue,
    val selectionBeforeChange: TextRange,
    val boldEnabled: Boolean,
    val italicEnabled: Boolean
)
