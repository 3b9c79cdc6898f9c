/*
 * Provides a java.net.CookieManager from MainModule.Companion, checked for null. The metadata
 * marks it Singleton, yet get() calls the module each time, so whether callers share one
 * CookieManager, and with it one cookie store, depends on what the module returns or on whatever
 * wraps this factory.
 */
package pl.velvolin.di.hilt;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.net.CookieManager;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class MainModule_Companion_ProvideCookieManagerFactory implements Factory<CookieManager> {
  @Override
  public CookieManager get() {
    return provideCookieManager();
  }

  public static MainModule_Companion_ProvideCookieManagerFactory create() {
    return InstanceHolder.getInstance();
  }

  public static CookieManager provideCookieManager() {
    // A null return from the module raises NullPointerException here.
    return Preconditions.checkNotNullFromProvides(MainModule.Companion.provideCookieManager());
  }

  public static final class InstanceHolder {
    private static final MainModule_Companion_ProvideCookieManagerFactory INSTANCE = new MainModule_Companion_ProvideCookieManagerFactory();

    private InstanceHolder() {}

    public static MainModule_Companion_ProvideCookieManagerFactory getInstance() {
      return INSTANCE;
    }
  }
}
