/*
 * Supplies the AdService binding by resolving a Retrofit instance from its provider and passing it
 * to AdModule.Companion.provideAdService. The qualifier metadata records that a javax.inject.Named
 * qualifier takes part in this binding.
 */
package com.norravia.delivery.checkout.adpage.di;

import com.norravia.delivery.checkout.adpage.data.AdService;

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
public final class AdModule_Companion_ProvideAdServiceFactory implements Factory<AdService> {
  private final Provider<Retrofit> retrofitProvider;

  public AdModule_Companion_ProvideAdServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public AdService get() {
    // The Retrofit provider is asked again on every call, and this factory caches no AdService
    // between calls.
    return provideAdService(retrofitProvider.get());
  }

  public static AdModule_Companion_ProvideAdServiceFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new AdModule_Companion_ProvideAdServiceFactory(retrofitProvider);
  }

  public static AdService provideAdService(Retrofit retrofit) {
    // checkNotNullFromProvides throws a NullPointerException when the module method returns null,
    // so a null AdService fails here rather than later where it is used.
    return Preconditions.checkNotNullFromProvides(AdModule.Companion.provideAdService(retrofit));
  }
}
