/*
 * Supplies the OkHttp HttpLoggingInterceptor made by the companion of HiltEmployerProfileModule;
 * get() goes through the static provideLoggingInterceptor(), and create() returns the single
 * factory kept in InstanceHolder.
 */
package com.syletia.jobs.employerprofile.impl.wiring;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import okhttp3.logging.HttpLoggingInterceptor;

@ScopeMetadata
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
public final class HiltEmployerProfileModule_Companion_ProvideLoggingInterceptorFactory implements Factory<HttpLoggingInterceptor> {
  @Override
  public HttpLoggingInterceptor get() {
    // No caching here: each get() asks the module again.
    return provideLoggingInterceptor();
  }

  public static HiltEmployerProfileModule_Companion_ProvideLoggingInterceptorFactory create() {
    return InstanceHolder.instance();
  }

  public static HttpLoggingInterceptor provideLoggingInterceptor() {
    // A null from the module fails fast with a NullPointerException instead of being handed to the
    // caller.
    return Preconditions.checkNotNullFromProvides(HiltEmployerProfileModule.Companion.provideLoggingInterceptor());
  }

  public static final class InstanceHolder {
    /**
     * Created once, on first use of InstanceHolder.
     */
    private static final HiltEmployerProfileModule_Companion_ProvideLoggingInterceptorFactory INSTANCE = new HiltEmployerProfileModule_Companion_ProvideLoggingInterceptorFactory();

    private InstanceHolder() {}

    public static HiltEmployerProfileModule_Companion_ProvideLoggingInterceptorFactory instance() {
      return INSTANCE;
    }
  }
}
