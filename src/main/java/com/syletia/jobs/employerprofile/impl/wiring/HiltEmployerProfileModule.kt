/*
 * Registers employer-profile helpers, repositories and their network stack in Hilt's singleton
 * component. Providers are chained by @Named qualifiers: the auth strategy provider feeds the
 * ApolloAuthInterceptor, which goes into the shared EmployerProfileHttpClient, which backs both
 * the ApolloClient and the GdprRestClient. The EmployerProfileRestClient is built outside that
 * chain on the app-wide HTTP_REST_API client. Providers marked @Singleton are built once; the
 * others are rebuilt on each injection.
 */
package com.syletia.jobs.employerprofile.impl.wiring

import com.apollographql.apollo3.ApolloClient
import com.apollographql.apollo3.network.okHttpClient
import com.norravia.common.auth.CredentialsExchange
import com.norravia.common.core.helpers.UserSession
import com.norravia.common.network.UserAgentProvider
import com.norravia.common.network.adapter.SynchronousCallAdapterFactory
import com.norravia.common.network.apollo.ApolloAuthInterceptor
import com.norravia.common.network.apollo.ApolloAuthStrategyProvider
import com.norravia.common.network.interceptors.EmptyBodyInterceptor
import com.syletia.jobs.employerprofile.EmployerProfileGdprHelper
import com.syletia.jobs.employerprofile.EmployerProfileGdprHelperImpl
import com.syletia.jobs.employerprofile.EmployerProfileHelper
import com.syletia.jobs.employerprofile.EmployerProfileHelperImpl
import com.syletia.jobs.employerprofile.gdpr.data.repository.GdprRepository
import com.syletia.jobs.employerprofile.gdpr.data.repository.GdprRepositoryImpl
import com.syletia.jobs.employerprofile.joboffers.config.EmployerJobOffersConfig
import com.syletia.jobs.employerprofile.joboffers.data.repository.EmployerJobOffersRepository
import com.syletia.jobs.employerprofile.joboffers.data.repository.EmployerJobOffersRepositoryImpl
import com.syletia.jobs.employerprofile.network.EmployerProfileAuthStrategyProvider
import com.syletia.jobs.employerprofile.network.EmployerProfileConfig
import com.syletia.jobs.employerprofile.network.rest.EmployerProfileRestClient
import com.syletia.jobs.employerprofile.network.rest.GdprRestClient
import com.syletia.jobs.employerprofile.publicprofile.data.repository.EmployerProfileRepository
import com.syletia.jobs.employerprofile.publicprofile.data.repository.EmployerProfileRepositoryImpl
import dagger.Binds
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Named
import javax.inject.Singleton
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Converter
import retrofit2.Retrofit

@dagger.Module
@InstallIn(SingletonComponent::class)
internal interface HiltEmployerProfileModule {

    @Binds
    fun bindEmployerProfileGdprHelper(impl: EmployerProfileGdprHelperImpl): EmployerProfileGdprHelper

    @Binds
    fun bindEmployerJobOffersRepository(impl: EmployerJobOffersRepositoryImpl): EmployerJobOffersRepository

    @Binds
    fun bindEmployerProfileHelper(impl: EmployerProfileHelperImpl): EmployerProfileHelper

    @Binds
    fun bindEmployerProfileRepository(impl: EmployerProfileRepositoryImpl): EmployerProfileRepository

    @Binds
    fun bindGdprRepository(impl: GdprRepositoryImpl): GdprRepository

    companion object {
        /**
         * Unscoped, so every injection gets a new EmployerProfileAuthStrategyProvider; the
         * qualifier keeps it apart from other ApolloAuthStrategyProvider bindings.
         */
        @Provides
        @Named("EmployerProfileAuthStrategyProvider")
        fun provideApolloAuthHeadersProvider(
            employerProfileConfig: EmployerProfileConfig,
            userAgentProvider: UserAgentProvider,
            userSession: UserSession
        ): ApolloAuthStrategyProvider {
            return EmployerProfileAuthStrategyProvider(employerProfileConfig, userAgentProvider, userSession)
        }

        /**
         * Pairs the credentials exchange with the qualified strategy provider; within this module,
         * only provideHttpClient consumes it.
         */
        @Provides
        @Named("EmployerProfileAuthInterceptor")
        fun provideApolloAuthInterceptor(
            credentialsExchange: CredentialsExchange,
            @Named("EmployerProfileAuthStrategyProvider")
            headersProvider: ApolloAuthStrategyProvider
        ): ApolloAuthInterceptor {
            return ApolloAuthInterceptor(
                credentialsExchange = credentialsExchange,
                strategyProvider = headersProvider
            )
        }

        @Provides
        @Named("EmployerProfileApolloClient")
        @Singleton
        fun provideApolloClient(
            employerProfileConfig: EmployerProfileConfig,
            @Named("EmployerProfileHttpClient") httpClient: OkHttpClient
        ): ApolloClient {
            // Queries go to employerProfileConfig.graphqlApiUrl over the
            // EmployerProfileHttpClient, so every GraphQL request passes through its
            // ApolloAuthInterceptor.
            return ApolloClient.Builder()
                .serverUrl(employerProfileConfig.graphqlApiUrl)
                .okHttpClient(httpClient)
                .build()
        }

        @Provides
        @Named("EmployerProfileJobOffersConfig")
        fun provideEmployerJobOffersConfig(): EmployerJobOffersConfig {
            // Fixed values, prefetching on and a 500 ms debounce, in a new object for each
            // injection.
            return EmployerJobOffersConfig(
                isPrefetchEnabled = true,
                debounceTimeMs = 500L
            )
        }

        /**
         * Returns a GdprRestClient under the EmployerProfileJobsRestClient name, built on the
         * shared EmployerProfileHttpClient and the config's restApiUrl.
         */
        @Provides
        @Named("EmployerProfileJobsRestClient")
        @Singleton
        fun provideEmployerProfileJobsRestClient(
            employerProfileConfig: EmployerProfileConfig,
            @Named("EmployerProfileHttpClient")
            httpClient: OkHttpClient,
            callAdapterFactory: SynchronousCallAdapterFactory,
            @Named("KOTLIN_CONVERTER_FACTORY")
            converterFactory: Converter.Factory,
            @Named("HTTP_LOGGING_INTERCEPTOR")
            loggingInterceptor: Interceptor
        ): GdprRestClient {
            val baseUrl = employerProfileConfig.restApiUrl
            val clientAdditionalInterceptors: List<Interceptor> = emptyList()

            // newBuilder derives a separate client that keeps the base client's interceptors and
            // shares its connection pool and dispatcher, so interceptors added here stay out of
            // the Apollo client.
            val client = httpClient.newBuilder().apply {
                // Network interceptors run in the order added, after the base client's own, so
                // logging sees the request before EmptyBodyInterceptor does and the response after
                // it.
                networkInterceptors().add(loggingInterceptor)
                val emptyBodyInterceptor = EmptyBodyInterceptor
                networkInterceptors().add(emptyBodyInterceptor)

                clientAdditionalInterceptors.forEach {
                    networkInterceptors().add(it)
                }
            }.build()

            // Retrofit rejects a base URL whose path does not end in a slash, so restApiUrl must
            // end with one.
            return Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(converterFactory)
                .addCallAdapterFactory(callAdapterFactory)
                .client(client)
                .build()
                .create(GdprRestClient::class.java)
        }

        @Provides
        @Named("EmployerProfileRestClient")
        @Singleton
        fun provideEmployerProfileRestClient(
            @Named("BASE_REST_API_URL") baseUrl: String,
            @Named("HTTP_REST_API") client: OkHttpClient,
            callAdapterFactory: SynchronousCallAdapterFactory,
            @Named("KOTLIN_CONVERTER_FACTORY") converterFactory: Converter.Factory,
            @Named("HTTP_LOGGING_INTERCEPTOR") loggingInterceptor: Interceptor
        ): EmployerProfileRestClient {
            // Starts from the HTTP_REST_API client and BASE_REST_API_URL rather than
            // EmployerProfileHttpClient, so calls skip the EmployerProfileAuthInterceptor
            // installed in provideHttpClient.
            var clientAdditionalInterceptors: List<Interceptor> = emptyList()
            val client = client.newBuilder().apply {
                networkInterceptors().add(loggingInterceptor)
                val emptyBodyInterceptor = EmptyBodyInterceptor
                networkInterceptors().add(emptyBodyInterceptor)

                clientAdditionalInterceptors.forEach {
                    networkInterceptors().add(it)
                }
            }.build()
            return Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(converterFactory)
                .addCallAdapterFactory(callAdapterFactory)
                .client(client)
                .build()
                .create(EmployerProfileRestClient::class.java)
        }

        @Provides
        @Named("EmployerProfileHttpClient")
        @Singleton
        fun provideHttpClient(
            @Named("EmployerProfileAuthInterceptor") authInterceptor: ApolloAuthInterceptor,
            @Named("EmployerProfileLoggingInterceptor") loggingInterceptor: HttpLoggingInterceptor,
            @Named("isDeveloperMode") developerMode: Boolean
        ): OkHttpClient {
            val builder = OkHttpClient().newBuilder()
            // As an application interceptor, auth runs once per call, before redirects and
            // retries, and its changes to the request are visible to network interceptors.
            builder.addInterceptor(authInterceptor)

            // When developerMode is false, this client logs nothing.
            if (developerMode) {
                builder.addNetworkInterceptor(loggingInterceptor)
            }

            return builder.build()
        }

        @Provides
        @Named("EmployerProfileLoggingInterceptor")
        fun provideLoggingInterceptor(): HttpLoggingInterceptor {
            // BODY level logs request and response lines, headers and full bodies.
            val interceptor = HttpLoggingInterceptor()
            interceptor.level = HttpLoggingInterceptor.Level.BODY
            return interceptor
        }
    }
}
