/*
 * Builds a BuyerCancellationApi by handing a Retrofit instance to
 * SellerRejectionModule.Companion.providesBuyerCancellationApi. The binding carries empty scope
 * metadata, so every get() calls the module method again with the current Retrofit from its
 * Provider.
 */
package com.norravia.delivery.orderrejection;

import com.norravia.delivery.orderrejection.api.BuyerCancellationApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * The SectionFlow qualifier is listed in this binding's metadata.
 */
@ScopeMetadata
@QualifierMetadata("com.norravia.delivery.sectionflow.SectionFlow")
@DaggerGenerated
public final class SellerRejectionModule_Companion_ProvidesBuyerCancellationApiFactory implements Factory<BuyerCancellationApi> {
  private final Provider<Retrofit> retrofitProvider;

  public SellerRejectionModule_Companion_ProvidesBuyerCancellationApiFactory(
      Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public BuyerCancellationApi get() {
    // With no scope, each call produces a result from a fresh module call.
    return providesBuyerCancellationApi(retrofitProvider.get());
  }

  public static SellerRejectionModule_Companion_ProvidesBuyerCancellationApiFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new SellerRejectionModule_Companion_ProvidesBuyerCancellationApiFactory(retrofitProvider);
  }

  public static BuyerCancellationApi providesBuyerCancellationApi(Retrofit retrofit) {
    // A null result from the module method fails here with NullPointerException.
    return Preconditions.checkNotNullFromProvides(SellerRejectionModule.Companion.providesBuyerCancellationApi(retrofit));
  }
}
