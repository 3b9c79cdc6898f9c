/*
 * Produces a URL binding for Dagger by obtaining a Context, which carries Hilt's
 * ApplicationContext qualifier metadata, and passing it to AdModule.INSTANCE.provideFallbackUrl.
 * The factory stores only the context provider and resolves it on each get call.
 */
package com.norravia.delivery.checkout.adpage.ad.di;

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
    // A null from provideFallbackUrl is rejected here: checkNotNullFromProvides throws rather than
    // returning it.
    return Preconditions.checkNotNullFromProvides(AdModule.INSTANCE.provideFallbackUrl(context));
  }
}
