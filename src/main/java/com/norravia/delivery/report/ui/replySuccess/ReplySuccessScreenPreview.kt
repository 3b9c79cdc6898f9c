/*
 * Renders ReplySuccessScreenContent with a fixed sample ad, no image, and a click handler that
 * does nothing.
 */
package com.norravia.delivery.report.ui.replySuccess

import androidx.compose.runtime.Composable
import com.norravia.delivery.report.ui.state.AdPreviewArguments

@Composable
fun ReplySuccessScreenPreview() {
    ReplySuccessScreenContent(
        adPreviewArguments = AdPreviewArguments("GT GTR Series 4 Roadbike", "55,00 zl", null),
        onClickGoToMyOrders = {},
    )
}
