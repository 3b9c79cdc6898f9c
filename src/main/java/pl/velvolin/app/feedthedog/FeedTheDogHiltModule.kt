/*
 * Provides feed-the-dog dependencies at application scope: three sound players built from raw
 * resources, the campaign date, the API base URL and the feature flag from
 * ConfigurationPreference, a JSON converter, and the Retrofit service. The service provider takes
 * the URL and converter from this module and adds a logging interceptor to a copy of the shared
 * REST client. Every provider is a singleton, so configuration values are read once, at first
 * injection, and reused for the rest of the process.
 */
package pl.velvolin.app.feedthedog

import android.content.Context
import android.media.MediaPlayer
import com.jakewharton.retrofit2.converter.kotlinx.serialization.asConverterFactory
import com.norravia.common.network.adapter.SynchronousCallAdapterFactory
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import kotlinx.serialization.json.Json
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import pl.tablica.R
import pl.velvolin.app.startup.helper.ConfigurationPreference
import retrofit2.Converter
import retrofit2.Retrofit
import java.util.Date
import javax.inject.Named
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object FeedTheDogHiltModule {

    @Singleton
    @Provides
    @Named(FeedTheDogConfiguration.DATA_DOG)
    fun provideDogSoundPlayer(@ApplicationContext context: Context): MediaPlayer {
        // A singleton instance is shared by every fragment, so later start calls replay the same
        // player.
        return MediaPlayer.create(context, R.raw.dog)
    }

    @Singleton
    @Provides
    @Named(FeedTheDogConfiguration.DATA_CAT)
    fun provideCatSoundPlayer(@ApplicationContext context: Context): MediaPlayer {
        return MediaPlayer.create(context, R.raw.cat)
    }

    @Singleton
    @Provides
    @Named(FeedTheDogConfiguration.DATA_PIG)
    fun provideSnortSoundPlayer(@ApplicationContext context: Context): MediaPlayer {
        return MediaPlayer.create(context, R.raw.snort)
    }

    @Singleton
    @Provides
    fun provideDate(configurationPreference: ConfigurationPreference): Date {
        return configurationPreference.getFeedTheDogDate()
    }

    @Singleton
    @Provides
    fun provideFeedTheDogService(
        @Named(FeedTheDogConfiguration.FEED_THE_DOG_API_URL) baseUrl: String,
        @Named("HTTP_REST_API") client: OkHttpClient,
        callAdapterFactory: SynchronousCallAdapterFactory,
        converterFactory: Converter.Factory,
        @Named("HTTP_LOGGING_INTERCEPTOR") loggingInterceptor: Interceptor
    ): FeedTheDogService {

        // newBuilder copies the shared client, so the logging interceptor applies only to this
        // service.
        val clientBuilder = client.newBuilder()
        clientBuilder.interceptors().add(loggingInterceptor)

        val retrofitBuilder = Retrofit.Builder()
            .baseUrl(baseUrl)

        arrayOf(converterFactory).forEach {
            retrofitBuilder.addConverterFactory(it)
        }

        val retrofit = retrofitBuilder
            .addCallAdapterFactory(callAdapterFactory)
            .client(clientBuilder.build())
            .build()

        return retrofit.create(FeedTheDogService::class.java)
    }

    @Singleton
    @Provides
    @Named(FeedTheDogConfiguration.FEED_THE_DOG_API_URL)
    fun provideApiUrl(configurationPreference: ConfigurationPreference): String {
        // This value is also the page the fragment opens in a custom tab.
        return configurationPreference.getFeedTheDogUrl()
    }

    @Singleton
    @Provides
    @Named(FeedTheDogConfiguration.FEED_THE_DOG_FEATURE_ENABLED)
    fun provideFeatureEnabled(configurationPreference: ConfigurationPreference): Boolean {
        return configurationPreference.isFeedTheDogEnabled()
    }

    @Singleton
    @Provides
    fun provideJsonConverterFactory(): Converter.Factory {
        // Unknown response fields are skipped, non-strict JSON is accepted, properties left at
        // their defaults are omitted when encoding, and "type" selects the subclass for
        // polymorphic values.
        val json = Json {
            ignoreUnknownKeys = true
            isLenient = true
            encodeDefaults = false
            classDiscriminator = "type"
        }
        return json.asConverterFactory("application/json".toMediaType())
    }
}
