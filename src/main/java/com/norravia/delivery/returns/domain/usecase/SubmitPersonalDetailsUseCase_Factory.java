/*
 * Creates SubmitPersonalDetailsUseCase objects that depend on a FulfillmentRepository. The
 * repository provider is stored at construction and resolved on every get() call, after which
 * newInstance builds the use case. The static newInstance can also be called directly with a
 * repository, skipping providers altogether.
 */
package com.norravia.delivery.returns.domain.usecase;

import com.norravia.delivery.returns.domain.FulfillmentRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SubmitPersonalDetailsUseCase_Factory implements Factory<SubmitPersonalDetailsUseCase> {
  private final Provider<FulfillmentRepository> fulfillmentRepositoryProvider;

  public SubmitPersonalDetailsUseCase_Factory(
      Provider<FulfillmentRepository> fulfillmentRepositoryProvider) {
    this.fulfillmentRepositoryProvider = fulfillmentRepositoryProvider;
  }

  @Override
  public SubmitPersonalDetailsUseCase get() {
    // Each call yields a distinct use case, even when the provider returns the same repository.
    return newInstance(fulfillmentRepositoryProvider.get());
  }

  public static SubmitPersonalDetailsUseCase_Factory create(
      Provider<FulfillmentRepository> fulfillmentRepositoryProvider) {
    return new SubmitPersonalDetailsUseCase_Factory(fulfillmentRepositoryProvider);
  }

  public static SubmitPersonalDetailsUseCase newInstance(
      FulfillmentRepository fulfillmentRepository) {
    return new SubmitPersonalDetailsUseCase(fulfillmentRepository);
  }
}
