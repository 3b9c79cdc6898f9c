/*
 * Registers the job ad feature's helpers, repositories and network clients in the app-wide Hilt
 * singleton component. The interface methods map each helper and repository interface to its
 * implementation, and the companion object builds the network stack. For GraphQL, JobAdConfig,
 * UserAgentProvider and UserSession feed a JobAdAuthStrategyProvider, which feeds an
 * ApolloAuthInterceptor, then an OkHttpClient, then an ApolloClient; there is a regular chain and
 * an anonymous one, linked by matching @Named qualifiers. For REST,
 * JobsRestAuthorizationInterceptor feeds the JobsRestHttpClient, which backs a Retrofit
 * JobsRestService, while JobsAdDetailsRestService is built on an app-wide client and base URL
 * instead.
 */
package com.syletia.jobs.ad.impl.wiring

import com.apollographql.apollo3.ApolloClient
import com.apollographql.apollo3.api.http.HttpMethod
import com.apollographql.apollo3.network.okHttpClient
import com.norravia.common.auth.CredentialsExchange
import com.norravia.common.core.helpers.UserSession
import com.norravia.common.network.UserAgentProvider
import com.norravia.common.network.adapter.SynchronousCallAdapterFactory
import com.norravia.common.network.apollo.ApolloAuthInterceptor
import com.norravia.common.network.apollo.ApolloAuthStrategyProvider
import com.norravia.common.network.interceptors.EmptyBodyInterceptor
import com.syletia.jobs.ad.helpers.JobAdCdbConsentHelper
import com.syletia.jobs.ad.helpers.JobAdFragmentHelper
import com.syletia.jobs.ad.helpers.JobAdHelper
import com.syletia.jobs.ad.impl.applysuccesspage.data.repository.ApplySuccessPageCollectRepository
import com.syletia.jobs.ad.impl.applysuccesspage.data.repository.ApplySuccessPageCollectRepositoryImpl
import com.syletia.jobs.ad.impl.applysuccesspage.data.repository.ApplySuccessPageRepository
import com.syletia.jobs.ad.impl.applysuccesspage.data.repository.ApplySuccessPageRepositoryImpl
import com.syletia.jobs.ad.impl.cdbconsent.dialog.data.repository.CdbConsentRepository
import com.syletia.jobs.ad.impl.cdbconsent.dialog.data.repository.CdbConsentRepositoryImpl
import com.syletia.jobs.ad.impl.helpers.JobAdCdbConsentHelperImpl
import com.syletia.jobs.ad.impl.helpers.JobAdFragmentHelperImpl
import com.syletia.jobs.ad.impl.helpers.JobAdHelperImpl
import com.syletia.jobs.ad.impl.jobad.data.repository.JobAdApplyRepository
import com.syletia.jobs.ad.impl.jobad.data.repository.JobAdApplyRepositoryImpl
import com.syletia.jobs.ad.impl.jobad.data.repository.JobAdDetailsRepository
import com.syletia.jobs.ad.impl.jobad.data.repository.JobAdDetailsRepositoryImpl
import com.syletia.jobs.ad.impl.network.JobAdAuthStrategyProvider
import com.syletia.jobs.ad.impl.network.JobAdConfig
import com.syletia.jobs.ad.impl.network.rest.JobsAdDetailsRestService
import com.syletia.jobs.ad.impl.network.rest.JobsRestAuthorizationInterceptor
import com.syletia.jobs.ad.impl.network.rest.JobsRestService
import com.syletia.jobs.ad.impl.phones.data.repository.JobAdPhonesRepository
import com.syletia.jobs.ad.impl.phones.data.repository.JobAdPhonesRepositoryImpl
import com.syletia.jobs.ad.impl.recommendations.data.repository.JobAdRecommendationsRepository
import com.syletia.jobs.ad.impl.recommendations.data.repository.JobAdRecommendationsRepositoryImpl
import com.syletia.jobs.ad.impl.utils.useAnonymousAuthHeader

import dagger.Binds
import dagger.Module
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

/**
 * The suppression covers the number of binding and provider functions gathered in this one module.
 */
@Suppress(
    "TooManyFunctions"
)
@Module
@InstallIn(SingletonComponent::class)
internal interface HiltJobAdModule {

    /**
     * None of these bindings has a scope here, so each instance lives as long as the scope its
     * implementation class declares, if any.
     */
    @Binds
    fun bindJobAdHelper(impl: JobAdHelperImpl): JobAdHelper

    @Binds
    fun bindJobAdCdbConsentHelper(impl: JobAdCdbConsentHelperImpl): JobAdCdbConsentHelper

    @Binds
    fun bindJobAdFragmentHelper(impl: JobAdFragmentHelperImpl): JobAdFragmentHelper

    @Binds
    fun bindJobAdDetailsRepository(impl: JobAdDetailsRepositoryImpl): JobAdDetailsRepository

    @Binds
    fun bindJobAdRecommendationsRepository(impl: JobAdRecommendationsRepositoryImpl):
        JobAdRecommendationsRepository

    @Binds
    fun bindJobAdApplyValidationRepository(impl: JobAdApplyRepositoryImpl): JobAdApplyRepository

    @Binds
    fun bindApplySuccessPageRepository(impl: ApplySuccessPageRepositoryImpl): ApplySuccessPageRepository

    @Binds
    fun bindApplySuccessPageCollectRepository(impl: ApplySuccessPageCollectRepositoryImpl):
        ApplySuccessPageCollectRepository

    @Binds
    fun bindCdbConsentRepository(impl: CdbConsentRepositoryImpl): CdbConsentRepository

    @Binds
    fun bindJobAdPhonesRepository(impl: JobAdPhonesRepositoryImpl): JobAdPhonesRepository

    companion object {
        /**
         * This interceptor has no scope, so Hilt makes a new one each time it is requested; the
         * qualifier on headersProvider must match the provider below, or Hilt reports a missing
         * binding.
         */
        @Provides
        @Named("JobAdAuthInterceptor")
        fun provideApolloAuthInterceptor(
            credentialsExchange: CredentialsExchange,
            @Named("JobAdAuthStrategyProvider")
            headersProvider: ApolloAuthStrategyProvider
        ): ApolloAuthInterceptor {
            return ApolloAuthInterceptor(credentialsExchange, headersProvider)
        }

        /**
         * This is the same construction as the regular interceptor, but it is wired to the
         * anonymous strategy provider, and within this module only JobAdHttpClientAnonymous
         * consumes it.
         */
        @Provides
        @Named("JobAdAuthInterceptorAnonymous")
        fun provideApolloAnonymousAuthInterceptor(
            credentialsExchange: CredentialsExchange,
            @Named("JobAdAuthStrategyProviderAnonymous")
            headersProvider: ApolloAuthStrategyProvider
        ): ApolloAuthInterceptor {
            return ApolloAuthInterceptor(credentialsExchange, headersProvider)
        }

        /**
         * This takes the same three inputs as the anonymous variant below.
         */
        @Provides
        @Named("JobAdAuthStrategyProvider")
        fun provideApolloAuthHeadersProvider(
            jobAdConfig: JobAdConfig,
            userAgentProvider: UserAgentProvider,
            userSession: UserSession
        ): ApolloAuthStrategyProvider = JobAdAuthStrategyProvider(jobAdConfig, userAgentProvider, userSession)

        /**
         * It differs from the regular provider only by the trailing true argument passed to
         * JobAdAuthStrategyProvider.
         */
        @Provides
        @Named("JobAdAuthStrategyProviderAnonymous")
        fun provideApolloAnonymousAuthHeadersProvider(
            jobAdConfig: JobAdConfig,
            userAgentProvider: UserAgentProvider,
            userSession: UserSession
        ): ApolloAuthStrategyProvider = JobAdAuthStrategyProvider(jobAdConfig, userAgentProvider, userSession, true)

        /**
         * This is a singleton client that sends every request through JobAdHttpClient, and so
         * through the regular auth interceptor; the anonymous client with caching is derived from
         * it.
         */
        @Singleton
        @Provides
        @Named("JobAdApolloClient")
        fun provideApolloClient(
            jobAdConfig: JobAdConfig,
            @Named("JobAdHttpClient")
            httpClient: OkHttpClient
        ): ApolloClient = ApolloClient.Builder()
            .serverUrl(jobAdConfig.graphqlApiUrl)
            .okHttpClient(httpClient)
            .build()

        /**
         * The interceptor is exposed as a plain Interceptor and has no scope; only
         * JobsRestHttpClient asks for it under this name.
         */
        @Provides
        @Named("JobsRestAuthInterceptor")
        fun provideRestAuthInterceptor(
            credentialsExchange: CredentialsExchange,
            jobAdConfig: JobAdConfig,
            userAgentProvider: UserAgentProvider,
            userSession: UserSession
        ): Interceptor = JobsRestAuthorizationInterceptor(credentialsExchange, jobAdConfig, userAgentProvider,
            userSession)

        /**
         * Auth runs as an application interceptor and logging as a network interceptor. Network
         * interceptors run after application interceptors, so the logged request already carries
         * the headers the auth step added.
         */
        @Singleton
        @Provides
        @Named("JobAdHttpClient")
        fun provideHttpClient(
            @Named("JobAdAuthInterceptor")
            authInterceptor: ApolloAuthInterceptor,
            @Named("JobAdLoggingInterceptor")
            loggingInterceptor: HttpLoggingInterceptor,
            @Named("isDeveloperMode")
            isDeveloperMode: Boolean
        ): OkHttpClient = OkHttpClient().newBuilder()
            .addInterceptor(authInterceptor)
            .apply {
                // The body-level logger is attached only when the isDeveloperMode flag is true;
                // otherwise the client has no logging interceptor at all.
                if (isDeveloperMode) {
                    addNetworkInterceptor(loggingInterceptor)
                }
            }
            .build()

        /**
         * It mirrors JobAdHttpClient except for the anonymous auth interceptor; only the anonymous
         * client without caching uses it.
         */
        @Singleton
        @Provides
        @Named("JobAdHttpClientAnonymous")
        fun provideAnonymousHttpClient(
            @Named("JobAdAuthInterceptorAnonymous")
            authInterceptor: ApolloAuthInterceptor,
            @Named("JobAdLoggingInterceptor")
            loggingInterceptor: HttpLoggingInterceptor,
            @Named("isDeveloperMode")
            isDeveloperMode: Boolean
        ): OkHttpClient = OkHttpClient().newBuilder()
            .addInterceptor(authInterceptor)
            .apply {
                if (isDeveloperMode) {
                    addNetworkInterceptor(loggingInterceptor)
                }
            }
            .build()

        /**
         * It has the same layout as the GraphQL clients, but the auth step is the REST
         * authorization interceptor.
         */
        @Singleton
        @Provides
        @Named("JobsRestHttpClient")
        fun provideRestHttpClient(
            @Named("JobsRestAuthInterceptor")
            authInterceptor: Interceptor,
            @Named("JobAdLoggingInterceptor")
            loggingInterceptor: HttpLoggingInterceptor,
            @Named("isDeveloperMode")
            isDeveloperMode: Boolean
        ): OkHttpClient = OkHttpClient().newBuilder()
            .addInterceptor(authInterceptor)
            .apply {
                if (isDeveloperMode) {
                    addNetworkInterceptor(loggingInterceptor)
                }
            }
            .build()

        /**
         * This service goes to jobAdConfig.restApiUrl through the REST auth client, unlike the
         * details service below.
         */
        @Singleton
        @Provides
        @Named("JobsRestClient")
        fun provideJobsRestApiService(
            @Named("JobsRestHttpClient")
            client: OkHttpClient,
            jobAdConfig: JobAdConfig,
            callAdapterFactory: SynchronousCallAdapterFactory,
            @Named("KOTLIN_CONVERTER_FACTORY")
            converterFactory: Converter.Factory,
            @Named("HTTP_LOGGING_INTERCEPTOR")
            loggingInterceptor: Interceptor
        ): JobsRestService {
            // newBuilder copies the singleton client's settings, so the interceptors added next go
            // only into the client Retrofit uses, not into JobsRestHttpClient itself.
            val builder = client.newBuilder()
            // networkInterceptors() is the builder's mutable list, so these two are appended after
            // any developer-mode logger already present and run in that order.
            builder.networkInterceptors().apply {
                add(loggingInterceptor)
                add(EmptyBodyInterceptor)
            }
            // Retrofit rejects a base URL whose path does not end in a slash, so restApiUrl must
            // end with one.
            return Retrofit.Builder()
                .baseUrl(jobAdConfig.restApiUrl)
                .addConverterFactory(converterFactory)
                .addCallAdapterFactory(callAdapterFactory)
                .client(builder.build())
                .build()
                .create(JobsRestService::class.java)
        }

        /**
         * This service uses the app-wide HTTP_REST_API client and BASE_REST_API_URL, so none of
         * this module's auth interceptors or JobAdConfig URLs take part.
         */
        @Singleton
        @Provides
        @Named("JobAdRestClient")
        fun provideJobsAdDetailsRestService(
            @Named("BASE_REST_API_URL")
            baseUrl: String,
            @Named("HTTP_REST_API")
            client: OkHttpClient,
            callAdapterFactory: SynchronousCallAdapterFactory,
            @Named("KOTLIN_CONVERTER_FACTORY")
            converterFactory: Converter.Factory,
            @Named("HTTP_LOGGING_INTERCEPTOR")
            loggingInterceptor: Interceptor
        ): JobsAdDetailsRestService {
            // As above, the copy keeps the shared HTTP_REST_API client unchanged.
            val builder = client.newBuilder()
            builder.networkInterceptors().apply {
                add(loggingInterceptor)
                add(EmptyBodyInterceptor)
            }
            return Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(converterFactory)
                .addCallAdapterFactory(callAdapterFactory)
                .client(builder.build())
                .build()
                .create(JobsAdDetailsRestService::class.java)
        }

        /**
         * BODY level logs request and response lines, headers and bodies; the three OkHttp clients
         * above attach it only in developer mode.
         */
        @Provides
        @Named("JobAdLoggingInterceptor")
        fun provideLoggingInterceptor(): HttpLoggingInterceptor {
            // It has no scope, so each client that requests it gets its own logger instance.
            return HttpLoggingInterceptor().apply {
                level = HttpLoggingInterceptor.Level.BODY
            }
        }

        /**
         * This client inherits the server URL and JobAdHttpClient from the basic client, then adds
         * the anonymous auth header and automatic persisted queries. With persisted queries, a
         * query is first sent as a hash, and the full document is sent only if the server does not
         * recognise it.
         */
        @Singleton
        @Provides
        @Named("JobAdApolloAnonymousClientWithCaching")
        fun provideApolloAnonymousClientWithCaching(
            @Named("JobAdApolloClient")
            basicClient: ApolloClient
        ): ApolloClient {
            // newBuilder leaves the shared JobAdApolloClient singleton untouched; the settings
            // below apply only to this derived client.
            return basicClient
                .newBuilder()
                .useAnonymousAuthHeader()
                .autoPersistedQueries(
                    enableByDefault = true
                )
                .enableAutoPersistedQueries(true)
                .httpMethod(HttpMethod.Get)
                .build()
        }

        /**
         * This client is built from scratch on the anonymous OkHttp client, so it has neither
         * persisted queries nor the GET setting and keeps Apollo's default POST requests.
         */
        @Singleton
        @Provides
        @Named("JobAdApolloAnonymousClientWithoutCaching")
        fun provideApolloAnonymousClientWithoutCaching(
            jobAdConfig: JobAdConfig,
            @Named("JobAdHttpClientAnonymous")
            httpClient: OkHttpClient
        ): ApolloClient =
            ApolloClient.Builder()
                .serverUrl(jobAdConfig.graphqlApiUrl)
                .okHttpClient(httpClient)
                .useAnonymousAuthHeader()
                .build()
    }
}
