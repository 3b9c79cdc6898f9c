/*
 * Exposes the companion module's provideLoggingInterceptor() as a Dagger Factory. The result is
 * null-checked through Preconditions.checkNotNullFromProvides before get() returns it. create()
 * hands out one factory that lives in a lazily loaded holder class.
 */
package com.syletia.jobs.homepage.impl.wiring;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import okhttp3.logging.HttpLoggingInterceptor;

/**
 * Named qualifier metadata means consumers ask for this interceptor by name. With no scope, every
 * get() calls the module afresh.
 */
@ScopeMetadata
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
public final class HiltJobsHomepageModule_Companion_ProvideLoggingInterceptorFactory implements Factory<HttpLoggingInterceptor> {
  @Override
  public HttpLoggingInterceptor get() {
    return provideLoggingInterceptor();
  }

  public static HiltJobsHomepageModule_Companion_ProvideLoggingInterceptorFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static HttpLoggingInterceptor provideLoggingInterceptor() {
    return Preconditions.checkNotNullFromProvides(HiltJobsHomepageModule.Companion.provideLoggingInterceptor());
  }

  public static final class InstanceHolder {
    private static final HiltJobsHomepageModule_Companion_ProvideLoggingInterceptorFactory INSTANCE = new HiltJobsHomepageModule_Companion_ProvideLoggingInterceptorFactory();

    private InstanceHolder() {}
  }
}
