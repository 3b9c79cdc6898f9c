/*
 * Supplies the HttpLoggingInterceptor bound under a javax.inject.Named qualifier by calling
 * HiltJobAdModule.Companion.provideLoggingInterceptor on every get, so each request yields
 * whatever that method returns. create hands back one shared factory held in a nested class that
 * the JVM initialises once, on first use.
 */
package com.syletia.jobs.ad.impl.wiring;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import okhttp3.logging.HttpLoggingInterceptor;

@ScopeMetadata
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class HiltJobAdModule_Companion_ProvideLoggingInterceptorFactory implements Factory<HttpLoggingInterceptor> {
  @Override
  public HttpLoggingInterceptor get() {
    return provideLoggingInterceptor();
  }

  public static HiltJobAdModule_Companion_ProvideLoggingInterceptorFactory create() {
    return InstanceHolder.getInstance();
  }

  public static HttpLoggingInterceptor provideLoggingInterceptor() {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null. A
    // missing interceptor therefore fails here at injection, not later where the interceptor is
    // used.
    return Preconditions.checkNotNullFromProvides(HiltJobAdModule.Companion.provideLoggingInterceptor());
  }

  public static final class InstanceHolder {
    private static final HiltJobAdModule_Companion_ProvideLoggingInterceptorFactory INSTANCE = new HiltJobAdModule_Companion_ProvideLoggingInterceptorFactory();

    private InstanceHolder() {}

    public static HiltJobAdModule_Companion_ProvideLoggingInterceptorFactory getInstance() {
      return INSTANCE;
    }
  }
}
