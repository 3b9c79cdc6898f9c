/*
 * Hosts the return-details screen and turns the Compose screen's callbacks into navigation,
 * tracking and link opening. Pay-for-return requests arrive as view-model UI events and open a web
 * view through a result launcher, and a true result makes the view model reload the return.
 * Confirm-details clicks are tracked, then open the confirmation screen for that return. The
 * launcher is registered in onCreate before events are collected.
 */
package com.norravia.delivery.returns.ui.details

import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.viewModels
import com.norravia.common.core.android.collectLifecycleFlow
import com.norravia.customtabshelper.openUrl
import com.norravia.delivery.domain.useCase.FormatPrice
import com.norravia.delivery.returns.data.model.Return
import com.norravia.delivery.returns.tracking.TrackingEvent
import com.norravia.delivery.returns.ui.confirmation.ConfirmationActivity
import com.norravia.delivery.webview.WebActivityParams
import com.norravia.delivery.webview.WebViewProvider
import com.norravia.design.core.compose.OlxTheme
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
internal class ReturnDetailsActivity : Hilt_ReturnDetailsActivity() {

    @Inject
    lateinit var formatPrice: FormatPrice

    internal val viewModel: ReturnDetailsViewModel by viewModels()

    @Inject
    lateinit var webViewProvider: WebViewProvider

    /**
     * Assigned in onCreate, so launching before that throws on the unset lateinit.
     */
    private lateinit var webViewLauncher: ActivityResultLauncher<WebActivityParams>

    internal fun onClickGoBackToReturns() = finish()

    private fun onPayForReturn(event: ReturnDetailsUiEvent.PayForTheReturn) {
        val params = WebActivityParams(event.payment.payment, event.payment.redirectAfterPayment)
        webViewLauncher.launch(params)
    }

    internal fun openConfirmDetails(returnItem: Return) {
        // Sends the ad id as a string and the seller id before navigating away.
        viewModel.tracker.event(TrackingEvent.CLICK_CONFIRM_DETAILS_1STEP.event) {
            safeDealStandardParameters(
                adId = "${returnItem.adInfo.id}",
                sellerId = returnItem.sellerInfo.id
            )
        }
        val intent = Intent(this, ConfirmationActivity::class.java).apply {
            // The extras use plain string keys, so a mistyped key compiles but is not found.
            putExtra("returnId", returnItem.id)
            putExtra("confirmation_extra_confirmation_completed", false)
        }
        startActivity(intent)
    }

    internal fun openWriteToUsLink() {
        viewModel.trackClickWriteToUs()
        openUrl(HelpCenterText)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Android needs result launchers registered before the activity starts, hence here. Only a
        // true result refreshes the details.
        webViewLauncher = registerForActivityResult(
            contract = webViewProvider.getWebViewContract()
        ) {
            if (it) viewModel.refreshReturnDetails()
        }

        // Collection follows the activity lifecycle, and PayForTheReturn is the only event
        // handled.
        collectLifecycleFlow(this, viewModel.uiEvent) { event ->
            when (event) {
                is ReturnDetailsUiEvent.PayForTheReturn -> onPayForReturn(event)
            }
        }

        setContent {
            OlxTheme {
                // Arguments are positional, so their order must match the screen's parameter
                // order.
                ReturnDetailsScreen(
                    viewModel,
                    ::onBackPressed,
                    ::onClickGoBackToReturns,
                    ::openWriteToUsLink,
                    ::openConfirmDetails,
                    formatPrice::invoke,
                    { openUrl(it) }
                )
            }
        }
    }

    companion object {
        /**
         * Opened by openWriteToUsLink after tracking the click.
         */
        private const val HelpCenterText = "https://help.example/s/contactsupport"
    }
}
