/*
 * Supplies FulfillmentApi by handing a Retrofit instance to InputPageModule's Companion
 * providesFulfillmentApi. create wraps the Retrofit provider for graph wiring, and get resolves it
 * on each call and routes it through the static providesFulfillmentApi.
 */
package com.norravia.delivery.checkout.inputpage;

import com.norravia.delivery.sectionflow.api.FulfillmentApi;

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
public final class InputPageModule_Companion_ProvidesFulfillmentApiFactory implements Factory<FulfillmentApi> {
  private final Provider<Retrofit> retrofitProvider;

  public InputPageModule_Companion_ProvidesFulfillmentApiFactory(
      Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public FulfillmentApi get() {
    // Nothing is cached here: each call asks the module for an API object again, so any reuse
    // depends on how the module or component scopes it.
    return providesFulfillmentApi(retrofitProvider.get());
  }

  public static InputPageModule_Companion_ProvidesFulfillmentApiFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new InputPageModule_Companion_ProvidesFulfillmentApiFactory(retrofitProvider);
  }

  public static FulfillmentApi providesFulfillmentApi(Retrofit retrofit) {
    // A null result from the module throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(InputPageModule.Companion.providesFulfillmentApi(retrofit));
  }
}
