/*
 * Supplies the AdService binding by handing a Retrofit instance from a provider to AdModule's
 * provideAdService. get resolves the Retrofit on each call and routes it through the static
 * provideAdService, so direct callers and the graph take the same path.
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
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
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
    // checkNotNullFromProvides throws NullPointerException if the module method returns null, so a
    // null service never enters the graph.
    return Preconditions.checkNotNullFromProvides(AdModule.INSTANCE.provideAdService(retrofit));
  }
}
