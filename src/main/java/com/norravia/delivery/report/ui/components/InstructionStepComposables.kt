/*
 * Preview that renders one InstructionStep with the camera icon and a title and description read
 * from string resources, in light and night UI modes inside the design theme.
 */
package com.norravia.delivery.report.ui.components

import android.content.res.Configuration
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import com.norravia.design.core.compose.OlxDesignTheme
import com.norravia.ui.R

@Preview(name = "InstructionStep - Light")
@Preview(name = "InstructionStep - Dark", uiMode = Configuration.UI_MODE_NIGHT_YES)
@Composable
internal fun InstructionStepPreview(){
    OlxDesignTheme {
        // Title and description are resolved with stringResource during composition, so they
        // follow the preview's locale and configuration.
        InstructionStep(
            iconResId = R.drawable.olx_ic_camera,
            title = stringResource(id = R.string.sd_report_analyze),
            description = stringResource(id = R.string.sd_report_analyze_desc)
        )
    }
}
