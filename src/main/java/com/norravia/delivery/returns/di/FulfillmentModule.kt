/*
 * Wires the fulfillment data layer into Hilt's singleton component. FulfillmentRepositoryImpl is
 * exposed as FulfillmentRepository, and FulfillmentApi is built as a Retrofit service on the named
 * delivery OkHttpClient and base URL, with JSON bodies converted through returnJson.
 */
package com.norravia.delivery.returns.di

import com.norravia.delivery.returns.data.remote.FulfillmentApi
import com.norravia.delivery.returns.data.repository.FulfillmentRepositoryImpl
import com.norravia.delivery.returns.data.returnJson
import com.norravia.delivery.returns.domain.FulfillmentRepository
import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Named
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.kotlinx.serialization.asConverterFactory

@Module
@InstallIn(SingletonComponent::class)
internal interface FulfillmentModule {

    /**
     * Binds lets Hilt construct the implementation itself and hand it out wherever the interface
     * is requested.
     */
    @Binds
    fun bindFulfillmentRepository(impl: FulfillmentRepositoryImpl): FulfillmentRepository

    companion object {
        /**
         * Unscoped, so each injection builds a new Retrofit instance and service proxy. Retrofit
         * rejects a base URL whose path does not end with a slash.
         */
        @Provides
        fun provideFulfillmentApi(
            @Named("DELIVERY_PL_CLIENT") deliveryClient: OkHttpClient,
            @Named("UNIFIED_DELIVERY_URL") unifiedDeliveryUrl: String
        ): FulfillmentApi {
            return Retrofit.Builder()
                .client(deliveryClient)
                .baseUrl(unifiedDeliveryUrl)
                .addConverterFactory(returnJson.asConverterFactory("application/json".toMediaType()))
                .build()
                .create(FulfillmentApi::class.java)
        }
    }
}
