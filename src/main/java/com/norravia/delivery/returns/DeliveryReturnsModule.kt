/*
 * Hilt module in the singleton component that binds ReturnsProviderImpl as ReturnsProvider and
 * builds the ReturnsApi client. Retrofit creates the API over the named delivery OkHttpClient and
 * the unified delivery base URL, and decodes JSON with the shared deliveryJson configuration.
 */
package com.norravia.delivery.returns

import com.jakewharton.retrofit2.converter.kotlinx.serialization.KotlinSerializationConverterFactory
import com.norravia.delivery.pl.impl.deliveryJson
import com.norravia.delivery.returns.data.ReturnsApi
import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Named
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import retrofit2.Retrofit

@Module
@InstallIn(SingletonComponent::class)
internal interface DeliveryReturnsModule {

    @Binds
    fun bindReturnsProvider(impl: ReturnsProviderImpl): ReturnsProvider


    companion object {
        /**
         * Has no scope annotation, so each injection builds a new Retrofit instance; Retrofit
         * rejects a base URL whose path does not end with a slash.
         */
        @Provides
        fun provideDeliveryReturnsApi(
            @Named("DELIVERY_PL_CLIENT") deliveryClient: OkHttpClient,
            @Named("UNIFIED_DELIVERY_URL") unifiedDeliveryUrl: String
        ): ReturnsApi {
            return Retrofit.Builder()
                .client(deliveryClient)
                .baseUrl(unifiedDeliveryUrl)
                .addConverterFactory(
                    KotlinSerializationConverterFactory.create(
                        deliveryJson,
                        "application/json".toMediaType()
                    )
                )
                .build()
                .create(ReturnsApi::class.java)
        }
    }
}
