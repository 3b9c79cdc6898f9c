/*
 * Holds the state for a transaction details screen. The transaction either arrives through saved
 * state or is fetched from the delivery service by ad id and transaction id, and is kept in one
 * mutable flow. Every other public flow is derived from that flow: conversation id, counterpart,
 * current role and the seller notice flags. Loading progress and errors are tracked separately in
 * the state flow. A fetch only starts on the first read of transaction, and only when no model was
 * passed in.
 */
package pl.velvolin.features.safedeal.ui.transaction.details

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norravia.common.core.helpers.ExperimentHelper
import com.norravia.common.domain.AppCoroutineDispatchers
import com.norravia.common.parameter.ParametersController
import com.syletia.chat.ConversationHelper
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import pl.velvolin.features.safedeal.domain.model.StatusDetails
import pl.velvolin.features.safedeal.domain.model.Transaction
import pl.velvolin.features.safedeal.domain.model.enums.UserType
import pl.velvolin.features.safedeal.domain.service.DeliveryService
import pl.velvolin.features.safedeal.domain.state.TransactionDetailsState
import pl.velvolin.features.safedeal.extension.RetrofitUtils
import pl.velvolin.helpers.managers.UserNameProvider

@HiltViewModel
class TransactionDetailsViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val deliveryService: DeliveryService,
    private val conversationHelper: ConversationHelper,
    private val dispatchers: AppCoroutineDispatchers,
    private val userNameProvider: UserNameProvider,
    private val experimentHelper: ExperimentHelper,
    val parametersController: ParametersController
) : ViewModel() {
    companion object {
        private const val SUBSCRIBED_TIMEOUT = 5000L
    }

    /**
     * When present, this model's id and ad id take precedence over the separate saved-state keys.
     */
    private val transactionModel: Transaction? = savedStateHandle.get<Transaction?>("transaction")

    /**
     * Construction throws if neither the model nor the key is present.
     */
    private val transactionId: String = transactionModel?.id
        ?: savedStateHandle.get<String>("transaction_id")
        ?: throw IllegalArgumentException("Either transaction or transactionId must be provided")

    private val adId: String = transactionModel?.ad?.id
        ?: savedStateHandle.get<String>("adId")
        ?:throw IllegalArgumentException("Either transaction or adId must be provided")

    /**
     * Stays null until loadTransaction runs, so it is never set when a model was passed in and no
     * reload happens.
     */
    private val _state = MutableStateFlow<TransactionDetailsState?>(null)
    val state = _state.asStateFlow()

    private val _transaction = MutableStateFlow<Transaction?>(transactionModel)
    /**
     * The lazy block runs once, so only the first read can trigger a fetch; later reads just
     * return the flow.
     */
    val transaction by lazy {
        if (_transaction.value == null) {
            loadTransaction()
        }
        _transaction.asStateFlow()
    }

    /**
     * Looks up the conversation on the io dispatcher for each emitted transaction; it yields null
     * when the transaction or its buyer is missing. Upstream work stops 5 s after the last
     * collector leaves.
     */
    val conversationId = _transaction.map { transaction ->
        transaction?.buyer?.id?.let { buyerId ->
            withContext(dispatchers.io) {
                conversationHelper.getConversationId(transaction.ad.id, buyerId)
            }
        }
    }.stateIn(
        viewModelScope,
        SharingStarted.WhileSubscribed(SUBSCRIBED_TIMEOUT),
        null
    )

    /**
     * If the current user is the buyer, the counterpart is the sender, otherwise the recipient; a
     * null transaction gives null on both branches.
     */
    val counterpartPerson = _transaction.map { transaction ->
        if (transaction?.buyer?.id == userNameProvider.getNumericUserId()) {
            transaction?.sender
        } else {
            transaction?.recipient
        }
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(SUBSCRIBED_TIMEOUT), null)

    val counterpartUser = _transaction.map { transaction ->
        if (transaction?.buyer?.id == userNameProvider.getNumericUserId()) {
            transaction?.seller
        } else {
            transaction?.buyer
        }
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(SUBSCRIBED_TIMEOUT), null)

    /**
     * Any user who is not the seller, including the case of a null transaction, is treated as
     * BUYER.
     */
    val currentUserRole = _transaction.map { transaction ->
        if (transaction?.seller?.id == userNameProvider.getNumericUserId()) {
            UserType.SELLER
        } else {
            UserType.BUYER
        }
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(SUBSCRIBED_TIMEOUT), null)

    /**
     * For example, a seller on an ACCEPTED transaction gives true, while a buyer on the same
     * status gives false.
     */
    val isPostingDeadlineNoticeRelevant = _transaction.combine(currentUserRole) { transaction,role ->
        role == UserType.SELLER && listOf(StatusDetails.MONEY_BLOCKED, StatusDetails.ACCEPTED).contains(transaction?.status)
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(SUBSCRIBED_TIMEOUT), false)

    val showPostboxContainer = _transaction.combine(currentUserRole) { transaction, type ->
        if(experimentHelper.isFeatureFlagEnabled("DELUAREB-2156") && type == UserType.SELLER) {
            val shippingMethod = transaction?.sender?.shippingMethod
            // A non-null shipping method here implies transaction is non-null, but the compiler
            // cannot infer that, so the status read still uses a safe call.
            shippingMethod == Transaction.ShippingMethod.NOVAPOSHTA && transaction?.status == StatusDetails.ACCEPTED
        } else {
            false
        }
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(SUBSCRIBED_TIMEOUT), false)

    /**
     * runCatching turns any thrown exception into a failed Result, which is mapped into an Error
     * state. On success, the transaction is published before loading is hidden. The launched Job
     * is returned.
     */
    fun loadTransaction() = viewModelScope.launch {
        _state.value = TransactionDetailsState.Loading()

        withContext(dispatchers.io) {
            runCatching {
                deliveryService.getTransaction(adId, transactionId)
            }
        }.onFailure { throwable ->
            _state.value = TransactionDetailsState.Error(RetrofitUtils.toDeliveryModelError(throwable))
        }.onSuccess { transaction ->
            _transaction.value = transaction
            _state.value = TransactionDetailsState.Loading(show = false)
        }
    }

    // Optimistic change of transaction status to SELLER_CARD_PAYMENT_RETRY
    fun optimisticChangeTransactionStatusToCardPaymentRetry() {
        // This only changes the local copy and makes no service call; a later loadTransaction
        // replaces it. Reading transaction here may trigger the first fetch, and a null
        // transaction stays null.
        _transaction.value = transaction.value?.copy(
            status = StatusDetails.SELLER_CARD_PAYMENT_RETRY
        )
    }
}
