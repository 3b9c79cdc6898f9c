/*
 * Runs the buyer's payment step of a delivery purchase. It reads the session, ad, user and
 * optional shipping methods from the launching intent, hosts a card dropdown fragment, a payment
 * method list and donation chips, and shows totals computed from the current transaction.
 * PaymentDetailsViewModel owns the transaction and page state, CardPaymentViewModel and
 * CodViewModel run the two payment flows, and ProgressViewModel drives the step indicator. Their
 * flows are collected in setObservers and routed to handlers that toggle the loader, rebind the
 * summary and reapply the chosen method. A pay tap branches on the transaction's payment method,
 * and a card payment may first go through adding a card, entering a CVV or a 3DS or lookup screen
 * before PurchaseCompletedActivity opens.
 */
package pl.velvolin.features.safedeal.ui.buyer.payment.details

import android.app.Activity
import android.content.Intent
import android.graphics.Paint
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.content.res.AppCompatResources
import androidx.compose.ui.platform.LocalContext
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DividerItemDecoration
import com.google.android.material.chip.Chip
import com.norravia.common.core.android.collectLatestLifecycleFlow
import com.norravia.common.data.openapi.Ad
import com.norravia.common.data.openapi.extension.getCategoryId
import com.norravia.common.data.openapi.extension.getFormattedPriceConsideringQuantity
import com.norravia.common.extensions.openActionView
import com.norravia.common.parameter.ParametersController
import com.norravia.common.tracker.ad
import com.norravia.common.util.Tracker
import com.norravia.ui.setContentViewDataBinding
import com.norravia.design.core.compose.withOlxTheme
import com.norravia.ui.view.OlxAlertDialog
import com.norravia.ui.widget.showTooltialog
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import pl.norravia.cee.R
import pl.norravia.cee.databinding.ActivityDeliveryPaymentDetailsBinding
import pl.velvolin.extensions.ActivityUtils
import pl.velvolin.features.safedeal.domain.model.AddCardResult
import pl.velvolin.features.safedeal.domain.model.CardModel
import pl.velvolin.features.safedeal.domain.model.ConfirmationModel
import pl.velvolin.features.safedeal.domain.model.PaymentMethodDetails
import pl.velvolin.features.safedeal.domain.model.SessionModel
import pl.velvolin.features.safedeal.domain.model.ShippingMethods
import pl.velvolin.features.safedeal.domain.model.Transaction
import pl.velvolin.features.safedeal.domain.model.Transaction.PaymentMethod.CASH_ON_DELIVERY
import pl.velvolin.features.safedeal.domain.model.Transaction.PaymentMethod.CREDIT_CARD
import pl.velvolin.features.safedeal.domain.model.UserModel
import pl.velvolin.features.safedeal.domain.model.enums.ConfirmationType
import pl.velvolin.features.safedeal.domain.model.enums.UserType
import pl.velvolin.features.safedeal.domain.model.error.DeliveryErrorModel
import pl.velvolin.features.safedeal.domain.state.LoadingState
import pl.velvolin.features.safedeal.domain.state.PaymentDetailsState
import pl.velvolin.features.safedeal.tracking.isPrefilled
import pl.velvolin.features.safedeal.tracking.itemQuantity
import pl.velvolin.features.safedeal.tracking.itemQuantitySelected
import pl.velvolin.features.safedeal.tracking.paymentMethod
import pl.velvolin.features.safedeal.tracking.returningBuyer
import pl.velvolin.features.safedeal.tracking.safedealTransaction
import pl.velvolin.features.safedeal.tracking.shippingMethod
import pl.velvolin.features.safedeal.ui.buyer.compose.AdImageWithTextAndPriceSection
import pl.velvolin.features.safedeal.ui.buyer.payment.CardPaymentViewModel
import pl.velvolin.features.safedeal.ui.buyer.payment.CodViewModel
import pl.velvolin.features.safedeal.ui.buyer.payment.PaymentEvent
import pl.velvolin.features.safedeal.ui.buyer.payment.secure.LookUpSecureActivity
import pl.velvolin.features.safedeal.ui.buyer.payment.secure.ThreeDSSecureActivity
import pl.velvolin.features.safedeal.ui.buyer.progress.ProgressStrategy
import pl.velvolin.features.safedeal.ui.buyer.progress.ProgressViewModel
import pl.velvolin.features.safedeal.ui.buyer.progress.Step
import pl.velvolin.features.safedeal.ui.buyer.purchasecompleted.PurchaseCompletedActivity
import pl.velvolin.features.safedeal.ui.card.CardDropdownFragment
import pl.velvolin.features.safedeal.ui.card.CardDropdownViewModel
import pl.velvolin.features.safedeal.ui.error.DeliveryErrorDialog
import pl.velvolin.features.safedeal.utils.SafeDealHelper
import pl.velvolin.features.safedeal.utils.TextUtil
import com.norravia.ui.R as UiR

/**
 * Implements ChangeCardListener so the hosted CardDropdownFragment can report card selection
 * changes and add-card results back to this screen.
 */
@AndroidEntryPoint
class PaymentDetailsActivity : Hilt_PaymentDetailsActivity(), CardDropdownFragment.ChangeCardListener {

    //view models
    internal val detailsViewModel: PaymentDetailsViewModel by viewModels()
    /**
     * All view models are activity-scoped, so they survive configuration changes along with the
     * transaction they hold.
     */
    private val paymentViewModel: CardPaymentViewModel by viewModels()
    private val codViewModel: CodViewModel by viewModels()
    private val progressViewModel: ProgressViewModel by viewModels()

    /**
     * Built lazily because it needs parametersController and the session extra. It is first read
     * in initPaymentMethodRecyclerView, after super.onCreate, by which time Hilt has set the
     * injected fields.
     */
    private val paymentAdapter: PaymentMethodAdapter by lazy {
        PaymentMethodAdapter(
            parametersController = parametersController,
            shippingMethod = session.transaction.recipient.shippingMethod,
            onItemClickListener = PaymentMethodSelectedListener(this)
        ).apply {
            // Set after construction rather than in the constructor; selection clicks and tracking
            // go to separate listener objects.
            trackingCallback = PaymentMethodTrackingListener(this@PaymentDetailsActivity)
        }
    }

    //from intent
    private val session: SessionModel by lazy(LazyThreadSafetyMode.NONE) {
        // requireNotNull throws if the extra is missing. startActivityForResult accepts a null
        // session, ad or user, but any null there fails on first access here.
        requireNotNull(intent.getParcelableExtra<SessionModel>(EXTRA_SESSION))
    }
    private val ad: Ad by lazy(LazyThreadSafetyMode.NONE) {
        requireNotNull(intent.getParcelableExtra<Ad>(EXTRA_AD))
    }
    private val user: UserModel by lazy(LazyThreadSafetyMode.NONE) {
        requireNotNull(intent.getParcelableExtra<UserModel>(EXTRA_USER))
    }
    private val returningBuyer: Boolean by lazy(LazyThreadSafetyMode.NONE) {
        // Defaults to false when the extra is absent.
        intent.getBooleanExtra(EXTRA_RETURNING_BUYER, false)
    }
    private val shippingMethods: ShippingMethods? by lazy(LazyThreadSafetyMode.NONE) {
        // May be null; it is only passed to the isPrefilled field of the pageview event.
        intent.getParcelableExtra<ShippingMethods?>(EXTRA_SHIPPING_METHODS)
    }

    @Inject
    lateinit var parametersController: ParametersController

    @Inject
    lateinit var tracker: Tracker

    /**
     * Assigned inside the setContentViewDataBinding block in onCreate; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: ActivityDeliveryPaymentDetailsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Sets the data-binding variables and the learn-more and price-info click callbacks, then
        // keeps the binding for the rest of the class.
        setContentViewDataBinding(ActivityDeliveryPaymentDetailsBinding::inflate) {
            viewmodel = detailsViewModel
            paramController = parametersController
            setOnLearnMoreClicked { openAcceptanceRateInfoPage() }
            setOnItemPriceInfoClicked { view -> showItemPriceInfoTooltip(view as View) }
            binding = this
        }

        // The order matters: init needs binding for the fragment container id, and observers are
        // registered last, so their handlers find the adapter attached and the card fragment
        // transaction already committed.
        init(savedInstanceState)
        bindViews()
        setListeners()
        setObservers()
    }

    private fun init(savedInstanceState: Bundle?) {
        // The session stored here is what handleCardPaymentEvents reads back on
        // PaymentEvent.Success.
        paymentViewModel.setSession(session)
        detailsViewModel.init(session.transaction, ad.getCategoryId())
        progressViewModel.setProgressStep(Step.PAYMENT)
        // Replaces any fragment already in the container. The preselected card is the first card
        // with isSelected set, or null when none is.
        supportFragmentManager.beginTransaction().also {
            it.replace(
                binding.cardContainer.id,
                CardDropdownFragment.newInstance(
                    user = user,
                    userType = UserType.BUYER,
                    preselectedCard = user.cards.find(CardModel::isSelected)
                )
            )
        }.commit()
        initPaymentMethodRecyclerView()

        // savedInstanceState is non-null only when the activity is recreated, so the pageview is
        // sent once per fresh launch, not again after rotation.
        if (savedInstanceState == null) {
            tracker.pageview("delivery_buyer_payment") {
                ad(ad)
                shippingMethod(detailsViewModel.transaction.value?.recipient?.shippingMethod)
                returningBuyer(returningBuyer)
                isPrefilled(shippingMethods)
            }
        }
    }

    private fun initPaymentMethodRecyclerView() {
        binding.paymentMethodList.adapter = paymentAdapter
        // The custom divider is applied only if the drawable resolves; otherwise
        // DividerItemDecoration keeps its default.
        val decorator = DividerItemDecoration(this, DividerItemDecoration.VERTICAL).apply {
            AppCompatResources.getDrawable(this@PaymentDetailsActivity, R.drawable.divider)
                ?.let(::setDrawable)
        }

        binding.paymentMethodList.addItemDecoration(decorator)
    }

    private fun bindViews() {
        binding.noCommissionInfoBtn.setOnClickListener { showNoCommissionInfoDialog() }
        with(binding.paymentInfo.legalInfo) {
            isVisible = false
        }
        // LinkMovementMethod makes links inside the legal text respond to taps.
        binding.legalsTxt.movementMethod = LinkMovementMethod.getInstance()
        // Shows the ad's first photo, or no image when the ad has no photos.
        binding.adInfoCompose.withOlxTheme {
            AdImageWithTextAndPriceSection(
                title = ad.title,
                imageLink = ad.photos?.firstOrNull()?.link,
                price = ad.getFormattedPriceConsideringQuantity(LocalContext.current),
            )
        }
    }

    private fun setObservers() {
        // Both payment view models feed the same handleLoadingState, so whichever of them emits
        // last decides the loader's visibility.
        collectLatestLifecycleFlow(detailsViewModel.paymentDetailsState, ::handleDetailsState)
        collectLatestLifecycleFlow(detailsViewModel.transaction, ::handleTransactionState)
        collectLatestLifecycleFlow(paymentViewModel.state, ::handleLoadingState)
        collectLatestLifecycleFlow(paymentViewModel.events, ::handleCardPaymentEvents)
        collectLatestLifecycleFlow(codViewModel.state, ::handleLoadingState)
        collectLatestLifecycleFlow(codViewModel.events, ::handleCodEvent)
        collectLatestLifecycleFlow(progressViewModel.progress, ::handleProgress)
    }

    /**
     * A null progress is ignored; otherwise the step widget gets the current index and total
     * count.
     */
    internal fun handleProgress(progress: ProgressStrategy?) = progress?.let {
        binding.step.currentStep = it.currentStepIndex
        binding.step.stepsCount = it.stepsCount
    }

    internal fun handleCodEvent(event: CodViewModel.PaymentEvent) {
        when (event) {
            is CodViewModel.PaymentEvent.Error -> showError(event.error)
            is CodViewModel.PaymentEvent.Success -> showPurchaseComplete(event.session)
        }
    }

    internal fun handleCardPaymentEvents(event: PaymentEvent) {
        when (event) {
            is PaymentEvent.NeedsConfirmation -> showSecureVerifyScreen(event.confirmation)
            // Success carries no session, so the one given to paymentViewModel in init is used.
            PaymentEvent.Success -> showPurchaseComplete(paymentViewModel.session)
            is PaymentEvent.Error -> showError(event.error)
        }
    }

    /**
     * Error still reapplies the payment method so the card section's visibility matches the
     * transaction; a null state does nothing.
     */
    internal fun handleDetailsState(state: PaymentDetailsState?) {
        when (state) {
            is PaymentDetailsState.Loading -> showLoading(true)
            is PaymentDetailsState.Success -> {
                showLoading(false)
                bindSummary()
                selectPaymentMethod()
            }
            is PaymentDetailsState.Error -> {
                showLoading(false)
                showError(state.error)
                selectPaymentMethod()
            }
            null -> Unit
        }
    }

    internal fun handleLoadingState(state: LoadingState) {
        // Any state other than Loading hides the loader.
        showLoading(state is LoadingState.Loading)
    }

    internal fun handleTransactionState(transaction: Transaction?) {
        // Null transactions are skipped. Chips are rebuilt from scratch on every emission, which
        // removeAllViews needs to avoid duplicates. Each chip's click sends the transaction
        // captured at that emission together with the chip's donation value.
        transaction ?: return
        with(binding.donationChipGroup) {
            removeAllViews()
            transaction.donation?.options.orEmpty().forEach { donation ->
                addView(Chip(this@PaymentDetailsActivity).apply {
                    text = donation.label
                    isChecked = donation.selected
                    setOnClickListener {
                        detailsViewModel.updateTransactionDonation(transaction, donation.value)
                    }
                })
            }
        }
        // Both the method list and the selection are reapplied after every transaction update.
        showPaymentMethods(transaction.getPaymentMethods())
        selectPaymentMethod()
    }

    private fun bindSummary() {
        // The totals depend on the selected card's type through promo pricing, so the card is read
        // from the hosted fragment each time.
        val selectedCard = (binding.cardContainer.getFragment<CardDropdownFragment>()).selectedCard
        setCommissionAndDelivery(selectedCard)
    }

    /**
     * Returns null when there is no transaction and otherwise the discount view from
     * setDeliveryPrice; the callers ignore the result.
     */
    private fun setCommissionAndDelivery(selectedCard: CardModel? = null): TextView? {
        return detailsViewModel.transaction.value?.let { transaction ->
            val transactionTotal = TextUtil.toCurrency(
                transaction.cost.getTotalConsideringPromo(selectedCard?.type),
                parametersController
            )
            binding.totalPriceValue.text = transactionTotal
            // For card payment the pay button shows the total and the commission info button is
            // visible. For cash on delivery it shows a fixed label and the button is hidden. Other
            // methods leave both as they are.
            when (transaction.recipient.paymentMethod) {
                CREDIT_CARD -> {
                    binding.noCommissionInfoBtn.isVisible = true
                    binding.payBtn.text =
                        getString(UiR.string.delivery_button_pay, transactionTotal)
                }
                CASH_ON_DELIVERY -> {
                    binding.noCommissionInfoBtn.isVisible = false
                    binding.payBtn.text = getString(UiR.string.delivery_button_pay_cod)
                }
                else -> {
                }
            }

            binding.feeValue.text =
                TextUtil.toCurrency(transaction.cost.product.commission, parametersController)

            setDeliveryPrice(transaction, selectedCard)
        }
    }

    private fun setDeliveryPrice(transaction: Transaction, selectedCard: CardModel?): TextView {
        val delivery = transaction.cost.getDeliveryConsideringPromo(selectedCard?.type)
        binding.deliveryCostValue.text =
            when (delivery.totalCostPrice) {
                // A delivery totalCostPrice of 0 shows the "free" string instead of a currency
                // amount.
                0 -> getString(R.string.free)
                else -> TextUtil.toCurrency(delivery.totalCostPrice, parametersController)
            }
        binding.discountValue.apply {
            // The struck-through figure adds the discount back onto the delivery price. For
            // example, a price of 900 with a discount of 300 shows 1200 crossed out, and the line
            // is hidden when the discount is 0.
            val deliveryPrice = delivery.price + transaction.cost.discount.amount
            // OR-ing the flag keeps the existing paint flags and makes repeated calls harmless.
            paintFlags = paintFlags.or(Paint.STRIKE_THRU_TEXT_FLAG)
            isVisible = transaction.cost.discount.amount != 0
            text = TextUtil.toCurrency(deliveryPrice, parametersController)
        }
        return binding.discountValue
    }

    private fun showLoading(it: Boolean?) {
        // A null argument leaves the loader and touch mode unchanged.
        if (it != null) {
            with(binding.loadingWithCircle.loadIndicator) {
                isVisible = it
            }
            ActivityUtils.toggleTouchMode(this, it)
        }
    }

    private fun setListeners() {
        binding.payBtn.setOnClickListener {
            // A null or unrecognised payment method makes the pay tap do nothing.
            when (detailsViewModel.transaction.value?.recipient?.paymentMethod) {
                CREDIT_CARD ->
                    doCreditCardPayment()
                CASH_ON_DELIVERY ->
                    doCashOnDeliveryPayment()
                else -> {
                }
            }
        }
        binding.toolbar.setNavigationOnClickListener {
            onBackPressed()
        }
    }

    private fun doCreditCardPayment() {
        val cardFragment = binding.cardContainer.getFragment<CardDropdownFragment>()
        // In AddCardState the new-card form is submitted instead of paying. The result comes back
        // through onNewCardAdded, which pays only on success.
        when (cardFragment.state) {
            CardDropdownViewModel.State.AddCardState -> cardFragment.submitNewCard()
            else -> doCardPayment(cardFragment.selectedCard)
        }
    }

    private fun doCardPayment(card: CardModel?) {
        // Tracking happens before validation, so taps that end in the no-card dialog or the CVV
        // prompt are tracked too.
        trackPayment(card)
        // Three outcomes: no card shows an error dialog, a card without a CVV asks the fragment
        // for one, and a complete card starts payment if a transaction exists.
        if (card == null) {
            with(DeliveryErrorDialog) {
                showDeliveryErrorDialog(messageRes = UiR.string.card_not_chosen)
            }
        } else if (card.cvv == null) {
            setCvvCode(card)
        } else {
            detailsViewModel.transaction.value?.let { paymentViewModel.initPayment(it, card) }
        }
    }

    private fun doCashOnDeliveryPayment() {
        trackPayment(null)
        // The transaction is passed even when null; how that is handled is left to CodViewModel.
        codViewModel.initPayment(detailsViewModel.transaction.value, session)
    }

    private fun setCvvCode(card: CardModel) {
        val cvv = (binding.cardContainer.getFragment<CardDropdownFragment>()).getCvv()
        if (cvv != null) {
            // The entered CVV is written onto the card object itself before payment starts.
            card.cvv = cvv
            detailsViewModel.transaction.value?.let { transaction ->
                paymentViewModel.initPayment(transaction, card)
            }
        } else {
            // With no CVV entered yet, the card section is scrolled into view so the buyer can
            // fill it in.
            binding.scroll.smoothScrollTo(0, binding.cardContainer.top)
        }
    }

    private fun showPaymentMethods(paymentMethods: List<PaymentMethodDetails>) {
        // The card section title is shown only when the transaction's method is credit card.
        with(binding.cardSectionTitle) {
            visibility =
                if (detailsViewModel.transaction.value?.recipient?.paymentMethod == CREDIT_CARD) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
        }
        // Acceptance info may be null when the transaction has no buyer data.
        paymentAdapter.setItems(paymentMethods, detailsViewModel.transaction.value?.buyer?.acceptanceInfo)
    }

    private fun selectPaymentMethod() {
        detailsViewModel.transaction.value?.recipient?.paymentMethod?.also {
            // The card container is shown for credit card, hidden for cash on delivery and left
            // unchanged for any other method.
            paymentAdapter.selectItem(it)
            when (it) {
                CREDIT_CARD -> {
                    binding.cardContainer.visibility = View.VISIBLE
                }
                CASH_ON_DELIVERY -> {
                    binding.cardContainer.visibility = View.GONE
                }
                else -> {
                }
            }
        }
    }

    private fun showError(error: DeliveryErrorModel) {
        // Error code and details are passed on to SafeDealHelper's shared error handling.
        SafeDealHelper.handleApiError(this, error.code, error.details)
    }

    private fun showPurchaseComplete(sessionModel: SessionModel?) {
        // Copies the latest transaction, including donation changes, into the session before the
        // completion screen opens. A null session is passed through as null.
        detailsViewModel.transaction.value
            ?.also { transaction ->
                sessionModel?.apply { this.transaction = transaction }
            }
        PurchaseCompletedActivity.startActivity(this, sessionModel, ad, returningBuyer)
    }

    private fun showSecureVerifyScreen(model: ConfirmationModel?) {
        // A null confirmation is ignored, and an unknown confirmation type shows the generic error
        // dialog.
        model ?: return
        when (model.type) {
            ConfirmationType.THREE_DS ->
                ThreeDSSecureActivity.startActivity(this, model, ad, returningBuyer)
            // Unlike the 3DS screen, the lookup screen is started without the confirmation model.
            ConfirmationType.LOOKUP ->
                LookUpSecureActivity.startActivity(this, ad, returningBuyer)
            else ->
                with(DeliveryErrorDialog) {
                    showDeliveryErrorDialog(messageRes = UiR.string.safedeal_generic_error_body)
                }
        }
    }

    internal fun showItemPriceInfoTooltip(view: View) {
        showTooltialog(
            view,
            getString(UiR.string.delivery_ua_price_info_tooltip),
            isOutside = true
        )
    }

    internal fun openAcceptanceRateInfoPage() {
        // The click is tracked before the info URL is opened.
        tracker.event("delivery_acceptance_rate_more")
        openActionView(getString(R.string.delivery_acceptance_rate_info_url))
    }

    private fun showNoCommissionInfoDialog() {
        OlxAlertDialog(
            this,
            titleRes = UiR.string.delivery_payment_comission_dialog_title,
            descriptionRes = UiR.string.delivery_payment_comission_dialog_details,
            confirmButtonLabel = R.string.got_it,
            cancelButtonVisible = false,
        ).show()
    }

    /**
     * Reads the transaction value separately for each field, so all of them reflect the view model
     * at the moment of the tap.
     */
    private fun trackPayment(card: CardModel?) {
        tracker.event("delivery_payment_finalize_click") {
            ad(ad)
            safedealTransaction(detailsViewModel.transaction.value, card?.type)
            shippingMethod(detailsViewModel.transaction.value?.recipient?.shippingMethod)
            paymentMethod(detailsViewModel.transaction.value?.recipient?.paymentMethod)
            returningBuyer(returningBuyer)
            itemQuantity(ad)
            itemQuantitySelected(detailsViewModel.transaction.value?.product?.quantity)
        }
    }

    /**
     * Totals are recomputed because promo pricing depends on the selected card's type.
     */
    override fun onCardSelected(card: CardModel) {
        bindSummary()
    }

    override fun onNewCardAdded(result: AddCardResult) {
        // Only a successful result continues to payment; other results are not handled here.
        if (result is AddCardResult.Success) {
            doCardPayment(result.card)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar home button behaves like the back button; other menu items go to the default
        // handling.
        return if (item.itemId == android.R.id.home) {
            onBackPressed()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    companion object {

        /**
         * Intent extra keys shared by startActivityForResult and the lazy properties above; a key
         * and its reader must stay in sync.
         */
        const val EXTRA_SESSION = "PaymentDetailsActivity.transaction_id"
        const val EXTRA_AD = "PaymentDetailsActivity.ad"
        const val EXTRA_USER = "PaymentDetailsActivity.user"
        const val EXTRA_RETURNING_BUYER = "PaymentDetailsActivity.returning_buyer"
        const val EXTRA_SHIPPING_METHODS = "PaymentDetailsActivity.shipping_methods"
        const val RESULT_USER_CHANGED = 1

        /**
         * Parameters are nullable, but the activity requires session, ad and user to be present
         * and fails on first access without them.
         */
        fun startActivityForResult(
            activity: Activity,
            user: UserModel?,
            session: SessionModel?,
            ad: Ad?,
            returningBuyer: Boolean,
            requestCode: Int,
            shippingMethods: ShippingMethods? = null
        ) {
            val intent = Intent(activity, PaymentDetailsActivity::class.java).apply {
                putExtra(EXTRA_USER, user)
                putExtra(EXTRA_SESSION, session)
                putExtra(EXTRA_AD, ad)
                putExtra(EXTRA_RETURNING_BUYER, returningBuyer)
                putExtra(EXTRA_SHIPPING_METHODS, shippingMethods)
            }
            // The result comes back to the caller's onActivityResult under the given requestCode.
            activity.startActivityForResult(intent, requestCode)
        }
    }
}
