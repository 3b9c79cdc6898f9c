/*
 * Preview that renders ReportToolbar titled "Report" with a no-op back handler, in light and night
 * UI modes inside the design theme.
 */
package com.norravia.delivery.report.ui.components

import android.content.res.Configuration
import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.norravia.design.core.compose.OlxDesignTheme

@Preview(name = "Toolbar - Light")
@Preview(name = "Toolbar - Dark", uiMode = Configuration.UI_MODE_NIGHT_YES)
@Composable
internal fun ReportToolbarPreview(){
    OlxDesignTheme {
        ReportToolbar(
            title = "Report",
            onClickBack = {})
    }
}
