/*
 * Adapts the public ReportWidget contract to the internal ReportWidget composable. The injected
 * mapper turns each attachment file name for the order into a domain attachment, and the result
 * goes on with the injected image loader.
 */
package com.norravia.delivery.report.ui.reportWidget

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import coil.ImageLoader
import com.norravia.delivery.report.data.mapper.AttachmentFileNameMapper
import com.norravia.delivery.report.pub.ReportWidget
import javax.inject.Inject

internal class ReportWidgetImpl @Inject constructor(
    private val imageLoader: ImageLoader,
    private val attachmentFileNameMapper: AttachmentFileNameMapper
) : ReportWidget {

    @Composable
    override fun Widget(
        modifier: Modifier,
        isSeller: Boolean,
        orderId: String,
        reportMessage: String,
        attachmentFileNames: List<String>,
        onClickReadReport: () -> Unit
    ) {
        // Runs on every recomposition and keeps the input order; an empty name list yields an
        // empty attachment list.
        val managedAttachments = attachmentFileNames.map { fileName ->
            attachmentFileNameMapper.toDomain(orderId, fileName)
        }
        ReportWidget(
            modifier, isSeller, reportMessage,
            managedAttachments, imageLoader, onClickReadReport
        )
    }
}
