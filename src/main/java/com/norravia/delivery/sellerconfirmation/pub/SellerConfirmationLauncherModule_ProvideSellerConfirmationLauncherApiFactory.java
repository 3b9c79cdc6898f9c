/*
 * Supplies the SellerConfirmationLauncherApi binding. Each get() takes a Retrofit from its
 * provider and passes it to
 * SellerConfirmationLauncherModule.INSTANCE.provideSellerConfirmationLauncherApi. The static
 * create and provide methods let a Dagger component build the factory or call the module directly.
 * Preconditions.checkNotNullFromProvides rejects a null result from the module.
 */
package com.norravia.delivery.sellerconfirmation.pub;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import retrofit2.Retrofit;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SellerConfirmationLauncherModule_ProvideSellerConfirmationLauncherApiFactory implements Factory<SellerConfirmationLauncherApi> {
  /**
   * The Retrofit is resolved lazily, once per get() call, so the factory itself holds no Retrofit
   * between calls.
   */
  private final Provider<Retrofit> retrofitProvider;

  public SellerConfirmationLauncherModule_ProvideSellerConfirmationLauncherApiFactory(
      Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public SellerConfirmationLauncherApi get() {
    return provideSellerConfirmationLauncherApi(retrofitProvider.get());
  }

  public static SellerConfirmationLauncherModule_ProvideSellerConfirmationLauncherApiFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new SellerConfirmationLauncherModule_ProvideSellerConfirmationLauncherApiFactory(retrofitProvider);
  }

  public static SellerConfirmationLauncherApi provideSellerConfirmationLauncherApi(
      Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(SellerConfirmationLauncherModule.INSTANCE.provideSellerConfirmationLauncherApi(retrofit));
  }
}
