/*
 * Builds ObservedSearchDataFactory objects for Dagger from two stored providers. Each get() call
 * asks the providers for an ObservedSearchesUseCase and an ObservedSearchesManager and hands both
 * to the constructor through newInstance. Nothing is cached here, so every get() returns a newly
 * constructed object, though the dependencies inside may be shared if the providers reuse them.
 */
package pl.velvolin.app.observed.data;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import pl.norravia.data.search.observedsearches.ObservedSearchesUseCase;
import pl.velvolin.helpers.managers.ObservedSearchesManager;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ObservedSearchDataFactory_Factory implements Factory<ObservedSearchDataFactory> {
  private final Provider<ObservedSearchesUseCase> observedSearchesUseCaseProvider;

  private final Provider<ObservedSearchesManager> observedSearchesManagerProvider;

  public ObservedSearchDataFactory_Factory(
      Provider<ObservedSearchesUseCase> observedSearchesUseCaseProvider,
      Provider<ObservedSearchesManager> observedSearchesManagerProvider) {
    this.observedSearchesUseCaseProvider = observedSearchesUseCaseProvider;
    this.observedSearchesManagerProvider = observedSearchesManagerProvider;
  }

  @Override
  public ObservedSearchDataFactory get() {
    // Arguments are evaluated left to right, so the use-case provider is called before the manager
    // provider. If the first throws, the second is never asked.
    return newInstance(observedSearchesUseCaseProvider.get(), observedSearchesManagerProvider.get());
  }

  // Does the same as the constructor. No null checks are made here, so a null provider only fails
  // later, when get() dereferences it.
  public static ObservedSearchDataFactory_Factory create(
      Provider<ObservedSearchesUseCase> observedSearchesUseCaseProvider,
      Provider<ObservedSearchesManager> observedSearchesManagerProvider) {
    return new ObservedSearchDataFactory_Factory(observedSearchesUseCaseProvider, observedSearchesManagerProvider);
  }

  // Skips the providers entirely and is usable wherever both dependencies are already in hand.
  public static ObservedSearchDataFactory newInstance(
      ObservedSearchesUseCase observedSearchesUseCase,
      ObservedSearchesManager observedSearchesManager) {
    return new ObservedSearchDataFactory(observedSearchesUseCase, observedSearchesManager);
  }
}
