/*
 * Shows the screen that confirms a delivery report was sent. A route composable reads state from a
 * Hilt-provided view model and passes it to a stateless screen composable. The screen renders
 * next-step instructions chosen by the report outcome, an optional ad preview and a pinned row of
 * bottom buttons. Chat-button visibility and the ad preview are collected from flows, while
 * outcome and the seller time frame are read as plain view model properties. Each button click
 * first calls a view model tracking method, then the navigation callback supplied by the caller.
 */
package com.norravia.delivery.report.ui.reportSuccess

import android.content.res.Configuration
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.norravia.common.data.openapi.AdPhoto
import com.norravia.delivery.report.domain.model.Outcome
import com.norravia.delivery.report.ui.components.AdPreview
import com.norravia.delivery.report.ui.components.InstructionStep
import com.norravia.delivery.report.ui.components.ReportToolbar
import com.norravia.delivery.report.ui.state.AdPreviewArguments
import com.norravia.design.components.ButtonVariant
import com.norravia.design.components.OlxPrimaryButton
import com.norravia.design.components.OlxTertiaryButton
import com.norravia.design.core.compose.OlxTheme
import com.norravia.design.core.compose.tokens
import com.norravia.design.core.compose.typography.bold
import com.norravia.design.core.compose.typography.h4
import com.norravia.ui.common.PreviewLightDark
import com.norravia.ui.R

@Composable
internal fun ReportSuccessRoute(
    modifier: Modifier = Modifier,
    viewModel: ReportSuccessViewModel = hiltViewModel(),
    onChatWithSeller: () -> Unit,
    onGoToMyOrders: () -> Unit,
) {
    // Collection pauses while the lifecycle is below STARTED, and each new emitted value causes
    // recomposition of this route.
    val isChatButtonVisible by viewModel.isChatButtonVisible.collectAsStateWithLifecycle()
    val adPreviewArguments by viewModel.adPreviewArguments.collectAsStateWithLifecycle()

    // Keyed on Unit, so the page view is tracked once per entry into composition, not on every
    // recomposition; it runs again only if the route leaves and re-enters composition.
    LaunchedEffect(Unit) {
        viewModel.trackPageView()
    }

    // The two click wrappers call the tracking method before the navigation callback, so the event
    // is recorded even when the callback navigates away from this screen.
    ReportSuccessScreen(
        modifier = modifier,
        isChatButtonVisible = isChatButtonVisible,
        outcome = viewModel.outcome,
        adPreview = adPreviewArguments,
        sellerAcceptanceTimeFrameHours = viewModel.sellerAcceptanceTimeFrameHours,
        onChatWithSeller = {
            viewModel.trackOnChatWithSeller()
            onChatWithSeller()
        },
        onGoToMyOrders = {
            viewModel.trackGoToMyOrders()
            onGoToMyOrders()
        }
    )
}

@Composable
internal fun ReportSuccessScreen(
    modifier: Modifier = Modifier,
    isChatButtonVisible: Boolean,
    outcome: Outcome,
    adPreview: AdPreviewArguments?,
    sellerAcceptanceTimeFrameHours: Int,
    onChatWithSeller: () -> Unit,
    onGoToMyOrders: () -> Unit,
) {
    // The toolbar sits on top, the weighted scroll column takes all remaining height, and the
    // button column below keeps its natural height, so the buttons stay visible however long the
    // instructions are.
    Column(
        modifier = modifier
            .fillMaxSize()
            .background(color = tokens.global.backgroundGlobalPrimary),
    ) {
        // The dismiss icon reuses onGoToMyOrders, so closing the toolbar behaves like the
        // back-to-orders button, including its tracking when called through the route.
        ReportToolbar(
            title = stringResource(R.string.sd_report_report_sent),
            iconResId = R.drawable.ic_dismiss,
            onClickBack = onGoToMyOrders
        )
        // weight(1f) must come before verticalScroll; otherwise the scroll column would measure
        // with unbounded height and push the buttons off screen.
        Column(
            modifier = Modifier
                .weight(1f)
                .verticalScroll(rememberScrollState())
                .padding(horizontal = 16.dp)
        ) {
            Text(
                text = stringResource(R.string.sd_report_what_happens_next),
                modifier = Modifier.padding(vertical = 16.dp),
                style = h4.bold(),
                color = tokens.text.textBrandPrimary,
            )
            // NONE renders no steps, leaving only the heading and, if present, the ad preview.
            when (outcome) {
                Outcome.NONE -> {}
                // The hour count is forwarded as a format argument into the first step's
                // description, e.g. 24 fills that string's placeholder with 24.
                Outcome.RETURN -> ReturnInstructions(sellerAcceptanceTimeFrameHours)
                Outcome.ESCALATE_TO_CS -> EscalateToCsInstructions()
            }
            // A null preview skips the card entirely; inside let, adPreview is smart-cast to
            // non-null, so the lambda parameter goes unused.
            adPreview?.let {
                AdPreview(
                    modifier = Modifier.padding(vertical = 16.dp),
                    adPreviewArguments = adPreview,
                )
            }
        }
        Column(
            modifier = Modifier.padding(horizontal = 16.dp)
        ) {
            // With chat visible, a 16dp spacer plus the tertiary button's vertical padding frame
            // two buttons. Otherwise the single primary button's own vertical padding gives it the
            // same 16dp above and below.
            if (isChatButtonVisible) {
                Spacer(Modifier.height(16.dp))
                // The contact button is primary only in this branch; back-to-orders is demoted to
                // tertiary beside it.
                OlxPrimaryButton(
                    modifier = Modifier.fillMaxWidth(),
                    text = stringResource(R.string.sd_contact_seller),
                    variant = ButtonVariant.BIG,
                    onClick = onChatWithSeller
                )
                OlxTertiaryButton(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(vertical = 16.dp),
                    text = stringResource(R.string.sd_back_to_orders),
                    variant = ButtonVariant.BIG,
                    onClick = onGoToMyOrders
                )
            } else {
                OlxPrimaryButton(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(vertical = 16.dp),
                    text = stringResource(R.string.sd_back_to_orders),
                    variant = ButtonVariant.BIG,
                    onClick = onGoToMyOrders
                )
            }
        }
    }
}

/**
 * Four steps in a fixed order: seller reply within the given hours, sending the item back, refund,
 * and what happens if the seller rejects the return.
 */
@Composable
private fun ReturnInstructions(sellerAcceptanceTimeFrameHours: Int) {
    InstructionStep(
        iconResId = R.drawable.ic_agree_delivery,
        title = stringResource(R.string.sd_report_seller_replies),
        description = stringResource(
            R.string.sd_report_seller_replies_desc,
            sellerAcceptanceTimeFrameHours,
        ),
    )
    InstructionStep(
        iconResId = R.drawable.olx_ic_delivery_post,
        title = stringResource(R.string.sd_report_send_item_back),
        description = stringResource(R.string.sd_report_send_item_back_desc),
    )
    InstructionStep(
        iconResId = R.drawable.olx_ic_refund,
        title = stringResource(R.string.sd_report_get_money_back),
        description = stringResource(R.string.sd_report_get_money_back_desc),
    )
    InstructionStep(
        iconResId = R.drawable.ic_help_lifeline,
        title = stringResource(R.string.sd_report_seller_reject_return),
        description = stringResource(R.string.sd_report_seller_reject_return_desc),
    )
}

/**
 * Only two steps, with no seller time frame, so this function takes no parameters.
 */
@Composable
private fun EscalateToCsInstructions() {
    InstructionStep(
        iconResId = R.drawable.olx_ic_camera,
        title = stringResource(R.string.sd_report_analyze),
        description = stringResource(R.string.sd_report_analyze_desc),
    )
    InstructionStep(
        iconResId = R.drawable.ic_notification_bell,
        title = stringResource(R.string.sd_report_decision),
        description = stringResource(R.string.sd_report_decision_desc),
    )
}

/**
 * Renders the RETURN variant with the chat button in night and default modes. heightDp of 1300
 * leaves room for all four steps plus the preview without scrolling.
 */
@Composable
@Preview(heightDp = 1300, uiMode = Configuration.UI_MODE_NIGHT_YES)
@Preview(heightDp = 1300)
private fun PreviewExperimentReturnReportSuccessScreen() {
    OlxTheme {
        ReportSuccessScreen(
            isChatButtonVisible = true,
            outcome = Outcome.RETURN,
            adPreview = AdPreviewArguments(
                title = "Iphone 13 AirTag Case Protection",
                price = "",
                adPhoto = AdPhoto("https://images.example/preview.gif")
            ),
            sellerAcceptanceTimeFrameHours = 24,
            onChatWithSeller = {},
            onGoToMyOrders = {}
        )
    }
}

/**
 * Renders the ESCALATE_TO_CS variant in light and dark. With the chat button hidden, only the
 * single primary back-to-orders button appears, and the 24 hours are passed but not shown.
 */
@Composable
@PreviewLightDark
private fun PreviewExperimentCSReportSuccessScreen() {
    OlxTheme {
        ReportSuccessScreen(
            isChatButtonVisible = false,
            outcome = Outcome.ESCALATE_TO_CS,
            adPreview = AdPreviewArguments(
                title = "Iphone 13 AirTag Case Protection",
                price = "",
                adPhoto = AdPhoto("https://images.example/preview.gif")
            ),
            sellerAcceptanceTimeFrameHours = 24,
            onChatWithSeller = {},
            onGoToMyOrders = {}
        )
    }
}
