/*
 * Shows the checkout success page in Compose inside the app theme and turns its two callbacks into
 * navigation. Each callback first sends a click event through the checkout-qualified tracking
 * helper. It then opens either a chat conversation or the purchases list. Finally it closes this
 * activity, so the success screen does not stay on the back stack.
 */
package com.norravia.delivery.checkout.success

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import com.norravia.delivery.checkout.Checkout
import com.norravia.delivery.checkout.tracking.CheckoutTracking
import com.norravia.delivery.contract.TransactionListContract
import com.norravia.delivery.sectionflow.TrackingEvent
import com.norravia.delivery.sectionflow.tracking.Click
import com.norravia.delivery.sectionflow.tracking.TrackingHelper
import com.norravia.design.core.compose.OlxTheme
import com.norravia.design.utils.rememberViewInteropNestedScrollConnection
import com.norravia.ui.R
import com.syletia.chat.ChatConversationContract
import dagger.hilt.android.AndroidEntryPoint
import java.util.Locale
import javax.inject.Inject

@AndroidEntryPoint
class SuccessActivity : Hilt_SuccessActivity() {

    @Inject
    lateinit var locale: Locale

    @Checkout
    @Inject
    lateinit var trackingHelper: TrackingHelper

    companion object {
        const val ARG_SUCCESS_PAGE_NAV_DATA = "ARG_SUCCESS_PAGE_NAV_DATA"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitle(R.string.dlv_checkout_success_screen_title)
        // The Up button is drawn with a close icon, so the toolbar action reads as dismissing the
        // confirmation rather than going back a step.
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setHomeAsUpIndicator(R.drawable.olx_ic_close_thick)
        setContent {
            OlxTheme {
                // The Scaffold's padding values are passed to the page modifier, so the content is
                // laid out inside the insets the Scaffold reserves.
                Scaffold(
                    modifier = Modifier.nestedScroll(rememberViewInteropNestedScrollConnection())
                ) { paddingValues ->
                    CheckoutSuccessPage(
                        { advertId, buyerId ->
                            trackingHelper.handleTrackingEvent(
                                TrackingEvent(
                                    CheckoutTracking.Click.CHAT_CLICK
                                )
                            )
                            // The second lambda argument is the conversation's buyer.
                            startActivity(
                                ChatConversationContract.createIntent(
                                    this,
                                    ChatConversationContract.Params(
                                        adId = advertId,
                                        buyerId = buyerId
                                    )
                                )
                            )
                            // Finishing after startActivity removes the success screen, so
                            // pressing Back in the chat does not return to this confirmation.
                            finish()
                        },
                        {
                            // The event is sent before navigation and finish, so it is reported
                            // even though the activity is closing.
                            trackingHelper.handleTrackingEvent(
                                TrackingEvent(
                                    Click.ORDERS_CLICK
                                )
                            )
                            // The PURCHASES type opens the buyer's side of the transaction list.
                            startActivity(
                                TransactionListContract.createIntent(
                                    this,
                                    TransactionListContract.Type.PURCHASES
                                )
                            )
                            // Same as the chat path: the confirmation is closed once the orders
                            // list has been started.
                            finish()
                        },
                        Modifier.padding(paddingValues)
                    )
                }
            }
        }
    }
}
