/*
 * Builds a ListItem preview from previewListItemState, passing an anonymous ReportWidget and empty
 * click handlers so it renders without real actions.
 */
package com.norravia.delivery.returns.ui.components

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.norravia.delivery.report.pub.ReportWidget

val listItemPreview: @Composable () -> Unit = {
    ListItem(
        state = previewListItemState,
        reportWidget = object : ReportWidget {
            // The override ignores all of its parameters and shows fixed text, so showReport and
            // the order data have no effect here.
            @Composable
            override fun Widget(
                modifier: Modifier,
                showReport: Boolean,
                orderId: String,
                reportMessage: String,
                attachmentFileNames: List<String>,
                onClickReadReport: () -> Unit,
            ) {
                Text("Report widget placeholder")
            }
        },
        onClick = {},
        onClickAssign = {},
        onClickCreate = {},
        onClickTracking = {},
    )
}
