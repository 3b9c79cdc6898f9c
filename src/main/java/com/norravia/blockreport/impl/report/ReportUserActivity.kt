package com.norravia.blockreport.impl.report

import android.app.Activity
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import com.norravia.ui.R
import dagger.hilt.android.AndroidEntryPoint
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
 * Reports a user met through an ad (ReportUserActivityContract): a reason and a description, then an offer to block
 * them. Ends with [RESULT_ERROR] when the reasons can't be loaded.
 */
@AndroidEntryPoint
class ReportUserActivity : Hilt_ReportUserActivity() {

    /**
     * The view model comes from the activity's viewModels delegate, so it is created on first
     * access and kept across configuration changes, while the composition below is rebuilt.
     */
    private val viewModel: ReportUserViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            // remember keeps one host state across recompositions of this content, so the
            // collector below and the snackbar host share the same instance.
            val snackbarHostState = remember { OlxSnackbarHostState() }
            // Resolved here because stringResource is composable and cannot be called inside the
            // collecting coroutine; every failure shows this same default message.
            val error = stringResource(R.string.error_default)
            // LaunchedEffect with the Unit key starts once when the content enters composition and
            // is cancelled when it leaves, so each flow has only one collector at a time.
            LaunchedEffect(Unit) {
                viewModel.failure.collect { snackbarHostState.showSnackbar(error) }
            }
            LaunchedEffect(Unit) {
                // Only a true emission ends the activity; false values are ignored and the flow
                // stays open.
                viewModel.closeWithError.collect { if (it) finishWith(RESULT_ERROR) }
            }
            // Reason and description edits go straight into view model properties. The RESULT_OK
            // finish for blocking is handed to blockUser, so the view model decides when it runs.
            // Closing also returns RESULT_OK, so the caller cannot tell a plain close from a block
            // by the result code.
            ReportUserFlow(
                reason = viewModel.selectedReason,
                reportReasons = viewModel.reportReasons,
                reportState = viewModel.reportState,
                snackbarHostState = snackbarHostState,
                onDescriptionChanged = { viewModel.descriptionText = it },
                onReasonSelected = { viewModel.selectedReason = it },
                blockAction = { viewModel.blockUser { finishWith(Activity.RESULT_OK) } },
                reportAction = viewModel::reportUser,
                closeAction = { finishWith(Activity.RESULT_OK) },
            )
        }
    }

    /**
     * setResult must come before finish so the code is delivered to the caller.
     */
    private fun finishWith(resultCode: Int) {
        setResult(resultCode)
        finish()
    }

    companion object {
        /**
         * RESULT_FIRST_USER is the first value reserved for app-defined codes, so this never
         * equals RESULT_OK or RESULT_CANCELED.
         */
        const val RESULT_ERROR = Activity.RESULT_FIRST_USER
    }
}

/**
 * Stateless screen switcher: it picks the screen from the ReportState subtype and forwards every
 * user action to the given callbacks.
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
        // Box stacks its children in order, so later ones are drawn on top and the snackbar host,
        // added last, appears above every screen.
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

            // The lambda receives the content's full width and returns it as the start offset.
            // With a width of 1080 px, the screen starts 1080 px to the right and slides into
            // place.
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
                // The safe cast yields null once the state is no longer Report, for example while
                // this screen is still fading out.
                ReportUserView(
                    selectedReason = reason,
                    reportReasons = reportReasons,
                    reportingInProgress = (reportState as? ReportState.Report)?.progress,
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
                // Unlike the report screen, a missing progress value falls back to false here.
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

            // Aligned to the bottom centre of the Box, independent of the top-start alignment used
            // by the screens.
            OlxSnackbarHost(
                hostState = snackbarHostState,
                modifier = Modifier.align(Alignment.BottomCenter)
            )
        }
    }
}
