/*
 * Builds the legacy API's stack in Hilt's singleton component: a base URL derived from
 * BASE_API_URL, one shared HTTP_I2 OkHttpClient, and two Retrofit services built on both. Both
 * services share the base URL, the client and the Kotlin converter factory. Only I2Service adds
 * SynchronousCallAdapterFactory; I2DeeplinkService relies on Retrofit's own suspend support. The
 * client and both services are singletons, while the base URL string is unscoped and built again
 * for each injection.
 */
package com.norravia.common.legacy.i2Api

import android.content.Context
import com.norravia.common.auth.AnonymousAuthManager
import com.norravia.common.network.interceptors.AuthorizationInterceptor
import com.norravia.common.network.interceptors.UserAgentInterceptor
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Named
import javax.inject.Provider
import javax.inject.Singleton
import okhttp3.Authenticator
import okhttp3.OkHttpClient
import com.norravia.common.network.adapter.SynchronousCallAdapterFactory
import pl.velvolin.logic.connection.commons.BaseEndpoint
import pl.velvolin.logic.connection.services.i2api.I2Service
import retrofit2.Converter
import retrofit2.Retrofit
import pl.velvolin.logic.connection.services.i2api.I2OkHttpClientFactory

/**
 * The legacy site API ("I2"): its endpoints (`myaccount/...`, `ajax/...`) sit at the root of the
 * site's host, and its client authenticates like the REST API's.
 */
@Module
@InstallIn(SingletonComponent::class)
object I2Module {

    /**
     * BaseEndpoint gets the domain with an empty path. Its URL becomes the Retrofit base URL,
     * which Retrofit rejects unless it ends in a slash.
     */
    @Provides
    @Named("BASE_I2_URL")
    fun provideBaseI2Url(@Named("BASE_API_URL") domain: String): String =
        BaseEndpoint(domain, "").getUrl()

    /**
     * Because this is a singleton, both services send their calls through one client and its
     * connection pool.
     */
    @Provides
    @Singleton
    @Named("HTTP_I2")
    fun provideHttpI2(
        @ApplicationContext context: Context,
        exchangeAuthorization: Authenticator,
        authorizationInterceptor: AuthorizationInterceptor,
        userAgentInterceptor: UserAgentInterceptor,
        anonymousAuthManager: AnonymousAuthManager,
        @Named("AUTHENTICATED_HOSTS") authenticatedHosts: List<String>,
        @Named("connection_config_language") languageProvider: Provider<String>,
    ): OkHttpClient = I2OkHttpClientFactory(
        context,
        anonymousAuthManager,
        exchangeAuthorization,
        authorizationInterceptor,
        userAgentInterceptor,
        authenticatedHosts
    ) {
        // The Provider is called inside this lambda, not here, so the language is read each time
        // I2OkHttpClientFactory invokes the lambda.
        languageProvider.get()
    }.createClient()

    /** The site API's calls (a mail link's confirmation among them), blocking, on the I2 client. */
    @Provides
    @Singleton
    fun provideI2Service(
        @Named("BASE_I2_URL") baseUrl: String,
        @Named("HTTP_I2") client: OkHttpClient,
        callAdapterFactory: SynchronousCallAdapterFactory,
        @Named("KOTLIN_CONVERTER_FACTORY") converterFactory: Converter.Factory,
    ): I2Service = Retrofit.Builder()
        .baseUrl(baseUrl)
        .client(client)
        .addConverterFactory(converterFactory)
        .addCallAdapterFactory(callAdapterFactory)
        .build()
        .create(I2Service::class.java)

    /** The site API's link decoding, on the I2 client. */
    @Provides
    @Singleton
    fun provideI2DeeplinkService(
        @Named("BASE_I2_URL") baseUrl: String,
        @Named("HTTP_I2") client: OkHttpClient,
        @Named("KOTLIN_CONVERTER_FACTORY") converterFactory: Converter.Factory,
    ): I2DeeplinkService = Retrofit.Builder()
        .baseUrl(baseUrl)
        .client(client)
        .addConverterFactory(converterFactory)
        .build()
        .create(I2DeeplinkService::class.java)
}
