/*
 * Turns the section-flow Retrofit into a FulfillmentApi through
 * SectionFlowModule.Companion.providesFulfillmentApi. The SectionFlow qualifier recorded in
 * QualifierMetadata ties this binding to that Retrofit. The FulfillmentApi it yields is an input
 * to both the SearchServicePoints and GetFulfillmentSectionsUsecase factories.
 */
package com.norravia.delivery.sectionflow;

import com.norravia.delivery.sectionflow.api.FulfillmentApi;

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
public final class SectionFlowModule_Companion_ProvidesFulfillmentApiFactory implements Factory<FulfillmentApi> {
  private final Provider<Retrofit> retrofitProvider;

  public SectionFlowModule_Companion_ProvidesFulfillmentApiFactory(
      Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public FulfillmentApi get() {
    // The Retrofit provider is asked on each call. Whether it returns a shared Retrofit depends on
    // how that binding is scoped.
    return providesFulfillmentApi(retrofitProvider.get());
  }

  public static SectionFlowModule_Companion_ProvidesFulfillmentApiFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new SectionFlowModule_Companion_ProvidesFulfillmentApiFactory(retrofitProvider);
  }

  public static FulfillmentApi providesFulfillmentApi(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(SectionFlowModule.Companion.providesFulfillmentApi(retrofit));
  }
}
