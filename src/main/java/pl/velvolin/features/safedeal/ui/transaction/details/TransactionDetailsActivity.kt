/*
 * Shows one delivery transaction to either its buyer or its seller, and lets that person accept,
 * reject, contact the other party and manage the seller's payout card. Two view models drive the
 * screen. The details view model supplies the transaction, its load state, the conversation id and
 * the postbox flag. The card view model is initialised from each transaction the details view
 * model emits and pushes card states and effects back. The viewer's role comes from comparing the
 * signed-in numeric user id with the buyer id, so every role-dependent binding reads the latest
 * transaction.
 */
package pl.velvolin.features.safedeal.ui.transaction.details

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Paint
import android.os.Bundle
import android.os.Handler
import android.view.MenuItem

import androidx.activity.addCallback
import androidx.activity.viewModels
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope

import com.norravia.actions.Actions
import com.norravia.ad.phone.ContactDialogFragment
import com.norravia.common.core.android.collectLatestLifecycleFlow
import com.norravia.common.extensions.openActionView
import com.norravia.common.util.Tracker
import com.norravia.customtabshelper.CustomTabsHelper
import com.norravia.databinding.appendPaintFlags
import com.norravia.ui.setContentViewDataBinding
import com.norravia.ui.common.ResizeScrollingViewBehavior
import com.syletia.olx.contact.ContactFormFragment

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import pl.norravia.cee.databinding.ActivityTransactionDetailsBinding
import pl.velvolin.app.adslist.interfaces.RefreshCallback
import pl.velvolin.features.safedeal.data.api.hal.HalLink
import pl.velvolin.features.safedeal.domain.model.AddCardResult
import pl.velvolin.features.safedeal.domain.model.CardModel
import pl.velvolin.features.safedeal.domain.model.StatusDetails
import pl.velvolin.features.safedeal.domain.model.Transaction
import pl.velvolin.features.safedeal.domain.model.UserModel
import pl.velvolin.features.safedeal.domain.model.enums.UserType
import pl.velvolin.features.safedeal.domain.state.TransactionDetailsState
import pl.velvolin.features.safedeal.tracking.transaction
import pl.velvolin.features.safedeal.ui.card.CardDropdownFragment
import pl.velvolin.features.safedeal.ui.dialog.transaction.RejectTransactionDialog
import pl.velvolin.features.safedeal.ui.error.DeliveryErrorDialog
import pl.velvolin.features.safedeal.ui.seller.accept.TransactionAcceptActivity
import pl.velvolin.features.safedeal.ui.view.showSellerTakeRateInfoTooltip
import pl.velvolin.helpers.managers.UserNameProvider

/**
 * Implements the refresh, card-confirmation and card-change listener interfaces so that the reject
 * dialog, the change-card dialog and the card dropdown fragment can call straight back into this
 * activity.
 */
@AndroidEntryPoint
class TransactionDetailsActivity :
    Hilt_TransactionDetailsActivity(),
    RefreshCallback,
    ChangeSellerCardDialog.ConfirmationListener,
    CardDropdownFragment.ChangeCardListener {
    /**
     * Both view models are activity-scoped and created lazily on first access; the observers in
     * setObservers are the first to touch them.
     */
    private val transactionDetailsViewModel: TransactionDetailsViewModel by viewModels()
    private val changeSellerCardViewModel: TransactionChangeSellerCardViewModel by viewModels()

    @Inject
    lateinit var tracker: Tracker

    @Inject
    lateinit var userNameProvider: UserNameProvider
    /**
     * Assigned inside the inflate block in onCreate; setObservers and setListeners read it, so
     * they must run after that block.
     */
    internal lateinit var binding: ActivityTransactionDetailsBinding
    /**
     * Set by refresh(); the back callback then returns RESULT_OK so the caller knows its list is
     * stale.
     */
    private var refreshList = false

    /**
     * Null until the details view model has a transaction, which is why every handler guards with
     * let or a safe call.
     */
    private val transaction: Transaction?
        get() = transactionDetailsViewModel.transaction.value

    private val userType: UserType
        get() = if (isSeller) UserType.SELLER else UserType.BUYER

    /**
     * When the transaction or its buyer is still null, the comparison is against null, so the
     * viewer counts as a seller unless numericUserId is itself null.
     */
    private val isSeller: Boolean
        get() = userNameProvider.numericUserId != transaction?.buyer?.id

    /**
     * Runs on every transaction emission; it does nothing while the transaction is null.
     */
    private fun bindViews() {
        transaction?.let {
            with(binding) {
                adStatus.apply {
                    text = it.getFullStatusMessage(this@TransactionDetailsActivity, userType)
                    // The status pill is hidden when the status message for this role is empty.
                    isVisible = text.isNotEmpty()
                    // A null colour resource leaves the tint list null and clears any earlier
                    // tint.
                    backgroundTintList =
                        it.status.getColorRes(userType, it.recipient.paymentMethod)?.let { colorRes ->
                            ContextCompat.getColorStateList(this@TransactionDetailsActivity, colorRes)
                        }
                }
                // Only a seller can confirm, while reject depends only on the offered actions.
                // Both buttons stay visible but disabled while the logistics provider is out of
                // service.
                acceptButton.isVisible = isSeller && it.actions.contains(Transaction.Action.confirm)
                acceptButton.isEnabled = !it.logistOutOfService
                rejectButton.isVisible = it.actions.contains(Transaction.Action.reject)
                rejectButton.isEnabled = !it.logistOutOfService
                actionOutOfServiceTxt.isVisible = it.isRejectConfirmActionDisabled
                // A missing provider label puts an empty string into the out-of-service message.
                val shippingProviderName = it.sender.shippingMethod.label?.let { label -> getString(label) } ?: ""
                actionOutOfServiceTxt.text =
                    getString(com.norravia.ui.R.string.delivery_ua_confirm_action_out_of_service_msg, shippingProviderName)
            }
        }
    }

    /**
     * Sellers return to the seller transaction list and buyers to the buyer list.
     */
    private fun createTransactionListIntent(): Intent =
        if (isSeller) Actions.sellerTransactionListOpen(this) else Actions.buyerTransactionListOpen(this)

    /**
     * Hides the loading indicator, the card view and the dropdown. The change-card help appears
     * only for credit-card payouts.
     */
    private fun displayCardErrorState() {
        showLoading(false)
        with(binding) {
            sellerCardContainer.isVisible = true
            displayCardError.isVisible = true
            howToChangeCardBtn.isVisible = transaction?.recipient?.paymentMethod == Transaction.PaymentMethod.CREDIT_CARD
            howToChangeCardInfo.isVisible = transaction?.recipient?.paymentMethod == Transaction.PaymentMethod.CREDIT_CARD
            cardContainer.isVisible = false
            cardDropDownContainer.isVisible = false
        }
    }

    /**
     * Cancelling uses the same view-model reset as a failed card add.
     */
    override fun onCancelCardConfirmation() {
        tracker.event("delivery_seller_change_card_cancel_click") { transaction(transaction) }
        changeSellerCardViewModel.onConfirmOrAddCardError()
    }

    /**
     * The click is tracked even when there is no transaction, but then no card change is
     * requested.
     */
    override fun onCardConfirmed(cardId: String) {
        tracker.event("delivery_seller_change_card_confirm_click") { transaction(transaction) }
        transaction?.let { changeSellerCardViewModel.changeCard(cardId = cardId, transaction = it) }
    }

    /**
     * The confirmation dialog opens only when the chosen card differs from the selected one. If
     * the user or its cards are unknown, selectedCard is null and any card opens it.
     */
    override fun onCardSelected(card: CardModel) {
        val selectedCard = changeSellerCardViewModel.user?.cards?.firstOrNull { it.isSelected }?.id

        if (selectedCard != card.id) {
            ChangeSellerCardDialog.newInstance(card).show(supportFragmentManager, null)
            tracker.event("delivery_seller_card_dropdown_click") { transaction(transaction) }
        }
    }

    /**
     * Order matters here: the binding must exist before observers and listeners are attached,
     * because both dereference it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentViewDataBinding(ActivityTransactionDetailsBinding::inflate) {
            setViewModel(transactionDetailsViewModel)
            setOnReceiptClicked { launchReceipt(it) }
            binding = this
        }
        (contentView.layoutParams as CoordinatorLayout.LayoutParams).apply {
            behavior = ResizeScrollingViewBehavior(this@TransactionDetailsActivity)
        }
        binding.deliveryFromPostboxInfoBtn.appendPaintFlags(Paint.UNDERLINE_TEXT_FLAG)
        setObservers()
        setListeners()
        // Runs for system back and for toolbar home. It reports RESULT_OK only after a refresh,
        // and it always opens the transaction list.
        onBackPressedDispatcher.addCallback(this) { if (refreshList) setResult(Activity.RESULT_OK); showTransactionList() }
    }

    /**
     * A successful add passes the new card id and the transaction to the view model; an error
     * resets card state the same way as cancelling.
     */
    override fun onNewCardAdded(result: AddCardResult) {
        tracker.event("delivery_seller_save_new_card_click") { transaction(transaction) }
        when (result) {
            is AddCardResult.Success -> {
                transaction?.let {
                    changeSellerCardViewModel.onNewCardAdded(cardId = result.card.id, transaction = it)
                }
            }

            is AddCardResult.Error -> {
                changeSellerCardViewModel.onConfirmOrAddCardError()
            }
        }
    }

    /**
     * Home goes through onBackPressed, so the toolbar arrow reaches the dispatcher callback
     * registered in onCreate and behaves exactly like back.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
                true
            }

            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * The flag is set even without a transaction, but a reload is only scheduled when one exists,
     * REFRESH_DELAY (2000 ms) later, on the current thread's looper.
     */
    override fun refresh() {
        refreshList = true
        transaction?.let {
            Handler().postDelayed({ transactionDetailsViewModel.loadTransaction() }, REFRESH_DELAY)
        }
    }

    /**
     * Maps each card-flow state to one screen layout; a null state leaves the screen unchanged.
     */
    private fun handleCardState(state: TransactionChangeSellerCardViewModel.ChangeCardStateState?) {
        when (state) {
            is TransactionChangeSellerCardViewModel.ChangeCardStateState.Loading -> {
                showLoading(true)
            }

            is TransactionChangeSellerCardViewModel.ChangeCardStateState.ShowCardContainer -> {
                showCardContainerState()
            }

            is TransactionChangeSellerCardViewModel.ChangeCardStateState.UpdateSellerCardState -> {
                selectCardState(state.userModel)
            }

            is TransactionChangeSellerCardViewModel.ChangeCardStateState.ShowCardState -> {
                showCardState(state.card)
            }

            is TransactionChangeSellerCardViewModel.ChangeCardStateState.DisplayCarsErrorState -> {
                displayCardErrorState()
            }

            is TransactionChangeSellerCardViewModel.ChangeCardStateState.SellerCardChanged -> {
                // After a successful card change, the details view model updates the transaction
                // status locally to the retry state instead of reloading it.
                transactionDetailsViewModel.optimisticChangeTransactionStatusToCardPaymentRetry()
            }

            null -> Unit
        }
    }

    /**
     * Only loading and error are handled; every other details state is ignored here, since the
     * transaction itself arrives through its own flow.
     */
    private fun handleState(state: TransactionDetailsState?) {
        when (state) {
            is TransactionDetailsState.Loading ->
                showLoading(state.show)

            is TransactionDetailsState.Error -> {
                showLoading(false)
                // Any load error turns off the spinner and shows the generic delivery error body.
                with(DeliveryErrorDialog) {
                    showDeliveryErrorDialog(extraRes = com.norravia.ui.R.string.safedeal_generic_error_body)
                }
            }

            else -> Unit
        }
    }

    /**
     * Opens the receipt link's href through a view intent.
     */
    private fun launchReceipt(link: HalLink) = openActionView(link.href)

    /**
     * A seller calls the buyer and a buyer calls the seller; nothing happens when that person has
     * no phone.
     */
    private fun onCallButtonClick() {
        val callTo = if (isSeller) transaction?.buyer else transaction?.seller
        callTo?.phone?.let { phone ->
            if (!supportFragmentManager.isDestroyed && !supportFragmentManager.isStateSaved) {
                // The transaction is committed only while the fragment manager is alive and its
                // state is not saved, because a commit after onSaveInstanceState throws.
                supportFragmentManager.beginTransaction()
                    .add(
                        ContactDialogFragment.newInstance(
                            ContactDialogFragment.Params(phoneNumbers = arrayListOf(phone)),
                        ),
                        "ContactDialogFragment",
                    )
                    .commit()
            }
        }
    }

    /**
     * Replaces the dropdown fragment each time. The selected card is preselected, and the error
     * and retry flags come from the current transaction status.
     */
    private fun selectCardState(user: UserModel) {
        showLoading(false)
        binding.run {
            sellerCardContainer.isVisible = true
            cardDropDownContainer.isVisible = true
            supportFragmentManager.beginTransaction()
                .replace(
                    cardDropDownContainer.id,
                    CardDropdownFragment.newInstance(
                        user,
                        userType = UserType.SELLER,
                        preselectedCard = user.cards.firstOrNull { it.isSelected },
                        isPaymentErrorState = transaction?.status == StatusDetails.SELLER_CARD_PAYMENT_ERROR,
                        isPaymentRetryState = transaction?.status == StatusDetails.SELLER_CARD_PAYMENT_RETRY,
                    ),
                    "AddCardFragment",
                )
                .commit()
            // The dropdown takes the place of the card view, the error and the help, so those are
            // hidden.
            cardContainer.isVisible = false
            displayCardError.isVisible = false
            howToChangeCardBtn.isVisible = false
            howToChangeCardInfo.isVisible = false
        }
    }

    /**
     * Re-run on every conversation id emission.
     */
    private fun setContactBar(conversationId: String?) {
        // Hidden only for a seller without a conversation. For example, seller with null gives
        // false, while buyer with null or seller with an id gives true.
        val isVisible = !(isSeller && conversationId == null)
        binding.chatBar.contactChatContainer.isVisible = isVisible

        if (isVisible) {
            transaction?.let { transaction ->
                val callTo = if (isSeller) transaction.buyer else transaction.seller
                // An existing contact form found by its tag is reattached as it is, so later
                // emissions do not rebuild it with new arguments. hasLeadOptIn is true when the
                // other party has a phone.
                val fragment =
                    this.supportFragmentManager.findFragmentByTag(ContactFormFragment::class.java.simpleName)
                        ?: ContactFormFragment.newInstance(
                            adId = transaction.ad.id,
                            mConversationId = conversationId,
                            hasLeadOptIn = callTo.phone != null,
                            isTransactionActive = true,
                        )
                this.supportFragmentManager.beginTransaction()
                    .replace(pl.norravia.cee.R.id.contactFormContainer, fragment, ContactFormFragment::class.java.simpleName)
                    .commit()
            }

            // Registering again with the same request key replaces the earlier listener. The
            // lifecycle owner removes it when the activity is destroyed.
            this.supportFragmentManager.setFragmentResultListener(
                "request_contact_form",
                this,
            ) { _, bundle ->
                if (bundle.getBoolean("result_call_button_click")) {
                    // A call click reported by the contact form opens the phone dialog for the
                    // other party.
                    onCallButtonClick()
                }
            }
        }
    }

    /**
     * Every handler that needs the transaction reads it at click time, so clicks before the first
     * load do nothing.
     */
    private fun setListeners() = with(binding) {
        acceptButton.setOnClickListener {
            transaction?.let {
                tracker.event("sd_seller_accept_click")
                TransactionAcceptActivity.startActivity(this@TransactionDetailsActivity, it)
            }
        }
        rejectButton.setOnClickListener {
            transaction?.let {
                tracker.event("sd_seller_delete_click")
                RejectTransactionDialog.newInstance(it, userType).apply {
                    setRefreshListener(this@TransactionDetailsActivity)
                }.show(supportFragmentManager, null)
            }
        }
        // Opens the ad screen for this transaction's ad.
        adTitle.setOnClickListener {
            transaction?.ad?.id?.let { adId ->
                startActivity(Actions.singleAdOpen(this@TransactionDetailsActivity, adId, false))
            }
        }
        // Asks the card view model to load the masked payout card; the result comes back through
        // handleCardState.
        showCardBtn.setOnClickListener {
            transaction?.let {
                changeSellerCardViewModel.loadCard(transaction = it)
                tracker.event("delivery_seller_view_card_number_click") { transaction(it) }
            }
        }
        // With no tracking link an empty URL is passed. The Nova Poshta flag comes from the
        // sender's shipping method and defaults to false.
        deliveryNumber.setOnClickListener {
            tracker.event("delivery_np_link_click") { transaction(transaction) }
            CustomTabsHelper.openCustomTab(
                this@TransactionDetailsActivity,
                transaction?._links?.packageTracking?.href ?: "",
                isNovaPoshtaDelivery = transaction?.sender?.shippingMethod?.isNovaPoshta ?: false,
            )
        }
        // Returning true consumes the long press, so no click follows it.
        deliveryNumber.setOnLongClickListener {
            transaction?.copyWaybillNumber(binding.root)
            true
        }
        deliveryFromPostboxInfoBtn.setOnClickListener {
            openActionView(getString(pl.norravia.cee.R.string.delivery_ua_delivery_from_postbox_info_url))
        }
        // All three fee info buttons show the same tooltip anchored to the button that was tapped.
        takeRateInfoBtn.setOnClickListener {
            it.showSellerTakeRateInfoTooltip()
        }
        takeRateFixedFeeInfoBtn.setOnClickListener {
            it.showSellerTakeRateInfoTooltip()
        }
        takeRateFeeV3InfoBtn.setOnClickListener {
            it.showSellerTakeRateInfoTooltip()
        }
        howToChangeCardBtn.setOnClickListener {
            openActionView(getString(pl.norravia.cee.R.string.delivery_how_to_change_card))
        }
    }

    /**
     * Each flow is collected with collect-latest tied to the lifecycle, so a new value cancels
     * unfinished handling of the previous one.
     */
    private fun setObservers() {
        collectLatestLifecycleFlow(transactionDetailsViewModel.state) { handleState(it) }
        collectLatestLifecycleFlow(transactionDetailsViewModel.conversationId) { setContactBar(it) }
        // Each non-null transaction re-initialises the card view model with the role derived from
        // it.
        collectLatestLifecycleFlow(transactionDetailsViewModel.transaction) {
            bindViews()
            it?.let { transaction -> changeSellerCardViewModel.init(isSeller, transaction) }
        }
        collectLatestLifecycleFlow(changeSellerCardViewModel.state) { handleCardState(it) }
        // The view model's one effect (a changed card) shows the change-card tooltip.
        lifecycleScope.launchWhenStarted {
            changeSellerCardViewModel.effect.collect(UiEffectCollector(this@TransactionDetailsActivity))
        }
        // Shows the postbox section only for postbox transactions.
        collectLatestLifecycleFlow(transactionDetailsViewModel.showPostboxContainer) { isPostboxTransaction ->
            binding.postboxContainer.isVisible = isPostboxTransaction
        }
    }

    /**
     * Unlike the other card states, this leaves the loading indicator and the card sub-views as
     * they are.
     */
    private fun showCardContainerState() {
        binding.sellerCardContainer.isVisible = true
        binding.howToChangeCardBtn.isVisible = transaction?.recipient?.paymentMethod == Transaction.PaymentMethod.CREDIT_CARD
        binding.howToChangeCardInfo.isVisible = transaction?.recipient?.paymentMethod == Transaction.PaymentMethod.CREDIT_CARD
    }

    /**
     * Shows the loaded card and hides the button that requested it. A null brand icon passes
     * resource 0, which clears the image.
     */
    private fun showCardState(card: CardModel) {
        showLoading(false)
        with(binding) {
            sellerCardContainer.isVisible = true
            cardContainer.isVisible = true
            howToChangeCardBtn.isVisible = transaction?.recipient?.paymentMethod == Transaction.PaymentMethod.CREDIT_CARD
            howToChangeCardInfo.isVisible = transaction?.recipient?.paymentMethod == Transaction.PaymentMethod.CREDIT_CARD
            cardSuccessIcon.setImageResource(card.brandIcon ?: 0)
            cardSuccessText.text = card.formattedCardNumber
            showCardBtn.isVisible = false
            displayCardError.isVisible = false
            cardDropDownContainer.isVisible = false
        }
    }

    private fun showLoading(show: Boolean) {
        binding.loadingWithCircle.loadIndicator.isVisible = show
    }

    /**
     * With CLEAR_TOP and SINGLE_TOP, an existing list instance in the task is brought forward and
     * receives the intent, and activities above it are removed.
     */
    private fun showTransactionList() {
        startActivity(createTransactionListIntent().setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP))
    }

    /**
     * A screen is opened either with a transaction id and ad id, or with a whole transaction under
     * KEY_TRANSACTION.
     */
    companion object {
        const val KEY_TRANSACTION_ID = "transaction_id"
        const val KEY_AD_ID = "adId"
        const val KEY_TRANSACTION = "transaction"

        private const val REFRESH_DELAY: Long = 2000

        fun buildIntent(context: Context, transactionId: String, adId: String): Intent {
            return Intent(context, TransactionDetailsActivity::class.java)
                .putExtra(KEY_TRANSACTION_ID, transactionId)
                .putExtra(KEY_AD_ID, adId)
        }

        @JvmStatic
        fun startActivity(context: Context, transaction: Transaction) {
            context.startActivity(Intent(context, TransactionDetailsActivity::class.java)
                .putExtra(KEY_TRANSACTION, transaction))
        }

        @JvmStatic
        fun startActivityForResult(fragment: Fragment, transaction: Transaction, requestCode: Int) {
            // Does nothing when the fragment is not attached and has no context.
            fragment.context?.let { context ->
                fragment.startActivityForResult(
                    Intent(context, TransactionDetailsActivity::class.java)
                        .putExtra(KEY_TRANSACTION, transaction)
                        .putExtra(KEY_AD_ID, transaction.ad.id),
                    requestCode,
                )
            }
        }

        @JvmStatic
        fun startActivity(context: Context, transactionId: String, adId: String) {
            context.startActivity(buildIntent(context, transactionId, adId))
        }
    }
}
