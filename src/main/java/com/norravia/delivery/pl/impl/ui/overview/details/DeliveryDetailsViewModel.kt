/*
 * Holds one delivery transaction for a details screen and derives the screen's state from it. The
 * transaction is seeded from saved state and refreshed through the API. `_transaction` is the
 * single source. The payment items, address, buyer and seller flows are all mapped from it, so
 * replacing it in `loadTransaction` or `onReject` updates every one of them. One-off outcomes go
 * out through buffered channels exposed as flows. Two experiment checks, read once at
 * construction, pick the API call and which address layouts may appear.
 */
package com.norravia.delivery.pl.impl.ui.overview.details

import android.content.Context
import android.net.Uri
import androidx.databinding.ObservableBoolean
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norravia.common.core.helpers.ExperimentHelper
import com.norravia.common.domain.AppCoroutineDispatchers
import com.norravia.common.util.GoogleMarketConsts
import com.norravia.delivery.orderrejection.xmlwiring.OrderRejectionBottomSheetState
import com.norravia.delivery.pl.impl.data.remote.DeliveryApi
import com.norravia.delivery.pl.impl.domain.models.Transaction
import com.norravia.delivery.pl.impl.domain.models.TransactionStatus
import com.norravia.delivery.pl.impl.ui.buyerinformationwidget.BuyerInfoUiState
import com.norravia.delivery.pl.impl.ui.overview.TransactionUtil
import com.norravia.delivery.pl.impl.ui.pricewidget.PriceWidgetItem
import com.norravia.delivery.pl.impl.ui.pricewidget.TransactionToPriceWidgetItemsMapper
import com.norravia.useraccounts.data.TraderInfo
import com.norravia.useraccounts.usecases.FetchTraderUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.*
import kotlinx.coroutines.launch
import javax.inject.Inject

@HiltViewModel
internal class DeliveryDetailsViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val api: DeliveryApi,
    private val traderUseCase: FetchTraderUseCase,
    private val dispatchers: AppCoroutineDispatchers,
    val transactionUtil: TransactionUtil,
    val experimentHelper: ExperimentHelper,
    private val transactionMapper: TransactionToPriceWidgetItemsMapper,
    private val transactionToBuyerInfoMapper: TransactionToBuyerInfoMapper,
) : ViewModel() {

    /**
     * May be null when the screen was opened with only an id; `transactionId` below needs at least
     * one of these two keys.
     */
    private val transactionFromIntent = savedStateHandle.get<Transaction>("transaction_details_key")

    private val transactionIdFromIntent = savedStateHandle.get<String>("transaction_id_key")

    /**
     * Read once when the ViewModel is built, so a change to the experiment while the screen lives
     * is not seen here.
     */
    private val isDeliveryOverviewPageImprovementsEnabled =
        experimentHelper.isBVariantOfABExperiment("EDU2R-6014")

    private val isD2DEnabled =
        experimentHelper.isFeatureFlagEnabled("OPIU-544")

    val rejectionModalState =
        MutableStateFlow<OrderRejectionBottomSheetState>(OrderRejectionBottomSheetState.Gone)
    var firstRun: Boolean = true

    val isLoading = ObservableBoolean()

    /**
     * Prefers the id of the passed transaction and falls back to the plain id key. If both are
     * missing, construction throws IllegalArgumentException with this message.
     */
    private val transactionId: String = requireNotNull(
        transactionFromIntent?.id ?: transactionIdFromIntent
    ) {
        "Either transaction or transactionId must be provided"
    }

    /**
     * Starts null when only an id was given, so every flow derived from it reports null until
     * `loadTransaction` succeeds.
     */
    private val _transaction = MutableStateFlow(transactionFromIntent)

    val transaction = _transaction.asStateFlow()

    /**
     * The buffer keeps events sent before the UI starts collecting. `receiveAsFlow` hands each
     * event to a single collector, not to all of them.
     */
    private val _events = Channel<DeliveryDetailsEvent>(Channel.BUFFERED)

    val events: Flow<DeliveryDetailsEvent> = _events.receiveAsFlow()

    /**
     * The mapper gets callbacks rather than events because sending to the channel suspends. Each
     * callback launches in `viewModelScope` to send. Eager sharing keeps the items computed even
     * with no subscriber.
     */
    val paymentItems: StateFlow<List<PriceWidgetItem>?> = _transaction.map { transaction ->
        transaction?.let {
            transactionMapper.invoke(
                transaction = transaction,
                requestServiceFeeInvoice = {
                    viewModelScope.launch {
                        _events.send(DeliveryDetailsEvent.ServiceFeeInvoiceRequested(transaction))
                    }
                },
                onSellerTakeRateInfoIconClick = {
                    viewModelScope.launch {
                        _events.send(DeliveryDetailsEvent.SellerTakeRateInfoRequested)
                    }
                }
            )
        }
    }.stateIn(viewModelScope, SharingStarted.Eagerly, null)

    /**
     * Replays `_transaction` only while `sellerInfo` has subscribers, starting from the
     * transaction passed in saved state.
     */
    private val sellerIdFlow = _transaction
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(),
            initialValue = transactionFromIntent
        )

    /**
     * `flatMapLatest` cancels an unfinished seller fetch when a newer transaction arrives. Any new
     * transaction value fetches again, even when the seller is unchanged. A failed fetch emits
     * null instead of ending the flow.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    val sellerInfo: StateFlow<TraderInfo?> = sellerIdFlow
        .flatMapLatest { transaction ->
            flow {
                emit(
                    runCatching {
                        // Leaves only the `runCatching` block, so a transaction without a seller
                        // id emits null without calling the use case.
                        val userId = transaction?.seller?.userId ?: return@runCatching null
                        traderUseCase.fetchTraderV1(userId)
                    }.getOrNull()
                )
            }
        }
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(),
            initialValue = null
        )

    private val _cancelOrderWasSuccessful = Channel<Boolean>(Channel.BUFFERED)

    val cancelOrderWasSuccessful = _cancelOrderWasSuccessful.receiveAsFlow()

    /**
     * This class sends only `false` here, from a failed load. A successful load shows up as a new
     * value of `transaction`.
     */
    private val _transactionLoadWasSuccessful = Channel<Boolean>(Channel.BUFFERED)

    val transactionLoadWasSuccessful = _transactionLoadWasSuccessful.receiveAsFlow()

    /**
     * The initial value comes from the saved-state transaction, which may be null.
     * `loadTransaction` recomputes it after each successful response.
     */
    val showServiceFee = MutableStateFlow(transactionUtil.getServiceFeeRaw(transactionFromIntent).isNotEmpty())

    /**
     * Reads the current value of `transaction`, not a value handed in by the caller.
     */
    fun isSeller() = transactionUtil.isSeller(transaction.value)

    // Sellers see where the parcel is handed over, buyers where it is delivered to.
    val addressUiStateFlow: StateFlow<DeliveryAddressUiState?> = transaction
        .map { transaction ->
            val isSeller = isSeller()
            val packingPoint = transaction?.packingPoint
            val packingAddress = transaction?.packingAddress
            val destinationPoint = transaction?.destinationPoint
            val destinationAddress = transaction?.destinationAddress

            // Point addresses win over door addresses. A seller with both `packingPoint` and
            // `packingAddress` gets the point layout. A seller with only `packingAddress` gets the
            // door layout when the door-to-door flag is on, and null when it is off.
            when {
                isSeller -> when {
                    transaction != null && packingPoint != null ->
                        DeliveryAddressUiState.PointAddressUiState(
                            true,
                            transactionUtil.getOperator(transaction),
                            transactionUtil.getStreet(transaction),
                            transactionUtil.getCityAndPostalCode(transaction),
                            packingPoint.description,
                            transactionUtil.shouldShowOpeningHours(transaction),
                            transaction.shipment?.tracking?.id,
                            transactionUtil.showTrackingContent(transaction),
                            transactionUtil.shouldShowDownloadLabel(transaction),
                            this.transaction.value?.parcel?.let { parcel ->
                                DeliveryAddressUiState.PackageInfo(
                                    parcel.length.toString(),
                                    parcel.width.toString(),
                                    parcel.height.toString(),
                                    parcel.weight.toString()
                                )
                            },
                            transactionUtil.getDeliveryProviderName(transaction),
                            transaction.delivery?.product?.title,
                            isDeliveryOverviewPageImprovementsEnabled
                        )

                    transaction != null && packingAddress != null && isD2DEnabled ->
                        DeliveryAddressUiState.DoorAddressUiState(
                            true,
                            packingAddress.brand ?: "",
                            "${packingAddress.streetName} ${packingAddress.streetNumber}",
                            "${packingAddress.postCode} ${packingAddress.city}",
                            transaction.pickUpWindow.toString(),
                            transactionUtil.getDeliveryProviderName(transaction),
                            transaction.delivery?.product?.title,
                            transaction.shipment?.tracking?.id,
                            transactionUtil.showTrackingContent(transaction),
                            transactionUtil.shouldShowDownloadLabel(transaction),
                            this.transaction.value?.parcel?.let { parcel ->
                                DeliveryAddressUiState.PackageInfo(
                                    parcel.length.toString(),
                                    parcel.width.toString(),
                                    parcel.height.toString(),
                                    parcel.weight.toString()
                                )
                            }
                        )

                    else -> null
                }

                else -> when {
                    // The buyer's point layout always passes no tracking id, false for tracking
                    // and label and no package info. Buyers only get those details through the
                    // seller branch's fields.
                    transaction != null && destinationPoint != null ->
                        DeliveryAddressUiState.PointAddressUiState(
                            false,
                            transactionUtil.getOperator(transaction),
                            transactionUtil.getStreet(transaction),
                            transactionUtil.getCityAndPostalCode(transaction),
                            destinationPoint.description,
                            transactionUtil.shouldShowOpeningHours(transaction),
                            null,
                            false,
                            false,
                            null,
                            transactionUtil.getDeliveryProviderName(transaction),
                            transaction.delivery?.product?.title,
                            isDeliveryOverviewPageImprovementsEnabled
                        )

                    transaction != null && destinationAddress != null && isD2DEnabled ->
                        DeliveryAddressUiState.DoorAddressUiState(
                            false,
                            destinationAddress.brand ?: "",
                            "${destinationAddress.streetName} ${destinationAddress.streetNumber}",
                            "${destinationAddress.postCode} ${destinationAddress.city}",
                            transactionUtil.formatPickupTime(transaction),
                            transactionUtil.getDeliveryProviderName(transaction),
                            transaction.delivery?.product?.title,
                            null,
                            false,
                            false,
                            null
                        )

                    else -> null
                }
            }
        }
        .stateIn(viewModelScope, SharingStarted.Eagerly, null)

    /**
     * The mapper is also called while the transaction is null, so it decides what a missing
     * transaction shows.
     */
    val buyerInfo: StateFlow<BuyerInfoUiState?> = _transaction.map {
        transactionToBuyerInfoMapper(transaction = it)
    }.stateIn(viewModelScope, SharingStarted.Eagerly, null)

    @JvmOverloads
    fun loadTransaction(delay: Long = 0L) {
        viewModelScope.launch(dispatchers.io) {
            isLoading.set(true)
            // With the default delay of 0 this returns at once, so a plain call loads immediately.
            delay(delay)
            val response = runCatching {
                // Either experiment switches to the V2 endpoint. The address layouts above rely on
                // fields that endpoint fills.
                if (isDeliveryOverviewPageImprovementsEnabled || isD2DEnabled) {
                    api.getTransactionV2(transactionId)
                } else {
                    api.getTransaction(transactionId)
                }
            }.getOrNull()
            // Any exception makes `response` null. The old transaction then stays on screen and
            // only a failure event is sent.
            if (response != null) {
                _transaction.value = response.data
                showServiceFee.value = transactionUtil.getServiceFeeRaw(response.data).isNotEmpty()
            } else {
                _transactionLoadWasSuccessful.send(false)
            }
            isLoading.set(false)
        }
    }

    /**
     * Waits `REFRESH_DELAY`, which is 1000 ms, before reloading.
     */
    fun loadTransactionDelayed() = loadTransaction(REFRESH_DELAY)

    /**
     * The result goes out only on `cancelOrderWasSuccessful`, and `_transaction` is left as it is.
     * The caller can reload to see the new status.
     */
    fun onCancelOrder(orderId: String) {
        viewModelScope.launch(dispatchers.io) {
            isLoading.set(true)
            runCatching {
                api.cancelOrder(orderId)
            }.onFailure {
                _cancelOrderWasSuccessful.send(false)
            }.onSuccess {
                _cancelOrderWasSuccessful.send(true)
            }
            isLoading.set(false)
        }
    }

    /**
     * Marks the order rejected only locally by copying the transaction, and every derived flow
     * recomputes. A null transaction stays null.
     */
    fun onReject() {
        val currentTransaction = _transaction.value
        _transaction.value = currentTransaction?.copy(
            status = TransactionStatus.ORDER_REJECTED
        )
    }

    /**
     * Takes the Android link of the delivery product, parses it and reads its `id` query
     * parameter. For example, a link ending in `?id=abc` opens `abc`. If any piece is missing,
     * nothing happens.
     */
    fun openExternalApp(context: Context) {
        _transaction.value?.delivery?.product?.externalApps?.android?.let {
            Uri.parse(it)
                .getQueryParameter("id")?.let { id ->
                    GoogleMarketConsts.openAppOrMarket(context, id)
                }
        }
    }

    companion object {
        const val REFRESH_DELAY = 1000L
    }
}
