/*
 * Shows the delivery cost, the seller deadline, the operators and the payment method for the ad
 * held in the saved state, and turns checkout clicks into one-shot events. Creating the view model
 * starts three loads that run at the same time on the IO dispatcher: offer details, seller
 * deadline and order prices. Each load writes its own ObservableField state and the shared uiState
 * fields, so a failure in either the deadline or the price load can set the shared error message.
 * The checkout methods read the network flag, the operators and the payment method left by those
 * loads, and send their results through the events channel.
 */
package com.norravia.delivery.pl.impl.ui.buyer.ad

import android.content.Context
import androidx.databinding.ObservableField
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norravia.common.coroutines.AppDispatchers
import com.norravia.common.misc.delivery.BaseAd
import com.norravia.common.misc.delivery.DeliveryTracking
import com.norravia.common.util.Tracker
import com.norravia.common.util.UserSession
import com.norravia.delivery.pl.impl.StringResources
import com.norravia.delivery.pl.impl.data.remote.RemoteErrors
import com.norravia.delivery.pl.impl.domain.Failure
import com.norravia.delivery.pl.impl.domain.Success
import com.norravia.delivery.pl.impl.domain.models.DeliveryOperator
import com.norravia.delivery.pl.impl.domain.models.OrderPriceType
import com.norravia.delivery.pl.impl.domain.models.OrderPrices
import com.norravia.delivery.pl.impl.domain.models.PaymentMethod
import com.norravia.delivery.pl.impl.domain.usecases.DeliverySellerDeadlineUseCase
import com.norravia.delivery.pl.impl.domain.usecases.GetOfferUseCase
import com.norravia.delivery.pl.impl.domain.usecases.OrderPriceUseCase
import com.norravia.delivery.pl.impl.extensions.formatPrice
import com.norravia.delivery.pl.impl.presentation.state.DeliveryState
import com.norravia.delivery.pl.impl.presentation.state.DeliveryStateError
import com.norravia.delivery.pl.impl.presentation.state.DeliveryStateLoading
import com.norravia.delivery.pl.impl.presentation.state.DeliveryStateValue
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import java.text.NumberFormat

internal class DeliveryAdViewModel(
    private val savedStateHandle: SavedStateHandle,
    private val currencyMap: Map<String, String>,
    private val numberFormat: NumberFormat,
    private val tracker: Tracker,
    private val userSession: UserSession,
    private val orderPriceUseCase: OrderPriceUseCase,
    private val deliverySellerDeadlineUseCase: DeliverySellerDeadlineUseCase,
    private val getOfferUseCase: GetOfferUseCase,
    private val dispatchers: AppDispatchers
) : ViewModel() {
    /**
     * The ad must be stored under the key "ad" before this view model is built, or construction
     * throws.
     */
    private val _ad: BaseAd = savedStateHandle["ad"] ?: error("Ad is null")
    val ad: BaseAd
        get() = _ad

    val priceState: ObservableField<DeliveryState> = ObservableField()
    val slaState: ObservableField<DeliveryState> = ObservableField()
    val shipmentState: ObservableField<DeliveryState> = ObservableField()
    val uiState: DeliveryCostUI = DeliveryCostUI()
    /**
     * Set by either failing load when the error is a network one and never cleared afterwards, so
     * every later click only shows the error.
     */
    private var networkError: Boolean = false
    /**
     * With a buffered channel, send suspends only once the buffer is full, so events sent before a
     * collector is attached wait in the channel.
     */
    val events: Channel<CheckoutEvent> = Channel(Channel.BUFFERED)

    /**
     * Stays MARKETPAY unless getOfferDetails finds a payment method on the offer's first shipment
     * method.
     */
    private var _paymentMethod: PaymentMethod = PaymentMethod.MARKETPAY
    val paymentMethod: PaymentMethod
        get() = _paymentMethod

    /**
     * Stays null until the price load succeeds, and checkout sends nothing while it is null.
     */
    private var operatorNames: List<String>? = null

    val operators: List<String>?
        get() = operatorNames

    init {
        fetchData()
    }

    private fun fetchData() {
        // awaitAll fails and cancels the other two loads if any of them throws, while failures
        // returned as Failure values do not cancel anything.
        viewModelScope.launch(dispatchers.io) {
            awaitAll(
                async { getOfferDetails() },
                async { fetchSLA() },
                async { fetchCost() }
            )
        }
    }

    private fun setOperators(operatorNames: List<String>) {
        this.operatorNames = operatorNames
        // Each operator name goes through DeliveryOperator.fromName and is shown on its own line.
        val operatorText = operatorNames.map { DeliveryOperator.fromName(it) }.joinToString(separator = "\n")
        uiState.operatorNames.set(operatorText)
        uiState.operatorsCount.set(operatorNames.size)
    }

    sealed class CheckoutEvent {
        object ErrorShown : CheckoutEvent()

        object LoginRequested : CheckoutEvent()

        class CheckoutRequested(
            val baseAd: BaseAd,
            val paymentMethod: PaymentMethod,
            val operators: List<String>
        ) : CheckoutEvent()
    }

    fun checkout() {
        // A logged-in seller gets an error message instead of a checkout event, and a guest gets a
        // login request.
        if (userSession.isLoggedIn) {
            if (userSession.userId == ad.adUserId) {
                uiState.errorMessage.set(StringResources.user_is_seller)
            } else {
                viewModelScope.launch {
                    operators?.let {
                        events.send(
                            CheckoutEvent.CheckoutRequested(
                                ad,
                                paymentMethod,
                                it
                            )
                        )
                    }
                }
            }
        } else {
            viewModelScope.launch { events.send(CheckoutEvent.LoginRequested) }
        }
    }

    fun checkoutClick() {
        // The click is tracked before any checks, so blocked clicks are counted too.
        tracker.trackEvent(
            "delivery_click",
            DeliveryTracking.toTrackingParams(ad),
            categoryId = ad.categoryId,
            location = ad.location
        )
        if (networkError) {
            viewModelScope.launch {
                events.send(CheckoutEvent.ErrorShown)
            }
        } else if (uiState.errorMessage.get() == 0) {
            checkout()
        }
    }

    private suspend fun fetchCost() {
        priceState.set(DeliveryStateLoading())
        val result = orderPriceUseCase(OrderPriceUseCase.OrderPriceParams(ad.offerId, ad.priceInCents))
        when (result) {
            is Failure -> {
                val ex = result.exception
                uiState.errorMessage.set(StringResources.delivery_failed_description)
                // A price failure marks both the price state and the shipment state as errors,
                // because both depend on this one result.
                priceState.set(DeliveryStateError(ex))
                shipmentState.set(DeliveryStateError(ex))
                if (RemoteErrors.isNetworkError(ex)) {
                    networkError = true
                }
            }

            is Success -> {
                val orderPrices = result.value

                // Cheapest offer by its shipment price component
                val price: OrderPrices.Price? =
                    orderPrices.prices.minByOrNull { price -> price.components.find { it.type == OrderPriceType.SHIPMENT_PRICE }?.amount?.value ?: 0 }
                price?.components?.find { it.type == OrderPriceType.SHIPMENT_PRICE }?.let {
                    uiState.shipmentPrice.set(it.amount.value.formatPrice(numberFormat, currencyMap[it.amount.currency] ?: ""))
                }

                // Picks the offer whose upper shipment bound is highest, which may be a different
                // offer from the one chosen above; offers without a bound count as 0, so a bounded
                // offer wins if present.
                val maxPrice = orderPrices.prices.maxByOrNull { price -> price.components.find { it.type == OrderPriceType.SHIPMENT_PRICE }?.amount?.maxValue ?: 0 }
                maxPrice?.components?.find { it.type == OrderPriceType.SHIPMENT_PRICE }?.let {
                    val currency = currencyMap[it.amount.currency] ?: ""
                    // The upper bound is shown with a trailing asterisk, for example a maxValue of
                    // 1500 becomes the formatted 1500 followed by "*". If no offer has a bound,
                    // nothing is set.
                    it.amount.maxValue?.let { maxValue ->
                        uiState.maxShipmentPrice.set("${maxValue.formatPrice(numberFormat, currency)}*")
                    }
                }

                priceState.set(DeliveryStateValue)
                // Converting to a set and back removes duplicate operator names while keeping the
                // order in which they first appear.
                setOperators(orderPrices.prices.map {
                    it.name
                }.toSet().toList())
                shipmentState.set(DeliveryStateValue)
            }
        }
    }

    private suspend fun fetchSLA() {
        slaState.set(DeliveryStateLoading())
        val result = deliverySellerDeadlineUseCase(ad.offerId)
        when (result) {
            is Failure -> {
                val ex = result.exception
                uiState.errorMessage.set(StringResources.delivery_failed_description)
                slaState.set(DeliveryStateError(ex))
                if (RemoteErrors.isNetworkError(ex)) {
                    networkError = true
                }
            }

            is Success -> {
                val sla = result.value
                // Only the day count from the deadline result is shown.
                uiState.slaDays.set(sla.days)
                slaState.set(DeliveryStateValue)
            }
        }
    }

    fun getErrorMessage(context: Context): String {
        // Returns the empty string while no error message is set. Otherwise it resolves the stored
        // string resource id through the given context.
        return if (uiState.errorMessage.get() == 0) ""
        else context.getString(uiState.errorMessage.get())
    }

    private suspend fun getOfferDetails() {
        // A failed offer request is ignored here, and the default payment method stays in place.
        getOfferUseCase(ad.offerId).valueOrNull?.let {
            it.data.shipmentMethods.firstOrNull()?.paymentMethod?.let { method ->
                _paymentMethod = method
            }
        }
    }

    companion object
}
