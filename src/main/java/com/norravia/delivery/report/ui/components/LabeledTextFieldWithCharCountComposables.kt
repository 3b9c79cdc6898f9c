/*
 * Preview that stacks three LabeledTextFieldWithCharCount instances to show the same field in a
 * neutral, an error and a valid state, in light and night UI modes. All three share the label,
 * limit and counter values and a no-op onTextChange, so typing in an interactive preview never
 * changes the shown text. Only the text, isError, isValid and errorMessageResId differ between
 * them.
 */
package com.norravia.delivery.report.ui.components

import android.content.res.Configuration
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.norravia.design.core.compose.OlxDesignTheme
import com.norravia.design.core.compose.tokens
import com.norravia.ui.R

@Preview(name = "LabeledTextFieldWithCharCount - Light")
@Preview(name = "LabeledTextFieldWithCharCount - Dark", uiMode = Configuration.UI_MODE_NIGHT_YES)
@Composable
internal fun LabeledTextFieldWithCharCountComposables(){
    OlxDesignTheme {
        // Arrangement.spacedBy puts 8 dp only between children, not before the first or after the
        // last.
        Column(
            verticalArrangement = Arrangement.spacedBy(
                space = 8.dp
            )
        ){
            // Neutral case: isError and isValid are both false and errorMessageResId is null.
            LabeledTextFieldWithCharCount(
                characterUpperLimit = 20, characterCounter = 8500, text = "This is a preview",
                label = stringResource(id = R.string.sd_report_description_title),
                errorMessageResId = null,
                isError = false,
                isValid = false,
                onTextChange = {},
                modifier = Modifier
                    .background(
                        color = tokens.global.backgroundGlobalPrimary
                    )
            )
            // Error case: isError is true and errorMessageResId points at the generic error
            // string, passed alongside the flag.
            LabeledTextFieldWithCharCount(
                characterUpperLimit = 20, characterCounter = 8500, text = "This is invalid",
                label = stringResource(id = R.string.sd_report_description_title),
                errorMessageResId = R.string.sd_generic_error_message,
                isError = true,
                isValid = false,
                onTextChange = {},
                modifier = Modifier
                    .background(
                        color = tokens.global.backgroundGlobalPrimary
                    )
            )
            // Valid case: isValid is true with no error message; with the no-op onTextChange the
            // text stays fixed.
            LabeledTextFieldWithCharCount(
                characterUpperLimit = 20, characterCounter = 8500, text = "This is valid",
                label = stringResource(id = R.string.sd_report_description_title),
                errorMessageResId = null,
                isError = false,
                isValid = true,
                onTextChange = {},
                modifier = Modifier
                    .background(
                        color = tokens.global.backgroundGlobalPrimary
                    )
            )
        }
    }
}
