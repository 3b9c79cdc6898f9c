package com.norravia.blockreport.impl.report

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInHorizontally
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.norravia.blockreport.impl.data.ReportReason
import com.norravia.blockreport.impl.report.ReportUserViewModel.ReportState
import com.norravia.blockreport.impl.report.ui.AlreadyReportedView
import com.norravia.blockreport.impl.report.ui.ReportUserBlockConfirmationView
import com.norravia.blockreport.impl.report.ui.ReportUserConfirmationView
import com.norravia.blockreport.impl.report.ui.ReportUserView
import com.norravia.design.components.snackbar.OlxSnackbarHost
import com.norravia.design.components.snackbar.OlxSnackbarHostState
import com.norravia.design.core.compose.OlxTheme

/**
 * Shows one screen of the report flow for the current ReportState, with a snackbar host above it.
 */
@Composable
internal fun ReportUserFlow(
    reason: ReportReason?,
    reportReasons: List<ReportReason>,
    reportState: ReportState,
    snackbarHostState: OlxSnackbarHostState,
    onDescriptionChanged: (String) -> Unit,
    onReasonSelected: (ReportReason) -> Unit,
    blockAction: () -> Unit,
    reportAction: () -> Unit,
    closeAction: () -> Unit
) {
    OlxTheme {
        // Box stacks its children, so during a state change the old screen fading out and the new
        // one sliding in overlap.
        Box(
            modifier = Modifier,
            contentAlignment = Alignment.TopStart
        ) {
            AnimatedVisibility(
                visible = reportState is ReportState.Loading,
                exit = fadeOut(),
                enter = fadeIn()
            ) {

            }

            AnimatedVisibility(
                visible = reportState is ReportState.AlreadyReported,
                exit = fadeOut(),
                enter = slideInHorizontally { it }
            ) {
                AlreadyReportedView(
                    closeAction = closeAction
                )
            }

            AnimatedVisibility(
                visible = reportState is ReportState.Report,
                exit = fadeOut(),
                enter = slideInHorizontally { it }
            ) {
                ReportUserView(
                    reason = reason,
                    reportReasons = reportReasons,
                    progress = (reportState as? ReportState.Report)?.progress,
                    onReasonSelected = onReasonSelected,
                    onDescriptionChanged = onDescriptionChanged,
                    reportAction = reportAction,
                    closeAction = closeAction
                )
            }

            AnimatedVisibility(
                visible = reportState is ReportState.ReportBlockConfirm,
                exit = fadeOut(),
                enter = slideInHorizontally { it }
            ) {
                ReportUserBlockConfirmationView(
                    progress = (reportState as? ReportState.ReportBlockConfirm)?.progress ?: false,
                    blockAction = blockAction,
                    closeAction = closeAction
                )
            }

            AnimatedVisibility(
                visible = reportState is ReportState.ReportConfirm,
                exit = fadeOut(),
                enter = slideInHorizontally { it }
            ) {
                ReportUserConfirmationView(
                    closeAction = closeAction
                )
            }

            // Declared last so it draws above every screen. Aligned to the bottom, so snackbars do
            // not cover the top of the current view.
            OlxSnackbarHost(
                hostState = snackbarHostState,
                modifier = Modifier.align(Alignment.BottomCenter)
            )
        }
    }
}
