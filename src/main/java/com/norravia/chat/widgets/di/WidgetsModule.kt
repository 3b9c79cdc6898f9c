/*
 * Registers singleton Hilt bindings for chat widgets: the provider interface is bound to its
 * implementation, and the companion builds a named custom-message data store and a Retrofit API
 * service. The service is assembled from a converter, an OkHttp client and a base URL that are
 * injected by name, so the graph must supply those named bindings.
 */
package com.norravia.chat.widgets.di

import android.content.Context
import com.norravia.chat.widgets.message.MessageWidgetProviderImpl
import com.norravia.chat.widgets.message.cache.CustomMessagesDataStore
import com.norravia.chat.widgets.network.WidgetsApiService
import com.norravia.common.domain.AppCoroutineDispatchers
import com.syletia.chat.MessageWidgetProvider
import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Named
import javax.inject.Singleton
import okhttp3.OkHttpClient
import retrofit2.Converter
import retrofit2.Retrofit

@Module
@InstallIn(SingletonComponent::class)
interface WidgetsModule {
    /**
     * Binds instead of providing, so Hilt constructs MessageWidgetProviderImpl itself and every
     * injection of MessageWidgetProvider receives that one shared instance.
     */
    @Binds
    @Singleton
    fun bindMessageWidgetProvider(
        messageWidgetProviderImpl: MessageWidgetProviderImpl
    ): MessageWidgetProvider


    companion object {
        @Provides
        @Singleton
        fun provideCustomMessagesDataStore(
            @ApplicationContext context: Context,
            dispatchers: AppCoroutineDispatchers,
        ): CustomMessagesDataStore {
            return CustomMessagesDataStore(
                context,
                dispatchers,
                "CustomMessagesDataStore"
            )
        }

        @Provides
        @Singleton
        fun provideWidgetsApiService(
            @Named("KOTLIN_CONVERTER_FACTORY") converterFactory: Converter.Factory,
            @Named("HTTP_REST_API") restApiClient: OkHttpClient,
            @Named("BASE_REST_API_URL") restApiUrl: String
        ): WidgetsApiService {

            // newBuilder shares the base client's connection pool and interceptors, so this client
            // differs only if settings are added to the builder.
            val okHttpClientBuilder = restApiClient.newBuilder()

            val retrofit = Retrofit.Builder()
                .addConverterFactory(converterFactory)
                .client(okHttpClientBuilder.build())
                .baseUrl(restApiUrl)
                .build()

            return retrofit.create(WidgetsApiService::class.java)
        }
    }
}
