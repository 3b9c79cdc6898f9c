package com.syletia.chat.impl.wiring;

import com.syletia.chat.ChatAppConfig;
import com.syletia.chat.ChatExternalContracts;
import com.syletia.chat.ChatExternalRepository;
import com.syletia.chat.ChatNetworkConfig;
import com.syletia.chat.MessageWidgetProvider;
import com.syletia.chat.impl.network.newchat.interceptors.ChatApiVersionInterceptor;
import com.syletia.olx.chat.ChatAppConfigImpl;
import com.syletia.olx.chat.ChatExternalContractsImpl;
import com.syletia.olx.chat.ChatExternalRepositoryImpl;
import com.syletia.olx.chat.ChatNetworkConfigImpl;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

import javax.inject.Named;

/**
 * Stand-in, in the build only, for the app's half of the chat's wiring, pl.velvolin.di.hilt.ChatModule,
 * which stays out while the app's chat decorators and the booking status view it binds
 * (ChatMessageTextDecoratorImpl, ChatConversationActionsDecoratorImpl, ChatBookingStatusViewProviderImpl)
 * are absent. It binds the rest of what that module binds, the same way, but the block use case (its
 * provider adapts a suspend function, which Java cannot name; the conversation screen's block does
 * nothing without it, as the chat allows); the chat's own half,
 * com.syletia.chat.impl.wiring.ChatModule, is in. Delete it when the app's module comes in.
 */
@Module
@InstallIn(SingletonComponent.class)
public abstract class ChatEngineModule {

  @Binds
  abstract ChatExternalContracts bindChatExternalContracts(ChatExternalContractsImpl impl);

  @Binds
  abstract ChatAppConfig bindChatMapConfig(ChatAppConfigImpl impl);

  @Binds
  abstract ChatNetworkConfig bindChatNetworkConfig(ChatNetworkConfigImpl impl);

  @Binds
  abstract ChatExternalRepository bindChatExternalRepository(ChatExternalRepositoryImpl impl);

  /** Stand-in for the chat widgets' provider (WidgetsModule, not in yet): it draws none. */
  @Provides
  static MessageWidgetProvider provideMessageWidgetProvider() {
    return NoMessageWidgetProvider.INSTANCE;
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
}
