/*
 * Keeps the survey comment placeholder as one composable lambda in a singleton object, shared by
 * every reader.
 */
package com.norravia.delivery.report.ui.cancelReportSuccess.components

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.norravia.design.core.compose.tokens
import com.norravia.design.core.compose.typography.p2
import com.norravia.ui.R

/**
 * lambda_1 is an internal var, so code in the same module can reassign it and change the
 * placeholder for all readers.
 */
internal object `ComposableSingletons$SurveyKt` {
    /**
     * Placeholder text shown in the survey comment input.
     */
    internal var lambda_1: @Composable () -> Unit = {
        Text(
            text = stringResource(R.string.sd_cancel_report_survey_input_placeholder),
            color = tokens.text.textGlobalSecondary,
            style = p2,
        )
    }
}
