/*
 * Wires the chat feature into the application-wide Hilt graph. It builds two Retrofit services,
 * each on its own OkHttp client, from named interceptor bindings, and opens four Room databases
 * whose DAOs are handed out separately. It feeds the process lifecycle and a monotonic clock into
 * the counters provider, and maps chat interfaces to their implementations. It also declares
 * optional slots that the host app may fill. The @Named qualifiers on the interceptor providers
 * must match those on the service parameters exactly, or Dagger cannot resolve the graph.
 */
package com.syletia.chat.impl.wiring

import android.content.Context
import android.os.SystemClock
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.room.Room
import com.norravia.common.core.helpers.UserSession
import com.syletia.chat.ChatAppConfig
import com.syletia.chat.ChatBookingStatusViewProvider
import com.syletia.chat.ChatConversationActionsDecorator
import com.syletia.chat.ChatDeliveryOptInViewProvider
import com.syletia.chat.ChatExternalContracts
import com.syletia.chat.ChatHelper
import com.syletia.chat.ChatInputProvider
import com.syletia.chat.ChatMessageTextDecorator
import com.syletia.chat.ChatNetworkConfig
import com.syletia.chat.ChatViewProvider
import com.syletia.chat.ConversationHelper
import com.syletia.chat.UserBlockedStateChangeUseCase
import com.syletia.chat.impl.database.BuyingChatListItemsDao
import com.syletia.chat.impl.database.ChatBuyingDb
import com.syletia.chat.impl.database.ChatSellingDb
import com.syletia.chat.impl.database.MyConversationsDao
import com.syletia.chat.impl.database.MyConversationsDb
import com.syletia.chat.impl.database.SellingChatListItemsDao
import com.syletia.chat.impl.database.UndeliveredMessagesDao
import com.syletia.chat.impl.database.UndeliveredMessagesDb
import com.syletia.chat.impl.map.MapHelper
import com.syletia.chat.impl.network.apollo.ApolloApiHeadersInterceptor
import com.syletia.chat.impl.network.apollo.ApolloAuthInterceptor
import com.syletia.chat.impl.network.apollo.ApolloService
import com.syletia.chat.impl.network.apollo.ApolloTokenRepository
import com.syletia.chat.impl.network.newchat.NewChatService
import com.syletia.chat.impl.network.newchat.interceptors.ChatApiHeadersInterceptor
import com.syletia.chat.impl.network.newchat.interceptors.ChatApiVersionInterceptor
import com.syletia.chat.impl.network.newchat.usecase.GetCountersUseCase
import com.syletia.chat.impl.utils.ChatCountersProvider
import com.syletia.chat.impl.utils.ChatHelperImpl
import com.syletia.chat.impl.utils.ChatInputProviderFactoryImpl
import com.syletia.chat.impl.utils.ChatViewProviderImpl
import com.syletia.chat.impl.utils.ConversationHelperImpl
import com.syletia.chat.impl.websocket.ChatWebSocketService
import com.syletia.chat.impl.websocket.ChatWebSocketServiceImpl
import dagger.Binds
import dagger.BindsOptionalOf
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Named
import javax.inject.Singleton
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import retrofit2.Converter
import retrofit2.Retrofit

@Module
@InstallIn(SingletonComponent::class)
internal interface ChatModule {

    companion object {

        /**
         * The interceptor providers are unscoped, so each injection point receives a freshly
         * constructed instance.
         */
        @Provides
        @Named("apollo_auth_interceptor")
        fun provideApolloAuthInterceptor(
            repository: ApolloTokenRepository,
        ): Interceptor = ApolloAuthInterceptor(
            repository = repository,
        )

        @Provides
        @Named("apollo_api_headers_interceptor")
        fun provideApolloApiHeadersInterceptor(chatConfig: ChatNetworkConfig): Interceptor =
            ApolloApiHeadersInterceptor(chatConfig)

        @Provides
        @Named("chat_api_version_interceptor")
        fun provideChatApiVersionInterceptor(): Interceptor =
            ChatApiVersionInterceptor()

        @Provides
        @Singleton
        fun provideApolloService(
            @Named("apollo_auth_interceptor") apolloAuthInterceptor: Interceptor,
            @Named("apollo_api_headers_interceptor") headersInterceptor: Interceptor,
            @Named("KOTLIN_CONVERTER_FACTORY") converterFactory: Converter.Factory,
            @Named("HTTP_LOGGING_INTERCEPTOR") loggingInterceptor: Interceptor,
        ): ApolloService {
            // Application interceptors run in the order they are added, so the headers interceptor
            // sees the request before the auth interceptor. Logging is added as a network
            // interceptor, so it records the request as finally sent, after both have changed it.
            val client = OkHttpClient.Builder()
                .addInterceptor(headersInterceptor)
                .addInterceptor(apolloAuthInterceptor)
                .addNetworkInterceptor(loggingInterceptor)
                .build()
            val retrofit = Retrofit.Builder()
                .baseUrl("https://apollo-api.example")
                .addConverterFactory(converterFactory)
                .client(client)
                .build()
            // Retrofit generates the ApolloService implementation from its annotated interface;
            // @Singleton keeps this client and its connection pool shared.
            return retrofit.create(ApolloService::class.java)
        }

        @Provides
        @Named("chat_api_headers_interceptor")
        fun provideChatApiHeadersInterceptor(chatConfig: ChatNetworkConfig): Interceptor =
            ChatApiHeadersInterceptor(chatConfig)

        @Provides
        @Singleton
        fun provideChatService(
            config: ChatNetworkConfig,
            @Named("chat_api_version_interceptor") apiVersionInterceptor: Interceptor,
            @Named("chat_api_headers_interceptor") headersInterceptor: Interceptor,
            @Named("KOTLIN_CONVERTER_FACTORY") converterFactory: Converter.Factory,
            @Named("HTTP_LOGGING_INTERCEPTOR") loggingInterceptor: Interceptor,
        ): NewChatService {
            // The authenticator is consulted only when a response asks for credentials (such as
            // HTTP 401), while the authorization interceptor runs first on every request. The
            // version and headers interceptors follow, and logging sees the final wire request.
            val client = OkHttpClient.Builder()
                .authenticator(config.authenticator)
                .addInterceptor(config.authorizationInterceptor)
                .addInterceptor(apiVersionInterceptor)
                .addInterceptor(headersInterceptor)
                .addNetworkInterceptor(loggingInterceptor)
                .build()
            val retrofit = Retrofit.Builder()
                .baseUrl(config.chatApiUrl)
                .addConverterFactory(converterFactory)
                .client(client)
                .build()
            return retrofit.create(NewChatService::class.java)
        }

        @Provides
        @Singleton
        @ApplicationContext
        fun provideApplicationLifecycle(): Lifecycle = ProcessLifecycleOwner.get().lifecycle

        /**
         * The counters provider receives the process lifecycle, the counters use case, the session
         * and a clock function. Its return type is inferred, so the binding key is
         * ChatCountersProvider itself.
         */
        @Provides
        @Singleton
        fun provideCountersProvider(
            @ApplicationContext appLifecycle: Lifecycle,
            getCountersUseCase: GetCountersUseCase,
            userSession: UserSession,
        ) = ChatCountersProvider(
            appLifecycle,
            getCountersUseCase,
            userSession,
            getTimeProvider(),
        )

        /**
         * elapsedRealtime counts milliseconds since boot, including deep sleep, and is not moved
         * by wall-clock changes. Intervals measured with it therefore never jump backwards.
         * Passing a function rather than reading the clock directly lets the provider accept
         * another time source.
         */
        private fun getTimeProvider(): () -> Long = { SystemClock.elapsedRealtime() }

        /**
         * Each database is a singleton so that one Room instance owns its file. With destructive
         * fallback, a schema version change that has no migration drops and recreates the tables,
         * discarding cached rows instead of crashing.
         */
        @Provides
        @Singleton
        fun provideChatBuyingDatabase(
            @ApplicationContext appContext: Context,
        ): ChatBuyingDb =
            Room.databaseBuilder(
                appContext,
                ChatBuyingDb::class.java,
                "ChatBuyingDb.db",
            )
                .fallbackToDestructiveMigration()
                .build()

        @Provides
        @Singleton
        fun provideChatSellingDatabase(
            @ApplicationContext appContext: Context,
        ): ChatSellingDb =
            Room.databaseBuilder(
                appContext,
                ChatSellingDb::class.java,
                "ChatSellingDb.db",
            )
                .fallbackToDestructiveMigration()
                .build()

        /**
         * DAO providers are unscoped, but every call draws from the same singleton database, so
         * all DAOs share its connection and tables.
         */
        @Provides
        fun provideChatBuyingDao(db: ChatBuyingDb): BuyingChatListItemsDao {
            return db.conversationsDao()
        }

        @Provides
        fun provideChatSellingDao(db: ChatSellingDb): SellingChatListItemsDao {
            return db.conversationsDao()
        }

        /**
         * Stored in its own file, independent of the buying and selling chat list databases, so
         * destructive recreation of one never clears the others.
         */
        @Provides
        @Singleton
        fun provideMyConversationsDatabase(
            @ApplicationContext appContext: Context,
        ): MyConversationsDb {
            return Room
                .databaseBuilder(
                    appContext,
                    MyConversationsDb::class.java,
                    "myConversations.db",
                )
                .fallbackToDestructiveMigration()
                .build()
        }

        @Provides
        fun provideMyConversationsDao(db: MyConversationsDb): MyConversationsDao {
            return db.conversationsDao()
        }

        /**
         * Holds messages that were not delivered. Because of the destructive fallback, any such
         * pending entries are lost if the schema version changes without a migration.
         */
        @Provides
        @Singleton
        fun provideUndeliveredMessageDb(
            @ApplicationContext appContext: Context,
        ): UndeliveredMessagesDb {
            return Room
                .databaseBuilder(
                    appContext,
                    UndeliveredMessagesDb::class.java,
                    "unsentMessages.db",
                )
                .fallbackToDestructiveMigration()
                .build()
        }

        @Provides
        fun provideUndeliveredMessageDao(db: UndeliveredMessagesDb): UndeliveredMessagesDao {
            return db.undeliveredMessageDao()
        }

        /**
         * The method references are bound to this appConfig instance, so MapHelper calls back into
         * it for static map URL signing and location. It is unscoped, so each injection builds a
         * new helper.
         */
        @Provides
        fun provideMapHelper(
            appConfig: ChatAppConfig,
            networkConfig: ChatNetworkConfig,
        ) =
            MapHelper(
                appConfig.googleMapsApiToken,
                appConfig::signStaticMapUrl,
                appConfig::getLocation,
                networkConfig.language,
            )
    }

    @Binds
    fun bindChatHelper(impl: ChatHelperImpl): ChatHelper

    @Binds
    fun bindChatViewProvider(impl: ChatViewProviderImpl): ChatViewProvider

    @Binds
    fun bindConversationHelper(impl: ConversationHelperImpl): ConversationHelper

    @Binds
    @Singleton
    fun bindWebSocketService(impl: ChatWebSocketServiceImpl): ChatWebSocketService

    @Binds
    fun bindChatInputProviderFactory(factory: ChatInputProviderFactoryImpl): ChatInputProvider.Factory

    // external implementation contracts below

    @BindsOptionalOf
    fun bindChatMessageTextDecorator(): ChatMessageTextDecorator.Factory

    @BindsOptionalOf
    fun bindActionsDecorator(): ChatConversationActionsDecorator.Factory

    @BindsOptionalOf
    fun bindChatDeliveryViewProvider(): ChatDeliveryOptInViewProvider

    @BindsOptionalOf
    fun bindChatBookingStatusViewProvider(): ChatBookingStatusViewProvider

    /**
     * The host's external contracts are likewise optional; code reading this Optional must handle
     * the empty case.
     */
    @BindsOptionalOf
    fun bindChatExternalContracts(): ChatExternalContracts

    /**
     * If no module binds the blocked-state use case, the injected Optional is empty.
     */
    @BindsOptionalOf
    fun bindUserBlockedStateChange(): UserBlockedStateChangeUseCase
}
