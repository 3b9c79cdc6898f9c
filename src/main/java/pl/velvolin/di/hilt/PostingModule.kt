/*
 * Wires the ad-posting feature into the Hilt singleton component. Two interfaces are bound to
 * implementations. Companion providers read config values from resources and preferences, create a
 * map fragment and build four singleton Retrofit services through createRetrofitService, which
 * gives each service its own copy of an injected OkHttp client with extra network interceptors.
 * providePostingDataProvider combines all four services with the max photo count and the host from
 * apolloHostUrl, so Hilt builds the services before the provider.
 */
package pl.velvolin.di.hilt

import android.content.Context

import androidx.fragment.app.Fragment

import com.norravia.common.location.LocationPickData
import com.norravia.common.network.adapter.SynchronousCallAdapterFactory
import com.norravia.common.network.interceptors.EmptyBodyInterceptor
import com.syletia.olx.posting.PostingDataProvider
import com.syletia.olx.posting.PostingDataProviderWithPartsImpl
import com.syletia.posting.AdPostingService
import com.syletia.posting.ApolloService
import com.syletia.posting.CatalogsService
import com.syletia.posting.PostingService

import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent

import javax.inject.Named
import javax.inject.Singleton

import kotlinx.coroutines.runBlocking

import okhttp3.Interceptor
import okhttp3.OkHttpClient

import pl.norravia.cee.R
import pl.velvolin.app.startup.helper.ConfigurationPreference
import pl.velvolin.extensions.removeLaquesisInterceptors
import pl.velvolin.features.posting.PostingBookingViewProviderImpl
import pl.velvolin.features.safedeal.domain.usecase.UaPayUseCase
import pl.velvolin.features.safedeal.domain.usecase.UaPayUseCaseImpl
import pl.velvolin.fragments.postad.map.GoogleMapFragment
import pl.velvolin.fragments.postad.provider.PostingBookingViewProvider

import retrofit2.Converter
import retrofit2.Retrofit

@Module
@InstallIn(SingletonComponent::class)
interface PostingModule {

    @Binds
    fun bindPostingBookingViewProvider(postingBookingViewProviderImpl: PostingBookingViewProviderImpl): PostingBookingViewProvider

    @Binds
    fun bindsUaPayUseCase(uaPayUseCase: UaPayUseCaseImpl): UaPayUseCase

    companion object {

        /**
         * Unscoped, so the resource integer is read again at each injection;
         * providePostingDataProvider receives it under this same name.
         */
        @Provides
        @Named("default_max_photos_no")
        fun provideDefaultMaxPhotosNo(@ApplicationContext context: Context): Int {
            return context.resources.getInteger(R.integer.post_ad_max_photos)
        }

        @Provides
        @Named("isPhoneUsers")
        fun provideIsPhoneUsers(
            @ApplicationContext context: Context,
            configurationPreference: ConfigurationPreference
        ): Boolean {
            // A non-null preference wins even when it is false, and only null falls back to the
            // posting resource flag. For example, null with a resource value of true gives true,
            // while false gives false whatever the resource says.
            return configurationPreference.isPhoneLoginAvailable
                ?: context.resources.getBoolean(com.syletia.olx.posting.R.bool.post_ad_phone_users)
        }

        /**
         * No scope: each injection point receives a fresh LocationPickData, so holders do not
         * share its state.
         */
        @Provides
        fun provideLocationPickData() = LocationPickData()

        /**
         * Unscoped, so every request gets a new GoogleMapFragment and no two hosts share one
         * fragment instance.
         */
        @Provides
        @Named("postAdFormMap")
        fun providePostFormMap(): Fragment {
            return GoogleMapFragment()
        }

        @Provides
        @Singleton
        fun provideAdPostingService(
            @Named("BASE_CDN_API_URL") baseUrl: String,
            @Named("HTTP_REST_API") client: OkHttpClient,
            callAdapterFactory: SynchronousCallAdapterFactory,
            @Named("KOTLIN_CONVERTER_FACTORY") converterFactory: retrofit2.Converter.Factory,
            @Named("HTTP_LOGGING_INTERCEPTOR") loggingInterceptor: Interceptor,
        ): AdPostingService {
            // This is the only service whose client goes through removeLaquesisInterceptors before
            // createRetrofitService copies it; it targets the BASE_CDN_API_URL host.
            return createRetrofitService(
                baseUrl = baseUrl,
                client = client.removeLaquesisInterceptors(),
                converterFactory = converterFactory,
                callAdapterFactory = callAdapterFactory,
                loggingInterceptor = loggingInterceptor
            )
        }

        @Provides
        @Singleton
        fun provideApolloService(
            @Named("country_code") countryCode: String,
            @Named("HTTP_APOLLO") client: OkHttpClient,
            callAdapterFactory: SynchronousCallAdapterFactory,
            @Named("KOTLIN_CONVERTER_FACTORY") converterFactory: retrofit2.Converter.Factory,
            @Named("HTTP_LOGGING_INTERCEPTOR") loggingInterceptor: Interceptor,
        ): ApolloService {
            // Uses its own HTTP_APOLLO client and a base URL derived from the country code rather
            // than an injected URL.
            return createRetrofitService(
                baseUrl = apolloHostUrl(countryCode = countryCode),
                client = client,
                converterFactory = converterFactory,
                callAdapterFactory = callAdapterFactory,
                loggingInterceptor = loggingInterceptor
            )
        }

        @Provides
        @Singleton
        fun provideCatalogsService(
            @Named("BASE_CATALOGS_API_URL") baseUrl: String,
            @Named("HTTP_REST_API") client: OkHttpClient,
            callAdapterFactory: SynchronousCallAdapterFactory,
            @Named("KOTLIN_CONVERTER_FACTORY") converterFactory: retrofit2.Converter.Factory,
            @Named("HTTP_LOGGING_INTERCEPTOR") loggingInterceptor: Interceptor,
        ): CatalogsService {
            return createRetrofitService(
                baseUrl = baseUrl,
                client = client,
                converterFactory = converterFactory,
                callAdapterFactory = callAdapterFactory,
                loggingInterceptor = loggingInterceptor
            )
        }

        @Provides
        @Singleton
        fun providePostingDataProvider(
            @ApplicationContext context: Context,
            postingService: PostingService,
            adPostingService: AdPostingService,
            catalogsService: CatalogsService,
            apolloService: ApolloService,
            @Named("country_code") countryCode: String,
            @Named("default_max_photos_no") maxPhotos: Int,
        ): PostingDataProvider {
            // runBlocking blocks the injecting thread until the block returns; the block only
            // constructs the implementation.
            return runBlocking {
                // The first argument is the negation of the post_ad_phone_prefilled resource flag,
                // so a true flag passes false. The host argument comes from apolloHostUrl, so it
                // matches the URL that provideApolloService uses for the same country code.
                PostingDataProviderWithPartsImpl(
                    !context.resources.getBoolean(com.syletia.olx.posting.R.bool.post_ad_phone_prefilled),
                    postingService,
                    adPostingService,
                    catalogsService,
                    apolloService,
                    apolloHostUrl(countryCode = countryCode),
                    maxPhotos,
                )
            }
        }

        @Provides
        @Singleton
        fun providePostingService(
            @Named("BASE_REST_API_URL") baseUrl: String,
            @Named("HTTP_REST_API") client: OkHttpClient,
            callAdapterFactory: SynchronousCallAdapterFactory,
            @Named("KOTLIN_CONVERTER_FACTORY") converterFactory: retrofit2.Converter.Factory,
            @Named("HTTP_LOGGING_INTERCEPTOR") loggingInterceptor: Interceptor,
        ): PostingService {
            // Uses BASE_REST_API_URL, the same host that UtilModule hands to
            // TransactionParameterProvider.
            return createRetrofitService(
                baseUrl = baseUrl,
                client = client,
                converterFactory = converterFactory,
                callAdapterFactory = callAdapterFactory,
                loggingInterceptor = loggingInterceptor
            )
        }

        // Picks the Apollo CDN host for the given country
        fun apolloHostUrl(countryCode: String): String {
            // The match is exact and case-sensitive: "pl" selects the first host, while "PL" or
            // "de" falls through to the second.
            return when (countryCode) {
                "pt", "pl", "ua" -> "https://ireland.apollo.olxcdn.com"
                else -> "https://frankfurt.apollo.olxcdn.com"
            }
        }
    }
}

// Builds a Retrofit service whose client logs requests and tolerates empty bodies
private inline fun <reified T> createRetrofitService(
    baseUrl: String,
    client: OkHttpClient,
    converterFactory: Converter.Factory,
    callAdapterFactory: SynchronousCallAdapterFactory,
    loggingInterceptor: Interceptor,
    interceptors: List<Interceptor> = emptyList(),
): T {
    // newBuilder copies the injected client's settings into a separate builder, so the
    // interceptors added below leave the shared client unchanged; each call builds a distinct
    // OkHttpClient.
    val builder = client.newBuilder()
    builder.networkInterceptors().apply {
        // Added first, the logging interceptor is outermost among these network interceptors: it
        // sees each request before EmptyBodyInterceptor and each response after it.
        add(loggingInterceptor)
        add(EmptyBodyInterceptor)
        // Extra interceptors run last and innermost; the default empty list adds none.
        addAll(interceptors)
    }
    // reified T lets T::class.java resolve to the service interface inferred from the caller's
    // declared return type, for example CatalogsService in provideCatalogsService.
    return Retrofit.Builder()
        .baseUrl(baseUrl)
        .addConverterFactory(converterFactory)
        .addCallAdapterFactory(callAdapterFactory)
        .client(builder.build())
        .build()
        .create(T::class.java)
}
