/*
 * Creates the InvoiceApi binding from the section-flow Retrofit through
 * SectionFlowModule.Companion.providesInvoicingApi. It shares its Retrofit input with the
 * FulfillmentApi factory, so both APIs are configured from the same client, base URL and
 * interceptor inputs.
 */
package com.norravia.delivery.sectionflow;

import com.norravia.delivery.sectionflow.api.InvoiceApi;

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
public final class SectionFlowModule_Companion_ProvidesInvoicingApiFactory implements Factory<InvoiceApi> {
  private final Provider<Retrofit> retrofitProvider;

  public SectionFlowModule_Companion_ProvidesInvoicingApiFactory(
      Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public InvoiceApi get() {
    return providesInvoicingApi(retrofitProvider.get());
  }

  public static SectionFlowModule_Companion_ProvidesInvoicingApiFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new SectionFlowModule_Companion_ProvidesInvoicingApiFactory(retrofitProvider);
  }

  public static InvoiceApi providesInvoicingApi(Retrofit retrofit) {
    // checkNotNullFromProvides raises NullPointerException if the module returns null, which keeps
    // null out of any InvoiceApi consumer.
    return Preconditions.checkNotNullFromProvides(SectionFlowModule.Companion.providesInvoicingApi(retrofit));
  }
}
