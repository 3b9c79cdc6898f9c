/*
 * Shows the success screen after a seller confirmation, with a close icon as the action bar's up
 * button, and handles the page's three callbacks. A payout-details link is sent as an ACTION_VIEW
 * intent, and a safe-deal link opens in a custom tab. "See my orders" records a click event, then
 * opens the sales transaction list. If either link callback receives null, the page is replaced by
 * an error page. The deeplink and orders paths finish this activity after starting the next
 * screen.
 */
package com.norravia.delivery.sellerconfirmation.success

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.animation.Crossfade
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import com.norravia.customtabshelper.CustomTabsHelper
import com.norravia.delivery.contract.TransactionListContract
import com.norravia.delivery.sectionflow.TrackingEvent
import com.norravia.delivery.sectionflow.tracking.Click
import com.norravia.delivery.sectionflow.tracking.TrackingHelper
import com.norravia.delivery.sellerconfirmation.SellerConfirmation
import com.norravia.design.core.compose.OlxTheme
import com.norravia.ui.R
import dagger.hilt.android.AndroidEntryPoint
import java.util.Locale
import javax.inject.Inject

@AndroidEntryPoint
class SuccessActivity : Hilt_SuccessActivity() {

    @Inject
    lateinit var locale: Locale

    @SellerConfirmation
    @Inject
    lateinit var trackingHelper: TrackingHelper

    companion object {

        const val ARG_SUCCESS_PAGE_NAV_DATA = "ARG_SUCCESS_PAGE_NAV_DATA"
    }

    private fun openLink(link: String) {
        // Unlike sendDeeplink, this does not finish the activity, so returning from the custom tab
        // lands back on the success page.
        CustomTabsHelper.openCustomTab(this, link)
    }

    private fun sendDeeplink(deeplink: String) {
        startActivity(
            Intent()
                .setAction(Intent.ACTION_VIEW)
                .setData(Uri.parse(deeplink))
        )
        // Finishing after startActivity removes the success screen from the back stack once the
        // deeplink's target has been launched.
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitle(R.string.dlv_confirmation_success_screen_title)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setHomeAsUpIndicator(R.drawable.olx_ic_close_thick)

        setContent {
            // rememberSaveable keeps the error flag through configuration changes and saved-state
            // restoration, so a rotated screen stays on the error page rather than reverting to
            // success.
            var showError by rememberSaveable {
                mutableStateOf(false)
            }
            OlxTheme {
                Crossfade(
                    targetState = showError,
                    label = "SuccessPage crossfade"
                ) {
                    // The error page's only action is finish, so once showError is true the user
                    // can only leave the screen.
                    if (it) {
                        ErrorPageNotFound(::finish)
                    } else {
                        SellerConfirmationSuccessPage(
                            onPayoutDetailsMissingLinkClick = { deeplink ->
                                if (deeplink != null) sendDeeplink(deeplink) else showError = true
                            },
                            onSafeDealLinkClick = { deeplink ->
                                if (deeplink != null) openLink(deeplink) else showError = true
                            },
                            seeMyOrders = {
                                trackingHelper.handleTrackingEvent(TrackingEvent(Click.ORDERS_CLICK))
                                startActivity(
                                    TransactionListContract.createIntent(
                                        this,
                                        TransactionListContract.Type.SALES,
                                    )
                                )
                                finish()
                            },
                        )
                    }
                }
            }
        }
    }

}
