/*
 * Preview that stacks two PickerLabel instances 16 dp apart on the primary background, one with
 * nothing selected and one with a selection plus an error message, in light and night UI modes.
 */
package com.norravia.delivery.report.ui.components

import android.content.res.Configuration
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.norravia.design.core.compose.OlxDesignTheme
import com.norravia.design.core.compose.tokens

@Preview(name = "PickerLabel - Light")
@Preview(name = "PickerLabel - Dark", uiMode = Configuration.UI_MODE_NIGHT_YES)
@Composable
internal fun PickerLabelComposables(){
    OlxDesignTheme{
        Column(
            modifier = Modifier
                .background(
                    color = tokens.global.backgroundGlobalPrimary
                ),
            verticalArrangement = Arrangement.spacedBy(
                space = 16.dp
            ),
        ){
            // selectedText is null and errorMessage is omitted, so it takes its declared default;
            // this is the unselected case, where only the hint text is supplied.
            PickerLabel(
                label = "Issue*",
                selectedText = null,
                hintText = "Select the issue",
                onClick = {}
            )
            // Selected case that also passes errorMessage, so one preview shows a selection and an
            // error together.
            PickerLabel(
                label = "Issue*",
                selectedText = "Damaged item",
                hintText = "Select the issue",
                errorMessage = "You have to select an issue",
                onClick = {}
            )
        }
    }
}
