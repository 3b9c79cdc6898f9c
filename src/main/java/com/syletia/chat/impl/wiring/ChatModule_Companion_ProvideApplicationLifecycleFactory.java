/*
 * Exposes the application Lifecycle returned by the module companion and checks that it is not
 * null before handing it out.
 */
package com.syletia.chat.impl.wiring;

import androidx.lifecycle.Lifecycle;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class ChatModule_Companion_ProvideApplicationLifecycleFactory implements Factory<Lifecycle> {
  @Override
  public Lifecycle get() {
    return provideApplicationLifecycle();
  }

  public static ChatModule_Companion_ProvideApplicationLifecycleFactory create() {
    return InstanceHolder.instance();
  }

  /**
   * Calls the companion on every request, with no caching here; a null result raises
   * NullPointerException from checkNotNullFromProvides instead of reaching the injected class.
   */
  public static Lifecycle provideApplicationLifecycle() {
    return Preconditions.checkNotNullFromProvides(ChatModule.Companion.provideApplicationLifecycle());
  }

  /**
   * Lazily built single factory, created by the JVM the first time instance() is called.
   */
  public static final class InstanceHolder {
    private static final ChatModule_Companion_ProvideApplicationLifecycleFactory INSTANCE = new ChatModule_Companion_ProvideApplicationLifecycleFactory();

    private InstanceHolder() {
    }

    public static ChatModule_Companion_ProvideApplicationLifecycleFactory instance() {
      return INSTANCE;
    }
  }
}
