/*
 * Builds PointPickerTextSearchViewModel from three providers: a closeable coroutine scope, a
 * SavedStateHandle and a SearchServicePoints. create only wraps the providers. get resolves each
 * one and passes the results to newInstance, the one place where the view model's constructor is
 * called.
 */
package com.norravia.delivery.rebuild.text;

import androidx.lifecycle.SavedStateHandle;

import com.norravia.common.core.android.CloseableCoroutineScope;
import com.norravia.delivery.rebuild.publicApi.SearchServicePoints;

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
    "rawtypes"
})
public final class PointPickerTextSearchViewModel_Factory implements Factory<PointPickerTextSearchViewModel> {
  // The fields are final and set once in the constructor, so a factory always reads from the same
  // three providers.
  private final Provider<CloseableCoroutineScope> coroutineScopeProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<SearchServicePoints> searchServicePointsProvider;

  public PointPickerTextSearchViewModel_Factory(
      Provider<CloseableCoroutineScope> coroutineScopeProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<SearchServicePoints> searchServicePointsProvider) {
    this.coroutineScopeProvider = coroutineScopeProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.searchServicePointsProvider = searchServicePointsProvider;
  }

  @Override
  public PointPickerTextSearchViewModel get() {
    // Every call asks each provider anew and returns a new view model. The arguments are passed in
    // the constructor's order: scope, handle, then search.
    return newInstance(coroutineScopeProvider.get(), savedStateHandleProvider.get(), searchServicePointsProvider.get());
  }

  public static PointPickerTextSearchViewModel_Factory create(
      Provider<CloseableCoroutineScope> coroutineScopeProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<SearchServicePoints> searchServicePointsProvider) {
    return new PointPickerTextSearchViewModel_Factory(coroutineScopeProvider, savedStateHandleProvider, searchServicePointsProvider);
  }

  // Static, so code that already holds resolved dependencies can construct the view model without
  // any providers.
  public static PointPickerTextSearchViewModel newInstance(
      CloseableCoroutineScope coroutineScope, SavedStateHandle savedStateHandle,
      SearchServicePoints searchServicePoints) {
    return new PointPickerTextSearchViewModel(coroutineScope, savedStateHandle, searchServicePoints);
  }
}
