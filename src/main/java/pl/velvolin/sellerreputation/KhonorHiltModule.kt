package pl.velvolin.sellerreputation

import com.norravia.common.network.adapter.SynchronousCallAdapterFactory
import com.norravia.sellerreputation.KhonorService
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

/**
 * The seller-reputation (Khonor) service for Hilt: the ratings host, the REST client with the
 * logging interceptor, the synchronous call adapter and the Kotlin converter. (The file
 * KhonorModule.kt holds the Koin module of another version.)
 */
@Module
@InstallIn(SingletonComponent::class)
internal object KhonorModule {

    @Provides
    @Singleton
    fun provideKhonorService(
        @Named("RATING_HOST") baseUrl: String,
        @Named("HTTP_REST_API") client: OkHttpClient,
        callAdapterFactory: SynchronousCallAdapterFactory,
        @Named("KOTLIN_CONVERTER_FACTORY") converterFactory: Converter.Factory,
        @Named("HTTP_LOGGING_INTERCEPTOR") loggingInterceptor: Interceptor,
    ): KhonorService {
        // newBuilder copies the client, so the injected HTTP_REST_API client stays unchanged.
        val clientWithLogging = client.newBuilder().apply {
            networkInterceptors().add(loggingInterceptor)
        }.build()
        return Retrofit.Builder()
            .baseUrl(baseUrl)
            .addConverterFactory(converterFactory)
            .addCallAdapterFactory(callAdapterFactory)
            .client(clientWithLogging)
            .build()
            .create(KhonorService::class.java)
    }
}
