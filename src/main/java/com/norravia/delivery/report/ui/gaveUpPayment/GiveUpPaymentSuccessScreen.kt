/*
 * Shows the confirmation screen reached after giving up a payout, filled from navigation
 * arguments. The route turns those arguments into ad-preview data, reports a page view through the
 * view model, and wraps the back-to-orders callback with click tracking. It then hands this data
 * to a stateless screen. That screen stacks a toolbar, a scrollable instruction step with the ad
 * preview, and a bottom action button.
 */
package com.norravia.delivery.report.ui.gaveUpPayment

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.norravia.common.data.openapi.AdPhoto
import com.norravia.delivery.report.navigation.screens.GiveUpPayoutArgs
import com.norravia.delivery.report.ui.components.AdPreview
import com.norravia.delivery.report.ui.components.InstructionStep
import com.norravia.delivery.report.ui.components.ReportToolbar
import com.norravia.delivery.report.ui.state.AdPreviewArguments
import com.norravia.design.components.ButtonVariant
import com.norravia.design.components.OlxPrimaryButton
import com.norravia.design.core.compose.OlxTheme
import com.norravia.design.core.compose.tokens
import com.norravia.design.utils.OnLifecycleResume
import com.norravia.ui.R

@Composable
internal fun GiveUpPaymentSuccessRoute(
    modifier: Modifier = Modifier,
    viewModel: GiveUpPaymentSuccessViewModel = hiltViewModel(),
    args: GiveUpPayoutArgs,
    onGoToMyOrders: () -> Unit,
) {
    // A null photo URL gives a null photo argument rather than an AdPhoto with an empty URL, so
    // AdPreview receives null.
    val adPreviewArguments = AdPreviewArguments(
        args.adTitle, args.adPrice, args.adPhotoUrl?.let { AdPhoto(it) })
    // trackPageView is called only from this OnLifecycleResume block, never directly during
    // composition.
    OnLifecycleResume {
        viewModel.trackPageView()
    }
    // The click is tracked before navigating. Both the toolbar and the button use this same
    // lambda, so each exit path is recorded.
    GiveUpPaymentSuccessScreen(
        modifier = modifier,
        adPreviewArguments = adPreviewArguments,
        onGoToMyOrders = {
            viewModel.trackClickGoToMyOrders()
            onGoToMyOrders()
        }
    )
}

/**
 * Takes only ready-made preview data and one callback, with no view model, so it holds no state of
 * its own.
 */
@Composable
private fun GiveUpPaymentSuccessScreen(
    modifier: Modifier = Modifier,
    adPreviewArguments: AdPreviewArguments,
    onGoToMyOrders: () -> Unit,
) {
    Column(
        modifier = modifier
            .fillMaxSize()
            .background(tokens.global.backgroundGlobalPrimary),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The dismiss icon's back action is the same go-to-orders callback, not a separate pop.
        ReportToolbar(
            title = stringResource(id = R.string.sd_claims_give_up_payout_success_title),
            iconResId = R.drawable.ic_dismiss,
            onClickBack = onGoToMyOrders
        )
        // weight(1f) gives this column all leftover height and scrolls its content inside it, so
        // the button column below stays pinned at the bottom however long the text is.
        Column(
            modifier = Modifier
                .weight(1f)
                .verticalScroll(rememberScrollState())
                .padding(horizontal = 16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            InstructionStep(
                iconResId = R.drawable.ic_agree_delivery,
                title = stringResource(id = R.string.sd_claims_give_up_payout_success_step1_title),
                description = stringResource(id = R.string.sd_claims_give_up_payout_success_step1_body)
            )
            AdPreview(modifier = Modifier.padding(vertical = 16.dp), adPreviewArguments = adPreviewArguments)
        }
        Column(
            modifier = Modifier.padding(16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The parent's 16dp padding plus this 16dp vertical padding leaves 32dp above and
            // below the button.
            OlxPrimaryButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = 16.dp),
                text = stringResource(id = R.string.sd_back_to_orders),
                variant = ButtonVariant.BIG,
                onClick = onGoToMyOrders
            )
        }
    }
}

@PreviewLightDark
@Composable
private fun PreviewGiveUpPaymentSuccessScreen() {
    OlxTheme {

    }
}
