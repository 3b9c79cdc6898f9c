package com.norravia.delivery

import com.jakewharton.retrofit2.converter.kotlinx.serialization.asConverterFactory
import com.norravia.delivery.data.remote.DeliveryApi
import com.norravia.delivery.domain.usecases.DeliveryBuyerOfferShipmentUseCase
import com.norravia.delivery.domain.usecases.DeliverySellerDeadlineUseCase
import com.norravia.delivery.domain.usecases.DeliveryShipmentUseCase
import com.norravia.delivery.domain.usecases.GetOfferUseCase
import com.norravia.delivery.domain.usecases.GetTransactionUseCase
import com.norravia.delivery.domain.usecases.OfferEligibilityUseCase
import com.norravia.delivery.domain.usecases.OrderPriceUseCase
import com.norravia.delivery.domain.usecases.RejectOrderUseCase
import com.norravia.delivery.domain.usecases.TransactionsUseCase
import com.norravia.delivery.domain.usecases.v2.CreateMarketPayOfferUseCase
import com.norravia.delivery.domain.usecases.v2.CreateMarketPayOrderUseCase
import com.norravia.delivery.domain.usecases.v2.KycRetryUseCase
import com.norravia.delivery.domain.usecases.v2.MarketPayConfirmationUseCase
import com.norravia.delivery.ui.overview.details.OverviewDetails
import com.norravia.delivery.utils.ConfirmationDependency
import kotlinx.serialization.json.Json
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.module
import retrofit2.Retrofit

// Delivery Module で使う Json の作成
private val deliveryJson = Json {
    // Responses may carry fields this client does not model; without this, decoding them would
    // throw.
    ignoreUnknownKeys = true
    isLenient = true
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
    // Returns the same module instance on every call, so loading it twice would register its
    // definitions twice.
    return deliveryModule
}

private val deliveryModule = module {

    single<DeliveryApi> {
        Retrofit.Builder()
            .client(get(named("DELIVERY_PL_CLIENT")))
            .addConverterFactory(
                Json {
                    // The converter builds its own Json with the same settings as deliveryJson
                    // rather than reusing it, so a change to one must be copied to the other.
                    ignoreUnknownKeys = true
                    isLenient = true
                    // Properties still at their default value are left out of request bodies.
                    encodeDefaults = false
                }.asConverterFactory(
                    contentType = "application/json".toMediaType()
                )
            )
            .baseUrl(get<String>(named("DELIVERY_PL_HOST")))
            .build()
            .create(DeliveryApi::class.java)
    }

    // Derived from the shared HTTP_REST_API client through newBuilder, so it keeps that client's
    // setup and adds the JSON header interceptor only for delivery calls.
    single(named("DELIVERY_PL_CLIENT")) {
        // Requires an OkHttpClient registered under HTTP_REST_API in another module, or resolving
        // DeliveryApi fails.
        get<OkHttpClient>(named("HTTP_REST_API")).newBuilder().apply {
            addInterceptor(JsonHeaderInterceptor())
        }.build()
    }

    /**
     * UseCase
     */
    factory { DeliveryBuyerOfferShipmentUseCase(get()) }
    // Use cases are factories, so each injection gets a new instance backed by the single
    // DeliveryApi.
    factory { RejectOrderUseCase(get()) }
    factory { DeliverySellerDeadlineUseCase(get()) }
    factory { DeliveryShipmentUseCase(get()) }
    factory { OfferEligibilityUseCase(get()) }
    factory { OrderPriceUseCase(get()) }
    factory { TransactionsUseCase(get()) }

    //v2
    factory { CreateMarketPayOfferUseCase(get()) }
    factory { CreateMarketPayOrderUseCase(get()) }
    factory { MarketPayConfirmationUseCase(get()) }
    factory { KycRetryUseCase(get()) }

    factory { GetOfferUseCase(get()) }
    factory { GetTransactionUseCase(get()) }

    factory { ConfirmationDependency() }

    factory {
        // Needs a currency formatter and a CURRENCY_MAP binding from elsewhere in the graph.
        OverviewDetails(
            currencyFormatter = get(),
            valuesCurrencyMap = get(
                qualifier =
                named("CURRENCY_MAP")
            )
        )
    }
}
