/*
 * Hilt module in the singleton component that wires the section flow's network and domain layer.
 * It builds a Retrofit instance qualified with SectionFlow from the shared unified-delivery OkHttp
 * client and base URL, and creates FulfillmentApi and InvoiceApi from it. FulfillmentApi then
 * feeds both the fulfillment sections use case and SearchServicePoints. PriceFormatterImpl is
 * bound as PriceFormatter and builds CostResponseMapper.
 */
package com.norravia.delivery.sectionflow

import com.norravia.delivery.rebuild.publicApi.SearchServicePoints
import com.norravia.delivery.sectionflow.api.FulfillmentApi
import com.norravia.delivery.sectionflow.api.InvoiceApi
import com.norravia.delivery.sectionflow.api.sectionFlowJson
import com.norravia.delivery.sectionflow.data.CostResponseMapper
import com.norravia.delivery.sectionflow.domain.GetFulfillmentSectionsUsecase
import com.norravia.delivery.sectionflow.domain.PriceFormatterImpl
import com.syletia.laquesis.main.LaquesisInterceptor
import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Named
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.kotlinx.serialization.asConverterFactory
import retrofit2.create

@Module
@InstallIn(SingletonComponent::class)
internal interface SectionFlowModule {

    /**
     * Lets consumers inject PriceFormatter and receive PriceFormatterImpl.
     */
    @Binds
    fun providesCostResponseMapper(
        priceFormatter: PriceFormatterImpl,
    ): PriceFormatter

    companion object {

        @Provides
        fun providesGetFulfillmentSectionsUsecase(
            fulfillmentApi: FulfillmentApi,
            openHoursMapper: OpenHoursMapper,
            costResponseMapper: CostResponseMapper,
        ): GetFulfillmentSectionsUsecase {
            return GetFulfillmentSectionsUsecase(
                fulfillmentApi = fulfillmentApi,
                openingHoursMapper = openHoursMapper,
                costResponseMapper = costResponseMapper,
            )
        }

        /**
         * runCatching turns any exception, including a null data field reaching !!, into a failed
         * Result rather than a throw. Results are capped at 10, and each is mapped by
         * ServicePointMapper.
         */
        @Provides
        fun provideSearchServicePoints(
            fulfillmentApi: FulfillmentApi,
            servicePointMapper: ServicePointMapper,
        ): SearchServicePoints = SearchServicePoints { fulfillmentId, phrase ->
            runCatching {
                fulfillmentApi.searchServicePoints(
                    id = fulfillmentId,
                    phrase = phrase,
                    limit = 10,
                ).data!!.servicePoints.map(servicePointMapper::invoke)
            }
        }

        /**
         * Both APIs share the SectionFlow Retrofit, so they use its base URL, interceptors and
         * JSON converter.
         */
        @Provides
        fun providesFulfillmentApi(
            @SectionFlow retrofit: Retrofit,
        ): FulfillmentApi = retrofit.create()

        @Provides
        fun providesInvoicingApi(
            @SectionFlow retrofit: Retrofit,
        ): InvoiceApi = retrofit.create()

        @SectionFlow
        @Provides
        fun provideSectionFlowRetrofit(
            @Named("UNIFIED_DELIVERY_CLIENT") client: OkHttpClient,
            @Named("UNIFIED_DELIVERY_URL") baseUrl: String,
            @Named("AUTH_REMOVER_INTERCEPTOR") headerRemoverInterceptor: Interceptor,
        ): Retrofit {
            // newBuilder derives a client that keeps the shared client's settings, so the added
            // interceptors apply only to section flow calls. Application interceptors run in
            // insertion order, so headerRemoverInterceptor runs before LaquesisInterceptor.
            val headerInterceptedClient = client.newBuilder()
                .addInterceptor(headerRemoverInterceptor)
                .addInterceptor(LaquesisInterceptor())
                .build()

            // Bodies are converted with the sectionFlowJson serializer for application/json.
            return Retrofit.Builder()
                .client(headerInterceptedClient)
                .baseUrl(baseUrl)
                .addConverterFactory(
                    sectionFlowJson
                        .asConverterFactory(
                            "application/json".toMediaType(),
                        ),
                ).build()
        }

        /**
         * CostResponseMapper receives the concrete PriceFormatterImpl, not the bound
         * PriceFormatter interface.
         */
        @Provides
        fun providesCostResponseMapper(
            priceFormatter: PriceFormatterImpl,
        ) = CostResponseMapper(priceFormatter)
    }
}
