/*
 * Creates ObservedSearchPagingSource instances on demand from a use-case provider and a manager
 * provider. get() fetches one value from each provider in constructor order and passes them to
 * newInstance. No source is kept between calls, so each get() yields a new paging source object.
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
public final class ObservedSearchPagingSource_Factory implements Factory<ObservedSearchPagingSource> {
  private final Provider<ObservedSearchesUseCase> useCaseProvider;

  private final Provider<ObservedSearchesManager> observedSearchesManagerProvider;

  public ObservedSearchPagingSource_Factory(Provider<ObservedSearchesUseCase> useCaseProvider,
      Provider<ObservedSearchesManager> observedSearchesManagerProvider) {
    this.useCaseProvider = useCaseProvider;
    this.observedSearchesManagerProvider = observedSearchesManagerProvider;
  }

  @Override
  public ObservedSearchPagingSource get() {
    // Both providers are queried again on every call, so two calls may see different dependency
    // instances, depending on how the providers are scoped.
    return newInstance(useCaseProvider.get(), observedSearchesManagerProvider.get());
  }

  // Only wraps the constructor. The providers are stored as given and are not called until get().
  public static ObservedSearchPagingSource_Factory create(
      Provider<ObservedSearchesUseCase> useCaseProvider,
      Provider<ObservedSearchesManager> observedSearchesManagerProvider) {
    return new ObservedSearchPagingSource_Factory(useCaseProvider, observedSearchesManagerProvider);
  }

  // Builds the source directly from ready dependencies without going through any provider.
  public static ObservedSearchPagingSource newInstance(ObservedSearchesUseCase useCase,
      ObservedSearchesManager observedSearchesManager) {
    return new ObservedSearchPagingSource(useCase, observedSearchesManager);
  }
}
