/*
 * Hilt wiring for flag lookup: FlagControlImpl is bound as the singleton FlagControl, and
 * FlagControlService is built as a Retrofit client on the shared delivery base URL, OkHttp client
 * and converter factory.
 */
package com.norravia.delivery.flagcontrol

import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

import javax.inject.Named
import javax.inject.Singleton

import okhttp3.OkHttpClient

import retrofit2.Converter
import retrofit2.Retrofit

@Module
@InstallIn(SingletonComponent::class)
internal interface FlagControlModule {

    @Binds
    @Singleton
    fun bindFlagControl(it: FlagControlImpl): FlagControl

    companion object {
        /**
         * There is no scope annotation here, so each injection builds a new OkHttp client and
         * Retrofit instance.
         */
        @Provides
        fun provideDeliveryFlagControlService(
            @Named("UNIFIED_DELIVERY_URL") baseUrl: String,
            @Named("UNIFIED_DELIVERY_CLIENT") client: OkHttpClient,
            @Named("KOTLIN_CONVERTER_FACTORY") converterFactory: Converter.Factory
        ): FlagControlService {
            // A derived client adds an interceptor that strips the authorization header from every
            // request, so flag calls go out without it while the shared client stays unchanged.
            val clientWithoutAuth = client.newBuilder()
                .addInterceptor {
                    val request = it.request().newBuilder()
                        .removeHeader("authorization")
                        .build()
                    it.proceed(request)
                }
                .build()

            val retrofit = Retrofit.Builder()
                .client(clientWithoutAuth)
                .baseUrl(baseUrl)
                .addConverterFactory(converterFactory)
                .build()

            return retrofit.create(FlagControlService::class.java)
        }
    }
}
