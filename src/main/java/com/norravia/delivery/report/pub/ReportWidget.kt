package com.norravia.delivery.report.pub

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * The report's summary widget that the claim lists (returns overview) show under a reported order: the report's message,
 * its attachments (by file name, resolved for [orderId]) and a link that opens the whole report.
 */
interface ReportWidget {

    @Composable
    fun Widget(
        modifier: Modifier,
        isSeller: Boolean,
        orderId: String,
        reportMessage: String,
        attachmentFileNames: List<String>,
        onClickReadReport: () -> Unit,
    )
}
