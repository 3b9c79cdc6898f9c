/*
 * Holds three fixed composable lambdas, and each renders ReportWidget with the shared
 * previewReport buyer comment, a no-op click handler and a new image loader built from the current
 * context.
 */
package com.norravia.delivery.report.ui.reportWidget

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import coil.ImageLoader
import com.norravia.delivery.report.domain.model.previewReport

internal object ComposableSingletonsReportWidgetKt {
  /**
   * Seller variant with previewReport's attachments; the ImageLoader is built again each time this
   * lambda composes.
   */
  internal val lambda_1: @Composable () -> Unit = {
      ReportWidget(
          Modifier,
          true,
          previewReport.buyerComment,
          previewReport.attachments,
          ImageLoader.Builder(LocalContext.current).build(),
          { },
      )
  }
  
  /**
   * Same inputs as lambda_1 except isSeller is false, so it shows the non-seller rendering.
   */
  internal val lambda_2: @Composable () -> Unit = {
      ReportWidget(
          Modifier,
          false,
          previewReport.buyerComment,
          previewReport.attachments,
          ImageLoader.Builder(LocalContext.current).build(),
          { },
      )
  }
  
  // Seller view without any attachments
  internal val lambda_3: @Composable () -> Unit = {
      ReportWidget(
          Modifier,
          true,
          previewReport.buyerComment,
          emptyList(),
          ImageLoader.Builder(LocalContext.current).build(),
          { },
      )
  }
}
