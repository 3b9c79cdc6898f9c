/*
 * Preview that wraps a single line of text in BottomSheetContent inside the design theme, rendered
 * in light and night UI modes.
 */
package com.norravia.delivery.report.ui.components

import android.content.res.Configuration
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.norravia.design.core.compose.OlxDesignTheme

@Preview(name = "BottomSheetContent - Light")
@Preview(name = "BottomSheetContent - Dark", uiMode = Configuration.UI_MODE_NIGHT_YES)
@Composable
internal fun BottomSheetContentPreview(){
    OlxDesignTheme {
        // BottomSheetContent takes its body as a trailing lambda, so any composable can stand in
        // for the text.
        BottomSheetContent {
            Text("Hello world!")
        }
    }
}
