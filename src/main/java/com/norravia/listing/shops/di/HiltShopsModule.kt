/*
 * Provides the shops feature's bindings in the singleton component. These are a Geocoder on the
 * application context, the device SDK level under the SdkInt qualifier, the host string from
 * resources, and a Retrofit-built ShopsService. The service reuses an injected HTTP client and its
 * named URL and converter, adding body logging only in developer mode.
 */
package com.norravia.listing.shops.di

import android.content.Context
import android.location.Geocoder
import android.os.Build
import com.norravia.listing.shops.R
import com.norravia.listing.shops.api.ShopsService
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Named
import javax.inject.Singleton
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Converter
import retrofit2.Retrofit

@Module
@InstallIn(SingletonComponent::class)
object HiltShopsModule {

    /**
     * Unscoped, so each injection point gets a new Geocoder.
     */
    @Provides
    fun provideGeocoder(@ApplicationContext context: Context): Geocoder {
        return Geocoder(context)
    }

    /**
     * The SDK level comes from the graph as a qualified Int, so version checks read it from here
     * rather than from Build directly.
     */
    @SdkInt
    @Provides
    fun provideSdkInt(): Int {
        return Build.VERSION.SDK_INT
    }

    @Provides
    @Singleton
    @Named(Constants.SHOP_HOST)
    fun provideShopsHost(
        @ApplicationContext context: Context
    ) = context.getString(R.string.host)

    @Provides
    @Singleton
    fun provideShopsService(
        @Named("HTTP_REST_API") client: OkHttpClient,
        @Named("BASE_REST_API_URL") host: String,
        @Named("KOTLIN_CONVERTER_FACTORY") converterFactory: Converter.Factory,
        @Named("isDeveloperMode") developerMode: Boolean
    ): ShopsService {
        // newBuilder leaves the injected client unchanged; the logging interceptor goes only on
        // the copy built for this service.
        var clientBuilder = client.newBuilder()

        // To observe http requests on developer mode
        if (developerMode) {
            clientBuilder = clientBuilder.apply {
                this.networkInterceptors().add(HttpLoggingInterceptor().apply {
                    // BODY logs headers plus full request and response bodies.
                    this.level = HttpLoggingInterceptor.Level.BODY
                })
            }
        }

        // The base URL is the BASE_REST_API_URL binding, not the SHOP_HOST string above; Retrofit
        // rejects a base URL whose path lacks a trailing slash.
        val retrofit = Retrofit.Builder()
            .baseUrl(host)
            .addConverterFactory(converterFactory)
            .client(clientBuilder.build())
            .build()
        return retrofit.create(ShopsService::class.java)
    }
}
