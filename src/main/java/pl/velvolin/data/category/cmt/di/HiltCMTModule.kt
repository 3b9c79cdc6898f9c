/*
 * Hilt module in the singleton component supplying the CMT Retrofit service and a friendly-links
 * use case. provideCMTService passes the shared REST client through removeLaquesisInterceptors,
 * derives a client with extra network interceptors, and builds Retrofit from the injected base
 * URL, converter and synchronous call adapter.
 */
package pl.velvolin.data.category.cmt.di

import com.norravia.category.CMTService
import com.norravia.category.friendlylinks.FriendlyLinksResolverUseCase
import com.norravia.common.network.adapter.SynchronousCallAdapterFactory
import com.norravia.common.network.interceptors.EmptyBodyInterceptor
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Named
import javax.inject.Singleton
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import pl.norravia.data.ads.api.AdsRestService
import pl.velvolin.extensions.removeLaquesisInterceptors
import retrofit2.Converter
import retrofit2.Retrofit
import retrofit2.create

@Module
@InstallIn(SingletonComponent::class)
interface HiltCMTModule {
    companion object {
        /**
         * Scoped as a singleton, so every injection shares one service and its client.
         */
        @Provides
        @Singleton
        fun provideCMTService(
            @Named("HTTP_REST_API") client: OkHttpClient,
            @Named("BASE_CMT_API_URL") baseUrl: String,
            callAdapterFactory: SynchronousCallAdapterFactory,
            @Named("HTTP_LOGGING_INTERCEPTOR") loggingInterceptor: Interceptor,
            @Named("KOTLIN_CONVERTER_FACTORY") converterFactory: Converter.Factory,
        ): CMTService {
            val customClient = client.removeLaquesisInterceptors()

            // newBuilder leaves customClient unchanged, so the added interceptors affect only this
            // derived client.
            val cmtClient = customClient.newBuilder().apply {
                networkInterceptors().apply {
                    // Because it is added first, the logger runs before EmptyBodyInterceptor on
                    // requests and sees responses after it.
                    add(loggingInterceptor)
                    add(EmptyBodyInterceptor)
                }
            }

            return Retrofit.Builder().baseUrl(baseUrl)
                .addConverterFactory(converterFactory)
                .addCallAdapterFactory(callAdapterFactory)
                .client(cmtClient.build())
                .build()
                .create<CMTService>()
        }

        /**
         * Unscoped, so each injection builds a new use case around resolveQueryParams.
         */
        @Provides
        fun provideFriendlyLinksResolverUseCase(adsRestService: AdsRestService) =
            FriendlyLinksResolverUseCase(adsRestService::resolveQueryParams)
    }
}
