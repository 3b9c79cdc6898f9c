/*
 * Hilt module in the singleton component that binds the phone view-model interface to its
 * implementation and builds the Retrofit client behind AdPhoneService. The injected REST
 * OkHttpClient is copied through newBuilder, so the network interceptors added here apply only to
 * this service's client and leave the shared one unchanged.
 */
package com.norravia.ad.phone

import com.norravia.common.network.adapter.SynchronousCallAdapterFactory
import com.norravia.common.network.interceptors.EmptyBodyInterceptor
import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Named
import javax.inject.Singleton
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import retrofit2.Converter
import retrofit2.Retrofit

@Module
@InstallIn(SingletonComponent::class)
interface AdPhoneModule {

    @Binds
    fun bindAdPhoneViewModelImpl(impl : AdPhoneViewModelImpl): AdPhoneViewModel

    companion object {
        /**
         * One AdPhoneService instance is built on first request and reused for the lifetime of the
         * singleton component.
         */
        @Singleton
        @Provides
        fun provideAdsRestService(
            @Named("BASE_REST_API_URL") baseUrl: String,
            @Named("HTTP_REST_API") client: OkHttpClient,
            callAdapterFactory: SynchronousCallAdapterFactory,
            @Named("KOTLIN_CONVERTER_FACTORY") converterFactory: Converter.Factory,
            @Named("HTTP_LOGGING_INTERCEPTOR") loggingInterceptor: Interceptor
        ): AdPhoneService {
            val interceptors = listOf<Interceptor>()
            val builder = client.newBuilder()
            // Network interceptors run in the order they are added: logging first, then
            // EmptyBodyInterceptor, then each entry of interceptors.
            builder.networkInterceptors().apply {
                add(loggingInterceptor)
                add(EmptyBodyInterceptor)
                interceptors.forEach { interceptor -> add(interceptor) }
            }

            val retrofitBuilder = Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(converterFactory)

            retrofitBuilder.addCallAdapterFactory(callAdapterFactory)
            // The service is built on the modified copy of the client, not the injected one, so
            // requests pass through the interceptors added above.
            return retrofitBuilder
                .client(builder.build())
                .build()
                .create(AdPhoneService::class.java)
        }
    }
}
