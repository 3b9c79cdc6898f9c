/*
 * Supplies SearchHistoryUseCase objects. get() takes a HistoryStorage from the provider and passes
 * it to the constructor through newInstance, with no field injection step.
 */
package pl.norravia.data.search.autocomplete;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import pl.velvolin.helpers.storage.HistoryStorage;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SearchHistoryUseCase_Factory implements Factory<SearchHistoryUseCase> {
  private final Provider<HistoryStorage> historyStorageProvider;

  public SearchHistoryUseCase_Factory(Provider<HistoryStorage> historyStorageProvider) {
    this.historyStorageProvider = historyStorageProvider;
  }

  @Override
  public SearchHistoryUseCase get() {
    // The provider is read on every get(), so whether use cases share one storage follows the
    // provider's own scoping.
    return newInstance(historyStorageProvider.get());
  }

  public static SearchHistoryUseCase_Factory create(
      Provider<HistoryStorage> historyStorageProvider) {
    return new SearchHistoryUseCase_Factory(historyStorageProvider);
  }

  /**
   * Constructor wrapper used by get(), and usable by any caller that already holds a
   * HistoryStorage.
   */
  public static SearchHistoryUseCase newInstance(HistoryStorage historyStorage) {
    return new SearchHistoryUseCase(historyStorage);
  }
}
