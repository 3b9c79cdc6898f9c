/*
 * Supplies OrderApi by passing a Retrofit instance from a provider to InputPageModule's Companion
 * providesOrderApi. get resolves Retrofit on every call, so each request reaches the module method
 * afresh. The static providesOrderApi lets callers that already hold a Retrofit skip the provider.
 */
package com.norravia.delivery.checkout.inputpage;

import com.norravia.delivery.checkout.inputpage.api.OrderApi;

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
public final class InputPageModule_Companion_ProvidesOrderApiFactory implements Factory<OrderApi> {
  private final Provider<Retrofit> retrofitProvider;

  public InputPageModule_Companion_ProvidesOrderApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public OrderApi get() {
    return providesOrderApi(retrofitProvider.get());
  }

  public static InputPageModule_Companion_ProvidesOrderApiFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new InputPageModule_Companion_ProvidesOrderApiFactory(retrofitProvider);
  }

  public static OrderApi providesOrderApi(Retrofit retrofit) {
    // checkNotNullFromProvides turns a null OrderApi from the module into an immediate
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(InputPageModule.Companion.providesOrderApi(retrofit));
  }
}
