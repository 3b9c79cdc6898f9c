/*
 * Wires the app's HTTP stack into the singleton Hilt graph. Interface bindings map credential,
 * user-agent and socket-auth implementations to their contracts. Companion providers derive base
 * URLs from staging and developer flags, assemble OkHttp clients and build Retrofit services on
 * top of them. Most REST services start from the shared HTTP_REST_API client, copy it through
 * newBuilder, append the logging interceptor and EmptyBodyInterceptor as network interceptors, and
 * attach the Kotlin JSON converter. Services on UaPayConfig domains start instead from an
 * unauthenticated client that adds fixed headers. Every language value is passed as a lambda or
 * read inside an interceptor, so the Provider is consulted when it is needed rather than once at
 * build time.
 */
package pl.velvolin.di.hilt

import android.content.Context

import com.norravia.adverification.AdVerificationRestService
import com.norravia.auth.authenticator.ExchangeAuthorization
import com.norravia.common.auth.AnonymousAuthManager
import com.norravia.common.auth.CredentialsExchange
import com.norravia.common.auth.CredentialsManager
import com.norravia.common.category.chooser.data.CategoryChooserService
import com.norravia.common.deeplink.DeeplinksService
import com.norravia.common.location.GeoEncoderService
import com.norravia.common.network.UserAgentProvider
import com.norravia.common.network.adapter.SynchronousCallAdapterFactory
import com.norravia.common.network.interceptors.AcceptLanguageInterceptor
import com.norravia.common.network.interceptors.AuthorizationInterceptor
import com.norravia.common.network.interceptors.EmptyBodyInterceptor
import com.norravia.common.network.interceptors.UserAgentInterceptor
import com.norravia.common.util.BugTrackerInterface
import com.norravia.config.authenticatedHosts
import com.norravia.delivery.DoesConversationExist
import com.norravia.fcm.push.PushApi
import com.norravia.homefeed.banner.data.BannerApiService
import com.norravia.location.LocationChooserService
import com.syletia.chat.ConversationHelper
import com.syletia.chat.WebSocketAuthController
import com.syletia.olx.chat.WebSocketAuthControllerImpl

import dagger.Binds
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import dagger.multibindings.IntKey
import dagger.multibindings.IntoMap

import java.io.File
import java.io.IOException
import java.util.concurrent.TimeUnit

import javax.inject.Named
import javax.inject.Provider
import javax.inject.Singleton

import kotlin.jvm.JvmSuppressWildcards

import kotlinx.serialization.json.Json

import okhttp3.Authenticator
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import okhttp3.internal.platform.Platform
import okhttp3.logging.HttpLoggingInterceptor

import pl.norravia.cee.R
import pl.velvolin.config.UaPayConfig
import pl.velvolin.features.safedeal.domain.provider.HttpClientProvider
import pl.velvolin.features.safedeal.domain.service.UaBannerService
import pl.velvolin.features.safedeal.domain.service.UaPayService
import pl.velvolin.fragments.advert.contact.service.AdService
import pl.velvolin.helpers.DevUtils
import pl.velvolin.logic.connection.AnonymousAuthManagerImpl
import pl.velvolin.logic.connection.commons.BaseEndpoint
import pl.velvolin.logic.connection.services.AuthorizationHeaderRemoverInterceptor
import pl.velvolin.logic.connection.services.HeaderInterceptor
import pl.velvolin.logic.connection.services.UserAgentProviderImpl
import pl.velvolin.logic.connection.services.apollo.ApolloOkHttpClientFactory
import pl.velvolin.logic.connection.services.oauth.commons.CredentialsExchangeImpl
import pl.velvolin.logic.connection.services.oauth.commons.CredentialsManagerImpl
import pl.velvolin.logic.connection.services.restapi.DeeplinksOkHttpClientFactory
import pl.velvolin.logic.connection.services.restapi.RestApiOkHttpClientFactory
import pl.velvolin.serialization.JsonConverterFactory
import pl.velvolin.settings.api.SettingsApiService

import retrofit2.Converter
import retrofit2.Retrofit

import dagger.Module

@Module
@InstallIn(SingletonComponent::class)
interface NetworkModule {

    @Binds
    @Singleton
    fun bindCredentialsExchange(credentialsExchangeImpl: CredentialsExchangeImpl): CredentialsExchange

    /**
     * The single AnonymousAuthManager instance is shared by the Apollo and REST client factories
     * below.
     */
    @Binds
    @Singleton
    fun bindAnonymousAuthManager(anonymousAuthManagerImpl: AnonymousAuthManagerImpl): AnonymousAuthManager

    /**
     * The same UserAgentProvider instance feeds the unauthenticated UaPay-domain client and
     * HeaderInterceptor.
     */
    @Binds
    @Singleton
    fun bindUserAgentProvider(userAgentProviderImpl: UserAgentProviderImpl): UserAgentProvider

    @Binds
    @Singleton
    fun bindCredentialsManager(credentialsManagerImpl: CredentialsManagerImpl): CredentialsManager

    @Binds
    @Singleton
    fun bindWebsocketAuthController(webSocketAuthControllerImpl: WebSocketAuthControllerImpl): WebSocketAuthController

    companion object {

        /**
         * This one converter is shared by every Retrofit instance in this module under the
         * KOTLIN_CONVERTER_FACTORY name, so the injected Json configuration decides how all of
         * them read and write bodies.
         */
        @Provides
        @Named("KOTLIN_CONVERTER_FACTORY")
        @Singleton
        fun bindJsonConverterFactory(factory: JsonConverterFactory.Factory, json: Json): Converter.Factory =
            factory.create(json)

        /**
         * One Authenticator instance serves the REST API client, HttpClientProvider, the AdService
         * client and the unified delivery client. The trailing lambda is handed to
         * ExchangeAuthorization, so the language is fetched each time that lambda runs rather than
         * fixed when the singleton is created.
         */
        @Singleton
        @Provides
        fun provideAuthenticator(
            credentialsExchange: CredentialsExchange,
            bugTracker: BugTrackerInterface,
            @Named("is_logging_enabled") isLoggingEnabled: Boolean,
            @Named("AUTHENTICATED_HOSTS") authenticatedHosts: List<String>,
            @Named("connection_config_language") languageProvider: Provider<String>,
        ): Authenticator = ExchangeAuthorization(
            credentialsExchange,
            bugTracker,
            isLoggingEnabled,
            authenticatedHosts
        ) {
            languageProvider.get()
        }

        /**
         * This binding is unscoped, so the choice is made again on each injection. A singleton
         * built from it keeps whichever host was current when it was created.
         */
        @Provides
        @Named("BASE_API_URL")
        fun provideBaseApiUrl(@ApplicationContext context: Context, devUtils: DevUtils): String {
            // Example: with developer options on, every REST base URL below is derived from
            // devUtils.host; otherwise the default_host string resource is used.
            return if (devUtils.isDevEnabled) {
                devUtils.host
            } else {
                context.getString(R.string.default_host)
            }
        }

        @Provides
        @Named("BASE_UA_BANNER_URL")
        fun provideBaseUaBannerUrl(uaPayConfig: UaPayConfig): String =
            uaPayConfig.getApiBannerDomain()

        @Provides
        @Named("BASE_UA_PAY_URL")
        fun provideBaseUaPayUrl(uaPayConfig: UaPayConfig): String =
            uaPayConfig.getApiDomain()

        @Provides
        @Named("BASE_UA_PAY_URL_V3")
        fun provideBaseUaPayNewUrl(uaPayConfig: UaPayConfig): String =
            uaPayConfig.getApiDomainV3()

        @Provides
        @Named("BASE_DELIVERY_URL")
        fun provideDeliveryUrl(uaPayConfig: UaPayConfig): String =
            uaPayConfig.getApiDeliveryDomain()

        /**
         * Staging is chosen only when all three flags are true. For example, isDeveloperMode false
         * returns the production host even if devUtils has CMT staging switched on.
         */
        @Provides
        @Named("BASE_CMT_API_URL")
        fun provideCMTApiUrl(devUtils: DevUtils, @Named("isDeveloperMode") isDeveloperMode: Boolean): String {
            return if (isDeveloperMode && devUtils.isDevEnabled && devUtils.cmtStagingEnabled) {
                "https://categories-stg.olxcdn.com"
            } else {
                "https://categories.olxcdn.com"
            }
        }

        /**
         * This URL depends only on is_staging, unlike the CMT URL, which ignores that flag and
         * uses the developer settings instead.
         */
        @Provides
        @Named("BASE_CDN_API_URL")
        fun provideCDNApiUrl(@Named("is_staging") isStaging: Boolean): String {
            return if (isStaging) {
                "https://content-stg.olxcdn.com"
            } else {
                "https://content.olxcdn.com"
            }
        }

        /**
         * Built on BASE_API_URL, so a developer host override also moves this endpoint.
         * BaseEndpoint combines the domain with the api/v1/ suffix, and getUrl returns the result.
         */
        @Provides
        @Named("BASE_REST_API_URL")
        fun provideBaseRestApiUrl(@Named("BASE_API_URL") domain: String): String =
            BaseEndpoint(domain, "api/v1/").getUrl()

        /**
         * Same domain as the v1 REST URL, with the internal path suffix instead.
         */
        @Provides
        @Named("BASE_REST_API_INTERNAL_URL")
        fun provideBaseRestApiInternalUrl(@Named("BASE_API_URL") domain: String): String =
            BaseEndpoint(domain, "api/internal/v1/").getUrl()

        /**
         * Reads one of two string resources at injection time: is_staging picks devhost, otherwise
         * base_help_url.
         */
        @Provides
        @Named("BASE_BANNER_API_URL")
        fun provideBaseBannerApiUrl(
            @ApplicationContext context: Context,
            @Named("is_staging")isStaging: Boolean
        ): String {
            val resource = if (isStaging) R.string.devhost else R.string.base_help_url
            return context.getString(resource)
        }

        /**
         * Follows the same resource switch on is_staging as the banner URL.
         */
        @Provides
        @Named("BASE_CONTENT_MANAGER_API_URL")
        fun provideContentManagerApiUrl(
            @ApplicationContext context: Context,
            @Named("is_staging") isStaging: Boolean
        ): String {
            val resource = if (isStaging) R.string.content_manager_stg else R.string.content_manager
            return context.getString(resource)
        }

        @Provides
        @Named("BASE_REST_API_V2_URL")
        fun provideBaseRestApiV2Url(@Named("BASE_API_URL") domain: String): String =
            BaseEndpoint(domain, "api/v2/").getUrl()

        /**
         * Fixed per environment; the developer host override does not apply here.
         */
        @Provides
        @Named("BASE_CATALOGS_API_URL")
        fun provideCatalogsApiUrl(@Named("is_staging") isStaging: Boolean): String =
            if (isStaging) {
                "https://posting-services.stg.01.eu-west-1.eu.olx.org"
            } else {
                "https://posting-services.prd.01.eu-west-1.eu.olx.org"
            }

        /**
         * As a singleton, the host list is computed once from the country code. The same list is
         * shared by the authenticator, HeaderInterceptor and both client factories.
         */
        @Provides
        @Singleton
        @Named("AUTHENTICATED_HOSTS")
        fun provideAuthenticatedHosts(
            @Named("country_code") countryCode: String
        ) = authenticatedHosts(countryCode)

        /**
         * This binding is unscoped, but it delegates to the singleton HttpClientProvider, so every
         * injection returns the client that provider exposes.
         */
        @Provides
        @Named("HTTP_DELIVERY_UA")
        fun provideDeliveryClient(clientProvider: HttpClientProvider): OkHttpClient = clientProvider.client

        /**
         * Unscoped: each injection builds a new OkHttpClient with its own connection pool, so the
         * three UaPay-domain services below do not share connections. No authenticator is set, so
         * a 401 response goes straight back to the caller.
         */
        @Provides
        @Named("HTTP_DELIVERY_UA_UNAUTHORIZED")
        fun provideUnauthorizedHttpUa(
            userAgentProvider: UserAgentProvider,
            @Named("connection_config_language") languageProvider: Provider<String>,
        ) =
            OkHttpClient.Builder()
                .connectTimeout(UA_PAY_TIMEOUT, TimeUnit.SECONDS)
                .readTimeout(UA_PAY_TIMEOUT, TimeUnit.SECONDS)
                .writeTimeout(UA_PAY_TIMEOUT, TimeUnit.SECONDS)
                .addInterceptor(object : Interceptor {
                    // Runs as an application interceptor, once per call.
                    @Throws(IOException::class)
                    override fun intercept(chain: Interceptor.Chain): Response {
                        // addHeader appends rather than replaces, so a request that already
                        // carries one of these headers goes out with two values for it. User-Agent
                        // and Accept-Language are read per request, so a language change applies
                        // to the next call.
                        val newRequest = chain.request().newBuilder()
                            .addHeader("Accept", "application/json")
                            .addHeader("Content-Type", "application/json")
                            .addHeader("User-Agent", userAgentProvider.getUserAgentWithVersion())
                            .addHeader("Accept-Language", languageProvider.get())
                        return chain.proceed(newRequest.build())
                    }
                })
                .build()

        /**
         * Unscoped: every injection builds a new OkHttpClient and a new Retrofit instance. No call
         * adapter factory is registered, so AdService methods must use return types Retrofit
         * supports natively, such as Call or suspend functions.
         */
        @Provides
        fun provideAdCostService(
            authenticator: Authenticator,
            @Named("KOTLIN_CONVERTER_FACTORY") kotlinConverterFactory: Converter.Factory,
            @Named("AUTH_HEADER_INTERCEPTOR") authHeaderInterceptor: Interceptor,
            @Named("is_staging") isStaging: Boolean,
        ): AdService {
            // Example: is_staging true puts the stg token into the host, and false puts prd there.
            val environment = if (isStaging) "stg" else "prd"
            val baseUrl =
                "https://delivery-api.$environment.01.eu-west-1.eu.olx.org/"


            // OkHttp consults the authenticator when a response is 401, and
            // AUTH_HEADER_INTERCEPTOR adds headers to each outgoing request. Neither the logging
            // interceptor nor EmptyBodyInterceptor is attached to this client.
            val client = OkHttpClient.Builder().authenticator(authenticator).addInterceptor(authHeaderInterceptor).build()

            val retrofit = Retrofit.Builder()
                .client(client)
                .baseUrl(baseUrl)
                .addConverterFactory(kotlinConverterFactory)
                .build()

            return retrofit.create(AdService::class.java)
        }

        /**
         * Singleton client for the Apollo layer. No Authenticator is passed to its factory, only
         * anonymous auth, the user-agent interceptor, the host list and the language lambda.
         */
        @Provides
        @Singleton
        @Named("HTTP_APOLLO")
        fun provideHttpApollo(
            anonymousAuthManager: AnonymousAuthManager,
            userAgentInterceptor: UserAgentInterceptor,
            @Named("AUTHENTICATED_HOSTS") authenticatedHosts: List<String>,
            @Named("connection_config_language") languageProvider: Provider<String>,
        ): OkHttpClient {
            return ApolloOkHttpClientFactory(
                anonymousAuthManager,
                userAgentInterceptor,
                authenticatedHosts
            ) {
                languageProvider.get()
            }.createClient()
        }

        /**
         * Base client that most services below copy. As a singleton, its connection pool and
         * dispatcher are shared by every client later derived from it through newBuilder.
         */
        @Singleton
        @Provides
        @Named("HTTP_REST_API")
        fun provideHttpRestApi(
            @ApplicationContext context: Context,
            exchangeAuthorization: Authenticator,
            authorizationInterceptor: AuthorizationInterceptor,
            userAgentInterceptor: UserAgentInterceptor,
            anonymousAuthManager: AnonymousAuthManager,
            @Named("AUTHENTICATED_HOSTS") authenticatedHosts: List<String>,
            @Named("connection_config_language") languageProvider: Provider<String>,
        ): OkHttpClient = RestApiOkHttpClientFactory(
            context,
            anonymousAuthManager,
            exchangeAuthorization,
            authorizationInterceptor,
            userAgentInterceptor,
            authenticatedHosts
        ) {
            languageProvider.get()
        }.createClient()

        /**
         * Constructed once, with a directory named http under the app's cacheDir. Its client is
         * what HTTP_DELIVERY_UA returns.
         */
        @Provides
        @Singleton
        fun provideHttpClientProvider(
            @ApplicationContext context: Context,
            exchangeAuthorization: Authenticator,
            @Named("AUTH_HEADER_INTERCEPTOR") headerInterceptor: Interceptor
        ): HttpClientProvider = HttpClientProvider(
            exchangeAuthorization,
            headerInterceptor,
            File(context.cacheDir, "http")
        )

        /**
         * Unscoped, so each requester gets its own instance. In developer mode this is a
         * BODY-level logger; otherwise it is a no-op, which lets callers add it without checking
         * the flag.
         */
        @Provides
        @Named("HTTP_LOGGING_INTERCEPTOR")
        fun provideHttpLoggingInterceptor(
            @Named("isDeveloperMode") isDeveloperMode: Boolean
        ): Interceptor {
            return if (isDeveloperMode) {
                // synchronized(this) locks on this anonymous Logger object. Lines from concurrent
                // calls through one interceptor instance are therefore not interleaved, but
                // instances from other injections do not lock each other.
                val loggingInterceptor = HttpLoggingInterceptor(object : HttpLoggingInterceptor.Logger {
                    override fun log(message: String) {
                        synchronized(this) {
                            Platform.get().log(message)
                        }
                    }
                })
                // BODY level logs the request and response lines, the headers and the full bodies.
                loggingInterceptor.level = HttpLoggingInterceptor.Level.BODY
                loggingInterceptor
            } else {
                // Pass-through interceptor when logging is disabled
                Interceptor { chain: Interceptor.Chain -> chain.proceed(chain.request()) }
            }
        }

        /**
         * Unscoped: each injection gets a new HeaderInterceptor. It receives the regex list below
         * for URLs it treats as exceptions, and the same authenticated host list as the
         * authenticator.
         */
        @Provides
        @Named("AUTH_HEADER_INTERCEPTOR")
        fun provideAuthHeaderInterceptor(
            credentialsExchange: CredentialsExchange,
            @Named("AUTH_HEADER_INTERCEPTOR_NOT_NEEDED_HEADERS") exceptionUrlsWhereHeadersAreNotNeeded: List<Regex>,
            userAgentProvider: UserAgentProvider,
            @Named("AUTHENTICATED_HOSTS") authenticatedHosts: List<String>,
            bugTrackerInterface: BugTrackerInterface,
            @Named("connection_config_language") languageProvider: Provider<String>,
        ): Interceptor {
            return HeaderInterceptor(
                credentialsExchange,
                exceptionUrlsWhereHeadersAreNotNeeded,
                userAgentProvider,
                authenticatedHosts,
                bugTrackerInterface
            ) {
                languageProvider.get()
            }
        }

        /**
         * Each injection creates a new remover. In this module it is added to the unified delivery
         * Retrofit client.
         */
        @Provides
        @Named("AUTH_REMOVER_INTERCEPTOR")
        fun provideAuthHeaderRemover(): Interceptor {
            return AuthorizationHeaderRemoverInterceptor()
        }

        /**
         * HeaderInterceptor matches these patterns against request URLs. Example: a path such as
         * /safedeal/order/123/attachment matches, with 123 captured in the orderId group. A path
         * such as /safedeal/order/1/2/attachment does not match, because the group excludes
         * slashes.
         */
        @Provides
        @Named("AUTH_HEADER_INTERCEPTOR_NOT_NEEDED_HEADERS")
        fun provideExceptionalUrlsWhereApplicationJsonHeadersAreNotNeeded(): List<Regex> {
            return listOf(
                "\\/safedeal\\/order\\/(?<orderId>[^\\/]+)\\/attachment".toRegex()
            )
        }

        /**
         * Singleton service over a copy of HTTP_REST_API. The copy gets extra network interceptors
         * while the shared client stays unchanged, because newBuilder copies its interceptor
         * lists.
         */
        @Provides
        @Singleton
        fun provideGeoEncoderService(
            @Named("BASE_REST_API_URL") baseApiURL: String,
            @Named("HTTP_REST_API") httpClient: OkHttpClient,
            synchronousCallAdapterFactory: SynchronousCallAdapterFactory,
            @Named("KOTLIN_CONVERTER_FACTORY") kotlinConverterFactory: Converter.Factory,
            @Named("HTTP_LOGGING_INTERCEPTOR") httpLoggingInterceptor: Interceptor,
        ): GeoEncoderService {
            // The same copy-and-extend steps repeat in each REST-style service below, and each
            // produces its own client copy.
            val networkInterceptors = emptyList<Interceptor>()
            val client = httpClient.newBuilder()
            // networkInterceptors() returns the builder's live mutable list, so adding to it
            // changes the client made by client.build(). Any network interceptors already on
            // HTTP_REST_API stay ahead of these additions.
            val networkInterceptorsList: MutableList<Interceptor> = client.networkInterceptors()
            // The logging interceptor is added before EmptyBodyInterceptor, so it runs
            // ahead of it on the request and sees the response only after EmptyBodyInterceptor has
            // handled it.
            networkInterceptorsList.add(httpLoggingInterceptor)
            networkInterceptorsList.add(EmptyBodyInterceptor)
            // Entries in networkInterceptors are appended after EmptyBodyInterceptor, nearer the
            // network.
            for (interceptor in networkInterceptors) {
                networkInterceptorsList.add(interceptor)
            }
            // Registering SynchronousCallAdapterFactory lets the service declare return types that
            // factory handles, in addition to Retrofit's built-in ones.
            val retrofit = Retrofit.Builder()
                .baseUrl(baseApiURL)
                .addConverterFactory(kotlinConverterFactory)
                .addCallAdapterFactory(synchronousCallAdapterFactory)
                .client(client.build())
                .build()
            return retrofit.create(GeoEncoderService::class.java)
        }

        /**
         * Same recipe as the geo-encoder service, except that no synchronous call adapter is
         * added, so this service relies on Retrofit's built-in return types.
         */
        @Provides
        @Singleton
        fun provideCategoryChooserService(
            @Named("BASE_REST_API_URL") baseApiURL: String,
            @Named("HTTP_REST_API") httpClient: OkHttpClient,
            @Named("KOTLIN_CONVERTER_FACTORY") kotlinConverterFactory: Converter.Factory,
            @Named("HTTP_LOGGING_INTERCEPTOR") httpLoggingInterceptor: Interceptor,
        ): CategoryChooserService {
            val networkInterceptors = emptyList<Interceptor>()
            val client = httpClient.newBuilder()
            val networkInterceptorsList: MutableList<Interceptor> = client.networkInterceptors()
            networkInterceptorsList.add(httpLoggingInterceptor)
            networkInterceptorsList.add(EmptyBodyInterceptor)
            for (interceptor in networkInterceptors) {
                networkInterceptorsList.add(interceptor)
            }
            val retrofit = Retrofit.Builder()
                .baseUrl(baseApiURL)
                .addConverterFactory(kotlinConverterFactory)
                .client(client.build())
                .build()
            return retrofit.create(CategoryChooserService::class.java)
        }

        /**
         * Uses the banner base URL with the REST API client, so banner requests go through the
         * same client configuration as the REST endpoints.
         */
        @Provides
        @Singleton
        fun provideBannerService(
            @Named("BASE_BANNER_API_URL") baseApiURL: String,
            @Named("HTTP_REST_API") httpClient: OkHttpClient,
            synchronousCallAdapterFactory: SynchronousCallAdapterFactory,
            @Named("KOTLIN_CONVERTER_FACTORY") kotlinConverterFactory: Converter.Factory,
            @Named("HTTP_LOGGING_INTERCEPTOR") httpLoggingInterceptor: Interceptor
        ): BannerApiService {
            val networkInterceptors = emptyList<Interceptor>()

            val client = httpClient.newBuilder()
            val networkInterceptorsList: MutableList<Interceptor> = client.networkInterceptors()
            networkInterceptorsList.add(httpLoggingInterceptor)
            networkInterceptorsList.add(EmptyBodyInterceptor)
            for (interceptor in networkInterceptors) {
                networkInterceptorsList.add(interceptor)
            }
            val retrofit = Retrofit.Builder()
                .baseUrl(baseApiURL)
                .addConverterFactory(kotlinConverterFactory)
                .addCallAdapterFactory(synchronousCallAdapterFactory)
                .client(client.build())
                .build()
            return retrofit.create(BannerApiService::class.java)
        }

        /**
         * The factory is injected as a Provider, and get() is called once inside this singleton,
         * so the factory is created only when DeeplinksService is first requested. The base URL is
         * the bare BASE_API_URL, without the api/v1/ suffix that the other REST services use.
         */
        @Provides
        @Singleton
        fun provideDeeplinksService(
            @Named("BASE_API_URL") baseApiURL: String,
            deeplinksOkHttpClientFactory: Provider<DeeplinksOkHttpClientFactory>,
            synchronousCallAdapterFactory: SynchronousCallAdapterFactory,
            @Named("KOTLIN_CONVERTER_FACTORY") kotlinConverterFactory: Converter.Factory,
            @Named("HTTP_LOGGING_INTERCEPTOR") httpLoggingInterceptor: Interceptor,
        ): DeeplinksService {
            val networkInterceptors = emptyList<Interceptor>()
            // Starts from the deeplinks factory's client instead of HTTP_REST_API.
            val reqClient = deeplinksOkHttpClientFactory.get().createClient()
            val client = reqClient.newBuilder()
            val networkInterceptorsList: MutableList<Interceptor> = client.networkInterceptors()
            networkInterceptorsList.add(httpLoggingInterceptor)
            networkInterceptorsList.add(EmptyBodyInterceptor)
            for (interceptor in networkInterceptors) {
                networkInterceptorsList.add(interceptor)
            }
            val retrofit = Retrofit.Builder()
                .baseUrl(baseApiURL)
                .addConverterFactory(kotlinConverterFactory)
                .addCallAdapterFactory(synchronousCallAdapterFactory)
                .client(client.build())
                .build()
            return retrofit.create(DeeplinksService::class.java)
        }

        /**
         * Unscoped; the lambda puts off the language lookup until AcceptLanguageInterceptor
         * invokes it.
         */
        @Provides
        fun provideAcceptLanguageInterceptor(
            @Named("connection_config_language") languageProvider: Provider<String>,
        ): AcceptLanguageInterceptor {
            return AcceptLanguageInterceptor {
                languageProvider.get()
            }
        }

        /**
         * Same copy-and-extend pattern over HTTP_REST_API and BASE_REST_API_URL. Like the category
         * chooser, it registers no synchronous call adapter.
         */
        @Singleton
        @Provides
        fun provideLocationChooserService(
            @Named("BASE_REST_API_URL") baseUrl: String,
            @Named("HTTP_REST_API") httpClient: OkHttpClient,
            @Named("KOTLIN_CONVERTER_FACTORY") kotlinConverterFactory: Converter.Factory,
            @Named("HTTP_LOGGING_INTERCEPTOR") httpLoggingInterceptor: Interceptor,
        ): LocationChooserService {
            val networkInterceptors = emptyList<Interceptor>()

            val client = httpClient.newBuilder()
            val networkInterceptorsList: MutableList<Interceptor> = client.networkInterceptors()
            networkInterceptorsList.add(httpLoggingInterceptor)
            networkInterceptorsList.add(EmptyBodyInterceptor)
            for (interceptor in networkInterceptors) {
                networkInterceptorsList.add(interceptor)
            }

            val retrofit = Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(kotlinConverterFactory)
                .client(client.build())
                .build()

            return retrofit.create(LocationChooserService::class.java)
        }

        /**
         * Builds AdVerificationRestService on BASE_REST_API_URL with the synchronous call adapter.
         */
        @Provides
        @Singleton
        fun provideMyAdsRestService(
            @Named("BASE_REST_API_URL") baseUrl: String,
            @Named("HTTP_REST_API") httpClient: OkHttpClient,
            synchronousCallAdapterFactory: SynchronousCallAdapterFactory,
            @Named("KOTLIN_CONVERTER_FACTORY") kotlinConverterFactory: Converter.Factory,
            @Named("HTTP_LOGGING_INTERCEPTOR") httpLoggingInterceptor: Interceptor,
        ): AdVerificationRestService {
            // listOf() with no arguments gives the same empty list as emptyList() in the other
            // providers.
            val networkInterceptors = listOf<Interceptor>()

            val client = httpClient.newBuilder()
            val networkInterceptorsList: MutableList<Interceptor> = client.networkInterceptors()
            networkInterceptorsList.add(httpLoggingInterceptor)
            networkInterceptorsList.add(EmptyBodyInterceptor)
            for (interceptor in networkInterceptors) {
                networkInterceptorsList.add(interceptor)
            }

            val retrofit = Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(kotlinConverterFactory)
                .addCallAdapterFactory(synchronousCallAdapterFactory)
                .client(client.build())
                .build()

            return retrofit.create(AdVerificationRestService::class.java)
        }

        /**
         * Push endpoints share the v1 REST base URL and the synchronous call adapter.
         */
        @Provides
        @Singleton
        fun providePushApiService(
            @Named("BASE_REST_API_URL") baseUrl: String,
            @Named("HTTP_REST_API") httpClient: OkHttpClient,
            synchronousCallAdapterFactory: SynchronousCallAdapterFactory,
            @Named("KOTLIN_CONVERTER_FACTORY") kotlinConverterFactory: Converter.Factory,
            @Named("HTTP_LOGGING_INTERCEPTOR") httpLoggingInterceptor: Interceptor,
        ): PushApi {
            val networkInterceptors = emptyList<Interceptor>()

            val client = httpClient.newBuilder()
            val networkInterceptorsList: MutableList<Interceptor> = client.networkInterceptors()
            networkInterceptorsList.add(httpLoggingInterceptor)
            networkInterceptorsList.add(EmptyBodyInterceptor)
            for (interceptor in networkInterceptors) {
                networkInterceptorsList.add(interceptor)
            }
            val retrofit = Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(kotlinConverterFactory)
                .addCallAdapterFactory(synchronousCallAdapterFactory)
                .client(client.build())
                .build()
            return retrofit.create(PushApi::class.java)
        }


        /**
         * Settings endpoints are built the same way on the v1 REST base URL.
         */
        @Provides
        @Singleton
        fun provideSettingsApiService(
            @Named("BASE_REST_API_URL") baseUrl: String,
            @Named("HTTP_REST_API") httpClient: OkHttpClient,
            synchronousCallAdapterFactory: SynchronousCallAdapterFactory,
            @Named("KOTLIN_CONVERTER_FACTORY") kotlinConverterFactory: Converter.Factory,
            @Named("HTTP_LOGGING_INTERCEPTOR") httpLoggingInterceptor: Interceptor,
        ): SettingsApiService {
            val networkInterceptors = emptyList<Interceptor>()

            val client = httpClient.newBuilder()
            val networkInterceptorsList: MutableList<Interceptor> = client.networkInterceptors()
            networkInterceptorsList.add(httpLoggingInterceptor)
            networkInterceptorsList.add(EmptyBodyInterceptor)
            for (interceptor in networkInterceptors) {
                networkInterceptorsList.add(interceptor)
            }
            val retrofit = Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(kotlinConverterFactory)
                .addCallAdapterFactory(synchronousCallAdapterFactory)
                .client(client.build())
                .build()
            return retrofit.create(SettingsApiService::class.java)
        }

        /**
         * Starts from the unauthenticated UaPay-domain client, so these requests carry the fixed
         * JSON, user-agent and language headers but have no Authenticator. Logging and
         * EmptyBodyInterceptor are appended as network interceptors, as elsewhere.
         */
        @Singleton
        @Provides
        fun provideUaBannerService(
            @Named("BASE_UA_BANNER_URL") baseUrl: String,
            @Named("HTTP_DELIVERY_UA_UNAUTHORIZED") httpClient: OkHttpClient,
            synchronousCallAdapterFactory: SynchronousCallAdapterFactory,
            @Named("KOTLIN_CONVERTER_FACTORY") kotlinConverterFactory: Converter.Factory,
            @Named("HTTP_LOGGING_INTERCEPTOR") httpLoggingInterceptor: Interceptor,
        ): UaBannerService {
            val networkInterceptors = emptyList<Interceptor>()
            val client: OkHttpClient.Builder = httpClient.newBuilder()
            val networkInterceptorsList: MutableList<Interceptor> = client.networkInterceptors()
            networkInterceptorsList.add(httpLoggingInterceptor)
            networkInterceptorsList.add(EmptyBodyInterceptor)
            for (interceptor in networkInterceptors) {
                networkInterceptorsList.add(interceptor)
            }
            val retrofit = Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(kotlinConverterFactory)
                .addCallAdapterFactory(synchronousCallAdapterFactory)
                .client(client.build())
                .build()
            return retrofit.create(UaBannerService::class.java)
        }

        /**
         * Contributes to a Map<Int, UaPayService>; key 2 holds the service on BASE_UA_PAY_URL.
         * Keys within one map must be unique, so a second contribution with key 2 fails graph
         * validation.
         */
        @Singleton
        @Provides
        @IntKey(2)
        @IntoMap
        fun provideUaPayService(
            @Named("BASE_UA_PAY_URL") baseUrl: String,
            @Named("HTTP_DELIVERY_UA_UNAUTHORIZED") httpClient: OkHttpClient,
            synchronousCallAdapterFactory: SynchronousCallAdapterFactory,
            @Named("KOTLIN_CONVERTER_FACTORY") kotlinConverterFactory: Converter.Factory,
            @Named("HTTP_LOGGING_INTERCEPTOR") httpLoggingInterceptor: Interceptor,
        ): UaPayService {
            val networkInterceptors = emptyList<Interceptor>()
            val client: OkHttpClient.Builder = httpClient.newBuilder()
            val networkInterceptorsList: MutableList<Interceptor> = client.networkInterceptors()
            networkInterceptorsList.add(httpLoggingInterceptor)
            networkInterceptorsList.add(EmptyBodyInterceptor)
            for (interceptor in networkInterceptors) {
                networkInterceptorsList.add(interceptor)
            }
            val retrofit = Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(kotlinConverterFactory)
                .addCallAdapterFactory(synchronousCallAdapterFactory)
                .client(client.build())
                .build()
            return retrofit.create(UaPayService::class.java)
        }

        /**
         * Second entry in the same map, under key 3, pointing the same interface at
         * BASE_UA_PAY_URL_V3. Each map entry is a separate singleton with its own client.
         */
        @Singleton
        @Provides
        @IntKey(3)
        @IntoMap
        fun provideUaPayV3Service(
            @Named("BASE_UA_PAY_URL_V3") baseUrl: String,
            @Named("HTTP_DELIVERY_UA_UNAUTHORIZED") httpClient: OkHttpClient,
            synchronousCallAdapterFactory: SynchronousCallAdapterFactory,
            @Named("KOTLIN_CONVERTER_FACTORY") kotlinConverterFactory: Converter.Factory,
            @Named("HTTP_LOGGING_INTERCEPTOR") httpLoggingInterceptor: Interceptor,
        ): UaPayService {
            val networkInterceptors = emptyList<Interceptor>()
            val client: OkHttpClient.Builder = httpClient.newBuilder()
            val networkInterceptorsList: MutableList<Interceptor> = client.networkInterceptors()
            networkInterceptorsList.add(httpLoggingInterceptor)
            networkInterceptorsList.add(EmptyBodyInterceptor)
            for (interceptor in networkInterceptors) {
                networkInterceptorsList.add(interceptor)
            }
            val retrofit = Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(kotlinConverterFactory)
                .addCallAdapterFactory(synchronousCallAdapterFactory)
                .client(client.build())
                .build()
            return retrofit.create(UaPayService::class.java)
        }

        /**
         * Adapts ConversationHelper to the DoesConversationExist contract; the result and any
         * exception it throws pass through unchanged. Unscoped, so each injection gets a new thin
         * wrapper around the helper.
         */
        @Provides
        fun provideDoesConversationExists(
            conversationHelper: ConversationHelper
        ): DoesConversationExist {
            return object : DoesConversationExist {
                override suspend fun invoke(adId: String, buyerId: String): Boolean {
                    return conversationHelper.assertConversationExist(adId, buyerId)
                }
            }
        }

        @Provides
        @Named("UNIFIED_DELIVERY_CLIENT")
        @JvmSuppressWildcards
        fun provideUnifiedDeliveryClient(
            authenticator: Authenticator,
            @Named("delivery_interceptors_network") networkInterceptors: List<Interceptor>,
            @Named("delivery_interceptors_app") interceptor: Interceptor
        ): OkHttpClient {
            val client = OkHttpClient.Builder()
                .authenticator(authenticator)
                .addInterceptor(interceptor)

            // Adding through the live list keeps the given order. With an empty list, the client
            // has no network interceptors.
            client.networkInterceptors().addAll(networkInterceptors)
            return client.build()
        }

        /**
         * Unscoped: each injection derives a new client from the delivery client, which is also
         * unscoped, and builds a new Retrofit.
         */
        @Provides
        @Named("UNIFIED_DELIVERY_RETROFIT")
        fun provideUnifiedDeliveryRetrofit(
            @Named("UNIFIED_DELIVERY_CLIENT") client: OkHttpClient,
            @Named("UNIFIED_DELIVERY_URL") baseUrl: String,
            @Named("KOTLIN_CONVERTER_FACTORY") converterFactory: Converter.Factory,
            @Named("AUTH_REMOVER_INTERCEPTOR") headerRemoverInterceptor: Interceptor
        ): Retrofit {
           // The remover is appended after the header interceptor, and application interceptors
           // run in the order they were added. It therefore sees the request after that
           // interceptor has set its headers.
           val newMovieClient = client.newBuilder().addInterceptor(headerRemoverInterceptor).build()

            return Retrofit
                .Builder()
                .client(newMovieClient)
                .baseUrl(baseUrl)
                .addConverterFactory(converterFactory)
                .build()
        }

        /**
         * Example: country code xx in staging gives a host whose first labels are xx, ps and stg;
         * in production the third label is prd.
         */
        @Provides
        @Named("UNIFIED_DELIVERY_URL")
        fun provideUnifiedDeliveryUrl(
            @Named("is_staging")isStaging: Boolean,
            @Named("country_code")countryCode: String
        ): String {
            val environment = if (isStaging) "stg" else "prd"
            return "https://$countryCode.ps.$environment.eu.olx.org"
        }

        /**
         * Outside developer mode the list is empty, so even the pass-through logging interceptor
         * is left off the unified delivery client.
         */
        @Provides
        @Named("delivery_interceptors_network")
        fun providesInterceptors(
            @Named("isDeveloperMode") isDeveloperMode: Boolean,
            @Named("HTTP_LOGGING_INTERCEPTOR") loggingInterceptor: Interceptor
        ): List<Interceptor> = if (isDeveloperMode) listOf(loggingInterceptor) else emptyList()

        /**
         * Returns the same instance it receives, exposing AUTH_HEADER_INTERCEPTOR under the
         * delivery_interceptors_app name. Since both bindings are unscoped, each injection gets a
         * new HeaderInterceptor.
         */
        @Provides
        @Named("delivery_interceptors_app")
        fun providesInterceptor(
            @Named("AUTH_HEADER_INTERCEPTOR")authHeaderInterceptor: Interceptor) = authHeaderInterceptor

        /**
         * Value in seconds, applied to the connect, read and write timeouts of the unauthenticated
         * UaPay-domain client.
         */
        private const val UA_PAY_TIMEOUT = 60L
    }

}
