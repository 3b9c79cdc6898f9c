/*
 * Builds SubmitReturnsChunksUseCase, which needs both an InvoiceRepository and a
 * FulfillmentRepository. The two providers are kept as given and resolved only within get(),
 * invoice repository first, before newInstance passes both to the constructor. The static create
 * and newInstance mirror those two steps for callers holding providers or finished repositories.
 */
package com.norravia.delivery.returns.domain.usecase;

import com.norravia.delivery.returns.domain.FulfillmentRepository;
import com.norravia.delivery.returns.domain.InvoiceRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SubmitReturnsChunksUseCase_Factory implements Factory<SubmitReturnsChunksUseCase> {
  private final Provider<InvoiceRepository> invoiceRepositoryProvider;

  private final Provider<FulfillmentRepository> fulfillmentRepositoryProvider;

  public SubmitReturnsChunksUseCase_Factory(Provider<InvoiceRepository> invoiceRepositoryProvider,
      Provider<FulfillmentRepository> fulfillmentRepositoryProvider) {
    this.invoiceRepositoryProvider = invoiceRepositoryProvider;
    this.fulfillmentRepositoryProvider = fulfillmentRepositoryProvider;
  }

  @Override
  public SubmitReturnsChunksUseCase get() {
    return newInstance(invoiceRepositoryProvider.get(), fulfillmentRepositoryProvider.get());
  }

  public static SubmitReturnsChunksUseCase_Factory create(
      Provider<InvoiceRepository> invoiceRepositoryProvider,
      Provider<FulfillmentRepository> fulfillmentRepositoryProvider) {
    // Parameter order is invoice provider, then fulfillment provider; the two types differ, so
    // swapping them fails to compile rather than misbinding.
    return new SubmitReturnsChunksUseCase_Factory(invoiceRepositoryProvider, fulfillmentRepositoryProvider);
  }

  public static SubmitReturnsChunksUseCase newInstance(InvoiceRepository invoiceRepository,
      FulfillmentRepository fulfillmentRepository) {
    return new SubmitReturnsChunksUseCase(invoiceRepository, fulfillmentRepository);
  }
}
