/*
 * Produces the AdService binding for Dagger by fetching a Retrofit instance from its provider and
 * passing it to AdModule.INSTANCE.provideAdService. Each get call fetches Retrofit again and runs
 * the module method again.
 */
package com.norravia.delivery.checkout.adpage.ad.di;

import com.norravia.delivery.checkout.adpage.ad.data.AdService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import retrofit2.Retrofit;

@ScopeMetadata
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
public final class AdModule_ProvideAdServiceFactory implements Factory<AdService> {
  private final Provider<Retrofit> retrofitProvider;

  public AdModule_ProvideAdServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public AdService get() {
    return provideAdService(retrofitProvider.get());
  }

  public static AdModule_ProvideAdServiceFactory create(Provider<Retrofit> retrofitProvider) {
    return new AdModule_ProvideAdServiceFactory(retrofitProvider);
  }

  public static AdService provideAdService(Retrofit retrofit) {
    // If the module method returns null, checkNotNullFromProvides throws instead of letting null
    // reach injected code.
    return Preconditions.checkNotNullFromProvides(AdModule.INSTANCE.provideAdService(retrofit));
  }
}
