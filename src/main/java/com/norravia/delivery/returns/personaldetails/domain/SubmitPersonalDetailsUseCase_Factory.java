/*
 * Builds SubmitPersonalDetailsUseCase objects for Dagger by taking one FulfillmentRepository from
 * a Provider and passing it to the use case's constructor. create wraps a provider in a factory.
 * get resolves that provider on each call. newInstance does the plain construction, so code that
 * already holds a repository can skip the provider.
 */
package com.norravia.delivery.returns.personaldetails.domain;

import com.norravia.delivery.returns.domain.FulfillmentRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class SubmitPersonalDetailsUseCase_Factory implements Factory<SubmitPersonalDetailsUseCase> {
  // Kept as a Provider rather than a resolved value, so the repository is looked up only when get
  // runs.
  private final Provider<FulfillmentRepository> fulfillmentRepositoryProvider;

  public SubmitPersonalDetailsUseCase_Factory(
      Provider<FulfillmentRepository> fulfillmentRepositoryProvider) {
    this.fulfillmentRepositoryProvider = fulfillmentRepositoryProvider;
  }

  @Override
  public SubmitPersonalDetailsUseCase get() {
    return newInstance(fulfillmentRepositoryProvider.get());
  }

  public static SubmitPersonalDetailsUseCase_Factory create(
      Provider<FulfillmentRepository> fulfillmentRepositoryProvider) {
    return new SubmitPersonalDetailsUseCase_Factory(fulfillmentRepositoryProvider);
  }

  public static SubmitPersonalDetailsUseCase newInstance(FulfillmentRepository fulfillmentRepository) {
    return new SubmitPersonalDetailsUseCase(fulfillmentRepository);
  }
}
