/*
 * Builds the KycApi through KycSingletonModule.INSTANCE.provideKycApi from an OkHttpClient and a
 * base URL string; QualifierMetadata records a javax.inject.Named qualifier in this binding. Each
 * get reads both Providers and calls the module method again, so this factory does not reuse the
 * API object.
 */
package com.norravia.delivery.kyc.impl.di;

import com.norravia.delivery.kyc.impl.api.KycApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

@ScopeMetadata
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
public final class KycSingletonModule_ProvideKycApiFactory implements Factory<KycApi> {
  private final Provider<OkHttpClient> clientProvider;

  private final Provider<String> baseUrlProvider;

  public KycSingletonModule_ProvideKycApiFactory(Provider<OkHttpClient> clientProvider,
      Provider<String> baseUrlProvider) {
    this.clientProvider = clientProvider;
    this.baseUrlProvider = baseUrlProvider;
  }

  @Override
  public KycApi get() {
    // The client is fetched before the URL, and the module method receives both already resolved.
    return provideKycApi(clientProvider.get(), baseUrlProvider.get());
  }

  public static KycSingletonModule_ProvideKycApiFactory create(
      Provider<OkHttpClient> clientProvider, Provider<String> baseUrlProvider) {
    return new KycSingletonModule_ProvideKycApiFactory(clientProvider, baseUrlProvider);
  }

  public static KycApi provideKycApi(OkHttpClient client, String baseUrl) {
    // Throws a NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(KycSingletonModule.INSTANCE.provideKycApi(client, baseUrl));
  }
}
