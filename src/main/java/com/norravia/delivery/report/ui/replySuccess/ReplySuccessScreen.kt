/*
 * Renders a confirmation screen with a toolbar, a heading, two instruction steps, an optional ad
 * preview and a button back to orders. ReplySuccessScreen connects the screen to its view model:
 * it tracks one page view, collects the ad preview arguments and wraps the navigation callback so
 * each click is tracked first. ReplySuccessScreenContent holds no state and draws only from its
 * parameters.
 */
package com.norravia.delivery.report.ui.replySuccess

import android.content.res.Configuration
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.norravia.delivery.report.ui.components.AdPreview
import com.norravia.delivery.report.ui.components.InstructionStep
import com.norravia.delivery.report.ui.components.ReportToolbar
import com.norravia.delivery.report.ui.state.AdPreviewArguments
import com.norravia.design.components.ButtonVariant
import com.norravia.design.components.OlxPrimaryButton
import com.norravia.design.core.compose.OlxTheme
import com.norravia.design.core.compose.tokens
import com.norravia.design.core.compose.typography.bold
import com.norravia.design.core.compose.typography.h4
import com.norravia.ui.R

/**
 * Shows the screen in both light and dark modes, with a navigation callback that does nothing.
 */
@Preview("Light mode", uiMode = Configuration.UI_MODE_NIGHT_NO)
@Preview("Dark mode", uiMode = Configuration.UI_MODE_NIGHT_YES)
@Composable
private fun PreviewReplySuccessScreen() {
    OlxTheme {
        ReplySuccessScreen(
            onClickGoToMyOrders = {}
        )
    }
}

@Composable
internal fun ReplySuccessScreen(
    modifier: Modifier = Modifier,
    viewModel: ReplySuccessViewModel = hiltViewModel(),
    onClickGoToMyOrders: () -> Unit
) {
    // Keyed on Unit, so the page view is tracked once when the screen enters composition and not
    // again on recomposition.
    LaunchedEffect(Unit) {
        viewModel.trackPageView()
    }
    // Collection pauses while the lifecycle is below started. A null value hides the ad preview.
    val adPreviewArguments by viewModel.adPreviewArguments.collectAsStateWithLifecycle()

    ReplySuccessScreenContent(
        modifier = modifier,
        adPreviewArguments = adPreviewArguments
    ) {
        // Tracking runs before navigation, so the click is recorded before the screen is left. The
        // toolbar's dismiss icon and the bottom button share this lambda, so both clicks are
        // tracked.
        viewModel.trackClickGoToOrders()
        onClickGoToMyOrders()
    }
}

@Composable
internal fun ReplySuccessScreenContent(
    modifier: Modifier = Modifier,
    adPreviewArguments: AdPreviewArguments?,
    onClickGoToMyOrders: () -> Unit
) {
    Column(
        modifier = modifier
            .fillMaxSize()
            .background(tokens.global.backgroundGlobalPrimary),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Leaves a fixed 25 dp gap above the toolbar.
        Spacer(modifier = Modifier.height(25.dp))
        ReportToolbar(
            title = stringResource(R.string.sd_claims_reply_received),
            iconResId = R.drawable.ic_dismiss,
            onClickBack = onClickGoToMyOrders
        )
        // The 1f weight gives the scrolling body all the height left between the toolbar and the
        // button, so the button stays at the bottom. Scroll is applied before padding, so the 16
        // dp padding scrolls with the content.
        Column(
            modifier = Modifier
                .weight(1f)
                .verticalScroll(state = rememberScrollState())
                .padding(all = 16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = stringResource(R.string.sd_claims_seller_reply_success_h1),
                style = h4.bold(),
                color = tokens.text.textBrandPrimary
            )
            InstructionStep(
                iconResId = R.drawable.olx_ic_camera,
                title = stringResource(R.string.sd_claims_seller_reply_success_step1_title),
                description = stringResource(R.string.sd_claims_seller_reply_success_step1_description)
            )
            InstructionStep(
                iconResId = R.drawable.ic_notification_bell,
                title = stringResource(R.string.sd_claims_seller_reply_success_step2_title),
                description = stringResource(R.string.sd_claims_seller_reply_success_step2_description)
            )
            // The preview is drawn only for non-null arguments. The smart-cast parameter is passed
            // instead of the lambda's it, which holds the same value.
            adPreviewArguments?.let {
                AdPreview(
                    modifier = Modifier.padding(vertical = 16.dp),
                    adPreviewArguments = adPreviewArguments
                )
            }

        }
        // Sits outside the scrolling column, so it stays visible however long the content is.
        OlxPrimaryButton(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
            text = stringResource(R.string.sd_back_to_orders),
            variant = ButtonVariant.BIG,
            onClick = onClickGoToMyOrders
        )
    }
}
