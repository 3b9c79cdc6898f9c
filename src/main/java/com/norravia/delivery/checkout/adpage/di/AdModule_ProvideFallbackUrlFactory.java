/*
 * Supplies a java.net.URL binding by passing a Context from a provider to AdModule's
 * provideFallbackUrl. get resolves the Context on every call and goes through the static
 * provideFallbackUrl, which rejects a null result.
 */
package com.norravia.delivery.checkout.adpage.di;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.net.URL;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata({
    "javax.inject.Named",
    "dagger.hilt.android.qualifiers.ApplicationContext"
})
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class AdModule_ProvideFallbackUrlFactory implements Factory<URL> {
  private final Provider<Context> contextProvider;

  public AdModule_ProvideFallbackUrlFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public URL get() {
    return provideFallbackUrl(contextProvider.get());
  }

  public static AdModule_ProvideFallbackUrlFactory create(Provider<Context> contextProvider) {
    return new AdModule_ProvideFallbackUrlFactory(contextProvider);
  }

  public static URL provideFallbackUrl(Context context) {
    // A null URL from the module makes checkNotNullFromProvides throw NullPointerException here
    // instead of passing null on to whoever injects the URL.
    return Preconditions.checkNotNullFromProvides(AdModule.INSTANCE.provideFallbackUrl(context));
  }
}
