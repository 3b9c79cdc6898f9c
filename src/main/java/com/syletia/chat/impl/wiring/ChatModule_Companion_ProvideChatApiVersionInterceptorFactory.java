/*
 * Supplies the Interceptor returned by the module companion's provideChatApiVersionInterceptor,
 * wrapped in a non-null check. get() and the static method both call the companion anew each time,
 * and no scope is recorded, so any reuse of the interceptor depends on the companion method.
 */
package com.syletia.chat.impl.wiring;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import okhttp3.Interceptor;

@ScopeMetadata
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
public final class ChatModule_Companion_ProvideChatApiVersionInterceptorFactory implements Factory<Interceptor> {
  @Override
  public Interceptor get() {
    return provideChatApiVersionInterceptor();
  }

  public static ChatModule_Companion_ProvideChatApiVersionInterceptorFactory create() {
    return InstanceHolder.instance();
  }

  public static Interceptor provideChatApiVersionInterceptor() {
    return Preconditions.checkNotNullFromProvides(ChatModule.Companion.provideChatApiVersionInterceptor());
  }

  /**
   * One factory instance serves every create() call; the holder class initializes it on first
   * access.
   */
  public static final class InstanceHolder {
    private static final ChatModule_Companion_ProvideChatApiVersionInterceptorFactory INSTANCE = new ChatModule_Companion_ProvideChatApiVersionInterceptorFactory();

    private InstanceHolder() {
    }

    public static ChatModule_Companion_ProvideChatApiVersionInterceptorFactory instance() {
      return INSTANCE;
    }
  }
}
