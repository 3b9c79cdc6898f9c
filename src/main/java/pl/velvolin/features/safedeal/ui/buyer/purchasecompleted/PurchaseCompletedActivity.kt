/*
 * Shows the buyer's purchase-success screen for a delivery order, built from an ad, an optional
 * session and a returning-buyer flag that the companion's startActivity puts into the intent.
 * onCreate inflates the binding. It then calls init, which logs a pageview once, picks
 * locker-specific or default texts from the recipient's shipping method, and routes close and back
 * to the homepage and the check button to transaction details. Last, setupChatContactBar embeds a
 * contact form and tracks a chat reply when that form reports a sent message.
 */
package pl.velvolin.features.safedeal.ui.buyer.purchasecompleted

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.addCallback
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import com.norravia.actions.Actions
import com.norravia.common.data.openapi.Ad
import com.norravia.common.tracker.ad
import com.norravia.common.tracker.adSellWithDelivery
import com.norravia.common.util.Tracker
import com.norravia.databinding.setHtmlText
import com.norravia.ui.R
import com.syletia.olx.contact.ContactFormFragment
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import javax.inject.Named
import kotlin.LazyThreadSafetyMode
import pl.norravia.cee.databinding.ActivityDeliveryPurchaseCompletedBinding
import pl.velvolin.features.safedeal.domain.model.SessionModel
import pl.velvolin.features.safedeal.domain.model.Transaction
import pl.velvolin.features.safedeal.tracking.returningBuyer
import pl.velvolin.features.safedeal.tracking.shippingMethod
import pl.velvolin.features.safedeal.tracking.takeRate
import pl.velvolin.features.safedeal.ui.transaction.details.TransactionDetailsActivity

@AndroidEntryPoint
class PurchaseCompletedActivity : Hilt_PurchaseCompletedActivity() {

    /**
     * Throws IllegalArgumentException on first access if the starter left out the ad extra;
     * tracking and the contact form both read it.
     */
    private val ad by lazy(LazyThreadSafetyMode.NONE) {
        requireNotNull(intent.getParcelableExtra<Ad>(EXTRA_AD))
    }

    /**
     * May be null: the texts then fall back to the default variant, the money section hides, and
     * the check-purchase button does nothing.
     */
    private val session by lazy(LazyThreadSafetyMode.NONE) {
        intent.getParcelableExtra<SessionModel>(EXTRA_SESSION)
    }

    /**
     * A missing extra reads as false.
     */
    private val returningBuyer by lazy(LazyThreadSafetyMode.NONE) {
        intent.getBooleanExtra(EXTRA_RETURNING_BUYER, false)
    }

    /**
     * JvmField exposes a plain field that Hilt sets directly; it only feeds adSellWithDelivery in
     * chat-reply tracking.
     */
    @Inject
    @Named("DELIVERY_AVAILABLE")
    @JvmField
    var deliveryAvailable: Boolean = false

    @Inject
    lateinit var tracker: Tracker

    private val binding: ActivityDeliveryPurchaseCompletedBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityDeliveryPurchaseCompletedBinding.inflate(layoutInflater)
    }

    private fun init(savedInstanceState: Bundle?) {
        // A null bundle means a fresh start, so recreation after a configuration change does not
        // log the pageview twice.
        if (savedInstanceState == null) {
            tracker.pageview("delivery_purchase_success_page") {
                ad(ad = ad)
                shippingMethod(shippingMethod = session?.transaction?.sender?.shippingMethod)
                takeRate(transaction = session?.transaction)
                returningBuyer(returningBuyer)
            }
        }

        // True only for NP_POSHTOMAT; a null session, transaction or recipient compares unequal
        // and gives false.
        val shipToNpLockers = session?.transaction?.recipient?.shippingMethod == pl.velvolin.features.safedeal.domain.model.Transaction.ShippingMethod.NP_POSHTOMAT

        binding.apply {
            acceptDeliveryText.setHtmlText(
                getString(
                    if (shipToNpLockers)
                        R.string.delivery_ua_purchase_success_item_1_np_locker_text
                    else
                        R.string.delivery_ua_purchase_success_item_1_text
                )
            )
            moneyText.setHtmlText(
                getString(R.string.delivery_ua_purchase_success_item_2_text)
            )
            // In the default case the app and return texts keep the layout's content, and their
            // sections are hidden below.
            if (shipToNpLockers) {
                appText.setHtmlText(
                    getString(R.string.delivery_ua_purchase_success_item_np_locker_app_text)
                )
                returnText.setHtmlText(
                    getString(R.string.delivery_ua_purchase_success_item_np_locker_return_text)
                )
            }

            // Visible only for credit-card payment, so any other method or a missing session hides
            // it.
            moneyTransferSection.isVisible =
                session?.transaction?.recipient?.paymentMethod == pl.velvolin.features.safedeal.domain.model.Transaction.PaymentMethod.CREDIT_CARD

            npAppSection.isVisible = shipToNpLockers
            npReturnSection.isGone = !shipToNpLockers

            closeBtn.setOnClickListener { openHomepage() }
            checkPurchase.setOnClickListener { showTransaction() }

            // This callback replaces the default back handling, so back behaves like the close
            // button.
            onBackPressedDispatcher.addCallback(this@PurchaseCompletedActivity) {
                openHomepage()
            }
        }
    }

    private fun openHomepage() {
        startActivity(Actions.homepageOpen(this, true))
        // Finishing removes this screen once the homepage is started.
        finish()
    }

    /**
     * The result listener is registered before the fragment is committed, so a result the form
     * sends later is still delivered here.
     */
    private fun setupChatContactBar() {
        // Tracks a chat reply once the contact form reports a sent message
        supportFragmentManager.setFragmentResultListener("request_contact_form", this) { _, bundle ->
            val isMessageSent = bundle.getBoolean("result_contact_form_message_sent")
            if (isMessageSent) {
                trackChatReply()
            }
        }

        val fragment = ContactFormFragment.newInstance(ad.id, null, false, false)
        supportFragmentManager.beginTransaction()
            .replace(pl.norravia.cee.R.id.contactFormContainer, fragment, "ContactFormFragment")
            .commit()

        // The commit above runs asynchronously, so showChatInput waits until the fragment reaches
        // RESUMED.
        fragment.lifecycleScope.launchWhenResumed {
            fragment.showChatInput()
        }
    }

    private fun showTransaction() {
        // With no session or transaction the click does nothing and this screen stays open.
        session?.transaction?.let {
            // CLEAR_TOP with SINGLE_TOP reuses a TransactionDetailsActivity already in the task
            // and drops the activities above it, instead of stacking a new copy.
            startActivity(
                TransactionDetailsActivity.buildIntent(
                    this,
                    it.id,
                    it.ad.id
                ).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
            )
            tracker.event("delivery_order_check") {
                ad(ad = ad)
            }
            finish()
        }
    }

    private fun trackChatReply() {
        tracker.event("reply_chat_sent") {
            ad(ad = ad)
            adSellWithDelivery(ad, deliveryAvailable)
            touchPointPage("delivery_purchase_success_page")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The lazy binding inflates here, and setContentView has to run before init, which reads
        // and wires its views.
        setContentView(binding.root)
        init(savedInstanceState)
        setupChatContactBar()
    }

    companion object {

        /**
         * Keys shared by startActivity and the lazy properties that read the extras.
         */
        private const val EXTRA_SESSION = "PurchaseCompletedActivity._session"
        private const val EXTRA_AD = "PurchaseCompletedActivity.ad"
        private const val EXTRA_RETURNING_BUYER = "PurchaseCompletedActivity.returningBuyer"

        fun startActivity(
            context: Context,
            session: SessionModel?,
            ad: Ad,
            returningBuyer: Boolean
        ) {
            // A null session is still stored under its key, and reading it back yields null.
            Intent(context, PurchaseCompletedActivity::class.java).run {
                putExtra(EXTRA_SESSION, session)
                putExtra(EXTRA_AD, ad)
                putExtra(EXTRA_RETURNING_BUYER, returningBuyer)
                context.startActivity(this)
            }
        }
    }
}
