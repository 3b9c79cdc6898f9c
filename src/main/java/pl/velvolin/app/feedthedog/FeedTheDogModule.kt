/*
 * Koin module that wires the feed-the-dog feature. Repository, tracker and logger are built fresh
 * on each request, while configuration values, three sound players and the Retrofit service are
 * created once and cached. The service reuses the shared REST client and base URL, with its own
 * JSON converter.
 */
package pl.velvolin.app.feedthedog

import android.content.Context
import android.media.MediaPlayer
import com.jakewharton.retrofit2.converter.kotlinx.serialization.asConverterFactory
import kotlinx.serialization.json.Json
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.qualifier.named
import org.koin.dsl.module
import pl.tablica.R
import pl.velvolin.app.startup.helper.ConfigurationPreference
import pl.velvolin.logic.connection.adapter.SynchronousCallAdapterFactory
import retrofit2.Converter
import retrofit2.Retrofit

val feedTheDogModule = module {
    factory {
        FeedTheDogRepository(get())
    }

    factory {
        FeedTheDogTracker(get())
    }

    factory {
        FeedTheDogLogger(get())
    }

    // The caller must pass the user id as the first parameter when requesting this view model.
    viewModel { params ->
        FeedTheDogViewModel(
            userId = params.component1(),
            dispatchers = get(),
            repository = get(),
            tracker = get(),
            logger = get()
        )
    }

    // A single is evaluated once, so later preference changes are not seen after the first
    // resolution.
    single(named("feedTheDogUserId")) {
        ConfigurationPreference.getFeedTheDogUserId()
    }

    single(named("feedTheDogAvailable")) {
        ConfigurationPreference.isFeedTheDogAvailable()
    }

    single(named("feedTheDogEndDate")) {
        ConfigurationPreference.Companion.getFeedTheDogEndDate()
    }

    factory<Converter.Factory>(named("FEED_THE_DOG_KOTLIN_CONVERTER_FACTORY")) {
        json.asConverterFactory("application/json".toMediaType())
    }

    // Each player is created once from its raw resource and shared by every consumer.
    single<MediaPlayer>(named("dogPlayer")) {
        MediaPlayer.create(get<Context>(), R.raw.dog)
    }

    single<MediaPlayer>(named("catPlayer")) {
        MediaPlayer.create(get<Context>(), R.raw.cat)
    }

    single<MediaPlayer>(named("pigPlayer")) {
        MediaPlayer.create(get<Context>(), R.raw.snort)
    }

    single(override = false) {
        // newBuilder copies the shared client's settings, so this service gets its own client.
        val okHttpClient = get<OkHttpClient>(
            qualifier = named("HTTP_REST_API")
        ).newBuilder()
        Retrofit.Builder()
            .baseUrl(get<String>(named("BASE_REST_API_URL")))
            .addConverterFactory(get<Converter.Factory>(named("FEED_THE_DOG_KOTLIN_CONVERTER_FACTORY")))
            .client(okHttpClient.build())
            .addCallAdapterFactory(
                SynchronousCallAdapterFactory.create()
            )
            .build()
            .create(FeedTheDogService::class.java)
    }
}

/**
 * Unknown response fields are ignored, and properties at their default values are omitted when
 * encoding.
 */
private val json = Json {
    ignoreUnknownKeys = true
    isLenient = true
    encodeDefaults = false
    // Polymorphic payloads pick their subclass from the "type" field.
    classDiscriminator = "type"
}
