package com.syletia.chat.impl.wiring;

import com.syletia.chat.impl.network.newchat.interceptors.ChatApiVersionInterceptor;

import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

import javax.inject.Named;

/**
 * Stand-in, in the build only, for a binding whose real place is not in the build: the app's API
 * version, which the app's Koin MainModule reads from configuration classes the tree lacks. The app's
 * half of the chat's wiring, pl.velvolin.di.hilt.ChatModule, and the chat's own half,
 * com.syletia.chat.impl.wiring.ChatModule, bind the rest. Delete it when that place comes in.
 */
@Module
@InstallIn(SingletonComponent.class)
public abstract class ChatEngineModule {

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
