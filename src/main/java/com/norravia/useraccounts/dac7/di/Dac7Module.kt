/*
 * Binds the DAC7 card provider and repository to their implementations and builds the DAC7
 * Retrofit API. The API gets its own copy of the shared REST client with logging and empty-body
 * interceptors on the network layer. It then uses the named base URL, converter and synchronous
 * call adapter.
 */
package com.norravia.useraccounts.dac7.di

import com.norravia.common.network.adapter.SynchronousCallAdapterFactory
import com.norravia.common.network.interceptors.EmptyBodyInterceptor
import com.norravia.useraccounts.dac7.Dac7ProfileCardWidgetProvider
import com.norravia.useraccounts.dac7.profile.data.remote.Dac7Api
import com.norravia.useraccounts.dac7.profile.data.repository.Dac7RepositoryImpl
import com.norravia.useraccounts.dac7.profile.domain.repository.Dac7Repository
import com.norravia.useraccounts.dac7.profile.presentation.Dac7ProfileCardWidgetProviderImpl
import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Named
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import retrofit2.Converter
import retrofit2.Retrofit

@Module
@InstallIn(SingletonComponent::class)
abstract class Dac7Module {

    /**
     * Fills the optional slot declared in the public module, so that injected Optional is present.
     */
    @Binds
    abstract fun bindDac7ProfileCardWidgetProvider(
        provider: Dac7ProfileCardWidgetProviderImpl
    ): Dac7ProfileCardWidgetProvider

    @Binds
    abstract fun bindDac7Repository(
        implementation: Dac7RepositoryImpl
    ): Dac7Repository

    companion object {
        /**
         * Has no scope, so each injection builds a new client and Retrofit instance.
         */
        @Provides
        fun provideUserProfileDataSource(
            @Named("UNIFIED_DELIVERY_URL") baseUrl: String,
            @Named("HTTP_REST_API") client: OkHttpClient,
            callAdapterFactory: SynchronousCallAdapterFactory,
            @Named("HTTP_LOGGING_INTERCEPTOR") loggingInterceptor: Interceptor,
            @Named("KOTLIN_CONVERTER_FACTORY") converterFactory: Converter.Factory,
        ): Dac7Api {
            val interceptors = listOf<Interceptor>()
            // newBuilder starts from the injected client's settings, but interceptors added here
            // do not change that shared client.
            val clientBuilder: OkHttpClient.Builder = client.newBuilder()
            // Network interceptors run inside OkHttp's own request handling, so logging sees the
            // request as actually sent.
            clientBuilder.networkInterceptors().apply {
                add(loggingInterceptor)
                add(EmptyBodyInterceptor)
                interceptors.forEach {
                    add(it)
                }
            }
            val builder = Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(converterFactory)
            builder.addCallAdapterFactory(callAdapterFactory)
            val retrofit = builder.client(clientBuilder.build()).build()
            return retrofit.create(Dac7Api::class.java)
        }

    }
}
