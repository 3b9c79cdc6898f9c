/*
 * Shows the screen that follows a successful report cancellation, with a withdrawal survey, and
 * sends survey actions to a Hilt-provided view model. The route builds ad preview arguments from
 * the navigation args, tracks a page view on each resume and collects the view model's state with
 * lifecycle awareness. While the state is CancelReport it draws the stateless screen. Loading and
 * GoToMyOrders both show a loading screen, and GoToMyOrders also navigates back with a thank-you
 * message. The stateless screen stacks a toolbar, a scrollable body holding an instruction, the ad
 * preview and the survey, and a submit button fixed below.
 */
package com.norravia.delivery.report.ui.cancelReportSuccess

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.norravia.common.data.openapi.AdPhoto
import com.norravia.delivery.report.domain.model.ClaimWithdrawalReason
import com.norravia.delivery.report.navigation.screens.CancelReportSuccessArgs
import com.norravia.delivery.report.ui.LoadingScreen
import com.norravia.delivery.report.ui.cancelReportSuccess.components.Survey
import com.norravia.delivery.report.ui.components.AdPreview
import com.norravia.delivery.report.ui.components.InstructionStep
import com.norravia.delivery.report.ui.components.ReportToolbar
import com.norravia.delivery.report.ui.state.AdPreviewArguments
import com.norravia.delivery.report.ui.state.previewAdPreviewArguments
import com.norravia.design.components.OlxBigPrimaryButton
import com.norravia.design.core.compose.OlxTheme
import com.norravia.design.core.compose.tokens
import com.norravia.design.utils.OnLifecycleResume
import com.norravia.ui.R

@Composable
internal fun CancelReportSuccessRoute(
    args: CancelReportSuccessArgs,
    onGoToMyOrders: (message: String?) -> Unit,
    viewModel: CancelReportSuccessViewModel = hiltViewModel(),
) {
    // These arguments are rebuilt on each recomposition, and a null photo URL gives a null adPhoto
    // rather than an AdPhoto.
    val adPreviewArguments = AdPreviewArguments(
        title = args.adTitle,
        price = args.adPrice,
        adPhoto = args.adPhotoUrl?.let { AdPhoto(it) }
    )

    // This runs on every resume, so coming back from the background counts as another page view.
    OnLifecycleResume { viewModel.trackPageView() }

    // The context is captured here so the effect below can resolve a string resource outside
    // composable scope.
    val context = LocalContext.current

    val state by viewModel.state.collectAsStateWithLifecycle()

    // Leave the screen with a thank-you message once the survey has been handled
    LaunchedEffect(state) {
        // The effect is keyed on state, so it restarts for each new state value, and only
        // GoToMyOrders navigates.
        if (state is CancelReportState.GoToMyOrders) {
            // A message is passed here, while the toolbar's dismiss passes null, so the caller can
            // tell a finished survey from a plain dismissal.
            onGoToMyOrders(context.getString(R.string.sd_cancel_report_survey_thank_you))
        }
    }

    // The local val allows a smart cast, which the delegated state property does not.
    when (val currentState = state) {
        is CancelReportState.CancelReport -> {
            CancelReportSuccessScreen(
                adPreviewArguments = adPreviewArguments,
                state = currentState,
                onGoToMyOrders = onGoToMyOrders,
                onClickSubmit = viewModel::submitSurvey,
                onClickSurveyReason = viewModel::toggleSurveyReason,
                onCommentChange = viewModel::setComment
            )
        }
        // GoToMyOrders shows the loading screen, so the survey is not drawn again while the effect
        // above navigates away.
        CancelReportState.GoToMyOrders, CancelReportState.Loading -> LoadingScreen()
    }
}

@Composable
private fun CancelReportSuccessScreen(
    adPreviewArguments: AdPreviewArguments,
    state: CancelReportState.CancelReport,
    onGoToMyOrders: (message: String?) -> Unit,
    onClickSubmit: () -> Unit,
    onClickSurveyReason: (ClaimWithdrawalReason) -> Unit,
    onCommentChange: (text: String) -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier
            .fillMaxSize()
            .background(tokens.global.backgroundGlobalPrimary),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        // The dismiss icon leaves with a null message and skips the survey submission.
        ReportToolbar(
            stringResource(id = R.string.sd_claims_give_up_payout_success_title),
            R.drawable.ic_dismiss,
            { onGoToMyOrders(null) }
        )

        // weight(1f) gives the scrolling body all the height left over by the toolbar and the
        // button column, so the submit button stays at the bottom however long the survey grows.
        Column(
            modifier = Modifier
                .weight(1f)
                .verticalScroll(rememberScrollState())
                .padding(horizontal = 16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            InstructionStep(
                iconResId = R.drawable.ic_agree_delivery,
                title = stringResource(R.string.sd_cancel_report_success_info1_title),
                description = stringResource(R.string.sd_cancel_report_success_info1_description)
            )

            Spacer(modifier = Modifier.height(16.dp))

            AdPreview(
                adPreviewArguments = adPreviewArguments
            )

            Spacer(modifier = Modifier.height(32.dp))

            Survey(
                state = state,
                onClickSurveyReason = onClickSurveyReason,
                onCommentChange = onCommentChange
            )
        }
        Column(
            modifier = Modifier
                .padding(16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Clicking submit calls viewModel.submitSurvey through the route, and navigation
            // happens only once the view model's state turns into GoToMyOrders.
            OlxBigPrimaryButton(
                modifier = Modifier.fillMaxWidth(),
                text = stringResource(id = R.string.sd_cancel_report_survey_submit_button),
                onClick = onClickSubmit
            )
        }
    }
}

/**
 * One preview is drawn per state from DummyCancelReportSuccessStateProvider, in both light and
 * dark themes, with no-op callbacks and no view model.
 */
@PreviewLightDark
@Composable
private fun PreviewCancelReportSuccessScreen(
    @PreviewParameter(provider = DummyCancelReportSuccessStateProvider::class)
    cancelReportState: CancelReportState.CancelReport,
) {
    OlxTheme {
        CancelReportSuccessScreen(
            adPreviewArguments = previewAdPreviewArguments,
            state = cancelReportState,
            onGoToMyOrders = {},
            onClickSubmit = {},
            onClickSurveyReason = {},
            onCommentChange = {}
        )
    }
}
