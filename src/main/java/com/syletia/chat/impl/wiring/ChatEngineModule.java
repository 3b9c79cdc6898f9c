package com.syletia.chat.impl.wiring;

import android.os.SystemClock;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.norravia.common.core.helpers.UserSession;
import com.syletia.chat.ChatHelper;
import com.syletia.chat.ChatInputProvider;
import com.syletia.chat.ChatNetworkConfig;
import com.syletia.chat.ChatViewProvider;
import com.syletia.chat.ChatExternalContracts;
import com.syletia.chat.ChatExternalRepository;
import com.syletia.chat.ConversationHelper;
import com.syletia.chat.impl.network.apollo.ApolloApiHeadersInterceptor;
import com.syletia.chat.impl.network.apollo.ApolloAuthInterceptor;
import com.syletia.chat.impl.network.apollo.ApolloService;
import com.syletia.chat.impl.network.apollo.ApolloTokenRepository;
import com.syletia.chat.impl.network.newchat.NewChatService;
import com.syletia.chat.impl.network.newchat.interceptors.ChatApiHeadersInterceptor;
import com.syletia.chat.impl.network.newchat.interceptors.ChatApiVersionInterceptor;
import com.syletia.chat.impl.network.newchat.usecase.GetCountersUseCase;
import com.syletia.chat.impl.utils.ChatCountersProvider;
import com.syletia.chat.impl.utils.ChatHelperImpl;
import com.syletia.chat.impl.utils.ChatInputProviderFactoryImpl;
import com.syletia.chat.impl.utils.ChatViewProviderImpl;
import com.syletia.chat.impl.utils.ConversationHelperImpl;
import com.syletia.chat.impl.websocket.ChatWebSocketService;
import com.syletia.chat.impl.websocket.ChatWebSocketServiceImpl;
import com.syletia.olx.chat.ChatExternalContractsImpl;
import com.syletia.olx.chat.ChatExternalRepositoryImpl;
import com.syletia.olx.chat.ChatNetworkConfigImpl;

import dagger.Binds;
import dagger.BindsOptionalOf;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.qualifiers.ApplicationContext;
import dagger.hilt.components.SingletonComponent;

import javax.inject.Named;
import javax.inject.Singleton;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Stand-in, in the build only, for the engine half of the chat's two Hilt modules
 * (com.syletia.chat.impl.wiring.ChatModule and pl.velvolin.di.hilt.ChatModule), which stay out
 * while the other types they name (the chat screens behind ChatViewProviderImpl and
 * ChatInputProviderFactoryImpl, the app's chat decorators and contracts) do not compile. It binds
 * what those modules bind for ChatHelper and ConversationHelper (and ChatExternalRepository,
 * ChatViewProvider and ChatExternalContracts, for the conversations listing; the chat input's factory and
 * the attachments' upload API), with the same providers. Delete
 * it when they come in: its bindings would then be bound twice.
 */
@Module
@InstallIn(SingletonComponent.class)
public abstract class ChatEngineModule {

  @Binds
  abstract ChatHelper bindChatHelper(ChatHelperImpl impl);

  @Binds
  abstract ConversationHelper bindConversationHelper(ConversationHelperImpl impl);

  @Binds
  @Singleton
  abstract ChatWebSocketService bindWebSocketService(ChatWebSocketServiceImpl impl);

  @Binds
  abstract ChatNetworkConfig bindChatNetworkConfig(ChatNetworkConfigImpl impl);

  /** As pl.velvolin.di.hilt.ChatModule binds it: the app's ads for the conversations listing. */
  @Binds
  abstract ChatExternalRepository bindChatExternalRepository(ChatExternalRepositoryImpl impl);

  /** As the chat's ChatModule binds it: the listing and the chat's pieces that the app embeds. */
  @Binds
  abstract ChatViewProvider bindChatViewProvider(ChatViewProviderImpl impl);

  /** As the app's ChatModule binds them: its screens that the chat's empty listing links to. */
  @Binds
  abstract ChatExternalContracts bindChatExternalContracts(ChatExternalContractsImpl impl);

  /** The chat input that other screens embed (the job ad page). */
  @Binds
  abstract ChatInputProvider.Factory bindChatInputProviderFactory(ChatInputProviderFactoryImpl factory);

  /** The chat reads the app's contracts as optional (ChatModule declares them so). */
  @BindsOptionalOf
  abstract ChatExternalContracts optionalChatExternalContracts();

  /** The process lifecycle: the whole app going to the foreground or the background. */
  @Provides
  @Singleton
  @ApplicationContext
  static Lifecycle provideApplicationLifecycle() {
    return ProcessLifecycleOwner.get().getLifecycle();
  }

  @Provides
  @Named("apollo_auth_interceptor")
  static Interceptor provideApolloAuthInterceptor(ApolloTokenRepository repository) {
    return new ApolloAuthInterceptor(repository);
  }

  @Provides
  @Named("apollo_api_headers_interceptor")
  static Interceptor provideApolloApiHeadersInterceptor(ChatNetworkConfig chatConfig) {
    return new ApolloApiHeadersInterceptor(chatConfig);
  }

  /** The attachments' upload API, as ChatModule builds it. */
  @Provides
  @Singleton
  static ApolloService provideApolloService(
      @Named("apollo_auth_interceptor") Interceptor apolloAuthInterceptor,
      @Named("apollo_api_headers_interceptor") Interceptor headersInterceptor,
      @Named("KOTLIN_CONVERTER_FACTORY") Converter.Factory converterFactory,
      @Named("HTTP_LOGGING_INTERCEPTOR") Interceptor loggingInterceptor) {
    OkHttpClient client = new OkHttpClient.Builder()
        .addInterceptor(headersInterceptor)
        .addInterceptor(apolloAuthInterceptor)
        .addNetworkInterceptor(loggingInterceptor)
        .build();
    Retrofit retrofit = new Retrofit.Builder()
        .baseUrl("https://apollo-api.example")
        .addConverterFactory(converterFactory)
        .client(client)
        .build();
    return retrofit.create(ApolloService.class);
  }

  /**
   * The API version that the chat's download links carry. The app's Koin MainModule reads it from its
   * configuration's versions, which the tree lacks; this build gives the chat API's own version.
   */
  @Provides
  @Named("api_version")
  static String provideApiVersion() {
    return ChatApiVersionInterceptor.API_VERSION;
  }

  @Provides
  @Named("chat_api_version_interceptor")
  static Interceptor provideChatApiVersionInterceptor() {
    return new ChatApiVersionInterceptor();
  }

  @Provides
  @Named("chat_api_headers_interceptor")
  static Interceptor provideChatApiHeadersInterceptor(ChatNetworkConfig chatConfig) {
    return new ChatApiHeadersInterceptor(chatConfig);
  }

  @Provides
  @Singleton
  static NewChatService provideChatService(
      ChatNetworkConfig config,
      @Named("chat_api_version_interceptor") Interceptor apiVersionInterceptor,
      @Named("chat_api_headers_interceptor") Interceptor headersInterceptor,
      @Named("KOTLIN_CONVERTER_FACTORY") Converter.Factory converterFactory,
      @Named("HTTP_LOGGING_INTERCEPTOR") Interceptor loggingInterceptor) {
    OkHttpClient client = new OkHttpClient.Builder()
        .authenticator(config.getAuthenticator())
        .addInterceptor(config.getAuthorizationInterceptor())
        .addInterceptor(apiVersionInterceptor)
        .addInterceptor(headersInterceptor)
        .addNetworkInterceptor(loggingInterceptor)
        .build();
    Retrofit retrofit = new Retrofit.Builder()
        .baseUrl(config.getChatApiUrl())
        .addConverterFactory(converterFactory)
        .client(client)
        .build();
    return retrofit.create(NewChatService.class);
  }

  /** One counters provider for the whole app, driven by the process lifecycle and the elapsed-realtime clock. */
  @Provides
  @Singleton
  static ChatCountersProvider provideCountersProvider(
      @ApplicationContext Lifecycle appLifecycle,
      GetCountersUseCase getCountersUseCase,
      UserSession userSession) {
    return new ChatCountersProvider(appLifecycle, getCountersUseCase, userSession, SystemClock::elapsedRealtime);
  }
}
