/*
 * Runs the seller's order confirmation screen. It reads the Transaction from saved state, then
 * loads the posting methods and the ordering strategy in the background. When the seller confirms,
 * it checks the input and submits either a plain contract or a MarketPay contract, first posting
 * KYC data when PayU tiers need it. Each outcome is published to contractLiveData, and isLoading
 * brackets the submission. verify checks the posting-method choice separately; confirmOrder does
 * not call it.
 */
package com.norravia.delivery.pl.impl.ui.seller.confirmation

import androidx.databinding.ObservableBoolean
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norravia.common.core.getOrNull
import com.norravia.common.core.helpers.ExperimentHelper
import com.norravia.delivery.confirmation.postingmethod.DeliveryConfirmationService
import com.norravia.delivery.confirmation.postingmethod.models.PostingMethodConfiguration
import com.norravia.delivery.optin.kyc.UnifiedOverviewKycStatusProvider
import com.norravia.delivery.pl.impl.data.remote.DeliveryApi
import com.norravia.delivery.pl.impl.domain.Either
import com.norravia.delivery.pl.impl.domain.models.Contract
import com.norravia.delivery.pl.impl.domain.models.OfferBasics
import com.norravia.delivery.pl.impl.domain.models.PaymentMethod
import com.norravia.delivery.pl.impl.domain.models.Transaction
import com.norravia.delivery.pl.impl.domain.models.getDeliveryOperator
import com.norravia.delivery.pl.impl.domain.models.kyc.PayUTier2RedirectUrl
import com.norravia.delivery.pl.impl.domain.models.kyc.PaymentServiceProvider
import com.norravia.delivery.pl.impl.domain.models.kyc.SellerConfirmationKycStatus
import com.norravia.delivery.pl.impl.domain.models.v2.MarketPayContract
import com.norravia.delivery.pl.impl.domain.usecases.ConfirmOrderUseCase
import com.norravia.delivery.pl.impl.domain.usecases.v2.DeliveryContractError
import com.norravia.delivery.pl.impl.domain.usecases.v2.MarketPayConfirmationUseCase
import com.norravia.delivery.pl.impl.ui.pricewidget.PriceWidgetItem
import com.norravia.delivery.pl.impl.ui.pricewidget.TransactionToPriceWidgetItemsMapper
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import java.util.Optional
import javax.inject.Inject

@HiltViewModel
class ConfirmOrderSummaryViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val confirmOrderUseCase: ConfirmOrderUseCase,
    private val confirmMarketPayOrderUseCase: MarketPayConfirmationUseCase,
    private val deliveryApi: DeliveryApi,
    private val deliveryConfirmationService: DeliveryConfirmationService,
    experimentHelper: ExperimentHelper,
    transactionToPriceWidgetItemsMapper: TransactionToPriceWidgetItemsMapper,
    unifiedOverviewKycStatusProvider: Optional<UnifiedOverviewKycStatusProvider>
) : ViewModel() {
    /**
     * Null when no provider is bound in the Optional.
     */
    val unifiedOverviewKycStatus: UnifiedOverviewKycStatusProvider? =
        unifiedOverviewKycStatusProvider.getOrNull()

    /**
     * checkNotNull throws IllegalStateException when the saved state has no transaction under this
     * key, so the screen cannot start without one.
     */
    val transaction: Transaction =
        checkNotNull(savedStateHandle.get<Transaction>("delivery.seller.transaction"))
    /**
     * The buffered channel lets callbacks send without waiting for a collector. Because of
     * receiveAsFlow, each event goes to only one collector.
     */
    private val _events = Channel<ConfirmOrderSummaryEvent>(capacity = Channel.BUFFERED)

    val events: Flow<ConfirmOrderSummaryEvent> = _events.receiveAsFlow()
    /**
     * Built once at construction, with null as the mapper's second argument. The trailing lambda
     * is a callback that queues SellerTakeRateInfoRequested on the events channel.
     */
    val paymentItems: List<PriceWidgetItem> = transactionToPriceWidgetItemsMapper.invoke(
        transaction,
        null
    ) {
        viewModelScope.launch {
            _events.send(ConfirmOrderSummaryEvent.SellerTakeRateInfoRequested)
        }
    }
    /**
     * Set to true once confirmOrder's input passes the completeness check, and cleared on every
     * later path.
     */
    val isLoading: ObservableBoolean = ObservableBoolean(false)
    /**
     * Null until the first confirmation attempt. After that it holds either an error (Left) or the
     * use case result.
     */
    val contractLiveData: MutableStateFlow<Either<DeliveryContractError, Contract>?> =
        MutableStateFlow(null)

    val invoiceBannerEnabled = ObservableBoolean(false)
    /**
     * Stays null when loading fails, when no product matches the delivery operator, or when no
     * configuration matches the product's methods.
     */
    val availablePostingMethods: MutableStateFlow<List<PostingMethodConfiguration>?> =
        MutableStateFlow(null)

    // A choice is only offered when more than one posting method is available
    val showPostingMethodSelection: StateFlow<Boolean> =
        availablePostingMethods.map { (it?.size ?: 0) > 1 }
            .stateIn(viewModelScope, SharingStarted.Eagerly, false)
    /**
     * Written only by verify.
     */
    val isPostingMethodError = MutableStateFlow(false)

    val orderingStrategy: MutableStateFlow<OfferBasics.OrderingStrategy> =
        MutableStateFlow(OfferBasics.OrderingStrategy.SINGLE)
    /**
     * Read only when the ordering strategy is SEQUENTIAL; otherwise the contract's multiple-orders
     * value is null.
     */
    val multipleOrders: MutableStateFlow<Boolean> = MutableStateFlow(true)

    /**
     * lazy reads the flag once, on first access.
     */
    val isTermsAndConditionsRequired: Boolean by lazy {
        experimentHelper.isFeatureFlagEnabled("COU-1670")
    }
    val tncAcceptStatus: MutableStateFlow<Boolean> = MutableStateFlow(false)
    val tncShowError: MutableStateFlow<Boolean> = MutableStateFlow(false)

    /**
     * Both background loads are launched here and run at the same time. Whichever finishes first
     * does not affect the other.
     */
    init {
        if (experimentHelper.isFeatureFlagEnabled("MOU-1608")) {
            configurePostingMethod()
        }
        receiveOrderingStrategy()
        // A null destination point counts as not InPost, so the banner stays off.
        invoiceBannerEnabled.set(
            experimentHelper.isFeatureFlagEnabled("SD-571")
                    && transaction.destinationPoint?.isInpost() == true
        )
    }

    /**
     * If either service call throws, runCatching turns the failure into null and
     * availablePostingMethods keeps its null value.
     */
    private fun configurePostingMethod() {
        viewModelScope.launch {
            val deliveryProducts =
                runCatching { deliveryConfirmationService.getDeliveryProducts().data.products }
                    .getOrNull()
            val postingMethodConfigurations =
                runCatching { deliveryConfirmationService.getPostingMethodConfiguration() }
                    .getOrNull()
            if (deliveryProducts == null || postingMethodConfigurations == null) return@launch
            // The product is matched on its productId equal to the transaction's delivery
            // operator.
            val currentDeliveryProduct =
                deliveryProducts.firstOrNull { it.productId == transaction.getDeliveryOperator() } ?: return@launch
            // The result keeps the order of the product's postingMethods and drops methods that
            // have no configuration. Example: methods [A, B, C] with configurations only for A and
            // C give [confA, confC], which shows the selection. An empty list becomes null.
            availablePostingMethods.value = currentDeliveryProduct.postingMethods
                .mapNotNull { postingMethod ->
                    postingMethodConfigurations.firstOrNull { it.type == postingMethod }
                }
                .let { list -> if (list.isEmpty()) null else list }
        }
    }

    /**
     * Builds a contract from the flow data and runs the use case. Loading is cleared before the
     * result is published, so observers of the result already see loading off.
     */
    private suspend fun createContract(data: ConfirmOrderFlowData) {
        val contract = Contract(
            null,
            transaction.order.id,
            data.addressId,
            data.ibanWithCountryPrefix,
            data.dropoffPoint?.id
        )

        val result = confirmOrderUseCase.run(contract)
        isLoading.set(false)
        contractLiveData.value = result
    }

    private suspend fun createMarketPayContract(
        data: ConfirmOrderFlowData,
        externalRedirectUrl: String?,
        sellerPrivateInvoiceSelected: Boolean,
        operatorIsInPost: Boolean,
        sellerTakeRateComponentIsPresent: Boolean,
        sellerTypeIsPrivate: Boolean,
    ) {
        // The condition reduces to "not a private seller, or private with the invoice selected."
        // Example: a private seller without the invoice gets an empty list, while a business
        // seller using InPost with a take-rate component gets [DELIVERY_FEE, SELLER_FEE].
        val invoiceFor = mutableListOf<MarketPayContract.InvoiceFor>().apply {
            if ((sellerTypeIsPrivate && sellerPrivateInvoiceSelected) || !sellerTypeIsPrivate) {
                if (operatorIsInPost) add(MarketPayContract.InvoiceFor.DELIVERY_FEE)
                if (sellerTakeRateComponentIsPresent) add(MarketPayContract.InvoiceFor.SELLER_FEE)
            }
        }
        // Reads the strategy loaded by receiveOrderingStrategy. If that load has not finished, the
        // default SINGLE applies.
        val isSequential = orderingStrategy.value == OfferBasics.OrderingStrategy.SEQUENTIAL
        val contract = MarketPayContract(
            null,
            transaction.order.id,
            data.addressId,
            data.dropoffPoint?.id,
            data.postingMethod,
            "https://redirect.example",
            if (!isSequential) {
                null
            } else {
                isSequential && multipleOrders.value
            },
            invoiceFor
        )

        // The redirect URL is non-null only when the tier-2 KYC post returned a
        // PayUTier2RedirectUrl.
        val result = confirmMarketPayOrderUseCase.run(contract, externalRedirectUrl)
        isLoading.set(false)
        contractLiveData.value = result
    }

    /**
     * If the request fails or has no strategy, the SINGLE default stays in place.
     */
    private fun receiveOrderingStrategy() = viewModelScope.launch {
        runCatching { deliveryApi.getOfferBasics(transaction.ad.id).data }.getOrNull()
            ?.orderingStrategy?.let { orderingStrategy.emit(it) }
    }

    suspend fun confirmOrder(
        data: ConfirmOrderFlowData?,
        kycStatus: SellerConfirmationKycStatus.Data?,
        sellerPrivateInvoiceSelected: Boolean?,
        operatorIsInPost: Boolean,
        sellerTakeRateComponentIsPresent: Boolean,
        sellerTypeIsPrivate: Boolean?
    ) {
        // Null invoice and seller-type flags count as false. Incomplete input publishes
        // GenericError without touching isLoading.
        if (data == null || !data.isComplete(
                isCashOnDelivery = transaction.paymentMethod == PaymentMethod.COD,
                sellerTypeIsPrivate = sellerTypeIsPrivate ?: false,
                sellerPrivateInvoiceSelected = sellerPrivateInvoiceSelected ?: false
            )
        ) {
            contractLiveData.value = Either.Left(DeliveryContractError.GenericError)
            return
        }

        // Loading is cleared by createContract or createMarketPayContract once the use case
        // returns, or below when posting the KYC data fails.
        isLoading.set(true)
        // Every payment method other than MARKETPAY takes the plain contract path.
        if (transaction.paymentMethod != PaymentMethod.MARKETPAY) {
            createContract(data)
            return
        } else {
            val redirectUrl = kotlin.runCatching {
                val kycData = data.kycData
                val tiers = kycStatus?.tiers
                if (kycData == null || kycStatus == null || tiers == null) {
                    null
                } else {
                    // Tiers [1, 2] select tier-1 posting with continuation and an added redirect
                    // URL. Tiers [1] post tier-1 data only. Tiers [2] alone, or a provider other
                    // than PayU, post nothing.
                    val isPayUAnd2FaRequired = kycStatus.psp == PaymentServiceProvider.PAYU &&
                            (tiers.contains(2) && tiers.contains(1))
                    val isPayUAnd1FaRequired = kycStatus.psp == PaymentServiceProvider.PAYU &&
                            tiers.contains(1)
                    when {
                        isPayUAnd2FaRequired -> {
                            val externalRedirectUrl = "https://redirect.example"
                            val updatedKycData = kycData.copy(kycData.personal, kycData.company, externalRedirectUrl)
                            deliveryApi.postKycTier1DataAndContinue(updatedKycData)
                        }

                        isPayUAnd1FaRequired -> {
                            deliveryApi.postKycTier1Data(kycData)
                        }

                        else -> null
                    }
                }
            }.getOrElse {
                // Any exception from the KYC posts ends the confirmation here, with an error and
                // no contract attempt.
                isLoading.set(false)
                contractLiveData.value = Either.Left(DeliveryContractError.GenericError)
                return
            }.let { it as? PayUTier2RedirectUrl }?.redirectUrl
            createMarketPayContract(
                data,
                redirectUrl,
                sellerPrivateInvoiceSelected ?: false,
                operatorIsInPost,
                sellerTakeRateComponentIsPresent,
                sellerTypeIsPrivate ?: false
            )
        }
    }

    /**
     * Passes when the selection is hidden, which means at most one method is available, or when a
     * posting method was chosen. Example: with two methods and data null, it returns false and
     * sets isPostingMethodError.
     */
    fun verify(data: ConfirmOrderFlowData?): Boolean {
        val isCorrectPostingMethod = !showPostingMethodSelection.value || data?.postingMethod != null
        isPostingMethodError.value = !isCorrectPostingMethod
        return isCorrectPostingMethod
    }
}
