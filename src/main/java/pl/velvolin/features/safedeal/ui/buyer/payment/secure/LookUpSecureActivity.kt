/*
 * Screen where the buyer enters a look-up code to confirm a pending payment held by
 * CardPaymentViewModel. A valid code goes to confirmPayment. The view model's state flow drives
 * the loading indicator. Its event flow either opens the purchase-completed screen or shows an
 * error through SafeDealHelper. Pressing back cancels the payment and logs a decline event.
 * Callers start it through the companion startActivity, which stores the ad and returning-buyer
 * flag that the lazy properties read back.
 */
package pl.velvolin.features.safedeal.ui.buyer.payment.secure

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.view.isVisible
import com.norravia.common.core.android.addOnBackPressedCallbackLegacy
import com.norravia.common.core.android.collectLatestLifecycleFlow
import com.norravia.common.data.openapi.Ad
import com.norravia.common.tracker.ad
import com.norravia.common.util.Tracker
import com.norravia.ui.R
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlin.LazyThreadSafetyMode.NONE
import pl.norravia.cee.databinding.ActivityDeliverySecureLookUpBinding
import pl.velvolin.features.safedeal.domain.model.error.DeliveryErrorModel
import pl.velvolin.features.safedeal.domain.state.LoadingState
import pl.velvolin.features.safedeal.extension.isLookupFieldValid
import pl.velvolin.features.safedeal.tracking.lastPageName
import pl.velvolin.features.safedeal.ui.buyer.payment.CardPaymentViewModel
import pl.velvolin.features.safedeal.ui.buyer.payment.PaymentEvent
import pl.velvolin.features.safedeal.ui.buyer.purchasecompleted.PurchaseCompletedActivity
import pl.velvolin.features.safedeal.utils.SafeDealHelper

@AndroidEntryPoint
class LookUpSecureActivity : Hilt_LookUpSecureActivity() {

    @Inject
    lateinit var tracker: Tracker

    private val paymentViewModel: CardPaymentViewModel by viewModels()

    /**
     * Inflated on first access in onCreate, before setContentView; NONE skips locking.
     */
    private val binding: ActivityDeliverySecureLookUpBinding by lazy(NONE) {
        ActivityDeliverySecureLookUpBinding.inflate(layoutInflater)
    }

    private val ad: Ad by lazy(NONE) {
        // Throws IllegalArgumentException if the activity was started without the ad extra. It is
        // first read by the pageview in init.
        requireNotNull(intent.getParcelableExtra(EXTRA_AD))
    }

    private val returningBuyer: Boolean by lazy(NONE) {
        // Falls back to false when the extra is missing.
        intent.getBooleanExtra(EXTRA_RETURNING_BUYER, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setToolbar(binding.toolbar)

        init(savedInstanceState)
        setListeners()
        setObservers()
    }

    override fun getScreenTitle(): Int {
        return R.string.olx_delivery_activity_title
    }

    private fun init(savedInstanceState: Bundle?) {
        // A non-null bundle means the activity is being recreated, so the pageview is logged once
        // per fresh start, not after every rotation.
        if (savedInstanceState == null) {
            tracker.pageview("delivery_lookup_confirmation") {
                ad(ad)
            }
        }
    }

    private fun setListeners() {
        binding.confirmBtn.setOnClickListener {
            // With an invalid field no request is sent.
            if (isFormValid()) {
                paymentViewModel.confirmPayment(smsCode = binding.code.text.toString())
            }
        }

        // Leaving the screen cancels the pending payment
        addOnBackPressedCallbackLegacy {
            run {
                paymentViewModel.cancelPayment()

                // Logged after cancelPayment, tagged with this screen as the last page.
                tracker.event("delivery_lookup_confirmation_decline") {
                    lastPageName("delivery_lookup_confirmation")
                }
            }
        }
    }

    private fun setObservers() {
        // Collected "latest", so a newer state or event cancels a handler still running for the
        // previous one.
        collectLatestLifecycleFlow(paymentViewModel.state, ::handleState)
        collectLatestLifecycleFlow(paymentViewModel.events, ::handleEvents)
    }

    private fun handleEvents(event: PaymentEvent) {
        when (event) {
            is PaymentEvent.Error -> showError(event.error)
            // The session is taken from the view model at the moment of success; this activity is
            // not finished here.
            PaymentEvent.Success -> {
                PurchaseCompletedActivity.startActivity(
                    context = this,
                    session = paymentViewModel.session,
                    ad = ad,
                    returningBuyer = returningBuyer
                )
            }

            is PaymentEvent.NeedsConfirmation -> {
                // A NeedsConfirmation event is shown as a wrong code: it is mapped to
                // WRONG_LOOK_UP_CODE_ERROR with no field details.
                showError(
                    DeliveryErrorModel(
                        code = WRONG_LOOK_UP_CODE_ERROR
                    )
                )
            }
        }
    }

    private fun handleState(state: LoadingState) {
        // Any state other than Loading hides the indicator.
        val isLoading = state is LoadingState.Loading
        showLoading(isLoading)
    }

    private fun isFormValid(): Boolean {
        return binding.codeLayout.isLookupFieldValid()
    }

    private fun showError(error: DeliveryErrorModel) {
        // An error event may arrive while the state still reads Loading, so the indicator is
        // hidden first.
        showLoading(false)

        SafeDealHelper.handleApiError(
            context = this,
            code = error.code,
            fields = error.details
        )
    }

    private fun showLoading(isVisible: Boolean) {
        with(binding) {
            loadingWithCircle.loadIndicator.isVisible = isVisible
        }
    }

    companion object {
        private const val EXTRA_AD = "LookUpSecureActivity.ad"
        private const val EXTRA_RETURNING_BUYER = "LookUpSecureActivity.returningBuyer"
        /**
         * Local error code handed to SafeDealHelper when the view model asks for confirmation
         * again.
         */
        private const val WRONG_LOOK_UP_CODE_ERROR = "WRONG_LOOK_UP"

        fun startActivity(
            context: Context,
            ad: Ad,
            returningBuyer: Boolean
        ) {
            // Keys must match the ones read by the ad and returningBuyer properties.
            val intent = Intent(context, LookUpSecureActivity::class.java).apply {
                putExtra(EXTRA_AD, ad)
                putExtra(EXTRA_RETURNING_BUYER, returningBuyer)
            }

            context.startActivity(intent)
        }
    }
}
