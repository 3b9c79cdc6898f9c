/*
 * Builds a Coil ImageLoader by giving ReportModule.Companion.provideImageLoader an application
 * Context and an OkHttpClient. Both are fetched from their providers on every get(). The metadata
 * marks the Context as the Hilt application context and the client dependency as a Named binding.
 */
package com.norravia.delivery.report.di;

import android.content.Context;

import coil.ImageLoader;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

@ScopeMetadata
@QualifierMetadata({
    "dagger.hilt.android.qualifiers.ApplicationContext",
    "javax.inject.Named"
})
@DaggerGenerated
public final class ReportModule_Companion_ProvideImageLoaderFactory implements Factory<ImageLoader> {
  private final Provider<Context> contextProvider;

  // Named OkHttpClient binding, so the image loader uses this specific client rather than any
  // unqualified OkHttpClient in the graph.
  private final Provider<OkHttpClient> deliveryClientProvider;

  public ReportModule_Companion_ProvideImageLoaderFactory(Provider<Context> contextProvider,
      Provider<OkHttpClient> deliveryClientProvider) {
    this.contextProvider = contextProvider;
    this.deliveryClientProvider = deliveryClientProvider;
  }

  @Override
  public ImageLoader get() {
    return provideImageLoader(contextProvider.get(), deliveryClientProvider.get());
  }

  // Nothing is resolved here; the two providers are only stored until get() is called.
  public static ReportModule_Companion_ProvideImageLoaderFactory create(
      Provider<Context> contextProvider, Provider<OkHttpClient> deliveryClientProvider) {
    return new ReportModule_Companion_ProvideImageLoaderFactory(contextProvider, deliveryClientProvider);
  }

  public static ImageLoader provideImageLoader(Context context, OkHttpClient deliveryClient) {
    // checkNotNullFromProvides turns a null ImageLoader from the module into an immediate
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(ReportModule.Companion.provideImageLoader(context, deliveryClient));
  }
}
