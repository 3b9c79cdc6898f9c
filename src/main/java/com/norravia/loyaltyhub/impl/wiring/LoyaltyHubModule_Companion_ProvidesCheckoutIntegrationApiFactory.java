/*
 * Supplies LoyaltyCheckoutOrderApi by passing a Retrofit instance to
 * LoyaltyHubModule.Companion.providesCheckoutIntegrationApi. create() wraps the single provider,
 * and each get() resolves it and calls the static method, which callers holding a Retrofit can use
 * directly. The result is not stored, so each get() calls the module method again.
 */
package com.norravia.loyaltyhub.impl.wiring;

import com.norravia.loyaltyhub.impl.outsideintegration.checkout.LoyaltyCheckoutOrderApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * The recorded SectionFlow qualifier ties this binding to a qualified key; the component, not this
 * class, decides which Retrofit reaches retrofitProvider.
 */
@ScopeMetadata
@QualifierMetadata("com.norravia.delivery.sectionflow.SectionFlow")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class LoyaltyHubModule_Companion_ProvidesCheckoutIntegrationApiFactory implements Factory<LoyaltyCheckoutOrderApi> {
  private final Provider<Retrofit> retrofitProvider;

  public LoyaltyHubModule_Companion_ProvidesCheckoutIntegrationApiFactory(
      Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public LoyaltyCheckoutOrderApi get() {
    return providesCheckoutIntegrationApi(retrofitProvider.get());
  }

  public static LoyaltyHubModule_Companion_ProvidesCheckoutIntegrationApiFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new LoyaltyHubModule_Companion_ProvidesCheckoutIntegrationApiFactory(retrofitProvider);
  }

  public static LoyaltyCheckoutOrderApi providesCheckoutIntegrationApi(Retrofit retrofit) {
    // A null return from the module method causes checkNotNullFromProvides to throw a
    // NullPointerException, so this binding never yields null.
    return Preconditions.checkNotNullFromProvides(LoyaltyHubModule.Companion.providesCheckoutIntegrationApi(retrofit));
  }
}
