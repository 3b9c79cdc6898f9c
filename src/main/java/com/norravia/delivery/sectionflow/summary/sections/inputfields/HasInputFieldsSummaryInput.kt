/*
 * Lets a summary section input carry an input fields summary event, either Edit or Init.
 */
package com.norravia.delivery.sectionflow.summary.sections.inputfields

import com.norravia.delivery.sectionflow.SummarySectionInput

interface HasInputFieldsSummaryInput : SummarySectionInput {
    val value: InputFieldsSummaryInput
}
