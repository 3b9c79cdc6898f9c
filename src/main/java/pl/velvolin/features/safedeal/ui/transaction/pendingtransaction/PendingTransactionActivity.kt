/*
 * Shows a screen for one transaction taken from the launching intent, which callers build with
 * buildIntent. onCreate binds the transaction, the parameters controller and three click handlers
 * into the layout, then logs a page view. Each handler first logs its own tracking event. It then
 * either opens a help web page, closes the screen, or opens the transaction details and closes.
 */
package pl.velvolin.features.safedeal.ui.transaction.pendingtransaction

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.norravia.common.parameter.ParametersController
import com.norravia.common.util.IntentOpenHelper
import com.norravia.common.util.Tracker
import com.norravia.ui.setContentViewDataBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import pl.norravia.cee.R
import pl.norravia.cee.databinding.ActivityPendingTransactionBinding
import pl.velvolin.features.safedeal.domain.model.Transaction
import pl.velvolin.features.safedeal.ui.transaction.details.TransactionDetailsActivity

@AndroidEntryPoint
class PendingTransactionActivity : Hilt_PendingTransactionActivity() {

    companion object {
        const val EXTRA_TRANSACTION = "transaction"
        /**
         * The transaction goes in as a parcelable extra under EXTRA_TRANSACTION, which the lazy
         * transaction property reads back.
         */
        fun buildIntent(context: Context, transaction: Transaction): Intent {
            return Intent(
                context,
                PendingTransactionActivity::class.java
            ).putExtra(EXTRA_TRANSACTION, transaction)
        }
    }

    @Inject
    lateinit var parametersController: ParametersController

    @Inject
    lateinit var tracker: Tracker

    /**
     * Read on first access. If the intent lacks the extra, requireNotNull throws
     * IllegalArgumentException, so the activity must be started with an intent carrying that
     * extra.
     */
    private val transaction by lazy {
        requireNotNull(intent.getParcelableExtra<Transaction>(EXTRA_TRANSACTION))
    }

    /**
     * Unlike the other handlers, this one leaves the activity open, so the user comes back here
     * from the web page.
     */
    fun trackAndLaunchDetails() {
        tracker.event(
            "delivery_inform_seller_item_sold_help_click"
        )
        val deliveryDetailsInfoUrl = getString(R.string.delivery_details_info_url)
        startActivity(
            IntentOpenHelper.generateShowWebIntent(
                deliveryDetailsInfoUrl
            )
        )
    }

    fun trackCloseAndFinish() {
        tracker.event(
            "delivery_inform_seller_item_sold_close_click"
        )
        finish()
    }

    /**
     * Details are started before finish, so going back from the details screen skips this one.
     */
    fun trackLaunchTransactionDetailsAndFinish() {
        tracker.event(
            "delivery_inform_seller_item_sold_confirm_click"
        )
        TransactionDetailsActivity.startActivity(this, transaction)
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The transaction read here is the first access to the lazy property, so a missing extra
        // fails during creation. The handlers are passed as function references that the layout
        // invokes.
        this.setContentViewDataBinding(ActivityPendingTransactionBinding::inflate) {
            transaction = this@PendingTransactionActivity.transaction
            onCloseClicked = ::trackCloseAndFinish
            onDetailsClicked = ::trackAndLaunchDetails
            onConfirmClicked = ::trackLaunchTransactionDetailsAndFinish
            parametersController = this@PendingTransactionActivity.parametersController
        }
        // Logged on every onCreate, including re-creation after a configuration change.
        tracker.pageview("delivery_inform_seller_item_sold")
    }
}
