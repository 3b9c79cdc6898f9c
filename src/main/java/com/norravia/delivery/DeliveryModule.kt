/*
 * Builds the Koin dependency graph for the delivery feature, plus one shared Json configuration
 * for it. Network calls run through a qualified OkHttpClient, which feeds the DeliveryApi factory.
 * Use cases take a repository resolved from elsewhere in the graph, and view models take those use
 * cases by type through positional get() calls. Most bindings are factories, so each resolution
 * makes a new object; only DeliveryHelper and DeliveryStore are singletons, built when the
 * container starts. Koin resolves definitions lazily, so the order of entries inside the block
 * does not matter.
 */
package com.norravia.delivery

import com.norravia.common.misc.delivery.DeliveryHelper
import com.norravia.common.store.DeliveryStore
import com.norravia.delivery.data.remote.DeliveryApi
import com.norravia.delivery.domain.usecases.ConfirmOrderUseCase
import com.norravia.delivery.domain.usecases.CreateAddressUseCase
import com.norravia.delivery.domain.usecases.CreateDeliveryOfferUseCase
import com.norravia.delivery.domain.usecases.CreateOrderUseCase
import com.norravia.delivery.domain.usecases.DeliveryBuyerOfferShipmentUseCase
import com.norravia.delivery.domain.usecases.DeliverySellerDeadlineUseCase
import com.norravia.delivery.domain.usecases.DeliveryShipmentUseCase
import com.norravia.delivery.domain.usecases.GetOfferUseCase
import com.norravia.delivery.domain.usecases.GetTransactionUseCase
import com.norravia.delivery.domain.usecases.MapItemsUseCase
import com.norravia.delivery.domain.usecases.OfferEligibilityUseCase
import com.norravia.delivery.domain.usecases.OrderPriceUseCase
import com.norravia.delivery.domain.usecases.PointOfServiceDetailUseCase
import com.norravia.delivery.domain.usecases.RejectOrderUseCase
import com.norravia.delivery.domain.usecases.TransactionsUseCase
import com.norravia.delivery.domain.usecases.UserContactUseCase
import com.norravia.delivery.domain.usecases.v2.CreateMarketPayOfferUseCase
import com.norravia.delivery.domain.usecases.v2.CreateMarketPayOrderUseCase
import com.norravia.delivery.domain.usecases.v2.KycRetryUseCase
import com.norravia.delivery.domain.usecases.v2.MarketPayConfirmationUseCase
import com.norravia.delivery.ui.buyer.ad.DeliveryAdViewModel
import com.norravia.delivery.ui.buyer.checkout.CheckoutViewModel
import com.norravia.delivery.ui.buyer.checkout.confirmation.CheckoutConfirmationViewModel
import com.norravia.delivery.ui.overview.DeliveryOverviewViewModel
import com.norravia.delivery.ui.overview.KycRetryViewModel
import com.norravia.delivery.ui.overview.TransactionUtil
import com.norravia.delivery.ui.overview.details.DeliveryDetailsDependencies
import com.norravia.delivery.ui.overview.details.DeliveryDetailsViewModel
import com.norravia.delivery.ui.overview.details.OverviewDetails
import com.norravia.delivery.ui.overview.reject.RejectOrderViewModel
import com.norravia.delivery.ui.point.PointPickerViewModel
import com.norravia.delivery.ui.point.detail.PointDetailViewModel
import com.norravia.delivery.ui.seller.confirmation.ConfirmOrderViewModel
import com.norravia.delivery.ui.seller.optin.DeliveryOptInViewModel
import com.norravia.delivery.utils.ConfirmationDependency
import kotlinx.serialization.json.Json
import okhttp3.OkHttpClient
import org.koin.android.ext.koin.androidApplication
import org.koin.core.module.Module
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.qualifier.named
import org.koin.dsl.module

// Delivery Module で使う Json の作成
private val deliveryJson = Json {
  // Fields in incoming JSON that have no matching property are skipped instead of failing
  // decoding, so extra server fields do not break parsing.
  ignoreUnknownKeys = true
  // Lenient mode also accepts input outside strict JSON, such as unquoted keys or string values.
  isLenient = true
  // Properties whose value equals their declared default are left out of encoded output, so
  // request bodies carry only explicitly set fields.
  encodeDefaults = false
}

/**
 * Get delivery json as instance
 *
 * @return [Json] object
 */
fun getDeliveryJson(): Json = deliveryJson

/**
 * Create Delivery Module
 *
 * @return [Module] object
 */
fun getDeliveryModule(): Module {
  // Returns the same top-level module object on every call, not a fresh copy, so every caller
  // registers the same definitions.
  return deliveryModule
}

val deliveryModule = module {

  // As a factory, each injection gets a new DeliveryApi; the gson instance and the DeliveryConfig
  // holding the base URL come from bindings outside this module, and the client is the qualified
  // one declared below.
  factory<DeliveryApi> {
    provideDeliveryOlxApi(
      client = get(named("DELIVERY_PL_CLIENT")),
      gson = get(),
      baseUrl = get<DeliveryConfig>().DELIVERY_OLX_API_URL
    )
  }

  // The qualifier string must match the one used in the DeliveryApi definition, because an
  // unqualified OkHttpClient is a separate binding. The auth interceptor is built inline with the
  // bearer token type rather than resolved from the graph, so its settings are fixed here.
  factory<OkHttpClient>(qualifier = named("DELIVERY_PL_CLIENT")) {
    provideDeliveryPlClient(
      sessionStateRepository = get(),
      userAgentInterceptor = get(),
      unauthorisedInterceptor = get(),
      refreshSessionInterceptor = get(),
      requestIdInterceptor = get(),
      authInterceptor = OlxIdAuthInterceptor(tokenType = TokenTypeDomain.BEARER_TYPE, provideTokenInRequest = false),
      languageInterceptor = get()
    )
  }
  
  // Each use case is a factory whose repository is resolved by type; if no loaded module binds
  // that type, Koin fails when the use case is first injected, not at startup.
  factory { CreateDeliveryOfferUseCase(deliveryRepository = get()) }

  factory { CreateAddressUseCase(deliveryRepository = get()) }

  factory { ConfirmOrderUseCase(deliveryRepository = get()) }

  factory { MapItemsUseCase(repository = get()) }

  factory { PointOfServiceDetailUseCase(get()) }

  factory { UserContactUseCase(deliveryRepository = get()) }

  factory { CreateOrderUseCase(deliveryRepository = get()) }

  factory { DeliveryBuyerOfferShipmentUseCase(deliveryRepository = get()) }

  factory { RejectOrderUseCase(deliveryRepository = get()) }

  factory { DeliverySellerDeadlineUseCase(deliveryRepository = get()) }

  factory { DeliveryShipmentUseCase(deliveryRepository = get()) }

  factory { OfferEligibilityUseCase(deliveryRepository = get()) }

  factory { OrderPriceUseCase(deliveryRepository = get()) }

  factory { TransactionsUseCase(deliveryRepository = get()) }

  factory { CreateMarketPayOfferUseCase(repository = get()) }

  factory { CreateMarketPayOrderUseCase(deliveryRepository = get()) }

  factory { MarketPayConfirmationUseCase(repository = get()) }

  factory { KycRetryUseCase(get()) }

  factory { GetOfferUseCase(deliveryRepository = get()) }

  factory { GetTransactionUseCase(deliveryRepository = get()) }

  factory { ConfirmationDependency(deliveryConfig = get()) }

  factory { DeliveryDetailsDependencies(deliveryConfig = get(), getIdentityUseCase = get()) }

  // The currency map must be fetched with the CURRENCY_MAP qualifier; without it Koin would look
  // for an unqualified binding of that type instead.
  factory {
    OverviewDetails(
      currencyFormatter = get(),
      valuesCurrencyMap = get(qualifier = named("CURRENCY_MAP"))
    )
  }

  // Positional get() calls are resolved by each constructor parameter's type, so two parameters of
  // the same type receive the same binding.
  viewModel { DeliveryOptInViewModel(buyerShipmentUseCase = get(), get(), get(), get(), get()) }

  viewModel { ConfirmOrderViewModel(get(), get(), get(), get(), get()) }

  viewModel { PointPickerViewModel(get(), get(), get(), get()) }

  viewModel { PointDetailViewModel(get()) }

  viewModel { CheckoutViewModel(get(), get(), get(), get(), get(), get(), get(), get(), get(), get()) }

  viewModel { DeliveryAdViewModel(deliveryHelper = get(), get(), get()) }

  viewModel { DeliveryOverviewViewModel(deliverySellerDeadlineUseCase = get(), get(), get()) }

  viewModel { DeliveryDetailsViewModel(shipmentUseCase = get(), get(), get(), get(), get()) }

  viewModel { CheckoutConfirmationViewModel(get(), get(), get(), get(), get()) }

  viewModel { RejectOrderViewModel(get(), get(), get(), get(), get()) }

  viewModel { KycRetryViewModel(get(), get()) }

  // Singletons below are created eagerly when the Koin container starts.
  single(createdAtStart = true) { DeliveryHelper(app = androidApplication(), get()) }

  // Registered under the DeliveryStore type, so it is found through get<DeliveryStore>() and not
  // by asking for DeliveryViewModelStore directly.
  single<DeliveryStore>(createdAtStart = true) { DeliveryViewModelStore(get()) }

  // Unlike the eager singletons above, TransactionUtil is a factory, so each consumer gets its own
  // instance, created only when requested.
  factory { TransactionUtil(stringProvider = get(), dispatchersProvider = get(), get()) }
}
