/*
 * Hosts the delivery report flow in Compose. onCreate reads a required dispute id and a flag that
 * picks the details or create route as start destination, then fills a NavHost with the graph from
 * the injected ReportNavigation. The graph's callbacks lead back into the private handlers, which
 * open an ad, open a chat, or finish with a result.
 */
package com.norravia.delivery.report.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import com.norravia.actions.Actions
import com.norravia.delivery.report.navigation.ReportNavigation
import com.norravia.design.core.compose.OlxTheme
import com.syletia.chat.ChatConversationContract
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class ReportActivity : Hilt_ReportActivity() {

    /**
     * Set during super.onCreate, so it is ready before setContent uses it.
     */
    @Inject
    lateinit var reportNavigation: ReportNavigation

    private fun onClickAd(adId: String) {
        startActivity(Actions.singleAdOpen(this, adId))
    }

    private fun onClickBack() {
        // If a fragment entry was popped, the activity stays open; only with nothing to pop does
        // the caller get RESULT_CANCELED.
        if (supportFragmentManager.popBackStackImmediate()) return
        setResult(Activity.RESULT_CANCELED)
        finish()
    }

    private fun onContactUser(adId: String, buyerId: String) {
        val conversationIntent = ChatConversationContract.createIntent(
            this,
            ChatConversationContract.Params(
                adId = adId,
                buyerId = buyerId
            )
        )
        startActivity(conversationIntent)
    }

    private fun onGoToMyOrders(message: String?) {
        val intent = Intent()
        // The message may be null; it goes back with RESULT_OK under EXTRA_REPORT_MESSAGE.
        intent.putExtra(EXTRA_REPORT_MESSAGE, message)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // requireNotNull throws if the extra is missing, so the flow cannot start without a
        // dispute id.
        val disputeId = requireNotNull(intent.getStringExtra(DISPUTE_ID_KEY))
        // A missing flag reads as false, so the flow starts on the create route.
        val startDestination = if (intent.getBooleanExtra(REPORT_DETAILS_ROUTE, false))
            REPORT_DETAILS else REPORT_CREATE

        setContent {
            OlxTheme {

                val navController = rememberNavController()

                NavHost(
                    navController = navController,
                    startDestination = startDestination,
                ) {
                    reportNavigation.navGraph(
                        navGraphBuilder = this,
                        navController = navController,
                        disputeId = disputeId,
                        onClickAd = { onClickAd(it) },
                        onContactUser = { adId, buyerId -> onContactUser(adId, buyerId) },
                        onGoBack = { onClickBack() },
                        onGoToMyOrders = { onGoToMyOrders(it) }
                    )
                }
            }
        }
    }
}
