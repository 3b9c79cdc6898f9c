/*
 * Drives the checkout confirmation screen for one ad, address, service point and payment method
 * given at construction. On creation it loads order prices on the IO dispatcher and keeps only the
 * entry matching the service point's operator and the chosen payment method. The total, shipment
 * and shipment-cost bindings are all derived from that one price. When submitOrder is called, the
 * payment method picks one of two order-creation paths, and each raises the loading flag around
 * its use case call. The plain path reports through checkoutState, while the market pay path hands
 * its raw result to marketPayResult for the view to act on.
 */
package com.norravia.delivery.ui.buyer.checkout.confirmation

import androidx.databinding.ObservableBoolean
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norravia.common.coroutines.DispatcherProvider
import com.norravia.common.mapper.PriceMapper
import com.norravia.common.misc.delivery.BaseAd
import com.norravia.delivery.domain.Either
import com.norravia.delivery.domain.Failure
import com.norravia.delivery.domain.Success
import com.norravia.delivery.domain.models.Address
import com.norravia.delivery.domain.models.Order
import com.norravia.delivery.domain.models.OrderPriceType
import com.norravia.delivery.domain.models.OrderPrices
import com.norravia.delivery.domain.models.PaymentMethod
import com.norravia.delivery.domain.models.ServicePoint
import com.norravia.delivery.domain.models.v2.PaymentRedirect
import com.norravia.delivery.domain.usecases.CreateOrderUseCase
import com.norravia.delivery.domain.usecases.OrderPriceUseCase
import com.norravia.delivery.domain.usecases.v2.CreateMarketPayOrderUseCase
import com.norravia.delivery.extensions.PriceFormatter
import com.norravia.delivery.presentation.state.CheckoutError
import com.norravia.delivery.presentation.state.CheckoutSuccess
import com.norravia.delivery.presentation.state.UiStatus
import java.text.NumberFormat
import kotlinx.coroutines.launch

class CheckoutConfirmationViewModel constructor(
    private val checkoutAd: BaseAd,
    private val address: Address,
    private val servicePoint: ServicePoint,
    val paymentMethod: PaymentMethod,
    private val createOrderUseCase: CreateOrderUseCase,
    private val createMarketPayOrderUseCase: CreateMarketPayOrderUseCase,
    private val orderPriceUseCase: OrderPriceUseCase,
    val numberFormat: NumberFormat,
    val currencyMap: Map<String, String>,
    private val dispatchers: DispatcherProvider
) : ViewModel() {

    /**
     * Set only from fetchShipmentMethods and left empty when no price matches, so the three mapped
     * values below never emit in that case.
     */
    val priceData = MutableLiveData<OrderPrices.Price>()
    /**
     * Raised while an order request is in flight on either submit path, and lowered once that
     * request's result has been posted.
     */
    val loading = ObservableBoolean()
    val checkoutState = MutableLiveData<UiStatus>()
    val marketPayResult =
        MutableLiveData<Either<CreateMarketPayOrderUseCase.CreateResult, PaymentRedirect>>()

    val totalPriceText: LiveData<String> = Transformations.map(priceData) {
        // Prefers the discounted amount: a total of 100 with a discountedAmount of 80 shows 80,
        // and with no discount it shows 100. A currency code missing from currencyMap gives an
        // empty symbol.
        val price = it.totalAmount.discountedAmount ?: it.totalAmount.value
        PriceFormatter.formatPrice(
            price,
            numberFormat,
            currencyMap[it.totalAmount.currency] ?: ""
        )
    }
    val shipmentPriceText: LiveData<String> = Transformations.map(priceData) {
        // With no shipment component in the price, this shows a formatted 0 rather than nothing.
        val price =
            it.components.find { priceItem -> priceItem.type == OrderPriceType.SHIPMENT_PRICE }?.amount?.value
                ?: 0
        PriceFormatter.formatPrice(
            price,
            numberFormat,
            currencyMap[it.totalAmount.currency] ?: ""
        )
    }

    // True when the shipment price component carries a discounted amount
    val hasShipmentCost: LiveData<Boolean> = Transformations.map(priceData) {
        // A price with no shipment component also yields false.
        it.components.find { component -> component.type == OrderPriceType.SHIPMENT_PRICE }
            ?.amount?.discountedAmount != null
    }

    init {
        // Prices start loading as soon as the view model is created, with no call needed from the
        // view.
        fetchShipmentMethods()
    }

    private fun fetchShipmentMethods() {
        viewModelScope.launch(dispatchers.io) {
            val priceRequest = OrderPriceUseCase.PriceRequest(
                checkoutAd.id,
                PriceMapper.map(checkoutAd.price)
            )
            when (val data = orderPriceUseCase.run(priceRequest)) {
                is Failure -> {
                    val error: Exception = data.exception
                    // A pricing failure is reported through the same checkoutState as an order
                    // failure.
                    checkoutState.postValue(CheckoutError(error))
                }
                is Success -> {
                    // Keep the price offered by the selected service point's operator for the chosen
                    // payment method
                    data.value.prices.firstOrNull { it.operator == servicePoint.operator && it.paymentMethod == paymentMethod }
                        ?.let(priceData::postValue)
                }
            }
        }
    }

    private fun proceedWithCOD() {
        viewModelScope.launch(dispatchers.io) {
            loading.set(true)
            val orderResultData = createOrderUseCase.run(
                Order(
                    null,
                    adId = checkoutAd.id,
                    servicePointId = servicePoint.pointId,
                    address = address.id,
                )
            )
            // CheckoutSuccess carries no payload, so the view learns only that the order was
            // created.
            when (orderResultData) {
                is Failure -> checkoutState.postValue(
                    CheckoutError(orderResultData.exception)
                )
                is Success -> checkoutState.postValue(CheckoutSuccess)
            }
            loading.set(false)
        }
    }

    private fun proceedWithMarketPay() {
        viewModelScope.launch(dispatchers.io) {
            loading.set(true)
            // address.id must be non-null on this path, because the !! throws otherwise; the
            // Either result is posted unchanged for the view to handle.
            marketPayResult.postValue(
                createMarketPayOrderUseCase.run(
                    CreateMarketPayOrderUseCase.OrderParams(
                        checkoutAd.id,
                        address.id!!,
                        servicePoint.pointId
                    )
                )
            )
            loading.set(false)
        }
    }

    fun submitOrder() {
        // Only MARKETPAY takes the market pay path; every other payment method creates a plain
        // order through createOrderUseCase.
        if (paymentMethod == PaymentMethod.MARKETPAY) {
            proceedWithMarketPay()
        } else {
            proceedWithCOD()
        }
    }
}
