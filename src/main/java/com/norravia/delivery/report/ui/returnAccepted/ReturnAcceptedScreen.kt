/*
 * Shows the screen a user sees once a return is accepted. The route reads navigation arguments,
 * builds the ad preview data, logs a page view once, and passes plain values to a stateless screen
 * that previews and tests can call directly. The screen stacks a toolbar, a scrolling body with
 * three instruction steps and an optional ad preview, and a bottom button. Both the toolbar's
 * dismiss icon and the button call the same callback, which the route wraps to navigate and then
 * track.
 */
package com.norravia.delivery.report.ui.returnAccepted

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.norravia.common.data.openapi.AdPhoto
import com.norravia.delivery.report.extensions.formatDate
import com.norravia.delivery.report.extensions.formatTime
import com.norravia.delivery.report.navigation.screens.ReturnAcceptedArgs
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
import com.norravia.ui.common.PreviewLightDark
import java.time.ZonedDateTime
import java.util.Locale

/**
 * Tests find the screen root by this tag, which the route adds to the caller's modifier before
 * passing it on.
 */
const val REPORT_ACCEPTED_SCREEN_TEST_TAG = "REPORT_ACCEPTED_SCREEN_TEST_TAG"

@Composable
internal fun ReturnAcceptedRoute(
    modifier: Modifier = Modifier,
    viewModel: ReturnAcceptedViewModel = hiltViewModel(),
    args: ReturnAcceptedArgs,
    onGoToMyOrders: () -> Unit,
) {
    val archiveTitle = args.adTitle
    val archivePrice = args.adPrice
    val photoUrl = args.adPhotoUrl
    // The photo is wrapped in an AdPhoto only when a URL is present. The preview arguments built
    // here are never null, so through this route the ad preview is always shown.
    val previewArguments = AdPreviewArguments(
        title = archiveTitle,
        price = archivePrice,
        adPhoto = if (photoUrl != null) AdPhoto(photoUrl) else null
    )
    // Because the key is Unit, the page view is tracked once each time the route enters
    // composition, not on every recomposition.
    LaunchedEffect(Unit) {
        viewModel.trackPageView()
    }
    ReturnAcceptedScreen(
        modifier = modifier.testTag(REPORT_ACCEPTED_SCREEN_TEST_TAG),
        locale = LocalConfiguration.current.locales[0],
        adPreviewArguments = previewArguments,
        adTitle = args.adTitle,
        actionDeadline = requireNotNull(args.actionDeadline),
        onGoToMyOrders = {
            onGoToMyOrders()
            viewModel.trackGoToMyOrders()
        }
    )
}

@Composable
fun ReturnAcceptedScreen(
    modifier: Modifier = Modifier,
    locale: Locale,
    adPreviewArguments: AdPreviewArguments?,
    adTitle: String,
    actionDeadline: ZonedDateTime,
    onGoToMyOrders: () -> Unit,
) {
    // The middle column takes weight 1f. It fills the height left between the toolbar and the
    // bottom column and scrolls inside it, which keeps the button at the bottom however long the
    // instructions are.
    Column(
        modifier = modifier
            .fillMaxSize()
            .background(color = tokens.global.backgroundGlobalPrimary),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The dismiss icon uses the same callback as the bottom button, so closing the screen also
        // goes to orders and is tracked the same way.
        ReportToolbar(
            title = stringResource(id = com.norravia.ui.R.string.sd_claims_return_accepted),
            iconResId = com.norravia.ui.R.drawable.ic_dismiss,
            onClickBack = onGoToMyOrders
        )

        Column(
            modifier = Modifier
                .weight(1f)
                .verticalScroll(rememberScrollState())
                .padding(horizontal = 16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                modifier = Modifier
                    .padding(vertical = 16.dp),
                text = stringResource(id = com.norravia.ui.R.string.sd_report_what_happens_next),
                color = tokens.text.textBrandPrimary,
                style = h4.bold(),
            )

            Instructions(locale, actionDeadline, adTitle)

            // A null value skips the ad preview. Only direct callers of this screen can pass null.
            adPreviewArguments?.let {
                AdPreview(
                    modifier = Modifier
                        .padding(vertical = 16.dp),
                    adPreviewArguments = it
                )
            }
        }

        Column(
            modifier = Modifier.padding(16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            OlxPrimaryButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = 16.dp),
                text = stringResource(id = com.norravia.ui.R.string.sd_back_to_orders),
                variant = ButtonVariant.BIG,
                onClick = onGoToMyOrders
            )
        }
    }
}

/**
 * Renders the three steps in a fixed order. The first description gets the deadline's date and
 * then its time, and the third gets the ad title. String.format throws
 * MissingFormatArgumentException if a resource string has more placeholders than the arguments
 * passed.
 */
@Composable
private fun Instructions(
    locale: Locale,
    actionDeadline: ZonedDateTime,
    adTitle: String,
) {
    InstructionStep(
        iconResId = com.norravia.ui.R.drawable.ic_avatar_10,
        title = stringResource(id = com.norravia.ui.R.string.sd_claims_buyer_provides_details),
        description = String.format(
            stringResource(id = com.norravia.ui.R.string.sd_claims_buyer_provides_details_desc),
            actionDeadline.formatDate(locale),
            actionDeadline.formatTime(locale)
        ),
    )
    InstructionStep(
        iconResId = com.norravia.ui.R.drawable.olx_price_locked,
        title = stringResource(id = com.norravia.ui.R.string.sd_claims_pay_for_return),
        description = stringResource(id = com.norravia.ui.R.string.sd_claims_pay_for_return_desc),
    )
    InstructionStep(
        iconResId = com.norravia.ui.R.drawable.olx_ic_pay_and_ship,
        title = stringResource(id = com.norravia.ui.R.string.sd_claims_get_your_item),
        description = String.format(
            stringResource(id = com.norravia.ui.R.string.sd_claims_get_your_item_desc),
            adTitle
        ),
    )
}

@PreviewLightDark
@Composable
private fun PreviewReturnAcceptedScreen() {
    OlxTheme {
        // The deadline is ZonedDateTime.now(), so the date and time shown change each time the
        // preview renders.
        ReturnAcceptedScreen(
            locale = Locale.getDefault(),
            adPreviewArguments = AdPreviewArguments(
                title = "Renovated apto",
                price = "200.99",
                adPhoto = null
            ),
            adTitle = "Renovated apto",
            actionDeadline = ZonedDateTime.now(),
            onGoToMyOrders = { }
        )
    }
}
