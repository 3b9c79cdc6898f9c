/*
 * Loads and presents delivery details for a buyer viewing an ad, and decides what happens when the
 * buyer starts checkout. On creation it runs four fetches in parallel on the IO dispatcher: offer
 * details, seller deadline, price and shipment operators. These fetches write into the shared
 * DeliveryUiState and, except offer details, into their own status field. Price, deadline and
 * operator failures all store the same generic error id; price and deadline failures also record
 * whether the error came from the network. A click goes through onCheckoutClick, which tracks it
 * and emits events on a buffered channel, then either asks for a retry or runs checkout's login
 * and own-ad checks.
 */
package com.norravia.delivery.ui.buyer.ad

import android.content.Context
import androidx.databinding.ObservableField
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norravia.common.coroutines.DispatcherProvider
import com.norravia.common.misc.delivery.BaseAd
import com.norravia.common.util.CommonService
import com.norravia.common.util.UserSession
import com.norravia.delivery.DayNameResources
import com.norravia.delivery.data.remote.isNetworkError
import com.norravia.delivery.domain.Failure
import com.norravia.delivery.domain.Success
import com.norravia.delivery.domain.models.BuyerShipmentMethod
import com.norravia.delivery.domain.models.DeliveryOperator
import com.norravia.delivery.domain.models.OrderPriceType
import com.norravia.delivery.domain.models.PaymentMethod
import com.norravia.delivery.domain.usecases.DeliveryBuyerOfferShipmentUseCase
import com.norravia.delivery.domain.usecases.DeliverySellerDeadlineUseCase
import com.norravia.delivery.domain.usecases.GetOfferUseCase
import com.norravia.delivery.domain.usecases.OrderPriceUseCase
import com.norravia.delivery.extensions.PriceFormatter
import com.norravia.delivery.presentation.status.CheckoutError
import com.norravia.delivery.presentation.status.CheckoutSuccess
import com.norravia.delivery.presentation.status.LoadingStatus
import com.norravia.delivery.presentation.status.UiStatus
import java.text.NumberFormat
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch

class DeliveryAdViewModel(
    private val ad: BaseAd,
    private val currencyMap: Map<String, String>,
    private val numberFormat: NumberFormat,
    private val tracker: CommonService,
    private val userSession: UserSession,
    private val orderPriceUseCase: OrderPriceUseCase,
    private val sellerDeadlineUseCase: DeliverySellerDeadlineUseCase,
    private val buyerOfferShipmentUseCase: DeliveryBuyerOfferShipmentUseCase,
    private val getOfferUseCase: GetOfferUseCase,
    private val dispatchers: DispatcherProvider
) : ViewModel() {

    /**
     * Events the view collects from the channel; every checkout click emits CheckoutClicked before
     * any retry or checkout event.
     */
    sealed class ViewEvent {
        object CheckoutRequested : ViewEvent()
        object CheckoutClicked : ViewEvent()
        object CheckoutClickedWithRetry : ViewEvent()
        object LoginRequired: ViewEvent()
    }

    val uiState = DeliveryUiState()

    /**
     * costState and slaState go to LoadingStatus when their fetch starts; each of the three ends
     * as CheckoutSuccess or CheckoutError carrying the exception.
     */
    val costState = ObservableField<UiStatus>()
    val slaState = ObservableField<UiStatus>()
    val operatorsState = ObservableField<UiStatus>()

    /**
     * A buffered channel, so events sent before the view starts collecting stay queued instead of
     * being dropped.
     */
    val events = Channel<ViewEvent>(Channel.BUFFERED)

    /**
     * Stays null until the operators fetch succeeds.
     */
    var shipmentMethods: List<BuyerShipmentMethod>? = null
        private set

    /**
     * Keeps this default unless the offer details give the first shipment method a payment method.
     */
    var paymentMethod: PaymentMethod = PaymentMethod.MARKETPAY
        private set

    /**
     * Set by a network failure in the price or deadline fetch and never cleared here; while true,
     * a click asks for a retry instead of running checkout.
     */
    private var hasNetworkError = false

    init {
        fetchData()
    }

    private fun fetchData() {
        viewModelScope.launch(dispatchers.io()) {
            // Waits for all four fetches, which run concurrently and write to shared state from IO
            // threads.
            awaitAll(
                async { fetchOfferDetails() },
                async { fetchSla() },
                async { fetchCost() },
                async { fetchOperators() }
            )
        }
    }

    private fun applyShipmentMethods(methods: List<BuyerShipmentMethod>) {
        shipmentMethods = methods
        // Labels are joined with newlines, so two methods become two lines in one text field.
        val operatorNames = methods.map { DeliveryOperator.labelByValue(it.operator) }
        uiState.operators.set(operatorNames.joinToString(separator = "\n"))
    }

    fun checkout() {
        // Login is checked first, so a logged-out seller gets LoginRequired rather than the own-ad
        // error; the own-ad case sets an error message and sends no event.
        when {
            !userSession.isLoggedIn() -> viewModelScope.launch {
                events.send(ViewEvent.LoginRequired)
            }
            userSession.userId == ad.sellerId -> uiState.errorMessage.set(
                DayNameResources.ownAdError
            )
            else -> viewModelScope.launch {
                events.send(ViewEvent.CheckoutRequested)
            }
        }
    }

    /**
     * Tracking and CheckoutClicked happen on every click, whatever state the fetches left.
     */
    fun onCheckoutClick() {
        tracker.trackEvent(EVENT_CHECKOUT)

        viewModelScope.launch { events.send(ViewEvent.CheckoutClicked) }

        when {
            hasNetworkError -> viewModelScope.launch {
                events.send(ViewEvent.CheckoutClickedWithRetry)
            }

            // A stored error id of 0 means no error, so checkout runs only when no fetch has
            // failed and the ad is not the buyer's own; otherwise the click ends here.
            uiState.errorMessage.get() == 0 -> checkout()
        }
    }

    private suspend fun fetchCost() {
        costState.set(LoadingStatus())
        val params = OrderPriceUseCase.PriceRequest(ad.id, ad.price)
        when (val result = orderPriceUseCase.execute(params)) {
            is Failure -> {
                val e = result.exception
                uiState.errorMessage.set(DayNameResources.genericError)
                costState.set(CheckoutError(e))
                if (e.isNetworkError()) {
                    hasNetworkError = true
                }
            }
            is Success -> {
                val priceList = result.data
                val prices = priceList.prices

                // Picks the cheapest shipment value; for prices with shipment values 500 and 300,
                // 300 is formatted into the cost field.
                val minValuePriceConfig = prices.minBy { price ->
                    price.components.firstOrNull { it.type == OrderPriceType.SHIPMENT_PRICE }?.amount?.value ?: 0
                }
                minValuePriceConfig?.components?.firstOrNull { it.type == OrderPriceType.SHIPMENT_PRICE }?.let {
                    // A currency code missing from currencyMap is formatted with an empty symbol.
                    val currency = currencyMap[it.amount.currency] ?: ""
                    val price = PriceFormatter.format(it.amount.value, numberFormat, currency)
                    uiState.cost.set(price)
                }

                // Picks by the largest maxValue, so the starred estimate shows the highest
                // ceiling; a price with no shipment component or no maxValue counts as 0, so a
                // bounded price wins that pick.
                val maxValuePriceConfig = prices.maxBy { price ->
                    price.components.firstOrNull { it.type == OrderPriceType.SHIPMENT_PRICE }?.amount?.maxValue ?: 0
                }
                maxValuePriceConfig?.components?.firstOrNull { it.type == OrderPriceType.SHIPMENT_PRICE }?.let {
                    val currency = currencyMap[it.amount.currency] ?: ""
                    val asterisk = "*"
                    // The estimate is set only when a max value exists, e.g. a maxValue of 900
                    // becomes the formatted 900 followed by the asterisk.
                    it.amount.maxValue?.let { maxValue ->
                        val maxPrice =
                            PriceFormatter.format(maxValue, numberFormat, currency) + asterisk
                        uiState.estimatedCost.set(maxPrice)
                    }
                }
                // Success is reported even if neither the cost nor the estimate was set.
                costState.set(CheckoutSuccess)
            }
        }
    }

    private suspend fun fetchOperators() {
        when (val result = buyerOfferShipmentUseCase.execute(ad.id)) {
            is Failure -> {
                val e = result.exception
                operatorsState.set(CheckoutError(e))
                uiState.errorMessage.set(
                    DayNameResources.genericError
                )
            }
            is Success -> {
                val newData = result.data
                operatorsState.set(CheckoutSuccess)
                // The status is set to success before the methods and operator labels are stored.
                applyShipmentMethods(newData.methods)
            }
        }
    }

    private suspend fun fetchSla() {
        slaState.set(LoadingStatus())
        when (val result = sellerDeadlineUseCase.execute(ad.id)) {
            is Failure -> {
                val e = result.exception
                uiState.errorMessage.set(
                    DayNameResources.genericError
                )
                slaState.set(CheckoutError(e))
                if (e.isNetworkError()) {
                    hasNetworkError = true
                }
            }
            is Success -> {
                uiState.sla.set(result.data.text)
                slaState.set(CheckoutSuccess)
            }
        }
    }

    /**
     * Turns the stored string resource id into text; 0 means no error and gives an empty string.
     */
    fun getErrorMessage(context: Context): String {
        val id = uiState.errorMessage.get()
        return if (id == 0) {
            ""
        } else {
            context.getString(id)
        }
    }

    private suspend fun fetchOfferDetails() {
        // A failed result is ignored, so paymentMethod keeps its current value.
        val res = getOfferUseCase.execute(ad.id)
        val data = res.getOrNull()
        data?.data?.let {
            // We assume that MP is allowed when we have no offer details
            val mpMethod = it.shipmentMethods.firstOrNull()
            mpMethod?.let { method ->
                method.paymentMethod?.let { paymentMethod ->
                    this.paymentMethod = paymentMethod
                }
            }
        }
    }

    companion object {
        /**
         * Event name sent to the tracker on each checkout click.
         */
        const val EVENT_CHECKOUT = "delivery_click"
    }
}
