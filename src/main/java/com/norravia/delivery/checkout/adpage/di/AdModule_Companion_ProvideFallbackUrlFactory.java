/*
 * Supplies a URL binding by resolving a Context from its provider and passing it to
 * AdModule.Companion.provideFallbackUrl. The qualifier metadata lists both Named and Hilt's
 * ApplicationContext, so the Context comes from the application-context binding.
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
public final class AdModule_Companion_ProvideFallbackUrlFactory implements Factory<URL> {
  private final Provider<Context> contextProvider;

  public AdModule_Companion_ProvideFallbackUrlFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public URL get() {
    // The URL is recomputed on every get call, because this factory keeps no result of its own.
    return provideFallbackUrl(contextProvider.get());
  }

  public static AdModule_Companion_ProvideFallbackUrlFactory create(
      Provider<Context> contextProvider) {
    return new AdModule_Companion_ProvideFallbackUrlFactory(contextProvider);
  }

  public static URL provideFallbackUrl(Context context) {
    // A null result from the module method throws at this point instead of being injected.
    return Preconditions.checkNotNullFromProvides(AdModule.Companion.provideFallbackUrl(context));
  }
}
