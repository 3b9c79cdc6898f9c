/*
 * Builds a SellerRejectionApi from a Retrofit instance through
 * SellerRejectionModule.Companion.providesSellerRejectionApi. Empty scope metadata means each
 * get() repeats the module call with whatever Retrofit the provider returns.
 */
package com.norravia.delivery.orderrejection;

import com.norravia.delivery.orderrejection.api.SellerRejectionApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import retrofit2.Retrofit;

@ScopeMetadata
@QualifierMetadata("com.norravia.delivery.sectionflow.SectionFlow")
@DaggerGenerated
public final class SellerRejectionModule_Companion_ProvidesSellerRejectionApiFactory implements Factory<SellerRejectionApi> {
  private final Provider<Retrofit> retrofitProvider;

  public SellerRejectionModule_Companion_ProvidesSellerRejectionApiFactory(
      Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public SellerRejectionApi get() {
    // Retrofit is read from the provider on every call, not cached.
    return providesSellerRejectionApi(retrofitProvider.get());
  }

  public static SellerRejectionModule_Companion_ProvidesSellerRejectionApiFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new SellerRejectionModule_Companion_ProvidesSellerRejectionApiFactory(retrofitProvider);
  }

  public static SellerRejectionApi providesSellerRejectionApi(Retrofit retrofit) {
    // A null result is turned into a NullPointerException before it can be injected.
    return Preconditions.checkNotNullFromProvides(SellerRejectionModule.Companion.providesSellerRejectionApi(retrofit));
  }
}
