/*
 * Draws a header for a report screen: a full-width column that puts a back icon button above a
 * padded title, coloured from the theme's design tokens. Tapping the icon only calls the caller's
 * callback, so the caller decides what going back means.
 */
package com.norravia.delivery.report.ui.components

import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.norravia.design.core.compose.OlxTheme
import com.norravia.design.core.compose.tokens
import com.norravia.design.core.compose.typography.h2
import com.norravia.ui.R

/**
 * Shows the toolbar in the light theme for the IDE preview only.
 */
@Preview
@Composable
private fun PreviewReportToolbar() {
    OlxTheme(darkTheme = false) {
        ReportToolbar(title = "Test title", onClickBack = {})
    }
}

/**
 * This test tag lets UI tests find and click the back button.
 */
const val REPORT_TOOL_BAR_BACK_BUTTON = "REPORT_TOOL_BAR_BACK_BUTTON"

@Composable
fun ReportToolbar(
    title: String,
    @DrawableRes iconResId: Int = R.drawable.ic_back_shape,
    onClickBack: () -> Unit
){
    Column(
        Modifier
            .background(tokens.global.backgroundGlobalPrimary)
            .fillMaxWidth()) {
        IconButton(onClick = onClickBack, modifier = Modifier.testTag(REPORT_TOOL_BAR_BACK_BUTTON)) {
            // The icon gets no content description, so it has no spoken label of its own.
            Icon(painter = painterResource(id = iconResId), contentDescription = null)
        }
        // Only the title is indented 16dp from the sides; the icon button has no padding.
        Text(
            text = title,
            modifier = Modifier.padding(horizontal = 16.dp),
            style = h2.copy(color = tokens.text.textGlobalPrimary)
        )
        // Leaves 16dp below the title inside the coloured background.
        Spacer(modifier = Modifier.height(16.dp))
    }
}
