/*
 * Backs the checkout confirmation screen. It reads the checkout parameters from saved state, loads
 * a price preview for the offer, and turns it into order components, formatted prices and flags
 * for the view. Construction starts two background loads: the seller lookup, and
 * fetchOrderComponents, which gathers category codes for tracking and then filters the preview
 * down to the chosen shipment operator, donation option and visible service fee. confirmAndProceed
 * picks the submission path from the params' payment method. Cash on delivery creates a plain
 * order and reports through uiState, while MarketPay builds an OfferV3 from the address, invoice,
 * opt-ins and current orderComponents and publishes the use case result in orderCreationFlow.
 */
package com.norravia.delivery.pl.impl.ui.buyer.checkout.confirmation

import androidx.annotation.VisibleForTesting
import androidx.databinding.ObservableBoolean
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norravia.category.Categories
import com.norravia.common.core.android.flow.mapState
import com.norravia.common.core.helpers.AppIdentity
import com.norravia.common.core.helpers.ExperimentHelper
import com.norravia.common.domain.AppCoroutineDispatchers
import com.norravia.delivery.pl.impl.data.remote.DeliveryApi
import com.norravia.delivery.pl.impl.domain.Either
import com.norravia.delivery.pl.impl.domain.models.Order
import com.norravia.delivery.pl.impl.domain.models.PaymentMethod
import com.norravia.delivery.pl.impl.domain.models.SellerInfo
import com.norravia.delivery.pl.impl.domain.models.v2.PaymentRedirect
import com.norravia.delivery.pl.impl.domain.models.v3.InvoiceType
import com.norravia.delivery.pl.impl.domain.models.v3.OfferV3
import com.norravia.delivery.pl.impl.domain.models.v4.DiscountType
import com.norravia.delivery.pl.impl.domain.models.v4.OrderPriceKind
import com.norravia.delivery.pl.impl.domain.models.v4.OrderPriceType
import com.norravia.delivery.pl.impl.domain.models.v4.OrderPrices
import com.norravia.delivery.pl.impl.domain.usecases.v3.CreateMarketPayOrderV3UseCase
import com.norravia.delivery.pl.impl.extensions.toCurrency
import com.norravia.delivery.pl.impl.servicepointwiring.DeliveryOperator
import com.norravia.delivery.pl.impl.ui.models.UiError
import com.norravia.delivery.pl.impl.ui.models.UiLoading
import com.norravia.delivery.pl.impl.ui.models.UiStatus
import com.norravia.delivery.pl.impl.ui.models.UiSuccess
import com.norravia.delivery.pl.impl.utils.withServiceFee
import pl.norravia.data.ads.api.OffersRestService
import dagger.hilt.android.lifecycle.HiltViewModel
import java.text.NumberFormat
import javax.inject.Inject
import javax.inject.Named
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * Hilt supplies the dependencies. numberFormat and currencyMap are used only to format the price
 * flows, and api serves the seller lookup, the price preview and the cash-on-delivery order.
 */
@HiltViewModel
class CheckoutConfirmationViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val createMarketPayOrderV3UseCase: CreateMarketPayOrderV3UseCase,
    internal val api: DeliveryApi,
    private val appIdentity: AppIdentity,
    val numberFormat: NumberFormat,
    @param:Named("CURRENCY_MAP") val currencyMap: Map<String, String>,
    private val dispatchers: AppCoroutineDispatchers,
    private val experimentHelper: ExperimentHelper,
    private val categories: Categories,
    private val adOfferService: OffersRestService
) : ViewModel() {
    /**
     * The screen cannot work without its params, so a missing entry under the companion key fails
     * construction with IllegalStateException.
     */
    val params = savedStateHandle.get<CheckoutConfirmationParams>(CHECKOUT_CONFIRMATION_PARAMS)
        ?: throw IllegalStateException("Required value was null.")

    private val userId = params.userId
    private val buyerDelivery = params.buyerDelivery
    val canUserSaveData: Boolean
        get() = params.canUserSaveData

    val checkoutAd = params.baseAd
    val address = params.address
    val invoice = params.invoice
    val point = params.servicePoint
    val paymentMethod = params.paymentMethod
    val selectedOperator = params.selectedOperator

    val selectedDonationUkraineValue = params.selectedDonationUkraineValue

    val canAccessLoyaltyHub = params.canAccessLoyaltyHub
    val loyaltyHubDoOptIn = MutableStateFlow(false)
    val loyaltyHubOptInStatus = params.loyaltyHubOptInStatus
    val pointsFromTransaction = MutableStateFlow(params.pointsFromTransaction)
    /**
     * Built once at construction from the params, so later values pushed into
     * pointsFromTransaction do not change this map.
     */
    val additionalTrackingData = mapOf(
        "rewards_checkout_number_of_tokens" to params.pointsFromTransaction?.pointsFromTransaction
    )

    /**
     * False only for the INPOST and RUCH operators; in that case proceedWithMarketPayV2 sends no
     * address, only the contact.
     */
    val shouldDisplayAddressForm =
        selectedOperator != DeliveryOperator.INPOST.value && selectedOperator != DeliveryOperator.RUCH.value

    val shouldDisplayBusinessFields = invoice?.type == InvoiceType.BUSINESS

    val monthlyTokenCapReachedLoyalty = MutableStateFlow(params.monthlyTokenCapReachedLoyalty)
    val variantDtokensEarnedLoyalty = MutableStateFlow(params.variantDtokensEarnedLoyalty)
    val variantDtokensNotEarnedLoyalty = MutableStateFlow(params.variantDtokensNotEarnedLoyalty)
    val variantEtokensEarnedLoyalty = MutableStateFlow(params.variantEtokensEarnedLoyalty)

    val preFillTrackerData = mapOf(
        "ad_id" to checkoutAd.adId,
        "ad_price" to checkoutAd.priceInCents,
        "category_id" to checkoutAd.categoryId,
        "selected_provider" to selectedOperator,
        "user_id" to userId,
        "buyer_delivery" to buyerDelivery
    )
    val preFillTrackerDataWithServiceFee: Map<String, Any?> =
        preFillTrackerData.withServiceFee(params.serviceFee)

    /**
     * A getter rather than a stored map, so it picks up categoriesMapTracker once
     * fetchOrderComponents has filled it and omits category keys before that. The category map is
     * added last, so its entries win on a key clash.
     */
    val confirmClickTrackerData: Map<String, Any?>
        get() = mapOf(
            "ad_id" to checkoutAd.adId,
            "ad_price" to checkoutAd.priceInCents,
            "category_id" to checkoutAd.categoryId,
            "buyer_delivery" to buyerDelivery,
            "page_title_name" to checkoutAd.adTitle,
            "sell_with_delivery" to true
        ).withServiceFee(params.serviceFee) + categoriesMapTracker

    /**
     * Written from the IO coroutine in fetchOrderComponents before the price preview request, and
     * stays empty if the category lookup fails.
     */
    private var categoriesMapTracker: Map<String, String> = emptyMap()
    val orderComponents = MutableStateFlow<List<OrderPrices.Component>>(emptyList())

    // used by view to decide whether to display the progress bar
    val isLoading = ObservableBoolean(false)

    // state of the confirmation step: loading, success or error
    val uiState = MutableStateFlow<UiStatus>(UiLoading())

    /**
     * Null until a MarketPay submission finishes, then holds either the use case's OrderError or
     * the PaymentRedirect to follow.
     */
    val orderCreationFlow = MutableStateFlow<Either<CreateMarketPayOrderV3UseCase.OrderError, PaymentRedirect>?>(null)
    /**
     * A component counts at its discounted amount only when that is strictly lower than the full
     * amount. For example, amount 1299 with discount 999 counts 999, while discount 1500 or null
     * counts 1299. An item of 5000 plus that discounted shipment totals 5999.
     */
    val totalPrice: StateFlow<String> =
        orderComponents.mapState(viewModelScope) { components ->
            val total = components
                .map { component ->
                    component.value.discountedAmount?.takeIf { it < component.value.amount }
                        ?: component.value.amount
                }
                .toList()
                .sum()
            // The first component's currency is used for the whole sum; with no components or no
            // mapping the symbol is empty.
            val currencyCode = components.firstOrNull()?.value?.currency
            val currencySymbol = currencyCode?.let { currencyMap[it] } ?: ""

            total.toCurrency(numberFormat, currencySymbol)
        }

    /**
     * Shows the undiscounted ITEM amount, or 0 when there is no ITEM component, as before the
     * preview arrives.
     */
    val productPrice: StateFlow<String> =
        orderComponents.mapState(viewModelScope) { components ->
            val item = components.firstOrNull { it.code == OrderPriceType.ITEM }
            val total = item?.value?.amount ?: 0
            val currencyCode = item?.value?.currency ?: ""
            val currencySymbol = currencyMap[currencyCode] ?: ""

            total.toCurrency(numberFormat, currencySymbol)
        }

    /**
     * Looks only at the first SHIPMENT component, which after filtering in fetchOrderComponents
     * belongs to the service point's operator.
     */
    val isDiscountedPrice: StateFlow<Boolean> =
        orderComponents.mapState(viewModelScope) { components ->
            components.firstOrNull { it.code.kind == OrderPriceKind.SHIPMENT }?.value?.discountedAmount != null
        }

    val showRewardApplied = MutableStateFlow(false)

    val campaignShipmentDiscountApplied = MutableStateFlow(false)

    // used by view to decide whether or not to save user data
    val saveUserData = ObservableBoolean(true)

    /**
     * Loading starts at construction; a missing offerId or a failed request is swallowed by
     * runCatching, and sellerInfo then stays null.
     */
    val sellerInfo: StateFlow<SellerInfo?> = MutableStateFlow<SellerInfo?>(null).also {
        viewModelScope.launch {
            runCatching {
                val offerId = checkoutAd.offerId ?: error("Required value was null.")
                it.value = api.getSellerByOfferId(offerId = offerId).data
            }
        }
    }

    /**
     * Placed after the property declarations so orderComponents and the flows mapped from it are
     * initialized before fetchOrderComponents can write to them.
     */
    init {
        fetchOrderComponents()
    }

    /**
     * Null address fields become empty strings. The arguments are positional: post code, city,
     * street name, street number, apartment number.
     */
    private fun createOfferAddress(): OfferV3.AddressV3 {
        return OfferV3.AddressV3(
            address.postCode.orEmpty(),
            address.city.orEmpty(),
            address.streetName.orEmpty(),
            address.streetNumber.orEmpty(),
            address.apartmentNumber.orEmpty()
        )
    }

    private fun createOfferContact(): OfferV3.ContactV3 {
        return OfferV3.ContactV3(
            address.firstName.orEmpty(),
            address.lastName.orEmpty(),
            address.email.orEmpty(),
            address.phoneNumber.orEmpty()
        )
    }

    /**
     * Looks the ad up again for its category id, resolves it through categories, and keys each
     * returned code by level, so level 2 gives cat_l2_name. Any exception, including a network
     * failure, yields an empty map.
     */
    private suspend fun getCategoriesForTracking(): Map<String, String> {
        return runCatching {
            val categoryId = adOfferService.getAd(checkoutAd.adId.toString()).data?.category?.id
            getCategoryCodes(categoryId?.let { categories.findCategory(it) }).associate {
                "cat_l${it.level}_name" to it.code
            }
        }.getOrDefault(emptyMap())
    }

    /**
     * Branches on the payment method chosen earlier in checkout, not on the one returned by the
     * price preview.
     */
    fun confirmAndProceed() {
        if (paymentMethod == PaymentMethod.MARKETPAY) {
            proceedWithMarketPayV2()
        } else {
            proceedWithCOD()
        }
    }

    @VisibleForTesting
    fun fetchOrderComponents() {
        // The category lookup runs first and sequentially, so the price preview request waits
        // until it finishes or fails.
        viewModelScope.launch(dispatchers.io) {
            categoriesMapTracker = getCategoriesForTracking()
            runCatching {
                // checkNotNull throws inside runCatching when the ad has no offerId, so that case
                // ends in UiError like a failed request.
                api.getOrderPricePreview(
                    checkNotNull(checkoutAd.offerId),
                    checkoutAd.priceInCents,
                    checkoutAd.adCreatedAt
                )
            }.onFailure {
                uiState.value = UiError(it)
            }.onSuccess { prices ->
                if (prices.data.paymentMethod == PaymentMethod.MARKETPAY) {
                    val components = prices.data.components
                        .filterNot {
                            // Drops each SHIPMENT component whose operator value differs from the
                            // service point's operator, leaving only shipment options for the
                            // chosen point.
                            it.code.kind == OrderPriceKind.SHIPMENT && it.code.operator?.value != point.operator
                        }
                        .filter {
                            // With a non-zero donation selected and the feature flag on, the
                            // selected donation component and all non-donation components are
                            // kept. Otherwise every DONATION_UA component is removed.
                            if (selectedDonationUkraineValue != OrderPriceType.DONATION_UA_ZERO && experimentHelper.isFeatureFlagEnabled("PSM-394")) {
                                (it.code.kind == OrderPriceKind.DONATION_UA && it.code == selectedDonationUkraineValue) || it.code.kind != OrderPriceKind.DONATION_UA
                            } else {
                                it.code.kind != OrderPriceKind.DONATION_UA
                            }
                        }
                    val feeServiceComponent = components.firstOrNull { it.code == OrderPriceType.FEE_SERVICE }
                    if (feeServiceComponent != null) {
                        // discountedAmount may be null, and null counts as not zero here, so a fee
                        // with amount 0 and no discount is still shown.
                        val isDiscountZero = feeServiceComponent.value.discountedAmount == 0

                        // The service fee is hidden when both its amount and its discounted amount are zero.
                        if (feeServiceComponent.value.amount > 0 || !isDiscountZero) {
                            orderComponents.value = components
                        } else {
                            orderComponents.value = components.filterNot {
                                it.code == OrderPriceType.FEE_SERVICE
                            }
                        }
                    } else {
                        orderComponents.value = components
                    }
                    // Computed from the unfiltered preview, so a reward discount on a shipment
                    // option for another operator still sets this flag.
                    showRewardApplied.value =
                        prices.data.components.any { it.value.discountType == DiscountType.REWARD }
                    // Only SHIPMENT components count, and they too are checked before the operator
                    // filtering.
                    campaignShipmentDiscountApplied.value =
                        prices.data.components
                            .filter { it.code.kind == OrderPriceKind.SHIPMENT }
                            .any { it.value.discountType == DiscountType.CAMPAIGN }
                }
            }
        }
    }

    /**
     * Read only when proceedWithMarketPayV2 builds the order, and there only if
     * canAccessLoyaltyHub is true.
     */
    fun onLoyaltyHubOptIn(optIn: Boolean) {
        loyaltyHubDoOptIn.value = optIn
    }

    @VisibleForTesting
    fun proceedWithCOD() {
        viewModelScope.launch(dispatchers.io) {
            // isLoading is reset after runCatching, which catches request failures, so the
            // progress bar clears on both outcomes.
            isLoading.set(true)

            // id is null for a new order; offerId, station and address ids come straight from the
            // params.
            val order = Order(
                id = null,
                offerId = checkoutAd.offerId,
                destinationStationId = point.id,
                deliveryAddressId = address.id
            )

            runCatching {
                api.createOrder(order)
            }.onFailure {
                uiState.value = UiError(it)
            }.onSuccess {
                uiState.value = UiSuccess
            }

            isLoading.set(false)
        }
    }

    @VisibleForTesting
    fun proceedWithMarketPayV2() {
        viewModelScope.launch(dispatchers.io) {
            isLoading.set(true)
            // The order is reusable only when the params allow saving and saveUserData is still
            // checked. priceComponents takes whatever orderComponents holds when this runs, so it
            // is empty if the preview has not been stored yet.
            val order = OfferV3(
                address = if (shouldDisplayAddressForm) createOfferAddress() else null,
                contact = createOfferContact(),
                invoice = invoice,
                offerId = checkoutAd.offerId.orEmpty(),
                servicePointId = point.id,
                isReusable = canUserSaveData && saveUserData.get(),
                loyaltyProgram = if (canAccessLoyaltyHub) {
                    // The opt-in is read at submission time from loyaltyHubDoOptIn, as last set by
                    // onLoyaltyHubOptIn.
                    OfferV3.LoyaltyProgram(
                        doOptIn = loyaltyHubDoOptIn.value
                    )
                } else {
                    null
                },
                returnUrl = REDIRECT_URL,
                priceComponents = orderComponents.value
            )
            // The result goes to orderCreationFlow rather than uiState, so the MarketPay path is
            // observed through that flow.
            orderCreationFlow.value = createMarketPayOrderV3UseCase.run(
                CreateMarketPayOrderV3UseCase.Params(order)
            )
            isLoading.set(false)
        }
    }

    /**
     * CHECKOUT_CONFIRMATION_PARAMS is the SavedStateHandle key read for params, and REDIRECT_URL
     * is sent as returnUrl with every MarketPay order.
     */
    private companion object {
        const val CHECKOUT_CONFIRMATION_PARAMS = "checkout_confirmation_params"
        const val REDIRECT_URL = "https://checkout-redirect.example"
    }
}
