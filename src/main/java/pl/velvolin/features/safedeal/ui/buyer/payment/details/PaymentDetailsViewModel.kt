/*
 * Holds the state behind a buyer's payment details screen: the current transaction, a status of
 * success, loading or error, and an optional promo banner. Callers run init first, which stores
 * the transaction, marks the state as success and then fetches the banner on the io dispatcher.
 * Each update method then moves the state through loading to success or error. Use cases run on
 * the io dispatcher, and results are written back to the flows inside viewModelScope.
 */
package pl.velvolin.features.safedeal.ui.buyer.payment.details

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norravia.common.core.helpers.ExperimentHelper
import com.norravia.common.domain.AppCoroutineDispatchers
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import pl.velvolin.features.safedeal.domain.model.Banner
import pl.velvolin.features.safedeal.domain.model.Transaction
import pl.velvolin.features.safedeal.domain.state.PaymentDetailsState
import pl.velvolin.features.safedeal.domain.usecase.ShowPromoBannerUseCase
import pl.velvolin.features.safedeal.extension.toDeliveryModelError

@HiltViewModel
class PaymentDetailsViewModel @Inject constructor(
    private val dispatchers: AppCoroutineDispatchers,
    private val updateTransactionPaymentMethodUseCase: UpdateTransactionPaymentMethodUseCase,
    private val updateTransactionDonationUseCase: UpdateTransactionDonationUseCase,
    private val showPromoBannerUseCase: ShowPromoBannerUseCase,
    experimentHelper: ExperimentHelper
) : ViewModel() {

    /**
     * Stays null until init runs, so observers can tell that no transaction has been loaded yet.
     */
    private val _paymentDetailsState = MutableStateFlow<PaymentDetailsState?>(null)
    val paymentDetailsState: StateFlow<PaymentDetailsState?> = _paymentDetailsState.asStateFlow()

    /**
     * Stays null until the banner use case returns in init, and stays null if it returns no
     * banner.
     */
    private val _showPromoBanner = MutableStateFlow<Banner?>(null)
    val showPromoBanner: StateFlow<Banner?> = _showPromoBanner.asStateFlow()

    // Legal info of the promo banner, only when it is an image banner
    val imagePromoBanner: StateFlow<Banner.Legal?> = _showPromoBanner
        .map { (it as? Banner.Image)?.legal }
        .stateIn(viewModelScope, SharingStarted.Eagerly, null)

    /**
     * Replaced by the transaction returned from each successful update; a failed update leaves the
     * previous value in place.
     */
    private val _transaction = MutableStateFlow<Transaction?>(null)
    val transaction: StateFlow<Transaction?> = _transaction.asStateFlow()

    /**
     * Lazy, so the flag is read once on first access and then cached for the life of the
     * ViewModel.
     */
    val showWelcomeCampaignLegal by lazy {
        experimentHelper.isFeatureFlagEnabled("DELUAREB-3016")
    }

    fun init(transaction: Transaction, categoryId: String?): Job = viewModelScope.launch {
        _transaction.value = transaction
        // Success is set before the banner lookup, so the screen can render the transaction while
        // the banner is still loading.
        _paymentDetailsState.value = PaymentDetailsState.Success

        // The recipient's single shipping method is wrapped in a one-element list, and the lookup
        // is scoped to the payment block.
        val params = ShowPromoBannerUseCase.Params(
            listOf(transaction.recipient.shippingMethod),
            categoryId,
            ShowPromoBannerUseCase.Params.Block.PAYMENT
        )

        _showPromoBanner.value = withContext(dispatchers.io) { showPromoBannerUseCase(params) }
    }

    /**
     * The caller supplies the transaction to update; the stored flow value is not read here. A
     * failure is mapped through toDeliveryModelError into an Error state.
     */
    fun updateTransactionDonation(transactionData: Transaction?, donation: Int): Job = viewModelScope.launch {
        _paymentDetailsState.value = PaymentDetailsState.Loading
        withContext(dispatchers.io) {
            updateTransactionDonationUseCase(transactionData, donation)
        }.onFailure {
            _paymentDetailsState.value =
                PaymentDetailsState.Error(it.toDeliveryModelError())
        }
            .onSuccess {
                _transaction.value = it
                _paymentDetailsState.value = PaymentDetailsState.Success
            }
    }

    /**
     * Follows the same loading, then error or success, sequence as updateTransactionDonation, but
     * passes the chosen payment method to its own use case.
     */
    fun updateTransactionPaymentMethod(transactionData: Transaction?, paymentMethod: Transaction.PaymentMethod): Job =
        viewModelScope.launch {
            _paymentDetailsState.value = PaymentDetailsState.Loading
            withContext(dispatchers.io) {
                updateTransactionPaymentMethodUseCase(transactionData, paymentMethod)
            }.onFailure {
                _paymentDetailsState.value =
                    PaymentDetailsState.Error(it.toDeliveryModelError())
            }
                .onSuccess {
                    _transaction.value = it
                    _paymentDetailsState.value = PaymentDetailsState.Success
                }
        }
}
