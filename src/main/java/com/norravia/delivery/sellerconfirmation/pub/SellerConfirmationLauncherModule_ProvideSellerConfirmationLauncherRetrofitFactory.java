/*
 * Builds the Retrofit for the seller confirmation launcher from an OkHttpClient, a base URL string
 * and an Interceptor. Each comes from its own provider when get() runs. The three values are
 * passed in that order to
 * SellerConfirmationLauncherModule.INSTANCE.provideSellerConfirmationLauncherRetrofit. A null
 * return fails in Preconditions.checkNotNullFromProvides instead of entering the graph.
 */
package com.norravia.delivery.sellerconfirmation.pub;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * The qualifier metadata records that javax.inject.Named is one of the qualifiers this binding
 * uses, so it is matched by name as well as by type.
 */
@ScopeMetadata
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
public final class SellerConfirmationLauncherModule_ProvideSellerConfirmationLauncherRetrofitFactory implements Factory<Retrofit> {
  private final Provider<OkHttpClient> clientProvider;

  private final Provider<String> baseUrlProvider;

  private final Provider<Interceptor> headerRemoverInterceptorProvider;

  public SellerConfirmationLauncherModule_ProvideSellerConfirmationLauncherRetrofitFactory(
      Provider<OkHttpClient> clientProvider, Provider<String> baseUrlProvider,
      Provider<Interceptor> headerRemoverInterceptorProvider) {
    this.clientProvider = clientProvider;
    this.baseUrlProvider = baseUrlProvider;
    this.headerRemoverInterceptorProvider = headerRemoverInterceptorProvider;
  }

  @Override
  public Retrofit get() {
    // All three providers are resolved on every call, so each get() builds a new Retrofit unless
    // the component caches this binding.
    return provideSellerConfirmationLauncherRetrofit(clientProvider.get(), baseUrlProvider.get(), headerRemoverInterceptorProvider.get());
  }

  public static SellerConfirmationLauncherModule_ProvideSellerConfirmationLauncherRetrofitFactory create(
      Provider<OkHttpClient> clientProvider, Provider<String> baseUrlProvider,
      Provider<Interceptor> headerRemoverInterceptorProvider) {
    return new SellerConfirmationLauncherModule_ProvideSellerConfirmationLauncherRetrofitFactory(clientProvider, baseUrlProvider, headerRemoverInterceptorProvider);
  }

  public static Retrofit provideSellerConfirmationLauncherRetrofit(OkHttpClient client,
      String baseUrl, Interceptor headerRemoverInterceptor) {
    return Preconditions.checkNotNullFromProvides(SellerConfirmationLauncherModule.INSTANCE.provideSellerConfirmationLauncherRetrofit(client, baseUrl, headerRemoverInterceptor));
  }
}
